/*
 * Builds a cart's amount details from a sale adjuster and a return cart: sale amounts, return
 * amounts, and their field-by-field difference as net. getAmountDetails treats an absent tip or
 * rounding adjustment as zero, computes each side with a private helper, and then subtracts the
 * two with a local minus operator that hands each field to MoneyMath.subtractNullSafe.
 */
package com.squareup.payment

import com.squareup.calc.Adjuster
import com.squareup.checkout.ReturnCart
import com.squareup.money.MoneyMath
import com.squareup.money.plus
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import kotlin.jvm.JvmStatic
import timber.log.Timber

object OrderConversionUtils {

    /**
     * Converts [saleAdjuster], [roundingAdjustmentMoney] and [returnCart] to an
     * [Cart.AmountDetails] instance.
     */
    @JvmStatic
    fun getAmountDetails(
        saleAdjuster: Adjuster,
        saleTip: Money?,
        roundingAdjustmentMoney: Money?,
        returnCart: ReturnCart,
        currencyCode: CurrencyCode
    ): Cart.AmountDetails {
        // A null tip or rounding adjustment counts as zero in the cart's currency, so the sale
        // total can add them directly.
        val emptyMoney = Money(0L, currencyCode)
        val saleAmounts = getSaleAmounts(
            saleAdjuster,
            saleTip ?: emptyMoney,
            roundingAdjustmentMoney ?: emptyMoney,
            currencyCode
        )

        val returnAmounts = getReturnAmounts(returnCart, currencyCode)

        // Net subtracts each return field from the matching sale field; for example, a sale total
        // of 1200 with a return total of 300 gives a net total of 900.
        return Cart.AmountDetails.Builder()
            .sale(saleAmounts)
            .return_(returnAmounts)
            .net(saleAmounts - returnAmounts)
            .build()
    }

    /**
     * Converts a [Adjuster] to an [Cart.Amounts] instance.
     */
    private fun getSaleAmounts(
        adjuster: Adjuster,
        tipAmount: Money,
        roundingAdjustment: Money,
        currencyCode: CurrencyCode
    ): Cart.Amounts {

        // The total adds rounding and tip to the adjuster total, so an adjuster total of 1000, a
        // rounding of -2 and a tip of 150 give 1148, while tax, discount and surcharge come
        // straight from the adjuster.
        val totalMoney = Money(adjuster.total, currencyCode) +
            roundingAdjustment + tipAmount

        Timber.tag("OrderConversionUtils")
            .d("ONCALL-109446: getSaleAmounts with totalMoney: %d", totalMoney.amount)

        return Cart.Amounts.Builder()
            .total_money(totalMoney)
            .tax_money(Money(adjuster.totalCollectedForAllTaxes, currencyCode))
            .discount_money(Money(adjuster.totalCollectedForAllDiscounts, currencyCode))
            .surcharge_money(Money(adjuster.totalCollectedForAllSurcharges, currencyCode))
            .tip_money(tipAmount)
            .build()
    }

    private fun getReturnAmounts(
        returnCart: ReturnCart,
        currencyCode: CurrencyCode
    ): Cart.Amounts {
        val emptyMoney = Money(0L, currencyCode)

        // Return tax and discount sum every line's applied amount, so an empty list yields zero
        // money.
        val returnTaxes = Money(returnCart.returnTaxes.map { it.appliedAmount }.sum(), currencyCode)

        val returnDiscounts = Money(returnCart.returnDiscounts.map { it.appliedAmount }.sum(), currencyCode)

        // Return surcharges are always reported as zero.
        return Cart.Amounts.Builder()
            .total_money(returnCart.totalReturnAmount)
            .tax_money(returnTaxes)
            .discount_money(returnDiscounts)
            .surcharge_money(emptyMoney)
            .tip_money(returnCart.tipAmount)
            .build()
    }

    /**
     * Only these five fields are carried into the difference, each one subtracted separately.
     */
    private operator fun Cart.Amounts.minus(other: Cart.Amounts) =
        Cart.Amounts.Builder()
            .discount_money(MoneyMath.subtractNullSafe(discount_money, other.discount_money))
            .total_money(MoneyMath.subtractNullSafe(total_money, other.total_money))
            .tax_money(MoneyMath.subtractNullSafe(tax_money, other.tax_money))
            .tip_money(MoneyMath.subtractNullSafe(tip_money, other.tip_money))
            .surcharge_money(MoneyMath.subtractNullSafe(surcharge_money, other.surcharge_money))
            .build()
}
