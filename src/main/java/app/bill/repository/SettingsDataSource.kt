package app.bill.repository

import app.util.UserSession
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The locally kept member: clearing it signs the member out on this device.
 */
@Singleton
class SettingsDataSource @Inject constructor() {

    fun clearUser() = UserSession.clearUser()
}
