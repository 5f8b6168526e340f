package com.squareup.checkoutflow.emoney

import com.squareup.protos.common.Money

/** An e-money (Felica) brand a buyer can pay with. Suica payments are capped at its maximum. */
sealed class EmoneyBrand {
  data class Suica(val maxAmount: Money) : EmoneyBrand()

  object Id : EmoneyBrand()

  object Quicpay : EmoneyBrand()
}
