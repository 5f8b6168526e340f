package com.squareup.checkoutflow.emoney.brandselection

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil
import com.squareup.checkoutflow.emoney.R
import com.squareup.money.MoneyMath
import com.squareup.protos.client.bills.CardTender.Card.FelicaBrand
import com.squareup.protos.common.Money
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.ui.model.resources.TextModel

/**
 * The row title names the first reason the brand can't be used, if any: not activated for the
 * account, then offline, then (Suica) an amount over its limit. Keep [enabledStrategy] in step.
 */
fun EmoneyBrand.titleStrategy(
  amountToCollect: Money,
  supportedFelicaBrands: List<FelicaBrand>,
  isFelicaEnabled: Boolean
): TextModel<CharSequence> = ResourceCharSequence(
    when {
      EmoneyBrandUtil.getFelicaBrand(this) !in supportedFelicaBrands -> when (this) {
        is EmoneyBrand.Suica -> R.string.emoney_brand_suica_activate_on_dashboard
        EmoneyBrand.Id -> R.string.emoney_brand_id_activate_on_dashboard
        EmoneyBrand.Quicpay -> R.string.emoney_brand_quicpay_activate_on_dashboard
      }
      !isFelicaEnabled -> when (this) {
        is EmoneyBrand.Suica -> R.string.emoney_brand_suica_online_only
        EmoneyBrand.Id -> R.string.emoney_brand_id_online_only
        EmoneyBrand.Quicpay -> R.string.emoney_brand_quicpay_online_only
      }
      isOverLimit(amountToCollect) -> R.string.emoney_brand_suica_over_limit
      else -> when (this) {
        is EmoneyBrand.Suica -> R.string.emoney_brand_suica
        EmoneyBrand.Id -> R.string.emoney_brand_id
        EmoneyBrand.Quicpay -> R.string.emoney_brand_quicpay
      }
    }
)

/** Enabled exactly when [titleStrategy] falls through to the plain brand name. */
fun EmoneyBrand.enabledStrategy(
  amountToCollect: Money,
  supportedFelicaBrands: List<FelicaBrand>,
  isFelicaEnabled: Boolean
): Boolean = EmoneyBrandUtil.getFelicaBrand(this) in supportedFelicaBrands &&
    isFelicaEnabled &&
    !isOverLimit(amountToCollect)

private fun EmoneyBrand.isOverLimit(amountToCollect: Money): Boolean =
  this is EmoneyBrand.Suica && MoneyMath.greaterThan(amountToCollect, maxAmount)
