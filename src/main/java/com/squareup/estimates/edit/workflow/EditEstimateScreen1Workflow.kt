/*
 * Drives the first edit-estimate screen as a state machine whose parcelable State decides which
 * child flow is open: payment schedule, due date, service date, contracts, surcharge, variable
 * service charge or customer. Props bring in the editor's estimate; onPropsChanged folds each new
 * estimate into the current state through Props.toState and State.withUpdates. Each sub-flow ends
 * by building a changed Estimate and going back to Editing. Cart and customer changes leave as
 * Screen1Output values for the parent to act on. A notifier worker runs in every state and can
 * open the variable service charge entry from any sub-flow except Loading.
 */
package com.squareup.estimates.edit.workflow

import android.os.Parcelable
import com.squareup.analytics.Analytics
import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeOutput
import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeWorkflow
import com.squareup.checkout.v2.cart.servicecharge.OperationMode
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeEntryProps
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeEntryWorkflow
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeOutput
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.contracts.selection.ContractsSelectionWorkflow
import com.squareup.crm.customers.search.legacy.ChooseCustomerOutput
import com.squareup.crm.customers.search.legacy.ChooseCustomerProps
import com.squareup.crm.customers.search.legacy.ChooseCustomerWorkflow
import com.squareup.crm.models.common.CrmScopeType
import com.squareup.crm.models.customer.ContactValidationType
import com.squareup.crm.models.util.RolodexContactHelper
import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.EditorState
import com.squareup.estimates.edit.EstimateAddVariableServiceChargeNotifier
import com.squareup.estimates.edit.EstimateChooseDatePropsFactory
import com.squareup.estimates.edit.datepicker.DatePickerWorkflow
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.BannerEventKeys
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.BannerEventKeys.NO_EMAIL_MESSAGE
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.BannerEventKeys.NO_INVOICES_PLUS_MESSAGE
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.ADD_CUSTOMER_BUTTON_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.ADD_PAYMENT_SCHEDULE_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.ATTACH_CONTRACTS_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.DUE_ROW_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.EDIT_PAYMENT_SCHEDULE_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.EDIT_SERVICE_DATE_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.EDIT_SURCHARGE_LINE_ITEM_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.VIEW_CUSTOMER_ROW_CLICKED
import com.squareup.features.invoices.shared.edit.workflow.datepicker.ChooseDateWorkflow
import com.squareup.features.invoices.shared.edit.workflow.paymentschedule.EditPaymentScheduleWorkflow
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.estimates.R
import com.squareup.invoices.estimates.getCart
import com.squareup.invoices.estimates.setCart
import com.squareup.invoices.getRemainderPaymentRequest
import com.squareup.invoices.order.WorkingOrderEditor
import com.squareup.invoices.workflow.edit.ChooseDateOutput
import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.invoices.workflow.edit.autoreminders.reminderDefaults
import com.squareup.invoices.workflow.edit.servicecharge.EditServiceChargeOutputHandler
import com.squareup.invoices.workflow.edit.servicecharge.EditServiceChargePropsFactory
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.payment.Order
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.invoice.AssociatedContracts
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.client.rolodex.Contact
import com.squareup.settings.server.Features
import com.squareup.ui.crm.edit.EditCustomerOutput
import com.squareup.ui.crm.edit.EditCustomerProps
import com.squareup.ui.crm.edit.EditCustomerWorkflow
import com.squareup.ui.crm.edit.UpdateCustomerFlow
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Manages workflows related to the edit estimate screen.
 */
