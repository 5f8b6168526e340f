/*
 * Treats an utterance as known to the server once its id differs from the hash of its client id; a
 * null clientId throws NullPointerException.
 */
package com.squareup.messages.ui.conversation.util

import com.squareup.messages.model.MerchantUtterance
import com.squareup.messages.ui.conversation.data.hashCodeLong

val MerchantUtterance.isKnownByServer: Boolean
  get() = id != clientId!!.hashCodeLong()
