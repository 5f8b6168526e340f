/*
 * Holds the up icon, button text and message text that CollectPinWorkflow puts on the PIN entry
 * screen.
 */
package com.squareup.balance.squarecard.activate.pin.collect

import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.TextModel

data class CollectPinProps(
  val upIcon: UpIcon,
  val primaryButtonText: TextModel<CharSequence>,
  val messageText: TextModel<CharSequence>
)
