/*
 * Keeps the invoice being edited in a BehaviorRelay and replaces it with a rebuilt copy on every
 * edit. The init, loadFromTransaction and workingInvoiceFromByteArray paths all go through set,
 * which sanitizes dates, builds an order, seeds the relay and then hands the order to the order
 * editor. Any edit made before the relay is seeded fails the not-null check in update. While in
 * scope, order emissions rewrite the cart and recurrence rule emissions trim payment requests and
 * contracts. Observers read through workingInvoice, and both the baseline and the working invoice
 * can be saved and restored as encoded protos.
 */
package com.squareup.invoices.editv2

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.crm.models.util.email
import com.squareup.crm.models.util.getDisplayNameOrNull
import com.squareup.crm.models.util.phone
import com.squareup.dagger.SingleIn
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoice.edit.InvoiceCreationContext
import com.squareup.invoices.InvoiceCountryFeatureSupport
import com.squareup.invoices.getInstrumentToken
import com.squareup.invoices.order.WorkingOrderEditor
import com.squareup.invoices.recurrence.RecurrenceRule
import com.squareup.invoices.setTippingEnabled
import com.squareup.invoices.toInvoiceContact
import com.squareup.invoices.updateAllPaymentRequests
import com.squareup.invoices.updateAutomaticPaymentSource
import com.squareup.invoices.updateDueDate
import com.squareup.invoices.updateInstrumentToken
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.mortar.disposeOnExit
import com.squareup.payment.Order
import com.squareup.payment.Transaction
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.invoice.AssociatedContracts
import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.CustomField
import com.squareup.protos.client.invoice.CustomFieldList
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.InvoiceReminderInstance
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.client.invoice.getDefault
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.settings.server.Features
import com.squareup.time.CurrentTime
import com.squareup.util.Optional
import com.squareup.util.ProtosPure
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Holds the invoice being edited and applies edits to it, keeping it in sync with the
 * [WorkingOrderEditor] and the recurrence rule editor.
 */
