package com.squareup.ui.login

/** What the authenticator does once the user is tied to a merchant but no unit is chosen yet. */
sealed class IntermediateMerchantAssociationBehavior {
  /**
   * Carry on signing in: from the start, or from [resumeState] (a state an earlier
   * [AuthenticatorOutput.MerchantAssociated.BeforeUnitSelection] handed out) going [direction].
   */
  data class Go(
    val resumeState: AuthenticatorState? = null,
    val direction: Direction = Direction.FORWARD
  ) : IntermediateMerchantAssociationBehavior() {
    enum class Direction {
      FORWARD,
      BACKWARD
    }
  }

  /** Stop and tell the caller, with [AuthenticatorOutput.MerchantAssociated.BeforeUnitSelection]. */
  object PauseAndNotify : IntermediateMerchantAssociationBehavior()
}
