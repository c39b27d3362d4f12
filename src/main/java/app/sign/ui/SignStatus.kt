package app.sign.ui

/**
 * Where a day's sign-in card stands: a day still to come, today's card that can be signed, a
 * signed day, or a past day left unsigned, which can be signed late (补签).
 */
enum class SignStatus {
    UnSign,
    CanSign,
    Signed,
    Missed
}
