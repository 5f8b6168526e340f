package com.squareup.balance.squarecard.customization.previous

/**
 * The possible outputs of the previous card signature step.
 */
sealed class PreviousCardSignatureOutput {
  /**
   * These objects carry no data, so compare them with `is` or identity.
   */
  object ContinueWithCurrentSignature : PreviousCardSignatureOutput()
  object PersonalizeCardSignature : PreviousCardSignatureOutput()
  object BackFromPreviousCardSignature : PreviousCardSignatureOutput()
}
