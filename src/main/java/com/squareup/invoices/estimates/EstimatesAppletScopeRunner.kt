/*
 * Drives the estimates applet's screens: it answers each screen's data request with an observable
 * built from shared loaders and relays, and turns screen events into navigation, service calls or
 * workflow starts. Entering the scope wires the detail workflow runner's screens and results, the
 * default state filter, deep-link tokens and refresh requests into the list loader and the
 * current-estimate loader. Most detail actions read the current estimate once from
 * currentEstimateLoader, then call a service or start a workflow, and service results reach the
 * user through confirmationScreenData and EstimateConfirmationScreen. Busy relays feed the detail,
 * cancel and timeline screens while requests run, and onExitScope disposes the subscriptions kept
 * in disposables.
 */
package com.squareup.invoices.estimates

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.container.goBackFrom
import com.squareup.container.pushStack
import com.squareup.container.getWorkflowRunner
import com.squareup.contracts.preview.ContractsPreviewWorkflow
import com.squareup.dagger.SingleIn
import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.EditEstimateGateway
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentHelper
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.InvoiceTimelineScreen
import com.squareup.invoices.analytics.EstimatesDuplicate
import com.squareup.invoices.analytics.EstimatesSearchList
import com.squareup.invoices.analytics.EstimatesViewLinkedContract
import com.squareup.invoices.analytics.FilterEstimatesList
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.edit.EditInvoiceGateway
import com.squareup.invoices.estimates.detail.ContractClicked
import com.squareup.invoices.estimates.detail.EstimateButtonDataFactory
import com.squareup.invoices.estimates.detail.EstimateDetailOutput
import com.squareup.invoices.estimates.detail.EstimateDetailScreen
import com.squareup.invoices.estimates.detail.EstimateDetailScreenData
import com.squareup.invoices.estimates.detail.EstimateDetailScreenEventKey
import com.squareup.invoices.estimates.detail.EstimateDetailWorkflowRunner
import com.squareup.invoices.estimates.detail.EstimatesTimelineDataFactory
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptProps
import com.squareup.invoices.estimates.detail.accept.EstimateToInvoiceConverterResult
import com.squareup.invoices.estimates.history.EstimateHistoryScreen
import com.squareup.invoices.estimates.history.EstimateLoaderHelper
import com.squareup.invoices.subscription.InvoicesSubscriptionManager
import com.squareup.invoices.ui.CancelInvoiceScreen
import com.squareup.invoices.ui.InvoiceActionBottomDialog
import com.squareup.invoices.workflow.edit.StartAttachmentInfo
import com.squareup.invoices.workflow.edit.fileattachments.toFileDisplayName
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.mortar.subscribeWith
import com.squareup.protos.client.estimate.AcceptEstimateResponse
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.estimate.ListEstimatesRequest
import com.squareup.protos.client.invoice.InvoiceTimeline
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.url.InvoiceShareUrlLauncher
import com.squareup.url.UrlType
import com.squareup.util.Res
import com.squareup.util.addTo
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.plusAssign
import com.squareup.widgets.warning.WarningStrings

import flow.Flow

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mortar.MortarScope
import mortar.Scoped

/**
 * One instance per EstimatesAppletScope that implements the Runner interface of six screens, so
 * those screens read their data and send their events here. onEnterScope must run before any
 * handler that reads estimatesAppletScope or estimateDetailsWorkflowRunner, since both are
 * lateinit and throw if read earlier. loaderRefreshRequester and estimatesLoaderRefreshRequester
 * are two parameters of the same type: the first is read for refresh requests, the second is asked
 * to make one.
 */
