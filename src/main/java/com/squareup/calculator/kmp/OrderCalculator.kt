package com.squareup.calculator.kmp

import com.squareup.calculator.kmp.constants.RoundingType
import com.squareup.calculator.kmp.models.OrderDiscount
import com.squareup.calculator.kmp.models.OrderLineItem
import com.squareup.calculator.kmp.models.OrderSurcharge
import com.squareup.calculator.kmp.models.OrderTax
import com.squareup.order.models.kmp.OrderBytes
import com.squareup.order.models.kmp.toOrder
import com.squareup.order.models.kmp.toOrderBytes
import com.squareup.order.models.kmp.util.UUIDGeneratorImpl

import java.io.IOException

import pelvirix.com.squareup.orders.model.Order
import pelvirix.com.squareup.protos.connect.v2.common.Currency

/**
 * [OrderCalculator] provides an API wrapper for calculating orders and returning the calculated order.
 *
 * Input: Order which includes all the order details including list of LineItems, ServiceCharges, etc.
 * Output: [OrderCalculationResponse]
 *         On success, our calculation method will return OrderCalculationResponse.Success, which contains the calculated order as bytes.
 *         On failure, our calculation method will return OrderCalculationResponse.Failure, which contains the reason for failure of the calculation.
 */
class OrderCalculator internal constructor(
  private val calculatedOrderBuilder: CalculatedOrderBuilder = CalculatedOrderBuilderImpl(),
  private val orderValidator: OrderValidator = OrderValidatorImpl(),
  private val orderPopulator: OrderPopulator = OrderPopulator(UUIDGeneratorImpl()),
  private val returnCalculator: ReturnCalculator = ReturnCalculatorImpl(),
) {

  /**
   * Calculates order totals given a serialized order.
   */
  fun calculate(
    orderBytes: OrderBytes,
    orderCalculatorConfig: OrderCalculatorConfig
  ): OrderCalculationResponse {

    // Decoding stays outside the calculation try, so its IOException maps to COULD_NOT_PARSE_ORDER
    // and later failures can report order.id.
    val order: Order = try {
      orderBytes.toOrder()
    } catch (ex: IOException) {
      // failed to parse order from bytes
      return OrderCalculationResponse.Failure(
        reason = OrderCalculationResponse.FailureReason.COULD_NOT_PARSE_ORDER,
        exception = InvalidOrderException(ex.message, null, ex)
      )
    }

    return try {
      OrderCalculationResponse.Success(
        performCalculation(
          order = order,
          orderCalculatorConfig = orderCalculatorConfig
        ).toOrderBytes(),
      )
    } catch (ex: NullPointerException) {
      // Must stay ahead of the Exception catch, which would otherwise take it. Covers null uids
      // hit by the !! in performCalculation.
      OrderCalculationResponse.Failure(
        reason = OrderCalculationResponse.FailureReason.CALCULATION_ERROR,
        exception = InvalidOrderException(ex.message, orderId = order.id, cause = ex)
      )
    } catch (ex: Exception) {
      // Other exceptions, including the InvalidOrderException from validation, are returned as
      // thrown, without being wrapped again.
      OrderCalculationResponse.Failure(
        reason = OrderCalculationResponse.FailureReason.CALCULATION_ERROR,
        exception = ex
      )
    }
  }

  private fun performCalculation(
    order: Order,
    orderCalculatorConfig: OrderCalculatorConfig
  ): Order {
    val validatorResult = orderValidator.validateOrder(order)
    if (validatorResult is OrderValidatorImpl.ValidatorResult.Failure) {
      // Validation runs first, so an invalid order is rejected before any adjustments are
      // populated.
      throw InvalidOrderException(validatorResult.message, order.id)
    }

    val populatedOffsets = orderPopulator.populateOrderScopedAppliedAdjustments(order)
    // Every populated tax and discount must carry a uid. If two share a uid, the later entry wins.
    val orderTaxMap = populatedOffsets.taxes.associate { it.uid!! to OrderTax(it) }
    val siblingDiscountMap =
      populatedOffsets.discounts.associate { it.uid!! to OrderDiscount.toOrderDiscount(it) }

    // Prepares line items and service charges with the order-level taxes and discounts
    val lineItems = OrderLineItem.prepareOrderLineItems(
      populatedOffsets.line_items,
      orderTaxMap,
      siblingDiscountMap
    )
    val serviceCharges = OrderSurcharge.prepareOrderSurcharges(populatedOffsets.service_charges, orderTaxMap)

    // Currency is resolved from the order as given, before population
    val currency = order.getCurrency(orderCalculatorConfig.currencyFallback)

    val calculator = TaxAndDiscountAdjuster(
      lineItems,
      serviceCharges,
      currency.getRoundingType(),
      AdjusterConfig(
        orderCalculatorConfig.enableDiscountQuantity
      ),
    )
    // Must run before buildCalculatedOrder, which receives this adjuster once its totals are
    // computed.
    calculator.calculate()

    return calculatedOrderBuilder.buildCalculatedOrder(
      populatedOffsets,
      calculator,
      currency,
      returnCalculator
    )
  }

  private fun Currency.getRoundingType() =
    when (this) {
      // JPY amounts truncate, and every other currency uses banker's rounding.
      Currency.JPY -> RoundingType.TRUNCATE
      else -> RoundingType.BANKERS
    }

  /**
   * The first priced line item's currency wins, then the first priced return line item's, then the
   * fallback code. A code with no Currency value throws.
   */
  private fun Order.getCurrency(currencyFallback: Int): Currency =
    line_items.firstNotNullOfOrNull { it.base_price_money?.currency }
      ?: returns.flatMap { it.return_line_items }
        .firstNotNullOfOrNull { it.base_price_money?.currency }
      ?: Currency.fromValue(currencyFallback) ?: throw CurrencyFallbackException(currencyFallback)
}
