package com.squareup.checkoutflow.emoney

import com.squareup.protos.client.bills.CardTender.Card.FelicaBrand
import com.squareup.protos.common.Money

/** The amount to collect, the e-money minimum, the Suica maximum and the brands the account takes. */
data class EmoneyWorkflowProps(
  val money: Money,
  val emoneyMin: Money,
  val suicaMax: Money,
  val supportedFelicaBrands: List<FelicaBrand>
)
