/*
 * Parcelable key wrapping an Int counter that starts at DEFAULT_KEY, which is zero.
 */
package com.squareup.messages.ui.conversation.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FetchLatestUtterancesWorkerKey(val key: Int = DEFAULT_KEY) : Parcelable {
  companion object {
    const val DEFAULT_KEY = 0
  }
}
