/*
 * Holds the applet's shared screen state in Rx relays that the list, detail, dialog and timeline
 * screens observe, and moves between those screens through Flow. Opening an invoice goes through
 * fetchInvoice. It loads either a single invoice or a series, then the contract metadata of its
 * linked contracts, and puts both into one relay, so each detail screen sees them as a matching
 * pair. Detail taps come in through onEvent and are routed to one action each. Most server calls
 * go through whileBusy, which toggles a shared busy flag and usually ends on the confirmation
 * screen. Mortar drives the lifecycle: onEnterScope subscribes, onLoad and onSave keep the search
 * across process death, and onExitScope disposes every subscription.
 */
package com.squareup.invoices.ui

import android.os.Bundle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.container.goBackFrom
import com.squareup.container.goBackPastWorkflow
import com.squareup.contracts.service.ContractsServiceHelper
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.dagger.SingleIn
import com.squareup.estimates.EstimatesGateway
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentHelper
import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.features.invoices.widgets.bottomsheet.CreateNewScreenData
import com.squareup.features.invoices.widgets.bottomsheet.CreationBottomSheetDialog
import com.squareup.http.SquareDownloadManager
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.ClientInvoiceServiceHelper
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.InvoiceFileAttachmentResultHandler
import com.squareup.invoices.InvoiceFileAttachmentWorkflowRunner
import com.squareup.invoices.InvoiceTimelineScreen
import com.squareup.invoices.analytics.DeleteRecurringInvoiceSeries
import com.squareup.invoices.analytics.DownloadInvoice
import com.squareup.invoices.analytics.EndRecurringInvoiceSeries
import com.squareup.invoices.analytics.InvoiceViewLinkedContractEvent
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.InvoicesDuplicate
import com.squareup.invoices.analytics.InvoicesExpandTimeline
import com.squareup.invoices.analytics.InvoicesViewLinkedContract
import com.squareup.invoices.analytics.ShareInvoice
import com.squareup.invoices.applet.impl.R
import com.squareup.invoices.detail.DownloadRequestConfigurer
import com.squareup.invoices.detail.InvoiceLoadingStrategy
import com.squareup.invoices.edit.EditInvoiceGateway
import com.squareup.invoices.ui.InvoiceBillHistoryLoadedState.Failed
import com.squareup.invoices.ui.InvoiceBillHistoryLoadedState.Loaded
import com.squareup.invoices.ui.InvoiceDetailScreen.Event
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountResult
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountResultHandler
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountWorkflowRunner
import com.squareup.invoices.ui.payinvoice.InvoicePaymentStarter
import com.squareup.invoices.ui.sendreminder.SendInvoiceReminderWorkflowRunner
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.StartAttachmentInfo
import com.squareup.invoices.workflow.edit.fileattachments.toFileDisplayName
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.invoicesappletapi.InvoicesApplet
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.payment.Transaction
import com.squareup.payment.TransactionDiscountAdapter
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import com.squareup.protos.client.invoice.GetInvoiceResponse
import com.squareup.protos.client.invoice.GetRecurringSeriesResponse
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.InvoiceTimeline
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.Money
import com.squareup.protos.contracts.v2.common.api.BulkGetContractMetadataResponse
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.url.InvoiceShareUrlLauncher
import com.squareup.url.UrlType
import com.squareup.util.BrowserLauncher
import com.squareup.util.Optional
import com.squareup.util.mapIfPresent
import com.squareup.util.Res
import com.squareup.widgets.warning.WarningStrings
import flow.Flow
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import javax.inject.Inject
import mortar.MortarScope
import mortar.bundler.Bundler

/**
 * Backs the invoices applet's legacy screens: the history list and its filters, the invoice
 * detail, and the dialogs and cards opened from the detail (bottom dialog, cancel, confirmation,
 * timeline). It holds the list's filter and search, and the invoice shown in the detail with its
 * contracts.
 */
