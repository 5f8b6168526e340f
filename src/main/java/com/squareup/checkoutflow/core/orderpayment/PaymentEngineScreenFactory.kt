/*
 * Turns reader screens into payment engine UI screens for the buyer. A status screen's state is
 * mapped to Processed, Processing or an Error that carries a glyph and optional retry or cancel
 * actions. A selection screen becomes a PaymentSelectionScreen with an X up button wired to
 * cancel. Both screens get an action bar title and subtitle from the injected
 * BuyerActionBarTextCreator, built from the same amount, tip selection, auto gratuity, buyer
 * locale and merchant country, with the card-linked discount always set to NoDiscount.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.CountryCode
import com.squareup.checkoutflow.core.paymentengineui.PaymentSelectionScreen
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen.StatusScreenState.Error
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen.StatusScreenState.Error.ErrorStateAction
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen.StatusScreenState.Error.UpGlyphAction
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen.StatusScreenState.Processed
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen.StatusScreenState.Processing
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount.NoDiscount
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
import com.squareup.checkoutflow.readersdkintegration.ReaderScreen
import com.squareup.checkoutflow.readersdkintegration.ReaderScreen.ReaderStatusScreen.ReaderStatusScreenState
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.payment.ui.R
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarUpGlyphButton.Showing
import com.squareup.ui.model.resources.ResourceString
import java.util.Locale
import javax.inject.Inject

class PaymentEngineScreenFactory @Inject constructor(
  private val textCreator: BuyerActionBarTextCreator
) {

  /**
   * Every Error-type reader state gets the same up-glyph and error-action rules and differs only
   * in its glyph. Title and subtitle are copied straight from the reader screen, and the action
   * bar text is computed separately from the payment amounts.
   */
  fun createStatusScreen(
    readerStatusScreen: ReaderScreen.ReaderStatusScreen,
    amountMoney: Money,
    tipSelection: TipSelection,
    autoGratuity: AutoGratuity,
    buyerLocale: Locale,
    merchantCountryCode: CountryCode
  ): StatusScreen {
    // Both flags are computed once, up front. Each `!!` below sits only in a branch guarded by the
    // matching flag, so it cannot see a null callback.
    val hasRetry = readerStatusScreen.onRetry != null
    val hasCancel = readerStatusScreen.onCancel != null
    // This `when` is used as a value and has no else branch. A new ReaderStatusScreenState
    // therefore needs its own branch here before the code compiles.
    return StatusScreen(
        state = when (readerStatusScreen.state) {
          ReaderStatusScreenState.Approved -> Processed
          ReaderStatusScreenState.Loading -> Processing
          ReaderStatusScreenState.Error -> Error(
              upGlyphAction = when {
                // The up glyph carries cancel only when retry is also present, because retry then
                // takes the main error action. With cancel alone, cancel moves to the main action
                // and no up glyph is shown.
                hasCancel && hasRetry -> UpGlyphAction.HasUpGlyphAction(
                    onCancel = readerStatusScreen.onCancel!!
                  )
                else -> UpGlyphAction.NoUpGlyphAction
              },
              errorStateAction = when {
                // Retry wins over cancel for the single error action. With both callbacks there is
                // a retry button and an up-glyph cancel. With only retry there is a retry button
                // and no up glyph. With only cancel there is a cancel button. With neither, no
                // action is shown.
                hasRetry -> ErrorStateAction.HasErrorStateAction(
                    errorTitle = ResourceString(R.string.sqrsdk2_retry_payment),
                    onAction = readerStatusScreen.onRetry!!
                  )
                hasCancel -> ErrorStateAction.HasErrorStateAction(
                    errorTitle = ResourceString(R.string.sqrsdk2_cancel_payment),
                    onAction = readerStatusScreen.onCancel!!
                  )
                else -> ErrorStateAction.NoErrorStateAction
              },
              errorGlyph = Glyph.CIRCLE_WARNING
            )
          // Chip card prompts use the same Error rendering as failures, so their retry and cancel
          // handling is identical; only the chip card glyph differs.
          ReaderStatusScreenState.ChipCard -> Error(
              upGlyphAction = when {
                hasCancel && hasRetry -> UpGlyphAction.HasUpGlyphAction(
                    onCancel = readerStatusScreen.onCancel!!
                  )
                else -> UpGlyphAction.NoUpGlyphAction
              },
              errorStateAction = when {
                hasRetry -> ErrorStateAction.HasErrorStateAction(
                    errorTitle = ResourceString(R.string.sqrsdk2_retry_payment),
                    onAction = readerStatusScreen.onRetry!!
                  )
                hasCancel -> ErrorStateAction.HasErrorStateAction(
                    errorTitle = ResourceString(R.string.sqrsdk2_cancel_payment),
                    onAction = readerStatusScreen.onCancel!!
                  )
                else -> ErrorStateAction.NoErrorStateAction
              },
              errorGlyph = Glyph.HUD_CHIP_CARD_USABLE
            )
          // SwipeCard and SwipeCardSwiping share the swipe-error glyph, so the screen shows no
          // visual difference between them.
          ReaderStatusScreenState.SwipeCard -> Error(
              upGlyphAction = when {
                hasCancel && hasRetry -> UpGlyphAction.HasUpGlyphAction(
                    onCancel = readerStatusScreen.onCancel!!
                  )
                else -> UpGlyphAction.NoUpGlyphAction
              },
              errorStateAction = when {
                hasRetry -> ErrorStateAction.HasErrorStateAction(
                    errorTitle = ResourceString(R.string.sqrsdk2_retry_payment),
                    onAction = readerStatusScreen.onRetry!!
                  )
                hasCancel -> ErrorStateAction.HasErrorStateAction(
                    errorTitle = ResourceString(R.string.sqrsdk2_cancel_payment),
                    onAction = readerStatusScreen.onCancel!!
                  )
                else -> ErrorStateAction.NoErrorStateAction
              },
              errorGlyph = Glyph.CIRCLE_SWIPE_ERROR
            )
          ReaderStatusScreenState.SwipeCardSwiping -> Error(
              upGlyphAction = when {
                hasCancel && hasRetry -> UpGlyphAction.HasUpGlyphAction(
                    onCancel = readerStatusScreen.onCancel!!
                  )
                else -> UpGlyphAction.NoUpGlyphAction
              },
              errorStateAction = when {
                hasRetry -> ErrorStateAction.HasErrorStateAction(
                    errorTitle = ResourceString(R.string.sqrsdk2_retry_payment),
                    onAction = readerStatusScreen.onRetry!!
                  )
                hasCancel -> ErrorStateAction.HasErrorStateAction(
                    errorTitle = ResourceString(R.string.sqrsdk2_cancel_payment),
                    onAction = readerStatusScreen.onCancel!!
                  )
                else -> ErrorStateAction.NoErrorStateAction
              },
              errorGlyph = Glyph.CIRCLE_SWIPE_ERROR
            )
          // Tap prompts use the same Error structure, with the contactless glyph.
          ReaderStatusScreenState.TapCard -> Error(
              upGlyphAction = when {
                hasCancel && hasRetry -> UpGlyphAction.HasUpGlyphAction(
                    onCancel = readerStatusScreen.onCancel!!
                  )
                else -> UpGlyphAction.NoUpGlyphAction
              },
              errorStateAction = when {
                hasRetry -> ErrorStateAction.HasErrorStateAction(
                    errorTitle = ResourceString(R.string.sqrsdk2_retry_payment),
                    onAction = readerStatusScreen.onRetry!!
                  )
                hasCancel -> ErrorStateAction.HasErrorStateAction(
                    errorTitle = ResourceString(R.string.sqrsdk2_cancel_payment),
                    onAction = readerStatusScreen.onCancel!!
                  )
                else -> ErrorStateAction.NoErrorStateAction
              },
              errorGlyph = Glyph.CIRCLE_CONTACTLESS
            )
        },
        buyerActionBarTitle = textCreator.createTitle(
            buyerLocale = buyerLocale,
            amountDue = amountMoney,
            tipSelection = tipSelection
        ),
        buyerActionBarSubtitle = textCreator.createSubtitle(
            buyerLocale = buyerLocale,
            autoGratuity = autoGratuity,
            cardLinkedDiscountedAmount = NoDiscount,
            tipSelection = tipSelection,
            currentTotal = amountMoney,
            merchantCountryCode = merchantCountryCode
        ),
        title = readerStatusScreen.title,
        subtitle = readerStatusScreen.subtitle
    )
  }

  /**
   * Builds the action bar title and subtitle exactly as createStatusScreen does. The reader
   * screen's onCancel is used twice, once for the X up button and once as the screen's own
   * onCancel, so both paths run the same cancel logic. Options, title and onSelected are passed
   * through unchanged, and onBuyerLanguageClicked comes from the caller instead of from the reader
   * screen.
   */
  fun createSelectionScreen(
    readerStatusScreen: ReaderScreen.ReaderSelectionScreen,
    amountMoney: Money,
    tipSelection: TipSelection,
    autoGratuity: AutoGratuity,
    buyerLocale: Locale,
    merchantCountryCode: CountryCode,
    onBuyerLanguageClicked: () -> Unit
  ) = PaymentSelectionScreen(
      actionBarContentRendering = BuyerNohoActionBarRendering(
          title = textCreator.createTitle(
              buyerLocale = buyerLocale,
              amountDue = amountMoney,
              tipSelection = tipSelection
          ),
          subtitle = textCreator.createSubtitle(
              buyerLocale = buyerLocale,
              autoGratuity = autoGratuity,
              cardLinkedDiscountedAmount = NoDiscount,
              tipSelection = tipSelection,
              currentTotal = amountMoney,
              merchantCountryCode = merchantCountryCode
          ),
          upGlyphButton = Showing(
              glyph = Glyph.X,
              onClick = { readerStatusScreen.onCancel() }
          )
      ),
      title = readerStatusScreen.title,
      options = readerStatusScreen.options,
      buyerLocale = buyerLocale,
      onBuyerLanguageClicked = onBuyerLanguageClicked,
      onSelected = readerStatusScreen.onSelected,
      onCancel = readerStatusScreen.onCancel
  )
}
