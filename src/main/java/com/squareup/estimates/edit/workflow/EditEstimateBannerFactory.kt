/*
 * Builds the optional banner section at the top of the estimate edit screen from up to two
 * dismissable messages: one for a contact with no email, and one for an estimate whose features
 * depend on an Invoices Plus subscription that is not active. Each message is skipped when its
 * event key is in the dismissed set. A message is also skipped when its own condition does not
 * hold, and no section is returned when no message is left.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.impl.R.string
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.BannerEventKeys.NO_EMAIL_MESSAGE
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.BannerEventKeys.NO_INVOICES_PLUS_MESSAGE
import com.squareup.features.invoices.widgets.Header
import com.squareup.features.invoices.widgets.SectionData
import com.squareup.features.invoices.widgets.SectionElement.DismissableMessageData
import com.squareup.features.invoices.widgets.addSpacers
import com.squareup.invoices.Invoices
import com.squareup.invoices.editv2.firstscreen.letIfFalse
import com.squareup.invoices.subscription.isEffectivelyActive
import com.squareup.protos.client.estimate.EstimateDisplayDetails.FeatureAvailability
import com.squareup.protos.client.estimate.EstimateDisplayDetails.FeatureAvailability.FEATURE_AVAILABILITY_DO_NOT_USE
import com.squareup.protos.client.estimate.EstimateDisplayDetails.FeatureAvailability.FREE
import com.squareup.protos.client.estimate.EstimateDisplayDetails.FeatureAvailability.LEGACY
import com.squareup.protos.client.estimate.EstimateDisplayDetails.FeatureAvailability.PLUS
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
import com.squareup.util.Res
import javax.inject.Inject

class EditEstimateBannerFactory @Inject constructor(private val res: Res) {

  /**
   * Returns null rather than an empty section when both messages are dismissed or neither applies,
   * for example a contact with an email plus an active subscription.
   */
  fun create(
    contact: InvoiceContact?,
    featureAvailability: FeatureAvailability?,
    invoicesPlusState: InvoicesPlusState,
    dismissedMessages: Set<EditEstimate1ScreenData.BannerEventKeys>
  ): SectionData? {
    // The no-email message comes before the Invoices Plus message, and listOfNotNull drops
    // whichever of the two is dismissed or does not apply.
    return listOfNotNull(
      dismissedMessages.letIfShown(NO_EMAIL_MESSAGE) { noEmailMessageSection(contact) },
      dismissedMessages.letIfShown(NO_INVOICES_PLUS_MESSAGE) {
        noInvoicesPlusSection(featureAvailability, invoicesPlusState)
      }
    ).addSpacers()
        .takeIf { it.isNotEmpty() }
        ?.let { SectionData(Header.None, it, false, false, false, false) }
  }

  /**
   * A null contact, or one whose fields are all null after nullIfAllFieldsNull, counts as no
   * contact, so it gets no message; a contact with a non-blank buyer_email gets none either.
   */
  private fun noEmailMessageSection(contact: InvoiceContact?): DismissableMessageData? {
    // The message is only shown when there is a contact without an email address.
    val hasNoContactOrHasEmail = contact?.let { Invoices.nullIfAllFieldsNull(it) } == null ||
        !(contact?.buyer_email).isNullOrBlank()
    // letIfFalse builds the message only when the combined condition is false.
    return hasNoContactOrHasEmail.letIfFalse {
      DismissableMessageData(
          message = res.getString(string.no_email_features_unavailable),
          event = NO_EMAIL_MESSAGE
      )
    }
  }

  private fun noInvoicesPlusSection(
    featureAvailability: FeatureAvailability?,
    invoicesPlusState: InvoicesPlusState
  ): DismissableMessageData? {
    // The message is suppressed by an effectively active subscription, a null availability or
    // FREE, so only PLUS, LEGACY or FEATURE_AVAILABILITY_DO_NOT_USE reach the when below.
    val isInvoicesPlusSubscriptionActive = invoicesPlusState.isEffectivelyActive()
    return (isInvoicesPlusSubscriptionActive ||
        featureAvailability == null ||
        featureAvailability == FREE).letIfFalse {
      val message = when (featureAvailability) {
        PLUS -> string.estimate_created_during_invoices_plus
        LEGACY -> string.estimate_created_before_invoices_plus_launch
        // FREE and null are excluded by the guard above, but FEATURE_AVAILABILITY_DO_NOT_USE is
        // not, so that value without an active subscription throws IllegalStateException here.
        FEATURE_AVAILABILITY_DO_NOT_USE, FREE, null -> error(
            "Invalid feature availability: $featureAvailability"
        )
      }
      DismissableMessageData(
          message = res.getString(message),
          event = NO_INVOICES_PLUS_MESSAGE
      )
    }
  }

  /**
   * Evaluates value lazily and only when key has not been dismissed; otherwise the result is null.
   */
  private fun <T> Set<EditEstimate1ScreenData.BannerEventKeys>.letIfShown(
    key: EditEstimate1ScreenData.BannerEventKeys,
    value: () -> T
  ) = contains(key).letIfFalse { value() }
}
