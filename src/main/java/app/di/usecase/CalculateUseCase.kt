package app.di.usecase

import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

/**
 * The arithmetic of the amount keypads. An expression is an amount, or two amounts joined by one
 * '+' or '-' ("12.5+3"); each amount has at most two decimals. [input] gives the expression after
 * one key, [calculate] its value.
 */
class CalculateUseCase @Inject constructor() {

    /** The amount being typed: the part after the operator, or the whole expression. */
    private fun lastNumber(expression: String): String {
        val i = operatorIndex(expression)
        return if (i < 0) expression else expression.substring(i + 1)
    }

    /** Index of the operator between two amounts, or -1. */
    private fun operatorIndex(expression: String): Int =
        maxOf(expression.lastIndexOf('+'), expression.lastIndexOf('-'))

    fun input(expression: String, key: Char): String = when (key) {
        in '0'..'9' -> {
            val number = lastNumber(expression)
            val dot = number.indexOf('.')
            when {
                dot >= 0 && number.length - dot > 2 -> expression
                number == "0" -> expression.dropLast(1) + key
                else -> expression + key
            }
        }
        '.' -> {
            val number = lastNumber(expression)
            when {
                number.contains('.') -> expression
                number.isEmpty() -> "${expression}0."
                else -> "$expression."
            }
        }
        '+', '-' -> when {
            expression.isEmpty() -> expression
            expression.last() == '+' || expression.last() == '-' -> expression.dropLast(1) + key
            operatorIndex(expression) >= 0 -> format(calculate(expression)) + key
            else -> expression.removeSuffix(".") + key
        }
        DELETE -> expression.dropLast(1)
        else -> expression
    }

    /** The value of an expression; a trailing operator or dot is ignored, an empty one is 0. */
    fun calculate(expression: String): Double {
        var text = expression.removeSuffix(".")
        if (text.endsWith("+") || text.endsWith("-")) text = text.dropLast(1)
        if (text.isEmpty()) return 0.0
        val i = operatorIndex(text)
        if (i <= 0) return BigDecimal(text).toDouble()
        val left = BigDecimal(text.substring(0, i).removeSuffix("."))
        val right = BigDecimal(text.substring(i + 1).removeSuffix("."))
        return (if (text[i] == '+') left.add(right) else left.subtract(right)).toDouble()
    }

    /** An amount as the keypad shows it: at most two decimals, no trailing zeros. */
    fun format(amount: Double): String =
        BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    companion object {
        /** The key that removes the last character. */
        const val DELETE = '<'
    }
}
