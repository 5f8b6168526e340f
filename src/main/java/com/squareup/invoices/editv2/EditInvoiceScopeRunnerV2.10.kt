package com.squareup.invoices.editv2

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.dagger.SingleIn
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.Invoices
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.SendInvoice
import com.squareup.invoices.analytics.SendRecurringSeries
import com.squareup.invoices.edit.items.ItemSelectScreenRunner
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreen
import com.squareup.invoices.editv2.firstscreen.EditInvoice1Screen
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialog
import com.squareup.invoices.editv2.secondscreen.EditInvoice2Screen
import com.squareup.invoices.editv2.service.EditInvoiceV2ServiceHelper
import com.squareup.invoices.editv2.service.InvoicePreparer
import com.squareup.invoices.order.WorkingOrderEditor
import com.squareup.invoices.subscription.modal.asEntityFeatureAvailability
import com.squareup.invoices.workflow.edit.EditInvoiceWorkflowRunner
import com.squareup.invoices.workflow.edit.StartAttachmentInfo
import com.squareup.invoices.workflow.edit.autoreminders.reminderDefaults
import com.squareup.invoices.workflow.edit.customfield.CustomFieldProps
import com.squareup.invoices.workflow.edit.fileattachments.toFileDisplayName
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.getDefaultReminders
import com.squareup.invoices.isBeforeOrEqualToday
import com.squareup.receiving.SuccessOrFailure
import com.squareup.setupguide.SetupPaymentsDialog
import com.squareup.time.CurrentTime
import com.squareup.util.Optional
import com.squareup.util.addTo
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.bundler.Bundler

/**
 * One instance is shared by everything in an EditInvoiceScopeV2, so the disposables live as long
 * as that scope.
 */
