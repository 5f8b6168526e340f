package com.squareup.messages

import com.squareup.money.v2.toMoneyV1
import com.squareup.protos.common.Money
import com.squareup.protos.connect.v2.common.Currency
import com.squareup.protos.messenger.v2.Attachment
import com.squareup.protos.messenger.v2.Utterance

/**
 * Safely converts Connect v2 common.Money to v1 Money
 */
private fun com.squareup.protos.connect.v2.common.Money?.toSafeMoneyV1(): Money? {
  // A null amount or one in UNKNOWN_CURRENCY yields null instead of being converted.
  return takeIf { it?.currency != Currency.UNKNOWN_CURRENCY }?.toMoneyV1()
}

fun Utterance.isOutbound(): Boolean {
  // Only MERCHANT speakers count as outbound.
  return this.speaker_type == Utterance.SpeakerType.MERCHANT
}

fun Attachment.isPhoto(): Boolean {
  // A null mime type counts as not a photo.
  return this.mime_type?.startsWith("image/") == true
}
