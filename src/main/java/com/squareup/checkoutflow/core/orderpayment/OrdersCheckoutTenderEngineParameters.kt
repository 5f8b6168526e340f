/*
 * Bundles what paying with one chosen tender needs, including the request-creation parameters and
 * payment capabilities.
 */
package com.squareup.checkoutflow.core.orderpayment

class OrdersCheckoutTenderEngineParameters(
  val engineCheckoutParameters: EngineCheckoutParameters,
  val enginePaymentParameters: EnginePaymentParameters,
  val tender: OrdersCheckoutEngineTender,
  val createPaymentRequestParameters: CreatePaymentRequestParameters,
  val capabilities: OrdersCheckoutEnginePaymentCapabilities
)
