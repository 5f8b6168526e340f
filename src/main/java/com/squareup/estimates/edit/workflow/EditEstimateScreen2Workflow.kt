/*
 * Drives the estimate editing screen as a state machine. The state records which sub-flow is
 * active: loading the default invoice template, editing a single- or multi-package estimate,
 * editing a package, payment schedule, due or service date, surcharges, or showing a dialog. Every
 * state except the loading one carries that template. render starts workers or child workflows for
 * the active state. Most states return the estimate screen on the CARD layer, dialogs add a DIALOG
 * layer, and child workflows' renderings are returned as they are. The estimate is never held in
 * state: render reads it from props, and changes leave only as EstimateUpdated outputs carrying a
 * rebuilt copy, mostly touching the first package.
 */
package com.squareup.estimates.edit.workflow

import android.os.Parcel
import android.os.Parcelable
import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.Analytics
import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeWorkflow
import com.squareup.checkout.v2.cart.servicecharge.OperationMode
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeEntryProps
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeEntryWorkflow
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.estimates.edit.DeletePackageEvent
import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.EstimateAddVariableServiceChargeNotifier
import com.squareup.estimates.edit.EstimateChooseDatePropsFactory
import com.squareup.estimates.edit.datepicker.DatePickerWorkflow
import com.squareup.estimates.edit.displayDetails
import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.estimates.edit.workflow.EditEstimate2ScreenData.EventKey.AddPackageClicked
import com.squareup.estimates.edit.workflow.EditEstimate2ScreenData.EventKey.AddPaymentScheduleClicked
import com.squareup.estimates.edit.workflow.EditEstimate2ScreenData.EventKey.CreatePackageTooltipClicked
import com.squareup.estimates.edit.workflow.EditEstimate2ScreenData.EventKey.DueRowClicked
import com.squareup.estimates.edit.workflow.EditEstimate2ScreenData.EventKey.EditPaymentScheduleClicked
import com.squareup.estimates.edit.workflow.EditEstimate2ScreenData.EventKey.EditServiceDateClicked
import com.squareup.estimates.edit.workflow.EditEstimate2ScreenData.EventKey.PackageClicked
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output.EstimateUpdated
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output.SectionViewEvent
import com.squareup.estimates.edit.workflow.packages.DefaultPackageFactory
import com.squareup.estimates.edit.workflow.packages.EditPackageWorkflow
import com.squareup.estimates.edit.workflow.packages.ShowCreatePackageTooltip
import com.squareup.features.invoices.shared.edit.workflow.datepicker.ChooseDateWorkflow
import com.squareup.features.invoices.shared.edit.workflow.paymentschedule.EditPaymentScheduleWorkflow
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.invoices.InvoiceCartUtils
import com.squareup.invoices.analytics.DeletePackage
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.cdp.InvoicesPlusUpsellType
import com.squareup.invoices.estimates.getCart
import com.squareup.invoices.estimates.isMultiPackage
import com.squareup.invoices.estimates.setCart
import com.squareup.invoices.getRemainderPaymentRequest
import com.squareup.invoices.order.WorkingOrderEditor
import com.squareup.invoices.subscription.modal.InvoicesPlusModalWorkflow
import com.squareup.invoices.subscription.modal.asEntityFeatureAvailability
import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import kotlinx.coroutines.flow.mapNotNull
import com.squareup.invoices.workflow.edit.ChooseDateOutput
import com.squareup.invoices.workflow.edit.servicecharge.EditServiceChargeOutputHandler
import com.squareup.invoices.workflow.edit.servicecharge.EditServiceChargePropsFactory
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.payment.Order
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.client.invoice.getDefault
import com.squareup.protos.client.invoice.getDefaultReminders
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
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Appends the package after the existing ones, so packages [A, B] become [A, B, P]; the receiver
 * is left as is and a rebuilt estimate is returned.
 */
internal fun Estimate.withNewPackage(estimatePackage: EstimatePackage): Estimate {
  val builder = newBuilder()
  builder.packages = packages + estimatePackage
  return builder.build()
}

