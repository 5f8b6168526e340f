package com.squareup.permissions.analytics

/**
 * Something done in team management (passcodes, team members signing in, their permissions),
 * logged through [TeamManagementLogger] as [eventName] with [attributes].
 */
sealed class TeamManagementEvent(val eventName: String) {
  open val attributes: Map<String, String> get() = emptyMap()
}

/** A team member was asked for a passcode to authorize [action], in employee management [mode]. */
class ViewPasscodeAuthorizationEvent(
  val action: String,
  val mode: String
) : TeamManagementEvent("Team Management: View Passcode Authorization") {
  override val attributes: Map<String, String>
    get() = mapOf("action" to action, "mode" to mode)
}

/** A passcode was entered to authorize [action]; [didAuthorize] tells whether it was accepted. */
class AuthorizeTeamMemberClickEvent(
  val action: String,
  val mode: String,
  val didAuthorize: Boolean
) : TeamManagementEvent("Team Management: Authorize Team Member") {
  override val attributes: Map<String, String>
    get() = mapOf("action" to action, "mode" to mode, "did_authorize" to didAuthorize.toString())
}

/** A team member with role [roleToken] signed in through [loginSource]. */
class LogInTeamMember(
  val version: String,
  val roleToken: String?,
  val loginSource: LoginSource,
  val success: Boolean
) : TeamManagementEvent("Team Management: Log In Team Member") {
  enum class LoginSource {
    EMAIL,
    PASSCODE
  }

  override val attributes: Map<String, String>
    get() = buildMap {
      put("version", version)
      roleToken?.let { put("role_token", it) }
      put("login_source", loginSource.name.lowercase())
      put("success", success.toString())
    }
}

/** A passcode setting was switched [enabled] or off. */
sealed class ToggleEvent(
  eventName: String,
  val enabled: Boolean
) : TeamManagementEvent(eventName) {
  override val attributes: Map<String, String>
    get() = mapOf("enabled" to enabled.toString())
}

class TogglePasscodesEvent(enabled: Boolean) :
  ToggleEvent("Team Management: Toggle Passcodes", enabled)

class ToggleTeamPasscodeEvent(enabled: Boolean) :
  ToggleEvent("Team Management: Toggle Team Passcode", enabled)

class ToggleRequirePasscodeAfterEachSaleEvent(enabled: Boolean) :
  ToggleEvent("Team Management: Toggle Require Passcode After Each Sale", enabled)

class ToggleRequirePasscodeAfterLogoutEvent(enabled: Boolean) :
  ToggleEvent("Team Management: Toggle Require Passcode After Logout", enabled)

class ToggleRequirePasscodeToBackOutOfSaleEvent(enabled: Boolean) :
  ToggleEvent("Team Management: Toggle Require Passcode To Back Out Of Sale", enabled)

class ToggleTimeTrackingEvent(enabled: Boolean) :
  ToggleEvent("Team Management: Toggle Time Tracking", enabled)

object CreateOwnerPasscodeEvent : TeamManagementEvent("Team Management: Create Owner Passcode")

object CreateTeamPasscodeEvent : TeamManagementEvent("Team Management: Create Team Passcode")

object EditTeamPermissionsEvent : TeamManagementEvent("Team Management: Edit Team Permissions")
