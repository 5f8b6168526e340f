package com.squareup.ui.login

/**
 * @param allowSwitchingToGoogleAuthFromTwoFactorVerificationMethodPicker When true,
 * switching from other two factor verification methods to Google Authenticator is allowed
 * from the two factor verification method selection screen. Defaults to false.
 * @param useNewerFlowAndUx True where the market renderer draws the flow; the authenticator
 * itself reads nothing of it.
 */
data class AuthenticatorProps(
  val launchMode: AuthenticatorLaunchMode = AuthenticatorLaunchMode.EmailPasswordEntry(),
  val intermediateMerchantAssociationBehavior: IntermediateMerchantAssociationBehavior =
    IntermediateMerchantAssociationBehavior.Go(),
  val allowSwitchingToGoogleAuthFromTwoFactorVerificationMethodPicker: Boolean = false,
  val useNewerFlowAndUx: Boolean = false,
)