@SingleIn(EditInvoiceScopeV2::class)
class EditInvoiceScopeRunnerV2 @Inject constructor(
  private val workingInvoiceEditor: WorkingInvoiceEditor,
  private val workingOrderEditor: WorkingOrderEditor,
  private val workingRecurrenceRuleEditor: WorkingRecurrenceRuleEditor,
  private val editInvoiceV2ServiceHelper: EditInvoiceV2ServiceHelper,
  private val invoiceUnitCache: InvoiceUnitCache,
  private val invoicePreparer: InvoicePreparer,
  private val currentTime: CurrentTime,
  private val workingRelativeServiceDateEditor: WorkingRelativeServiceDateEditor,
  private val invoicesCdpLogger: InvoicesCdpLogger,
  private val disposables: CompositeDisposable
) : Bundler, EditInvoice1Screen.Runner, EditInvoice2Screen.Runner, ItemSelectScreenRunner,
  EditInvoiceV2ConfirmationScreen.Runner, EditInvoiceOverflowDialog.Runner, SetupPaymentsDialog.Runner {

  /**
   * Both must be assigned before any handler runs. Reading them earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var editInvoiceContext: EditInvoiceContext
  private lateinit var editInvoiceWorkflowRunner: EditInvoiceWorkflowRunner

  private fun attachContracts(invoice: Invoice) {
    editInvoiceWorkflowRunner.startContractsSelection(
        selectedContractTokens = invoice.associated_contracts?.contract_tokens,
        invoiceAssociatedContractTokens = if (hasAnyPayments(editInvoiceContext)) {
          editInvoiceContext.currentDisplayDetails?.invoice?.associated_contracts
              ?.contract_tokens
        } else {
          null
        }
    )
  }

  private fun handleAttachmentRowClicked(event: InvoiceSectionViewEvent.AttachmentClicked) {
    // The cast throws if the key is not an EditInvoice1ScreenData.EventKey, before the when is
    // reached.
    when (event.key as EditInvoice1ScreenData.EventKey) {
      EditInvoice1ScreenData.EventKey.ATTACHMENT_ROW_CLICKED ->
        workingInvoiceEditor
            .workingInvoice()
            .firstOrError()
            .subscribe { workingInvoice ->
              val attachmentToken = event.attachmentToken
              // Throws inside the subscriber when the working invoice has no attachment with the
              // clicked token.
              val attachment = workingInvoice.attachment.find {
                it.token == attachmentToken
              } ?: error("Could not find attachment")

              editInvoiceWorkflowRunner.startInvoiceAttachment(
                  StartAttachmentInfo.Update(
                      attachmentToken = attachmentToken,
                      fileName = attachment.toFileDisplayName(),
                      extension = attachment.extension,
                      mime_type = attachment.mime_type)
              )
            }
            .addTo(disposables)

      else -> error("Invalid attachment clicked view event key.")
    }
  }

  private fun handleCustomFieldClicked(event: InvoiceSectionViewEvent.CustomFieldClicked) {
    // firstOrError reads the current working invoice once rather than following later edits. It
    // errors if the stream completes without a value.
    workingInvoiceEditor
        .workingInvoice()
        .firstOrError()
        .subscribe { workingInvoice ->
          editInvoiceWorkflowRunner.startCustomField(
              props = CustomFieldProps(
                  index = event.index,
                  customField = workingInvoice.custom_field_wrapper.custom_fields[event.index]
              ),
              featureAvailability = editInvoiceContext.currentDisplayDetails?.featureAvailability
                  ?.asEntityFeatureAvailability()
          )
        }.addTo(disposables)
  }

  private fun handleLineItemClicked(event: InvoiceSectionViewEvent.LineItemClicked) {
    when (event.key as EditInvoice1ScreenData.EventKey) {
      EditInvoice1ScreenData.EventKey.LINE_ITEM_CLICKED -> startEditingOrder(event.index)
      else -> error("Invalid line item clicked view event key.")
    }
  }

  /**
   * Emits the preview URL whenever the working invoice, recurrence rule or relative service date
   * changes, starting with an empty value. Failed previews emit an empty value.
   */
  fun previewUrl(): Observable<Optional<String>> = Observables.combineLatest(
      workingInvoiceEditor.workingInvoice(),
      workingRecurrenceRuleEditor.rule(),
      workingRelativeServiceDateEditor.serviceDate()
  )
      .flatMapSingle { (invoice, ruleOptional, serviceDateFromTodayOptional) ->
        val workingInvoice = invoicePreparer.prepareForSendOrSave(
            invoice = invoice,
            isSeries = ruleOptional.isPresent
        )
        // A present recurrence rule selects the series preview and also marks the invoice as a
        // series during preparation. The service date is passed only as an optional value.
        if (ruleOptional.isPresent) {
          editInvoiceV2ServiceHelper
              .previewSeries(
                  workingInvoice,
                  ruleOptional.value,
                  serviceDateFromTodayOptional.valueOrNull
              )
              .map { result ->
                if (result is SuccessOrFailure.HandleSuccess) {
                  // Only a HandleSuccess result yields a URL. Every other result becomes an empty
                  // value, so a failed preview clears the URL instead of showing a stale one.
                  Optional.of(result.response.preview_url)
                } else {
                  Optional.empty<String>()
                }
              }
        } else {
          editInvoiceV2ServiceHelper
              .previewInvoice(workingInvoice)
              .map { result ->
                if (result is SuccessOrFailure.HandleSuccess) {
                  Optional.of(result.response.preview_url)
                } else {
                  Optional.empty<String>()
                }
              }
        }
      }
      .startWith(Optional.empty())

  private fun handleSurchargeLineItemClicked(event: InvoiceSectionViewEvent.SurchargeLineItemClicked) {
    // Takes one snapshot of the working order for the service charge editor.
    workingOrderEditor
        .workingOrder()
        .firstOrError()
        .subscribe { order ->
          when (event.key as EditInvoice1ScreenData.EventKey) {
            EditInvoice1ScreenData.EventKey.SURCHARGE_CLICKED -> {
              editInvoiceWorkflowRunner.startEditServiceCharge(event.surchargeLineItem, order)
            }
            else -> error("Invalid surcharge item clicked view event key.")
          }
        }.addTo(disposables)
  }

  private fun Analytics.logSeriesScheduled() {
    workingInvoiceEditor
        .workingInvoice()
        .firstOrError()
        .subscribe { invoice ->
          if (!editInvoiceContext.isEditingNonDraftSeries) {
            logAction(RegisterActionName.INVOICES_APPLET_SEND_RECURRING_SERIES)
            val clickEvent = SendRecurringSeries(
                invoice.id_pair.server_id, invoice.id_pair.client_id
            )
            logEvent(clickEvent)
            invoicesCdpLogger.logInvoicesClickEvent(clickEvent)
          }
        }
        .addTo(disposables)
  }

  private fun Analytics.logInvoiceSentAction(
    invoice: Invoice
  ) {
    // The action is logged only for new or draft invoices, but the SendInvoice event below is
    // logged on every call.
    if (editInvoiceContext.isNew || editInvoiceContext.isDraft) {
      logAction(
          when {
            Invoices.isDeliveryMethodShare(invoice) ->
              RegisterActionName.INVOICES_APPLET_CREATE_SHARE_INVOICE
            // Share delivery is checked first, so a shared invoice with a future date is still
            // logged as a share. Any date after today counts as scheduled.
            !isBeforeOrEqualToday(invoice.scheduled_at, currentTime) ->
              RegisterActionName.INVOICES_APPLET_SCHEDULE_INVOICE
            else ->
              RegisterActionName.INVOICES_APPLET_SEND_INVOICE
          }
      )
    }
    logEvent(SendInvoice(invoice.id_pair.client_id, invoice.id_pair.server_id))
  }

  private fun defaultReminders(): Observable<List<InvoiceReminderConfig>> {
    // New invoices and series take reminders from their template. Every other context loads
    // defaults through the unit cache.
    return when (val ctx = editInvoiceContext) {
      is EditInvoiceContext.NewSingleInvoice -> Observable.just(ctx.template.getDefaultReminders())
      is EditInvoiceContext.NewRecurringSeries -> Observable.just(ctx.template.getDefaultReminders())
      else -> reminderDefaults(invoiceUnitCache)
    }
  }

  /**
   * Mortar stores saved state under this key, so it must stay stable across process restarts.
   */
  override fun getMortarBundleKey(): String = "EditInvoiceScopeRunnerV2"

  enum class SetupPaymentsDialogKey {
    SAVE_DRAFT, SEND_INVOICE
  }
}
