/*
 * Fills the orders payment's props from one call's arguments and from settings read at call time.
 * The tip, signature and receipt configurations come from the checkout settings; the country comes
 * from the merchant's location, and two feature flags switch on post-approval tip editing and
 * sending the bills cart. When no ready-made order is passed, the order is built from the cart
 * through the order factory.
 */
package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.SposCheckoutSettingsConfigurations
import com.squareup.checkoutflow.core.orderpayment.CreateOrderMode
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentProps
import com.squareup.checkoutflow.core.orderpayment.PaymentCompletionSetting
import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.checkoutflow.core.orderpayment.SposSignatureBehavior
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration
import com.squareup.orders.model.Order
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.services.payment.PaymentAttribution
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING
import com.squareup.settings.server.Features.Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds the orders payment's props from the bills checkout: the given order (or one built from
 * the cart), the current tip, signature and receipt settings, the merchant's country and the
 * buyer's default locale. Tip and signature are settled once a tender is chosen.
 */
class RealBillsToOrdersConverter @Inject constructor(
  private val orderFactory: OrderFactory,
  private val checkoutSettings: SposCheckoutSettingsConfigurations,
  private val settings: AccountStatusSettings,
  private val features: Features,
  private val localeProvider: Provider<Locale>
) : BillsToOrdersConverter {

  /**
   * Reads the settings, the feature flags and the locale again on every call, so no value is kept
   * between payments.
   */
  override fun createOrderPaymentProps(
    startAtStep: PaymentType.StartAtStep,
    amountDue: Money,
    tip: Money?,
    note: String?,
    referenceId: String?,
    buyerSuppliedCustomerIdentifier: String?,
    cart: PaymentProcessDecision.RouteThroughOrders,
    paymentAttribution: PaymentAttribution,
    showCcpaNotice: Boolean,
    paymentOnlyOrder: Order?,
    createOrderMode: CreateOrderMode,
    completionSetting: PaymentCompletionSetting,
    allowPartialAuthorization: Boolean
  ): OrderPaymentProps {
    // Each configuration is read once, so the same object fills the props' configuration field and
    // the behavior derived from it.
    val tipConfiguration = checkoutSettings.tipConfiguration()
    val signatureConfiguration = checkoutSettings.signatureConfiguration()
    // The tip goes in as appFee. The bills cart proto is always passed, but
    // includeBillsCartInRequest is true only when server-side itemized cart conversion is enabled.
    return OrderPaymentProps(
      order = paymentOnlyOrder ?: orderFactory.createOrder(cart.checkoutCart),
      amountDue = amountDue,
      appFee = tip,
      note = note,
      referenceId = referenceId,
      customerId = buyerSuppliedCustomerIdentifier,
      defaultBuyerLocale = localeProvider.get(),
      countryCode = settings.merchantLocationSettings.countryCode,
      tipConfiguration = tipConfiguration,
      signatureConfiguration = signatureConfiguration,
      receiptConfiguration = checkoutSettings.receiptConfiguration(),
      paymentAttribution = paymentAttribution,
      showCcpaNotice = showCcpaNotice,
      merchantCanEditTipAmountAfterApproved =
        features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING),
      tipBehavior = tipConfiguration.toTipBehavior(),
      signatureBehavior = signatureConfiguration.toSignatureBehavior(),
      billsCartProto = cart.checkoutCart.billsCartProto,
      includeBillsCartInRequest = features.isEnabled(ORDERS_ITEMIZED_CART_SERVER_CONVERSION),
      startAtStep = startAtStep,
      createOrderMode = createOrderMode,
      paymentCompletion = completionSetting,
      allowPartialAuthorization = allowPartialAuthorization
    )
  }

  /**
   * An enabled tip is worked out again once the tender is chosen and carries its configuration.
   */
  private fun TipConfiguration.toTipBehavior(): SposTipBehavior = when (this) {
    is TipConfiguration.TipEnabled -> SposTipBehavior.TipSettingsBehavior.RecalculateWithTender(this)
    // A disabled tip maps to the behavior that marks tips as not applicable for the tender.
    TipConfiguration.TipDisabled ->
      SposTipBehavior.ConfirmTenderSelectedTipBehavior.TipNotApplicableForTender
  }

  /**
   * Mirrors the tip mapping: an enabled signature is worked out again with the tender.
   */
  private fun SignatureConfiguration.toSignatureBehavior(): SposSignatureBehavior = when (this) {
    is SignatureConfiguration.SignatureEnabled ->
      SposSignatureBehavior.SignatureSettingsBehavior.RecalculateWithTender(this)
    // A disabled signature maps to the behavior that marks signatures as not applicable for the
    // tender.
    SignatureConfiguration.SignatureDisabled ->
      SposSignatureBehavior.ConfirmTenderSelectedSignatureBehavior.SignatureNotApplicableForTender
  }
}
