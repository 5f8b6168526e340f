package com.squareup.invoices.editv2

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.SingleIn
import com.squareup.features.invoices.shared.edit.workflow.R
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentHelper
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoice.edit.workflows.editpaymentconditions.EditPaymentConditionsProps
import com.squareup.invoices.Invoices
import com.squareup.invoices.edit.items.ItemSelectScreenRunner
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreen
import com.squareup.invoices.editv2.firstscreen.EditInvoice1Screen
import com.squareup.invoices.editv2.instruments.EditInvoiceInstrumentsStore
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialog
import com.squareup.invoices.editv2.secondscreen.EditInvoice2Screen
import com.squareup.invoices.subscription.modal.asEntityFeatureAvailability
import com.squareup.invoices.workflow.edit.EditInvoiceWorkflowRunner
import com.squareup.invoices.workflow.edit.StartAttachmentInfo
import com.squareup.invoices.workflow.edit.UploadValidationInfo
import com.squareup.invoices.workflow.edit.customfield.CustomFieldProps
import com.squareup.invoices.workflow.edit.fileattachments.FileValidationResult
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceFileValidator
import com.squareup.invoices.workflow.edit.fileattachments.getTotalSizeBytesUploaded
import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.rolodex.Contact
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.settings.server.Features
import com.squareup.setupguide.SetupPaymentsDialog
import com.squareup.ui.crm.eventnotifiers.AddCardOnFileForEditInvoiceCallback
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.util.addTo
import com.squareup.widgets.warning.WarningStrings
import flow.Flow
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.bundler.Bundler

