/*
 * Builds the bills checkout configuration from a start step, a payment config and the transaction
 * order. createCheckoutFlowConfig settles the start step, asks getConvertedOrder for an order
 * proto, copies the device credential into a POS attribution, and packs these with the tender
 * option lists into one BillsCheckoutflowConfig. The converted order is null unless the conversion
 * feature is enabled, the conversion succeeds and every lost field is on the permit list.
 */
package com.squareup.checkoutflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.buyercheckout.CustomerCheckoutSettings
import com.squareup.checkoutflow.CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig
import com.squareup.checkoutflow.core.orderpayment.CreateOrderMode
import com.squareup.checkoutflow.core.orderpayment.PaymentCompletionSetting.CompletePayment
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig
import com.squareup.checkoutflow.datamodels.payment.posAttribution
import com.squareup.dagger.ActivityScope
import com.squareup.payment.Order
import com.squareup.protos.connect.v2.DeviceCredential
import com.squareup.sdk.orders.converter.CartToOrderConverter
import com.squareup.sdk.orders.converter.OrderConversionResult.Error
import com.squareup.sdk.orders.converter.OrderConversionResult.Success
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.tenderpayment.TenderPaymentConfig
import com.squareup.tenderpayment.TenderPaymentConfig.StartAtStep
import com.squareup.tenderpayment.TenderPaymentConfig.StartAtStep.DEFAULT
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class DefaultCheckoutflowConfigFactory @Inject constructor(
  private val customerCheckoutSettings: CustomerCheckoutSettings,
  private val tenderOptionListsFactory: TenderOptionListsFactory,
  private val cartToOrderConverter: CartToOrderConverter,
  private val features: Features,
  private val settings: AccountStatusSettings
) : CheckoutflowConfigFactory {

  override fun createCheckoutFlowConfig(
    step: StartAtStep,
    paymentConfig: PaymentConfig,
    transactionOrder: Order
  ): BillsCheckoutflowConfig {

    // If the default Customer Checkout setting is enabled && step == DEFAULT
    // replace it with BUYER_CHECKOUT.
    val shouldStartAtBuyerCheckout =
      step == DEFAULT && customerCheckoutSettings.isDefaultCustomerCheckoutEnabled

    // May be null; it is passed into the config unchanged, so a null here means the checkout gets
    // no converted order.
    val convertedOrder = getConvertedOrder(transactionOrder)
    // Null when the account has no device credential; otherwise only its token and name are copied
    // into a new DeviceCredential proto.
    val credential = settings.deviceCredential?.let { deviceCredential ->
      DeviceCredential(token = deviceCredential.token, name = deviceCredential.name)
    }

    // Arguments are positional, so their order must match the BillsCheckoutflowConfig constructor
    // exactly.
    return BillsCheckoutflowConfig(
      TenderPaymentConfig(
        tenderOptions = tenderOptionListsFactory.tenderOptionLists,
        startAtStep = if (shouldStartAtBuyerCheckout) {
          StartAtStep.BUYER_CHECKOUT
        } else {
          step
        }
      ),
      paymentConfig,
      posAttribution(credential),
      null,
      null,
      null,
      convertedOrder,
      CreateOrderMode.CreateOrder,
      CompletePayment,
      false
    )
  }

  /**
   * Yields null in three cases: the feature is off, the converter returns Error, or the Success
   * carries lost data outside the permit list.
   */
  private fun getConvertedOrder(transactionOrder: Order) = if (features.isEnabled(
          Features.Feature.CONVERT_BILL_CART_TO_ORDER_FOR_CHECKOUT_FLOW
      )
  ) {
    when (val orderConversionResult = cartToOrderConverter.convert(transactionOrder)) {
      is Success -> {
        // For example, lost data of only "line_items.itemization.created_at" keeps the order,
        // while any other lost field name discards it.
        if (orderConversionResult.isConversionResultLosslessOrPermitted()) {
          // The order's location_id is replaced with the merchant location token before it is
          // built.
          orderConversionResult.order.toProto()
            .newBuilder()
            .location_id(settings.merchantLocationSettings.token)
            .build()
        } else {
          null
        }
      }
      is Error -> null
    }
  } else {
    null
  }

  /**
   * With no lost data, all() returns true, so a fully lossless conversion passes.
   */
  private fun Success.isConversionResultLosslessOrPermitted(): Boolean =
    billToOrderLostData.map { it.toString() }.all {
        fieldName -> fieldName in LOST_DATA_PERMIT_LIST
    }

  companion object {
    /**
     * Entries are matched by exact string equality against each lost-data entry's toString().
     */
    val LOST_DATA_PERMIT_LIST =
      listOf(
          "line_items.itemization.amounts.taxable_amount",
          "line_items.itemization.created_at"
      )
  }

}
