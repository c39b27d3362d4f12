package app.listener

/**
 * A period picked in the calendar picker. [type] is 1 for a month ([year], [month]), 2 for a year
 * ([year]) and 3 for a range of days (a week) from [startTime] to [endTime]; [day] is the day of
 * month where one was picked. [reselect] is true when the user picked anew (a tap, or a range after
 * an earlier one), false when the picker reports the period it opened or paged to.
 */
interface DateSelectListener {
    fun onDateSelected(
        type: Int,
        year: Int = 0,
        month: Int = 0,
        day: Int = 0,
        startTime: Long = 0L,
        endTime: Long = 0L,
        reselect: Boolean = false
    )
}
