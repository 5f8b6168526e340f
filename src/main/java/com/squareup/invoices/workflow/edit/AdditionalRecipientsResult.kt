package com.squareup.invoices.workflow.edit

/**
 * How the additional recipients editor ended: the saved email addresses, or nothing changed.
 */
sealed class AdditionalRecipientsResult {
  data class Saved(val additionalRecipients: List<String>) : AdditionalRecipientsResult()

  object Canceled : AdditionalRecipientsResult()
}
