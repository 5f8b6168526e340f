/*
 * Keeps one Estimate being edited and publishes it as an EditorState through a BehaviorRelay that
 * starts as Uninitialized. It must first be filled by init, set or workingEstimateFromByteArray;
 * each of these runs the estimate through the date sanitizer and publishes it as Present. Every
 * edit method then goes through the synchronized update, which copies the current estimate into a
 * builder, applies one change and publishes the rebuilt value. While the Mortar scope is active,
 * it caches the latest unit metadata and estimate defaults, which updatePayer reads when it picks
 * a delivery method. Top-level helpers move the expiry date along with the scheduled date and
 * adapt estimate delivery methods to the helper's DeliveryMethodV2 form.
 */
package com.squareup.estimates.edit

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.SingleIn
import com.squareup.estimates.edit.EditEstimateContext.EditEstimate
import com.squareup.estimates.edit.EditEstimateContext.NewEstimate
import com.squareup.estimates.edit.EditorState.Present
import com.squareup.estimates.edit.EditorState.Uninitialized
import com.squareup.invoices.Invoices
import com.squareup.invoices.editv2.DeliveryMethodHelper
import com.squareup.invoices.estimates.defaults.EstimateDefaultsCache
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.mortar.disposeOnExit
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.Estimate.AutoconvertMode.DO_NOT_CONVERT
import com.squareup.protos.client.estimate.Estimate.DeliveryMethod
import com.squareup.protos.client.estimate.EstimateDefaults
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_ALLOW_SMS_DELIVERY_METHOD
import com.squareup.time.CurrentTime
import com.squareup.util.ProtoDates
import com.squareup.util.ProtosPure
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * An in-memory Estimate editor, thread-safe.
 */
