/*
 * Input to the brand picker; its fields match EmoneyWorkflowProps, with money named
 * amountToCollect.
 */
package com.squareup.checkoutflow.emoney.brandselection

import com.squareup.protos.client.bills.CardTender.Card.FelicaBrand
import com.squareup.protos.common.Money

data class EmoneyBrandSelectionProps(
  val amountToCollect: Money,
  val emoneyMin: Money,
  val suicaMax: Money,
  val supportedFelicaBrands: List<FelicaBrand>
)
