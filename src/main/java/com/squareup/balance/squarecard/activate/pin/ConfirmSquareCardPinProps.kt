/*
 * Input for the PIN-confirmation step: the card's data plus display choices for the up icon,
 * primary button text and message text, each with a default that callers may override.
 */
package com.squareup.balance.squarecard.activate.pin

import com.squareup.common.strings.R
import com.squareup.noho.UpIcon
import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel

data class ConfirmSquareCardPinProps(
  val cardData: ListCardsResponse.CardData,
  val upIcon: UpIcon = UpIcon.BACK_ARROW,
  val primaryButtonText: TextModel<CharSequence> = ResourceString(R.string.finish),
  val messageText: TextModel<CharSequence> =
    ResourceString(com.squareup.balance.squarecard.impl.R.string.card_ordered_create_pin_message)
)
