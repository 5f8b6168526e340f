package com.squareup.checkoutflow.emoney

import com.squareup.protos.client.bills.CardTender.Card.FelicaBrand
import com.squareup.protos.common.Money
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.ui.model.resources.TextModel

object EmoneyBrandUtil {
  /** The brands offered to the buyer, in the order shown; Suica is capped at [suicaMax]. */
  fun getBrandList(suicaMax: Money): List<EmoneyBrand> =
    listOf(EmoneyBrand.Suica(suicaMax), EmoneyBrand.Id, EmoneyBrand.Quicpay)

  /** The brand's name. */
  fun getDisplayNameForBrand(brand: EmoneyBrand): TextModel<CharSequence> =
    ResourceCharSequence(
        when (brand) {
          is EmoneyBrand.Suica -> R.string.emoney_brand_suica
          EmoneyBrand.Id -> R.string.emoney_brand_id
          EmoneyBrand.Quicpay -> R.string.emoney_brand_quicpay
        }
    )

  /** The Felica brand the account settings name the brand by. */
  fun getFelicaBrand(brand: EmoneyBrand): FelicaBrand = when (brand) {
    is EmoneyBrand.Suica -> FelicaBrand.FELICA_TRANSPORTATION
    EmoneyBrand.Id -> FelicaBrand.FELICA_ID
    EmoneyBrand.Quicpay -> FelicaBrand.FELICA_QP
  }
}