@SingleIn(InvoicesAppletScope::class)
class InvoicesAppletScopeRunner @Inject internal constructor(
  private val invoicesApplet: InvoicesApplet,
  private val loader: InvoiceLoader,
  private val analytics: Analytics,
  private val flow: Flow,
  private val invoiceService: ClientInvoiceServiceHelper,
  private val cache: InvoiceUnitCache,
  private val features: Features,
  private val invoicesAppletRunner: InvoicesAppletRunner,
  private val rolodex: RolodexServiceHelper,
  private val transaction: Transaction,
  private val transactionDiscountAdapter: TransactionDiscountAdapter,
  private val failureMessageFactory: FailureMessageFactory,
  private val moneyFormatter: Formatter<Money>,
  private val invoiceBillLoader: InvoiceBillLoader,
  private val invoiceIssueRefundStarter: InvoiceIssueRefundStarter,
  private val browserLauncher: BrowserLauncher,
  private val invoiceShareUrlLauncher: InvoiceShareUrlLauncher,
  private val res: Res,
  private val invoiceDetailTimelineDataFactory: InvoiceDetailTimelineDataFactory,
  private val estimatesGateway: EstimatesGateway,
  private val defaultInvoicesStateFilter: DefaultInvoicesStateFilter,
  private val confirmationScreenDataFactory: InvoicesAppletConfirmationScreen.ScreenData.Factory,
  private val editInvoiceGateway: EditInvoiceGateway,
  private val downloadManager: SquareDownloadManager,
  private val invoicePaymentStarter: InvoicePaymentStarter,
  private val attachmentHelper: AttachmentHelper,
  private val invoiceToDeepLink: InvoiceToDeepLink,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val contractsServiceHelper: ContractsServiceHelper,
  private val invoicesCdpLogger: InvoicesCdpLogger
) : Bundler,
  EventHandler,
  InvoiceActionBottomDialog.Runner,
  CancelInvoiceScreen.Runner,
  InvoicesAppletConfirmationScreen.Runner,
  InvoiceTimelineScreen.Runner,
  InvoicePaymentAmountResultHandler,
  InvoiceFileAttachmentResultHandler {

  /** The list's search text, already trimmed by the view. */
  val searchTerm: BehaviorRelay<String> = BehaviorRelay.createDefault("")
  // Whether the list is in search mode. It starts false, so the value is never null when onSave
  // reads it.
  private val isSearching = BehaviorRelay.createDefault(false)
  // This relay has no initial value: it stays empty until the default state filter arrives or a
  // filter is set. Until then getCurrentListFilter throws, so callers check hasListFilter first.
  private val listFilter = BehaviorRelay.create<GenericListFilter>()

  /** The invoice the detail shows with its contracts, or none while one is loading. */
  private val loaded =
    BehaviorRelay.createDefault(Optional.empty<Pair<DisplayDetails, List<ContractMetadata>>>())
  // Emits only while an invoice is loaded; the empty values that fetchInvoice puts in between
  // loads are skipped.
  private val displayDetails: Observable<DisplayDetails> = loaded.mapIfPresent().map { it.first }
  // True from the moment a fetch is subscribed (during the delay too) until it ends or is
  // disposed.
  private val fetchingInvoice = BehaviorRelay.createDefault(false)
  // The message of the last failed fetch. Each new fetch clears it first, and so does
  // clearInvoiceError.
  private val errorGettingInvoice =
    BehaviorRelay.createDefault(Optional.empty<FailureMessage>())
  // One flag shared by every whileBusy request. It drives both the list's busy state and the
  // loading overlay over the detail and the timeline.
  private val busy = BehaviorRelay.createDefault(false)
  // Kept apart from busy so that only the cancel screen shows progress while a cancel runs.
  private val cancelBusy = BehaviorRelay.createDefault(false)
  // Written by the detail through setInvoiceActionBottomDialogScreenData and read by the bottom
  // dialog, so the dialog shows whatever buttons the detail last gave it.
  private val bottomDialogButtons = BehaviorRelay.createDefault(emptyList<SectionElement>())
  // There is no default value; showConfirmation fills it before it pushes the screen, so the
  // screen gets data as soon as it subscribes.
  private val confirmationScreenData =
    BehaviorRelay.create<InvoicesAppletConfirmationScreen.ScreenData>()

  private val cancelScreenDataFactory = CancelInvoiceScreenDataFactory(res)
  // Holds only the current invoice fetch. Setting a new one disposes the old one, so a slow
  // earlier response can't replace a newer invoice.
  private val fetch = SerialDisposable()
  // Every subscription other than the fetch. Clearing it disposes them but keeps it usable if the
  // scope is entered again.
  private val disposables = CompositeDisposable()

  // The class name is used as the bundle key, so this runner's saved state doesn't mix with that
  // of other bundlers in the scope.
  override fun getMortarBundleKey(): String = InvoicesAppletScopeRunner::class.java.name

  // Selects this applet and registers the loader with the scope, so the loader follows this
  // scope's lifecycle.
  override fun onEnterScope(scope: MortarScope) {
    invoicesApplet.select()
    scope.register(loader)

    // The default filter applies until the merchant picks one.
    disposables.add(
      defaultInvoicesStateFilter.stateFilter().subscribe { filter ->
        if (!listFilter.hasValue()) listFilter.accept(filter)
      }
    )
    // A deep link (or a return from the read-only detail or a canceled payment) opens the invoice.
    disposables.add(
      invoiceToDeepLink.deepLinkInfo().subscribe { info ->
        fetchInvoice(info.invoiceToken, false, info.strategy == InvoiceLoadingStrategy.DELAY)
      }
    )
    // Leaving a confirmation through the applet runner shows the list again, refreshed.
    disposables.add(invoicesAppletRunner.onExitInvoiceConfirmation().subscribe { loader.refresh() })
  }

  // The bundle is null on a fresh start, and then nothing is restored. A saved search term is
  // restored only when one was stored.
  override fun onLoad(savedInstanceState: Bundle?) {
    val saved = savedInstanceState ?: return
    saved.getString(SEARCH_TERM_KEY)?.let { searchTerm.accept(it) }
    isSearching.accept(saved.getBoolean(IS_SEARCHING_KEY, false))
  }

  // Both values have defaults, so the non-null assertion can't fail here.
  override fun onSave(outState: Bundle) {
    outState.putString(SEARCH_TERM_KEY, searchTerm.value)
    outState.putBoolean(IS_SEARCHING_KEY, isSearching.value!!)
  }

  // Disposes any fetch still running before the other subscriptions, so no late result reaches the
  // relays after the scope is gone.
  override fun onExitScope() {
    fetch.set(null)
    disposables.clear()
  }

  // ---- History list

  fun currentListFilter(): Observable<GenericListFilter> = listFilter

  // False until the default filter has come in or the merchant has picked one.
  fun hasListFilter(): Boolean = listFilter.hasValue()

  // Throws when no filter is set yet; see hasListFilter.
  fun getCurrentListFilter(): GenericListFilter = listFilter.value!!

  fun setCurrentListFilter(filter: GenericListFilter) {
    listFilter.accept(filter)
  }

  /** Sets [filter]; on a tablet the filter list may sit beside a detail, so the list is shown. */
  fun setCurrentStateAndGoToHistoryIfNecessary(filter: GenericListFilter) {
    // The search is cleared before the filter changes, so the new filter shows its whole list
    // rather than earlier search results.
    searchTerm.accept("")
    setCurrentListFilter(filter)
    // Flow is set only when another screen is on top. If the list is already showing, it picks up
    // the new filter from the relay.
    if (flow.history.top<Any>() !is InvoiceHistoryScreen) {
      flow.set(InvoiceHistoryScreen.INSTANCE)
    }
  }

  // The non-null assertion holds because the relay starts with an empty string.
  fun getTrimmedSearchTermString(): String = searchTerm.value!!.trim()

  fun getIsSearchingObservable(): Observable<Boolean> = isSearching

  fun setIsSearching(searching: Boolean) {
    // Leaving search clears the term before the flag turns false, so observers of the flag already
    // see an empty term.
    if (!searching) searchTerm.accept("")
    isSearching.accept(searching)
  }

  fun invoiceListBusy(): Observable<Boolean> = busy

  fun createNewInvoice() {
    // false starts a single invoice rather than a recurring series.
    editInvoiceGateway.goToNewInvoiceFromApplet(false)
  }

  fun displayCreateNewInvoiceBottomSheet() {
    flow.set(
      CreationBottomSheetDialog(
        CreateNewScreenData(
          invoiceOnly = true,
          onCreateSingleInvoice = { createFromBottomSheet(false) },
          onCreateRecurringInvoice = { createFromBottomSheet(true) },
          onCreateEstimate = null,
          // The container pops the sheet's key when the sheet closes itself (DialogReference).
          onDismissDialog = null
        )
      )
    )
  }

  /** The sheet's key goes before the editor comes, so back from the editor returns to the list. */
  private fun createFromBottomSheet(isRecurring: Boolean) {
    flow.goBackFrom(CreationBottomSheetDialog::class.java)
    editInvoiceGateway.goToNewInvoiceFromApplet(isRecurring)
  }

  fun showInvoiceDetail(invoiceId: String, isRecurring: Boolean) {
    // The fetch is subscribed before the detail is pushed, so the detail first sees no invoice and
    // fetchingInvoice already true.
    fetchInvoice(invoiceId, isRecurring, false)
    flow.set(InvoiceDetailScreen)
  }

  // ---- Detail

  /** Sets (or, with null, clears) the invoice the detail shows. */
  fun setDisplayDetailsInput(details: DisplayDetails?) {
    // Cancels any fetch in flight so that its answer can't overwrite the details given here.
    fetch.set(null)
    fetchingInvoice.accept(false)
    if (details != null) {
      // The given details keep the contracts already loaded, or an empty list when nothing was
      // loaded.
      showDetails(details, loaded.value!!.valueOrNull?.second.orEmpty())
    } else {
      loaded.accept(Optional.empty())
    }
  }

  fun clearInvoiceError() {
    errorGettingInvoice.accept(Optional.empty())
  }

  fun isFetchingInvoice(): Observable<Boolean> = fetchingInvoice

  fun getErrorGettingInvoice(): Observable<Optional<FailureMessage>> = errorGettingInvoice

  fun loadingOverInvoiceDetail(): Observable<Boolean> = busy

  fun currentDisplayDetails(): Observable<DisplayDetails> = displayDetails

  // Unlike currentInvoiceDetails, this has no null path: it reads the loaded pair's first element
  // directly, for a single invoice or a series alike.
  fun getCurrentDisplayDetails(): DisplayDetails = loaded.value!!.value.first

  /** Emits with [currentDisplayDetails], one list for each details emitted. */
  fun attachedContracts(): Observable<List<ContractMetadata>> =
    loaded.mapIfPresent().map { it.second }

  fun setInvoiceActionBottomDialogScreenData(buttons: List<SectionElement>) {
    bottomDialogButtons.accept(buttons)
  }

  fun editCurrentInvoice() {
    editInvoiceGateway.goToEditInvoiceInApplet(
      EditInvoiceContext.Factory.editExistingInvoiceContext(getCurrentDisplayDetails()), null
    )
  }

  fun duplicateInvoice() {
    // The event carries the invoice's server and client ids and is logged both to analytics and to
    // the CDP logger, like the other click events here.
    val invoice = getCurrentDisplayDetails().invoice
    val event = InvoicesDuplicate(invoice.id_pair.server_id, invoice.id_pair.client_id)
    analytics.logEvent(event)
    invoicesCdpLogger.logInvoicesClickEvent(event)
    // A clone is made on the server, and the editor opens on the clone's invoice in a duplicate
    // context, not on the current invoice.
    whileBusy(invoiceService.clone(invoice)) { result ->
      when (result) {
        is HandleSuccess -> editInvoiceGateway.goToEditInvoiceInApplet(
          EditInvoiceContext.Factory.duplicateSingleInvoiceContext(result.response.invoice), null
        )
        is ShowFailure -> {
          // The title uses the shared "failed" string and the body comes from the response status.
          val message = failureMessageFactory.get(result, com.squareup.common.strings.R.string.failed) {
            FailureMessage.Parts(it.status)
          }
          flow.set(
            WarningDialogScreen(
              WarningStrings(message.title, message.body), false, "Invoice Duplication Error"
            )
          )
        }
      }
    }
  }

  fun addPayment() {
    // Series have no payment flow: for a series, or when nothing is loaded, this does nothing.
    val details = currentInvoiceDetails() ?: return
    flow.set(InvoicePaymentAmountWorkflowRunner.BootstrapScreen(details))
  }

  fun displaySendReminderConfirmation() {
    flow.set(SendInvoiceReminderWorkflowRunner.BootstrapScreen(getCurrentDisplayDetails().invoice))
  }

  // The attachment opens read only, described by its token, display name, extension, upload time
  // and MIME type.
  fun onAttachmentClicked(fileAttachment: FileAttachmentMetadata) {
    flow.set(
      InvoiceFileAttachmentWorkflowRunner.BootstrapScreen(
        StartAttachmentInfo.ReadOnly(
          attachmentToken = fileAttachment.token,
          fileName = fileAttachment.toFileDisplayName(),
          extension = fileAttachment.extension,
          uploadedAt = attachmentHelper.uploadedAtAsStringOrEmpty(fileAttachment),
          mimeType = fileAttachment.mime_type
        )
      )
    )
  }

  fun onContractClicked(contract: ContractMetadata) {
    // Two different events are logged for one tap; only the second also goes to the CDP logger.
    val idPair = getCurrentDisplayDetails().invoice.id_pair
    analytics.logEvent(
      InvoiceViewLinkedContractEvent(idPair.server_id, idPair.client_id, contract.contract_token)
    )
    val event = InvoicesViewLinkedContract(idPair.server_id, idPair.client_id, contract.contract_token)
    analytics.logEvent(event)
    invoicesCdpLogger.logInvoicesClickEvent(event)
    // The preview gets only the contract that was tapped, in a one-item list.
    flow.set(InvoiceContractsPreviewWorkflowRunner.BootstrapScreen(listOf(contract)))
  }

  /** Opens the payer's customer profile, once the contact has loaded. */
  fun goToCustomerFromDetail() {
    // Without a payer or a contact token this returns without doing anything; a failed contact
    // lookup only clears the busy flag.
    val contactToken = getCurrentDisplayDetails().invoice.payer?.contact_token ?: return
    whileBusy(rolodex.getContact(contactToken)) { result ->
      if (result is HandleSuccess) {
        flow.set(
          CrmScope.forInvoiceCustomerInDetail(
            InvoicesAppletScope.INSTANCE, result.response.contact, transaction,
            transactionDiscountAdapter
          )
        )
      }
    }
  }

  // Simple events whose key isn't a detail Event are dropped. Timeline calls to action are handled
  // only when their key is TIMELINE_CTA.
  override fun onEvent(event: InvoiceSectionViewEvent) {
    when (event) {
      is InvoiceSectionViewEvent.Simple -> (event.key as? Event)?.let(::onDetailEvent)
      is InvoiceSectionViewEvent.AttachmentClicked -> {
        // The attachment is looked up by token among the current invoice's attachments; if none
        // matches, error() throws IllegalStateException.
        val metadata = getCurrentDisplayDetails().invoice.attachment
          .firstOrNull { it.token == event.attachmentToken }
          ?: error("Could not find attachment")
        onAttachmentClicked(metadata)
      }
      is InvoiceSectionViewEvent.TimelineCtaClicked ->
        if (event.key == Event.TIMELINE_CTA) onTimelineCta(event.callToAction)
      else -> Unit
    }
  }

  // Each detail Event maps to one action. TIMELINE_CTA does nothing here because that tap comes as
  // TimelineCtaClicked, along with its call to action.
  private fun onDetailEvent(event: Event) {
    when (event) {
      Event.ISSUE_REFUND -> onIssueRefund()
      Event.SHARE -> share()
      Event.SEND_REMINDER -> displaySendReminderConfirmation()
      Event.DUPLICATE -> duplicateInvoice()
      Event.VIEW_TRANSACTION -> viewTransaction()
      Event.CANCEL -> flow.set(CancelInvoiceScreen(InvoicesAppletScope.INSTANCE))
      Event.MORE -> flow.set(InvoiceActionBottomDialog(InvoicesAppletScope.INSTANCE))
      Event.VIEW_IN_SERIES -> viewInSeries()
      Event.END_SERIES -> endSeries()
      Event.TIMELINE_VIEW_ALL_ACTIVITY -> {
        analytics.logEvent(InvoicesExpandTimeline)
        invoicesCdpLogger.logInvoicesClickEvent(InvoicesExpandTimeline)
        flow.set(InvoiceTimelineScreen(InvoicesAppletScope.INSTANCE))
      }
      Event.DOWNLOAD_INVOICE -> download()
      Event.DELETE_DRAFT -> deleteDraft()
      Event.ARCHIVE -> archive(true)
      Event.UNARCHIVE -> archive(false)
      Event.TIMELINE_CTA -> Unit
    }
  }

  private fun onTimelineCta(callToAction: InvoiceTimeline.CallToAction) {
    // Targets other than URL, SEND_REMINDER, EDIT_INVOICE and LINK are ignored.
    when (callToAction.target) {
      InvoiceTimeline.CallToActionTarget.URL -> browserLauncher.launchBrowser(callToAction.target_url)
      InvoiceTimeline.CallToActionTarget.SEND_REMINDER -> displaySendReminderConfirmation()
      InvoiceTimeline.CallToActionTarget.EDIT_INVOICE -> editCurrentInvoice()
      InvoiceTimeline.CallToActionTarget.LINK -> {
        val link = callToAction.call_to_action_link
        // A link of type INVOICE throws IllegalStateException here; any other link's value opens
        // an estimate's detail.
        check(link.link_type != InvoiceTimeline.CallToActionLink.CallToActionLinkType.INVOICE) {
          "Cannot have link type of INVOICE in invoice timeline."
        }
        estimatesGateway.goToEstimateDetail(link.link_value)
      }
      else -> Unit
    }
  }

  /** A canceled invoice is refunded at once; any other is canceled first, then refunded. */
  private fun onIssueRefund() {
    // A series can't be refunded here, so it returns, as it does when nothing is loaded.
    val details = currentInvoiceDetails() ?: return
    if (details.display_state == InvoiceDisplayDetails.DisplayState.CANCELLED) {
      issueRefund(details)
    } else {
      flow.set(CancelInvoiceScreen(InvoicesAppletScope.INSTANCE))
    }
  }

  private fun issueRefund(details: InvoiceDisplayDetails) {
    // The bill is loaded by the server id of the invoice's bill. Loaded opens the refund screen,
    // Failed shows its title and description in a warning, and Empty is ignored.
    whileBusy(invoiceBillLoader.loadFromToken(details.bill_id_pair.server_id)) { state ->
      when (state) {
        is Loaded -> invoiceIssueRefundStarter.showIssueRefundScreen()
        is Failed -> flow.set(
          WarningDialogScreen(
            WarningStrings(state.failureTitle, state.failureDescription), false, "Bill Loaded error"
          )
        )
        else -> Unit
      }
    }
  }

  private fun share() {
    val invoice = getCurrentDisplayDetails().invoice
    val event = ShareInvoice(invoice.id_pair.server_id)
    analytics.logEvent(event)
    invoicesCdpLogger.logInvoicesClickEvent(event)
    // The link goes to the payer's email as a single-invoice URL.
    invoiceShareUrlLauncher.shareUrl(invoice.id_pair, invoice.payer.buyer_email, UrlType.SINGLE_INVOICE)
  }

  private fun viewTransaction() {
    // Only a single invoice has a bill, so for a series this returns.
    val details = currentInvoiceDetails() ?: return
    val formattedTotal = moneyFormatter.format(details.invoice.cart.amounts.total_money)
    // The loader's earlier bill is cleared before the bill screen opens for this invoice's bill id
    // with the formatted total.
    invoiceBillLoader.clear()
    flow.set(BillHistoryDetailScreen(details.bill_id_pair.server_id, formattedTotal.toString()))
  }

  private fun viewInSeries() {
    val invoice = getCurrentDisplayDetails().invoice
    // Filters the list down to the parent series, named by its server id and merchant number. This
    // goes through the same path as a filter pick, so search is cleared and the list is shown.
    setCurrentStateAndGoToHistoryIfNecessary(
      ParentRecurringSeriesListFilter(invoice.id_pair.server_id, invoice.merchant_invoice_number)
    )
  }

  private fun endSeries() {
    val details = getCurrentDisplayDetails()
    val event = EndRecurringInvoiceSeries(details.invoice.id_pair.server_id, details.invoice.id_pair.client_id)
    analytics.logEvent(event)
    invoicesCdpLogger.logInvoicesClickEvent(event)
    // The request sends the details' id along with the invoice's version. The confirmation screen
    // follows on success and on failure alike.
    whileBusy(invoiceService.endSeries(details.id, details.invoice.version)) { result ->
      showConfirmation(
        when (result) {
          is HandleSuccess -> confirmationScreenDataFactory.createEndSeriesSuccess()
          is ShowFailure -> confirmationScreenDataFactory.createEndSeriesFailure(result)
        }
      )
    }
  }

  private fun download() {
    val details = getCurrentDisplayDetails()
    val event = DownloadInvoice(details.invoice.id_pair.server_id)
    analytics.logEvent(event)
    invoicesCdpLogger.logInvoicesClickEvent(event)
    // The download path is built from a string resource with the invoice token put in.
    val path = res.phrase(R.string.download_invoice_pdf_path)
      .put("invoice_token", details.id)
      .format()
      .toString()
    downloadManager.enqueue(path, DownloadRequestConfigurer(details))
  }

  private fun deleteDraft() {
    val details = getCurrentDisplayDetails()
    // A recurring draft is deleted as a whole series. Only that branch logs an analytics event.
    if (details.isRecurring) {
      analytics.logEvent(DeleteRecurringInvoiceSeries)
      invoicesCdpLogger.logInvoicesClickEvent(DeleteRecurringInvoiceSeries)
      whileBusy(invoiceService.deleteDraftSeries(details.invoice.id_pair)) { result ->
        showConfirmation(
          when (result) {
            is HandleSuccess -> confirmationScreenDataFactory.createDeleteDraftSeriesSuccess()
            is ShowFailure -> confirmationScreenDataFactory.createDeleteDraftSeriesFailure(result)
          }
        )
      }
    } else {
      whileBusy(invoiceService.deleteDraft(details.invoice.id_pair)) { result ->
        showConfirmation(
          when (result) {
            is HandleSuccess -> confirmationScreenDataFactory.createDeleteDraftSuccess()
            is ShowFailure -> confirmationScreenDataFactory.createDeleteDraftFailure(result)
          }
        )
      }
    }
  }

  // true archives and false unarchives; each ends on its own confirmation.
  private fun archive(archive: Boolean) {
    val invoice = getCurrentDisplayDetails().invoice
    if (archive) {
      whileBusy(invoiceService.archiveInvoice(invoice)) { result ->
        showConfirmation(
          when (result) {
            is HandleSuccess -> confirmationScreenDataFactory.createArchiveInvoiceSuccess()
            is ShowFailure -> confirmationScreenDataFactory.createArchiveInvoiceFailure(result)
          }
        )
      }
    } else {
      whileBusy(invoiceService.unarchiveInvoice(invoice)) { result ->
        showConfirmation(
          when (result) {
            is HandleSuccess -> confirmationScreenDataFactory.createUnarchiveInvoiceSuccess()
            is ShowFailure -> confirmationScreenDataFactory.createUnarchiveInvoiceFailure(result)
          }
        )
      }
    }
  }

  // ---- Bottom dialog

  override fun invoiceActionBottomDialogScreenData(): Observable<InvoiceActionBottomDialog.ScreenData> =
    bottomDialogButtons.map { InvoiceActionBottomDialog.ScreenData(it) }

  override fun goBackFromInvoiceBottomDialog() {
    flow.goBackFrom(InvoiceActionBottomDialog::class.java)
  }

  // ---- Cancel

  override fun goBackFromCancelScreen() {
    flow.goBackFrom(CancelInvoiceScreen::class.java)
  }

  /** The refund follows the cancel only when the invoice is not canceled yet and has payments. */
  override fun cancelInvoiceScreenData(): Observable<CancelInvoiceScreen.Data> =
    Observable.combineLatest(
      displayDetails.filter { it is DisplayDetails.Invoice }
        .map { (it as DisplayDetails.Invoice).details },
      cancelBusy
    ) { details, isBusy ->
      cancelScreenDataFactory.create(details, details.payments.isNotEmpty(), isBusy)
    }

  // This runs outside whileBusy: it has its own busy flag for the cancel screen and shows its
  // result itself.
  override fun cancelInvoice(notifyRecipients: Boolean, issueRefund: Boolean) {
    val details = currentInvoiceDetails() ?: return
    disposables.add(
      invoiceService.cancel(details.invoice.id_pair, notifyRecipients)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { cancelBusy.accept(true) }
        .doFinally { cancelBusy.accept(false) }
        .subscribe { result ->
          when (result) {
            is HandleSuccess -> {
              // When the response has no invoice, the details from before the cancel are used.
              val canceled = result.response.invoice ?: details
              // The detail shows the canceled invoice with the contracts it already had, and the
              // list reloads behind it.
              showDetails(DisplayDetails.Invoice(canceled), loaded.value!!.valueOrNull?.second.orEmpty())
              loader.refresh()
              // With a refund, the cancel screen closes before the bill loads, so a warning or the
              // refund screen opens over the detail instead of over the cancel screen.
              if (issueRefund) {
                flow.goBackFrom(CancelInvoiceScreen::class.java)
                issueRefund(canceled)
              } else {
                showConfirmation(confirmationScreenDataFactory.createCancelSuccess())
              }
            }
            is ShowFailure -> showConfirmation(confirmationScreenDataFactory.createCancelFailure(result))
          }
        }
    )
  }

  // ---- Confirmation

  override fun confirmationScreenData(): Observable<InvoicesAppletConfirmationScreen.ScreenData> =
    confirmationScreenData

  /** After a success the list is refreshed and shown; after a failure the detail is back. */
  override fun goBackFromConfirmationScreen(success: Boolean) {
    if (success) {
      loader.refresh()
      flow.set(InvoiceHistoryScreen.INSTANCE)
    } else {
      flow.goBackFrom(InvoicesAppletConfirmationScreen::class.java)
    }
  }

  // ---- Timeline

  override fun timelineScreenData(): Observable<InvoiceTimelineScreen.ScreenData> =
    Observable.combineLatest(
      displayDetails.filter { it is DisplayDetails.Invoice }
        .map { (it as DisplayDetails.Invoice).details },
      busy
    ) { details, isBusy ->
      InvoiceTimelineScreen.ScreenData(
        res.getString(R.string.invoice_timeline_title),
        invoiceDetailTimelineDataFactory.create(details, false),
        isBusy
      )
    }

  override fun goBackFromTimelineScreen() {
    flow.goBackFrom(InvoiceTimelineScreen::class.java)
  }

  // ---- Results of the workflows started from the detail

  /** A saved amount is taken as a payment, with the payer's contact when it loads. */
  override fun handleResult(result: InvoicePaymentAmountResult) {
    // The workflow's screens are popped before anything else, whatever the result; only a saved
    // amount goes on to a payment.
    flow.goBackPastWorkflow(InvoicePaymentAmountWorkflowRunner::class.java.name)
    if (result !is InvoicePaymentAmountResult.Saved) return
    // Payments are taken only on a single invoice, so this returns for a series or when nothing is
    // loaded.
    val details = currentInvoiceDetails() ?: return
    // Without a payer contact token this is an empty contact at once. A failed lookup also turns
    // into an empty contact, so the payment still starts, just without a customer.
    val contact: Single<Optional<Contact>> =
      details.invoice.payer?.contact_token?.let { token ->
        rolodex.getContact(token).map { response ->
          Optional.ofNullable((response as? HandleSuccess)?.response?.contact)
        }
      } ?: Single.just(Optional.empty())
    disposables.add(
      contact.observeOn(AndroidSchedulers.mainThread()).subscribe { it ->
        invoicePaymentStarter.takePayment(result.amount, it.valueOrNull, details)
      }
    )
  }

  /** The detail opens attachments read only, so every result just closes the attachment. */
  override fun handleResult(result: InvoiceAttachmentResult) {
    flow.goBackPastWorkflow(InvoiceFileAttachmentWorkflowRunner::class.java.name)
  }

  // ---- Loading

  private fun fetchInvoice(invoiceId: String, isRecurring: Boolean, delay: Boolean) {
    // The old error and the old invoice are cleared before the request starts, so the detail shows
    // loading and never the previous invoice's data.
    clearInvoiceError()
    loaded.accept(Optional.empty())
    // Both requests are widened to one result type, so a single chain handles an invoice or a
    // series.
    val details: Single<SuccessOrFailure<out Any>> =
      if (isRecurring) invoiceService.getRecurringSeries(invoiceId).map { it }
      else invoiceService.get(invoiceId).map { it }
    // With the delay strategy the request waits 4 seconds before it is sent. doOnSubscribe sits
    // after the delay, so fetchingInvoice is already true during those 4 seconds.
    val delayed = if (delay) details.delaySubscription(FETCH_DELAY_SECONDS, java.util.concurrent.TimeUnit.SECONDS) else details
    fetch.set(
      delayed
        .flatMap { result ->
          when (result) {
            is HandleSuccess -> {
              // Any response that isn't a GetInvoiceResponse is cast as a series response.
              val loaded = when (val response = result.response) {
                is GetInvoiceResponse -> DisplayDetails.Invoice(response.invoice)
                else -> DisplayDetails.Recurring((response as GetRecurringSeriesResponse).recurring_invoice)
              }
              // No linked contracts gives an empty token list, and the metadata call is still made
              // with it.
              val tokens = loaded.invoice.associated_contracts?.contract_tokens.orEmpty()
              // If the contract lookup fails, the whole load fails: the invoice isn't shown and
              // the contract error message is used.
              contractsServiceHelper.bulkGetContractMetadata(tokens).map { contractsResult ->
                when (contractsResult) {
                  is HandleSuccess -> LoadResult.Success(loaded, contractsResult.response.contracts)
                  is ShowFailure -> LoadResult.Error(
                    failureMessageFactory.get(
                      contractsResult, com.squareup.common.invoices.R.string.invoice_connection_error
                    ) { response: BulkGetContractMetadataResponse ->
                      FailureMessage.Parts(null, response.status?.error_message)
                    }
                  )
                }
              }
            }
            is ShowFailure -> Single.just<LoadResult>(
              LoadResult.Error(
                failureMessageFactory.get(
                  result, com.squareup.common.invoices.R.string.invoice_connection_error
                )
              )
            )
          }
        }
        // Service answers arrive off the main thread; what the screens read is set on it.
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { fetchingInvoice.accept(true) }
        .doFinally { fetchingInvoice.accept(false) }
        .subscribe { result ->
          threadEnforcer.confine()
          // A success sets the invoice and contracts together. An error only sets the message, so
          // loaded stays empty.
          when (result) {
            is LoadResult.Success -> showDetails(result.details, result.contracts)
            is LoadResult.Error -> errorGettingInvoice.accept(Optional.of(result.message))
          }
        }
    )
  }

  /** Details and contracts are set together, so the detail can zip them. */
  private fun showDetails(details: DisplayDetails, attached: List<ContractMetadata>) {
    loaded.accept(Optional.of(details to attached))
  }

  // Null both when nothing is loaded and when the loaded item is a series; callers use that to
  // skip actions that only single invoices have.
  private fun currentInvoiceDetails(): InvoiceDisplayDetails? =
    (loaded.value!!.valueOrNull?.first as? DisplayDetails.Invoice)?.details

  private fun showConfirmation(data: InvoicesAppletConfirmationScreen.ScreenData) {
    // The data goes in before the screen is pushed, so the new screen reads this action's result
    // and not an earlier one.
    confirmationScreenData.accept(data)
    flow.set(InvoicesAppletConfirmationScreen)
  }

  // The result comes back on the main thread. busy turns true on subscription and false when the
  // request ends or is disposed. The subscription joins disposables, so leaving the scope cancels
  // it.
  private fun <T : Any> whileBusy(request: Single<T>, onResult: (T) -> Unit) {
    val disposable: Disposable = request
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { busy.accept(true) }
      .doFinally { busy.accept(false) }
      .subscribe { result -> onResult(result) }
    disposables.add(disposable)
  }

  // Joins the two steps of a load, invoice and then contracts, into one result that the main
  // thread handles.
  private sealed class LoadResult {
    class Success(val details: DisplayDetails, val contracts: List<ContractMetadata>) : LoadResult()
    class Error(val message: FailureMessage) : LoadResult()
  }

  private companion object {
    /**
     * Bundle keys for the search term and search mode that onSave writes and onLoad reads back.
     */
    const val SEARCH_TERM_KEY = "invoices_search_term"
    const val IS_SEARCHING_KEY = "invoices_is_searching"

    /** Gives the server time to take in a payment just canceled before the invoice is read. */
    const val FETCH_DELAY_SECONDS = 4L
  }
}