class EditEstimateScreen1Workflow @Inject constructor(
  private val editPaymentScheduleWorkflow: EditPaymentScheduleWorkflow,
  private val contractsSelectionWorkflow: ContractsSelectionWorkflow,
  private val factory: EditEstimate1ScreenData.Factory,
  private val editPaymentSchedulePropsFactory: EstimateEditPaymentSchedulePropsFactory,
  private val estimateDatePickerPropsFactory: EstimateDatePickerPropsFactory,
  private val cartWorkerFactory: CartWorkerFactory,
  private val invoiceUnitCache: InvoiceUnitCache,
  internal val analytics: Analytics,
  private val editServiceChargeWorkflow: EditServiceChargeWorkflow,
  private val editServiceChargePropsFactory: EditServiceChargePropsFactory,
  private val editServiceChargeOutputHandler: EditServiceChargeOutputHandler,
  private val workingOrderEditor: WorkingOrderEditor,
  private val chooseDateWorkflow: ChooseDateWorkflow,
  private val estimateChooseDatePropsFactory: EstimateChooseDatePropsFactory,
  private val chooseCustomerWorkflow: ChooseCustomerWorkflow,
  private val editCustomerWorkflow: EditCustomerWorkflow,
  private val features: Features,
  internal val invoicesCdpLogger: InvoicesCdpLogger,
  private val estimateAddVariableServiceChargeNotifier: EstimateAddVariableServiceChargeNotifier,
  private val variableServiceChargeEntryWorkflow: VariableServiceChargeEntryWorkflow
) : StatefulWorkflow<
    EditEstimateScreen1Workflow.Props,
    EditEstimateScreen1Workflow.State,
    EditEstimateWorkflow.Screen1Output,
    Map<PosLayering, Screen<*, *>>
    >() {

  // Input from the parent. editorState carries the estimate once one exists, busy forces Loading,
  // and invoicesPlusState is passed through to the screen data and payment schedule props.
  data class Props(
    val editorState: EditorState,
    val editContext: EditEstimateContext,
    val busy: Boolean,
    val invoicesPlusState: UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
  )

  /**
   * States are [Parcelable] so that they can be saved in the workflow snapshot.
   */
  sealed class State : Parcelable {
    /**
     * Working copy of the estimate for the current sub-flow; every non-loading state carries it so
     * that leaving a sub-flow can rebuild Editing from it.
     */
    abstract val estimate: Estimate
    /**
     * Banners the user has closed; toState keeps this set across prop changes except when the
     * payer changes.
     */
    abstract val dismissedMessages: Set<BannerEventKeys>

    /**
     * Used while the estimate isn't available or the props are busy.
     */
    @Parcelize
    object Loading : State() {
      // Typed Nothing because Loading has no estimate; callers check for Loading first, as the
      // notifier worker and toState do.
      override val estimate: Nothing
        get() = throw IllegalStateException("Can't get an estimate from state: $this")
      // Empty, so banners closed before a reload come back in the Editing state built after it.
      override val dismissedMessages: Set<BannerEventKeys>
        get() = emptySet()
    }

    /**
     * Normal editable state.
     */
    @Parcelize
    data class Editing(
      override val estimate: Estimate,
      override val dismissedMessages: Set<BannerEventKeys>
    ) : State()

    /**
     * Waits for the reminder defaults needed by the payment schedule editor. isNewPaymentSchedule
     * records whether the add or the edit row was tapped and is passed on to
     * EditingPaymentSchedule.
     */
    @Parcelize
    data class LoadingReminderDefaults(
      override val estimate: Estimate,
      override val dismissedMessages: Set<BannerEventKeys>,
      val isNewPaymentSchedule: Boolean
    ) : State()

    /**
     * Shows the payment schedule editor with the loaded reminder defaults.
     */
    @Parcelize
    data class EditingPaymentSchedule(
      override val estimate: Estimate,
      override val dismissedMessages: Set<BannerEventKeys>,
      val reminderDefaults: List<InvoiceReminderConfig>,
      val isNewPaymentSchedule: Boolean
    ) : State()

    /**
     * Shows the date picker for the remainder payment request of the first package.
     */
    @Parcelize
    data class ChoosingDueDate(
      override val estimate: Estimate,
      override val dismissedMessages: Set<BannerEventKeys>
    ) : State()

    /**
     * Shows the date chooser for the first package's service date.
     */
    @Parcelize
    data class ChoosingServiceDate(
      override val estimate: Estimate,
      override val dismissedMessages: Set<BannerEventKeys>
    ) : State()

    /**
     * Shows contract selection, seeded with the contract tokens already on the estimate.
     */
    @Parcelize
    data class AttachingContracts(
      override val estimate: Estimate,
      override val dismissedMessages: Set<BannerEventKeys>
    ) : State()

    /**
     * Waits for the working order before the surcharge editor can open, because
     * EditingSurchargeDetails needs both the line item and the order.
     */
    @Parcelize
    data class StartEditingSurchargeDetails(
      override val estimate: Estimate,
      override val dismissedMessages: Set<BannerEventKeys>,
      val surchargeLineItem: SurchargeLineItem
    ) : State()

    /**
     * Shows the service charge editor for one surcharge line item against the working order.
     */
    @Parcelize
    data class EditingSurchargeDetails(
      override val estimate: Estimate,
      override val dismissedMessages: Set<BannerEventKeys>,
      val surchargeLineItem: SurchargeLineItem
    ) : State() {
      // Declared in the body, so it is left out of the parcel and out of equals, hashCode and
      // copy(). It is set when leaving StartEditingSurchargeDetails and carried over by
      // withUpdates, but a state restored from a snapshot has no order set.
      @IgnoredOnParcel
      lateinit var order: Order
    }

    /**
     * Waits for a cart from the repriced order after a service charge change, then applies it and
     * returns to Editing.
     */
    @Parcelize
    data class RepricingOrder(
      override val estimate: Estimate,
      override val dismissedMessages: Set<BannerEventKeys>
    ) : State()

    /**
     * Shows the variable service charge entry in create mode for the id that the notifier sent.
     */
    @Parcelize
    data class ShowingAddVariableServiceCharge(
      override val estimate: Estimate,
      override val dismissedMessages: Set<EditEstimate1ScreenData.BannerEventKeys>,
      val serviceChargeId: String
    ) : State()

    /**
     * Shows the customer chooser layered over the edit screen.
     */
    @Parcelize
    data class ChoosingCustomer(
      override val estimate: Estimate,
      override val dismissedMessages: Set<BannerEventKeys>
    ) : State()

    /**
     * Shows the create-customer editor prefilled from the payer's name and email, layered over the
     * edit screen.
     */
    @Parcelize
    data class CreatingCustomerFromDraft(
      override val estimate: Estimate,
      override val dismissedMessages: Set<BannerEventKeys>,
      val baseContact: Contact
    ) : State()

    /**
     * Replaces only the estimate and the banner set and keeps the sub-flow and its own fields, so
     * a prop change does not close an open child. Loading throws because it has no estimate to
     * update; toState never calls it on Loading.
     */
    fun withUpdates(estimate: Estimate, dismissedMessages: Set<BannerEventKeys>): State = when (this) {
      is Loading ->
        throw IllegalStateException("Can't update the estimate on the loading state.")
      is Editing ->
        copy(estimate = estimate, dismissedMessages = dismissedMessages)
      is LoadingReminderDefaults ->
        copy(estimate = estimate, dismissedMessages = dismissedMessages)
      is EditingPaymentSchedule ->
        copy(estimate = estimate, dismissedMessages = dismissedMessages)
      is ChoosingDueDate ->
        copy(estimate = estimate, dismissedMessages = dismissedMessages)
      is AttachingContracts ->
        copy(estimate = estimate, dismissedMessages = dismissedMessages)
      is StartEditingSurchargeDetails ->
        copy(estimate = estimate, dismissedMessages = dismissedMessages)
      is EditingSurchargeDetails ->
        copy(estimate = estimate, dismissedMessages = dismissedMessages).also { it.order = order }
      is RepricingOrder ->
        copy(estimate = estimate, dismissedMessages = dismissedMessages)
      is ChoosingServiceDate ->
        copy(estimate = estimate, dismissedMessages = dismissedMessages)
      is ShowingAddVariableServiceCharge ->
        copy(estimate = estimate, dismissedMessages = dismissedMessages)
      is ChoosingCustomer ->
        copy(estimate = estimate, dismissedMessages = dismissedMessages)
      is CreatingCustomerFromDraft ->
        copy(estimate = estimate, dismissedMessages = dismissedMessages)
    }
  }

  // A saved EditingSurchargeDetails is restored as StartEditingSurchargeDetails, since its order
  // is not parcelled; the worker there fetches the order again. With no snapshot the state comes
  // from the props, and any other restored state is used as is.
  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State {
    // toParcelable reads the State written by snapshotState; a null snapshot gives null and falls
    // through to the props.
    return when (val restored = snapshot?.toParcelable<State>()) {
      is State.EditingSurchargeDetails -> State.StartEditingSurchargeDetails(
          restored.estimate,
          restored.dismissedMessages,
          restored.surchargeLineItem
      )
      // No snapshot, so this is a first start: Loading until the props hold a non-busy estimate,
      // otherwise Editing with no dismissed banners.
      null -> props.toState()
      else -> restored
    }
  }

  // Writes the state as a parcel; the order on EditingSurchargeDetails is left out, which
  // initialState handles.
  override fun snapshotState(state: State): Snapshot = state.toSnapshot()

  // Runs on every props change. Example: in ChoosingDueDate, new props with a different payer keep
  // ChoosingDueDate, take the new estimate and drop NO_EMAIL_MESSAGE from the dismissed banners;
  // busy props switch to Loading and close the open sub-flow.
  override fun onPropsChanged(
    old: Props,
    new: Props,
    state: State
  ): State {
    // Passing the current state makes toState keep the sub-flow instead of resetting to Editing.
    return new.toState(state)
  }

  override fun render(
    props: Props,
    state: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Runs in every state under one fixed key, so a notifier event switches to
    // ShowingAddVariableServiceCharge from whatever flow is open and keeps the current estimate
    // and dismissed banners. An event in Loading, which has no estimate, is dropped.
    context.runAddVariableServiceChargeWorker()
    // Every callback on the edit screen sends its actions through this sink.
    val actionSink = context.actionSink

    return when (state) {
      is State.Loading -> {
        // The edit screen is still shown while loading, with the busy flag from the props.
        editEstimateScreen1(props, state, actionSink)
      }
      is State.Editing -> {
        // Starts the cart worker from the estimate's first cart. Each cart it emits is written
        // into the estimate and sent to the parent.
        context.runningWorker(cartWorkerFactory.create(state.estimate.getCart(0))) { cart ->
          action {
            // Uses this.state instead of the captured state so the result lands on whatever
            // sub-state is current when the cart arrives. Only cart 0 is replaced; the updated
            // estimate goes out to the runner, which keeps the working estimate.
            this.state = this.state.withUpdates(
                estimate = this.state.estimate.update(cart),
                dismissedMessages = this.state.dismissedMessages
            )
            // Sends the estimate that has just been written to state, so the parent gets cart 0
            // already replaced.
            setOutput(EditEstimateWorkflow.Screen1Output.EstimateUpdated(this.state.estimate))
          }
        }

        editEstimateScreen1(props, state, actionSink)
      }
      is State.LoadingReminderDefaults -> {
        // Loads the reminder defaults once; when they arrive the state moves on to the payment
        // schedule editor.
        context.runningWorker(invoiceUnitCache.reminderDefaults().asWorker()) { reminderDefaults ->
          action {
            // Uses the state captured at render time, so the estimate and flags come from
            // LoadingReminderDefaults as it was rendered.
            this.state = State.EditingPaymentSchedule(
                estimate = state.estimate,
                dismissedMessages = state.dismissedMessages,
                reminderDefaults = reminderDefaults,
                isNewPaymentSchedule = state.isNewPaymentSchedule
            )
          }
        }

        // Passing true shows the screen as busy while the defaults load, whatever props.busy says.
        editEstimateScreen1(props, state, actionSink, true)
      }
      is State.EditingPaymentSchedule -> {
        // Only the first package is edited here; the estimate must have at least one package.
        val estimatePackage = state.estimate.packages[0]
        // Props come from package 0 plus the payer, delivery method and subscription state, so the
        // editor can show choices that fit the estimate.
        context.renderChild(
            editPaymentScheduleWorkflow,
            editPaymentSchedulePropsFactory.create(
                estimatePackage,
                props.editContext,
                state.isNewPaymentSchedule,
                state.reminderDefaults,
                state.estimate.payer,
                state.estimate.delivery_method,
                props.invoicesPlusState
            )
        ) { result: EditPaymentScheduleResult ->
          action {
            // Reads this.state at the time the result arrives, so the merge uses the latest
            // estimate.
            val currentPackage = this.state.estimate.packages[0]
            // Saved replaces the first package's payment requests and keeps the other packages in
            // order; any other result keeps the estimate as is. Both cases return to Editing.
            val updatedEstimate = when (result) {
              is EditPaymentScheduleResult.Saved -> {
                // Merge the payment schedule into the updated estimate.
                val updatedPackage = currentPackage.newBuilder()
                    .payment_requests(result.paymentRequests)
                    .build()
                // Rebuilds the package list with the updated first package in front, then the rest
                // unchanged; for example, three packages give updated, second, third.
                this.state.estimate.newBuilder()
                    .packages(listOf(updatedPackage) + this.state.estimate.packages.drop(1))
                    .build()
              }
              else -> this.state.estimate
            }
            // Either result closes the editor.
            this.state = State.Editing(updatedEstimate, this.state.dismissedMessages)
          }
        }
      }
      is State.ChoosingDueDate -> {
        // The picker starts from the remainder request, the one getRemainderPaymentRequest picks
        // from the first package's payment requests.
        context.renderChild(
            DatePickerWorkflow,
            estimateDatePickerPropsFactory.create(
                getRemainderPaymentRequest(state.estimate.packages.first().payment_requests)
            )
        ) { selectedDate: Long ->
          action {
            // Finds the remainder again on the current estimate, so the match below uses the same
            // request list.
            val estimatePackage = this.state.estimate.packages.first()
            // The remainder is matched by equality, so any request equal to it gets the new date
            // too.
            val remainder = getRemainderPaymentRequest(estimatePackage.payment_requests)
            // Only the remainder changes. With requests [deposit, remainder] and a selected 30,
            // the result is [deposit, remainder with relative_due_on 30].
            val updatedPackage = estimatePackage.newBuilder()
                .payment_requests(
                    estimatePackage.payment_requests.map {
                      // relative_due_on is set to the picker's value without any conversion.
                      if (it == remainder) it.newBuilder().relative_due_on(selectedDate).build() else it
                    }
                )
                .build()
            // Puts the updated package back at the front and keeps the others.
            val updatedEstimate = this.state.estimate.newBuilder()
                .packages(listOf(updatedPackage) + this.state.estimate.packages.drop(1))
                .build()
            // Closes the picker with the changed due date.
            this.state = State.Editing(updatedEstimate, this.state.dismissedMessages)
          }
        }
      }
      is State.ChoosingServiceDate -> {
        // The chooser starts from the current service date of the first package, which may be
        // null.
        context.renderChild(
            chooseDateWorkflow,
            estimateChooseDatePropsFactory.createForEstimateServiceDate(
                state.estimate.packages.first().service_date
            )
        ) { output: ChooseDateOutput ->
          action {
            // A builder from the current first package; each branch below changes only
            // service_date.
            val estimatePackageBuilder = this.state.estimate.packages.first().newBuilder()
            // NoDateSelected clears the service date, SelectedDate sets it, and any other output
            // rebuilds the package unchanged.
            val updatedPackage = when (output) {
              is ChooseDateOutput.NoDateSelected -> {
                estimatePackageBuilder.service_date = null
                estimatePackageBuilder.build()
              }
              is ChooseDateOutput.SelectedDate -> {
                estimatePackageBuilder.service_date = output.selectedDate
                estimatePackageBuilder.build()
              }
              else -> estimatePackageBuilder.build()
            }
            // Only the first package changes; the others keep their order.
            val updatedEstimate = this.state.estimate.newBuilder()
                .packages(listOf(updatedPackage) + this.state.estimate.packages.drop(1))
                .build()
            // Any chooser output closes it and returns to Editing.
            this.state = State.Editing(updatedEstimate, this.state.dismissedMessages)
          }
        }
      }
      is State.AttachingContracts -> context.renderChild(
          contractsSelectionWorkflow,
          ContractsSelectionWorkflow.Props(
              state.estimate.associated_contracts?.contract_tokens.orEmpty()
          )
      ) { output: ContractsSelectionWorkflow.Output ->
        action {
          // Replaces associated_contracts with the returned tokens, so contracts left out of the
          // output are removed.
          this.state = State.Editing(this.state.estimate.update(output), this.state.dismissedMessages)
        }
      }
      is State.StartEditingSurchargeDetails -> {
        // Fetches the working order that the surcharge editor needs; the first order to arrive
        // opens the editor.
        context.runningWorker(workingOrderEditor.workingOrder().asWorker()) { order ->
          action {
            // The cast expects the state to still be StartEditingSurchargeDetails when the order
            // arrives.
            val current = this.state as State.StartEditingSurchargeDetails
            // The order is set after construction because it is a lateinit body property and not a
            // constructor parameter.
            this.state = State.EditingSurchargeDetails(
                current.estimate,
                current.dismissedMessages,
                current.surchargeLineItem
            ).apply { this.order = order }
          }
        }
        // The edit screen stays visible until the order arrives and the editor replaces it.
        editEstimateScreen1(props, state, actionSink)
      }
      is State.EditingSurchargeDetails -> context.renderChild(
          editServiceChargeWorkflow,
          editServiceChargePropsFactory.create(
              state.surchargeLineItem,
              state.order
          )
      ) { output: EditServiceChargeOutput ->
        editServiceChargeOutputHandler.handle(output)
        // Any editor output leads to repricing, so the estimate's cart comes from the repriced
        // order.
        action {
          // handle has already run with the output before this action moves on to repricing.
          this.state = State.RepricingOrder(this.state.estimate, this.state.dismissedMessages)
        }
      }
      is State.RepricingOrder -> {
        // Waits for a cart built from the repriced order and writes it into cart 0.
        context.runningWorker(cartWorkerFactory.createWithRepricedOrder()) { cart ->
          action {
            // Unlike the Editing worker, this does not send EstimateUpdated; the new cart stays
            // local until the Editing worker runs again.
            this.state = State.Editing(this.state.estimate.update(cart), this.state.dismissedMessages)
          }
        }
        // Forces the busy flag while repricing.
        editEstimateScreen1(props, state, actionSink, true)
      }

      is State.ShowingAddVariableServiceCharge -> context.renderChild(
          variableServiceChargeEntryWorkflow,
          VariableServiceChargeEntryProps(BackingId.Id(state.serviceChargeId), OperationMode.CREATE)
      ) { output: VariableServiceChargeOutput ->
        editServiceChargeOutputHandler.handle(output)
        // As with the surcharge editor, any output reprices the order before going back to
        // Editing.
        action {
          // The handler has already processed the output; this step only moves the state on.
          this.state = State.RepricingOrder(this.state.estimate, this.state.dismissedMessages)
        }
      }

      is State.ChoosingCustomer -> {
        // Its props include the estimate title, all contacts as the default search, the estimate
        // scope and the same contact rule as customer creation.
        val customerScreens = context.renderChild(
            chooseCustomerWorkflow,
            ChooseCustomerProps(
                ResourceString(R.string.add_customer_to_estimate_title),
                false,
                ChooseCustomerProps.DefaultSearchState.AllContacts,
                false,
                CrmScopeType.ADD_CUSTOMER_TO_ESTIMATE,
                true,
                true,
                contactValidationType()
            )
        ) { output: ChooseCustomerOutput ->
          action {
            // The chosen customer is not applied here; the parent gets it as CustomerSelected, and
            // the state returns to Editing.
            this.state = State.Editing(this.state.estimate, this.state.dismissedMessages)
            // Sent in the same action as the state change, so both take effect together.
            setOutput(EditEstimateWorkflow.Screen1Output.CustomerSelected(output))
          }
        }

        // The edit screen is built as the CARD layer, beneath the chooser's layers.
        val screen = editEstimateScreen1(props, state, actionSink)
        // Merges the child's layers with the edit card; for a shared key the edit card's entry
        // wins, since the right side of a map plus replaces the left.
        customerScreens + screen
      }

      is State.CreatingCustomerFromDraft -> {
        // Opens the customer editor in create mode, prefilled with baseContact and checked with
        // the same contact rule as the chooser.
        val customerScreens = context.renderChild(
            editCustomerWorkflow,
            EditCustomerProps(
                null,
                UpdateCustomerFlow.UpdateCustomerType.CREATE,
                contactValidationType(),
                state.baseContact,
                true
            )
        ) { output: EditCustomerOutput ->
          action {
            // The new customer is not applied here; the parent gets it as
            // CustomerCreatedFromDraft, and the state returns to Editing.
            this.state = State.Editing(this.state.estimate, this.state.dismissedMessages)
            // Sent in the same action as the state change.
            setOutput(EditEstimateWorkflow.Screen1Output.CustomerCreatedFromDraft(output))
          }
        }

        // The edit card goes under the customer editor's layers.
        val screen = editEstimateScreen1(props, state, actionSink)
        // The edit card's entry wins on a shared key.
        customerScreens + screen
      }
    }
  }

  // Builds the main edit card. isBusy defaults to props.busy; LoadingReminderDefaults and
  // RepricingOrder pass true. Section taps run through SectionViewEventAction, and the bottom,
  // overflow and close buttons become outputs without changing state.
  private fun editEstimateScreen1(
    props: Props,
    state: State,
    sink: Sink<WorkflowAction<in Props, State, out EditEstimateWorkflow.Screen1Output>>,
    isBusy: Boolean = props.busy
  ): Map<PosLayering, Screen<*, *>> = EditEstimateScreen1(
      factory.create(
          props.editorState,
          props.editContext,
          isBusy,
          props.invoicesPlusState,
          state.dismissedMessages
      ),
      onSectionViewEvent = { event -> sink.send(SectionViewEventAction(event)) },
      bottomButtonClicked = { sink.send(action { setOutput(EditEstimateWorkflow.Screen1Output.GoToNextScreen) }) },
      overflowClicked = { sink.send(action { setOutput(EditEstimateWorkflow.Screen1Output.ShowOverflow) }) },
      closeClicked = { sink.send(action { setOutput(EditEstimateWorkflow.Screen1Output.Close) }) }
  ).asLegacyScreen().toPosLayer(PosLayering.CARD)

  // Listens for requests to add a variable service charge; each event carries the service charge
  // id to open in the entry workflow.
  private fun RenderContext.runAddVariableServiceChargeWorker() {
    // Built on every render, but the fixed key keeps it as one worker across renders and states.
    val serviceChargeEventWorker = estimateAddVariableServiceChargeNotifier
        .onEvent()
        .asWorker()

    // The explicit key tells this worker apart from the other workers run in the same render.
    runningWorker(serviceChargeEventWorker, ADD_VARIABLE_SERVICE_CHARGE_NOTIFIER_KEY) { serviceChargeId ->
      action {
        // Loading has no estimate to carry into the new state, so the event is dropped.
        if (state is State.Loading) return@action
        // Replaces any open sub-flow and keeps the estimate and dismissed banners it carried.
        state = State.ShowingAddVariableServiceCharge(
            state.estimate,
            state.dismissedMessages,
            serviceChargeId
        )
      }
    }
  }

  // Replaces only cart 0; other carts and fields stay as they were.
  internal fun Estimate.update(cart: Cart): Estimate {
    return newBuilder().apply {
      setCart(0, cart)
    }.build()
  }

  // Builds a fresh AssociatedContracts with only the output's tokens, so any other field set on it
  // before is not kept.
  internal fun Estimate.update(output: ContractsSelectionWorkflow.Output): Estimate {
    return newBuilder().apply {
      associated_contracts = AssociatedContracts.Builder()
          .contract_tokens(output.contractTokens)
          .build()
    }.build()
  }

  // Turns a tap on an edit screen section into a state change or, for keys handled elsewhere, a
  // SectionViewEvent output to the parent.
  internal inner class SectionViewEventAction(val event: InvoiceSectionViewEvent) :
    WorkflowAction<Props, State, EditEstimateWorkflow.Screen1Output>() {
    /**
     * Every branch except the forwarding ones keeps the estimate and banner set and opens a
     * sub-flow.
     */
    override fun Updater.apply() {
      // The key is compared against both EventKey and BannerEventKeys values.
      when (val key = event.key) {
        // Opens the customer chooser over the edit screen.
        ADD_CUSTOMER_BUTTON_CLICKED -> {
          state = State.ChoosingCustomer(
              estimate = state.estimate,
              dismissedMessages = state.dismissedMessages
          )
        }
        // A payer with no contact token has no saved customer, so tapping the row creates one from
        // the payer's details; otherwise the parent handles the tap.
        VIEW_CUSTOMER_ROW_CLICKED -> {
          // Both checks are needed: a null payer goes to the parent, and so does a payer that
          // already has a contact token.
          if (state.estimate.payer != null && state.estimate.payer.contact_token == null) {
            state = State.CreatingCustomerFromDraft(
                estimate = state.estimate,
                dismissedMessages = state.dismissedMessages,
                baseContact = state.estimate.payer.toContactDraft()
            )
          } else {
            // A null payer or one linked to a saved contact goes to the parent.
            setOutput(EditEstimateWorkflow.Screen1Output.SectionViewEvent(event))
          }
        }
        // Adding and editing both load reminder defaults first and differ only in
        // isNewPaymentSchedule.
        ADD_PAYMENT_SCHEDULE_CLICKED -> {
          // true marks a new schedule for the payment schedule props.
          state = State.LoadingReminderDefaults(
              estimate = state.estimate,
              dismissedMessages = state.dismissedMessages,
              isNewPaymentSchedule = true
          )
        }
        // false marks an edit of the existing schedule.
        EDIT_PAYMENT_SCHEDULE_CLICKED -> {
          // Same loading path as adding, with the flag set to false.
          state = State.LoadingReminderDefaults(
              estimate = state.estimate,
              dismissedMessages = state.dismissedMessages,
              isNewPaymentSchedule = false
          )
        }
        // Opens the picker for the remainder request's due date.
        DUE_ROW_CLICKED -> {
          // The due date picker reads its start value from the first package.
          state = State.ChoosingDueDate(
              estimate = state.estimate,
              dismissedMessages = state.dismissedMessages
          )
        }
        // Opens contract selection seeded with the current tokens.
        ATTACH_CONTRACTS_CLICKED -> {
          // The estimate is passed by position here, but it is the same field as in the other
          // branches.
          state = State.AttachingContracts(
              state.estimate,
              dismissedMessages = state.dismissedMessages
          )
        }
        // The event for this key is expected to be a SurchargeLineItemClicked; the cast gives the
        // line item to edit.
        EDIT_SURCHARGE_LINE_ITEM_CLICKED -> {
          // The state first waits for the working order before the editor opens.
          state = State.StartEditingSurchargeDetails(
              estimate = state.estimate,
              dismissedMessages = state.dismissedMessages,
              surchargeLineItem = (event as InvoiceSectionViewEvent.SurchargeLineItemClicked)
                  .surchargeLineItem
          )
        }
        // Opens the service date chooser for the first package.
        EDIT_SERVICE_DATE_CLICKED -> {
          // The chooser reads its start value from the first package.
          state = State.ChoosingServiceDate(
              estimate = state.estimate,
              dismissedMessages = state.dismissedMessages
          )
        }
        // Closing either banner adds its key to the dismissed set and returns to Editing from any
        // state.
        NO_EMAIL_MESSAGE,
        NO_INVOICES_PLUS_MESSAGE -> {
          // The dismissed set only grows here; toState removes NO_EMAIL_MESSAGE when the payer
          // changes.
          state = State.Editing(
              estimate = state.estimate,
              dismissedMessages = state.dismissedMessages.plus(key as BannerEventKeys)
          )
        }
        else -> {
          // Any other key is for the parent to handle.
          setOutput(EditEstimateWorkflow.Screen1Output.SectionViewEvent(event))
        }
      }
    }
  }

  // Shared by the customer chooser and the create-customer editor, so both check contacts by the
  // same rule. With the feature on, a phone number can stand in for the email.
  private fun contactValidationType(): ContactValidationType {
    // The feature flag is read on each call, so a flag change takes effect on the next render.
    return if (features.isEnabled(Features.Feature.INVOICES_REMOVE_EMAIL_REQUIREMENT)) {
      // First and last name plus an email or a phone number.
      ContactValidationType.REQUIRE_FIRST_LAST_AND_EMAIL_OR_PHONE
    } else {
      // First name, last name and email are all required.
      ContactValidationType.REQUIRE_FIRST_LAST_EMAIL
    }
  }

  // Builds a rolodex contact from the payer's name string and copies in the payer's email, which
  // prefills the create-customer form.
  private fun InvoiceContact.toContactDraft(): Contact {
    // The helper splits or keeps buyer_name as it sees fit; only its builder is used here.
    val builder = RolodexContactHelper.builderForNameString(buyer_name)
    // The !! requires the helper's builder to come with a profile; only the email is replaced in
    // it.
    builder.profile = builder.profile!!.copy(email = buyer_email)
    // The draft has no contact token; the customer editor creates one.
    return builder.build()
  }

  // Maps props onto a state. Busy props or a missing estimate give Loading. Coming from no state
  // or from Loading gives Editing with no dismissed banners. Any other state keeps its sub-flow
  // and takes the new estimate.
  private fun Props.toState(currentState: State? = null): State {
    // Only EditorState.Present carries an estimate; every other editor state leads to Loading.
    return when (val editorState = editorState) {
      is EditorState.Present -> {
        // busy takes priority over a present estimate and drops any open sub-flow.
        if (busy) {
          // Loading is a singleton object.
          State.Loading
        } else {
          // The null and Loading cases start fresh, because Loading has no estimate and
          // withUpdates would throw on it.
          if (currentState == null || currentState is State.Loading) {
            // A fresh Editing state starts with no dismissed banners.
            State.Editing(
                estimate = editorState.estimate,
                dismissedMessages = emptySet()
            )
          } else {
            // A different payer brings the missing email banner back.
            val updatedDismissedMessages = if (editorState.estimate.payer != currentState.estimate.payer) {
              // Only the missing email banner is reset; a dismissed Invoices Plus banner stays
              // dismissed.
              currentState.dismissedMessages.minus(EditEstimate1ScreenData.BannerEventKeys.NO_EMAIL_MESSAGE)
            } else {
              // Same payer, so the dismissed set is kept as is.
              currentState.dismissedMessages
            }
            // Keeps the current sub-flow, such as an open date picker, and swaps in the new
            // estimate.
            currentState.withUpdates(
                editorState.estimate,
                updatedDismissedMessages
            )
          }
        }
      }

      else -> {
        // Estimate is not present, so stay in the Loading state until it is.
        State.Loading
      }
    }
  }

  // Holds the fixed key for the service charge notifier worker.
  companion object {
    /**
     * Any key unique among this workflow's workers would do; it has to stay the same across
     * renders so the running worker is kept.
     */
    const val ADD_VARIABLE_SERVICE_CHARGE_NOTIFIER_KEY = "add_variable_service_charge_key"
  }
}
