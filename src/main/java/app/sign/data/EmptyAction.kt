/*
 * A function object taking no arguments whose invoke does nothing.
 */
package app.sign.data

object EmptyAction : (() -> Unit) {
    override fun invoke() {}
}
