/*
 * Turns the order payment state into the props each child step of checkout needs: tip, signature,
 * receipt, error and checkout-complete. Every builder takes the shared OrderPaymentProps plus the
 * buyer locale and copies amounts, country code and tip settings into the child's own types. The
 * receipt and complete builders both derive a PaymentInfo from the charged Payment, so their
 * remaining-amount and tip data agree. Error props go through a private mapping that turns each
 * networking error kind into a title, a message and an optional retry action.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.complete.CheckoutCompleteProps
import com.squareup.checkoutflow.core.error.ErrorAction
import com.squareup.checkoutflow.core.error.OrderErrorWorkflowProps
import com.squareup.checkoutflow.core.networkprocessing.NetworkingResult
import com.squareup.checkoutflow.core.networkprocessing.NetworkingResult.NetworkingResultError.ClientError
import com.squareup.checkoutflow.core.networkprocessing.NetworkingResult.NetworkingResultError.Rejected
import com.squareup.checkoutflow.core.networkprocessing.NetworkingResult.NetworkingResultError.RemoteError
import com.squareup.checkoutflow.core.orderpayment.impl.R
import com.squareup.checkoutflow.core.signature.SignatureProps
import com.squareup.checkoutflow.core.signature.SignatureProps.TipOnSigConfig
import com.squareup.checkoutflow.core.signature.SignatureProps.TipOnSigConfig.ShowTipSelectionOnSig.CustomTipConfig
import com.squareup.checkoutflow.core.tip.TipProps
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount.NoDiscount
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.RemainingBalance.NoRemainingBalance
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.RemainingAmount
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.RemainingAmount.HasRemainingAmount
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.RemainingAmount.NoRemainingAmount
import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo
import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo.ReceiptBehavior.SkipAsking
import com.squareup.checkoutflow.receipt.CheckoutCompleteGlyphData
import com.squareup.checkoutflow.receipt.PrintedReceiptData
import com.squareup.checkoutflow.receipt.ReceiptProps
import com.squareup.checkoutflow.receipt.ReceiptProps.CustomerForPayment
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailReceiptDefaults
import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.money.minus
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.payment.Payment
import com.squareup.text.LocaleTextModel
import com.squareup.ui.ClickableTextModel
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.ui.buyer.signature.AgreementBuilder
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import java.util.Locale
import javax.inject.Inject
import kotlin.Triple

/**
 * Holds no mutable state; the injected helpers only supply action-bar text, completion glyphs and
 * card agreement text, so its methods can be called in any order.
 */
