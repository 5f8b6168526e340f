// Stand-in for the AppsFlyer SDK's install referrer receiver (see AppsFlyerLib): it keeps the
// referrer an install broadcast carries.
package com.appsflyer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SingleInstallBroadcastReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    lastReferrer = intent.getStringExtra("referrer")
  }

  companion object {
    @Volatile var lastReferrer: String? = null
  }
}