/**
 * Whether another package can be added; an estimate holds at most 9 packages.
 */
public fun Estimate.canAddPackage(): Boolean = packages.size + 1 <= 9

/**
 * Applies a payment schedule result to the first package only. Canceled rebuilds an estimate equal
 * to the receiver. Saved replaces the first package's payment requests with the saved ones and
 * keeps the other packages in place. With no packages, Saved throws on the index lookup.
 */
public fun Estimate.update(result: EditPaymentScheduleResult): Estimate {
  val builder = newBuilder()
  when {
    result is EditPaymentScheduleResult.Canceled -> Unit
    result is EditPaymentScheduleResult.Saved -> {
      val packages = packages
      val packageIndex = 0
      val estimatePackage = packages[packageIndex]
      // A mutable copy lets the first entry be swapped while the builder still receives the full
      // package list.
      val updatedPackages = packages.toMutableList()

      estimatePackage
          .newBuilder()
          .apply { payment_requests = result.paymentRequests }
          .build()
          .also { updatedPackages[packageIndex] = it }

      updatedPackages.also { builder.packages = it }
    }
  }

  return builder.build()
}

/**
 * Sets the relative due value of the first package's remainder payment request to result. The new
 * list holds only that request, so any other requests on the first package are dropped: two
 * requests in, one out.
 */
public fun Estimate.update(result: Long): Estimate {
  val builder = newBuilder()

  val packages = packages
  val packageIndex = 0
  val estimatePackage = packages[packageIndex]
  val updatedPackages = packages.toMutableList()

  estimatePackage
      .newBuilder()
      .apply {
        val paymentRequest = payment_requests.getRemainderPaymentRequest()
        payment_requests = listOf(
            paymentRequest.newBuilder().apply { relative_due_on = result }.build()
        )
      }
      .build()
      .also { updatedPackages[packageIndex] = it }

  updatedPackages.also { builder.packages = it }

  return builder.build()
}

/**
 * Sets the service date of the first package, or clears it when serviceDate is null; other
 * packages are untouched.
 */
public fun Estimate.updateServiceDate(serviceDate: YearMonthDay?): Estimate {
  val builder = newBuilder()

  val packages = packages
  val packageIndex = 0
  val estimatePackage = packages[packageIndex]
  val updatedPackages = packages.toMutableList()

  estimatePackage
      .newBuilder()
      .apply { service_date = serviceDate }
      .build()
      .also { updatedPackages[packageIndex] = it }

  updatedPackages.also { builder.packages = it }

  return builder.build()
}

/**
 * Main workflow for editing or creating an estimate.
 * This class hosts an [EditEstimateScreen2] UI.
 * Section view events that aren't handled here are passed on as outputs
 * to an [EditEstimateWorkflow].
 */
