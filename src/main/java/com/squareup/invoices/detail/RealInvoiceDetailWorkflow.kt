/*
 * Drives the invoice detail screen as a workflow that either loads an invoice by id or shows
 * details it was handed, then layers dialogs, cards and child workflows over the details. User
 * taps in createEvents either emit an Output or set a boolean flag or child state on
 * State.DisplayingInvoiceDetails. On the next render, each set flag starts a keyed worker or side
 * effect for its server call, and the result action clears that flag so the work stops. Nearly
 * every action goes through getInvoiceState, so it assumes the invoice is already loaded. Layers
 * are merged into one map in a fixed order, so a later entry replaces an earlier one on the same
 * layer.
 */
package com.squareup.invoices.detail

import android.content.res.Resources
import android.os.Parcel
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.container.toPosScreen
import com.squareup.contracts.preview.ContractsPreviewWorkflow
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentHelper
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsWorkflow
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.widgets.SectionData
import com.squareup.http.SquareDownloadManager
import com.squareup.invoices.ClientInvoiceServiceHelper
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.analytics.DeleteRecurringInvoiceSeries
import com.squareup.invoices.analytics.DownloadInvoice
import com.squareup.invoices.analytics.EndRecurringInvoiceSeries
import com.squareup.invoices.analytics.InvoiceViewLinkedContractEvent
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.InvoicesDuplicate
import com.squareup.invoices.analytics.InvoicesExpandTimeline
import com.squareup.invoices.analytics.InvoicesViewLinkedContract
import com.squareup.invoices.analytics.ShareInvoice
import com.squareup.invoices.detail.InvoiceDetailWorkflow.Output
import com.squareup.invoices.detail.InvoiceDetailWorkflow.Props
import com.squareup.invoices.detail.InvoiceDetailWorkflow.Props.InvoiceToLoad
import com.squareup.invoices.detail.State.DisplayingInvoiceDetails.ChildState
import com.squareup.invoices.detail.State.DisplayingInvoiceDetails.ChildState.DisplayingAddPayment
import com.squareup.invoices.detail.State.DisplayingInvoiceDetails.ChildState.DisplayingCancelInvoice
import com.squareup.invoices.detail.State.DisplayingInvoiceDetails.ChildState.DisplayingConfirmation
import com.squareup.invoices.detail.State.DisplayingInvoiceDetails.ChildState.DisplayingContract
import com.squareup.invoices.detail.State.DisplayingInvoiceDetails.ChildState.DisplayingFileAttachment
import com.squareup.invoices.detail.State.DisplayingInvoiceDetails.ChildState.DisplayingSendReminder
import com.squareup.invoices.detail.State.DisplayingInvoiceDetails.ChildState.DisplayingTimeline
import com.squareup.invoices.subscription.InvoicesSubscriptionManager
import com.squareup.invoices.ui.InvoiceButtonDataFactory
import com.squareup.invoices.ui.cancelinvoice.CancelInvoiceWorkflow
import com.squareup.invoices.ui.confirmation.InvoicesAppletConfirmationWorkflow
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountProps
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountResult
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountWorkflow
import com.squareup.invoices.ui.sendreminder.SendInvoiceReminderWorkflow
import com.squareup.invoices.ui.timeline.InvoiceTimelineWorkflow
import com.squareup.invoices.workflow.edit.StartAttachmentInfo
import com.squareup.protos.client.invoice.ArchiveInvoiceResponse
import com.squareup.protos.client.invoice.CloneInvoiceResponse
import com.squareup.protos.client.invoice.DeleteDraftRecurringSeriesResponse
import com.squareup.protos.client.invoice.DeleteDraftResponse
import com.squareup.protos.client.invoice.EndRecurringSeriesResponse
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails
import com.squareup.protos.client.invoice.UnarchiveInvoiceResponse
import com.squareup.protos.client.rolodex.GetContactResponse
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.text.phrase
import com.squareup.url.InvoiceShareUrlLauncher
import com.squareup.url.UrlType
import com.squareup.workflow.pos.legacy.Screen as LegacyScreen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Composes a parcelable State from props, snapshots and server results, and renders a map from
 * PosLayering to legacy screens so several layers can be shown at once.
 */
