/*
 * Runs one checkout as a workflow state machine over the shared Transaction. The starting state is
 * a lock screen while a loyalty check-in is active, and otherwise either buyer checkout or tender
 * selection. render switches on the state to draw one child workflow and pairs its layering with a
 * cancel status. Tender outputs go through handleTenderPaymentOutput, which asks
 * PaymentProcessDecider whether to move to ProcessOrderPayment (orders) or to run the bills path.
 * Bills results are stored in ProcessLegacyTenderResult and are handled when a one-shot worker
 * fires. All amounts are read live from the Transaction through the getters at the bottom, and
 * finished paths set a CheckoutResult and reset the container history.
 */
package com.squareup.checkoutflow

import android.os.Parcelable
import com.squareup.analytics.Analytics
import com.squareup.autocapture.PerformAutoCapture
import com.squareup.badbus.BadBus
import com.squareup.buyercheckout.BillBuyerCheckoutWorkflow
import com.squareup.buyercheckout.BuyerCheckoutConfig
import com.squareup.buyercheckout.BuyerCheckoutSettings
import com.squareup.checkoutflow.BillsCheckoutWorkflowState.BlockedByBuyerFacingDisplay
import com.squareup.checkoutflow.BillsCheckoutWorkflowState.InBuyerCheckout
import com.squareup.checkoutflow.BillsCheckoutWorkflowState.InSeparateTender
import com.squareup.checkoutflow.BillsCheckoutWorkflowState.InSellerQuickCash
import com.squareup.checkoutflow.BillsCheckoutWorkflowState.InTenderSelection
import com.squareup.checkoutflow.BillsCheckoutWorkflowState.ProcessLegacyTenderResult
import com.squareup.checkoutflow.BillsCheckoutWorkflowState.ProcessOrderPayment
import com.squareup.checkoutflow.CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics
import com.squareup.checkoutflow.core.orderbillfallback.OrderFallbackErrorNotifier
import com.squareup.checkoutflow.core.orderpayment.CheckoutCancelableStatus.CheckoutCancelable
import com.squareup.checkoutflow.core.orderpayment.CheckoutCancelableStatus.CheckoutNotCancelable
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput
import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.checkoutflow.core.orderpayment.toTenderOption
import com.squareup.checkoutflow.core.ordersspike.OrderPaymentRunnerWorkflow
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowEvent
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration
import com.squareup.checkoutflow.impl.R
import com.squareup.checkoutflow.orderbillpaymentfork.BillsToOrdersConverter
import com.squareup.checkoutflow.orderbillpaymentfork.CheckoutCart
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecider
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecision
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecision.RouteThroughBills
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecision.RouteThroughOrders
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessEntryPoint
import com.squareup.checkoutflow.separatetender.SeparateTenderCompletedTenderData
import com.squareup.checkoutflow.separatetender.SeparateTenderInput
import com.squareup.checkoutflow.separatetender.SeparateTenderResult
import com.squareup.checkoutflow.separatetender.SeparateTenderV2Workflow
import com.squareup.container.ContainerTreeKey
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.getValue
import com.squareup.log.fastcheckout.CheckoutInformationEvent
import com.squareup.loyaltycheckin.LoyaltyFrontOfTransactionEvents
import com.squareup.loyaltycheckin.LoyaltySellerCartBannerFormatter
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.payment.BillPayment
import com.squareup.payment.CardConverter
import com.squareup.payment.Order
import com.squareup.payment.SwedishRounding
import com.squareup.payment.Transaction
import com.squareup.payment.tender.BaseTender
import com.squareup.payment.tender.BaseTender.ReturnsChange
import com.squareup.protos.client.bills.OtherTender
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.cardreader.toV2Card
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.SHOW_CCPA_NOTICE
import com.squareup.tenderpayment.ChangeHudToaster
import com.squareup.tenderpayment.ManualCardEntryScreenDataHelper
import com.squareup.tenderpayment.TenderCompleter.CancelPaymentResult
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.DO_NOTHING
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.SHOW_HOME_APPLET
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_SPLIT_TENDER
import com.squareup.tenderpayment.TenderPaymentConfig.StartAtStep
import com.squareup.tenderpayment.TenderPaymentOutput
import com.squareup.tenderpayment.TenderPaymentOutput.BuyerCheckoutCanceled
import com.squareup.tenderpayment.TenderPaymentOutput.CanceledPayment
import com.squareup.tenderpayment.TenderPaymentProps
import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.tenderpayment.TenderPaymentResult.CanceledApiPayment
import com.squareup.tenderpayment.TenderPaymentResult.CanceledAppointmentPayment
import com.squareup.tenderpayment.TenderPaymentResult.CanceledBillPayment
import com.squareup.tenderpayment.TenderPaymentResult.CanceledInvoicePayment
import com.squareup.tenderpayment.TenderPaymentResult.RecordCardPayment
import com.squareup.tenderpayment.TenderPaymentResult.RecordCardPaymentDebitCredit
import com.squareup.tenderpayment.TenderPaymentResult.ShowSelectMethod
import com.squareup.tenderpayment.TenderPaymentResult.SplitTenderAutoCaptureVoid
import com.squareup.tenderpayment.TenderPaymentResult.SplitTenderRecordCardPayment
import com.squareup.tenderpayment.TenderPaymentResultHandler
import com.squareup.tenderpayment.TenderPaymentV2Workflow
import com.squareup.tenderpayment.TenderServices
import com.squareup.tenderpayment.sellercashreceived.SellerCashReceivedInput
import com.squareup.tenderpayment.sellercashreceived.SoloSellerCashReceivedWorkflow
import com.squareup.tenderpayment.separatetender.SeparateTenderHandler
import com.squareup.ui.main.PosContainer
import com.squareup.ui.tender.TenderScopeTreeKey
import com.squareup.ui.main.TransactionMetrics
import com.squareup.ui.main.nextScreen
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy
import kotlin.math.max
import okio.ByteString.Companion.decodeBase64
import timber.log.Timber
import javax.inject.Inject

/**
 * Workflow responsible for initiating and managing the payment flow until the payment is
 * complete.
 */
@Suppress(
    "TooManyFunctions"
)
/**
 * Props are BillsCheckoutflowConfig and the output is a CheckoutResult. Several collaborators are
 * injected as dagger.Lazy and are only reached through the property delegates below, so they are
 * not obtained while the workflow is being constructed.
 */