@SingleIn(EditEstimateV2Scope::class)
class WorkingEstimateEditor @Inject constructor(
  private val defaultEstimateFactory: DefaultEstimateFactory,
  private val editEstimateFactory: EditEstimateFactory,
  private val invoiceUnitCache: InvoiceUnitCache,
  private val estimateDefaultsCache: EstimateDefaultsCache,
  internal val features: Features,
  private val currentTime: CurrentTime,
  private val dateSanitizer: EditEstimateDateSanitizer,
  internal val deliveryMethodHelper: DeliveryMethodHelper
) : Scoped {

  /**
   * Starting at Uninitialized gives new subscribers a value at once and lets update detect a
   * missing init; nothing shown here sets it back to Uninitialized.
   */
  private val estimateRelay: BehaviorRelay<EditorState> = BehaviorRelay.createDefault(Uninitialized)

  /**
   * Latest cache emissions, null until each cache first emits; updatePayer then falls back to
   * SHARE_LINK and to no blocked SMS recipients.
   */
  private var estimateDefaults: EstimateDefaults? = null
  private var unitMetadata: UnitMetadataDisplayDetails? = null

  /**
   * An edit that leaves every field as it was rebuilds an equal Estimate, which
   * distinctUntilChanged keeps subscribers from seeing twice.
   */
  fun workingEstimate(): Observable<EditorState> = estimateRelay.distinctUntilChanged()

  /**
   * Both subscriptions are disposed when the scope exits, so the cached fields keep their last
   * values but stop updating after that.
   */
  override fun onEnterScope(scope: MortarScope) {
    invoiceUnitCache.unitMetadataDisplayDetails()
        .subscribe { unitMetadata = it }
        .disposeOnExit(scope)
    estimateDefaultsCache.estimateDefaults()
        .subscribe { defaults -> estimateDefaults = defaults }
        .disposeOnExit(scope)
  }

  /**
   * Nothing to release here, because disposeOnExit already ends the cache subscriptions.
   */
  override fun onExitScope() {}

  /**
   * Initializes the editor with an editable view of the [Estimate] that is specified
   * by the [EditEstimateContext].
   */
  fun init(
    editEstimateContext: EditEstimateContext,
    defaultsFromDeeplink: EstimateDefaults? = null,
    invoiceTemplate: InvoiceTemplate? = null
  ) {
    val editableEstimate =
        when (editEstimateContext) {
          // A new estimate is built from deep-link defaults and the optional template, and an
          // existing one from its display details.
          NewEstimate -> defaultEstimateFactory.createDefaultEstimateTemplate(defaultsFromDeeplink, invoiceTemplate)
          is EditEstimate -> editEstimateFactory.createEstimateTemplate(editEstimateContext.estimateDisplayDetails)
        }

    set(editableEstimate, editEstimateContext)
  }

  /**
   * Replaces the whole state without checking what was there, so calling it again re-initializes
   * the editor.
   */
  fun set(
    estimate: Estimate,
    editEstimateContext: EditEstimateContext
  ) {
    val snitizedEstimate = dateSanitizer.sanitize(estimate, editEstimateContext)
    estimateRelay.accept(Present(snitizedEstimate))
  }

  fun removeFileAttachment(attachmentToken: String) {
    // Drops every attachment whose token matches; an unknown token leaves the list as it was.
    update(estimateRelay) { it.attachment.removeAll { attachment -> attachment.token == attachmentToken } }
  }

  fun updateFileAttachment(
    attachmentToken: String,
    newTitle: String
  ) {
    update(estimateRelay) {
      // Builds a new list in which only the attachments with a matching token get the new name,
      // keeping the order.
      it.attachment =
          it.attachment
              .map { if (it.token == attachmentToken) it.newBuilder().apply { name = newTitle }.build() else it }
    }
  }

  fun addFileAttachment(attachmentMetadata: FileAttachmentMetadata) {
    update(estimateRelay) {
      // Creates the list when the builder has none, so the first attachment can be added.
      if (it.attachment == null) {
        it.attachment = mutableListOf(attachmentMetadata)
      } else {
        it.attachment.add(attachmentMetadata)
      }
    }
  }

  fun updateDescription(message: String) {
    update(estimateRelay) { it.description = message }
  }

  fun updateTitle(title: String) {
    update(estimateRelay) { it.estimate_name = title }
  }

  fun updateId(id: String) {
    update(estimateRelay) { it.merchant_estimate_number = id }
  }

  fun updateRecipients(recipients: List<String>) {
    update(estimateRelay) { it.additional_recipient_email = recipients }
  }

  fun updatePayer(contact: Contact?) {
    update(estimateRelay) {
      // A null contact clears the payer, and the delivery method below is then chosen with no
      // payer.
      it.payer = contact?.let { c -> Invoices.toInvoiceContact(c) }

      // Update the delivery method whenever the payer is changed.
      it.delivery_method = deliveryMethodHelper.getValidDeliveryMethod(
          it.delivery_method,
          (estimateDefaults)?.delivery_method
              ?: DeliveryMethod.SHARE_LINK,
          it.payer,
          (unitMetadata)?.blocked_sms_recipients.orEmpty()
      )

      // Disable autoconvert if the payer has no email, unless the SMS delivery method is allowed.
      if (it.payer != null &&
          it.payer.buyer_email.isNullOrBlank() &&
          !features.isEnabled(INVOICES_ALLOW_SMS_DELIVERY_METHOD) &&
          it.autoconvert_mode != DO_NOT_CONVERT) {
        it.autoconvert_mode = DO_NOT_CONVERT
      }
    }
  }

  /**
   * The non-null assertion holds because the relay was created with a default value; an
   * uninitialized editor saves nothing.
   */
  fun workingEstimateToByteArray(): ByteArray? = when (val editorState = estimateRelay.value!!) {
    is Uninitialized -> null
    is Present -> Estimate.ADAPTER.encode(editorState.estimate)
  }

  fun workingEstimateFromByteArray(
    estimateByteArray: ByteArray?,
    editEstimateContext: EditEstimateContext
  ) {
    // Null bytes are a no-op, leaving whatever state the editor already has.
    if (estimateByteArray == null) return

    // Bytes that fail to decode also leave the state unchanged; a decoded estimate goes through
    // set, so it is sanitized again for the given context.
    val estimate = ProtosPure.decodeOrNull(Estimate.ADAPTER, estimateByteArray)
    estimate?.let { set(it, editEstimateContext) }
  }

  /**
   * Synchronizing the read-modify-write keeps two concurrent edits from starting at the same
   * value, which would lose one of them.
   */
  @Synchronized
  private fun update(
    estimateRelay: BehaviorRelay<EditorState>,
    update: (Estimate.Builder) -> Unit
  ) {
    val currentValue = estimateRelay.value
    // Editing before init throws IllegalStateException instead of silently doing nothing.
    check(currentValue != null && currentValue != Uninitialized) {
      "WorkingEstimateEditor has not been initialized. " +
          "Call init()."
    }
    if (currentValue is Present) {
      val estimate = currentValue.estimate
      val builder = estimate.newBuilder()
      update.invoke(builder)
      val updatedEstimate = builder.build()

      estimateRelay.accept(Present(updatedEstimate))
    }
  }

}

/**
 * Moves the expiry date so it keeps the same distance in days from the scheduled date
 * as it had from [oldScheduledOn].
 */
fun Estimate.Builder.updateExpiresOnFromScheduledOn(oldScheduledOn: YearMonthDay) {
  // Example: if the old scheduled date was March 1 and the estimate expires March 31, the offset
  // is 30 days, so a new scheduled date of April 5 gives May 5; with no expiry date nothing
  // changes. scheduled_on must already hold the new date.
  val existingOffsetDays =
    expires_on?.let { ProtoDates.countDaysBetweenAsUTC(oldScheduledOn, it) }?.toInt()

  existingOffsetDays?.let { days -> expires_on(ProtoDates.addDays(scheduled_on, days)) }
}

/**
 * Converts both methods to DeliveryMethodV2, calls the helper's V2 overload with false as its last
 * argument, and converts the result back to an estimate delivery method.
 */
internal fun DeliveryMethodHelper.getValidDeliveryMethod(
  current: DeliveryMethod,
  method: DeliveryMethod,
  payer: InvoiceContact?,
  blockedSmsRecipients: List<String>
): DeliveryMethod {
  return getValidDeliveryMethod(
      DeliveryMethodV2.from(current),
      DeliveryMethodV2.from(method),
      payer,
      blockedSmsRecipients,
      false
  ).toEstimateDeliveryMethod()
}
