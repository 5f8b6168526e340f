package com.squareup.invoices.editv2

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName.INVOICES_APPLET_COPY_LINK
import com.squareup.analytics.RegisterActionName.INVOICES_APPLET_DELETE_INVOICE
import com.squareup.analytics.RegisterActionName.INVOICES_APPLET_SHARE_LINK
import com.squareup.container.Flows.goBackFrom
import com.squareup.dagger.SingleIn
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoice.edit.workflows.send.SendInvoiceProps
import com.squareup.invoices.InvoiceUrlHelper
import com.squareup.invoices.analytics.CloseInvoiceCreationSheet
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.InvoicesCopyShareLink
import com.squareup.invoices.analytics.ShareInvoice
import com.squareup.invoices.analytics.ViewPromptIDV
import com.squareup.invoices.edit.items.ItemSelectScreenRunner
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreen
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreenDataFactory
import com.squareup.invoices.editv2.firstscreen.EditInvoice1Screen
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialog
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialogData
import com.squareup.invoices.editv2.secondscreen.EditInvoice2Screen
import com.squareup.invoices.editv2.secondscreen.EditInvoice2ScreenData
import com.squareup.invoices.editv2.service.EditInvoiceV2ServiceHelper
import com.squareup.invoices.editv2.service.InvoicePreparer
import com.squareup.invoices.workflow.edit.EditInvoiceWorkflowRunner
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.payment.Transaction
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED
import com.squareup.setupguide.SetupPaymentsDialog
import com.squareup.url.InvoiceShareUrlLauncher
import com.squareup.url.UrlType.SINGLE_INVOICE
import com.squareup.util.addTo
import com.squareup.util.rx2.Observables
import flow.Flow
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.bundler.Bundler

