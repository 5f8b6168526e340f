/*
 * Runs the editor for a single estimate package as a state machine whose every state carries the
 * package being edited. The Editing state shows the package card; section events and overflow
 * choices move it into sub-states that either render a child workflow (details, attachments,
 * payment schedule, date pickers, service charges) or run a worker (attachment limits, reminder
 * defaults, working order, repricing). Each child output or worker result is merged into the
 * package by one of the `update` extensions, and the workflow returns to Editing. Dialog states
 * render the card beneath a dialog layer, and state is saved and restored through a Parcel.
 */
package com.squareup.estimates.edit.workflow.packages

import android.os.Parcel
import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeWorkflow
import com.squareup.checkout.v2.cart.servicecharge.OperationMode
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeEntryProps
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeEntryWorkflow
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.estimates.edit.EstimateAddVariableServiceChargeNotifier
import com.squareup.estimates.edit.EstimateChooseDatePropsFactory
import com.squareup.estimates.edit.datepicker.DatePickerWorkflow
import com.squareup.estimates.edit.impl.R
import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.estimates.edit.workflow.CartWorkerFactory
import com.squareup.estimates.edit.workflow.EditEstimateOverflowDialog
import com.squareup.estimates.edit.workflow.EstimateDatePickerPropsFactory
import com.squareup.estimates.edit.workflow.EstimateEditPaymentSchedulePropsFactory
import com.squareup.estimates.edit.workflow.packages.details.EditPackageDetailsWorkflow
import com.squareup.features.invoices.shared.edit.workflow.datepicker.ChooseDateWorkflow
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentHelper
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsWorkflow
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.paymentschedule.EditPaymentScheduleWorkflow
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.invoices.getRemainderPaymentRequest
import com.squareup.invoices.order.WorkingOrderEditor
import com.squareup.invoices.workflow.edit.ChooseDateOutput
import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.StartAttachmentInfo
import com.squareup.invoices.workflow.edit.UploadValidationInfo
import com.squareup.invoices.workflow.edit.autoreminders.reminderDefaults
import com.squareup.invoices.workflow.edit.fileattachments.FileValidationResult
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceFileValidator
import com.squareup.invoices.workflow.edit.fileattachments.getTotalSizeBytesUploaded
import com.squareup.invoices.workflow.edit.fileattachments.toFileDisplayName
import com.squareup.invoices.workflow.edit.servicecharge.EditServiceChargeOutputHandler
import com.squareup.invoices.workflow.edit.servicecharge.EditServiceChargePropsFactory
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

/**
 * Renders a map from layer to screen, so one state can show a card and a dialog at the same time;
 * outputs go to the parent for duplicate, delete, cancel and line-item actions.
 */
