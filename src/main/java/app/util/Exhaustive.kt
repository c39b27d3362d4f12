package app.util

/** Turns a `when` over a sealed type into an expression, so the compiler checks every case is handled. */
val <T> T.exhaustive: T
    get() = this