@SingleIn(EditInvoiceScopeV2::class)
class EditInvoiceScopeRunnerV2 @Inject internal constructor(
  internal val workingInvoiceEditor: WorkingInvoiceEditor,
  private val flow: Flow,
  internal val instrumentsStore: EditInvoiceInstrumentsStore,
  private val invoiceFileValidator: InvoiceFileValidator,
  private val attachmentHelper: AttachmentHelper,
  private val features: Features
) : Bundler,
  EditInvoice1Screen.Runner,
  EditInvoice2Screen.Runner,
  ItemSelectScreenRunner,
  EditInvoiceV2ConfirmationScreen.Runner,
  EditInvoiceOverflowDialog.Runner,
  SetupPaymentsDialog.Runner {

  /**
   * Holds every one-shot subscription started by this runner.
   */
  internal val disposables = CompositeDisposable()
  internal var chosenCustomerContact: Contact? = null
  internal var bankOnFileCustomerContactToken: String? = null
  private var bankOnFileInstrumentToken: String? = null
  private val busy = BehaviorRelay.create<Boolean>()
  /**
   * These three are lateinit, so reading one before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var editInvoiceScopeV2: EditInvoiceScopeV2
  private lateinit var editInvoiceWorkflowRunner: EditInvoiceWorkflowRunner
  private lateinit var editInvoiceContext: EditInvoiceContext

  private fun handleAddAdditionalRecipients(invoice: Invoice) {
    editInvoiceWorkflowRunner.startAdditionalRecipients(invoice.additional_recipient_email)
  }

  private fun addAttachment() {
    // firstOrError reads one snapshot of the working invoice, then completes. It signals an error
    // if the stream ends without emitting.
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .flatMap { invoice ->
        invoiceFileValidator.addAttachmentValidation(invoice.attachment.size)
          .map {
            // The invoice is carried along so the success branch names and sizes the upload from
            // the same snapshot whose attachment count was validated.
            Pair(it, invoice)
          }
      }
      .subscribe { (result, invoice) ->

        when (result) {
          is FileValidationResult.Failure -> flow.set(WarningDialogScreen(WarningStrings(result.errorTitle, result.errorBody), false, "file attachment count limit"))

          is FileValidationResult.Success -> {
            // The default title comes from the existing attachments, and the bytes already
            // uploaded are passed on for size checks.
            editInvoiceWorkflowRunner.startInvoiceAttachment(
              StartAttachmentInfo.Upload(
                fileAttachmentName = attachmentHelper.nextFileAttachmentDefaultTitle(
                  attachments = invoice.attachment,
                  defaultAttachmentTitleResId = R.string.invoice_attachment_default_name
                ),
                uploadValidationInfo = UploadValidationInfo(invoice.getTotalSizeBytesUploaded())
              )
            )
          }
        }
      }
      .addTo(disposables)
  }

  private fun addCardOnFile() {
    // chosenCustomerContact may still be null here.
    flow.set(CrmScope.forEditInvoiceAddCardOnFile(editInvoiceScopeV2, chosenCustomerContact))
  }

  internal fun handleAddCardOnFile(result: AddCardOnFileForEditInvoiceCallback.Result) {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .flatMap { invoice ->
        instrumentsStore.instruments(invoice.payer?.contact_token)
      }
      .subscribe { response ->
        when (result) {
          is AddCardOnFileForEditInvoiceCallback.Result.Success -> {
            // The store is cleared before editPaymentMethodsOnFile requests the instruments again,
            // so that list can include the card just added.
            instrumentsStore.clear()
            with(workingInvoiceEditor) {
              updateAutomaticPaymentSource(AutomaticPaymentSource.CARD_ON_FILE)
              updateInstrumentToken(result.instrumentToken)
              updatePayerEmail(result.email)
            }
            editPaymentMethodsOnFile()
          }
          is AddCardOnFileForEditInvoiceCallback.Result.Cancel -> {
            // The instrument list is fetched before the result is checked. On cancel, a customer
            // with no instruments goes back to the first screen rather than to an empty
            // payment-methods list.
            if (response.instrumentsList.isEmpty()) {
              goBackToEditInvoice1Screen()
            } else {
              editPaymentMethodsOnFile()
            }
          }
        }
      }.addTo(disposables)
  }

  /**
   * Offline payments are offered when the invoice has more than one payment request, or when
   * editing a single invoice that already has payments. Other contexts count as zero payments.
   */
  private fun editAcceptedTenders() {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .subscribe { invoice ->
        editInvoiceWorkflowRunner.startEditAcceptedTenders(
          paymentMethodsAllowed = invoice.accepted_tender_types,
          includeOffline = invoice.payment_request.size > 1 ||
            (
              editInvoiceContext as? EditInvoiceContext.EditSingleInvoice
              )?.invoiceDisplayDetails?.payments?.size ?: 0 > 0
        )
      }.addTo(disposables)
  }

  /**
   * busy is true while the lookup runs and false once it ends, whether it succeeds or fails.
   */
  private fun editPaymentMethodsOnFile() {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .flatMap { invoice ->
        instrumentsStore.instruments(customerContactToken = invoice.payer?.contact_token)
          .doOnSubscribe { busy.accept(true) }
          .doAfterTerminate { busy.accept(false) }
          .map { Pair(invoice, it) }
      }
      .subscribe { (invoice, response) ->
        // Bank details on file only apply to the customer they were saved for.
        editInvoiceWorkflowRunner.startEditPaymentMethodsOnFile(
          instruments = response.instrumentsList,
          bankOnFileInstrumentToken = if (bankOnFileCustomerContactToken ==
            invoice.payer?.contact_token
          ) {
            bankOnFileInstrumentToken
          } else {
            null
          },
          bankTransferDetails = if (bankOnFileCustomerContactToken ==
            invoice.payer?.contact_token
          ) {
            editInvoiceContext.bankTransferDetails
          } else {
            null
          },
          selectedInstrumentToken = Invoices.getInstrumentToken(invoice)
        )
      }.addTo(disposables)
  }

  private fun editPaymentConditions() {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .subscribe { invoice ->
        editInvoiceWorkflowRunner.startEditPaymentConditions(
          EditPaymentConditionsProps(
            payment_conditions = invoice.payment_conditions
          )
        )
      }.addTo(disposables)
  }

  /**
   * customFieldsUsed is 0 when the wrapper or its field list is null.
   */
  private fun addCustomField() {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .subscribe { invoice ->
        editInvoiceWorkflowRunner.startCustomField(
          props = CustomFieldProps(
            customFieldsUsed = invoice.custom_field_wrapper?.custom_fields?.size ?: 0,
            null
          ), editInvoiceContext.currentDisplayDetails?.featureAvailability?.asEntityFeatureAvailability()
        )
      }.addTo(disposables)
  }

  private fun attachContracts() {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .subscribe { invoice ->
        handleAttachContracts(invoice)
      }.addTo(disposables)
  }
}