@SingleIn(EstimatesAppletScope::class)
class EstimatesAppletScopeRunner @Inject internal constructor(
  private val estimatesApplet: EstimatesApplet,
  private val editEstimateGateway: EditEstimateGateway,
  private val estimateLoaderHelper: EstimateLoaderHelper,
  private val currentEstimateLoader: CurrentEstimateLoader,
  private val estimateDetailScreenFactory: EstimateDetailScreenData.Factory,
  private val estimateButtonDataFactory: EstimateButtonDataFactory,
  private val flow: Flow,
  private val invoiceUnitCache: InvoiceUnitCache,
  private val analytics: Analytics,
  private val loaderRefreshRequester: EstimatesLoaderRefreshRequester,
  private val invoiceShareUrlLauncher: InvoiceShareUrlLauncher,
  private val estimateService: ClientEstimateServiceHelper,
  private val confirmationScreenDataFactory: EstimateConfirmationScreen.ScreenData.Factory,
  private val estimatesTimelineDataFactory: EstimatesTimelineDataFactory,
  private val cancelScreenDataFactory: CancelEstimateScreenDataFactory,
  private val res: Res,
  private val estimatesLoaderRefreshRequester: EstimatesLoaderRefreshRequester,
  private val estimateToInvoiceDeepLinkRunner: EstimateToInvoiceDeepLinkRunner,
  private val estimateToDeepLink: EstimateToDeepLink,
  private val attachmentHelper: AttachmentHelper,
  private val editInvoiceGateway: EditInvoiceGateway,
  private val defaultEstimatesStateFilter: DefaultEstimatesStateFilter,
  private val failureMessageFactory: FailureMessageFactory,
  private val invoicesSubscriptionManager: InvoicesSubscriptionManager,
  private val invoicesCdpLogger: InvoicesCdpLogger
) : Scoped,
  EstimateHistoryScreen.Runner,
  EstimateDetailScreen.Runner,
  InvoiceActionBottomDialog.Runner,
  CancelInvoiceScreen.Runner,
  EstimateConfirmationScreen.Runner,
  InvoiceTimelineScreen.Runner {
  // True from subscription until termination of a cancel request; the default of false lets
  // cancelInvoiceScreenData emit as soon as an estimate is loaded, before any cancel has run.
  private val busyCancelingEstimate = BehaviorRelay.createDefault(false)
  // Shared by the detail and timeline screens; archive, unarchive, delete, duplicate and the
  // timeline invoice link set it true on subscribe and false after terminate.
  private val estimateDetailBusy = BehaviorRelay.createDefault(false)
  // No default value, so the confirmation screen gets nothing until an action has pushed a result;
  // a later subscriber receives the last result pushed.
  private val confirmationScreenData = BehaviorRelay.create<EstimateConfirmationScreen.ScreenData>()

  // Set in onEnterScope and passed as the parent key to each screen this runner sets, so those
  // screens open inside this applet's scope.
  private lateinit var estimatesAppletScope: RegisterTreeKey
  private lateinit var estimateDetailsWorkflowRunner: EstimateDetailWorkflowRunner

  // Holds subscriptions made outside subscribeWith; clearing it on exit also cancels any request
  // still in flight.
  private val disposables = CompositeDisposable()

  override fun onEnterScope(scope: MortarScope) {
    estimatesApplet.select()

    // If the scope's key is not a RegisterTreeKey, this cast throws ClassCastException on entry.
    estimatesAppletScope =
      RegisterTreeKey.get(scope) as RegisterTreeKey
    // Looked up by class name within the scope; every method that starts a workflow depends on
    // this assignment having run.
    estimateDetailsWorkflowRunner =
      getWorkflowRunner(scope, EstimateDetailWorkflowRunner::class.java.name)
    // Each list of screens the detail workflow emits is pushed onto the Flow history.
    estimateDetailsWorkflowRunner.onUpdateScreens().subscribeWith(scope) { workFlowScreens ->
      flow.pushStack(workFlowScreens)
    }

    estimateDetailsWorkflowRunner.onResult()
      .subscribeWith(scope) {
        // Every output is routed and then the workflow is stopped: GoBack resets history to the
        // detail screen, while accept and convert results go to handlers that set their own
        // screens.
        when (it) {
          EstimateDetailOutput.GoBack -> flow.set(EstimateDetailScreen)
          is EstimateDetailOutput.AcceptResult -> handleAcceptResult(it.successOrFailure)
          is EstimateDetailOutput.ConvertResult -> onConvertToInvoiceResult(it.estimateToInvoiceConverterResult)
        }
        estimateDetailsWorkflowRunner.stopWorkflow()
      }

    // Each emitted default filter overwrites the list loader's state filter, so a later emission
    // replaces a filter the user picked in onStateFilterSelected.
    disposables.add(
      defaultEstimatesStateFilter.stateFilter()
        .subscribe { stateFilter -> estimateLoaderHelper.loader.updateInput(stateFilter = stateFilter) }
    )

    // Registering makes Mortar deliver this scope's enter and exit callbacks to the helper.
    scope.register(estimateLoaderHelper)

    // Each deep-link token loads that estimate into currentEstimateLoader; flatMapSingle lets
    // loads overlap if tokens arrive quickly, and the empty subscribe means results are seen only
    // through currentEstimateLoader.state().
    disposables.add(
      estimateToDeepLink.token()
        .flatMapSingle { token -> currentEstimateLoader.load(estimateToken = token) }
        .subscribe()
    )

    // Each refresh request re-runs the list loader with its current input.
    disposables.add(
      loaderRefreshRequester.refreshRequests().subscribe {
        estimateLoaderHelper.loader.refresh()
      }
    )
  }

  // clear, unlike dispose, leaves the container reusable, so the runner can enter a scope again;
  // streams subscribed with subscribeWith are not in disposables.
  override fun onExitScope() {
    disposables.clear()
  }

  override fun createEstimate() {
    editEstimateGateway.goToEditEstimate(EditEstimateContext.NewEstimate)
  }

  // Clears the previous estimate, starts loading the clicked one by its server token, then shows
  // the detail screen, which reads currentEstimateLoader.state().
  override fun onEstimateClicked(estimate: EstimateDisplayDetails) {
    currentEstimateLoader.clear()
    val token = estimate.estimate.id_pair.server_id
    disposables += currentEstimateLoader.load(estimateToken = token).subscribe()
    flow.set(EstimateDetailScreen)
  }

  // Maps each loader state to a list screen variant, carrying the filter and search data from the
  // input that produced it; ShowError is the one variant built without hasCreatedEstimates.
  override fun estimateHistoryScreenData(): Observable<EstimateHistoryScreen.EstimateHistoryScreenData> {
    return Observables.combineLatest(
      estimateLoaderHelper.loaderState(),
      invoiceUnitCache.hasCreatedEstimates()
    ) { loaderState, hasCreatedEstimates ->
      when (loaderState) {
        is EstimateLoaderHelper.EstimateLoaderState.Loading ->
          EstimateHistoryScreen.EstimateHistoryScreenData.ShowLoadingEstimateList(
            hasCreatedEstimates = hasCreatedEstimates,
            stateFilter = loaderState.input.stateFilter,
            searchData = loaderState.input.searchData
          )
        is EstimateLoaderHelper.EstimateLoaderState.Failure ->
          EstimateHistoryScreen.EstimateHistoryScreenData.ShowError(
            stateFilter = loaderState.input.stateFilter,
            searchData = loaderState.input.searchData
          )
        is EstimateLoaderHelper.EstimateLoaderState.Result ->
          EstimateHistoryScreen.EstimateHistoryScreenData.ShowEstimates(
            estimates = loaderState.results,
            hasCreatedEstimates = hasCreatedEstimates,
            stateFilter = loaderState.input.stateFilter,
            searchData = loaderState.input.searchData,
            loadMoreState = loaderState.loadMoreState
          )
      }
    }
  }

  // Passes a fixed 20 to loadMore on each request from the list screen.
  override fun loadMoreEstimates() {
    estimateLoaderHelper.loader.loadMore(20)
  }

  // Logs to analytics and the CDP logger before updating the loader's state filter.
  override fun onStateFilterSelected(stateFilter: ListEstimatesRequest.StateFilter) {
    analytics.logEvent(FilterEstimatesList)
    invoicesCdpLogger.logInvoicesClickEvent(FilterEstimatesList)
    estimateLoaderHelper.loader.updateInput(stateFilter = stateFilter)
  }

  override fun onSearchStateChanged(
    isSearching: Boolean
  ) {
    // Entering search uses Searching() with no query argument; leaving it sets NotSearching.
    if (isSearching) {
      estimateLoaderHelper.loader.updateInput(
        searchData = EstimateHistoryScreen.SearchData.Searching()
      )
    } else {
      estimateLoaderHelper.loader.updateInput(
        searchData = EstimateHistoryScreen.SearchData.NotSearching
      )
    }
  }

  // Each entered query becomes Searching(query) in the loader input; logging follows the update.
  override fun onSearchQueryEntered(query: String) {
    estimateLoaderHelper.loader.updateInput(
      searchData = EstimateHistoryScreen.SearchData.Searching(
        query = query
      )
    )
    analytics.logEvent(EstimatesSearchList)
    invoicesCdpLogger.logInvoicesClickEvent(EstimatesSearchList)
  }

  // Rebuilds detail data whenever the load state, the busy flag or the subscription state changes;
  // estimateDetailBusy starts false, so only the other two streams gate the first emission.
  override fun estimateDetailScreenData(): Observable<EstimateDetailScreenData> {
    return Observables.combineLatest(
      currentEstimateLoader.state(),
      estimateDetailBusy,
      invoicesSubscriptionManager.subscriptionState()
    ) { state, busy, subscriptionState ->
      estimateDetailScreenFactory.create(state, busy, subscriptionState)
    }
  }

  override fun goBackFromEstimateDetailScreen() {
    flow.goBackFrom(EstimateDetailScreen::class.java)
  }

  // Reads the load state once; a Failed or Empty state throws IllegalStateException in the
  // callback, so this requires an estimate in the Loaded state.
  override fun editEstimate() {
    currentEstimateLoader.state()
      .firstOrError()
      .subscribe { state ->
        when (state) {
          is LoadedState.Loaded -> {
            editEstimateGateway.goToEditEstimate(EditEstimateContext.EditEstimate(state.estimate))
          }
          is LoadedState.Failed,
          LoadedState.Empty -> {
            throw IllegalStateException(
              "Can't edit an Estimate that hasn't been loaded."
            )
          }
        }
      }
      .addTo(disposables)
  }

  // Dispatches by event subtype; any other subtype throws, so a new section event on the detail
  // screen needs a branch here.
  override fun onEvent(event: InvoiceSectionViewEvent) {
    when (event) {
      is InvoiceSectionViewEvent.Simple -> handleDefaultViewEvent(event)
      is InvoiceSectionViewEvent.TimelineCtaClicked -> handleTimelineCtaClicked(event)
      is InvoiceSectionViewEvent.AttachmentClicked -> handleAttachmentClicked(event)
      else -> {
        throw IllegalStateException(
          "Invalid InvoiceSectionViewEvent type for this screen."
        )
      }
    }
  }

  override fun goBackFromInvoiceBottomDialog() {
    flow.goBackFrom(InvoiceActionBottomDialog::class.java)
  }

  // filterAsLoaded holds the dialog's data back until an estimate has loaded; each new
  // subscription state rebuilds the button list.
  override fun invoiceActionBottomDialogScreenData(): Observable<InvoiceActionBottomDialog.ScreenData> {
    return Observables.combineLatest(
      currentEstimateLoader.state().filterAsLoaded(),
      invoicesSubscriptionManager.subscriptionState()
    ).map { (loadState, subscriptionState) ->
      InvoiceActionBottomDialog.ScreenData(
        buttonData = estimateButtonDataFactory.createForBottomDialog(
          displayDetails = loadState.estimate,
          invoicesPlusState = subscriptionState
        )
      )
    }
  }

  override fun goBackFromCancelScreen() {
    flow.goBackFrom(CancelInvoiceScreen::class.java)
  }

  // The factory's create is passed as the combiner, receiving the loaded display details and the
  // busy flag on each change.
  override fun cancelInvoiceScreenData(): Observable<CancelInvoiceScreen.Data> {
    return Observables.combineLatest(
      currentEstimateLoader.state().filterAsLoaded().map { it.estimate },
      busyCancelingEstimate,
      cancelScreenDataFactory::create
    )
  }

  // Cancels the current estimate using its token pair and version, showing busy during the
  // request; a success replaces the current estimate, and either result opens the confirmation
  // screen that returns to detail.
  override fun cancelInvoice(
    notifyRecipients: Boolean,
    issueRefund: Boolean
  ) {
    analytics.logEvent(EstimatesAnalyticsEvent.Action.CancelEstimate)

    // Requires a Loaded state with a non-null version; otherwise the cast or the non-null
    // assertion fails before any request is sent.
    currentEstimateLoader.state()
      .firstOrError()
      .map { it as LoadedState.Loaded }
      .map { it.estimate.estimate }
      .flatMap { estimate ->
        estimateService.cancelEstimate(
          estimateTokenPair = estimate.id_pair,
          sendEmailToRecipients = notifyRecipients,
          version = estimate.version!!
        )
      }
      .doOnSubscribe { busyCancelingEstimate.accept(true) }
      .doAfterTerminate { busyCancelingEstimate.accept(false) }
      .subscribe { result ->
        if (result is SuccessOrFailure.HandleSuccess) {
          // Only a success changes the stored estimate; a failure leaves currentEstimateLoader as
          // it was.
          currentEstimateLoader.set(result.response.estimate_display_details)
        }

        // The result is pushed before the screen is set, so the confirmation screen finds it in
        // the relay when it subscribes.
        confirmationScreenData.accept(
          confirmationScreenDataFactory.create(
            successOrFailure = result,
            returnTarget = EstimateConfirmationScreen.ReturnTarget.DETAIL
          )
        )
        flow.set(EstimateConfirmationScreen(estimatesAppletScope))
      }
      .addTo(disposables)
  }

  override fun confirmationScreenData(): Observable<EstimateConfirmationScreen.ScreenData> {
    return confirmationScreenData
  }

  // A successful action requests a list refresh before navigating; DETAIL resets history to the
  // detail screen and LIST to the history screen.
  override fun goBackFromConfirmationScreen(
    isSuccessful: Boolean,
    returnTarget: EstimateConfirmationScreen.ReturnTarget
  ) {
    if (isSuccessful) {
      estimatesLoaderRefreshRequester.requestRefresh()
    }
    when (returnTarget) {
      EstimateConfirmationScreen.ReturnTarget.DETAIL -> flow.set(EstimateDetailScreen)
      EstimateConfirmationScreen.ReturnTarget.LIST -> flow.set(EstimateHistoryScreen)
    }
  }

  override fun goBackFromTimelineScreen() {
    flow.goBackFrom(InvoiceTimelineScreen::class.java)
  }

  // Timeline data comes only from a loaded estimate, with false passed as the factory's second
  // argument; the busy flag is the one goToInvoice sets while a link resolves.
  override fun timelineScreenData(): Observable<InvoiceTimelineScreen.ScreenData> {
    return Observables.combineLatest(
      currentEstimateLoader.state().filterAsLoaded(),
      estimateDetailBusy
    ) { state, busy ->
      InvoiceTimelineScreen.ScreenData(
        actionBarTitle = res.getString(R.string.estimate_timeline_title),
        timelineData = estimatesTimelineDataFactory.create(state.estimate, false),
        isBusy = busy
      )
    }
  }

  // Same steps as the end of cancelInvoice: a success replaces the stored estimate, and the result
  // is pushed before the confirmation screen is set, returning to detail.
  private fun handleAcceptResult(
    result: SuccessOrFailure<AcceptEstimateResponse>
  ) {
    if (result is SuccessOrFailure.HandleSuccess) {
      currentEstimateLoader.set(result.response.estimate_display_details)
    }

    confirmationScreenData.accept(
      confirmationScreenDataFactory.create(
        successOrFailure = result,
        returnTarget = EstimateConfirmationScreen.ReturnTarget.DETAIL
      )
    )
    flow.set(EstimateConfirmationScreen(estimatesAppletScope))
  }

  // An EstimateDetailScreenEventKey is handled first and any other key is tried as
  // ContractClicked; a key of neither kind, or a detail key with no branch here, is ignored.
  private fun handleDefaultViewEvent(event: InvoiceSectionViewEvent.Simple) {
    (event.key as? EstimateDetailScreenEventKey)?.let { key ->
      when (key) {
        EstimateDetailScreenEventKey.CONVERT_TO_INVOICE -> convertToInvoice()
        EstimateDetailScreenEventKey.SHARE -> shareEstimate()
        // CANCEL and MORE open screens in this scope whose data comes from cancelInvoiceScreenData
        // and invoiceActionBottomDialogScreenData.
        EstimateDetailScreenEventKey.CANCEL -> flow.set(CancelInvoiceScreen(estimatesAppletScope))
        EstimateDetailScreenEventKey.MORE -> flow.set(InvoiceActionBottomDialog(estimatesAppletScope))
        EstimateDetailScreenEventKey.MARK_AS_ACCEPTED -> startMarkAsAccepted()
        EstimateDetailScreenEventKey.ARCHIVE -> archiveEstimate()
        EstimateDetailScreenEventKey.UNARCHIVE -> unarchiveEstimate()
        EstimateDetailScreenEventKey.VIEW_ALL_ACTIVITY -> goToTimelineScreen()
        EstimateDetailScreenEventKey.DUPLICATE -> duplicateEstimate()
        EstimateDetailScreenEventKey.DELETE_DRAFT -> deleteDraft()
        else -> {
        }
      }
    } ?: (event.key as? ContractClicked)?.let {
      handleContractClicked(it.contract)
    }
  }

  // Only TIMELINE_CTA with a CONVERT_TO_INVOICE or LINK target is handled; other keys or targets
  // throw, and a key of another type throws ClassCastException at the cast.
  private fun handleTimelineCtaClicked(event: InvoiceSectionViewEvent.TimelineCtaClicked) {
    when (event.key as EstimateDetailScreenEventKey) {
      EstimateDetailScreenEventKey.TIMELINE_CTA -> {
        when (event.callToAction.target) {
          InvoiceTimeline.CallToActionTarget.CONVERT_TO_INVOICE -> {
            convertToInvoice()
          }
          InvoiceTimeline.CallToActionTarget.LINK -> {
            goToInvoice(event.callToAction.call_to_action_link)
          }
          else -> {
            throw IllegalStateException("Invalid CTA target for estimates.")
          }
        }
      }

      else -> {
        throw IllegalStateException(
          "Invalid key for timeline cta click."
        )
      }
    }
  }

  private fun handleAttachmentClicked(event: InvoiceSectionViewEvent.AttachmentClicked) {
    when (event.key as EstimateDetailScreenEventKey) {
      EstimateDetailScreenEventKey.ATTACHMENT_ROW_CLICKED -> {
        // filterAsLoaded before firstOrError means a click made before the estimate loads waits
        // for the first Loaded state instead of failing.
        currentEstimateLoader.state()
          .filterAsLoaded()
          .firstOrError()
          .subscribe {
            // Look in the estimate's own attachments first, then in those of its packages.
            val fileMetadata = it.estimate.estimate.attachment.firstOrNull { fileMetadata ->
              fileMetadata.token == event.attachmentToken
            } ?: it.estimate.estimate.packages.flatMap { pkg ->
              pkg.attachment ?: emptyList()
            }.firstOrNull { fileMetadata ->
              fileMetadata.token == event.attachmentToken
            } ?: error("Could not find attachment")

            // Reached only when the token matched; the name, extension, upload time and MIME type
            // for the read-only view all come from that metadata.
            estimateDetailsWorkflowRunner.startFileAttachments(
              StartAttachmentInfo.ReadOnly(
                attachmentToken = event.attachmentToken,
                fileName = fileMetadata.toFileDisplayName(),
                extension = fileMetadata.extension,
                uploadedAt = attachmentHelper.uploadedAtAsStringOrEmpty(fileMetadata),
                mimeType = fileMetadata.mime_type
              )
            )
          }
          .addTo(disposables)
      }

      else -> {
        throw IllegalStateException("Invalid key for attachment row clicked.")
      }
    }
  }

  // Starts the preview at once with the single contract, then logs once the loaded estimate is
  // available: two analytics events and one CDP event, each with the estimate's server and client
  // tokens and the contract token.
  private fun handleContractClicked(contract: ContractMetadata) {
    estimateDetailsWorkflowRunner.startContractPreview(
      ContractsPreviewWorkflow.Props(
        contractMetadata = listOf(contract)
      )
    )
    currentEstimateLoader
      .state()
      .filterAsLoaded()
      .firstOrError()
      .subscribe {
        analytics.logEvent(
          EstimateViewLinkedContractEvent(
            serverToken = it.estimate.estimate.id_pair.server_id,
            clientToken = it.estimate.estimate.id_pair.client_id,
            contractToken = contract.contract_token
          )
        )
        val event = EstimatesViewLinkedContract(
          estimateToken = it.estimate.estimate.id_pair.server_id,
          estimateClientToken = it.estimate.estimate.id_pair.client_id,
          linkedContractToken = contract.contract_token
        )
        analytics.logEvent(event)
        invoicesCdpLogger.logInvoicesClickEvent(event)
      }
      .addTo(disposables)
  }

  // The checkbox shows for any delivery method but SHARE_LINK, the fifth argument is true when the
  // payer has no buyer email, and the last is true only for a set autoconvert mode other than
  // DO_NOT_CONVERT; a null autoconvert_mode gives false.
  private fun startMarkAsAccepted() {
    currentEstimateLoader
      .state()
      .filterAsLoaded()
      .firstOrError()
      .subscribe {
        val showAcceptedByCustomerCheckBox =
          it.estimate.estimate.delivery_method != Estimate.DeliveryMethod.SHARE_LINK
        val autoconvertMode = it.estimate.estimate.autoconvert_mode
        val estimateDetailProps = ConvertOrAcceptProps.AcceptProps(
          showAcceptedByCustomerCheckBox,
          it.estimate.estimate.id_pair,
          it.estimate.estimate.version!!,
          it.estimate.estimate.packages,
          it.estimate.estimate.payer.buyer_email.isNullOrBlank(),
          autoconvertMode != null && autoconvertMode != Estimate.AutoconvertMode.DO_NOT_CONVERT
        )
        estimateDetailsWorkflowRunner.startConvertOrAccept(estimateDetailProps)
      }
      .addTo(disposables)
  }

  // Links to estimates are rejected; any other link value is resolved to a deep-link action while
  // the detail screen shows busy, and the action runs when it arrives.
  private fun goToInvoice(callToActionLink: InvoiceTimeline.CallToActionLink) {
    if (callToActionLink.link_type == InvoiceTimeline.CallToActionLink.CallToActionLinkType.ESTIMATE) {
      throw IllegalStateException("Can only link to invoices from estimates timeline.")
    }

    estimateToInvoiceDeepLinkRunner.deepLinkAction(callToActionLink.link_value)
      .doOnSubscribe { estimateDetailBusy.accept(true) }
      .doAfterTerminate { estimateDetailBusy.accept(false) }
      .subscribe { action ->
        estimateToInvoiceDeepLinkRunner.performAction(action)
      }
      .addTo(disposables)
  }

  private fun goToTimelineScreen() {
    flow.set(InvoiceTimelineScreen(estimatesAppletScope))
  }

  // Reads state once and throws if no estimate is loaded; otherwise the token pair and buyer email
  // go to the share launcher with the ESTIMATE URL type.
  private fun shareEstimate() {
    currentEstimateLoader.state()
      .firstOrError()
      .subscribe { state ->
        if (state !is LoadedState.Loaded) {
          throw IllegalStateException("No estimate to share.")
        }
        val estimate = state.estimate.estimate
        invoiceShareUrlLauncher.shareUrl(
          invoiceIdPair = estimate.id_pair,
          email = estimate.payer.buyer_email,
          urlType = UrlType.ESTIMATE
        )
      }
      .addTo(disposables)
  }

  // Logs before the estimate is read, so the event is recorded even if no estimate ever loads; the
  // props carry the token pair, version, packages, a missing-email flag and the selected package
  // token.
  private fun convertToInvoice() {
    analytics.logEvent(EstimatesAnalyticsEvent.Action.ConvertToInvoice)

    currentEstimateLoader.state()
      .filterAsLoaded()
      .firstOrError()
      .subscribe {
        estimateDetailsWorkflowRunner.startConvertOrAccept(
          ConvertOrAcceptProps.ConvertProps(
            it.estimate.estimate.id_pair,
            it.estimate.estimate.version!!,
            it.estimate.estimate.packages,
            it.estimate.estimate.payer.buyer_email.isNullOrBlank(),
            it.estimate.selected_package_token
          )
        )
      }
      .addTo(disposables)
  }

  // FailedToConvert shows a warning; FailedToLoadInvoice shows a warning and still stores the
  // returned estimate details; Success stores them and opens the new invoice for editing.
  private fun onConvertToInvoiceResult(estimateConverterResult: EstimateToInvoiceConverterResult) {
    when (estimateConverterResult) {
      is EstimateToInvoiceConverterResult.FailedToConvert -> {
        flow.set(
          WarningDialogScreen(
            WarningStrings(
              estimateConverterResult.errorTitle.toString(),
              estimateConverterResult.errorBody.toString()
            ),
            false,
            "Convert to Estimate error"
          )
        )
      }
      is EstimateToInvoiceConverterResult.FailedToLoadInvoice -> {
        flow.set(
          WarningDialogScreen(
            WarningStrings(
              estimateConverterResult.errorTitle.toString(),
              estimateConverterResult.errorBody.toString()
            ),
            false,
            "Could not load converted invoice"
          )
        )
        currentEstimateLoader.set(estimateConverterResult.estimateDisplayDetails)
      }
      is EstimateToInvoiceConverterResult.Success -> {
        currentEstimateLoader.set(estimateConverterResult.estimateDisplayDetails)
        editInvoiceGateway.goToEditInvoiceInApplet(
          EditInvoiceContext.Factory.editExistingInvoiceContext(
            DisplayDetails.Invoice(estimateConverterResult.invoiceDisplayDetails)
          )
        ) { it }
      }
    }
  }

  // Archive, unarchive and delete share one shape: busy during the request, then a confirmation
  // that returns to the list, with currentEstimateLoader left unchanged even on success.
  private fun archiveEstimate() {
    currentEstimateLoader.state()
      .filterAsLoaded()
      .firstOrError()
      .map { it.estimate.estimate }
      .flatMap(estimateService::archiveEstimate)
      .doOnSubscribe { estimateDetailBusy.accept(true) }
      .doAfterTerminate { estimateDetailBusy.accept(false) }
      .subscribe { result ->
        confirmationScreenData.accept(
          confirmationScreenDataFactory.create(
            successOrFailure = result,
            returnTarget = EstimateConfirmationScreen.ReturnTarget.LIST
          )
        )
        flow.set(EstimateConfirmationScreen(estimatesAppletScope))
      }
      .addTo(disposables)
  }

  private fun unarchiveEstimate() {
    currentEstimateLoader.state()
      .filterAsLoaded()
      .firstOrError()
      .map { it.estimate.estimate }
      .flatMap(estimateService::unarchiveEstimate)
      .doOnSubscribe { estimateDetailBusy.accept(true) }
      .doAfterTerminate { estimateDetailBusy.accept(false) }
      .subscribe { result ->
        confirmationScreenData.accept(
          confirmationScreenDataFactory.create(
            successOrFailure = result,
            returnTarget = EstimateConfirmationScreen.ReturnTarget.LIST
          )
        )
        flow.set(EstimateConfirmationScreen(estimatesAppletScope))
      }
      .addTo(disposables)
  }

  // Unlike archive and unarchive, only the token pair is sent.
  private fun deleteDraft() {
    currentEstimateLoader.state()
      .filterAsLoaded()
      .firstOrError()
      .map { it.estimate.estimate.id_pair }
      .flatMap { estimateService.deleteDraft(it) }
      .doOnSubscribe { estimateDetailBusy.accept(true) }
      .doAfterTerminate { estimateDetailBusy.accept(false) }
      .subscribe { result ->
        confirmationScreenData.accept(
          confirmationScreenDataFactory.create(
            successOrFailure = result,
            returnTarget = EstimateConfirmationScreen.ReturnTarget.LIST
          )
        )
        flow.set(EstimateConfirmationScreen(estimatesAppletScope))
      }
      .addTo(disposables)
  }

  // Logs the duplicate event to both sinks before the clone request; a successful clone opens the
  // copy in the editor, a ShowFailure shows a warning, and any other result does nothing.
  private fun duplicateEstimate() {
    currentEstimateLoader.state()
      .filterAsLoaded()
      .firstOrError()
      .map { it.estimate.estimate }
      .doOnSuccess {
        val event =
          EstimatesDuplicate(
            estimateToken = it.id_pair.server_id,
            estimateClientToken = it.id_pair.client_id
          )
        analytics.logEvent(event)
        invoicesCdpLogger.logInvoicesClickEvent(event)
      }
      .flatMap(estimateService::cloneEstimate)
      .doOnSubscribe { estimateDetailBusy.accept(true) }
      .doAfterTerminate { estimateDetailBusy.accept(false) }
      .subscribe { result ->
        when (result) {
          is SuccessOrFailure.HandleSuccess ->
            editEstimateGateway.goToEditEstimate(
              EditEstimateContext.EditEstimate(result.response.estimate_display_details)
            )
          is SuccessOrFailure.ShowFailure -> {
            // Passes network_error_title and a lambda that builds FailureMessage.Parts from the
            // response status.
            val errorMsg = failureMessageFactory.get(
              result,
              com.squareup.common.strings.R.string.network_error_title
            ) { FailureMessage.Parts(it.status) }

            flow.set(
              WarningDialogScreen(
                WarningStrings(errorMsg.title, errorMsg.body)
              )
            )
          }
          else -> {
          }
        }
      }
      .addTo(disposables)
  }

  // Drops every state except Loaded and casts the rest, so callers using firstOrError wait for a
  // loaded estimate rather than failing on Empty or Failed.
  private fun Observable<LoadedState>.filterAsLoaded(): Observable<LoadedState.Loaded> {
    return filter { it is LoadedState.Loaded }
      .map { it as LoadedState.Loaded }
  }

  // Starting with false lets combineLatest in estimateHistoryScreenData emit before unit metadata
  // arrives; each metadata emission then supplies has_estimates.
  private fun InvoiceUnitCache.hasCreatedEstimates(): Observable<Boolean> {
    return this.unitMetadataDisplayDetails()
      .map { it.has_estimates }
      .startWith(false)
  }
}
