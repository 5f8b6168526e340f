// Stand-in for the Helpshift SDK's support features (com.helpshift.support.Support). This build has
// no Helpshift service: no conversation is ever active and the unread count is always 0.
package com.helpshift.support

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.fragment.app.Fragment
import com.helpshift.Core

class Support private constructor() : Core.ApiProvider {
  companion object {
    private val instance = Support()

    @JvmStatic
    fun getInstance(): Support = instance

    @JvmStatic
    fun isConversationActive(): Boolean = false

    /** The conversation screen; with no Helpshift service here, a fragment that shows nothing. */
    @JvmStatic
    fun getConversationFragment(activity: Activity, config: ApiConfig): Fragment = Fragment()

    /** Sends the unread count (always 0) to [successHandler] as a message's "value". */
    @JvmStatic
    fun getNotificationCount(successHandler: Handler?, failureHandler: Handler?) {
      if (successHandler == null) return
      val message = Message.obtain(successHandler)
      message.data = Bundle().apply { putInt("value", 0) }
      successHandler.sendMessage(message)
    }
  }
}
