package com.squareup.crm.analytics.event

import com.squareup.analytics.RegisterViewName
import com.squareup.analytics.event.v1.ViewEvent
import com.squareup.protos.client.bills.CardTender

/**
 * A card-on-file screen viewed (or its result shown) for the customer of [contactToken]: with the
 * card kept ([instrumentToken]), where the flow was entered ([entryFlow]) and how the card was
 * entered ([cardEntryMethod]).
 */
class CardOnFileViewEvent(
  name: RegisterViewName,
  @JvmField val contactToken: String?,
  @JvmField val instrumentToken: String? = null,
  @JvmField val entryFlow: String?,
  @JvmField val cardEntryMethod: CardTender.Card.EntryMethod?
) : ViewEvent(name) {
  constructor(
    name: RegisterViewName,
    contactToken: String?,
    entryFlow: String?,
    cardEntryMethod: CardTender.Card.EntryMethod?
  ) : this(name, contactToken, null, entryFlow, cardEntryMethod)
}
