/*
 * Checks the title and enabled strategies of the e-money brands for a JPY amount, given the brands
 * the account supports and a connectivity flag. Each strategy takes the same three arguments, so
 * the tests compare the resource title and the enabled answer brand by brand.
 */
package com.squareup.checkoutflow.emoney.brandselection

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil
import com.squareup.checkoutflow.emoney.R
import com.squareup.money.MoneyBuilder
import com.squareup.protos.client.bills.CardTender.Card.FelicaBrand
import com.squareup.protos.common.CurrencyCode.JPY
import com.squareup.ui.model.resources.ResourceCharSequence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EmoneyBrandStrategiesTest {
  private val suicaMax = MoneyBuilder.of(20_000, JPY)
  private val allBrands =
    listOf(FelicaBrand.FELICA_TRANSPORTATION, FelicaBrand.FELICA_ID, FelicaBrand.FELICA_QP)

  @Test fun rowsTellWhyABrandCannotBeUsed() {
    // Destructuring assumes getBrandList returns Suica, iD and QUICPay in that order.
    val (suica, id, quicpay) = EmoneyBrandUtil.getBrandList(suicaMax)
    // 25,000 JPY is above the 20,000 Suica maximum, so Suica gets its over-limit title and is
    // disabled.
    val amount = MoneyBuilder.of(25_000, JPY)

    // Suica over its limit, iD not activated for the account, QUICPay usable.
    val supported = listOf(FelicaBrand.FELICA_TRANSPORTATION, FelicaBrand.FELICA_QP)
    assertEquals(
        ResourceCharSequence(R.string.emoney_brand_suica_over_limit),
        suica.titleStrategy(amount, supported, true)
    )
    assertFalse(suica.enabledStrategy(amount, supported, true))
    assertEquals(
        ResourceCharSequence(R.string.emoney_brand_id_activate_on_dashboard),
        id.titleStrategy(amount, supported, true)
    )
    assertFalse(id.enabledStrategy(amount, supported, true))
    assertEquals(
        ResourceCharSequence(R.string.emoney_brand_quicpay),
        quicpay.titleStrategy(amount, supported, true)
    )
    assertTrue(quicpay.enabledStrategy(amount, supported, true))

    // Offline: every activated brand says it needs the network.
    assertEquals(
        ResourceCharSequence(R.string.emoney_brand_quicpay_online_only),
        quicpay.titleStrategy(amount, allBrands, false)
    )
    // With the last argument false, QUICPay is disabled even though it is supported.
    assertFalse(quicpay.enabledStrategy(amount, allBrands, false))
  }

  @Test fun suicaWithinItsLimitIsOffered() {
    val suica = EmoneyBrand.Suica(suicaMax)
    // An amount equal to the maximum counts as within the limit.
    assertTrue(suica.enabledStrategy(suicaMax, allBrands, true))
    assertEquals(
        ResourceCharSequence(R.string.emoney_brand_suica),
        suica.titleStrategy(suicaMax, allBrands, true)
    )
  }
}