class OrderChildWorkflowPropsCreator @Inject constructor(
  private val buyerActionBarTextCreator: BuyerActionBarTextCreator,
  private val checkoutCompleteGlyphData: CheckoutCompleteGlyphData,
  private val agreementBuilder: AgreementBuilder
) {
  /**
   * Accepting only the TipEnabled configuration means callers must have already ruled out disabled
   * tipping; apart from the tendered amount and locale, every field comes from that configuration
   * except the country code.
   */
  fun createTipProps(
    tenderedAmount: Money,
    props: OrderPaymentProps,
    tipConfiguration: CheckoutSettingConfigurations.TipConfiguration.TipEnabled,
    buyerLocale: Locale
  ): TipProps = TipProps(
    tenderedAmount,
    tipConfiguration.autoGratuity,
    tipConfiguration.cardLinkedDiscountedAmount,
    tipConfiguration.isUsingCustomAmounts,
    buyerLocale,
    tipConfiguration.tipOptions,
    tipConfiguration.customTipMaxMoney,
    props.countryCode
  )

  /**
   * The signature agreement message is hidden only for manual card tenders, and the card brand,
   * suffix and authorization number feed the agreement text.
   */
  fun createSignatureProps(
    props: OrderPaymentProps,
    buyerLocale: Locale,
    tipAmount: Money?,
    cardInformation: CheckoutInfo.CardInformation,
    refundPolicyTextModel: ClickableTextModel?,
    tipOnSignatureScreen: SposTipBehavior.PaymentApprovedTipBehavior.TipOnSignatureScreen?,
    tender: OrdersCheckoutEngineTender
  ): SignatureProps = SignatureProps(
    screenLocale = buyerLocale,
    amount = props.amountDue,
    tipOnSigConfig = tipOnSignatureScreen?.tipsEnabled?.run {
      // Tip choices appear on the signature screen only when both tipOnSignatureScreen and its
      // tipsEnabled are non-null; otherwise the elvis fallback records the already chosen
      // tipAmount as a fixed selection.
      TipOnSigConfig.ShowTipSelectionOnSig(
        tipOptions,
        customTipConfig = if (isUsingCustomAmounts) {
          CustomTipConfig.ShowCustomTip(customTipMaxMoney)
        } else {
          CustomTipConfig.NoCustomTip
        }
      )
    } ?: TipOnSigConfig.NoTipSelectionOnSig(TipSelection.create(tipAmount)),
    cardSigAgreement = agreementBuilder.textModelAgreement(
      null,
      cardInformation.cardBrand,
      cardInformation.cardSuffix,
      cardInformation.authorizationNumber,
      refundPolicyTextModel,
      buyerLocale
    ),
    showSignatureAgreementMessage = tender !is OrdersCheckoutEngineTender.ManualCardTender,
    autoGratuity = props.tipConfiguration.toAutoGratuity(),
    cardLinkedDiscountedAmount = NoDiscount
  )

  /**
   * Combines receipt contact defaults, a PaymentInfo built from the actual charge, and
   * printed-receipt data keyed by the server order id.
   */
  fun createReceiptProps(
    props: OrderPaymentProps,
    receiptConfiguration: CheckoutSettingConfigurations.ReceiptConfiguration,
    tipAmount: Money?,
    buyerLocale: Locale,
    payment: Payment,
    receiptInfo: ReceiptInfo,
    serverOrderId: String,
    customerContact: Contact?
  ): ReceiptProps {
    val email = receiptInfo.email
    val obfuscatedEmail = email.obfuscatedEmail
    val emailId = email.emailId
    // Both the email text and its id must be present; if either is null, no email default is
    // offered.
    val emailReceiptDefaults = if (obfuscatedEmail != null && emailId != null) {
      EmailReceiptDefaults.ObfuscatedEmailReceiptDefault(obfuscatedEmail, emailId)
    } else {
      EmailReceiptDefaults.NoEmailReceiptDefault
    }
    val phone = receiptInfo.phone
    val obfuscatedPhoneNumber = phone.obfuscatedPhoneNumber
    val phoneId = phone.phoneId
    // Uses the same all-or-nothing rule as email: a phone default needs both the phone text and
    // its id.
    val phoneReceiptDefault = if (obfuscatedPhoneNumber != null && phoneId != null) {
      ReceiptProps.SmsReceiptDefaults.ObfuscatedSmsReceiptDefault(obfuscatedPhoneNumber, phoneId)
    } else {
      ReceiptProps.SmsReceiptDefaults.NoSmsReceiptDefault
    }
    // The charged amount comes from the Payment rather than from props, so a partial charge shows
    // up as a remaining amount.
    val amountCharged = payment.amountMoney.toMoneyV1().let { amount ->
      PaymentTypeInfo.PaymentInfo(
        remainingAmount = remainingAmount(props.amountDue, amount),
        chargedAmount = amount,
        remainingBalance = NoRemainingBalance,
        tipSelection = TipSelection.create(tipAmount),
        autoGratuity = props.tipConfiguration.toAutoGratuity(),
        cardLinkedDiscountedAmount = NoDiscount
      )
    }
    // The skip-asking flag is true only when the receipt behavior is SkipAsking, and the customer
    // is wrapped as HasCustomer only when a contact was passed.
    return ReceiptProps(
      serverOrderId,
      payment.id,
      true,
      true,
      false,
      props.countryCode,
      null,
      receiptConfiguration,
      ReceiptProps.SmsMarketingConfig.SmsMarketingDisabled,
      buyerLocale,
      receiptInfo.receiptBehavior is SkipAsking,
      amountCharged,
      receiptInfo,
      customerContact?.let { CustomerForPayment.HasCustomer(customerContact) }
        ?: CustomerForPayment.NoCustomer,
      emailReceiptDefaults,
      phoneReceiptDefault,
      props.showCcpaNotice,
      ReceiptProps.EmailOptInConfig.NoEmailOptIn,
      PrintedReceiptData(
        payment,
        buyerLocale,
        props.billsCartProto,
        props.countryCode,
        orderTicketName = props.order.ticket_name,
        orderId = serverOrderId
      ),
      ReceiptProps.OrderNotificationsOptInConfig.NoOrderNotificationsOptIn
    )
  }

  /**
   * Error title, message and action come from the error type, while the amount, tip and country
   * come from the order props.
   */
  fun createErrorProps(
    props: OrderPaymentProps,
    buyerLocale: Locale,
    tipAmount: Money?,
    error: NetworkingResult.NetworkingResultError
  ): OrderErrorWorkflowProps {
    val (title, message, action) = calculateErrorPropValues(error, buyerLocale)
    return OrderErrorWorkflowProps(
      props.amountDue,
      TipSelection.create(tipAmount),
      props.tipConfiguration.toAutoGratuity(),
      props.countryCode,
      title,
      message,
      buyerLocale,
      action
    )
  }

  /**
   * Builds the same PaymentInfo as the receipt path and feeds it to the action-bar title and
   * subtitle. Add-customer support is read only from a ReceiptEnabled configuration and is false
   * for any other configuration.
   */
  fun createCheckoutCompleteProps(
    props: OrderPaymentProps,
    tipAmount: Money?,
    buyerLocale: Locale,
    receiptSelection: ReceiptResult.ReceiptSelectionMade,
    hasCustomerContact: Boolean,
    payment: Payment
  ): CheckoutCompleteProps = payment.amountMoney.toMoneyV1().let { amount ->
    PaymentInfo(
      remainingAmount = remainingAmount(props.amountDue, amount),
      chargedAmount = amount,
      remainingBalance = NoRemainingBalance,
      tipSelection = TipSelection.create(tipAmount),
      autoGratuity = props.tipConfiguration.toAutoGratuity(),
      cardLinkedDiscountedAmount = NoDiscount
    )
  }.let { paymentInfo ->
    CheckoutCompleteProps(
      buyerLocale,
      CheckoutCompleteProps.ActionBarData(
        title = buyerActionBarTextCreator.createReceiptTitle(paymentInfo, buyerLocale),
        subtitle = buyerActionBarTextCreator.createReceiptSubtitle(
          paymentInfo,
          props.countryCode,
          buyerLocale
        ),
        displayName = receiptSelection.displayName?.let { FixedText<CharSequence>(it) }
      ),
      checkoutCompleteGlyphData.getCheckoutCompleteGlyphData(
        buyerLocale,
        receiptSelection
      ),
      props.receiptConfiguration.autoCompleteTimeoutOverride,
      true,
      (props.receiptConfiguration as? CheckoutSettingConfigurations.ReceiptConfiguration.ReceiptEnabled)
        ?.supportsAddCustomer ?: false,
      hasCustomerContact,
      false,
      false
    )
  }

  /**
   * For example, with 1000 due and 600 charged, rem is 400, giving HasRemainingAmount(400). With
   * 1000 charged, rem is 0, giving NoRemainingAmount.
   */
  private fun remainingAmount(
    totalAmountDue: Money,
    currentPaymentAmount: Money
  ): RemainingAmount {
    val rem = totalAmountDue - currentPaymentAmount
    // Any nonzero difference counts as remaining, including a negative one when the charge exceeds
    // the amount due.
    return if (rem.amount != 0L) {
      HasRemainingAmount(rem)
    } else {
      NoRemainingAmount
    }
  }

  /**
   * Maps each networking error to its display text and follow-up action.
   */
  private fun calculateErrorPropValues(
    error: NetworkingResult.NetworkingResultError,
    buyerLocale: Locale
  ): Triple<TextModel<String>, TextModel<String>, ErrorAction> {
    // Rejected errors show their own title and message verbatim. Remote and client errors use
    // fixed resource strings.
    val text: Triple<TextModel<String>, TextModel<String>, ErrorAction> = when (error) {
      is Rejected -> Triple(
        FixedText(error.title),
        FixedText(error.message),
        ErrorAction.NoAction
      )
      is RemoteError -> Triple(
        ResourceString(R.string.connection_error_title),
        ResourceString(R.string.connection_error_message),
        if (error.retryable) {
          // A retry button is offered only when the remote error says it is retryable.
          ErrorAction.HasErrorAction(LocaleTextModel(buyerLocale, ResourceString(R.string.retry)))
        } else {
          ErrorAction.NoAction
        }
      )
      is ClientError -> Triple(
        ResourceString(com.squareup.checkout.R.string.authorization_failed),
        ResourceString(R.string.square_unavailable_message),
        ErrorAction.NoAction
      )
    }
    // Wraps the title and message in the buyer locale and keeps the action unchanged, so every
    // branch gets the same locale handling.
    return text.copy(
      LocaleTextModel(buyerLocale, text.first),
      LocaleTextModel(buyerLocale, text.second)
    )
  }
}
