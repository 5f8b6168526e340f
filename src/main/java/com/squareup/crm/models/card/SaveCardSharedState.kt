/*
 * Mutable holder for one save-card flow. The three card fields change only together, through
 * setCard and clearCard. The name, email, result and failure fields are written directly, and
 * updateContactProfileFromState merges the contact fields into a Contact.
 */
package com.squareup.crm.models.card

import com.squareup.Card
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile

/**
 * Holds the card and contact data collected while saving a card.
 */
class SaveCardSharedState {
  /**
   * The private setters mean card, cardData and entryMethod can only be set or cleared as a group.
   */
  var card: Card? = null
    private set

  var cardData: CardData? = null
    private set

  var entryMethod: CardTender.Card.EntryMethod? = null
    private set

  @JvmField var serverCardInfo: InstrumentSummary? = null
  @JvmField var failureMessage: CharSequence? = null
  @JvmField var firstName: String? = null
  @JvmField var lastName: String? = null
  @JvmField var email: String? = null
  @JvmField var success = false
  @JvmField var complete = false

  fun setCard(
    card: Card,
    cardData: CardData,
    entryMethod: CardTender.Card.EntryMethod
  ) {
    this.card = card
    this.cardData = cardData
    this.entryMethod = entryMethod
  }

  fun clearContact() {
    firstName = null
    lastName = null
    email = null
  }

  fun clearCard() {
    card = null
    cardData = null
    entryMethod = null
    // Clearing the card also drops serverCardInfo, but success, complete and failureMessage are
    // left unchanged.
    serverCardInfo = null
  }

  /**
   * If the contact already has a profile, only its email is replaced and the existing names are
   * kept. Otherwise a new profile is built from firstName, lastName and email.
   */
  fun updateContactProfileFromState(contact: Contact): Contact {
    return contact.copy(
        profile = contact.profile?.copy(
            email = email
        ) ?: CustomerProfile(
            first_name = firstName,
            last_name = lastName,
            email = email
        )
    )
  }
}
