package com.squareup.teammanagement.auth.badges.auth

import com.squareup.permissions.Employee
import com.squareup.teammanagement.auth.AuthType

/**
 * These are all possible states that can occur during the Team Badges authentication process.
 */
sealed class TeamBadgesAuthState {
  /**
   * Default state. The bridge's relay starts here, so subscribers get a value before any attempt.
   */
  object NotAuthenticating : TeamBadgesAuthState()

  data class InProgress(val authType: AuthType) : TeamBadgesAuthState()

  data class Authenticated(val employee: Employee) : TeamBadgesAuthState()

  data class AuthenticatedWithPasscode(val employee: Employee) : TeamBadgesAuthState()
}
