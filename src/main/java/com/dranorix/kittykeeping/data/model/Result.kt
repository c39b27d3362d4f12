/*
 * Callers branch on Success or Error with an exhaustive when, as toString does.
 */
package com.dranorix.kittykeeping.data.model

/**
 * Holds either a successful value or an error.
 */
sealed class Result<out T : Any> {

    data class Success<out T : Any>(val data: T) : Result<T>()
    /**
     * Error is typed Result<Nothing>, so through out-variance it fits any Result<T>.
     */
    data class Error(val exception: Exception) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
