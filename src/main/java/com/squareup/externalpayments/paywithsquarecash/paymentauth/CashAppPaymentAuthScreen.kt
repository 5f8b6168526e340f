/*
 * Models the three states of the Cash App payment authorization screen (loading, success and
 * error) as one sealed type whose subclasses all carry the same fields. Factory builds each state
 * from CashAppPaymentAuthProps and wraps it in AllCashAppPaymentAuthScreen. The title and subtitle
 * come from the prepared payment's amount and tip, rendered in the buyer's override locale by
 * buyerActionBarTextCreator. Each factory call recomputes every field from the props, so no state
 * is kept between screens.
 */
package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.text.LocaleTextModel
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel
import com.squareup.user.MerchantCountryCodeProvider
import javax.inject.Inject

/**
 * Encapsulates all data needed to render any screen in the CAPA workflow.
 */
sealed class CashAppPaymentAuthScreen {
  abstract val title: TextModel<CharSequence>
  /**
   * Nullable with a default of null in every subclass, but Factory always passes the subtitle it
   * builds.
   */
  abstract val subtitle: TextModel<CharSequence>?
  abstract val cashtagName: TextModel<CharSequence>
  /**
   * Factory sets this to "Authorizing" for loading, "Authorized" for success, or the caller's
   * error text.
   */
  abstract val glyphTitle: TextModel<CharSequence>
  /**
   * Only the error state gets a handler from the caller; Factory gives loading and success a
   * lambda that does nothing.
   */
  abstract val onBack: () -> Unit

  data class Loading(
    override val title: TextModel<CharSequence>,
    override val subtitle: TextModel<CharSequence>? = null,
    override val cashtagName: TextModel<CharSequence>,
    override val glyphTitle: TextModel<CharSequence>,
    override val onBack: () -> Unit
  ) : CashAppPaymentAuthScreen()

  data class Success(
    override val title: TextModel<CharSequence>,
    override val subtitle: TextModel<CharSequence>? = null,
    override val cashtagName: TextModel<CharSequence>,
    override val glyphTitle: TextModel<CharSequence>,
    override val onBack: () -> Unit
  ) : CashAppPaymentAuthScreen()

  data class Error(
    override val title: TextModel<CharSequence>,
    override val subtitle: TextModel<CharSequence>? = null,
    override val cashtagName: TextModel<CharSequence>,
    override val glyphTitle: TextModel<CharSequence>,
    override val onBack: () -> Unit
  ) : CashAppPaymentAuthScreen()

  /**
   * Factory for creating an [AllCashAppPaymentAuthScreen].
   */
  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val buyerActionBarTextCreator: BuyerActionBarTextCreator,
    private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
    private val buyerLocaleOverride: BuyerLocaleOverride,
  ) {
    /**
     * Falls back to an empty string when the payment has no cashtag, so the cashtag text is never
     * null.
     */
    private fun getCashTagOrEmpty(cashAppPaymentAuthProps: CashAppPaymentAuthProps): String {
      return cashAppPaymentAuthProps.preparedCashAppPayment.cashTag ?: ""
    }

    /**
     * Builds the action bar title from the payment amount and tip.
     */
    private fun getTitle(title: CashAppPaymentAuthProps): TextModel<CharSequence> {
      // The tip amount is wrapped in a TipSelection so the title can show the amount due together
      // with the tip.
      return buyerActionBarTextCreator.createTitle(
        buyerLocale = buyerLocaleOverride.buyerLocale,
        amountDue = title.preparedCashAppPayment.amount,
        tipSelection = PaymentTypeInfo.PaymentInfo.TipSelection.create(
          title.preparedCashAppPayment.tipAmount
        )
      )
    }

    /**
     * Builds the action bar subtitle without auto gratuity or discount.
     */
    private fun getSubtitle(subtitle: CashAppPaymentAuthProps): LocaleTextModel<CharSequence> {
      // Always passes no auto gratuity and no card-linked discount, so the subtitle reflects only
      // the tip, the total and the merchant's country code.
      return buyerActionBarTextCreator.createSubtitle(
        buyerLocale = buyerLocaleOverride.buyerLocale,
        autoGratuity = PaymentTypeInfo.AutoGratuity.NoAutoGratuity,
        cardLinkedDiscountedAmount =
          PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount.NoDiscount,
        tipSelection = PaymentTypeInfo.PaymentInfo.TipSelection.create(
          subtitle.preparedCashAppPayment.tipAmount
        ),
        currentTotal = subtitle.preparedCashAppPayment.amount,
        merchantCountryCode = merchantCountryCodeProvider.countryCode,
      )
    }

    /**
     * The back handler does nothing, so pressing back while authorization is in progress is
     * ignored.
     */
    fun createLoading(cashAppPaymentAuthProps: CashAppPaymentAuthProps) =
      AllCashAppPaymentAuthScreen(
        Loading(
          title = getTitle(cashAppPaymentAuthProps),
          subtitle = getSubtitle(cashAppPaymentAuthProps),
          cashtagName = FixedText(getCashTagOrEmpty(cashAppPaymentAuthProps).format()),
          glyphTitle = FixedText("Authorizing"),
          onBack = { /* No operation */ }
        )
      )

    /**
     * The errorString replaces the glyph title, and the caller's onBack is passed through so the
     * flow can respond when the buyer leaves the error.
     */
    fun createError(
      cashAppPaymentAuthProps: CashAppPaymentAuthProps,
      errorString: String,
      onBack: () -> Unit
    ): AllCashAppPaymentAuthScreen = AllCashAppPaymentAuthScreen(
      Error(
        title = getTitle(cashAppPaymentAuthProps),
        subtitle = getSubtitle(cashAppPaymentAuthProps),
        cashtagName = FixedText(getCashTagOrEmpty(cashAppPaymentAuthProps).format()),
        glyphTitle = FixedText(errorString),
        onBack = onBack
      )
    )

    /**
     * Like loading, back is a no-op; only the glyph text differs ("Authorized").
     */
    fun createSuccess(
      cashAppPaymentAuthProps: CashAppPaymentAuthProps
    ): AllCashAppPaymentAuthScreen = AllCashAppPaymentAuthScreen(
      Success(
        title = getTitle(cashAppPaymentAuthProps),
        subtitle = getSubtitle(cashAppPaymentAuthProps),
        cashtagName = FixedText(getCashTagOrEmpty(cashAppPaymentAuthProps).format()),
        glyphTitle = FixedText("Authorized"),
        onBack = { /* No operation */ }
      )
    )

    /**
     * Turns the injected money formatter's result into a String.
     */
    private fun format(money: Money) = moneyFormatter.format(money).toString()
  }
}
