package app.util

/**
 * Turns a `when` over a sealed type into an expression, so the compiler refuses it when a branch
 * is missing.
 */
val <T> T.exhaustive: T
    get() = this
