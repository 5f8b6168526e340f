/*
 * Parcelable state that holds the recipient emails. Both variants carry the same list and differ
 * only in their type, which decides what is rendered.
 */
package com.squareup.invoices.workflow.edit.additionalrecipients

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * State for deciding which render to show.
 */
sealed class AdditionalRecipientsState : Parcelable {
  abstract val recipients: List<String>

  @Parcelize
  data class ShowRecipientsEmailValidation(
    override val recipients: List<String>
  ) : AdditionalRecipientsState()

  @Parcelize
  data class ShowRecipients(
    override val recipients: List<String>
  ) : AdditionalRecipientsState()
}
