package com.squareup.pushmessages

/**
 * The push registration kept in the device settings: the push service's [token] (null when not
 * registered) and the version code of the app that registered it.
 */
class PushServiceRegistrationSettingValue(
  registrationId: String?,
  registeredVersionCode: Int
) {
  val token: String? = registrationId

  val appVersion: Int = registeredVersionCode

  override fun equals(other: Any?): Boolean =
    other is PushServiceRegistrationSettingValue &&
      other.token == token && other.appVersion == appVersion

  override fun hashCode(): Int = (token?.hashCode() ?: 0) * 31 + appVersion

  override fun toString(): String =
    "PushServiceRegistrationSettingValue(token=$token, appVersion=$appVersion)"
}
