package com.squareup.checkoutflow.datamodels.payment

import android.os.Parcelable
import com.squareup.checkoutflow.services.NetworkRequestModifier
import com.squareup.money.MoneyMath
import com.squareup.money.compareTo
import com.squareup.money.minus
import com.squareup.payment.SwedishRounding
import com.squareup.protos.client.IdPair
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/**
 * Contains payment configuration data.
 *
 * [amountToCollect] is what is collected from the current tender. If the
 * payment is split tender, this is the amount that is collected on the
 * current tender.
 *
 * [amountPaidOnBill] is the amount that is already paid on the bill.
 *
 * [totalAmountOfBill] is the full amount of the bill. This is used to
 * determine if this is the last payment on the bill.
 */
@Parcelize
data class PaymentConfig(
  val billIdPair: IdPair? = null,
  val amountToCollect: Money,
  val amountPaidOnBill: Money,
  val totalAmountOfBill: Money,
  val amountAppFee: Money?,
  val orderAmountDueSnapshot: Money?,
  val networkRequestModifier: NetworkRequestModifier?
) : Parcelable {

  /**
   * Invalid configs throw IllegalArgumentException at construction. amountRemainingOnBill is a
   * getter over constructor properties, so it can be read here.
   */
  init {
    require(!MoneyMath.isNegative(amountToCollect)) { "Cannot collect a negative amount" }
    require(!MoneyMath.greaterThan(amountToCollect, totalAmountOfBill)) {
      "Cannot collect more than bill amount"
    }
    // Remaining must not be negative, which means amountToCollect plus amountPaidOnBill must not
    // exceed the total.
    require(!MoneyMath.isNegative(amountRemainingOnBill)) {
      "Amount Remaining cannot be less than zero"
    }
    require(!MoneyMath.greaterThan(amountRemainingOnBill, totalAmountOfBill)) {
      "Amount Remaining cannot be greater than total amount of bill"
    }
    // Since remaining is total minus collect minus paid, this sum equals total minus paid. The
    // check therefore rejects a negative amountPaidOnBill.
    require(!MoneyMath.greaterThan(MoneyMath.sum(amountToCollect, amountRemainingOnBill), totalAmountOfBill)) {
      "Amount to collect and amount remaining on bill together cannot be greater than the total amount of the bill"
    }
  }

  fun collectingTotalAmountOfBill() = amountToCollect == totalAmountOfBill

  /**
   * For example, a total of 100 with 30 being collected and 20 already paid leaves 50.
   */
  val amountRemainingOnBill: Money
    get() = (totalAmountOfBill - amountToCollect) - amountPaidOnBill

  /**
   * Returns true if the currently started payment will be the final payment on the bill.
   */
  fun isLastPaymentOnBill() = amountRemainingOnBill.amount == 0L

  /**
   * Return true if the amount collected completes the payment IE: The bill is totally paid off.
   *
   * @param amountCollected the amount collected by the customer.
   * @param swedishRoundingMaybeApplied whether Swedish rounding may have been applied, in which
   * case the amount due is rounded before comparing.
   */
  fun amountCollectedCompletesBill(
    amountCollected: Money,
    swedishRoundingMaybeApplied: Boolean
  ) = isLastPaymentOnBill() ||
    amountCollected >= roundedAmountDue(
      totalAmountOfBill - amountPaidOnBill,
      swedishRoundingMaybeApplied
    )

  /**
   * The amount due is rounded only when the caller says Swedish rounding may apply. Otherwise it
   * is compared exactly.
   */
  private fun roundedAmountDue(
    amountDue: Money,
    swedishRoundingMayBeApplied: Boolean
  ) = if (swedishRoundingMayBeApplied) {
    SwedishRounding.apply(amountDue)
  } else {
    amountDue
  }
}
