/*
 * Runs the steps after an order payment completes: receipt selection, then the checkout-complete
 * screen, with detours for buyer language and customer selection. State pairs a step with shared
 * data (tip amount and chosen customer contact), and the step picks which child workflow render
 * shows. The detour steps store the step they were entered from, and their actions restore it, so
 * the user comes back to the same screen. A receipt or checkout-complete exit calls the
 * rendering's finish callback. The only output this workflow emits is a chosen buyer locale.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.buyer.language.BuyerLanguageSelectionOutput
import com.squareup.buyer.language.BuyerLanguageSelectionProps
import com.squareup.buyer.language.BuyerLanguageSelectionWorkflow
import com.squareup.checkoutflow.core.complete.CheckoutCompleteOutput
import com.squareup.checkoutflow.core.complete.CheckoutCompleteWorkflow
import com.squareup.checkoutflow.core.orderpayment.impl.R
import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.checkoutflow.datamodels.ForOrders
import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.checkoutflow.receipt.ReceiptWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.container.toPosScreen
import com.squareup.crm.customers.search.legacy.ChooseCustomerProps
import com.squareup.crm.models.common.CrmScopeType
import com.squareup.crm.models.customer.ContactValidationType
import com.squareup.customersintegration.CheckoutCustomersOutput
import com.squareup.customersintegration.CheckoutCustomersProps
import com.squareup.customersintegration.CheckoutCustomersWorkflow
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import java.util.Locale
import javax.inject.Inject

/**
 * Workflow that runs after an order payment has completed. Shows the receipt and checkout
 * complete screens and allows buyer language and customer selection.
 */