class EditPackageWorkflow @Inject constructor(
  private val factory: EditPackageScreenData.Factory,
  private val overflowButtonsFactory: EditPackageOverflowButtonsFactory,
  private val editPackageDetailsWorkflow: EditPackageDetailsWorkflow,
  private val fileAttachmentsWorkflow: FileAttachmentsWorkflow,
  private val editPaymentScheduleWorkflow: EditPaymentScheduleWorkflow,
  private val cartWorkerFactory: CartWorkerFactory,
  private val editPaymentSchedulePropsFactory: EstimateEditPaymentSchedulePropsFactory,
  private val estimateDatePickerPropsFactory: EstimateDatePickerPropsFactory,
  private val attachmentHelper: AttachmentHelper,
  private val invoiceFileValidator: InvoiceFileValidator,
  private val invoiceUnitCache: InvoiceUnitCache,
  private val editServiceChargeWorkflow: EditServiceChargeWorkflow,
  private val editServiceChargePropsFactory: EditServiceChargePropsFactory,
  private val workingOrderEditor: WorkingOrderEditor,
  private val editServiceChargeOutputHandler: EditServiceChargeOutputHandler,
  private val chooseDateWorkflow: ChooseDateWorkflow,
  private val estimateChooseDatePropsFactory: EstimateChooseDatePropsFactory,
  private val estimateAddVariableServiceChargeNotifier: EstimateAddVariableServiceChargeNotifier,
  private val variableServiceChargeEntryWorkflow: VariableServiceChargeEntryWorkflow,
) : StatefulWorkflow<EditPackageProps, State, EditPackageOutput, Map<PosLayering, Screen<*, *>>>() {

  /**
   * Saves the whole State as a parcel; initialState reads it back.
   */
  override fun snapshotState(state: State) = state.toSnapshot()

  /**
   * A missing or zero-length snapshot starts a fresh Editing state with the package from props;
   * otherwise the parcel bytes are read back into a State.
   */
  override fun initialState(
    props: EditPackageProps,
    snapshot: Snapshot?
  ): State = snapshot?.bytes
    ?.takeIf { it.size > 0 }
    ?.let { bytes ->
      val parcel = Parcel.obtain()
      val byteArray = bytes.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // Unmarshalling leaves the read position at the end of the data, so it is reset to zero
      // before the parcelable is read.
      parcel.setDataPosition(0)
      // The `!!` makes restore throw if the parcel holds no State instead of continuing with a
      // null.
      val restoredState = parcel.readParcelable<State>(Snapshot::class.java.classLoader)!!
      parcel.recycle()
      // The order isn't parceled, so a restored surcharge editor fetches it again first.
      (restoredState as? State.EditingSurchargeDetails)
        ?.let { State.StartEditingSurchargeDetails(it.estimatePackage, it.surchargeLineItem) }
        ?: restoredState
    }
    ?: State.Editing(props.estimatePackage)

  /**
   * Every branch returns the layers for the current state; branches that run a worker also show
   * the card, with `isUpdatingPackage` set while a result is pending in most of them.
   */
  override fun render(
    renderProps: EditPackageProps,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Runs before the state switch, so a service-charge id from the notifier can move any state to
    // ShowingAddVariableServiceCharge.
    runAddVariableServiceChargeWorker(context)

    return when (renderState) {
      is State.Editing -> {
        // The worker is built from the current cart; each cart it emits replaces the package cart
        // and keeps the workflow in Editing.
        val updatedCartWorker = cartWorkerFactory.create(renderState.estimatePackage.cart)

        context.runningWorker(updatedCartWorker) { updatedCart ->
          action {
            state = State.Editing(state.estimatePackage.update(updatedCart))
          }
        }

        editPackageScreen(context.actionSink, renderProps, renderState).toPosLayer(PosLayering.CARD)
      }

      is State.ShowingOverflow -> {
        // Overflow buttons depend on `allowDuplicating`; dismissing the dialog returns to Editing
        // with the package unchanged.
        val overflowScreen = EditEstimateOverflowDialog(
          buttons = overflowButtonsFactory.create(renderProps.allowDuplicating),
          onSectionViewEvent = { event ->
            context.actionSink.send(
              when (event.key as EditPackageOverflowButtonsFactory.EventKey) {
                // Duplicate and delete only set an output and leave the state as it is; the parent
                // decides what happens next.
                EditPackageOverflowButtonsFactory.EventKey.DUPLICATE -> action {
                  setOutput(EditPackageOutput.Duplicated(state.estimatePackage))
                }
                EditPackageOverflowButtonsFactory.EventKey.DELETE -> action {
                  setOutput(EditPackageOutput.Deleted)
                }
              }
            )
          },
          onDismiss = {
            context.actionSink.send(action { state = State.Editing(state.estimatePackage) })
          }
        ).asLegacyScreen()
        // The card stays on the CARD layer under the dialog, built from the same package the
        // overflow state carries.
        mapOf<PosLayering, Screen<*, *>>(
          PosLayering.CARD to editPackageScreen(context.actionSink, renderProps, renderState),
          PosLayering.DIALOG to overflowScreen
        )
      }

      is State.EditingDetails -> {
        // The details child gets only the title and description; a Saved output replaces both,
        // while Cancelled leaves the package as it was.
        context.renderChild(
          editPackageDetailsWorkflow,
          EditPackageDetailsWorkflow.Props(
            title = renderState.estimatePackage.title,
            description = renderState.estimatePackage.description
          )
        ) { detailsResult ->
          action { state = State.Editing(state.estimatePackage.update(detailsResult)) }
        }
      }

      is State.ValidatingAttachmentLimits -> {
        // The validator is given the current number of attachments; a Failure result opens the
        // error dialog and any other result goes on to the upload flow.
        context.runningWorker(
          invoiceFileValidator.addAttachmentValidation(
            renderState.estimatePackage.attachment.size
          ).asWorker()
        ) { validationResult ->
          action {
            state = if (validationResult is FileValidationResult.Failure) {
              State.ShowingAttachmentValidationError(state.estimatePackage, validationResult)
            } else {
              State.AddAttachment(state.estimatePackage)
            }
          }
        }

        // While validation runs, the card is shown in its updating mode.
        editPackageScreen(context.actionSink, renderProps, renderState, isUpdatingPackage = true)
          .toPosLayer(PosLayering.CARD)
      }

      is State.ShowingAttachmentValidationError -> {
        // The error dialog's single callback closes it and returns to Editing without changing the
        // package.
        val validationErrorScreen = AttachmentValidationErrorData(
          renderState.validationError,
          { context.actionSink.send(action { state = State.Editing(state.estimatePackage) }) }
        ).asLegacyScreen()

        mapOf<PosLayering, Screen<*, *>>(
          PosLayering.CARD to editPackageScreen(context.actionSink, renderProps, renderState),
          PosLayering.DIALOG to validationErrorScreen
        )
      }

      is State.AddAttachment -> {
        // Upload starts from a default title picked from the existing attachment names and the
        // total bytes already uploaded.
        val attachmentState = InvoiceAttachmentState.startState(
          renderState.estimatePackage.toAddAttachmentProps()
        )

        val addAttachmentScreen = context.renderChild(
          fileAttachmentsWorkflow,
          attachmentState,
        ) { attachmentResult ->
          action { state = State.Editing(state.estimatePackage.update(attachmentResult)) }
        }

        // When the child has no rendering, an empty layer map is returned.
        addAttachmentScreen.rendering ?: emptyMap()
      }

      is State.EditAttachment -> {
        // Editing starts from the chosen attachment's token, display name, extension and mime
        // type, so the child can rename it while keeping its type.
        val editingAttachmentState = InvoiceAttachmentState.startState(
          renderState.attachment.toEditAttachmentProps()
        )

        val editingAttachmentScreen = context.renderChild(
          fileAttachmentsWorkflow,
          editingAttachmentState
        ) { attachmentResult ->
          action { state = State.Editing(state.estimatePackage.update(attachmentResult)) }
        }

        editingAttachmentScreen.rendering ?: emptyMap()
      }

      is State.ConfirmingExit -> {
        // Confirming exit emits Cancelled, which drops the edits; declining returns to Editing
        // with the package intact.
        val confirmExitScreen = ConfirmExitData(
          onExit = {
            context.actionSink.send(action { setOutput(EditPackageOutput.Cancelled) })
          },
          onCancelExiting = {
            context.actionSink.send(action { state = State.Editing(state.estimatePackage) })
          }
        ).asLegacyScreen()
        mapOf<PosLayering, Screen<*, *>>(
          PosLayering.CARD to editPackageScreen(context.actionSink, renderProps, renderState),
          PosLayering.DIALOG to confirmExitScreen
        )
      }

      is State.LoadingReminderDefaults -> {
        // Reminder defaults come from an Rx source and are turned into a Flow and then a Worker,
        // so each emission can be handled as a workflow action.
        val remindersWorker = invoiceUnitCache.reminderDefaults()
          .toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
          .asWorker()

        context.runningWorker(remindersWorker) { defaultReminders ->
          action {
            // The flag set when the screen event was handled is carried over: true for adding a
            // schedule, false for editing an existing one.
            state = State.EditingPaymentSchedule(
              renderState.estimatePackage,
              defaultReminders,
              renderState.isNewPaymentSchedule
            )
          }
        }

        editPackageScreen(context.actionSink, renderProps, renderState, isUpdatingPackage = true)
          .toPosLayer(PosLayering.CARD)
      }

      is State.EditingPaymentSchedule -> {
        // Props combine the package and the reminder defaults with payer, delivery method and
        // context from the parent props.
        context.renderChild(
          editPaymentScheduleWorkflow,
          editPaymentSchedulePropsFactory.create(
            renderState.estimatePackage,
            renderProps.editEstimateContext,
            renderState.isNewPaymentSchedule,
            renderState.defaultReminders,
            renderProps.payer,
            renderProps.deliveryMethod,
            renderProps.invoicesPlusState
          )
        ) { result -> action { state = State.Editing(state.estimatePackage.update(result)) } }
      }

      is State.ChoosingDueDate -> {
        // The picker is set up from the package's remainder payment request; its Long result
        // becomes that request's relative due date.
        context.renderChild(
          DatePickerWorkflow,
          estimateDatePickerPropsFactory.create(
            renderState.estimatePackage.payment_requests.getRemainderPaymentRequest()
          )
        ) { result -> action { state = State.Editing(state.estimatePackage.update(result)) } }
      }

      is State.ChoosingServiceDate -> {
        // Starts from the package's current service date, which may be null.
        context.renderChild(
          chooseDateWorkflow,
          props = estimateChooseDatePropsFactory.createForEstimateServiceDate(
            serviceDate = renderState.estimatePackage.service_date
          ),
        ) { result ->
          action {
            // Any output other than SelectedDate returns to Editing with the package unchanged.
            state = State.Editing(
              if (result is ChooseDateOutput.SelectedDate) {
                state.estimatePackage.updateServiceDate(result.selectedDate)
              } else {
                state.estimatePackage
              }
            )
          }
        }
      }

      is State.StartEditingSurchargeDetails -> {
        // The working order is not kept in the state's constructor, so it is fetched here before
        // the service charge editor opens.
        val workerFlow = workingOrderEditor.workingOrder().toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
        context.runningWorker(workerFlow.asWorker()) { order ->
          action {
            // The cast holds because this worker runs only while the state is
            // StartEditingSurchargeDetails.
            val startingState = state as State.StartEditingSurchargeDetails
            // The order is assigned after construction with `also`, because it is not a
            // constructor value and is not parceled.
            state = State.EditingSurchargeDetails(
              startingState.estimatePackage,
              startingState.surchargeLineItem
            ).also { it.order = order }
          }
        }

        editPackageScreen(context.actionSink, renderProps, renderState).toPosLayer(PosLayering.CARD)
      }

      is State.EditingSurchargeDetails -> {
        // The child edits the clicked surcharge against the fetched order.
        context.renderChild(
          editServiceChargeWorkflow,
          props = editServiceChargePropsFactory.create(
            renderState.surchargeLineItem,
            renderState.order
          )
        ) {
          // The output handler runs when the child emits, before the returned action moves to
          // RepricingOrder.
          editServiceChargeOutputHandler.handle(it)
          action { state = State.RepricingOrder(state.estimatePackage) }
        }
      }

      is State.RepricingOrder -> {
        // After a service charge change the order is repriced, and the new cart replaces the
        // package cart on the way back to Editing.
        val repricingWorker = cartWorkerFactory.createWithRepricedOrder()
        context.runningWorker(repricingWorker) { cart ->
          action { state = State.Editing(state.estimatePackage.update(cart)) }
        }

        editPackageScreen(context.actionSink, renderProps, renderState, isUpdatingPackage = true)
          .toPosLayer(PosLayering.CARD)
      }

      is State.ShowingAddVariableServiceCharge -> {
        // The id from the notifier becomes the backing id, and the entry is opened in CREATE mode.
        context.renderChild(
          child = variableServiceChargeEntryWorkflow,
          props = VariableServiceChargeEntryProps(
            backingId = BackingId.Id(renderState.serviceChargeId),
            operationMode = OperationMode.CREATE
          )
        ) {
          // As with surcharge edits, the output is handled first and the order is then repriced.
          editServiceChargeOutputHandler.handle(it)
          action { state = State.RepricingOrder(state.estimatePackage) }
        }
      }
    }
  }

  /**
   * Builds the package card for any state; the back, save and overflow callbacks get the sink and
   * this workflow, and save also gets the current state.
   */
  private fun editPackageScreen(
    actionSink: Sink<WorkflowAction<in EditPackageProps, State, out EditPackageOutput>>,
    renderProps: EditPackageProps,
    renderState: State,
    isUpdatingPackage: Boolean = false
  ): Screen<*, *> {
    // The package index from props is passed along with the package; `isUpdatingPackage` is false
    // unless a caller sets it.
    val screenData = factory.create(
      renderState.estimatePackage,
      renderProps.estimatePackageIndex,
      isUpdatingPackage
    )
    return EditPackageScreen(
      screenData,
      onBack = EditPackageScreenExitAction(actionSink, this),
      onSave = EditPackageScreenSaveAction(actionSink, this, renderState),
      onOverflow = EditPackageScreenOverflowAction(actionSink, this),
      onSectionViewEvent = EditPackageScreenSectionEventHandler(actionSink)
    ).asLegacyScreen()
  }

  // Opens the variable service charge entry whenever the notifier emits a service charge id.
  private fun runAddVariableServiceChargeWorker(context: RenderContext) {
    // A fixed key keeps a single notifier worker alive across renders instead of starting a new
    // one each time.
    context.runningWorker(
      worker = estimateAddVariableServiceChargeNotifier.onEvent()
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker(),
      key = ADD_VARIABLE_SERVICE_CHARGE_NOTIFIER_KEY
    ) { serviceChargeId ->
      action {
        state = State.ShowingAddVariableServiceCharge(state.estimatePackage, serviceChargeId)
      }
    }
  }

  /**
   * Saved output replaces title and description in a rebuilt package; Cancelled returns the same
   * package.
   */
  internal fun EstimatePackage.update(output: EditPackageDetailsWorkflow.Output): EstimatePackage =
    when (output) {
      is EditPackageDetailsWorkflow.Output.Saved -> newBuilder().apply {
        title = output.title
        description = output.description
      }.build()
      EditPackageDetailsWorkflow.Output.Cancelled -> this
    }

  /**
   * Only the cart changes; all other package fields are copied by the builder.
   */
  internal fun EstimatePackage.update(updatedCart: Cart): EstimatePackage =
    newBuilder().apply {
      cart = updatedCart
    }.build()

  /**
   * Uploaded appends the new metadata, with a null list treated as empty; Updated renames the
   * attachment that has the matching token; any other result leaves attachments unchanged.
   */
  internal fun EstimatePackage.update(result: InvoiceAttachmentResult): EstimatePackage = newBuilder().apply {
    when (result) {
      is InvoiceAttachmentResult.Uploaded -> {
        attachment = (attachment ?: listOf()) + result.attachmentMetadata
      }
      is InvoiceAttachmentResult.Updated -> {
        // The renamed attachment is put back at the same index, so the list order stays the same.
        val index: Int = attachment.indexOfFirst { it.token == result.attachmentToken }
        val newAttachmentList = attachment.toMutableList()
        val updatedAttachment = attachment[index].newBuilder().apply {
          name = result.updatedTitle
        }.build()
        newAttachmentList[index] = updatedAttachment
        attachment = newAttachmentList
      }
      else -> Unit
    }
  }.build()

  /**
   * Saved replaces the whole list of payment requests; Canceled rebuilds the package unchanged.
   */
  internal fun EstimatePackage.update(
    result: EditPaymentScheduleResult,
  ): EstimatePackage =
    newBuilder().apply {
      when (result) {
        is EditPaymentScheduleResult.Saved -> {
          payment_requests = result.paymentRequests
        }
        is EditPaymentScheduleResult.Canceled -> Unit
      }
    }.build()

  /**
   * The payment request list becomes a single entry: the remainder request with `relative_due_on`
   * set to the result. For example, a list with a deposit and a remainder ends up with just the
   * updated remainder.
   */
  internal fun EstimatePackage.update(result: Long): EstimatePackage =
    newBuilder().apply {
      payment_requests = listOf(
        payment_requests.getRemainderPaymentRequest().newBuilder().apply {
          relative_due_on = result
        }.build()
      )
    }.build()

  /**
   * A null date clears the package's service date.
   */
  internal fun EstimatePackage.updateServiceDate(
    serviceDate: YearMonthDay?
  ): EstimatePackage {
    val newEstimatePackage = newBuilder().apply {
      service_date = serviceDate
    }.build()
    return newEstimatePackage
  }

  /**
   * Upload props use the package-specific default name string when picking the next free title.
   */
  private fun EstimatePackage.toAddAttachmentProps(): StartAttachmentInfo.Upload =
    StartAttachmentInfo.Upload(
      defaultTitle = attachmentHelper.nextFileAttachmentDefaultTitle(
        attachmentList = attachment,
        defaultPhraseId = R.string.package_attachment_default_name
      ),
      uploadValidationInfo = UploadValidationInfo(attachment.getTotalSizeBytesUploaded())
    )

  /**
   * The token names the attachment to update once the child returns.
   */
  private fun FileAttachmentMetadata.toEditAttachmentProps(): StartAttachmentInfo.Update =
    StartAttachmentInfo.Update(
      attachmentToken = token,
      fileName = toFileDisplayName(),
      extensionToPreserve = extension,
      mimeType = mime_type
    )

  /**
   * Action sent for section events on the package card; it maps each event kind to a state change
   * or an output, and ignores any kind it does not handle.
   */
  data class EditPackageSectionViewEvent(
    val event: InvoiceSectionViewEvent
  ) : WorkflowAction<EditPackageProps, State, EditPackageOutput>() {

    override fun Updater.apply() {
      when (event) {
        is InvoiceSectionViewEvent.Simple -> handleSimpleEvent(event)
        is InvoiceSectionViewEvent.LineItemClicked -> handleLineItemEvent(event)
        is InvoiceSectionViewEvent.AttachmentClicked -> handleAttachmentEvent(event)
        is InvoiceSectionViewEvent.SurchargeLineItemClicked -> {
          // A surcharge click first goes to the order-fetch state, not straight to the editor.
          state = State.StartEditingSurchargeDetails(
            state.estimatePackage,
            event.surchargeLineItem
          )
        }
        else -> Unit
      }
    }

    // Each known key moves to the matching sub-state, all carrying the current package; unknown
    // keys are ignored.
    private fun Updater.handleSimpleEvent(
      event: InvoiceSectionViewEvent.Simple
    ) {
      when (event.key) {
        EditPackageScreenData.EventKey.PACKAGE_DETAILS -> {
          state = State.EditingDetails(state.estimatePackage)
        }

        // Adding a line item is left to the parent, so only an output is set.
        EditPackageScreenData.EventKey.ADD_LINE_ITEM -> {
          setOutput(EditPackageOutput.AddLineItem)
        }

        EditPackageScreenData.EventKey.ADD_ATTACHMENT -> {
          state = State.ValidatingAttachmentLimits(state.estimatePackage)
        }

        // True marks a new payment schedule; the edit case below passes false.
        EditPackageScreenData.EventKey.ADD_PAYMENT_SCHEDULE -> {
          state = State.LoadingReminderDefaults(state.estimatePackage, true)
        }

        EditPackageScreenData.EventKey.EDIT_PAYMENT_SCHEDULE -> {
          state = State.LoadingReminderDefaults(state.estimatePackage, false)
        }

        EditPackageScreenData.EventKey.DUE_ROW_CLICKED -> {
          state = State.ChoosingDueDate(state.estimatePackage)
        }

        EditPackageScreenData.EventKey.EDIT_SERVICE_DATE_CLICKED -> {
          state = State.ChoosingServiceDate(state.estimatePackage)
        }

        else -> Unit
      }
    }

    private fun Updater.handleLineItemEvent(
      event: InvoiceSectionViewEvent.LineItemClicked
    ) {
      // Line item clicks must carry the EDIT_LINE_ITEM key, or the action throws.
      require(event.key == EditPackageScreenData.EventKey.EDIT_LINE_ITEM)
      // Only the line item index is passed on; the parent looks up the item.
      setOutput(EditPackageOutput.EditLineItem(event.index))
    }

    private fun Updater.handleAttachmentEvent(
      event: InvoiceSectionViewEvent.AttachmentClicked
    ) {
      // Attachment clicks must carry the EDIT_ATTACHMENT key, and `first` throws if no attachment
      // has the clicked token.
      require(event.key == EditPackageScreenData.EventKey.EDIT_ATTACHMENT)
      state = State.EditAttachment(
        estimatePackage = state.estimatePackage,
        attachment = state.estimatePackage.attachment.first { it.token == event.attachmentToken }
      )
    }
  }

  companion object {
    /**
     * Key that tells the notifier worker apart from the other workers run in the same render.
     */
    const val ADD_VARIABLE_SERVICE_CHARGE_NOTIFIER_KEY = "add_variable_service_charge_key"
  }
}
