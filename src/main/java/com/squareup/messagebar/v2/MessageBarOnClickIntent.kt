/*
 * Closed set of two parcelable singleton click targets that message bar clicks can carry.
 */
package com.squareup.messagebar.v2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MessageBarOnClickIntent : Parcelable {

    @Parcelize
    object CardReaderUI : MessageBarOnClickIntent()

    @Parcelize
    object HardwareHub : MessageBarOnClickIntent()
}