internal class SposOrderPaymentPostCompletedDataWorkflow @Inject constructor(
  private val buyerLanguageSelectionWorkflow: BuyerLanguageSelectionWorkflow,
  private val checkoutCompleteWorkflow: CheckoutCompleteWorkflow,
  private val orderChildWorkflowPropsCreator: OrderChildWorkflowPropsCreator,
  @ForOrders private val receiptWorkflow: ReceiptWorkflow,
  private val checkoutCustomersWorkflow: CheckoutCustomersWorkflow,
) : StatefulWorkflow<
  OrderPaymentPostCompletedProps, OrderPaymentPostCompletedState, OrderPaymentPostCompletedOutput,
  OrderPaymentRendering>() {

  companion object {
    private const val FINISH_IMMEDIATELY_KEY = "finish-immediately"

    private const val MAYBE_AUTO_PRINT_RECEIPT_WORKER = "maybe auto print receipt worker"
  }


  /**
   * A restored snapshot wins; otherwise every run starts at SelectingReceipt with no customer
   * contact.
   */
  override fun initialState(
    props: OrderPaymentPostCompletedProps,
    snapshot: Snapshot?
  ): OrderPaymentPostCompletedState =
    snapshot?.toParcelable<OrderPaymentPostCompletedState>() ?: props.rendering.let { rendering ->
      val receiptConfiguration = props.orderPaymentProps.receiptConfiguration
      // The tip from the create-payment request is used when present; otherwise the
      // complete-payment request's tip is used, and it may be null too.
      val tipMoney = rendering.createPaymentRequestParameters.tipMoney
          ?: rendering.completePaymentRequestParameters.tipMoney

      // The receipt configuration is copied into the step, but rendering reads it from props
      // again.
      OrderPaymentPostCompletedState(
          orderPaymentStateStep = OrderPaymentPostCompletedStateStep.SelectingReceipt(
              receiptConfiguration,
          ),
          orderPaymentStateData = OrderPaymentPostCompletedData(
              tipAmount = tipMoney,
              customerContact = null
          )
      )
    }

  /**
   * Writes the state as a parcelable snapshot, which initialState reads back with toParcelable.
   */
  override fun snapshotState(state: OrderPaymentPostCompletedState): Snapshot =
    state.toSnapshot()

  override fun render(
    props: OrderPaymentPostCompletedProps,
    state: OrderPaymentPostCompletedState,
    context: RenderContext
  ): OrderPaymentRendering {
    // Only the layering depends on the step; the tip comes from state, while locale and cancelable
    // status come straight from props.
    return OrderPaymentRendering(
        passthroughLayering = performRenderingStep(context, props, state),
        data = OrderPaymentRendering.OrderPaymentRenderingData(
            tipAmount = state.orderPaymentStateData.tipAmount,
            buyerLocale = props.orderPaymentProps.defaultBuyerLocale
        ),
        checkoutCancelableStatus = props.rendering.checkoutCancelableStatus
    )
  }

  /**
   * Returns a map from layer to screen for the current step, calling itself for ChoosingCustomer
   * to get the screen shown beneath it.
   */
  private fun performRenderingStep(
    context: RenderContext,
    props: OrderPaymentPostCompletedProps,
    state: OrderPaymentPostCompletedState,
  ): Map<PosLayering, Screen<*, *>> {
    val orderPaymentStateData = state.orderPaymentStateData
    val orderPaymentStateStep = state.orderPaymentStateStep

    // Each step renders exactly one child workflow and turns its outputs into the actions below.
    return when (orderPaymentStateStep) {
      is OrderPaymentPostCompletedStateStep.SelectingReceipt -> {
        // The order id is required here; the customer contact comes from state, so a customer
        // chosen earlier shows up on the receipt.
        val receiptProps =
          orderChildWorkflowPropsCreator.createReceiptProps(
              props = props.orderPaymentProps,
              receiptConfiguration = props.orderPaymentProps.receiptConfiguration,
              tipAmount = orderPaymentStateData.tipAmount,
              buyerLocale = props.orderPaymentProps.defaultBuyerLocale,
              payment = props.rendering.payment,
              receiptInfo = props.rendering.receiptInfo,
              serverOrderId = props.rendering.order.id!!,
              customerContact = orderPaymentStateData.customerContact
          )
        with(CheckoutflowLayering) {
          context
              .renderChild(
                  child = receiptWorkflow,
                  props = receiptProps,
              ) { receiptOutput ->
                when (receiptOutput) {
                  is ReceiptResult.ReceiptExited.ExitedManually -> {
                    // A manual exit and an automatic exit both end the flow the same way.
                    setOutputPaymentSuccessful(props = props)
                  }
                  is ReceiptResult.ReceiptExited.ExitedAutomatically -> {
                    setOutputPaymentSuccessful(props = props)
                  }
                  is ReceiptResult.ReceiptSelectionMade -> {
                    // Moves to ReceiptSelected, which renders the checkout-complete screen instead
                    // of the receipt.
                    setOutputReceiptSelectionMade(
                        receiptSelection = receiptOutput
                    )
                  }
                  // Stores SelectingReceipt as the previous step, so leaving language selection
                  // shows the receipt again.
                  ReceiptResult.BuyerLanguageClicked -> {
                    enterBuyerLanguageSelection(
                        previousStep = orderPaymentStateStep,
                        state = state
                    )
                  }
                  // Stores the current step, so choosing or canceling a customer returns here.
                  ReceiptResult.UpdateCustomerClicked -> {
                    enterCustomerSelection(state)
                  }
                  is ReceiptResult.EmailReceiptOptIn -> {
                    TODO(
                        "MPLAT-5292 add support for international markets"
                    )
                  }
                  ReceiptResult.AddCardClicked -> {
                    TODO("MPLAT-2782, MPLAT-2785 add support for card on file")
                  }
                }
              }
              .toPosScreen(
                  PosLayering.SHEET,
                  PosLayering.DIALOG,
              )
        }
            .withPersistence(persistent = false)
      }

      is OrderPaymentPostCompletedStateStep.ReceiptSelected -> {
        // The child receives only whether a contact exists, not the contact itself.
        context.renderChild(
            child = checkoutCompleteWorkflow,
            props = orderChildWorkflowPropsCreator.createCheckoutCompleteProps(
                props = props.orderPaymentProps,
                tipAmount = orderPaymentStateData.tipAmount,
                buyerLocale = props.orderPaymentProps.defaultBuyerLocale,
                receiptSelection = orderPaymentStateStep.receiptSelection,
                hasCustomerContact = orderPaymentStateData.customerContact != null,
                payment = props.rendering.payment
            )
        ) { checkoutCompleteOutput ->
          when (checkoutCompleteOutput) {
            // Here the remembered step is ReceiptSelected, so the flow comes back to
            // checkout-complete.
            CheckoutCompleteOutput.BuyerLanguageClicked -> {
              enterBuyerLanguageSelection(
                  previousStep = orderPaymentStateStep,
                  state = state
              )
            }
            CheckoutCompleteOutput.UpdateCustomerClicked -> {
              enterCustomerSelection(state)
            }
            CheckoutCompleteOutput.AddCardClicked -> {
              TODO("MPLAT-2782, MPLAT-2785 add support for card on file")
            }
            // Both exits call finish and set no new state.
            CheckoutCompleteOutput.ExitedManually -> {
              setOutputPaymentSuccessful(props = props)
            }
            CheckoutCompleteOutput.ExitedAutomatically -> {
              setOutputPaymentSuccessful(props = props)
            }
          }
        }
            .toPosScreen(
                PosLayering.SHEET,
                PosLayering.DIALOG,
            )
      }

      is OrderPaymentPostCompletedStateStep.BuyerLanguageSelection -> {
        // The current buyer locale comes from defaultBuyerLocale, the device locale from the
        // default locale.
        context.renderChild(
            child = buyerLanguageSelectionWorkflow,
            props = BuyerLanguageSelectionProps(
                props.orderPaymentProps.defaultBuyerLocale,
                deviceLocale = Locale.getDefault()
            )
        ) { buyerLanguageSelectionOutput ->
          updateBuyerLocale(
              state = state,
              hasPreviousState = orderPaymentStateStep,
              updatedBuyerLocale = when (buyerLanguageSelectionOutput) {
                is BuyerLanguageSelectionOutput.LanguageSelected ->
                  buyerLanguageSelectionOutput.locale

                // Leaving without choosing still emits a locale, namely the current default from
                // props.
                BuyerLanguageSelectionOutput.ExitLanguageSelection ->
                  props.orderPaymentProps.defaultBuyerLocale
              }
          )
        }
            .toPosLayer(
                PosLayering.SHEET,
            )
            .withPersistence(persistent = false)
      }
      is OrderPaymentPostCompletedStateStep.ChoosingCustomer -> {
        // The previous step keeps providing the sheet shown beneath the customer selection.
        val previousRendering = performRenderingStep(
            context,
            props,
            state.copy(orderPaymentStateStep.previousStep)
        )
        // Customers are added after the transaction. A new contact needs at least one field
        // filled, and groups are not loaded.
        val customerRendering = context
            .renderChild(
                checkoutCustomersWorkflow,
                CheckoutCustomersProps(
                    title = ResourceString(R.string.add_customer_title),
                    isFirstCardScreen = false,
                    defaultSearchState = ChooseCustomerProps.DefaultSearchState.AllContacts,
                    retrieveGroups = false,
                    crmScopeType = CrmScopeType.ADD_CUSTOMER_TO_SALE_POST_TRANSACTION,
                    canCreateContact = true,
                    bypassPermissionCheck = false,
                    newCustomerValidationType = ContactValidationType.REQUIRE_AT_LEAST_ONE_FIELD
                )
            ) { result ->
              when (result) {
                is CheckoutCustomersOutput.CustomerChosen -> updateCustomer(
                    state,
                    orderPaymentStateStep,
                    result.contact
                )

                is CheckoutCustomersOutput.Canceled -> updateCustomer(
                    state,
                    orderPaymentStateStep,
                    state.orderPaymentStateData.customerContact
                )
              }
            }
            .withPersistence(persistent = false)
        // The pair is added last, so the previous step's sheet replaces any SHEET entry from the
        // customer rendering, while the customer workflow's other layers are kept.
        customerRendering + (PosLayering.SHEET to previousRendering[PosLayering.SHEET]!!)
      }
    }
  }

  /**
   * Canceled passes the contact already held in state, so any customer chosen earlier is kept.
   */
  private fun updateCustomer(
    state: OrderPaymentPostCompletedState,
    hasPreviousState: HasPreviousOrderPaymentPostCompletedState,
    customerContact: Contact? = null
  ) = action {
    // Builds on the state captured at render time, not on the updater's current state.
    val data = state.orderPaymentStateData.copy(
        customerContact = customerContact
    )

    // Returning to the stored previous step ends the customer detour.
    this.state = state.copy(
        orderPaymentStateStep = hasPreviousState.previousStep,
        orderPaymentStateData = data
    )
  }

  private fun setOutputReceiptSelectionMade(
    receiptSelection: ReceiptResult.ReceiptSelectionMade
  ) = action {
    // Unlike the other actions, this one copies the updater's current state rather than a captured
    // one.
    state = state.copy(
        orderPaymentStateStep = OrderPaymentPostCompletedStateStep.ReceiptSelected(
            receiptSelection = receiptSelection
        )
    )
  }

  private fun setOutputPaymentSuccessful(
    props: OrderPaymentPostCompletedProps
  ) = action {
    // Sets no state and no output; the flow ends only through the props rendering's callback.
    props.rendering.finish()
  }

  private fun enterBuyerLanguageSelection(
    previousStep: OrderPaymentPostCompletedStateStep,
    state: OrderPaymentPostCompletedState
  ) = action {
    // The step being left is kept inside the new step so updateBuyerLocale can return to it.
    this.state = state.copy(
        orderPaymentStateStep = OrderPaymentPostCompletedStateStep.BuyerLanguageSelection(
            previousStep = previousStep
        )
    )
  }

  private fun enterCustomerSelection(
    state: OrderPaymentPostCompletedState
  ) = action {
    // Wraps whatever step the passed state is in, either SelectingReceipt or ReceiptSelected.
    this.state = state.copy(
        orderPaymentStateStep = OrderPaymentPostCompletedStateStep.ChoosingCustomer(
            state.orderPaymentStateStep
        )
    )
  }

  private fun updateBuyerLocale(
    state: OrderPaymentPostCompletedState,
    hasPreviousState: OrderPaymentPostCompletedStateStep.BuyerLanguageSelection,
    updatedBuyerLocale: Locale
  ) = action {
    // Leaves the data unchanged and goes back to the step stored before language selection.
    this.state = OrderPaymentPostCompletedState(
        orderPaymentStateStep = hasPreviousState.previousStep,
        orderPaymentStateData = state.orderPaymentStateData
    )

    // This state holds no locale and render reads defaultBuyerLocale from props, so the chosen
    // locale takes effect only once the parent passes it back in props.
    setOutput(
        OrderPaymentPostCompletedOutput(
            updatedBuyerLocale = updatedBuyerLocale
        )
    )
  }

  /**
   * Creates an unnamed [WorkflowAction] that runs [action] on its updater.
   */
  private fun action(
    action: WorkflowAction<OrderPaymentPostCompletedProps, OrderPaymentPostCompletedState, OrderPaymentPostCompletedOutput>.Updater.() -> Unit
  ): WorkflowAction<OrderPaymentPostCompletedProps, OrderPaymentPostCompletedState, OrderPaymentPostCompletedOutput> =
    action("", action)
}
