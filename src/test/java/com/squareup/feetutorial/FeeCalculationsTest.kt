/*
 * Checks ProcessingFee.feesOn. The fee is the rate in basis points of the amount, rounded half up,
 * plus the interchange cents, plus optional tax in basis points on that fee. The result is in the
 * amount's currency, and a fee with no rate throws.
 */
package com.squareup.feetutorial

import com.squareup.protos.common.CurrencyCode.GBP
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.server.account.status.ProcessingFee
import org.junit.Assert.assertEquals
import org.junit.Test

class FeeCalculationsTest {
  private fun fee(
    basisPoints: Int?,
    interchangeCents: Int?,
    taxBasisPoints: Int? = null
  ) = ProcessingFee.Builder()
      .discount_basis_points(basisPoints)
      .interchange_cents(interchangeCents)
      .tax_rate_basis_points(taxBasisPoints)
      .build()

  @Test fun feeIsTheRateRoundedHalfUpPlusInterchangeAndThenTaxOnTheFee() {
    // 275 basis points of 10,000 is 275, and adding 10 interchange gives 285.
    assertEquals(Money(285, USD), fee(275, 10).feesOn(Money(10_000, USD)))
    // Tax of 28.5 on the 285 fee rounds up to 29.
    assertEquals(Money(314, USD), fee(275, 10, 1000).feesOn(Money(10_000, USD)))
    // 2.9% of 1050 is 30.45, which rounds down; the currency is the amount's.
    assertEquals(Money(30, GBP), fee(290, 0).feesOn(Money(1050, GBP)))
  }

  @Test(expected = NullPointerException::class)
  fun aFeeWithoutARateCannotBeWorkedOut() {
    fee(null, 10).feesOn(Money(10_000, USD))
  }
}
