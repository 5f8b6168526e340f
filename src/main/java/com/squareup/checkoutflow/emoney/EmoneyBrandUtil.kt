package com.squareup.checkoutflow.emoney

import androidx.annotation.StringRes
import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.protos.client.bills.CardTender.Card.FelicaBrand
import com.squareup.protos.common.Money

object EmoneyBrandUtil {
  /** The brands offered to the buyer, in the order shown; Suica is capped at [suicaMax]. */
  fun getBrandList(suicaMax: Money): List<EmoneyBrand> =
    listOf(EmoneyBrand.Suica(suicaMax), EmoneyBrand.Id, EmoneyBrand.Quicpay)

  /** The string resource of the brand's name. */
  @StringRes
  fun getDisplayNameForBrand(brand: EmoneyBrand): Int =
    when (brand) {
      is EmoneyBrand.Suica -> R.string.emoney_brand_suica
      EmoneyBrand.Id -> R.string.emoney_brand_id
      EmoneyBrand.Quicpay -> R.string.emoney_brand_quicpay
    }

  /** The brand as the reader's e-money transactions name it. */
  fun getTmnBrandId(brand: EmoneyBrand): CrsTmnBrandId = when (brand) {
    is EmoneyBrand.Suica -> CrsTmnBrandId.TMN_BRAND_ID_SUICA
    EmoneyBrand.Id -> CrsTmnBrandId.TMN_BRAND_ID_ID
    EmoneyBrand.Quicpay -> CrsTmnBrandId.TMN_BRAND_ID_QUICPAY
  }

  /** The Felica brand the account settings name the brand by. */
  fun getFelicaBrand(brand: EmoneyBrand): FelicaBrand = when (brand) {
    is EmoneyBrand.Suica -> FelicaBrand.FELICA_TRANSPORTATION
    EmoneyBrand.Id -> FelicaBrand.FELICA_ID
    EmoneyBrand.Quicpay -> FelicaBrand.FELICA_QP
  }
}
