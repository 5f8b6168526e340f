/*
 * Builds a preview of the select-payment-method screens from fixed sample data: an amount of 2500
 * in the injected currency, with a maximum and minimum one unit above and below it. initialState
 * builds the screen data either from the props or from tender options restored from a snapshot,
 * and always keeps the props' tender options as state. render turns back and secondary-tender
 * events into actions that switch between the primary and secondary screen keys or emit Unit
 * output. The snapshot read in initialState must mirror takeSnapshot's order: an int-encoded
 * boolean for the key, then a length-prefixed parcel of TenderOptionLists.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import android.os.Parcel
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.checkoutflow.core.selectpaymentmethod.events.SinkUtils
import com.squareup.checkoutflow.core.selectpaymentmethod.impl.R
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.marketfont.MarketFont
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.util.Device
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.contraMap
import com.squareup.workflow1.readBooleanFromInt
import com.squareup.workflow1.readByteStringWithLength
import com.squareup.workflow1.writeBooleanAsInt
import com.squareup.workflow1.writeByteStringWithLength
import java.util.EnumSet
import javax.inject.Inject
import okio.Buffer
import okio.BufferedSource
import okio.ByteString.Companion.toByteString

/**
 * Stateful version of [PreviewSelectMethodScreenWorkflow] which renders the select method screens
 * with static preview data and lets the user move between the primary and secondary screens.
 */
