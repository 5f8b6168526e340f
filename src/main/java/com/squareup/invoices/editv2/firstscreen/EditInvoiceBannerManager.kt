package com.squareup.invoices.editv2.firstscreen

import com.squareup.dagger.SingleIn
import com.squareup.features.invoices.R
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.features.invoices.widgets.SectionData
import com.squareup.features.invoices.widgets.SectionElement.DismissableMessageData
import com.squareup.features.invoices.widgets.addSpacers
import com.squareup.invoices.InvoiceCountryFeatureSupport
import com.squareup.invoices.InvoiceCountryResources
import com.squareup.invoices.Invoices
import com.squareup.invoices.editv2.EditInvoiceScopeV2
import com.squareup.invoices.editv2.firstscreen.EditInvoiceBannerManager.BannerEventKeys.EDITING_B2B_INVOICE_MESSAGE
import com.squareup.invoices.editv2.firstscreen.EditInvoiceBannerManager.BannerEventKeys.NO_EMAIL_MESSAGE
import com.squareup.invoices.editv2.firstscreen.EditInvoiceBannerManager.BannerEventKeys.NO_INVOICES_PLUS_MESSAGE
import com.squareup.invoices.subscription.isEffectivelyActive
import com.squareup.protos.client.invoice.FeatureAvailability
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan
import com.squareup.util.Res
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart

@SingleIn(EditInvoiceScopeV2::class)
class EditInvoiceBannerManager @Inject constructor(
  private val res: Res,
  private val invoiceCountryFeatureSupport: InvoiceCountryFeatureSupport,
  private val invoiceCountryResources: InvoiceCountryResources
) {
  /**
   * Holds dismissal state for the life of this scoped instance. A key that is absent counts as not
   * dismissed.
   */
  private val dismissedMessages = mutableMapOf<BannerEventKeys, Boolean>()
  /**
   * One replay slot with DROP_OLDEST means tryEmit never fails and never suspends. A collector
   * that subscribes later still receives the latest change signal.
   */
  private val _updates = MutableSharedFlow<Unit>(
      replay = 1,
      onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  enum class BannerEventKeys {
    NO_EMAIL_MESSAGE,
    NO_INVOICES_PLUS_MESSAGE,
    EDITING_B2B_INVOICE_MESSAGE
  }

  /**
   * [contact] contact used to calculate whether or not to show the [noEmailMessageSection] and
   * [editingB2bInvoiceSection] banners.
   * [featureAvailability] used to calculate whether or not to show the [noInvoicesPlusSection].
   * [invoicesPlusState] used to calculate whether or not to show the [noInvoicesPlusSection].
   * [isSentSingleInvoice] used to calculate whether to show [editingB2bInvoiceSection]
   */
  fun create(
    contact: InvoiceContact?,
    featureAvailability: FeatureAvailability?,
    invoicesPlusState: InvoicesSubscriptionPlan.InvoicesPlusState,
    isSentSingleInvoice: Boolean
  ): SectionData? {
    // The list order sets priority. The B2B warning comes first, then the missing-email notice,
    // then the Invoices Plus notice. Only the first MAX_BANNERS of them are displayed.
    val messageData = listOfNotNull(
        editingB2bInvoiceSection(contact, isSentSingleInvoice),
        noEmailMessageSection(contact),
        noInvoicesPlusSection(featureAvailability, invoicesPlusState)
    )
    // For example, if all three messages apply, the first two are shown and the third is marked
    // dismissed below. Dismissing a shown banner later therefore does not bring the third one
    // forward.
    val banners = messageData.take(MAX_BANNERS).addSpacers()

    // Mark any banners beyond MAX_BANNERS as dismissed, since they are not shown on the screen.
    messageData.forEachIndexed { index, data ->
      if (index >= MAX_BANNERS) {
        val event = data.event
        // Only events of type BannerEventKeys are recorded in dismissedMessages.
        if (event is BannerEventKeys) {
          dismissedMessages[event] = true
        }
      }
    }

    // Returns null when no banner applies, so no empty section is produced.
    return if (banners.isNotEmpty()) {
      SectionData(
          elements = banners,
          showTopDivider = false,
          showBottomDivider = false
      )
    } else {
      null
    }
  }

  /**
   * Emits once on collection, so a new collector builds the banners right away without waiting for
   * a dismissal or reset.
   */
  fun updates(): Flow<Unit> = _updates.onStart {
    emit(Unit)
  }

  /**
   * @param contact contact used to determine whether the contact has an invalid email
   */
  private fun noEmailMessageSection(contact: InvoiceContact?) =
    (
        isDismissed(NO_EMAIL_MESSAGE) ||
            contact == null ||
            Invoices.nullIfAllFieldsNull(contact) == null ||
            !contact.buyer_email.isNullOrBlank()
    ).letIfFalse {
      DismissableMessageData(
          message = res.getString(R.string.no_email_features_unavailable),
          event = NO_EMAIL_MESSAGE
      )
    }

  /**
   * @param featureAvailability status Invoices Plus subscription is in.
   * @param invoicesPlusState status Invoices Plus feature is in
   */
  @Suppress("ComplexCondition")
  private fun noInvoicesPlusSection(
    featureAvailability: FeatureAvailability?,
    invoicesPlusState: InvoicesSubscriptionPlan.InvoicesPlusState
  ) = (
      isDismissed(NO_INVOICES_PLUS_MESSAGE)
          || invoicesPlusState.isEffectivelyActive()
          || featureAvailability == null
          || featureAvailability == FeatureAvailability.FREE
  ).letIfFalse {
    // Any value other than LEGACY or PLUS throws here.
    val resourceId = when (featureAvailability) {
      FeatureAvailability.LEGACY -> R.string.invoice_created_before_invoices_plus_launch
      FeatureAvailability.PLUS -> R.string.invoice_created_during_invoices_plus
      FeatureAvailability.FEATURE_AVAILABILITY_DO_NOT_USE,
      FeatureAvailability.FREE,
      null -> error("Invalid feature availability: $featureAvailability")
    }

    DismissableMessageData(
        message = res.getString(resourceId),
        event = NO_INVOICES_PLUS_MESSAGE
    )
  }

  /**
   * @param contact contact used to determine whether or not this is a business invoice.
   * @param isSentSingleInvoice true if invoice is a Sent Invoice so we can show
   * editingB2bInvoiceSection() warning
   */
  private fun editingB2bInvoiceSection(
    contact: InvoiceContact?,
    isSentSingleInvoice: Boolean
  ) = (
      isDismissed(EDITING_B2B_INVOICE_MESSAGE) ||
          !invoiceCountryFeatureSupport.canShowEditingB2bInvoiceBanner() ||
          !Invoices.isBusinessContact(contact) ||
          !isSentSingleInvoice
  ).letIfFalse {
    DismissableMessageData(
        message = res.getString(invoiceCountryResources.editingB2bWarning()),
        event = EDITING_B2B_INVOICE_MESSAGE
    )
  }

  /**
   * Returns true only for banner keys, leaving any other event unhandled. Dismissing records the
   * key and signals updates().
   */
  fun handle(event: InvoiceSectionViewEvent): Boolean = when (val key = event.key) {
    is BannerEventKeys -> {
      dismissedMessages[key] = true
      _updates.tryEmit(Unit)
      true
    }

    else -> false
  }

  /**
   * Clears a dismissal so the banner can show again on the next create(). It also signals
   * updates().
   */
  fun reset(key: BannerEventKeys) {
    dismissedMessages[key] = false
    _updates.tryEmit(Unit)
  }

  private fun isDismissed(key: BannerEventKeys) = dismissedMessages[key] ?: false

  companion object {

    /**
     * Maximum number of allowed banners.
     * Any extra banners should not be shown but should be marked as dismissed.
     */
    private const val MAX_BANNERS = 2
  }
}
