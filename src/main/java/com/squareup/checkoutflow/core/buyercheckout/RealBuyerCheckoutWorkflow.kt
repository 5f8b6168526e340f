/*
 * Drives the buyer-facing checkout as a state machine. It picks a starting screen from the props
 * (cart, tipping or payment prompt), renders the child workflow for the current state, and maps
 * each child output to a state change or to a Canceled output. Language selection and cancel
 * permission wrap the state they were entered from, so leaving them restores that state, with a
 * new locale after a language change. Each rendering also carries a reader state that tells the
 * host whether the card reader takes payment events, serves the tip screen or is disabled. State
 * is persisted as parcel bytes in snapshots.
 */
package com.squareup.checkoutflow.core.buyercheckout

import android.os.Parcel
import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.buyer.language.BuyerLanguageSelectionOutput
import com.squareup.buyer.language.BuyerLanguageSelectionProps
import com.squareup.buyer.language.BuyerLanguageSelectionWorkflow
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflow
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflowOutput
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen
import com.squareup.checkoutflow.core.tip.TipOutput
import com.squareup.checkoutflow.core.tip.TipProps
import com.squareup.checkoutflow.core.tip.TipWorkflow
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations
import com.squareup.common.strings.R
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.glyph.GlyphTypeface
import com.squareup.money.MoneyFormatter
import com.squareup.money.MoneyLocaleFormatter
import com.squareup.payment.OfflineModeMonitor
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.cardreader.ReadCardOutput
import com.squareup.sdk.reader2.cardreader.ReadCardProps
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow
import com.squareup.sdk.reader2.payment.ui.R.string as SdkReader2PaymentStrings
import com.squareup.statusbar.workers.HideStatusBarWorker
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.asWorker1
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import java.util.Locale
import javax.inject.Inject

@ContributesBinding(
    boundType = BuyerCheckoutWorkflow::class,
    scope = ActivityScope::class
)
/**
 * The child workflows are rendered one at a time, chosen by the current state. The offline monitor
 * is read whenever a payment prompt state is created, and again on every payment prompt render for
 * EMV offline support.
 */
