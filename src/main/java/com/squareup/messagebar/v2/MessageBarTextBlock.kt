package com.squareup.messagebar.v2

import android.os.Parcelable
import com.squareup.features.connected.peripheral.monitoring.EventCategory
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

/**
 * Represents the data required to render a row in the takeover view
 */
@Parcelize
data class MessageBarTextBlock(
  val icon: TextBlockIcon? = null,
  val text: TextModel<CharSequence>,
  val category: EventCategory,
  val onClickIntent: MessageBarOnClickIntent? = MessageBarOnClickIntent.HardwareHub
) : Parcelable {

}
