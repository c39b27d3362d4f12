/*
 * Codes separating summary rows (0) from detail rows (1).
 */
package app.medal.ui

object MedalItemType {
    const val TYPE_SUMMARY = 0

    const val TYPE_DETAIL = 1
}
