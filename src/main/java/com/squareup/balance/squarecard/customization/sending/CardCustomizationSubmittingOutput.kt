package com.squareup.balance.squarecard.customization.sending

/** Represents the output of [CardCustomizationSubmittingWorkflow]. */
sealed class CardCustomizationSubmittingOutput {
  /** Corresponds to the [CardCustomizationSubmittingWorkflow] output when the card was customized successfully */
  object SubmittedSuccessfully : CardCustomizationSubmittingOutput()
  /** Corresponds to the [CardCustomizationSubmittingWorkflow] output when an unrecoverable error submitting signature occurs. */
  object ErrorSubmittingSignature : CardCustomizationSubmittingOutput()
  /** Corresponds to the [CardCustomizationSubmittingWorkflow] output when the customizing card has cancelled. */
  object SubmittingSignatureCancelled : CardCustomizationSubmittingOutput()
}