@SingleIn(EditInvoiceScopeV2::class)
class WorkingInvoiceEditor @Inject constructor(
  private val currencyCode: CurrencyCode,
  private val currentTime: CurrentTime,
  private val invoiceUnitCache: InvoiceUnitCache,
  private val features: Features,
  private val ruleEditor: WorkingRecurrenceRuleEditor,
  private val orderEditor: WorkingOrderEditor,
  private val orderEditorFactory: EditInvoiceOrderFactory,
  private val dateSanitizer: EditInvoiceDateSanitizer,
  internal val deliveryMethodHelper: DeliveryMethodHelper,
  private val invoiceCountryFeatureSupport: InvoiceCountryFeatureSupport
) : Scoped {
  /**
   * Baseline invoice, recorded only by the first set call while it is still null, or by
   * initialInvoiceFromByteArray.
   */
  var initialInvoice: Invoice? = null
    private set
  /**
   * Default template from the unit cache; while it is null, payer and instrument updates fall back
   * to SHARE_MANUALLY as the preferred delivery method.
   */
  internal var invoiceTemplate: InvoiceTemplate? = null
  /**
   * Source of blocked SMS recipients for delivery method checks; null until the unit cache emits.
   */
  internal var unitMetadata: UnitMetadataDisplayDetails? = null
  /**
   * Empty until set runs; every edit reads its current value, so edits fail before initialization.
   */
  private val invoiceRelay = BehaviorRelay.create<Invoice>()

  /**
   * Every subscription below is disposed when the scope exits.
   */
  override fun onEnterScope(scope: MortarScope) {
    orderEditor.workingOrder()
        .subscribe { order ->
          order.invalidate()
          val updateFromOrder: Invoice.Builder.() -> Unit = { updateFromOrder(this, order) }
          // Requires the relay to be seeded already; set accepts the invoice before calling
          // orderEditor.init for this reason.
          invoiceRelay.update(updateFromOrder)
        }
        .disposeOnExit(scope)

    // An absent rule leaves the invoice as it is, but it still passes through update and emits an
    // equal copy.
    ruleEditor.rule()
        .subscribe { rule ->
          invoiceRelay.update { updateFromRule(this, rule) }
        }
        .disposeOnExit(scope)

    invoiceUnitCache.invoiceTemplates()
        .subscribe { invoiceTemplates ->
          invoiceTemplate = invoiceTemplates.getDefault()
        }
        .disposeOnExit(scope)

    invoiceUnitCache.unitMetadataDisplayDetails()
        .subscribe { invoiceMetaData ->
          unitMetadata = invoiceMetaData
        }
        .disposeOnExit(scope)
  }

  /**
   * Builds a checkout-mode template and takes the cart from the transaction's order, priced at the
   * transaction's amount due rather than the order's own.
   */
  fun loadFromTransaction(
    transaction: Transaction,
    editInvoiceContext: EditInvoiceContext
  ) {
    val builder = editInvoiceContext.toTemplateBuilder(inCheckout = true)

    builder.cart = transaction.order.getCartProtoForInvoice(transaction.amountDue, true)

    builder.updatePayerFromTransaction(transaction)
    set(builder.build(), editInvoiceContext)
  }

  /**
   * Does nothing when the transaction has no customer contact.
   */
  private fun Invoice.Builder.updatePayerFromTransaction(transaction: Transaction) {
    transaction.customerContact?.let { customer ->
      val payerProperties = arrayOf(
        customer.getDisplayNameOrNull(),
        customer.email,
        customer.phone
      )

      // The customer only becomes the payer when at least one contact detail is filled in.
      val isValidPayer = payerProperties.any { !it.isNullOrBlank() }
      // A customer with only a phone number qualifies; when name, email and phone are all blank,
      // the template's payer is kept.
      if (isValidPayer) {
        applyUpdatesForPayer(this, customer.toInvoiceContact())
      }
    }
  }

  /**
   * Unlike loadFromTransaction, no cart is supplied here, so the order comes from whatever the
   * non-checkout template carries.
   */
  fun init(editInvoiceContext: EditInvoiceContext) {
    val invoice = editInvoiceContext.toTemplateBuilder(inCheckout = false).build()
    set(invoice, editInvoiceContext)
  }

  fun set(
    invoice: Invoice,
    editInvoiceContext: EditInvoiceContext
  ) {
    // Dates are sanitized against the context, while the order is created from the unsanitized
    // invoice.
    val sanitizedInvoice = dateSanitizer.sanitize(invoice, editInvoiceContext)
    val order = orderEditorFactory.createOrder(invoice)

    val invoiceWithUpdates = sanitizedInvoice.newBuilder().apply {
      // The cart is recomputed from the new order so the relay and the order editor start out
      // consistent, and the context's initial rule is applied right away.
      updateFromOrder(this, order)
      updateFromRule(this, Optional.ofNullable(editInvoiceContext.initialRecurrenceRule))
    }.build()

    // Later calls, such as restoring a working invoice, keep the baseline already recorded.
    if (initialInvoice == null) {
      initialInvoice = invoiceWithUpdates
    }
    // Seeding the relay before orderEditor.init means any order emission that init triggers finds
    // a value to update.
    invoiceRelay.accept(invoiceWithUpdates)
    orderEditor.init(order)
  }

  /**
   * Edits that rebuild an equal invoice are not re-emitted to observers.
   */
  fun workingInvoice(): Observable<Invoice> = invoiceRelay.distinctUntilChanged()

  fun updatePayer(newPayer: InvoiceContact?) {
    invoiceRelay.update { applyUpdatesForPayer(this, newPayer) }
  }

  internal fun updateFromOrder(
    builder: Invoice.Builder,
    order: Order
  ) {
    // Uses the order's own amount due and passes false, whereas loadFromTransaction passes the
    // transaction amount and true.
    builder.cart = order.getCartProtoForInvoice(order.amountDue, false)
  }

  /**
   * If there's a recurrence rule:
   * * Leave only remainder payment request
   * * Drop all associated contracts
   */
  internal fun updateFromRule(
    builder: Invoice.Builder,
    rule: Optional<RecurrenceRule>
  ) {
    // For example, a non-remainder request plus a REMAINDER request leaves only the REMAINDER one;
    // with no rule, the builder is untouched.
    if (rule.isPresent) {
      val remainderRequests = builder.payment_request.filter {
        it.amount_type == PaymentRequest.AmountType.REMAINDER
      }
      builder.payment_request = remainderRequests
      builder.associated_contracts = null
    }
  }

  private fun applyUpdatesForPayer(
    builder: Invoice.Builder,
    newPayer: InvoiceContact?
  ) {
    // A null payer is accepted and skips the email-based resets below, but the delivery method is
    // still recomputed.
    builder.payer = newPayer
    val payer = builder.payer
    // A payer without an email cannot use card-on-file entry, auto-charge enrollment or reminders,
    // so these are turned off and the reminders on every payment request are cleared.
    if (payer != null && payer.buyer_email.isNullOrBlank()) {
      builder.let {
        it.buyer_entered_instrument_enabled = false
        it.buyer_entered_automatic_charge_enroll_enabled = false
        it.automatic_reminder_config = listOf()
      }

      builder.updateAllPaymentRequests { reminders = listOf() }
    }
    // Recomputed after every payer change, taking into account the payer, blocked SMS recipients
    // and whether an instrument token is present.
    builder.delivery_method = deliveryMethodHelper.getValidDeliveryMethod(
        current = builder.delivery_method,
        // Falls back to sharing manually when the template has no delivery method
        method = invoiceTemplate?.delivery_method ?: DeliveryMethod.SHARE_MANUALLY,
        payer = builder.payer,
        blockedSmsRecipients = unitMetadata?.blocked_sms_recipients,
        willChargeInstrument = !builder.getInstrumentToken().isNullOrBlank()
    )
  }

  // Setters
  fun updatePayerEmail(email: String?) {
    // A null email leaves the invoice unchanged; otherwise only buyer_email is replaced, and the
    // delivery method is not rechecked.
    if (email != null) {
      invoiceRelay.update {
        payer = payer.newBuilder().buyer_email(email).build()
      }
    }
  }

  fun updateRequestShippingAddress(requestShippingAddress: Boolean) {
    invoiceRelay.update {
      buyer_entered_shipping_address_enabled = requestShippingAddress
    }
  }

  fun updateRequestTipping(requestTipping: Boolean) {
    invoiceRelay.update {
      setTippingEnabled(requestTipping)
    }
  }

  fun updateBuyerCofEnabled(buyerCofEnabled: Boolean) {
    invoiceRelay.update {
      buyer_entered_instrument_enabled = buyerCofEnabled
    }
  }

  fun updateInvoiceTitle(title: String) {
    invoiceRelay.update {
      invoice_name = title
    }
  }

  fun updateInvoiceId(id: String) {
    invoiceRelay.update {
      merchant_invoice_number = id
    }
  }

  fun updateInvoiceMessage(message: String) {
    invoiceRelay.update {
      description = message
    }
  }

  fun updateDeliveryMethod(deliveryMethod: DeliveryMethod) {
    invoiceRelay.update {
      delivery_method = deliveryMethod
    }
  }

  fun updateAutomaticPaymentSource(automaticPaymentSource: AutomaticPaymentSource) {
    invoiceRelay.update { updateAutomaticPaymentSource(automaticPaymentSource) }
  }

  /**
   * A token change can change which delivery methods are valid, so the method is rechecked within
   * the same update, using the new token.
   */
  fun updateInstrumentToken(token: String?) {
    invoiceRelay.update {
      updateInstrumentToken(token)
      delivery_method = deliveryMethodHelper.getValidDeliveryMethod(
          current = delivery_method,
          // Falls back to sharing manually when the template has no delivery method
          method = invoiceTemplate?.delivery_method ?: DeliveryMethod.SHARE_MANUALLY,
          payer = payer,
          blockedSmsRecipients = unitMetadata?.blocked_sms_recipients,
          willChargeInstrument = !token.isNullOrBlank()
      )
    }
  }

  fun updateScheduledAt(scheduledAt: YearMonthDay?) {
    invoiceRelay.update {
      this.scheduled_at = scheduledAt
    }
  }

  fun updateDueDate(
    dueDate: YearMonthDay,
    firstSentDate: YearMonthDay
  ) {
    // The extension takes the first sent date before the due date, which is the reverse of this
    // method's parameter order.
    invoiceRelay.update { updateDueDate(firstSentDate, dueDate) }
  }

  fun updateServiceDate(serviceDate: YearMonthDay?) {
    invoiceRelay.update {
      service_date = serviceDate
    }
  }

  /**
   * The same instance list is applied to every payment request.
   */
  fun updateAutomaticRemindersInstances(instances: List<InvoiceReminderInstance>) {
    invoiceRelay.update {
      updateAllPaymentRequests {
        reminders = instances
      }
    }
  }

  fun updateAutomaticRemindersConfig(reminders: List<InvoiceReminderConfig>) {
    invoiceRelay.update {
      automatic_reminder_config = reminders
    }
  }

  fun updateRecipients(recipients: List<String>) {
    invoiceRelay.update {
      additional_recipient_email = recipients
    }
  }

  fun updateAutomaticPayments(allowAutoPayments: Boolean) {
    invoiceRelay.update {
      buyer_entered_automatic_charge_enroll_enabled = allowAutoPayments
    }
  }

  fun addFileAttachment(attachmentMetadata: FileAttachmentMetadata) {
    invoiceRelay.update {
      // A null attachment list is replaced with a new list; otherwise the attachment is appended
      // to the existing one.
      if (this.attachment == null) {
        this.attachment = mutableListOf(attachmentMetadata)
      } else {
        this.attachment.add(attachmentMetadata)
      }
    }
  }

  fun updateFileAttachment(
    attachmentToken: String,
    newTitle: String
  ) {
    invoiceRelay.update {
      // Every attachment with a matching token is renamed, and all others are kept as they are.
      this.attachment = this.attachment.map {
        if (it.token == attachmentToken) {
          it.newBuilder().name(newTitle).build()
        } else {
          it
        }
      }
    }
  }

  fun removeFileAttachment(attachmentToken: String) {
    invoiceRelay.update {
      // Removes every attachment with a matching token; no match leaves the list unchanged.
      this.attachment.removeAll { it.token == attachmentToken }
    }
  }

  fun setPaymentRequests(paymentRequests: List<PaymentRequest>) {
    invoiceRelay.update { payment_request = paymentRequests }
  }

  fun setAcceptedTenderTypes(acceptedTenderTypes: Invoice.AcceptedTenderTypes) {
    invoiceRelay.update { accepted_tender_types = acceptedTenderTypes }
  }

  /**
   * An empty token list still produces a contracts object, unlike updateFromRule, which sets the
   * field to null.
   */
  fun updateAssociatedContracts(contractTokens: List<String>) {
    invoiceRelay.update {
      associated_contracts = AssociatedContracts.Builder()
          .contract_tokens(contractTokens)
          .build()
    }
  }

  fun updatePaymentConditions(paymentConditions: String?) {
    invoiceRelay.update {
      this.payment_conditions = paymentConditions
    }
  }

  fun updateCustomField(
    index: Int,
    customField: CustomField
  ) {
    invoiceRelay.update {
      val oldCustomFieldList = custom_field_wrapper?.custom_fields
      // A null or empty list yields just this field, whatever the index.
      val newCustomFieldList = if (oldCustomFieldList.isNullOrEmpty()) {
        listOf(customField)
      } else {
        val updatedCustomFields = oldCustomFieldList.toMutableList()
        // An index past the end appends; for example, index 5 on a list of 2 puts the field at
        // position 2.
        if (index >= updatedCustomFields.size) {
          updatedCustomFields.add(customField)
        } else {
          updatedCustomFields[index] = customField
        }
        updatedCustomFields.toList()
      }

      custom_field_wrapper = CustomFieldList.Builder()
          .custom_fields(newCustomFieldList)
          .build()
    }
  }

  fun removeCustomField(index: Int) {
    invoiceRelay.update {
      // Requires custom_field_wrapper to be non-null and the index to lie within 0 until size.
      with(custom_field_wrapper!!.custom_fields.toMutableList()) {
        removeAt(index)
        custom_field_wrapper = CustomFieldList.Builder()
            .custom_fields(this)
            .build()
      }
    }
  }

  // Serialization
  fun initialInvoiceToByteArray() = Invoice.ADAPTER.encode(initialInvoice)
  /**
   * Encodes the relay's current value, which is empty before set has run.
   */
  fun workingInvoiceToByteArray() = Invoice.ADAPTER.encode(invoiceRelay.value)

  fun initialInvoiceFromByteArray(byteArray: ByteArray) {
    // Undecodable bytes leave the baseline unchanged.
    ProtosPure.decodeOrNull(Invoice.ADAPTER, byteArray)?.let {
      initialInvoice = it
    }
  }

  /**
   * Going through set re-sanitizes dates and reseeds the order editor; if initialInvoice is still
   * null, set records this restored invoice as the baseline, so restore the baseline first.
   */
  fun workingInvoiceFromByteArray(
    byteArray: ByteArray,
    editInvoiceContext: EditInvoiceContext
  ) {
    ProtosPure.decodeOrNull(Invoice.ADAPTER, byteArray)?.let {
      set(it, editInvoiceContext)
    }
  }

  override fun onExitScope() {
  }

  /**
   * Both entry points share this builder, differing only in the checkout flag.
   */
  private fun EditInvoiceContext.toTemplateBuilder(inCheckout: Boolean) =
    constructInitialTemplateToEdit(
        InvoiceCreationContext(currencyCode, currentTime, inCheckout),
        features,
        invoiceCountryFeatureSupport
    )

  /**
   * Synchronized so that concurrent edits do not read the same value and overwrite each other's
   * changes.
   */
  @Synchronized private fun BehaviorRelay<Invoice>.update(
    block: Invoice.Builder.() -> Unit
  ) {
    val builder = checkNotNull(value) {
      "Need to initialize the WorkingInvoiceEditor first "
    }.newBuilder()
    builder.block()
    accept(builder.build())
  }

  companion object {
    @Deprecated("")
    private const val DEFAULT_REMAINDER_DUE = 30L
  }
}