class BillsCheckoutWorkflow @Inject constructor(
    private val bus: BadBus,
    val transaction: Transaction,
    lazyChangeHudToaster: dagger.Lazy<ChangeHudToaster>,
    lazyTenderServices: dagger.Lazy<TenderServices>,
    lazyTenderPaymentResultHandler: dagger.Lazy<TenderPaymentResultHandler>,
    private val container: PosContainer,
    lazyTenderPaymentWorkflow: dagger.Lazy<TenderPaymentV2Workflow>,
    private val features: Features,
    private val blockedByBuyerFacingDisplayWorkflow: BlockedByBuyerFacingDisplayWorkflow,
    private val loyaltySellerCartBannerFormatter: LoyaltySellerCartBannerFormatter,
    val loyaltyFrontOfTransactionEvents: LoyaltyFrontOfTransactionEvents,
    val separateTenderHandler: SeparateTenderHandler,
    private val separateTenderWorkflow: SeparateTenderV2Workflow,
    private val paymentProcessDecider: PaymentProcessDecider,
    private val orderFallbackErrorNotifier: OrderFallbackErrorNotifier,
    private val orderPaymentWorkflow: OrderPaymentRunnerWorkflow,
    private val billsToOrdersConverter: BillsToOrdersConverter,
    val realCheckoutflowEventSink: RealCheckoutflowEventSink,
    private val sellerQuickCashWorkflow: SoloSellerCashReceivedWorkflow,
    private val accountSettings: AccountStatusSettings,
    val analytics: Analytics,
    private val checkoutInformationEventLogger: CheckoutInformationEventLogger,
    private val manualCardEntryScreenDataHelper: ManualCardEntryScreenDataHelper,
    private val checkoutSettingConfigurations: SposCheckoutSettingsConfigurations,
    private val transactionMetrics: TransactionMetrics,
    private val cardConverter: CardConverter,
    lazyBuyerCheckoutWorkflow: dagger.Lazy<BillBuyerCheckoutWorkflow>,
    private val buyerCheckoutConfig: BuyerCheckoutConfig
) : StatefulWorkflow<
    BillsCheckoutflowConfig,
    BillsCheckoutWorkflowState,
    CheckoutResult,
    BillsCheckoutWorkflowRendering
    >() {

    // Delegating to the dagger.Lazy through the imported getValue means the toaster is obtained on
    // first access, not at injection time.
    private val changeHudToaster by lazyChangeHudToaster
    private val tenderServices by lazyTenderServices
    // Internal rather than private, so code elsewhere in the module can reach the same result
    // handler that legacyCompleteTender drives.
    internal val tenderPaymentResultHandler by lazyTenderPaymentResultHandler
    private val tenderPaymentWorkflow by lazyTenderPaymentWorkflow
    private val buyerCheckoutWorkflow by lazyBuyerCheckoutWorkflow

    // Built once per workflow instance and shared by every render. filter keeps only screens
    // outside the checkout's allowed scopes, and take(1) with singleOrError turns the stream into
    // a Single that emits the first such key. If the stream completes before any such screen
    // appears, singleOrError reports an error instead of a value.
    private val unexpectedNavigationWorker = container.nextScreen()
        // skip the current screen, since we just want the next one that is pushed
        .skip(1)
        .filter { key -> !allowedInCheckoutflow(key) }
        .take(1)
        .singleOrError()
        .asWorker()

    // A snapshot is used only if it converts to BillsCheckoutWorkflowState.Saved. The cast to a
    // nullable state lets a null snapshot, or a failed conversion, fall through the elvis to a
    // fresh start.
    override fun initialState(
        props: BillsCheckoutflowConfig,
        snapshot: Snapshot?
    ): BillsCheckoutWorkflowState = snapshot?.toParcelable<BillsCheckoutWorkflowState.Saved>()
        as BillsCheckoutWorkflowState?
        ?: when {
            // On a fresh start with no check-in lock, the second argument is
            // hasSplitTenderBillPayment. This means a transaction that already carries a split
            // tender bill payment starts with hasEditedSplit set to true.
            showSellerOverride() -> BlockedByBuyerFacingDisplay()
            else -> goToTenderSelectionOrBuyerCheckout(
                props.tenderConfig.startAtStep,
                hasSplitTenderBillPayment
            )
        }

    // Only states that implement Parcelable produce a snapshot. Any other state returns null, so
    // after a restore initialState takes its fresh-start branch.
    override fun snapshotState(state: BillsCheckoutWorkflowState): Snapshot? {
        return (state as? Parcelable)?.toSnapshot()
    }

    override fun onPropsChanged(
        old: BillsCheckoutflowConfig,
        new: BillsCheckoutflowConfig,
        state: BillsCheckoutWorkflowState
    ): BillsCheckoutWorkflowState {
        // The new payment config is written into the shared transaction before the default
        // handling runs. Workflow's default onPropsChanged returns the state unchanged, so a props
        // change never moves this machine to another state.
        transaction.paymentConfig = new.paymentConfig
        return super.onPropsChanged(old, new, state)
    }

    @Suppress("LongMethod")
    override fun render(
        renderProps: BillsCheckoutflowConfig,
        renderState: BillsCheckoutWorkflowState,
        context: RenderContext
    ): BillsCheckoutWorkflowRendering {
        // This side effect is declared on every render under a fixed key, so it starts on the
        // first render and is not restarted while the workflow lives. It passes the item client id
        // and the current amount due.
        context.runningSideEffect(START_CHECKOUT_ANALYTICS_WORKER) {
            checkoutInformationEventLogger.startCheckoutIfHasNot(
                transaction.peekItemClientId(),
                transaction.amountDue.amount
            )
        }

        // The split tender side effect is keyed and declared only in these two states. Leaving
        // them cancels it, and coming back to either one starts it again, which calls
        // maybeCreateSplitTender once more.
        if (renderState is InTenderSelection || renderState is InBuyerCheckout) {
            context.runningSideEffect(SPLIT_TENDER_WORKER) {
                maybeCreateSplitTender()
            }
        }

        // The shared navigation worker is declared in every state. Its single key is handed to
        // CheckoutEndedUnexpectedlyAction, which is applied inside this action so it can set state
        // and output in the same update.
        context.runningWorker(unexpectedNavigationWorker) { key ->
            action {
                CheckoutEndedUnexpectedlyAction(key)(this)
            }
        }

        // Every branch returns a BillsCheckoutWorkflowRendering. Branches that go through
        // asNonCancelableRendering, and the legacy-result branch, report CheckoutNotCancelable.
        // Tender selection and buyer checkout supply a cancel callback, and orders passes through
        // the child's own status.
        return when (renderState) {
            is BlockedByBuyerFacingDisplay -> {
                // While blocked, the loyalty events get true under LOYALTY_WORKER. The tender
                // states send false under a different key, so each change of lock state fires its
                // own effect again.
                context.runningSideEffect(LOYALTY_WORKER) {
                    loyaltyFrontOfTransactionEvents.sellerLockFlowReceived(true)
                }
                // The lock screen shows the amount to collect from the current props, together
                // with fixed title and body resources and the uuid stored in the blocked state.
                context.renderChild(
                    blockedByBuyerFacingDisplayWorkflow,
                    BlockedByBuyerFacingDisplayProps(
                        amountToCollect = renderProps.paymentConfig.amountToCollect,
                        titleText = ResourceCharSequence(R.string.blocked_by_loyalty_checkin_title),
                        subtitleText = ResourceCharSequence(R.string.blocked_by_loyalty_checkin_body),
                        buyerFacingDisplayUuid = (renderState).uuid
                    )
                ) { output ->
                    when (output) {
                        // props read inside the action are the props current when the action is
                        // applied. So Continue makes the buyer-checkout-or-selection decision
                        // fresh from the latest start step, carrying hasSplitTenderBillPayment as
                        // hasEditedSplit.
                        BlockedByBuyerFacingDisplayOutput.Continue -> action {
                            state = goToTenderSelectionOrBuyerCheckout(
                                props.tenderConfig.startAtStep,
                                hasSplitTenderBillPayment
                            )
                        }
                        // Cancel is handed to CancelBuyerDisplayAction, which receives this
                        // workflow instance and applies within this same update.
                        BlockedByBuyerFacingDisplayOutput.Cancel -> action {
                            CancelBuyerDisplayAction(this@BillsCheckoutWorkflow)(this)
                        }
                    }
                }.asNonCancelableRendering()
            }

            // moneyToCollect is the split total still owed minus the current tender's due amount.
            // For example, a bill payment with 30.00 remaining and a tender due of 10.00 gives
            // 20.00. With no split tender, the split total is the bill amount.
            InSeparateTender -> {
                context.renderChild(
                    separateTenderWorkflow,
                    SeparateTenderInput(
                        moneyToCollect = MoneyMath.subtract(splitTenderTotalAmountRemaining, amountRemaining),
                        maxSplits = (maxSplits),
                        amountDue = amountRemaining,
                        transactionAmount = billAmount,
                        splitTenderAmount = splitTenderTotalAmountRemaining,
                        alreadyTendered = completedTenders.map {
                            // Each captured tender on the bill payment becomes one entry shown as
                            // already tendered. When there is no bill payment, the list is empty.
                            SeparateTenderCompletedTenderData(
                                it.clientId,
                                it.amount,
                                it.shortTenderMessage,
                                it.tenderTypeGlyph
                            )
                        }
                    )
                ) { separateTenderResult ->
                    // Giving up the split payment cancels it as the seller's cancel does.
                    if (separateTenderResult is SeparateTenderResult.CancelPayment) {
                        // Returned directly rather than wrapped, because
                        // handleTenderPaymentOutputWithBills already builds an action.
                        // cancelPaymentFlow therefore runs here, when the output arrives, with
                        // hasEditedSplit forced to true.
                        handleTenderPaymentOutputWithBills(CanceledPayment, hasEditedSplit = true)
                    } else action {
                        when (separateTenderResult) {
                            SeparateTenderResult.CancelPayment -> Unit
                            SeparateTenderResult.ShowBulkSplits -> {
                                // Only sets the flag on the result handler. The state stays
                                // InSeparateTender and no output is emitted.
                                tenderPaymentResultHandler.setUsingRemaining(true)
                            }
                            // The next tender is for the amount the seller chose.
                            is SeparateTenderResult.ShowPaymentPrompt -> {
                                // Runs when the action is applied, just before the move to tender
                                // selection. hasEditedSplit is true there, so later outputs carry
                                // that flag.
                                separateTenderHandler.createSplitTender(separateTenderResult.amount)
                                state = BillsCheckoutWorkflowState.InTenderSelection(
                                    hasEditedSplit = true
                                )
                            }
                            SeparateTenderResult.ExitPaymentFlow -> {
                                // Emits a successful bills checkout, then clears the transaction
                                // and the container history. Workflow emits the output after the
                                // action finishes, so all three steps happen in the same update.
                                setOutput(
                                    CheckoutResult.CheckoutCompleted.BillCheckoutSuccessful
                                )
                                transaction.reset(
                                    "BillsCheckoutWorkflow - SeparateTenderOutput.SEPARATE_TENDER_COMPLETE." // ktlint-disable max-line-length
                                )
                                container.resetHistory()
                            }
                        }
                    }
                }.asNonCancelableRendering()
            }
            is InTenderSelection -> {
                // Tells the loyalty events that the seller lock is off. This is keyed separately
                // from the blocked state's effect.
                context.runningSideEffect(BUYER_FACING_LOCK_WORKER) {
                    loyaltyFrontOfTransactionEvents.sellerLockFlowReceived(false)
                }
                // Events from the bus are converted to a Flowable with BUFFER, so events that
                // arrive faster than they are handled are queued, not dropped. Each event becomes
                // one call to onPerformAutoCaptureAction with this state's hasEditedSplit.
                context.runningWorker(
                    bus.events(PerformAutoCapture::class.java)
                        .toFlowable(BackpressureStrategy.BUFFER)
                        .asWorker(),
                    PERFORM_AUTO_CAPTURE_WORKER
                ) {
                    onPerformAutoCaptureAction(renderState.hasEditedSplit)
                }

                // The min and max screen amounts combine the transaction's limits with the
                // merchant location currency. tenderCount is the number of captured tenders on the
                // bill payment, or 0 without one. The !! on tipSettings requires tip settings to
                // be present, and a null there throws while rendering.
                val tenderPaymentRendering = context.renderChild(
                    tenderPaymentWorkflow,
                    TenderPaymentProps(
                        tenderConfig = renderProps.tenderConfig,
                        hasEditedSplit = renderState.hasEditedSplit,
                        billAmount = billAmount,
                        tenderAmountDue = amountRemaining,
                        maxMoneyScreenAmount = MoneyBuilder.of(
                            transaction.getTransactionMaximum(),
                            accountSettings.merchantLocationSettings.currency
                        ),
                        minMoneyScreenAmount = MoneyBuilder.of(
                            transaction.getTransactionMinimum(),
                            accountSettings.merchantLocationSettings.currency
                        ),
                        hasSplitTenderBillPayment = hasSplitTenderBillPayment,
                        hasFulfillmentCreationDetails = hasFulfillmentCreationDetails,
                        hasReturn = transaction.hasItems() && transaction.hasReturn(),
                        numSplitsTotal = transaction.numSplitsTotal,
                        order = order,
                        tip = tip,
                        autoGratuityAmount = transaction.getAutoGratuityAmountDue(),
                        swedishRoundingAdjustment = billSwedishRoundingAdjustment,
                        hasTicket = hasTicket,
                        tenderCount = if (transaction.hasBillPayment()) {
                            // This counts only captured tenders, matching the list that
                            // completedTenders gives the separate tender screen.
                            transaction.requireBillPayment().capturedTenders.size
                        } else {
                            0
                        },
                        customerCheckoutOnTabletEnabled = transaction.tipSettings!!.isEnabled,
                        customerDisplayName = transaction.getCustomerDisplayNameOrBlank(),
                        isInvoice = transaction.isTakingPaymentFromInvoice(),
                        tipConfiguration = tipConfiguration,
                        signatureConfiguration = signatureConfiguration,
                        receiptConfiguration = receiptConfiguration
                    )
                ) { output -> handleTenderPaymentOutput(output, renderState.hasEditedSplit) }
                // The cancel callback sends the bills cancel action straight to the sink.
                // Cancelling from here never goes through the orders decision in
                // handleTenderPaymentOutput.
                BillsCheckoutWorkflowRendering(
                    posLayering = tenderPaymentRendering,
                    checkoutCancelableStatus = CheckoutCancelable {
                        context.actionSink.send(
                            handleTenderPaymentOutputWithBills(CanceledPayment, renderState.hasEditedSplit)
                        )
                    }
                )
            }
            is BillsCheckoutWorkflowState.InBuyerCheckout -> {
                context.runningSideEffect(BUYER_FACING_LOCK_WORKER) {
                    loyaltyFrontOfTransactionEvents.sellerLockFlowReceived(false)
                }
                context.runningWorker(
                    bus.events(PerformAutoCapture::class.java)
                        .toFlowable(BackpressureStrategy.BUFFER)
                        .asWorker(),
                    PERFORM_AUTO_CAPTURE_WORKER
                ) {
                    onPerformAutoCaptureAction(renderState.hasEditedSplit)
                }
                // The only setting passed is whether the config starts at the payment prompt.
                // Outputs go through handleBuyerCheckoutTenderPaymentOutput, which can fall back
                // to tender selection.
                val buyerCheckoutRendering = context.renderChild(
                    buyerCheckoutWorkflow,
                    BuyerCheckoutSettings(
                        renderProps.tenderConfig.startAtStep == StartAtStep.PAYMENT_PROMPT
                    )
                ) { output ->
                    handleBuyerCheckoutTenderPaymentOutput(
                        output,
                        renderProps.tenderConfig.canShowTenderSelectionScreen,
                        renderState.hasEditedSplit
                    )
                }
                // The child rendering is cast to a nullable LayerRendering and placed on the CARD
                // layer. A null rendering yields an empty layer map, so nothing is shown for this
                // step.
                BillsCheckoutWorkflowRendering(
                    posLayering = (buyerCheckoutRendering as LayerRendering?)
                        ?.asLegacyScreen()
                        ?.toPosLayer(PosLayering.CARD) ?: emptyMap(),
                    checkoutCancelableStatus = CheckoutCancelable {
                        context.actionSink.send(
                            handleTenderPaymentOutputWithBills(CanceledPayment, renderState.hasEditedSplit)
                        )
                    }
                )
            }
            is ProcessOrderPayment -> {
                // All three side effects are keyed and exist only in this state. Each therefore
                // runs once per entry into ProcessOrderPayment and is cancelled when the state
                // changes.
                context.runningSideEffect(START_PROCESSING_TENDER_WORKER) {
                    ProcessOrderPaymentEffect(renderState, this@BillsCheckoutWorkflow)(this)
                }
                context.runningSideEffect(ORDERS_ANALYTICS_WORKER) {
                    CheckoutStartedAnalyticsEffect(renderState, this@BillsCheckoutWorkflow)(this)
                }

                context.runningSideEffect(ORDERS_FALLBACK_START_WORKER) {
                    orderFallbackErrorNotifier.notifyOrdersStarted()
                }

                // The order payment child starts at authorization with the chosen payment type and
                // the cart captured in the orders decision. The tip field is filled from the
                // payment config's app fee amount, and the CCPA notice flag comes from the feature
                // switch.
                val rendering =
                    context.renderChild(
                        orderPaymentWorkflow,
                        props = billsToOrdersConverter.createOrderPaymentProps(
                            startAtStep = PaymentType.StartAtStep.Authorization(renderState.paymentType),
                            amountDue = renderState.routeThroughOrders.amountDue,
                            tip = renderProps.paymentConfig.amountAppFee,
                            note = renderProps.note,
                            referenceId = renderProps.referenceId,
                            buyerSuppliedCustomerIdentifier = renderProps.customerId,
                            cart = renderState.routeThroughOrders,
                            paymentAttribution = renderProps.paymentAttribution,
                            showCcpaNotice = features.isEnabled(SHOW_CCPA_NOTICE),
                            paymentOnlyOrder = renderProps.order,
                            createOrderMode = renderProps.createOrderMode,
                            completionSetting = renderProps.paymentCompletionSetting,
                            allowPartialAuthorization = renderProps.allowPartialAuthorization
                        ),
                        handler = { output -> handleOrderPaymentOutput(output) }
                    )

                // Orders controls its own layering and cancel status here, unlike the bills
                // states.
                BillsCheckoutWorkflowRendering(
                    posLayering = rendering.posLayering,
                    checkoutCancelableStatus = rendering.checkoutCancelableStatus
                )
            }

            is ProcessLegacyTenderResult -> {
                // The stored result is handled only when this one-shot worker emits. So this state
                // is rendered at least once first, with a partial, non-cancelable layering, before
                // the handler runs and decides the next state.
                context.runningWorker(
                    Worker.from { RenderPlaceholderEffect()() },
                    TENDER_HANDLER_WORKER
                ) {
                    handleTenderPaymentResult(
                        renderState.tenderPaymentResult,
                        renderState.hasEditedSplit
                    )
                }
                BillsCheckoutWorkflowRendering(
                    posLayering = PosLayering.partial(),
                    checkoutCancelableStatus = CheckoutNotCancelable
                )
            }

            is InSellerQuickCash -> {
                // Any output from the quick cash sheet returns to the buyer-checkout-or-selection
                // decision. The sheet itself is rendered on the SHEET layer and cannot be
                // cancelled.
                val sheetScreen = context.renderChild(
                    sellerQuickCashWorkflow,
                    renderState.input
                ) { handleSellerQuickCash() }

                sheetScreen.asLegacyScreen().toPosLayer(PosLayering.SHEET)
                    .asNonCancelableRendering()
            }
        }
    }

    // A payment type that maps to a tender option becomes ProcessTender. Without one,
    // PayOtherTender becomes UnsupportedTender and every other output gives null. The caller
    // treats null as the bills route.
    private fun createPaymentProcessEntryPoint(
        paymentType: PaymentType?,
        tenderOutput: TenderPaymentOutput
    ) = paymentType?.toTenderOption()?.let {
        PaymentProcessEntryPoint.ProcessTender(it)
    } ?: when (tenderOutput) {
        is TenderPaymentOutput.PayOtherTender -> PaymentProcessEntryPoint.UnsupportedTender
        else -> null
    }

    /**
     * Handles an auto capture request once the bill payment has been tendered.
     */
    private fun onPerformAutoCaptureAction(
        hasEditedSplit: Boolean
    ): WorkflowAction<BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult> {
        // An auto capture event only acts when a bill payment exists and already has a tender. In
        // that case SplitTenderAutoCaptureVoid is stored for the legacy handler, and otherwise the
        // event is ignored.
        return when {
            transaction.hasBillPayment() && transaction.requireBillPayment().hasTendered() -> {
                processTenderAction(
                    SplitTenderAutoCaptureVoid,
                    hasEditedSplit
                )
            }
            else -> noAction()
        }
    }

    private fun handleBuyerCheckoutTenderPaymentOutput(
        output: TenderPaymentOutput,
        canShowTenderSelectionScreen: Boolean,
        hasEditedSplit: Boolean
    ): WorkflowAction<BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult> {
        // A buyer cancel returns to tender selection when the config allows that screen. Otherwise
        // it becomes CanceledPayment, which has no payment type and is not PayOtherTender, so the
        // decider is skipped and the bills cancel path runs.
        return when (output) {
            BuyerCheckoutCanceled -> {
                if (canShowTenderSelectionScreen) {
                    action {
                        state = BillsCheckoutWorkflowState.InTenderSelection(hasEditedSplit)
                    }
                } else {
                    handleTenderPaymentOutput(CanceledPayment, hasEditedSplit)
                }
            }
            else -> handleTenderPaymentOutput(output, hasEditedSplit)
        }
    }

    private fun handleTenderPaymentOutput(
        tenderOutput: TenderPaymentOutput,
        hasEditedSplit: Boolean
    ): WorkflowAction<BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult> {
        // Only card entry, swipe, quick cash and cash tender outputs produce a PaymentType. For
        // example, QuickCash with 20.00 received becomes Cash(20.00), while a gift card output
        // gives null and goes to bills.
        val paymentType = when (tenderOutput) {
            is TenderPaymentOutput.OrdersPayCard -> {
                PaymentType.ManualCardEntry(
                    tenderOutput.card.toV2Card(),
                    tenderOutput.card.extractBytes()
                )
            }
            is TenderPaymentOutput.SuccessfulSwipe -> {
                PaymentType.Swipe(tenderOutput.swipe.card.toV2Card(), tenderOutput.swipe.card.extractTrackData())
            }
            is TenderPaymentOutput.QuickCash -> {
                PaymentType.Cash(tenderOutput.cashReceived)
            }
            is TenderPaymentOutput.PayCashTender -> {
                PaymentType.Cash(tenderOutput.amountTendered)
            }
            else -> null
        }

        // The cart proto is built for every output, including those that end up on the bills
        // route. The final argument is passed as true.
        val cart = order.getCartProto(
            billAmount, tip, billSwedishRoundingAdjustment, hasTicket, true
        )

        // When no entry point exists, the decider is not consulted and the route defaults to bills
        // with a fixed reason.
        val decide = createPaymentProcessEntryPoint(paymentType, tenderOutput)?.let {
            paymentProcessDecider.shouldProcessPaymentUsingPaymentV2(
                it, CheckoutCart(cart), tipConfiguration, signatureConfiguration, receiptConfiguration
            )
        } ?: PaymentProcessDecision.RouteThroughBills("Payment type not implemented for orders")

        return when (decide) {
            is RouteThroughBills -> {
                handleTenderPaymentOutputWithBills(tenderOutput, hasEditedSplit)
            }
            is RouteThroughOrders -> {
                action {
                    // The !! expects a payment type whenever orders is chosen, so an orders
                    // decision for an entry point built without a type would throw here. The
                    // decision object is kept because render reads its cart and amount due.
                    state = ProcessOrderPayment(
                        paymentType = paymentType!!,
                        routeThroughOrders = decide
                    )
                }
            }
        }
    }

    @Suppress("NestedBlockDepth")
    private fun handleOrderPaymentOutput(
        output: OrderPaymentOutput
    ): WorkflowAction<BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult> {
        return when (output) {
            is OrderPaymentOutput.PaymentSuccessful -> action {
                // The cast assumes order outputs only arrive while ProcessOrderPayment is the
                // state. Payment types other than cash, manual entry and swipe are logged with a
                // null tender type.
                val currentState = state as ProcessOrderPayment
                val tenderType = when (currentState.paymentType) {
                    is PaymentType.Cash -> CheckoutInformationEvent.TenderType.CASH
                    is PaymentType.ManualCardEntry -> CheckoutInformationEvent.TenderType.CARD_NP
                    is PaymentType.Swipe -> CheckoutInformationEvent.TenderType.CARD
                    else -> null
                }
                // The transaction's unique key ends the metrics run before the finish is logged
                // against the server order id with the Orders API.
                transactionMetrics.endTransaction(transactionUniqueKey)
                checkoutInformationEventLogger.finishCheckout(
                    tenderType,
                    output.serverOrderId,
                    false,
                    CheckoutflowAnalytics.ChosenApi.Orders,
                    transaction.peekItemClientId()
                )
                orderFallbackErrorNotifier.notifyOrdersCompleted()
                Timber.tag("BillsCheckoutWorkflow").d("CheckoutCompleted: OrderPaymentOutput.PaymentSuccessful")
                setOutput(CheckoutResult.CheckoutCompleted.OrdersCheckoutSuccessful)

                // The transaction needs to be reset to close out this orders payment flow, and
                // put the system back into a state to accept a new transaction payment
                transaction.reset("OrderPaymentOutput.PaymentSuccessful")

                container.resetHistory()
            }
            is OrderPaymentOutput.CancelPaymentSelected -> action {
                // The same tender type mapping as success is used, but the cancel is logged
                // instead.
                val currentState = state as ProcessOrderPayment
                val tenderType = when (currentState.paymentType) {
                    is PaymentType.Cash -> CheckoutInformationEvent.TenderType.CASH
                    is PaymentType.ManualCardEntry -> CheckoutInformationEvent.TenderType.CARD_NP
                    is PaymentType.Swipe -> CheckoutInformationEvent.TenderType.CARD
                    else -> null
                }
                // The cancel is logged with the Orders API and the current item client id, but
                // with no server order id.
                checkoutInformationEventLogger.cancelCheckout(
                    tenderType,
                    CheckoutflowAnalytics.ChosenApi.Orders,
                    transaction.peekItemClientId()
                )

                orderFallbackErrorNotifier.notifyOrdersCompleted()
                Timber.tag("BillsCheckoutWorkflow").d("CheckoutCompleted: OrderPaymentOutput.CancelPaymentSelected")
                // The output reports whether the cancel came after approval. Unlike success, the
                // transaction is not reset and only its payment config is cleared.
                setOutput(CheckoutResult.CheckoutCompleted.OrdersCheckoutCanceled(output.canceledAfterApproved))
                transaction.clearPaymentConfig()

                container.resetHistory()
            }
            is OrderPaymentOutput.OrderNetworkError -> action {
                // Only the error notifier hears about this, using the reason's enum name. State
                // and output are unchanged, so the order payment child keeps running.
                orderFallbackErrorNotifier.notifyOrderFallbackError(output.reason.name)
            }
        }
    }

    @Suppress("NestedBlockDepth")
    internal fun handleTenderPaymentOutputWithBills(
        tenderOutput: TenderPaymentOutput,
        hasEditedSplit: Boolean
    ): WorkflowAction<BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult> {
        // Several branches call tender services while this method runs, so payments, tenders and
        // records happen as soon as the output is handled. The action only stores or handles the
        // result afterwards.
        return when (tenderOutput) {

            is TenderPaymentOutput.ShowSeparateTenders ->
                action {
                    // Moving to InSeparateTender hands control to the separate tender child on the
                    // next render.
                    state = InSeparateTender
                }

            is TenderPaymentOutput.ExitWithReaderIssue -> {
                // This goes straight to legacyCompleteTender, so the result handler runs now
                // instead of waiting for the ProcessLegacyTenderResult worker.
                return legacyCompleteTender(
                    TenderPaymentResult.fromTenderPaymentOutput(
                        tenderOutput
                    )
                )
            }

            is TenderPaymentOutput.CanceledPayment -> {
                // The when below has no else, so it must list every CancelPaymentResult value. A
                // new value would stop it compiling, not fall through silently.
                val cancelResult = tenderServices.cancelPaymentFlow()

                val result = when (cancelResult) {
                    CancelPaymentResult.ENDED -> CanceledBillPayment
                    CancelPaymentResult.ENDED_API_TRANSACTION -> CanceledApiPayment
                    CancelPaymentResult.ENDED_INVOICE_PAYMENT -> CanceledInvoicePayment
                    CancelPaymentResult.ENDED_APPOINTMENT_PAYMENT -> CanceledAppointmentPayment
                }

                processTenderAction(result, hasEditedSplit)
            }
            is TenderPaymentOutput.QuickCash -> {
                // A split bill pays a quick cash split tender. Otherwise the change toast is
                // offered first, and then the whole cash tender is paid.
                val result =
                    if (hasSplitTenderBillPayment) {
                        tenderServices.payQuickCashSplitTender(tenderOutput.cashReceived)
                    } else {
                        changeHudToaster.toastIfAvailable()
                        tenderServices.payCashTender(tenderOutput.cashReceived)
                    }
                // START_SPLIT_TENDER opens the seller cash-received sheet for the last tender
                // added. The !! requires a bill payment, and the cast requires that tender to
                // return change, or it throws. Any other result is mapped and stored as usual.
                if (result == START_SPLIT_TENDER) {
                    changeHudToaster.clear()
                    billPayment!!.requireLastAddedTender().let { tender ->
                        handleQuickCashSplitTenderFastCheckout(
                            SellerCashReceivedInput(
                                tender.amount, (tender as ReturnsChange).tendered
                            )
                        )
                    }
                } else processTenderAction(result.toTenderPaymentResult(), hasEditedSplit)
            }
            is TenderPaymentOutput.FullyCompedPayment -> {
                // A fully comped payment is settled as a cash tender of the full bill amount.
                changeHudToaster.toastIfAvailable()
                processTenderAction(
                    tenderServices.payCashTender(billAmount).toTenderPaymentResult(),
                    hasEditedSplit
                )
            }
            is TenderPaymentOutput.SpecificCardOnFile ->
                processTenderAction(
                    tenderServices.chargeCardOnFile(
                        SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnChargeCardOnFileEvent(
                            amountRemaining, tenderOutput.instrumentToken
                        ),
                        if (hasSplitTenderBillPayment) amountRemaining else null
                    ).toTenderPaymentResult(),
                    hasEditedSplit
                )
            is TenderPaymentOutput.CardOnFile -> {
                // For a split bill, a card-on-file instrument tender for the remaining amount is
                // created first. The result then depends on whether the transaction already has a
                // customer.
                if (transaction.hasSplitTenderBillPayment()) {
                    tenderServices.createCardOnFileInstrumentTender(amountRemaining)
                }
                processTenderAction(
                    if (transaction.hasCustomer()) {
                        TenderPaymentResult.PayCardOnFileWithCurrentCustomer
                    } else {
                        TenderPaymentResult.SelectCustomerAndPayCardOnFile
                    },
                    hasEditedSplit
                )
            }
            is TenderPaymentOutput.NewGiftCardEntry -> {
                // A new gift card entry is stored as PayGiftCard without creating any tender here.
                processTenderAction(
                    TenderPaymentResult.PayGiftCard,
                    hasEditedSplit
                )
            }
            is TenderPaymentOutput.ManualCardEntry -> {
                // The manual entry screen data is read when the output arrives and is stored
                // inside the result.
                processTenderAction(
                    TenderPaymentResult.PayCard(manualCardEntryScreenDataHelper.getScreenData()),
                    hasEditedSplit
                )
            }
            is TenderPaymentOutput.ManualGiftCardEntry -> {
                // The same split handling as card on file applies, but the results are the gift
                // card variants.
                if (transaction.hasSplitTenderBillPayment()) {
                    tenderServices.createCardOnFileInstrumentTender(amountRemaining)
                }
                processTenderAction(
                    if (transaction.hasCustomer()) {
                        TenderPaymentResult.PayGiftCardOnFileWithCurrentCustomer
                    } else {
                        TenderPaymentResult.PayGiftCard
                    },
                    hasEditedSplit
                )
            }

            is TenderPaymentOutput.RecordThirdPartyCardPayment -> {

                // The card payment is recorded for the remaining amount before the type is
                // checked. If the type check throws, the record has already happened.
                val otherTenderType = tenderOutput.otherTenderType

                tenderServices.recordCardPayment(
                    SelectMethodWorkflowEvent.OnRecordPaymentEvent(otherTenderType),
                    amountRemaining
                )

                val result = if (hasSplitTenderBillPayment) {
                    SplitTenderRecordCardPayment
                } else {
                    // The tender_type !! requires a type value. Only third party card and
                    // debit-or-credit are accepted, and any other type throws
                    // IllegalStateException with the type in the message.
                    when (val type = OtherTender.OtherTenderType.fromValue(otherTenderType.tender_type!!.toInt())) {
                        OtherTender.OtherTenderType.THIRD_PARTY_CARD -> RecordCardPayment
                        OtherTender.OtherTenderType.DEBIT_OR_CREDIT -> RecordCardPaymentDebitCredit
                        else -> error("Tender [$type] is not a recordable tender.")
                    }
                }
                processTenderAction(
                    result,
                    hasEditedSplit
                )
            }
            is TenderPaymentOutput.OrdersPayCard -> {
                // An orders card output that was routed to bills is charged here as a manual card
                // entry for the remaining amount.
                processTenderAction(
                    tenderServices.chargeManualCardEntry(
                        tenderOutput.card,
                        amountRemaining
                    ).toTenderPaymentResult(),
                    hasEditedSplit
                )
            }
            else ->
                processTenderAction(
                    TenderPaymentResult.fromTenderPaymentOutput(tenderOutput),
                    hasEditedSplit
                )
        }
    }

    // The offline transaction limit warning throws for these tenders. START_SPLIT_TENDER and any
    // other value not listed map to Paid.
    private fun CompleteTenderResult.toTenderPaymentResult(): TenderPaymentResult {
        return when (this) {
            START_BUYER_FLOW_AND_AUTHORIZE -> TenderPaymentResult.PaidNeedToAuthorize
            START_BUYER_FLOW -> TenderPaymentResult.Paid
            SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN ->
                error("Cash/Other tenders should not be authorized.")
            DO_NOTHING -> TenderPaymentResult.DoNothing
            SHOW_HOME_APPLET -> TenderPaymentResult.ShowHomeApplet
            else -> TenderPaymentResult.Paid
        }
    }

    // Nothing runs here. The result waits in ProcessLegacyTenderResult until that state's worker
    // fires and calls handleTenderPaymentResult.
    private fun processTenderAction(
        tenderPaymentResult: TenderPaymentResult,
        hasEditedSplit: Boolean
    ): WorkflowAction<BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult> {
        return action {
            state = ProcessLegacyTenderResult(tenderPaymentResult, hasEditedSplit)
        }
    }

    // Pay-other and pay-cash results go through the handler first, with the remaining amount for
    // pay-other. The handler may return ShowSelectMethod to continue a split, and every other
    // result completes immediately.
    private fun handleTenderPaymentResult(
        tenderPaymentResult: TenderPaymentResult,
        hasEditedSplit: Boolean
    ): WorkflowAction<BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult> {
        return when (tenderPaymentResult) {
            is TenderPaymentResult.PayOtherTender -> {
                val handledResult = tenderPaymentResultHandler.handlePayOther(
                    amountRemaining, tenderPaymentResult.type, tenderPaymentResult.note
                )
                processHandledTenderResult(handledResult, hasEditedSplit)
            }
            is TenderPaymentResult.PayCashTender -> {
                processHandledTenderResult(
                    tenderPaymentResultHandler.handlePayCash(
                        tenderPaymentResult.amountTendered
                    ),
                    hasEditedSplit
                )
            }
            else -> legacyCompleteTender(tenderPaymentResult)
        }
    }

    // The sheet input holds the tender amount and the cash tendered, taken from the last added
    // tender.
    private fun handleQuickCashSplitTenderFastCheckout(
        input: SellerCashReceivedInput
    ): WorkflowAction<BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult> {
        return action {
            state = InSellerQuickCash(input)
        }
    }

    // After the sheet, hasSplitTenderBillPayment is passed as hasEditedSplit, the same as on a
    // fresh start.
    private fun handleSellerQuickCash(): WorkflowAction<BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult> {
        return action {
            state = goToTenderSelectionOrBuyerCheckout(
                props.tenderConfig.startAtStep,
                hasSplitTenderBillPayment
            )
        }
    }

    // ShowSelectMethod means more is owed. A split tender for the remaining amount is created
    // right away, and the flow returns to selection or buyer checkout keeping the current
    // hasEditedSplit.
    private fun processHandledTenderResult(
        handledResult: TenderPaymentResult,
        hasEditedSplit: Boolean
    ): WorkflowAction<BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult> {
        return if (handledResult is ShowSelectMethod) {
            separateTenderHandler.createSplitTender(amountRemaining)
            action {
                state = goToTenderSelectionOrBuyerCheckout(
                    props.tenderConfig.startAtStep,
                    hasEditedSplit
                )
            }
        } else legacyCompleteTender(handledResult)
    }

    // handlePaymentResult runs right away, not when the action is applied. The new state keeps the
    // hasEditedSplit of whatever state is current at that point, and the checkout ends with the
    // result, so the screens the handler showed are not taken for an unexpected navigation.
    private fun legacyCompleteTender(tenderPaymentResult: TenderPaymentResult): WorkflowAction<BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult> {
        // LegacyCompleteTenderAction is applied after the state assignment in the same update, so
        // any state or output it sets replaces the ones above.
        tenderPaymentResultHandler.handlePaymentResult(tenderPaymentResult)
        return action {
            state = ProcessLegacyTenderResult(
                tenderPaymentResult,
                state.hasEditedSplit
            )
            LegacyCompleteTenderAction(tenderPaymentResult)(this)
        }
    }

    // The checkout's own screens (under the tender scope) and screens of a scope marked
    // AllowedInCheckoutFlowScope may show without ending the checkout.
    private fun allowedInCheckoutflow(key: ContainerTreeKey): Boolean =
        key is AllowedInCheckoutFlowScope ||
            key.isInScopeOf(AllowedInCheckoutFlowScope::class.java, TenderScopeTreeKey::class.java)

    // Reads the check-in state synchronously, so the choice in initialState reflects it at that
    // moment.
    private fun showSellerOverride(): Boolean {
        return loyaltySellerCartBannerFormatter.isCheckInFlowActiveSynchronous
    }

    // Creates the split tender for the current remaining amount, and only when the transaction has
    // a split tender bill payment.
    internal fun maybeCreateSplitTender() {
        if (hasSplitTenderBillPayment) {
            separateTenderHandler.createSplitTender(amountRemaining)
        }
    }

    // The choice depends only on the start step and the transaction's split, range and fulfillment
    // flags. hasEditedSplit is simply carried into the new state.
    internal fun goToTenderSelectionOrBuyerCheckout(
        startAtStep: StartAtStep,
        hasEditedSplit: Boolean
    ): BillsCheckoutWorkflowState {
        return if (buyerCheckoutConfig.shouldEnterBuyerCheckout(
                startAtStep,
                hasSplitTenderBillPayment,
                paymentIsWithinRange,
                hasFulfillmentCreationDetails
            )
        ) {
            BillsCheckoutWorkflowState.InBuyerCheckout(hasEditedSplit)
        } else {
            BillsCheckoutWorkflowState.InTenderSelection(hasEditedSplit)
        }
    }

    // Wraps a layer map with CheckoutNotCancelable for the branches that must not offer a cancel.
    private fun Map<PosLayering, Screen<*, *>>.asNonCancelableRendering() =
        BillsCheckoutWorkflowRendering(
            posLayering = this,
            checkoutCancelableStatus = CheckoutNotCancelable
        )

    // Gets the encrypted keyed card data bytes from the card converter, for use in a manual card
    // entry payment type.
    private fun com.squareup.Card.extractBytes(): ByteArray =
        cardConverter.getCardData(this).encrypted_keyed_card.encrypted_keyed_card_data.toByteArray()

    // Track data is base64. okio's decodeBase64 returns null for invalid input, so missing or
    // malformed data gives an empty array.
    private fun com.squareup.Card.extractTrackData(): ByteArray {
        val trackDecoded = this.trackData?.decodeBase64()

        return trackDecoded?.toByteArray() ?: byteArrayOf()
    }

    // Keys tell apart the workers and side effects declared in one render. The buyer-facing lock
    // and auto capture keys are shared by tender selection and buyer checkout, and only one of
    // those states is rendered at a time.
    companion object {
        const val START_CHECKOUT_ANALYTICS_WORKER = "start checkout analytics worker"
        const val SPLIT_TENDER_WORKER = "split tender worker"
        const val LOYALTY_WORKER = "loyalty worker"
        const val BUYER_FACING_LOCK_WORKER = "buyer facing lock worker"
        const val PERFORM_AUTO_CAPTURE_WORKER = "perform auto capture worker"
        const val TENDER_HANDLER_WORKER = "tender handler worker"
        const val START_PROCESSING_TENDER_WORKER = "start processing tender worker"
        const val ORDERS_ANALYTICS_WORKER = "orders analytics worker"
        const val ORDERS_FALLBACK_START_WORKER = "orders fallback start worker"
    }

    // The minimum is clamped to at least 1 so the division cannot be by zero. For example, 1050
    // remaining with a minimum of 100 gives 10 splits by integer division, and a minimum of 0
    // gives 1050.
    private val maxSplits: Long
        get() {
            val tenderMinimum = max(1L, transaction.getTransactionMinimum())
            return splitTenderTotalAmountRemaining.amount / tenderMinimum
        }

    // With a split tender bill payment, this is the bill payment's remaining due. Otherwise it is
    // the whole amount due.
    private val splitTenderTotalAmountRemaining: Money
        get() = if (transaction.hasSplitTenderBillPayment()) {
            transaction.requireBillPayment().remainingAmountDue
        } else {
            billAmount
        }

    private val billAmount: Money
        get() = transaction.amountDue

    // The current tender's due amount. This is the value charged or recorded by most bills
    // branches.
    internal val amountRemaining: Money
        get() = transaction.tenderAmountDue

    private val completedTenders: List<BaseTender>
        get() {
            return if (transaction.hasBillPayment()) {
                transaction.requireBillPayment().capturedTenders
            } else {
                listOf()
            }
        }

    internal val hasSplitTenderBillPayment: Boolean
        get() = transaction.hasSplitTenderBillPayment()

    private val order: Order
        get() = transaction.order

    private val tip: Money
        get() = transaction.getTip()

    private val billPayment: BillPayment?
        get() = transaction.asBillPayment()

    // The Swedish rounding difference for the unbounded remaining amount. It is null when there is
    // no bill payment or no unbounded amount.
    private val billSwedishRoundingAdjustment: Money?
        get() = billPayment?.unboundedRemainingAmountDue?.let {
            SwedishRounding.getDifference(it)
        }

    private val hasTicket: Boolean
        get() = transaction.hasTicket()

    private val hasFulfillmentCreationDetails: Boolean
        get() = transaction.hasFulfillmentCreationDetails()

    private val paymentIsWithinRange: Boolean
        get() = transaction.paymentIsWithinRange()

    private val tipConfiguration: TipConfiguration
        get() = checkoutSettingConfigurations.tipConfiguration()

    private val signatureConfiguration: SignatureConfiguration
        get() = checkoutSettingConfigurations.signatureConfiguration()

    private val receiptConfiguration: ReceiptConfiguration
        get() = checkoutSettingConfigurations.receiptConfiguration()

    // Used only to end the transaction metrics on a successful orders payment.
    private val transactionUniqueKey
        get() = transaction.getUniqueKey()
}
