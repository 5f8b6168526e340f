/*
 * Checks how an Order built for payment totals item prices, a 10% additive tax and a percentage
 * custom surcharge. It also checks that splitting an item into two lines keeps the amount due
 * unchanged. Every item made by the item helper carries the same VAT. The order helper registers
 * that VAT as the only available tax, keyed by its id, so the order can apply it.
 */
package com.squareup.payment

import com.squareup.api.items.Fee
import com.squareup.api.items.ItemVariation
import com.squareup.api.items.PricingType
import com.squareup.api.items.CalculationPhase
import com.squareup.calc.constants.RoundingType
import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderVariation
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.util.Percentage
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class RealOrderTest {
  /**
   * A 10% tax with ADDITIVE inclusion, applied in the fee-subtotal phase. The first test shows it
   * being added on top of the subtotal rather than taken out of it.
   */
  private val vat = Tax.Builder()
      .id("vat")
      .name("VAT")
      .type(Fee.AdjustmentType.TAX)
      .percentage(Percentage.fromInt(10))
      .inclusionType(Fee.InclusionType.ADDITIVE)
      .phase(CalculationPhase.FEE_SUBTOTAL_PHASE)
      .enabled(true)
      .build()

  private fun item(name: String, cents: Long, quantity: Int): CartItem {
    val variation = ItemVariation.Builder()
        .id("$name-variation")
        .name(name)
        .pricing_type(PricingType.FIXED_PRICING)
        .price(Money(cents, CurrencyCode.USD))
        .build()
    return CartItem.Builder()
        .itemName(name)
        .selectedVariation(OrderVariation.forReadOnly(variation))
        .quantity(BigDecimal(quantity))
        .addAppliedTax(vat)
        .build()
  }

  private fun order(vararg items: CartItem): Order =
    Order.Builder.forPayment("user", CurrencyCode.USD, RoundingType.BANKERS)
        .availableTaxes(mapOf(vat.id to vat))
        .items(*items)
        .build()

  @Test fun anOrderTotalsItsItemsAndTheirTaxes() {
    val order = order(item("Tea", 500, 2), item("Cake", 300, 1))

    // 500 × 2 + 300 × 1 = 1300. Ten percent of that is 130, so the amount due is 1300 + 130 =
    // 1430.
    assertEquals(1300L, order.subtotal.amount)
    assertEquals(130L, order.allTaxesAmount)
    assertEquals(1430L, order.amountDueLong)
  }

  @Test fun aPercentServiceChargeTakesThatShareOfTheSubtotal() {
    // The percentage is given to the catalog surcharge as the string "5", and the backing type
    // marks the surcharge as custom.
    val charge = SurchargeLineItem.Builder()
        .surcharge_line_item_id_pair(IdPair.Builder().client_id("charge").build())
        .backing_details(SurchargeLineItem.BackingDetails.Builder()
            .backing_type(SurchargeLineItem.BackingDetails.BackingType.CUSTOM_SURCHARGE)
            .surcharge(com.squareup.api.items.Surcharge.Builder().id("s").percentage("5").build())
            .build())
        .build()
    val order = Order.Builder.forPayment("user", CurrencyCode.USD, RoundingType.BANKERS)
        .availableTaxes(mapOf(vat.id to vat))
        .items(item("Tea", 500, 2))
        .customSurcharges(listOf(Surcharge.fromProto(charge) as Surcharge.CustomSurcharge))
        .build()

    // 1000 of tea, 5% of it (50) as the charge and 10% tax on the tea (100).
    assertEquals(1150L, order.amountDueLong)
  }

  @Test fun splittingAnItemKeepsTheTotalAndMakesTwoLines() {
    val order = order(item("Tea", 500, 5))

    // Splits 2 units off the 5 on item 0, which should leave two lines holding 2 and 3 units.
    order.splitItem(0, null, BigDecimal(2))
    order.invalidate()

    // The quantities are sorted first because the test does not fix which line comes first after
    // the split.
    assertEquals(listOf(2, 3), order.items.map { it.quantity.toInt() }.sorted())
    // The total is 5 × 500 = 2500 plus 10% tax of 250, giving 2750. That is the same amount the
    // unsplit line would have come to.
    assertEquals(2750L, order.amountDueLong)
  }

  @Test fun discountEventsSetOnTheBuilderReachTheOrder() {
    val event = Itemization.Event.Builder().event_id_pair(IdPair.Builder().client_id("e").build()).build()
    val order = Order.Builder.forPayment("user", CurrencyCode.USD, RoundingType.BANKERS)
        .addedCouponsAndCartScopeDiscountEventsById(mapOf("coupon" to event))
        .build()

    assertEquals(mapOf("coupon" to event), order.addedCouponsAndCartScopeDiscountEvents)
  }
}
