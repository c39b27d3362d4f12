package app.util

import java.util.concurrent.atomic.AtomicLong

/**
 * The wall clock the app reads its "now" from.
 */
object TimeProvider {
    private val lastTs = AtomicLong(0)

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /**
     * A timestamp to use as a client id: the current time, but always larger than the one handed
     * out before, so two ids taken in the same millisecond still differ.
     */
    @JvmStatic
    fun nextTs(): Long {
        while (true) {
            val last = lastTs.get()
            val next = maxOf(now(), last + 1)
            if (lastTs.compareAndSet(last, next)) return next
        }
    }
}
