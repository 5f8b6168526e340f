package com.squareup.debitcard

import com.squareup.CountryCode
import com.squareup.protos.client.bills.CardData
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The debit card entry form. [countryCode] sets up the card editor (postal code rules);
 * [hasLinkedCard] tells whether a card was already linked before this entry.
 */
data class LinkDebitCardEntryScreen(
  val countryCode: CountryCode,
  val hasLinkedCard: Boolean,
  val onCancelCardEntryClicked: () -> Unit,
  val onLinkCardClicked: (CardData) -> Unit
) : LayerRendering