@ContributesBinding(ActivityScope::class, boundType = PreviewSelectMethodScreenWorkflow::class)
class RealPreviewSelectMethodWorkflow @Inject constructor(
  private val device: Device,
  private val currencyCode: CurrencyCode,
  private val renderer: SelectMethodWorkflowRenderer,
  private val features: Features,
  private val settings: AccountStatusSettings
) : StatefulWorkflow<
    PreviewSelectMethodScreenWorkflow.InitEvent,
    RealPreviewSelectMethodWorkflowState,
    Unit,
    Map<PosLayering, Screen<*, *>>>(),
  PreviewSelectMethodScreenWorkflow {

  /**
   * With PREVIEW_AMOUNT at 2500 these are 2501 and 2499; they reach the renderer as the maximum
   * and minimum for both the prompt text and the tender rows.
   */
  private val previewMax: Money = MoneyBuilder.of(PREVIEW_AMOUNT + 1, currencyCode)
  private val previewMin: Money = MoneyBuilder.of(PREVIEW_AMOUNT - 1, currencyCode)

  /**
   * On restore, screenData is built from the saved tender options but the tenderOptions field
   * comes from props, so the next snapshot writes the props' options rather than the restored
   * ones.
   */
  override fun initialState(
    props: PreviewSelectMethodScreenWorkflow.InitEvent,
    snapshot: Snapshot?
  ): RealPreviewSelectMethodWorkflowState = when {
    snapshot != null -> {
      val source: BufferedSource = Buffer().write(snapshot.bytes)
      // takeSnapshot writes true only for PRIMARY, so any other key, not just SECONDARY, comes
      // back as SECONDARY.
      val screenKey = if (source.readBooleanFromInt()) {
        SelectMethodScreenKeys.PRIMARY
      } else {
        SelectMethodScreenKeys.SECONDARY
      }
      // The tender options used for the screen data are stored as a parceled byte string.
      val bytes = source.readByteStringWithLength().toByteArray()
      val parcel = Parcel.obtain()
      parcel.unmarshall(bytes, 0, bytes.size)
      // unmarshall leaves the read position at the end of the data, so it must be rewound before
      // readParcelable or nothing would be read.
      parcel.setDataPosition(0)
      val savedTenderOptions =
        parcel.readParcelable<TenderOptionLists>(Snapshot::class.java.classLoader)!!
      // Recycling returns the parcel to the pool and is only done once the object has been read
      // out of it.
      parcel.recycle()
      RealPreviewSelectMethodWorkflowState(
        tenderOptions = props.tenderOptions,
        screenData = startScreenData(savedTenderOptions, props.isHodor),
        screenKey = screenKey
      )
    }
    else -> RealPreviewSelectMethodWorkflowState(
      tenderOptions = props.tenderOptions,
      screenData = startScreenData(props.tenderOptions, props.isHodor),
      screenKey = SelectMethodScreenKeys.PRIMARY
    )
  }

  override fun render(
    renderProps: PreviewSelectMethodScreenWorkflow.InitEvent,
    renderState: RealPreviewSelectMethodWorkflowState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val screenKey = renderState.screenKey

    // The mapping captures this render pass's screenKey and renderState, so every action it
    // produces is built from the state as it was when rendered.
    val workflowInput = context.actionSink.contraMap { event: SelectMethod.Event ->
      when (event) {
        // Back on the primary screen ends the workflow; on the secondary screen it returns to
        // primary; any other key throws.
        SelectMethod.Event.BackPressed -> when (screenKey) {
          SelectMethodScreenKeys.PRIMARY -> exit()
          SelectMethodScreenKeys.SECONDARY -> showPrimary(renderState)
          else -> error("Unexpected BackPressed from screenKey: $screenKey")
        }
        // Asking for secondary tenders is only valid from the primary screen; from anywhere else
        // it throws.
        SelectMethod.Event.SecondaryTendersSelected -> when (screenKey) {
          SelectMethodScreenKeys.PRIMARY -> showSecondary(renderState)
          else -> error("Unexpected SecondaryTendersSelected from screenKey: $screenKey")
        }
        else -> error("Unexpected workflow input event: $event")
      }
    }
    val screen = SelectMethod.createScreen(screenKey, renderState.screenData, workflowInput)
    // The single screen is placed on the CARD layer, which is the only entry in the returned map.
    return screen.toPosLayer(PosLayering.CARD)
  }

  override fun snapshotState(state: RealPreviewSelectMethodWorkflowState): Snapshot {
    return state.takeSnapshot()
  }

  /**
   * Emits Unit as output and leaves the state unchanged.
   */
  private fun exit(): WorkflowAction<PreviewSelectMethodScreenWorkflow.InitEvent, RealPreviewSelectMethodWorkflowState, Unit> {
    return action {
      setOutput(Unit)
    }
  }

  /**
   * Sets the state to a copy of the render-time state with only the key changed, so tender options
   * and screen data carry over.
   */
  private fun showPrimary(state: RealPreviewSelectMethodWorkflowState): WorkflowAction<PreviewSelectMethodScreenWorkflow.InitEvent, RealPreviewSelectMethodWorkflowState, Unit> {
    return action {
      this.state = state.copy(screenKey = SelectMethodScreenKeys.PRIMARY)
    }
  }

  private fun showSecondary(state: RealPreviewSelectMethodWorkflowState): WorkflowAction<PreviewSelectMethodScreenWorkflow.InitEvent, RealPreviewSelectMethodWorkflowState, Unit> {
    return action {
      this.state = state.copy(screenKey = SelectMethodScreenKeys.SECONDARY)
    }
  }

  private fun RealPreviewSelectMethodWorkflowState.takeSnapshot(): Snapshot {
    return Snapshot.write { sink ->
      sink.writeBooleanAsInt(screenKey == SelectMethodScreenKeys.PRIMARY)
      val parcel = Parcel.obtain()
      // Only the tender options are saved; screen data is rebuilt from them on restore.
      parcel.writeParcelable(tenderOptions, 0)
      val bytes = parcel.marshall()
      parcel.recycle()
      // The length prefix lets readByteStringWithLength take back exactly these marshalled bytes.
      sink.writeByteStringWithLength(bytes.toByteString())
    }
  }

  /**
   * Assembles the full screen data for the fixed preview amount, using the renderer for the prompt
   * texts, tender rows, quick cash amounts and payment icon state.
   */
  private fun startScreenData(
    tenderOptions: TenderOptionLists,
    isHodor: Boolean
  ): SelectMethod.ScreenData {
    val previewAmount = Money.Builder()
        .amount(PREVIEW_AMOUNT)
        .currency_code(currencyCode)
        .build()
    val buyerCheckoutEnabled = features.isEnabled(Features.Feature.BUYER_CHECKOUT)
    // Hodor previews show no reader capabilities.
    val supportedCapabilities = if (isHodor) {
      EnumSet.noneOf(CardReaderHubUtils.ConnectedReaderCapabilities::class.java)
    } else {
      // Non-Hodor previews show a reader that supports swipe, dip and tap.
      EnumSet.of(
          CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_SWIPE,
          CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_DIP_AND_HAS_SS,
          CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS
      )
    }
    val scanFeedbackText: SelectMethod.TextData
    val promptText: SelectMethod.TextData
    // Accounts eligible for card processing get rendered scan-feedback and prompt texts; all
    // others get blank placeholder texts.
    if (settings.paymentSettings.eligibleForSquareCardProcessing()) {
      scanFeedbackText = renderer.actionablePromptText(
          SinkUtils.noOpSink(),
          NfcState.AVAILABLE,
          true,
          previewAmount,
          previewMax,
          previewMin,
          false,
          false,
          buyerCheckoutEnabled,
          supportedCapabilities,
          false
      )
      promptText = renderer.paymentPromptText(
          true,
          true,
          previewAmount,
          previewMax,
          previewMin,
          supportedCapabilities,
          tenderOptions.primaryOptions,
          emptyList(),
          emptyList(),
          false,
          buyerCheckoutEnabled,
          isHodor,
          settings.merchantLocationSettings.countryCode
      )
    } else {
      // Both texts get the same placeholder with resource id 0 and no text.
      promptText = SelectMethod.TextData(
          0, null, null, 0, MarketFont.Weight.DEFAULT, 8, null, false, null
      )
      scanFeedbackText = SelectMethod.TextData(
          0, null, null, 0, MarketFont.Weight.DEFAULT, 8, null, false, null
      )
    }

    // Only the primary tender list is built with contactless checking; the secondary list always
    // passes false.
    return SelectMethod.ScreenData(
        previewAmount,
        previewAmount,
        false,
        SelectMethod.TextData(
            R.string.split_tender, null, null, 0, MarketFont.Weight.DEFAULT, 8, null, false, null
        ),
        true,
        true,
        SelectMethod.SplitTenderState.DISABLED,
        getTenderViewData(tenderOptions.primaryOptions, previewAmount, true),
        getTenderViewData(tenderOptions.secondaryOptions, previewAmount, false),
        scanFeedbackText,
        promptText,
        renderer.getQuickCashAmounts(previewAmount),
        emptyList(),
        emptyList(),
        device.isTablet(),
        true,
        0L,
        0L,
        "Shown SelectMethodScreen",
        renderer.getPaymentTypeIconState(supportedCapabilities)
    )
  }

  private fun getTenderViewData(
    tenders: List<TenderOption>,
    previewAmount: Money,
    checkContactless: Boolean
  ): List<SelectMethod.TenderViewData> {
    // Because && short-circuits, showContactless is only consulted for the primary list.
    return renderer.tenderViewData(
        SinkUtils.noOpSink(),
        tenders,
        previewAmount,
        true,
        checkContactless && showContactless(),
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        null,
        previewMax,
        previewMin,
        true
    )
  }

  /**
   * Kotlin's infix and does not short-circuit, so the tip settings are read even when the feature
   * flag is off; the result is true only when both are true.
   */
  private fun showContactless(): Boolean =
    features.isEnabled(Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED) and
      settings.tipSettings.isEnabled()

  private companion object {
    // Base preview amount, used directly and as the centre of the one-unit max and min.
    const val PREVIEW_AMOUNT = 2500L
  }
}