class RealBuyerCheckoutWorkflow @Inject constructor(
  private val offlineModeMonitor: OfflineModeMonitor,
  private val analytics: Analytics,
  private val hideStatusBarWorker: HideStatusBarWorker,
  private val permissionWorkflow: OrderPermissionWorkflow,
  private val buyerCartWorkflow: BuyerCartWorkflow,
  private val paymentPromptWorkflow: PaymentPromptWorkflow,
  private val tipWorkflow: TipWorkflow,
  private val readCardWorkflow: ReadCardWorkflow,
  private val buyerLanguageSelectionWorkflow: BuyerLanguageSelectionWorkflow
) : StatefulWorkflow<
  BuyerCheckoutProps,
  BuyerCheckoutState,
  BuyerCheckoutOutput,
  BuyerCheckoutRendering>(),
  BuyerCheckoutWorkflow {
  override fun initialState(
    props: BuyerCheckoutProps,
    snapshot: Snapshot?
  ): BuyerCheckoutState {
    // A null snapshot, or one with zero bytes, falls back to choosing the start state from the
    // props.
    return snapshot
      ?.let {
        it.bytes().takeIf { it.size > 0 }?.let {
          val p = Parcel.obtain()
          val ba = it.toByteArray()
          // unmarshall leaves the read position at the end of the data, so it must be reset to 0
          // before reading, or readParcelable finds nothing to read.
          p.unmarshall(ba, 0, ba.size)
          p.setDataPosition(0)
          // The `!!` throws if the parcel held a null state. The parcel is recycled only after the
          // state has been read out of it.
          p.readParcelable<BuyerCheckoutState>(Snapshot::class.java.classLoader)!!.also {
            p.recycle()
          }
        }
      }
      ?: initialState(props)
  }

  /**
   * For the two wrapping states only the wrapped state is saved, so a restore resumes in the state
   * that was interrupted and drops the overlay. All other states save themselves whole.
   */
  override fun snapshotState(state: BuyerCheckoutState): Snapshot {
    return when (state) {
      is BuyerCheckoutState.WaitingForCancelPermission -> (state.fromState as Parcelable).toSnapshot()
      is BuyerCheckoutState.InLanguageSelection -> state.fromState.toSnapshot()
      is BuyerCheckoutState.InPaymentPrompt,
      is BuyerCheckoutState.InBuyerCart,
      is BuyerCheckoutState.InTipping,
      is BuyerCheckoutState.CardRemovedDuringTipping -> state.toSnapshot()
    }
  }

  /**
   * With skipCart set, the cart is bypassed. For example, a TipEnabled config, a merchant required
   * to tip before auth, and no tip yet gives InTipping. Otherwise the flow goes to the payment
   * prompt with the current offline flag and props.tip.
   */
  internal fun initialState(props: BuyerCheckoutProps): BuyerCheckoutState {
    return if (props.skipCart) {
      if (shouldPromptForTip(props)) {
        BuyerCheckoutState.InTipping(props.buyerLocale)
      } else {
        BuyerCheckoutState.InPaymentPrompt(
          props.buyerLocale,
          offlineModeMonitor.isInOfflineMode,
          props.tip
        )
      }
    } else BuyerCheckoutState.InBuyerCart(props.buyerLocale)
  }

  override fun render(
    renderProps: BuyerCheckoutProps,
    renderState: BuyerCheckoutState,
    context: RenderContext
  ): BuyerCheckoutRendering {
    // Both workers run on every render under fixed keys, which lets the runtime keep one running
    // instance rather than start a new one per render.
    context.runningWorker(enterBuyerCheckoutLoggerWorker(renderProps), ENTER_BUYER_CHECKOUT_LOGGER_KEY)

    context.runningWorker(hideStatusBarWorker.asWorker1(), HIDE_STATUS_BAR_KEY)

    // The locale is read through a lambda from the render state, so the formatter follows the
    // buyer's current language.
    val moneyFormatter = MoneyFormatter({ renderState.buyerLocale }, MoneyLocaleFormatter())
    return when (renderState) {
      is BuyerCheckoutState.InPaymentPrompt -> {
        val props =
          PaymentPromptProps(renderState.inOfflineMode, renderState.buyerLocale, renderProps.amountDue, renderState.tip, moneyFormatter)
        val screen = context.renderChild(paymentPromptWorkflow, props) { output ->
          when (output) {
            PaymentPromptOutput.CancelPaymentClicked -> enterStateWaitingForCancelPermission()
            PaymentPromptOutput.BuyerLanguageClicked -> enterBuyerLanguageSelection()
          }
        }
        // For example, offline with supportsEmvOffline false gives
        // ReaderEnabledForPaymentEvents(false), and online always gives true.
        val supportsEmvOffline = offlineModeMonitor.supportsEmvOffline()
        // The reader stays off only when offline without EMV offline support.
        val readerState = BuyerCheckoutRendering.ReaderState.ReaderEnabledForPaymentEvents(
          !(renderState.inOfflineMode && !supportsEmvOffline)
        )
        BuyerCheckoutRendering(readerState, screen, screen.asLegacyScreen().toPosLayer(PosLayering.CARD))
      }
      is BuyerCheckoutState.InBuyerCart -> {
        // Cart totals use the tip from the props, since no tip has been entered in this flow yet.
        val screen = context.renderChild(
          buyerCartWorkflow,
          BuyerCartProps(renderProps.displayItems, renderState.buyerLocale, renderProps.amountDue, renderProps.tip, moneyFormatter)
        ) { output ->
          when (output) {
            // The offline flag is sampled at the moment of the tap, not when the cart was first
            // shown.
            BuyerCartOutput.ConfirmAndPayClicked -> if (shouldPromptForTip(renderProps)) {
              enterTippingState()
            } else {
              enterPaymentPrompt(
                offlineModeMonitor.isInOfflineMode,
                renderProps.tip
              )
            }
            BuyerCartOutput.CancelPaymentClicked -> enterStateWaitingForCancelPermission()
            BuyerCartOutput.BuyerLanguageClicked -> enterBuyerLanguageSelection()
          }
        }
        // The reader stays off for payment events while the cart is showing.
        BuyerCheckoutRendering(
          BuyerCheckoutRendering.ReaderState.ReaderEnabledForPaymentEvents(false),
          screen,
          screen.asLegacyScreen().toPosLayer(PosLayering.CARD)
        )
      }
      is BuyerCheckoutState.WaitingForCancelPermission -> {
        // The permission workflow takes no props. Any output other than PermissionGranted returns
        // to the state that asked to cancel.
        val permissionRendering = context.renderChild(permissionWorkflow) { permissionGranted ->
          if (permissionGranted == OrderPermissionWorkflowOutput.PermissionGranted) {
            logAndCancel(renderState)
          } else {
            // fromState is typed as CancelableState, so it is cast back to a full checkout state
            // before it is restored.
            action { state = renderState.fromState as BuyerCheckoutState }
          }
        }
        // No screen is supplied here, only the permission layer, so the host shows nothing from
        // checkout under it.
        BuyerCheckoutRendering(
          BuyerCheckoutRendering.ReaderState.ReaderInteractionDisabled,
          null,
          permissionRendering
        )
      }
      is BuyerCheckoutState.InTipping -> {
        // Listen for the card removed event on the read card workflow
        context.renderChild(readCardWorkflow, ReadCardProps(false)) {
          // ReadCardOutput values other than CardRemoved are ignored here.
          if (it is ReadCardOutput.CardRemoved) {
            enterCardRemovedDuringTipping()
          } else {
            WorkflowAction.noAction()
          }
        }

        // The cast relies on the tip configuration still being TipEnabled, which
        // shouldPromptForTip required before tipping could be entered.
        val tipConfiguration = renderProps.tipConfiguration as CheckoutSettingConfigurations.TipConfiguration.TipEnabled
        val screen = context.renderChild(
          tipWorkflow,
          createTipProps(
            renderProps.amountDue,
            tipConfiguration,
            renderState.buyerLocale,
            renderProps.merchantCountryCode
          )
        ) { output ->
          when (output) {
            is TipOutput.TipEntered -> action {
              // The entered tip replaces any tip from the props, and the offline flag is read
              // again at this moment.
              state = BuyerCheckoutState.InPaymentPrompt(
                state.buyerLocale,
                offlineModeMonitor.isInOfflineMode,
                output.amount
              )
            }
            is TipOutput.ExitTip -> enterStateWaitingForCancelPermission()
            is TipOutput.SelectingLanguage -> enterBuyerLanguageSelection()
          }
        }
        // The tip child renders a layered screen, so its data is cast to LayerRendering for the
        // screen slot.
        BuyerCheckoutRendering(
          BuyerCheckoutRendering.ReaderState.ReaderEnabledForTipScreen,
          screen.data as LayerRendering,
          screen.toPosLayer(PosLayering.CARD)
        )
      }
      is BuyerCheckoutState.CardRemovedDuringTipping -> {
        // Listen for the insert card event on the read card workflow
        context.renderChild(readCardWorkflow, ReadCardProps(false)) {
          // Reinserting the card resumes tipping with the same locale.
          if (it is ReadCardOutput.CardInserted) {
            enterTippingState()
          } else {
            WorkflowAction.noAction()
          }
        }
        // Tapping OK sends restartBuyerCheckout through the action sink. This re-runs the start
        // logic against the current props rather than going back to tipping.
        val screen = StatusScreen(
          StatusScreen.StatusScreenState.Error(
            StatusScreen.StatusScreenState.Error.UpGlyphAction.NoUpGlyphAction,
            StatusScreen.StatusScreenState.Error.ErrorStateAction.HasErrorStateAction(
              ResourceString(R.string.ok),
              { context.actionSink.send(restartBuyerCheckout()) }
            ),
            GlyphTypeface.Glyph.CIRCLE_WARNING
          ),
          TextModel.empty,
          TextModel.empty,
          ResourceCharSequence(SdkReader2PaymentStrings.sqrsdk2_insert_card_title),
          ResourceCharSequence(SdkReader2PaymentStrings.sqrsdk2_insert_card_subtitle)
        )
        // The reader stays enabled for the tip screen here, so that the CardInserted event can
        // still arrive.
        BuyerCheckoutRendering(
          BuyerCheckoutRendering.ReaderState.ReaderEnabledForTipScreen,
          screen,
          screen.asLegacyScreen().toPosLayer(PosLayering.CARD)
        )
      }
      is BuyerCheckoutState.InLanguageSelection -> {
        // The picker gets the buyer's current locale and the device default locale.
        val screen = context.renderChild(
          buyerLanguageSelectionWorkflow,
          BuyerLanguageSelectionProps(renderState.buyerLocale, Locale.getDefault())
        ) { output ->
          when (output) {
            is BuyerLanguageSelectionOutput.LanguageSelected -> updateLocaleAndGoBackToPreviousState(output.locale)
            is BuyerLanguageSelectionOutput.ExitLanguageSelection -> goBackToPreviousState()
          }
        }
        // Language selection is shown as a sheet layer with the reader disabled.
        BuyerCheckoutRendering(
          BuyerCheckoutRendering.ReaderState.ReaderInteractionDisabled,
          screen.data as LayerRendering,
          screen.toPosLayer(PosLayering.SHEET)
        )
      }
    }
  }

  /**
   * The start state is recomputed from the props as they are when the action runs.
   */
  internal fun restartBuyerCheckout(): WorkflowAction<BuyerCheckoutProps, BuyerCheckoutState, BuyerCheckoutOutput> = action {
    state = initialState(props)
  }

  private fun goBackToPreviousState(): WorkflowAction<BuyerCheckoutProps, BuyerCheckoutState, BuyerCheckoutOutput> = action {
    // This assumes it runs only from InLanguageSelection; any other state fails the cast.
    state = (state as BuyerCheckoutState.InLanguageSelection).fromState
  }

  private fun updateLocaleAndGoBackToPreviousState(locale: Locale): WorkflowAction<BuyerCheckoutProps, BuyerCheckoutState, BuyerCheckoutOutput> {
    return action {
      // The previous state is rebuilt with the new locale, and every other field is copied. For
      // example, InPaymentPrompt(old, true, tip) becomes InPaymentPrompt(new, true, tip).
      val lastState = (state as BuyerCheckoutState.InLanguageSelection).fromState
      state = when (lastState) {
        is BuyerCheckoutState.InBuyerCart -> BuyerCheckoutState.InBuyerCart(locale)
        is BuyerCheckoutState.InPaymentPrompt -> BuyerCheckoutState.InPaymentPrompt(
          locale,
          lastState.inOfflineMode,
          lastState.tip
        )
        is BuyerCheckoutState.WaitingForCancelPermission -> BuyerCheckoutState.WaitingForCancelPermission(
          locale,
          lastState.fromState
        )
        is BuyerCheckoutState.InTipping -> BuyerCheckoutState.InTipping(
          locale
        )
        is BuyerCheckoutState.CardRemovedDuringTipping -> BuyerCheckoutState.CardRemovedDuringTipping(
          locale
        )
        is BuyerCheckoutState.InLanguageSelection -> throw IllegalStateException("To go back to previous state, fromState cannot be an instance of InLanguageSelection")
      }
    }
  }

  /**
   * Only states that implement CancelableState may ask to cancel; any other state throws.
   */
  private fun enterStateWaitingForCancelPermission(): WorkflowAction<BuyerCheckoutProps, BuyerCheckoutState, BuyerCheckoutOutput> = action {
    val permissionState = state as? CancelableState
        ?: throw IllegalStateException("Calling enterStateWaitingForCancelPermission from unexpected state $state")

    state = BuyerCheckoutState.WaitingForCancelPermission(
        buyerLocale = state.buyerLocale,
        fromState = permissionState
    )
  }

  private fun enterTippingState(): WorkflowAction<BuyerCheckoutProps, BuyerCheckoutState, BuyerCheckoutOutput> = action {
    state = BuyerCheckoutState.InTipping(state.buyerLocale)
  }

  private fun enterCardRemovedDuringTipping(): WorkflowAction<BuyerCheckoutProps, BuyerCheckoutState, BuyerCheckoutOutput> {
    return action {
      state = BuyerCheckoutState.CardRemovedDuringTipping(state.buyerLocale)
    }
  }

  private fun enterPaymentPrompt(inOfflineMode: Boolean, tip: Money?): WorkflowAction<BuyerCheckoutProps, BuyerCheckoutState, BuyerCheckoutOutput> {
    return action {
      state = BuyerCheckoutState.InPaymentPrompt(state.buyerLocale, inOfflineMode, tip)
    }
  }

  private fun enterBuyerLanguageSelection(): WorkflowAction<BuyerCheckoutProps, BuyerCheckoutState, BuyerCheckoutOutput> {
    return action {
      // The current state is kept whole as fromState, so leaving the picker can restore it or
      // rebuild it with a new locale.
      state = BuyerCheckoutState.InLanguageSelection(state.buyerLocale, state)
    }
  }

  /**
   * The analytics event records the state that was canceled.
   */
  internal fun logAndCancel(fromState: BuyerCheckoutState): WorkflowAction<BuyerCheckoutProps, BuyerCheckoutState, BuyerCheckoutOutput> = action {
    analytics.logEvent(
      BuyerCheckoutEventStreamEvent.TapTapTap.CheckoutCanceledActionEnded(fromState)
    )
    // Resetting to the start state before emitting Canceled means a later render begins fresh
    // instead of in the permission screen.
    state = initialState(props)
    // The locale in the output comes from the canceled state, which is the one the buyer last
    // chose.
    setOutput(BuyerCheckoutOutput.Canceled(fromState.buyerLocale))
  }

  /**
   * onStarted fires once each time this worker starts, so the enter event is logged when checkout
   * begins rather than on every render.
   */
  private fun enterBuyerCheckoutLoggerWorker(buyerCheckoutProps: BuyerCheckoutProps) = object : LifecycleWorker() {
    override fun onStarted() {
      super.onStarted()
      analytics.logEvent(
        BuyerCheckoutEventStreamEvent.EnterBuyerCheckout.of(
          buyerCheckoutProps.isBuyerCheckoutDefaultEnabled,
          buyerCheckoutProps.isSkipCartScreenEnabled,
          buyerCheckoutProps.displayItems
        )
      )
    }
  }

  /**
   * All three conditions must hold. For example, with TipEnabled, tipping required before auth and
   * a tip of 0 already set, this returns false, because a tip exists.
   */
  private fun shouldPromptForTip(props: BuyerCheckoutProps): Boolean {
    val shouldEnterTipping = props.tipConfiguration is CheckoutSettingConfigurations.TipConfiguration.TipEnabled &&
        props.merchantRequiredToCollectTipBeforeAuth && props.tip == null
    return shouldEnterTipping
  }

  /**
   * The enabled tip settings, the amount due, the locale and the merchant country are copied into
   * props for the tip workflow.
   */
  private fun createTipProps(
    amountDue: Money,
    tipConfiguration: CheckoutSettingConfigurations.TipConfiguration.TipEnabled,
    buyerLocale: Locale,
    countryCode: CountryCode
  ): TipProps {
    return TipProps(
      amountDue,
      tipConfiguration.autoGratuity,
      tipConfiguration.cardLinkedDiscountedAmount,
      tipConfiguration.isUsingCustomAmounts,
      buyerLocale,
      tipConfiguration.tipOptions,
      tipConfiguration.customTipMaxMoney,
      countryCode
    )
  }

  /**
   * Fixed worker keys keep one instance of each worker per run of this workflow.
   */
  companion object {
    internal const val ENTER_BUYER_CHECKOUT_LOGGER_KEY = "ENTER_BUYER_CHECKOUT_LOGGER"
    internal const val HIDE_STATUS_BAR_KEY = "HIDE_STATUS_BAR"
  }
}