class EditEstimateScreen2Workflow @Inject constructor(
  private val factory: EditEstimate2ScreenData.Factory,
  private val editPackageWorkflow: EditPackageWorkflow,
  private val editPaymentScheduleWorkflow: EditPaymentScheduleWorkflow,
  private val invoicesPlusModalWorkflow: InvoicesPlusModalWorkflow,
  private val cartWorkerFactory: CartWorkerFactory,
  internal val defaultPackageFactory: DefaultPackageFactory,
  private val editPaymentSchedulePropsFactory: EstimateEditPaymentSchedulePropsFactory,
  private val estimateDatePickerPropsFactory: EstimateDatePickerPropsFactory,
  private val invoiceUnitCache: InvoiceUnitCache,
  @ShowCreatePackageTooltip private val showCreatePackageTooltipPreference: Preference<Boolean>,
  internal val analytics: Analytics,
  private val editServiceChargeWorkflow: EditServiceChargeWorkflow,
  private val editServiceChargePropsFactory: EditServiceChargePropsFactory,
  private val workingOrderEditor: WorkingOrderEditor,
  private val editServiceChargeOutputHandler: EditServiceChargeOutputHandler,
  private val chooseDateWorkflow: ChooseDateWorkflow,
  private val estimateChooseDatePropsFactory: EstimateChooseDatePropsFactory,
  internal val invoicesCdpLogger: InvoicesCdpLogger,
  private val estimateAddVariableServiceChargeNotifier: EstimateAddVariableServiceChargeNotifier,
  private val variableServiceChargeEntryWorkflow: VariableServiceChargeEntryWorkflow
) : StatefulWorkflow<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, Screen2Output, Map<PosLayering, Screen<*, *>>>() {

  // Each state except the loading one carries the default invoice template, so every transition
  // copies it forward from the current state. States are Parcelable so snapshotState can serialize
  // them.
  sealed class State : Parcelable {
    abstract val invoiceTemplate: InvoiceTemplate

    @Parcelize
    object LoadingDefaultInvoiceTemplate : State() {
      /**
       * Reading the template here throws, so no action that reads state.invoiceTemplate may run
       * while loading. The template worker leaves this state through toEditingState.
       */
      override val invoiceTemplate: Nothing
        get() = error("$this doesn't contain an InvoiceTemplate")
    }

    @Parcelize
    data class EditingSinglePackageEstimate(override val invoiceTemplate: InvoiceTemplate) : State()

    @Parcelize
    data class EditingMultiPackageEstimate(override val invoiceTemplate: InvoiceTemplate) : State()

    @Parcelize
    data class CheckingNewPackagePermission(override val invoiceTemplate: InvoiceTemplate) : State()

    @Parcelize
    data class NewPackageWarning(override val invoiceTemplate: InvoiceTemplate) : State()

    /**
     * index points into props.estimate.packages; render hands that package to the child, and Saved
     * or Duplicated outputs write back at the same index.
     */
    @Parcelize
    data class EditingPackage(
      val index: Int,
      override val invoiceTemplate: InvoiceTemplate
    ) : State()

    /**
     * Index of the package waiting for confirmation; cancelling returns to EditingPackage with the
     * same index.
     */
    @Parcelize
    data class ConfirmDeletePackage(
      val index: Int,
      override val invoiceTemplate: InvoiceTemplate
    ) : State()

    /**
     * True when entered from the add-schedule click, false from the edit-schedule click; passed on
     * to the payment schedule props factory.
     */
    @Parcelize
    data class EditingPaymentSchedule(
      val isNewPaymentSchedule: Boolean,
      override val invoiceTemplate: InvoiceTemplate
    ) : State()

    @Parcelize
    data class ChoosingDueDate(override val invoiceTemplate: InvoiceTemplate) : State()

    @Parcelize
    data class ChoosingServiceDate(override val invoiceTemplate: InvoiceTemplate) : State()

    /**
     * Waits for the working order before the surcharge editor can open; a restored
     * EditingSurchargeDetails is turned back into this state.
     */
    @Parcelize
    data class StartEditingSurchargeDetails(
      override val invoiceTemplate: InvoiceTemplate,
      val surchargeLineItem: SurchargeLineItem
    ) : State()

    @Parcelize
    data class EditingSurchargeDetails(
      override val invoiceTemplate: InvoiceTemplate,
      val surchargeLineItem: SurchargeLineItem
    ) : State() {
      /**
       * Not written to the parcel, so it is set right after construction from the working order
       * and is uninitialized after a restore.
       */
      @IgnoredOnParcel
      lateinit var order: Order
    }

    /**
     * Entered after a surcharge or variable service charge output is handled; the repriced cart
     * then replaces cart 0.
     */
    @Parcelize
    data class RepricingOrder(override val invoiceTemplate: InvoiceTemplate) : State()

    /**
     * serviceChargeId comes from the add-variable-service-charge notifier and reaches the entry
     * child as a BackingId in CREATE mode.
     */
    @Parcelize
    data class ShowingAddVariableServiceCharge(
      override val invoiceTemplate: InvoiceTemplate,
      val serviceChargeId: String
    ) : State()
  }

  // busy is the default busy flag of the estimate screen; the loading and repricing states
  // override it with true.
  data class Props(
    val estimate: Estimate,
    val editContext: EditEstimateContext,
    val busy: Boolean,
    val invoicesPlusState: UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
  )

  // A missing or empty snapshot starts in LoadingDefaultInvoiceTemplate. Otherwise the bytes are
  // unmarshalled into a Parcel and the State is read back with the Snapshot class loader.
  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State = snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // Rewinds after unmarshall so the read starts at the first byte.
        parcel.setDataPosition(0)
        // !! throws if the parcel yields no State.
        val restored = parcel.readParcelable<State>(Snapshot::class.java.classLoader)!!
        // Recycles the parcel once the State is read. An EditingSurchargeDetails is then
        // downgraded to StartEditingSurchargeDetails, because its order was not parcelled and must
        // be fetched again.
        parcel.recycle()
        (restored as? State.EditingSurchargeDetails)
            ?.let { State.StartEditingSurchargeDetails(it.invoiceTemplate, it.surchargeLineItem) }
            ?: restored
      } ?: State.LoadingDefaultInvoiceTemplate

  // Parcels the current state; EditingSurchargeDetails.order is left out, and initialState
  // accounts for that.
  override fun snapshotState(state: State): Snapshot = state.toSnapshot()

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Called before the per-state branches so the notifier worker is requested in every state
    // except EditingPackage.
    runAddVariableServiceChargeWorker(context, renderState)

    val actionSink = context.actionSink
    return when (renderState) {
      is State.LoadingDefaultInvoiceTemplate -> {
        // Buffers template updates and skips emissions without a default. The first default
        // template chooses single- or multi-package editing. The worker is only requested in this
        // state, so it stops after the transition.
        context.runningWorker(
            worker = invoiceUnitCache.invoiceTemplates()
                .toFlowable(BackpressureStrategy.BUFFER)
                .asFlow()
                .mapNotNull { it.getDefault() }
                .asWorker()
        ) { template ->
          action { state = props.estimate.toEditingState(template) }
        }

        // Shown busy until a default template arrives.
        renderProps.editEstimate2Screen(actionSink, isBusy = true)
      }
      is State.EditingSinglePackageEstimate -> {
        // Each cart emitted by the worker created for cart 0 replaces that cart in the props
        // estimate and is sent up as EstimateUpdated; the state stays as is.
        context.runningWorker(worker = cartWorkerFactory.create(renderProps.estimate.getCart(0))) { cart ->
          action { setOutput(EstimateUpdated(props.estimate.update(cart))) }
        }

        renderProps.editEstimate2Screen(actionSink)
      }
      is State.EditingMultiPackageEstimate -> {
        // Only the screen is shown; no cart worker runs in this state.
        renderProps.editEstimate2Screen(actionSink)
      }
      is State.EditingPackage -> {
        // The child edits the package at the state's index; canAddPackage is computed from the
        // current estimate before it is passed.
        context.renderChild(
            editPackageWorkflow,
            EditPackageProps(
                renderProps.editContext,
                renderProps.estimate.packages[renderState.index],
                renderState.index,
                renderProps.estimate.canAddPackage(),
                renderProps.estimate.payer,
                renderProps.estimate.delivery_method,
                renderProps.invoicesPlusState
            )
        ) { output ->
          when (output) {
            is EditPackageOutput.Saved -> action {
              // Reads the index from the state current when the output arrives, not the
              // render-time one; the cast throws if that state is no longer EditingPackage.
              val index = (state as State.EditingPackage).index
              val updatedEstimate = props.estimate.update(output, index)
              // The editing state is rechosen from the updated estimate, so it follows
              // isMultiPackage after the save.
              state = updatedEstimate.toEditingState(state.invoiceTemplate)
              setOutput(EstimateUpdated(updatedEstimate))
            }
            is EditPackageOutput.Cancelled -> action {
              // Leaves the estimate unchanged and returns to whichever editing state fits it.
              state = props.estimate.toEditingState(state.invoiceTemplate)
            }
            is EditPackageOutput.Deleted -> {
              when {
                // With three or more packages the delete runs at once, e.g. 3 packages drop to 2.
                // With fewer, ConfirmDeletePackage asks first.
                renderProps.estimate.packages.size >= 3 -> {
                  deletePackage(
                      renderProps.editContext,
                      renderProps.estimate,
                      renderState.invoiceTemplate,
                      renderState.index
                  )
                }
                else -> action {
                  state = State.ConfirmDeletePackage(
                      (state as State.EditingPackage).index,
                      state.invoiceTemplate
                  )
                }
              }
            }
            is EditPackageOutput.AddLineItem -> action { setOutput(Screen2Output.AddLineItem) }
            is EditPackageOutput.EditLineItem -> action { setOutput(Screen2Output.EditLineItem(output.index)) }
            is EditPackageOutput.Duplicated -> action {
              // Example: packages [A, B] at index 0 become [A', B, copy of A'], where A' is the
              // output's package and the copy has its tokens cleared.
              val index = (state as State.EditingPackage).index
              val updatedEstimate = props.estimate.update(output, index)
              state = updatedEstimate.toEditingState(state.invoiceTemplate)
              setOutput(EstimateUpdated(updatedEstimate))
            }
          }
        }
      }
      is State.NewPackageWarning -> {
        // The warning dialog gets the number of itemizations in the cart that getCart() returns.
        val orderAddedToFirstPackage = renderProps.estimate.getCart().line_items.itemization
        // The dialog is layered over the estimate screen, which stays on the CARD layer; the two
        // add actions get the sink and this workflow.
        mapOf(
            PosLayering.DIALOG to AddFirstPackageWarningDialog(
                orderAddedToFirstPackage.size,
                AddPackageAction(actionSink, this),
                AddTwoPackagesAction(actionSink, this)
            ).asLegacyScreen()
        ) + renderProps.editEstimate2Screen(actionSink)
      }
      is State.CheckingNewPackagePermission -> {
        // The modal gets the feature availability from the edit context's display details, or null
        // when display details or their availability are null, plus the multi-package upsell type.
        mapOf(PosLayering.DIALOG to context.renderChild(
            invoicesPlusModalWorkflow,
            InvoicesPlusModalWorkflow.Props(
                renderProps.editContext.displayDetails(
                )?.feature_availability?.asEntityFeatureAvailability(),
                InvoicesPlusUpsellType.EstimateMultiPackages
            )
        ) { output ->
          when (output) {
            // A denied permission goes back to editing and leaves the estimate unchanged.
            InvoicesPlusModalWorkflow.Output.PermissionDeniedAcknowledged -> action {
              state = props.estimate.toEditingState(state.invoiceTemplate)
            }
            // A package is added at once to a multi-package estimate or one whose cart is empty;
            // a single package with items asks first whether they go into the first package.
            InvoicesPlusModalWorkflow.Output.Successful -> action {
              if (props.estimate.isMultiPackage || InvoiceCartUtils.isEmpty(props.estimate.getCart(0))) {
                AddPackageUpdater(this@EditEstimateScreen2Workflow)(this)
              } else {
                state = State.NewPackageWarning(state.invoiceTemplate)
              }
            }
          }
        }.asLegacyScreen()
        ) + renderProps.editEstimate2Screen(actionSink)
      }
      is State.ConfirmDeletePackage -> {
        // Confirm sends deletePackage built from render-time props and state; cancel returns to
        // editing the same package.
        mapOf(PosLayering.DIALOG to ConfirmDeletePackageData(
            {
              actionSink.send(
                  deletePackage(
                      renderProps.editContext,
                      renderProps.estimate,
                      renderState.invoiceTemplate,
                      renderState.index
                  )
              )
            },
            {
              actionSink.send(action {
                state = State.EditingPackage(
                    (state as State.ConfirmDeletePackage).index,
                    state.invoiceTemplate
                )
              })
            }
        ).asLegacyScreen()
        ) + renderProps.editEstimate2Screen(actionSink)
      }
      is State.ChoosingDueDate -> {
        // The due date picker starts from the first package's remainder payment request. Its
        // output is applied to the props estimate, and the screen returns to single-package
        // editing.
        context.renderChild(
            DatePickerWorkflow,
            estimateDatePickerPropsFactory.create(
                renderProps.estimate.packages.first().payment_requests.getRemainderPaymentRequest()
            )
        ) { date ->
          action {
            state = State.EditingSinglePackageEstimate(state.invoiceTemplate)
            setOutput(EstimateUpdated(props.estimate.update(date)))
          }
        }
      }
      is State.ChoosingServiceDate -> {
        // Starts from the first package's current service date. Every output returns to
        // single-package editing, but only SelectedDate changes the estimate.
        context.renderChild(
            chooseDateWorkflow,
            estimateChooseDatePropsFactory.createForEstimateServiceDate(
                renderProps.estimate.packages.first().service_date
            )
        ) { output ->
          action {
            state = State.EditingSinglePackageEstimate(state.invoiceTemplate)
            if (output is ChooseDateOutput.SelectedDate) {
              setOutput(EstimateUpdated(props.estimate.updateServiceDate(output.selectedDate)))
            }
          }
        }
      }
      is State.EditingPaymentSchedule -> {
        // Edits the first package's payment schedule with the template's default reminders. Saved
        // and Canceled results both return to single-package editing and emit EstimateUpdated.
        context.renderChild(
            editPaymentScheduleWorkflow,
            editPaymentSchedulePropsFactory.create(
                renderProps.estimate.packages[0],
                renderProps.editContext,
                renderState.isNewPaymentSchedule,
                renderState.invoiceTemplate.getDefaultReminders(),
                renderProps.estimate.payer,
                renderProps.estimate.delivery_method,
                renderProps.invoicesPlusState
            )
        ) { result ->
          action {
            state = State.EditingSinglePackageEstimate(state.invoiceTemplate)
            setOutput(EstimateUpdated(props.estimate.update(result)))
          }
        }
      }
      is State.StartEditingSurchargeDetails -> {
        // Waits for the working order; the first emission moves on, and since this worker is only
        // requested in this state it stops afterwards.
        context.runningWorker(
            workingOrderEditor.workingOrder()
                .toFlowable(BackpressureStrategy.BUFFER)
                .asFlow()
                .asWorker()
        ) { order ->
          action {
            // order is assigned inside also, before the state is stored, so the
            // EditingSurchargeDetails branch of render can read it.
            state = State.EditingSurchargeDetails(
                state.invoiceTemplate,
                (state as State.StartEditingSurchargeDetails).surchargeLineItem
            ).also { it.order = order }
          }
        }
        renderProps.editEstimate2Screen(actionSink)
      }
      is State.EditingSurchargeDetails -> {
        context.renderChild(
            editServiceChargeWorkflow,
            editServiceChargePropsFactory.create(renderState.surchargeLineItem, renderState.order)
        ) {
          // The output handler runs as soon as the output arrives, outside the returned action;
          // any output then leads to repricing.
          editServiceChargeOutputHandler.handle(it)
          action { state = State.RepricingOrder(state.invoiceTemplate) }
        }
      }
      is State.RepricingOrder -> {
        // The repriced cart replaces cart 0, the editing state is rechosen from the updated
        // estimate, and the update is emitted.
        context.runningWorker(cartWorkerFactory.createWithRepricedOrder()) { cart ->
          action {
            val updatedEstimate = props.estimate.update(cart)
            state = updatedEstimate.toEditingState(state.invoiceTemplate)
            setOutput(EstimateUpdated(updatedEstimate))
          }
        }
        // Busy while the repriced cart is pending.
        renderProps.editEstimate2Screen(actionSink, isBusy = true)
      }
      is State.ShowingAddVariableServiceCharge -> {
        // Opens service charge entry in CREATE mode for the notified id. As with the surcharge
        // editor, its output is handled and the order is then repriced.
        context.renderChild(
            variableServiceChargeEntryWorkflow,
            VariableServiceChargeEntryProps(
                BackingId.Id(renderState.serviceChargeId),
                OperationMode.CREATE
            )
        ) {
          // Handled before the action is built, as in the surcharge branch.
          editServiceChargeOutputHandler.handle(it)
          action { state = State.RepricingOrder(state.invoiceTemplate) }
        }
      }
    }
  }

  // Builds the estimate screen on the CARD layer. Section events go through
  // SectionViewEventAction; the bottom, overflow and back buttons only emit outputs without
  // changing state.
  private fun Props.editEstimate2Screen(
    sink: Sink<WorkflowAction<in Props, State, out Screen2Output>>,
    isBusy: Boolean = busy
  ): Map<PosLayering, Screen<*, *>> = EditEstimateScreen2(
      factory.create(estimate, editContext, invoicesPlusState, isBusy),
      onSectionViewEvent = { sink.send(SectionViewEventAction(it)) },
      bottomButtonClicked = { sink.send(action { setOutput(Screen2Output.GoToNextScreen) }) },
      overflowClicked = { sink.send(action { setOutput(Screen2Output.ShowOverflow) }) },
      backClicked = { sink.send(action { setOutput(Screen2Output.GoBackToLastScreen) }) }
  ).asLegacyScreen().toPosLayer(PosLayering.CARD)

  /**
   * Delete the package correlating to [index] on [estimate].
   *
   * Also logs analytics event and emits [EstimateUpdated].
   *
   * Validates the index and crashes if invalid.
   */
  internal fun deletePackage(
    editEstimateContext: EditEstimateContext,
    estimate: Estimate,
    invoiceTemplate: InvoiceTemplate,
    index: Int
  ) = action {
    // Deletes first, then logs; the logged ids come from the estimate as it was before deletion.
    val updatedEstimate = estimate.withDeletedPackage(index)
    state = updatedEstimate.toEditingState(invoiceTemplate)

    setOutput(EstimateUpdated(updatedEstimate))

    analytics.logEvent(DeletePackageEvent)
    // The first argument is true when an existing estimate is edited and false for a new one.
    val deletePackageEvent = DeletePackage(
        !editEstimateContext.isNew,
        estimate.id_pair.server_id,
        estimate.id_pair.client_id
    )
    analytics.logEvent(deletePackageEvent)
    invoicesCdpLogger.logInvoicesClickEvent(deletePackageEvent)
  }

  // Requests the notifier worker only outside EditingPackage. The fixed key keeps the same worker
  // running across renders of all other states, and no notifier event is handled here while a
  // package is edited.
  private fun runAddVariableServiceChargeWorker(renderContext: RenderContext, renderState: State) {
    if(renderState !is State.EditingPackage) {
      with(renderContext) {
        runningWorker(estimateAddVariableServiceChargeNotifier.onEvent()
            .toFlowable(BackpressureStrategy.BUFFER)
            .asFlow()
            .asWorker(),
            ADD_VARIABLE_SERVICE_CHARGE_NOTIFIER_KEY) { serviceChargeId ->
          action {
            // Opens variable service charge entry for the id from the notifier. This can replace
            // whatever non-package state was showing, except the loading one, which has no
            // template.
            if (state is State.LoadingDefaultInvoiceTemplate) return@action
            state = State.ShowingAddVariableServiceCharge(state.invoiceTemplate, serviceChargeId)
          }
        }
      }
    }
  }

  /**
   * Return a copy of this estimate with [cart] set as the cart at index 0.
   */
  internal fun Estimate.update(cart: Cart): Estimate = newBuilder().run {
    setCart(0, cart)
    build()
  }

  // Replaces the package at index with the saved one; the list size stays the same, and an invalid
  // index throws IllegalArgumentException.
  internal fun Estimate.update(
    output: EditPackageOutput.Saved,
    index: Int
  ): Estimate {
    return newBuilder()
        .apply {
          packages = packages.toMutableList()
              .apply {
                requireValidIndex(index)
                this[index] = output.estimatePackage
              }
        }
        .build()
  }

  // Removes the package at index and shifts later ones down: [A, B, C] without index 1 becomes [A,
  // C].
  private fun Estimate.withDeletedPackage(index: Int): Estimate {
    return newBuilder()
        .apply {
          packages = packages.toMutableList()
              .apply {
                requireValidIndex(index)
                removeAt(index)
              }
        }
        .build()
  }

  // Validates the index before replacing and appending, so an invalid index leaves nothing
  // half-changed.
  internal fun Estimate.update(
    output: EditPackageOutput.Duplicated,
    index: Int
  ): Estimate {
    return newBuilder()
        .apply {
          packages = packages.toMutableList()
              .apply {
                requireValidIndex(index)
                this[index] = output.estimatePackage
                add(duplicate(output.estimatePackage))
              }
        }
        .build()
  }

  // Copy of the package with its tokens cleared, so it is stored as a new package.
  private fun duplicate(estimatePackage: EstimatePackage): EstimatePackage {
    // Clears the tokens of the package, its payment requests and their reminders, and drops
    // attachments; all other fields are copied as they are.
    return estimatePackage.newBuilder()
        .apply {
          token = null
          attachment = listOf()
          payment_requests = payment_requests.map { paymentRequest ->
            paymentRequest.newBuilder()
                .apply {
                  token = null
                  // A null reminders list stays null.
                  reminders = reminders?.map { reminder ->
                    reminder.newBuilder()
                        .apply { token = null }
                        .build()
                  }
                }
                .build()
          }
        }
        .build()
  }

  // Chooses multi- or single-package editing from isMultiPackage, keeping the given template.
  internal fun Estimate.toEditingState(
    defaults: InvoiceTemplate
  ): State {
    return when {
      isMultiPackage -> State.EditingMultiPackageEstimate(defaults)
      else -> State.EditingSinglePackageEstimate(defaults)
    }
  }

  private fun List<EstimatePackage>.requireValidIndex(index: Int) {
    // For an empty list lastIndex is -1, so every index fails; for three packages only 0, 1 and 2
    // pass.
    require(index in 0..lastIndex) { "Package index out of range" }
  }

  // Handles section events from the estimate screen. Most keys open a sub-flow by changing state
  // and keeping the template; unhandled events are forwarded as output.
  internal inner class SectionViewEventAction(val event: InvoiceSectionViewEvent) :
      WorkflowAction<Props, State, Screen2Output>() {
    override fun Updater.apply() {
      when (val key = event.key) {
        is AddPackageClicked -> {
          // Adding a package first checks Invoices Plus permission through the modal.
          state = State.CheckingNewPackagePermission(state.invoiceTemplate)
        }
        is PackageClicked -> state = State.EditingPackage(key.index, state.invoiceTemplate)
        is CreatePackageTooltipClicked -> {
          // Only hides the tooltip; state and output stay unchanged.
          showCreatePackageTooltipPreference.set(false)
        }
        is AddPaymentScheduleClicked -> {
          state = State.EditingPaymentSchedule(isNewPaymentSchedule = true, state.invoiceTemplate)
        }
        is EditPaymentScheduleClicked -> {
          state = State.EditingPaymentSchedule(isNewPaymentSchedule = false, state.invoiceTemplate)
        }
        is DueRowClicked -> {
          state = State.ChoosingDueDate(state.invoiceTemplate)
        }
        is EditServiceDateClicked -> {
          state = State.ChoosingServiceDate(state.invoiceTemplate)
        }
        else -> if (event is InvoiceSectionViewEvent.SurchargeLineItemClicked) {
          // Surcharge clicks are matched on the event type rather than on its key.
          state = State.StartEditingSurchargeDetails(state.invoiceTemplate, event.surchargeLineItem)
        } else {
          // Events not handled above reach the parent unchanged.
          setOutput(SectionViewEvent(event))
        }
      }
    }
  }

  companion object {
    /**
     * Keeps the notifier worker's identity stable across renders.
     */
    const val ADD_VARIABLE_SERVICE_CHARGE_NOTIFIER_KEY = "add_variable_service_charge_key"
  }
}
