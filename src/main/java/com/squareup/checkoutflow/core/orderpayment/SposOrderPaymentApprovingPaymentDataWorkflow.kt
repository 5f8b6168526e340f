/*
 * Drives an approving payment through two states: reader screens built from the props' reader
 * screen, and a buyer language selection child. Both states carry the buyer locale, so moving
 * between them keeps it. A language chosen in the child returns to the reader state with the new
 * locale and emits it as output. Each render gives sheet layers with persistence off, plus tip and
 * locale data for the parent.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.buyer.language.BuyerLanguageSelectionOutput
import com.squareup.buyer.language.BuyerLanguageSelectionProps
import com.squareup.buyer.language.BuyerLanguageSelectionWorkflow
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.checkoutflow.readersdkintegration.ReaderScreen
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import java.util.Locale
import javax.inject.Inject

/**
 * Renders the reader screens of an approving payment, and the buyer language selection
 * when the buyer asks to change the language.
 */
class SposOrderPaymentApprovingPaymentDataWorkflow @Inject constructor(
  private val buyerLanguageSelectionWorkflow: BuyerLanguageSelectionWorkflow,
  private val paymentEngineScreenFactory: PaymentEngineScreenFactory
) : StatefulWorkflow<ApprovingPaymentProps, ApprovingPaymentState, ApprovingPaymentOutput, OrderPaymentRendering>() {

  override fun initialState(
    props: ApprovingPaymentProps,
    snapshot: Snapshot?
  ): ApprovingPaymentState {
    // Always starts in the reader state with the locale from the props. Any snapshot is ignored,
    // which matches snapshotState returning null.
    return ApprovingPaymentState.ReaderSdkApproving(props.buyerLocale)
  }

  override fun render(
    renderProps: ApprovingPaymentProps,
    renderState: ApprovingPaymentState,
    context: RenderContext
  ): OrderPaymentRendering {

    val layers = when (renderState) {
      is ApprovingPaymentState.ReaderSdkApproving -> {
        val paymentData = renderProps.approvingRendering
        // The same tip feeds both reader screen kinds and the rendering data below.
        val tipMoney = paymentData.createPaymentRequestParameters.tipMoney

        // Only the selection screen gets a callback that switches to language selection, so the
        // buyer can change language only from that screen. NoScreen gives an empty map, so no
        // layers are shown.
        when (val screen = paymentData.readerScreen) {
          is ReaderScreen.ReaderSelectionScreen -> paymentEngineScreenFactory.createSelectionScreen(
            screen,
            renderProps.orderPaymentProps.amountDue,
            PaymentTypeInfo.PaymentInfo.TipSelection.create(tipMoney),
            PaymentTypeInfo.AutoGratuity.NoAutoGratuity,
            renderState.buyerLocale,
            renderProps.orderPaymentProps.countryCode,
            {context.actionSink.send(enterBuyerLanguageSelection())}
          ).asLegacyScreen().toPosLayer(PosLayering.SHEET).withPersistence(false)
          is ReaderScreen.ReaderStatusScreen -> paymentEngineScreenFactory.createStatusScreen(
            screen,
            renderProps.orderPaymentProps.amountDue,
            PaymentTypeInfo.PaymentInfo.TipSelection.create(tipMoney),
            PaymentTypeInfo.AutoGratuity.NoAutoGratuity,
            renderState.buyerLocale,
            renderProps.orderPaymentProps.countryCode
          ).asLegacyScreen().toPosLayer(PosLayering.SHEET).withPersistence(false)
          is ReaderScreen.NoScreen -> emptyMap()
        }
      }

      is ApprovingPaymentState.BuyerLanguageSelection -> {
        // The device locale is read with Locale.getDefault on each render, so it follows any
        // change to the default while the child is shown.
        val buyerProps = BuyerLanguageSelectionProps(
          buyerLocale = renderState.buyerLocale,
          deviceLocale = Locale.getDefault()
        )
        context.renderChild(
          buyerLanguageSelectionWorkflow,
          props = buyerProps
        ) {
          // Exiting goes back to the reader state with the locale unchanged and no output.
          // Selecting a language both changes the locale and reports it.
          when (it) {
            BuyerLanguageSelectionOutput.ExitLanguageSelection -> enterReaderSdkApprovingState()
            is BuyerLanguageSelectionOutput.LanguageSelected -> updateBuyerLocale(it.locale)
          }
        }.toPosLayer(PosLayering.SHEET).withPersistence(false)
      }
    }

    return OrderPaymentRendering(
      layers,
      OrderPaymentRendering.OrderPaymentRenderingData(
        tipAmount = renderProps.approvingRendering.createPaymentRequestParameters.tipMoney,
        buyerLocale = renderState.buyerLocale
      ),
      checkoutCancelableStatus = renderProps.approvingRendering.checkoutCancelableStatus
    )
  }

  /**
   * Nothing is saved, so a restored workflow begins again from the props' locale rather than any
   * locale the buyer picked.
   */
  override fun snapshotState(state: ApprovingPaymentState): Snapshot? = null

  private fun enterBuyerLanguageSelection() = action {
    state = ApprovingPaymentState.BuyerLanguageSelection(state.buyerLocale)
  }

  private fun enterReaderSdkApprovingState() = action {
    state = ApprovingPaymentState.ReaderSdkApproving(state.buyerLocale)
  }

  /**
   * State and output are set in one action, so the parent learns of the new locale as this
   * workflow switches back to the reader screens.
   */
  private fun updateBuyerLocale(updatedBuyerLocale: Locale) = action {
    state = ApprovingPaymentState.ReaderSdkApproving(updatedBuyerLocale)
    setOutput(ApprovingPaymentOutput.LocaleUpdated(updatedBuyerLocale))
  }
}