@ContributesBinding(ActivityScope::class, boundType = InvoiceDetailWorkflow::class)
class RealInvoiceDetailWorkflow @Inject internal constructor(
  private val analytics: Analytics,
  private val attachmentHelper: AttachmentHelper,
  private val cancelInvoiceWorkflow: CancelInvoiceWorkflow,
  private val clientInvoiceServiceHelper: ClientInvoiceServiceHelper,
  internal val confirmationPropsFactory: InvoicesAppletConfirmationWorkflow.Props.Factory,
  private val contractsPreviewWorkflow: ContractsPreviewWorkflow,
  private val downloadManager: SquareDownloadManager,
  internal val failureMessageFactory: FailureMessageFactory,
  private val features: Features,
  private val fileAttachmentsWorkflow: FileAttachmentsWorkflow,
  private val invoiceButtonDataFactory: InvoiceButtonDataFactory,
  private val invoiceDetailLoaderWorkerFactory: InvoiceDetailLoaderWorkerFactory,
  private val invoiceDetailScreenDataFactory: InvoiceDetailScreenDataFactory,
  private val invoicePaymentAmountWorkflow: InvoicePaymentAmountWorkflow,
  private val invoiceShareUrlLauncher: InvoiceShareUrlLauncher,
  private val invoiceTimelineWorkflow: InvoiceTimelineWorkflow,
  private val invoicesAppletConfirmationWorkflow: InvoicesAppletConfirmationWorkflow,
  private val invoicesCdpLogger: InvoicesCdpLogger,
  private val invoicesSubscriptionManager: InvoicesSubscriptionManager,
  private val resources: Resources,
  private val rolodex: RolodexServiceHelper,
  private val sendInvoiceReminderWorkflow: SendInvoiceReminderWorkflow
) : StatefulWorkflow<
  Props,
  State,
  Output,
  Map<PosLayering, LegacyScreen<*, *>>>(), InvoiceDetailWorkflow {

  // A restored snapshot wins over props, so a process restore resumes the exact child state and
  // pending flags instead of starting over.
  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State {
    // An empty or absent snapshot falls through to the props branch below.
    return snapshot
      ?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        // The snapshot bytes are copied into a fresh Parcel and rewound to position 0 before
        // reading, because readParcelable starts at the current data position.
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        parcel.setDataPosition(0)
        // The State class loader comes from Snapshot's loader; a null result throws here rather
        // than yielding an unusable state.
        val restored = parcel.readParcelable<State>(Snapshot::class.java.classLoader)!!
        // The Parcel comes from a pool, so it is recycled once the State has been read out.
        parcel.recycle()
        restored
      }
      ?: when (props) {
        is Props.Invoice -> State.DisplayingInvoiceDetails(
          props.displayDetails,
          props.contracts
        )
        is InvoiceToLoad -> State.Loading
      }
  }

  // Loading by id always resets to Loading and drops any shown details and child state, so the
  // loader worker runs again. Given details keep the current state, including Error or Loading.
  override fun onPropsChanged(
    old: Props,
    new: Props,
    state: State
  ): State {
    return when (new) {
      is InvoiceToLoad -> State.Loading
      is Props.Invoice -> state
    }
  }

  // Output is the details layer first, then any dialog, card or child layers put on top of the
  // same map.
  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, LegacyScreen<*, *>> {
    // Three states: Loading renders a spinner and the loader, DisplayingInvoiceDetails renders
    // details plus extras, and Error renders a fixed error screen.
    return when (renderState) {
      State.Loading -> {
        // Loading is only valid when props ask for a load; if the state is Loading while props
        // carry details, render throws.
        when (renderProps) {
          is InvoiceToLoad -> renderLoadingInvoice(
              context,
              renderProps
          )
          is Props.Invoice -> error("Loading state not supported when invoice details are provided.")
        }
      }
      is State.DisplayingInvoiceDetails -> {
        // Handlers are rebuilt on every render and shared by the details screen and the More
        // dialog.
        val events = createEvents(context)
        // Copied into a mutable map so each block below can add or replace layers.
        renderDisplayingInvoiceDetails(
            context,
            renderProps,
            renderState,
            events
        ).toMutableMap()
            .apply {
              // Each flag starts its worker only while it stays true; the worker's result action
              // sets it back to false, which also removes the worker on the next render.
              if (renderState.isArchiving) {
                archiving(renderState.displayDetails, context)
              }

              if (renderState.isDeletingDraft) {
                deletingDraft(renderState.displayDetails, context)
              }

              // isDownloading does not switch the details to the loading screen; the download runs
              // while the details stay visible.
              if (renderState.isDownloading) {
                downloading(renderState.displayDetails, context)
              }

              if (renderState.isDuplicating) {
                duplicating(renderState.displayDetails, context)
              }

              if (renderState.isEndingSeries) {
                endingSeries(renderState.displayDetails, context)
              }

              if (renderState.isUnarchiving) {
                unarchiving(renderState.displayDetails, context)
              }

              if (renderState.isViewingCustomer) {
                viewingCustomer(renderState.displayDetails, context)
              }

              // Put after the details so the More dialog sits on its own DIALOG layer above them.
              if (renderState.isDisplayingMore) {
                putAll(
                    renderMore(
                        context,
                        renderState.displayDetails,
                        events
                    )
                )
              }

              // Child screens are put last, so a child on BODY or CARD replaces the details screen
              // on that same layer.
              when (val childState = renderState.childState) {
                DisplayingAddPayment -> putAll(
                    renderDisplayingAddPayment(
                        context,
                        renderState.displayDetails
                    )
                )
                is DisplayingCancelInvoice -> putAll(
                    renderCancelInvoice(
                        context,
                        renderState.displayDetails,
                        childState.issueRefund
                    )
                )
                is DisplayingConfirmation -> putAll(
                    renderDisplayingConfirmation(
                        context,
                        childState.confirmationProps
                    )
                )
                is DisplayingContract -> putAll(
                    renderDisplayingContract(
                        context,
                        childState.contractMetadata
                    )
                )
                is DisplayingFileAttachment -> putAll(
                    renderDisplayingFileAttachment(
                        context,
                        childState.fileAttachment
                    )
                )
                // The reminder and add-payment children are objects, matched by identity rather
                // than by type.
                DisplayingSendReminder -> putAll(
                    renderDisplayingSendReminder(
                        context,
                        renderState.displayDetails
                    )
                )
                DisplayingTimeline -> putAll(
                    renderDisplayingTimeline(
                        context,
                        renderState.displayDetails
                    )
                )
                // No child: only the details and any flagged extras are shown.
                null -> {
                }
              }
            }
      }
      // Error has no way out in the shown code except new props that ask for a load.
      State.Error -> renderError(context)
    }
  }

  // Inverse of the Parcel reading in initialState; the whole state, including flags and child
  // state, is saved.
  override fun snapshotState(state: State): Snapshot = state.toSnapshot()

  // Archives the invoice; success shows the archive confirmation marked invoiceUpdated, and
  // failure shows a failure confirmation built from the response.
  private fun archiving(
    displayDetails: DisplayDetails,
    context: RenderContext
  ) {
    // The string key keeps a single archive request running across re-renders while isArchiving
    // stays true.
    context.runningWorker(
        clientInvoiceServiceHelper.archiveInvoice(displayDetails.invoice)
            .asWorker(),
        "archive_invoice"
    ) { response: SuccessOrFailure<ArchiveInvoiceResponse> ->
      action {
        // Clearing isArchiving and setting the confirmation in one copy keeps the worker from
        // restarting after the result.
        state = getInvoiceState(this).copy(
            isArchiving = false,
            childState = when (response) {
              is SuccessOrFailure.HandleSuccess -> DisplayingConfirmation(
                  confirmationPropsFactory.createArchiveInvoiceSuccess(), invoiceUpdated = true
              )
              is SuccessOrFailure.ShowFailure ->
                DisplayingConfirmation(confirmationPropsFactory.createArchiveInvoiceFailure(response))
            }
        )
      }
    }
  }

  // Deletes a draft by id pair, using the series call for a recurring series and the single-draft
  // call otherwise, with a matching confirmation for each outcome.
  private fun deletingDraft(
    displayDetails: DisplayDetails,
    context: RenderContext
  ) {
    when {
      // Recurring and single drafts use different worker keys, so both paths can be told apart
      // while running.
      displayDetails.isRecurring -> {
        context.runningWorker(
            clientInvoiceServiceHelper.deleteDraftSeries(displayDetails.invoice.id_pair)
                .asWorker(),
            "delete_draft_series"
        ) { response: SuccessOrFailure<DeleteDraftRecurringSeriesResponse> ->
          action {
            // Same shape as archiving: clear the flag and show a success or failure confirmation
            // in one step.
            state = getInvoiceState(this).copy(
                isDeletingDraft = false,
                childState = when (response) {
                  is SuccessOrFailure.HandleSuccess -> DisplayingConfirmation(
                      confirmationPropsFactory.createDeleteDraftSeriesSuccess(), invoiceUpdated = true
                  )
                  is SuccessOrFailure.ShowFailure ->
                    DisplayingConfirmation(confirmationPropsFactory.createDeleteDraftSeriesFailure(response))
                }
            )
          }
        }
      }
      else -> {
        context.runningWorker(
            clientInvoiceServiceHelper.deleteDraft(displayDetails.invoice.id_pair)
                .asWorker(),
            "delete_draft"
        ) { response: SuccessOrFailure<DeleteDraftResponse> ->
          action {
            state = getInvoiceState(this).copy(
                isDeletingDraft = false,
                childState = when (response) {
                  is SuccessOrFailure.HandleSuccess -> DisplayingConfirmation(
                      confirmationPropsFactory.createDeleteDraftSuccess(), invoiceUpdated = true
                  )
                  is SuccessOrFailure.ShowFailure ->
                    DisplayingConfirmation(confirmationPropsFactory.createDeleteDraftFailure(response))
                }
            )
          }
        }
      }
    }
  }

  // Builds the PDF download path from a string resource with invoice_token filled from the invoice
  // id, and hands it to the download manager with the merchant invoice number as the request
  // title.
  private fun downloading(
    displayDetails: DisplayDetails,
    context: RenderContext
  ) {
    // A side effect, not a worker: it only enqueues the download and never waits for it to finish.
    context.runningSideEffect("download_invoice") {
      downloadManager.enqueue(
          phrase(
              resources,
              com.squareup.invoices.applet.impl.R.string.download_invoice_pdf_path
          ).put(
              "invoice_token",
              displayDetails.id
          )
              .format()
              .toString()
      ) { request ->
        request.setTitle(displayDetails.invoice.merchant_invoice_number)
      }
      // Clears the flag once the request is queued, so the side effect is no longer rendered and a
      // later tap can start a new download.
      context.actionSink.send(
          action {
            state = getInvoiceState(this).copy(isDownloading = false)
          }
      )
    }
  }

  // Clones the invoice; the result handling lives in DuplicateResultUpdater, which is built from
  // this workflow and the response, so whether isDuplicating is cleared is decided there.
  private fun duplicating(
    displayDetails: DisplayDetails,
    context: RenderContext
  ) {
    context.runningWorker(
        clientInvoiceServiceHelper.clone(displayDetails.invoice).asWorker(),
        "clone_invoice"
    ) { response: SuccessOrFailure<CloneInvoiceResponse> ->
      action("clone_result", DuplicateResultUpdater(this, response))
    }
  }

  // Ends a recurring series by id and the invoice version sent with the request, then clears the
  // flag and shows the end-series confirmation for success or failure.
  private fun endingSeries(
    displayDetails: DisplayDetails,
    context: RenderContext
  ) {
    context.runningWorker(
        clientInvoiceServiceHelper.endSeries(
            displayDetails.id,
            displayDetails.invoice.version
        ).asWorker(),
        "end_series"
    ) { response: SuccessOrFailure<EndRecurringSeriesResponse> ->
      action {
        state = getInvoiceState(this).copy(
            isEndingSeries = false,
            childState = when (response) {
              is SuccessOrFailure.HandleSuccess -> DisplayingConfirmation(
                  confirmationPropsFactory.createEndSeriesSuccess(), invoiceUpdated = true
              )
              is SuccessOrFailure.ShowFailure ->
                DisplayingConfirmation(confirmationPropsFactory.createEndSeriesFailure(response))
            }
        )
      }
    }
  }

  // Shows the More bottom dialog with buttons suited to the kind of invoice.
  private fun renderMore(
    context: RenderContext,
    displayDetails: DisplayDetails,
    events: Screen.Events
  ): Map<PosLayering, LegacyScreen<*, *>> {
    // Single invoices also pass the latest subscription state to the button factory; recurring
    // series pass only their details.
    val buttons = when (displayDetails) {
      is DisplayDetails.Invoice -> invoiceButtonDataFactory.createForBottomDialog(
          displayDetails.details,
          invoicesSubscriptionManager.latestSubscriptionState
      )
      is DisplayDetails.Recurring -> invoiceButtonDataFactory.createForBottomDialog(
          displayDetails.details
      )
    }

    // Dismissing the dialog only clears isDisplayingMore. Its cast throws if the state is not
    // DisplayingInvoiceDetails.
    return MoreScreen(
        displayDetails,
        buttons,
        context.eventHandler {
          state = (state as State.DisplayingInvoiceDetails).copy(
              isDisplayingMore = false
          )
        },
        events
    ).asLegacyScreen()
        .toPosLayer(PosLayering.DIALOG)
  }

  // Runs the loader for the requested id, recurring flag and strategy while showing a loading
  // body.
  private fun renderLoadingInvoice(
    renderContext: RenderContext,
    renderProps: InvoiceToLoad
  ): Map<PosLayering, LegacyScreen<*, *>> {
    // Keyed "load_invoice", so one load runs while the state stays Loading; a new InvoiceToLoad
    // resets to Loading through onPropsChanged.
    renderContext.runningWorker(
        invoiceDetailLoaderWorkerFactory.create(
            renderProps.invoiceId,
            renderProps.isRecurring,
            renderProps.strategy
        ),
        "load_invoice"
    ) { result: InvoiceDetailResult ->
      action {
        // Only Success moves to the details along with its contracts; every other result becomes
        // Error.
        state = when (result) {
          is InvoiceDetailResult.Success -> State.DisplayingInvoiceDetails(
              result.displayDetails,
              result.contracts
          )
          else -> State.Error
        }
      }
    }

    // The loading screen's handler does nothing, so it cannot be dismissed from here.
    return Screen(ScreenData.Loading(renderContext.eventHandler { }))
        .asLegacyScreen()
        .toPosLayer(PosLayering.BODY)
  }

  // A fixed error body whose handler does nothing; retrying needs new props.
  private fun renderError(renderContext: RenderContext): Map<PosLayering, LegacyScreen<*, *>> {
    return Screen(ScreenData.Error(renderContext.eventHandler { }))
        .asLegacyScreen()
        .toPosLayer(PosLayering.BODY)
  }

  // Chooses between a loading body and the full details and picks the layer from the read-only
  // flag.
  private fun renderDisplayingInvoiceDetails(
    renderContext: RenderContext,
    renderProps: Props,
    renderState: State.DisplayingInvoiceDetails,
    events: Screen.Events
  ): Map<PosLayering, LegacyScreen<*, *>> {
    // Any pending server request shows a loading screen instead of the details.
    val screenData = when {
      // isDownloading and isDisplayingMore are left out, so downloading or opening More keeps the
      // details visible.
      renderState.isArchiving || renderState.isDeletingDraft || renderState.isDuplicating ||
          renderState.isEndingSeries || renderState.isViewingCustomer ||
          renderState.isUnarchiving -> ScreenData.Loading(renderContext.eventHandler { })
      else -> ScreenData.Loaded(
              renderState.displayDetails,
              renderProps.readOnly,
              editButtonEnabled(renderState.displayDetails),
              sectionData(
                  renderProps,
                  renderState,
                  renderContext
              ),
              renderContext.eventHandler { },
              events
          )
    }

    // A read-only detail is shown as a card over the caller's body; otherwise it is the body
    // itself.
    return Screen(screenData).asLegacyScreen()
        .let { screen ->
          when {
            // This choice also decides which children replace it: in read-only mode, CARD-layer
            // children such as confirmations take the details' place.
            renderProps.readOnly -> screen.toPosLayer(PosLayering.CARD)
            else -> screen.toPosLayer(PosLayering.BODY)
          }
        }
  }

  // Runs straight from the share handler; it is not tied to any state change.
  private fun sharing(displayDetails: DisplayDetails) {
    // Shares the single-invoice link for this id pair, passing the payer's buyer email to the
    // launcher.
    val idPair = displayDetails.invoice.id_pair
    invoiceShareUrlLauncher.shareUrl(
        idPair,
        displayDetails.invoice.payer.buyer_email,
        UrlType.SINGLE_INVOICE
    )
  }

  // Mirror of archiving: unarchives, clears the flag and shows an unarchive confirmation, marked
  // invoiceUpdated on success.
  private fun unarchiving(
    displayDetails: DisplayDetails,
    context: RenderContext
  ) {
    context.runningWorker(
        clientInvoiceServiceHelper.unarchiveInvoice(displayDetails.invoice)
            .asWorker(),
        "unarchive_invoice"
    ) { response: SuccessOrFailure<UnarchiveInvoiceResponse> ->
      action {
        state = getInvoiceState(this).copy(
            isUnarchiving = false,
            childState = when (response) {
              is SuccessOrFailure.HandleSuccess -> DisplayingConfirmation(
                  confirmationPropsFactory.createUnarchiveInvoiceSuccess(), invoiceUpdated = true
              )
              is SuccessOrFailure.ShowFailure ->
                DisplayingConfirmation(confirmationPropsFactory.createUnarchiveInvoiceFailure(response))
            }
        )
      }
    }
  }

  // Loads the payer's contact by contact token and hands it to the parent.
  private fun viewingCustomer(
    displayDetails: DisplayDetails,
    context: RenderContext
  ) {
    context.runningWorker(
        rolodex.getContact(displayDetails.invoice.payer.contact_token).asWorker(),
        "get_contact"
    ) { response: SuccessOrFailure<GetContactResponse> ->
      action {
        // The flag is cleared on every result, so a failure or missing contact quietly returns to
        // the details.
        state = getInvoiceState(this).copy(isViewingCustomer = false)
        if (response is SuccessOrFailure.HandleSuccess) {
          // Only a successful response with a non-null contact emits ViewCustomer.
          response.response.contact?.let { setOutput(Output.ViewCustomer(it)) }
        }
      }
    }
  }

  // Every action and handler goes through here, so any of them firing outside the details state
  // throws instead of writing a wrong state.
  internal fun getInvoiceState(updater: WorkflowAction<Props, State, Output>.Updater): State.DisplayingInvoiceDetails {
    return updater.state as? State.DisplayingInvoiceDetails
        ?: error("Invoice is not loaded")
  }

  // Null means no child is shown.
  internal fun getChildState(updater: WorkflowAction<Props, State, Output>.Updater): ChildState? {
    return getInvoiceState(updater).childState
  }

  // Opening or closing any child also closes the More dialog, so a button in that dialog leaves
  // only the child on screen.
  internal fun setChildState(
    updater: WorkflowAction<Props, State, Output>.Updater,
    value: ChildState?
  ) {
    updater.state = getInvoiceState(updater).copy(
        isDisplayingMore = false,
        childState = value
    )
  }

  // Shared by every child's exit handler to return to the bare details.
  internal fun clearChildState(updater: WorkflowAction<Props, State, Output>.Updater) = setChildState(
      updater,
      null
  )

  // Shows the payment amount child across the card and dialog layers.
  private fun renderDisplayingAddPayment(
    renderContext: RenderContext,
    displayDetails: DisplayDetails
  ): Map<PosLayering, LegacyScreen<*, *>> {
    // Adding a payment only applies to a single invoice; a recurring series throws.
    check(displayDetails is DisplayDetails.Invoice) { "Can't add payment to a recurring series." }
    return renderContext.renderChild(
        invoicePaymentAmountWorkflow,
        InvoicePaymentAmountProps(displayDetails.details),
        handler = { paymentResult: InvoicePaymentAmountResult ->
          action {
            // The child is closed on every result; only a Saved result also asks the parent to
            // take the entered amount.
            clearChildState(this)
            if (paymentResult is InvoicePaymentAmountResult.Saved) {
              setOutput(Output.TakePayment(displayDetails, paymentResult.amount))
            }
          }
        }
    )
        .toPosScreen(
            PosLayering.CARD,
            PosLayering.DIALOG
        )
  }

  // Hosts the cancel child; issueRefund tells it whether the cancel is the first step of a refund.
  private fun renderCancelInvoice(
    renderContext: RenderContext,
    displayDetails: DisplayDetails,
    issueRefund: Boolean
  ): Map<PosLayering, LegacyScreen<*, *>> {
    // Cancelling only applies to a single invoice; a recurring series throws.
    check(displayDetails is DisplayDetails.Invoice) { "Recurring series can not be canceled." }
    return renderContext.renderChild(
        cancelInvoiceWorkflow,
        CancelInvoiceWorkflow.Props(
            displayDetails.details,
            issueRefund
        ),
        handler = { result: CancelInvoiceWorkflow.Output ->
          action {
            // The cancel workflow shows its own confirmation. Exit just closes it; a cancel
            // exits the detail, or starts the refund the request asked for.
            when (result) {
              // The refund output carries the invoice display details returned by the child rather
              // than the ones held here.
              CancelInvoiceWorkflow.Output.Exit -> clearChildState(this)
              CancelInvoiceWorkflow.Output.InvoiceCanceled -> setOutput(Output.Exit(true))
              is CancelInvoiceWorkflow.Output.IssueRefund ->
                setOutput(Output.IssueRefund(result.invoiceDisplayDetails))
            }
          }
        }
    )
        .asLegacyScreen()
        .toPosLayer(PosLayering.CARD)
  }

  // Shows a confirmation built by a worker result; any output from it returns to the bare details.
  private fun renderDisplayingConfirmation(
    renderContext: RenderContext,
    confirmationProps: InvoicesAppletConfirmationWorkflow.Props
  ): Map<PosLayering, LegacyScreen<*, *>> {
    return renderContext.renderChild(
        invoicesAppletConfirmationWorkflow,
        confirmationProps,
        handler = {
          action {
            clearChildState(this)
          }
        }
    )
        .asLegacyScreen()
        .toPosLayer(PosLayering.CARD)
  }

  // Previews the one clicked contract. The child's rendering is returned as is, so it must already
  // be the layered map.
  private fun renderDisplayingContract(
    renderContext: RenderContext,
    contractMetadata: ContractMetadata
  ): Map<PosLayering, LegacyScreen<*, *>> = renderContext.renderChild(
      contractsPreviewWorkflow,
      ContractsPreviewWorkflow.Props(listOf(contractMetadata)),
      handler = {
        action {
          clearChildState(this)
        }
      }
  )

  // Opens the attachment read-only in the attachments child, with the file name built from name
  // and extension, for example name receipt and extension pdf give receipt.pdf.
  private fun renderDisplayingFileAttachment(
    renderContext: RenderContext,
    fileAttachment: FileAttachmentMetadata
  ): Map<PosLayering, LegacyScreen<*, *>> {
    val rendering = renderContext.renderChild(
        fileAttachmentsWorkflow,
        InvoiceAttachmentState.startState(
            StartAttachmentInfo.ReadOnly(
                fileAttachment.token,
                "${fileAttachment.name}.${fileAttachment.extension}",
                fileAttachment.extension,
                attachmentHelper.uploadedAtAsStringOrEmpty(fileAttachment),
                fileAttachment.mime_type
            )
        ),
        handler = {
          action {
            clearChildState(this)
          }
        }
    )
    // The child's rendering wraps an optional layer map; only its CARD and DIALOG entries are
    // used.
    val layeredScreens = rendering.rendering

    // Both lookups are null when the child gave no map at all.
    val cardLayerScreen = layeredScreens?.get(PosLayering.CARD)
    val dialogLayerScreen = layeredScreens?.get(PosLayering.DIALOG)

    return when {
      // Both layers present: both are returned together so the dialog stays over the card.
      cardLayerScreen != null && dialogLayerScreen != null -> PosLayering.partial(
          PosLayering.CARD to cardLayerScreen,
          PosLayering.DIALOG to dialogLayerScreen
      )

      // Only one layer present: just that layer is returned. With neither, the empty map adds
      // nothing over the details.
      cardLayerScreen != null -> cardLayerScreen.toPosLayer(PosLayering.CARD)
      dialogLayerScreen != null -> dialogLayerScreen.toPosLayer(PosLayering.DIALOG)
      else -> emptyMap<PosLayering, LegacyScreen<*, *>>()
    }
  }

  // Hosts the reminder child for this invoice as a card.
  private fun renderDisplayingSendReminder(
    renderContext: RenderContext,
    displayDetails: DisplayDetails
  ): Map<PosLayering, LegacyScreen<*, *>> {
    return renderContext.renderChild(
        sendInvoiceReminderWorkflow,
        SendInvoiceReminderWorkflow.Props((displayDetails.invoice)),
        handler = { it: SendInvoiceReminderWorkflow.Output ->
          action {
            // The reminder workflow shows its own confirmation; its output only closes it.
            clearChildState(this)
          }
        }
    )
        .asLegacyScreen()
        .toPosLayer(PosLayering.CARD)
  }

  // Shown on BODY, so the timeline replaces the details body rather than covering it.
  private fun renderDisplayingTimeline(
    renderContext: RenderContext,
    displayDetails: DisplayDetails
  ): Map<PosLayering, LegacyScreen<*, *>> {
    return renderContext.renderChild(
        invoiceTimelineWorkflow,
        InvoiceTimelineWorkflow.Props(displayDetails),
        handler = {
          action {
            clearChildState(this)
          }
        }
    )
        .asLegacyScreen()
        .toPosLayer(PosLayering.BODY)
  }

  // Each handler either sets a flag for render to act on, opens a child, or emits an Output;
  // analytics are logged inside the same action before the state change.
  private fun createEvents(renderContext: RenderContext): Screen.Events {
    val addPayment = renderContext.eventHandler {
      // DisplayingAddPayment only makes sense for a single invoice; a series throws once rendered.
      setChildState(this, DisplayingAddPayment)
    }
    val archive = renderContext.eventHandler {
      state = getInvoiceState(this).copy(
          isArchiving = true,
          isDisplayingMore = false
      )
    }
    // Looks the tapped attachment up by token in the loaded invoice and throws if no attachment
    // matches.
    val attachmentClicked = renderContext.eventHandler { attachmentToken: String ->
      val metadata = getInvoiceState(this).displayDetails.invoice.attachment
          .firstOrNull { it.token == attachmentToken }
          ?: error("Could not find attachment")
      setChildState(this, DisplayingFileAttachment(metadata))
    }
    val cancel = renderContext.eventHandler {
      setChildState(this, DisplayingCancelInvoice(false))
    }
    // Logs the linked-contract view as two separate analytics events, logs the second one to the
    // CDP logger as well, then opens the preview.
    val contractClicked = renderContext.eventHandler { contract: ContractMetadata ->
      analytics.logEvent(
          InvoiceViewLinkedContractEvent(
              getInvoiceState(this).displayDetails.invoice.id_pair.server_id,
              getInvoiceState(this).displayDetails.invoice.id_pair.client_id,
              contract.contract_token
          )
      )
      val viewLinkedContract = InvoicesViewLinkedContract(
          getInvoiceState(this).displayDetails.invoice.id_pair.server_id,
          getInvoiceState(this).displayDetails.invoice.id_pair.client_id,
          contract.contract_token
      )
      analytics.logEvent(viewLinkedContract)
      invoicesCdpLogger.logInvoicesClickEvent(viewLinkedContract)
      setChildState(this, DisplayingContract(contract))
    }
    // Delete always works through isDeletingDraft; deletingDraft then chooses the series or
    // single-draft call. The recurring-series event is logged only for a series.
    val delete = renderContext.eventHandler {
      analytics.logAction(RegisterActionName.INVOICES_APPLET_DELETE_INVOICE)
      if (getInvoiceState(this).displayDetails.isRecurring) {
        analytics.logEvent(DeleteRecurringInvoiceSeries)
        invoicesCdpLogger.logInvoicesClickEvent(DeleteRecurringInvoiceSeries)
      }
      state = getInvoiceState(this).copy(
          isDeletingDraft = true,
          isDisplayingMore = false
      )
    }
    // Opening More leaves every other flag and the child state as they are.
    val displayMore = renderContext.eventHandler {
      state = getInvoiceState(this).copy(isDisplayingMore = true)
    }
    // Logs the action and a download event keyed by server id, then sets the flag that starts the
    // download side effect.
    val download = renderContext.eventHandler {
      analytics.logAction(RegisterActionName.INVOICES_APPLET_DOWNLOAD_INVOICE)
      val downloadInvoice = DownloadInvoice(
          getInvoiceState(this).displayDetails.invoice.id_pair.server_id
      )
      analytics.logEvent(downloadInvoice)
      invoicesCdpLogger.logInvoicesClickEvent(downloadInvoice)
      state = getInvoiceState(this).copy(
          isDownloading = true,
          isDisplayingMore = false
      )
    }
    // Logs by server and client id, then sets the flag that starts the clone worker and closes
    // More.
    val duplicate = renderContext.eventHandler {
      analytics.logAction(RegisterActionName.INVOICES_APPLET_DUPLICATE_INVOICE)
      val invoicesDuplicate = InvoicesDuplicate(
          getInvoiceState(this).displayDetails.invoice.id_pair.server_id,
          getInvoiceState(this).displayDetails.invoice.id_pair.client_id
      )
      analytics.logEvent(invoicesDuplicate)
      invoicesCdpLogger.logInvoicesClickEvent(invoicesDuplicate)
      state = getInvoiceState(this).copy(
          isDuplicating = true,
          isDisplayingMore = false
      )
    }
    // Editing is handed to the parent with the loaded details; no state changes here.
    val edit = renderContext.eventHandler {
      setOutput(Output.EditInvoice(getInvoiceState(this).displayDetails))
    }
    // Sets the flag that runs the end-series request and closes More.
    val endSeries = renderContext.eventHandler {
      val endRecurringInvoiceSeries = EndRecurringInvoiceSeries(
          getInvoiceState(this).displayDetails.invoice.id_pair.server_id,
          getInvoiceState(this).displayDetails.invoice.id_pair.client_id
      )
      analytics.logEvent(endRecurringInvoiceSeries)
      invoicesCdpLogger.logInvoicesClickEvent(endRecurringInvoiceSeries)
      state = getInvoiceState(this).copy(
          isEndingSeries = true,
          isDisplayingMore = false
      )
    }
    // Refunds only apply to a single invoice; a series throws.
    val issueRefund = renderContext.eventHandler {
      val displayDetails = getInvoiceState(this).displayDetails
      // A CANCELLED invoice goes straight to the refund output; any other state opens the cancel
      // child with issueRefund set to true.
      check(displayDetails is DisplayDetails.Invoice) { "Recurring series can not be refunded." }
      // A cancelled invoice can be refunded directly; otherwise it has to be cancelled first.
      if (displayDetails.details.display_state == InvoiceDisplayDetails.DisplayState.CANCELLED) {
        setOutput(Output.IssueRefund(displayDetails.details))
      } else {
        setChildState(this, DisplayingCancelInvoice(true))
      }
    }
    // Opens the reminder child and closes More.
    val sendReminder = renderContext.eventHandler {
      setChildState(this, DisplayingSendReminder)
    }
    // Sharing starts the share launcher at once; no flag or worker is involved.
    val share = renderContext.eventHandler {
      val shareInvoice = ShareInvoice(
          getInvoiceState(this).displayDetails.invoice.id_pair.server_id
      )
      analytics.logEvent(shareInvoice)
      invoicesCdpLogger.logInvoicesClickEvent(shareInvoice)
      sharing(getInvoiceState(this).displayDetails)
    }
    // Sets the flag for the unarchive worker and closes More.
    val unarchive = renderContext.eventHandler {
      state = getInvoiceState(this).copy(
          isUnarchiving = true,
          isDisplayingMore = false
      )
    }
    // Sets the flag for the contact lookup; the details show a loading body until it returns.
    val viewCustomer = renderContext.eventHandler {
      state = getInvoiceState(this).copy(
          isViewingCustomer = true,
          isDisplayingMore = false
      )
    }
    val viewBill = renderContext.eventHandler { billToken: String ->
      setOutput(Output.ViewBillHistory(getInvoiceState(this).displayDetails))
    }
    // Hands the parent the server id and merchant number so it can show this invoice within its
    // series.
    val viewInSeries = renderContext.eventHandler {
      val serverId = getInvoiceState(this).displayDetails.invoice.id_pair.server_id
      val merchantInvoiceNumber = getInvoiceState(this).displayDetails.invoice.merchant_invoice_number
      setOutput(Output.ViewInSeries(serverId, merchantInvoiceNumber))
    }
    // Logs the action, the timeline-expand event and a CDP click, then opens the timeline child.
    val viewTimeline = renderContext.eventHandler {
      analytics.logAction(RegisterActionName.INVOICES_APPLET_VIEW_TIMELINE)
      analytics.logEvent(InvoicesExpandTimeline)
      invoicesCdpLogger.logInvoicesClickEvent(InvoicesExpandTimeline)
      setChildState(this, DisplayingTimeline)
    }
    // Emits the same ViewBillHistory output as viewBill, without a bill token.
    val viewBillHistory = renderContext.eventHandler {
      setOutput(Output.ViewBillHistory(getInvoiceState(this).displayDetails))
    }
    // Arguments are positional, so any reordering must match the Events constructor; unarchive
    // comes last here.
    return Screen.Events(
        addPayment,
        archive,
        attachmentClicked,
        cancel,
        contractClicked,
        delete,
        displayMore,
        download,
        duplicate,
        edit,
        endSeries,
        issueRefund,
        sendReminder,
        share,
        viewCustomer,
        viewBill,
        viewInSeries,
        viewTimeline,
        viewBillHistory,
        unarchive
    )
  }

  // Section rows come from the screen data factory; their customer tap sets only isViewingCustomer
  // and does not touch isDisplayingMore, unlike the viewCustomer event.
  private fun sectionData(
    renderProps: Props,
    renderState: State.DisplayingInvoiceDetails,
    context: RenderContext
  ): List<SectionData> =
    invoiceDetailScreenDataFactory.create(
        renderProps.readOnly,
        renderState.displayDetails,
        renderState.contracts,
        context.eventHandler {
          state = getInvoiceState(this).copy(
              isViewingCustomer = true
          )
        }
    )

  // Decides whether the edit button is enabled, from the invoice's display state and two feature
  // flags.
  private fun editButtonEnabled(displayDetails: DisplayDetails): Boolean {
    // An invoice with more than one payment request can only be edited when payment request
    // editing is enabled; otherwise its display state decides.
    return when (displayDetails) {
      is DisplayDetails.Invoice -> when {
        // Invoices with more than one payment request are only editable when payment request editing is enabled.
        displayDetails.invoice.payment_request.size > 1 &&
            !features.isEnabled(Features.Feature.INVOICES_PAYMENT_REQUEST_EDITING) -> false
        else -> when (displayDetails.details.display_state) {
          // A pending payment is editable only while pending-payment support is off.
          InvoiceDisplayDetails.DisplayState.PAYMENT_PENDING -> !features.isEnabled(Features.Feature.INVOICES_SUPPORT_PENDING_PAYMENT_STATE)
          InvoiceDisplayDetails.DisplayState.CANCELLED, InvoiceDisplayDetails.DisplayState.PAID, InvoiceDisplayDetails.DisplayState.REFUNDED, InvoiceDisplayDetails.DisplayState.FAILED -> displayDetails.details.display_state == InvoiceDisplayDetails.DisplayState.RECURRING
          else -> true
        }
      }
      is DisplayDetails.Recurring -> when (displayDetails.details.display_state) {
        // A recurring series is editable only while active or a draft.
        RecurringSeriesDisplayDetails.DisplayState.ACTIVE, RecurringSeriesDisplayDetails.DisplayState.DRAFT -> true
        else -> false
      }
    }
  }

  // Sealed set of screen events; only ContractClicked carries data, the metadata of the clicked
  // contract.
  sealed class Event {
    object AddPayment : Event()

    data class ContractClicked(val contractMetadata: ContractMetadata) : Event() {
      companion object
    }

    object CustomerClicked : Event()
  }
}