@SingleIn(EditInvoiceScopeV2::class)
class EditInvoiceScopeRunnerV2 @Inject constructor(
  private val flow: Flow,
  private val analytics: Analytics,
  private val invoiceUrlHelper: InvoiceUrlHelper,
  private val workingInvoiceEditor: WorkingInvoiceEditor,
  private val workingRecurrenceRuleEditor: WorkingRecurrenceRuleEditor,
  private val workingRelativeServiceDateEditor: WorkingRelativeServiceDateEditor,
  private val invoicePreparer: InvoicePreparer,
  private val confirmationScreenDataFactory: EditInvoiceV2ConfirmationScreenDataFactory,
  private val editInvoiceV2ServiceHelper: EditInvoiceV2ServiceHelper,
  private val invoiceShareUrlLauncher: InvoiceShareUrlLauncher,
  private val editInvoice2ScreenDataFactory: EditInvoice2ScreenData.Factory,
  private val editInvoiceOverflowDialogDataFactory: EditInvoiceOverflowDialogData.Factory,
  private val invoicesAppletRunner: InvoicesAppletRunner,
  private val setupGuideDialogScreenDataFactory: SetupPaymentsDialog.ScreenData.Factory,
  private val transaction: Transaction,
  private val invoicesCdpLogger: InvoicesCdpLogger
) : EditInvoice1Screen.Runner,
    EditInvoice2Screen.Runner,
    ItemSelectScreenRunner,
    EditInvoiceV2ConfirmationScreen.Runner,
    Bundler,
    EditInvoiceOverflowDialog.Runner,
    SetupPaymentsDialog.Runner {
  /**
   * Passed to the setup prompt so the dialog reports which action was interrupted.
   */
  enum class SetupPaymentsDialogKey {
    SAVE_DRAFT, SEND_INVOICE
  }

  /**
   * These three must be assigned before any runner method that reads them, or Kotlin throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var editInvoiceContext: EditInvoiceContext
  private lateinit var editInvoiceScopeV2: EditInvoiceScopeV2
  private lateinit var editInvoiceWorkflowRunner: EditInvoiceWorkflowRunner
  private var inCheckout = false
  /**
   * Holds every one-shot subscription started here so they can be disposed together.
   */
  private val disposables = CompositeDisposable()
  private val busy = BehaviorRelay.createDefault(false)
  /**
   * It has no default, so subscribers see nothing until a result is pushed, then get the latest
   * one.
   */
  private val confirmationScreenData = BehaviorRelay
      .create<EditInvoiceV2ConfirmationScreen.ScreenData>()
  private val setupGuideDialogScreenData = BehaviorRelay
      .create<SetupPaymentsDialog.ScreenData>()

  private fun deleteDraft() {
    analytics.logAction(INVOICES_APPLET_DELETE_INVOICE)
    // Snapshots the current invoice IDs and whether a recurrence rule exists, and uses only that
    // first pair, so later edits don't start a second delete.
    Observables.combineLatest(
        workingInvoiceEditor.workingInvoice()
            .map { it.id_pair },
        workingRecurrenceRuleEditor.rule()
    )
        .firstOrError()
        .flatMap { (idPair, recurrenceRule) ->
          editInvoiceV2ServiceHelper.deleteDraft(
              recurrenceRule.isPresent,
              idPair
          )
              .doOnSubscribe { busy.accept(true) }
              .doAfterTerminate { busy.accept(false) }
        }
        .subscribe { response ->
          confirmationScreenData.accept(
              confirmationScreenDataFactory.fromDeleteDraftResponse(response)
          )
          // The data is pushed before the screen is shown, so the relay already holds it when the
          // confirmation screen subscribes.
          flow.set(
              EditInvoiceV2ConfirmationScreen(editInvoiceScopeV2)
          )
        }
        .addTo(disposables)
  }

  override fun onSendInvoiceClicked() {
    // When onboarding setup is still needed, the send is not started; the setup prompt is shown
    // instead.
    if (shouldCompleteOnboardingSetUp()) {
      val setupGuideDialogScreenData =
        setupGuideDialogScreenDataFactory.forSetupPaymentsPromptWhenSendingInvoice(
            SetupPaymentsDialogKey.SEND_INVOICE
        )
      // Pushed before showing the dialog so it reads its data from the relay on subscribe.
      this.setupGuideDialogScreenData.accept(setupGuideDialogScreenData)
      flow.set(SetupPaymentsDialog(editInvoiceScopeV2))
      analytics.logEvent(ViewPromptIDV)
      invoicesCdpLogger.logInvoicesViewEvent(ViewPromptIDV)
    } else {
      sendInvoice()
    }
  }

  fun sendInvoice() {
    // Waits until all three editors have emitted, then sends only that first combination.
    Observables.combineLatest(
        workingInvoiceEditor.workingInvoice(),
        workingRecurrenceRuleEditor.rule(),
        workingRelativeServiceDateEditor.serviceDate()
    )
        .firstOrError()
        .subscribe { (invoice, recurrenceRule, relativeServiceDate) ->
          val invoiceForSend = invoicePreparer.prepareForSendOrSave(
            invoice,
            recurrenceRule.isPresent
          )
          // The recurrence rule and relative service date are passed as null when absent.
          editInvoiceWorkflowRunner.startSendInvoice(
              SendInvoiceProps(
                  invoiceForSend,
                  editInvoiceContext,
                  recurrenceRule.valueOrNull,
                  relativeServiceDate.valueOrNull
              )
          )
        }
        .addTo(disposables)
  }

  override fun confirmCloseScreen() {
    workingInvoiceEditor.workingInvoice()
        .firstOrError()
        .subscribe { invoice ->
          if (!invoice.isInitialInvoice()) {
            editInvoiceWorkflowRunner.startExitConfirmation()
          } else {
            closeScreen()
          }
        }
        .addTo(disposables)
  }

  private fun closeScreen() {
    // A payment started in checkout is dropped before leaving, so it doesn't outlive the editor.
    if (inCheckout) {
      transaction.dropPayment(
          CANCEL_BILL_HUMAN_INITIATED,
          "EditInvoiceScopeRunnerV2#closeScreen"
      )
    }
    // The flag is true when an existing invoice was being edited rather than a new one created.
    val closeEvent = CloseInvoiceCreationSheet(!editInvoiceContext.isNew)
    analytics.logEvent(closeEvent)
    invoicesCdpLogger.logInvoicesClickEvent(closeEvent)

    flow.goBack()
  }

  override fun confirmationScreenData(): Observable<EditInvoiceV2ConfirmationScreen.ScreenData> =
      confirmationScreenData

  override fun goBackFromConfirmationScreen(success: Boolean) {
    // A failed result returns to the previous screen; only success exits through the applet
    // runner.
    if (!success) {
      flow.goBack()
      return
    }

    invoicesAppletRunner.exitInvoiceConfirmation()
  }

  override fun editInvoice2ScreenData(): Observable<EditInvoice2ScreenData> {
    // Re-emits whenever the invoice, the rule, the preview URL or busy changes, so the screen
    // follows each of them.
    return Observables.combineLatest(
        workingInvoiceEditor.workingInvoice(),
        workingRecurrenceRuleEditor.rule(),
        previewUrl(),
        busy
    )
        .map { (invoice, recurrenceRule, optionalUrl, inProgress) ->
          editInvoice2ScreenDataFactory.create(
              invoice,
              recurrenceRule.isPresent,
              editInvoiceContext,
              inProgress,
              optionalUrl.valueOrNull
          )
        }
  }

  override fun goBackFrom2Screen() {
    goBackToEditInvoice1Screen()
  }

  override fun copyLink() {
    workingInvoiceEditor.workingInvoice()
        .firstOrError()
        .subscribe { invoice ->
          invoiceUrlHelper.copyUrlToClipboard(invoice.id_pair.server_id, SINGLE_INVOICE)
          analytics.logAction(INVOICES_APPLET_COPY_LINK)
          val copyLinkEvent =
            InvoicesCopyShareLink(invoice.id_pair.server_id, invoice.id_pair.client_id)
          analytics.logEvent(copyLinkEvent)
          invoicesCdpLogger.logInvoicesClickEvent(copyLinkEvent)
        }
        .addTo(disposables)
  }

  override fun moreOptionsPressed() {
    workingInvoiceEditor.workingInvoice()
        .firstOrError()
        .subscribe { invoice ->
          analytics.logAction(INVOICES_APPLET_SHARE_LINK)
          val shareEvent = ShareInvoice(invoice.id_pair.server_id)
          analytics.logEvent(shareEvent)
          invoicesCdpLogger.logInvoicesClickEvent(shareEvent)
          // The payer's email is passed along with the ID pair and link type.
          invoiceShareUrlLauncher.shareUrl(
              invoice.id_pair,
              invoice.payer.buyer_email,
              SINGLE_INVOICE
          )
        }
        .addTo(disposables)
  }

  fun goBackToEditInvoice1Screen() {
    flow.set(EditInvoice1Screen(editInvoiceScopeV2))
  }

  private fun goBackToEditInvoice2Screen(updatePreview: Boolean) {
    flow.set(
        EditInvoice2Screen(editInvoiceScopeV2)
    )
  }

  override fun goBackFromOverflowDialog() {
    goBackFrom(flow, EditInvoiceOverflowDialog::class.java)
  }

  override fun overflowDialogScreenData(): Observable<EditInvoiceOverflowDialogData> {
    return editInvoiceOverflowDialogDataFactory.create(editInvoiceContext)
  }
}
