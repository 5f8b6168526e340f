/*
 * Drives the connectivity monitor under Robolectric by changing the shadowed ConnectivityManager's
 * active network and sending the connectivity broadcast by hand. The state is first read before
 * any scope exists. The monitor is then registered in a Mortar scope so broadcasts reach it, and
 * the scope is destroyed to show that later broadcasts no longer change what it emits. A stub
 * status monitor counts how often status logging is asked for.
 */
package com.squareup.connectivity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.squareup.internet.InternetConnection
import com.squareup.internet.InternetStatusMonitor
import com.squareup.connectivity.InternetState.CONNECTED
import com.squareup.connectivity.InternetState.NOT_CONNECTED
import mortar.MortarScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The committed RealConnectivityMonitor, fed by connectivity broadcasts while in its scope. */
@RunWith(RobolectricTestRunner::class)
class RealConnectivityMonitorTest {
  private val app = org.robolectric.RuntimeEnvironment.getApplication()
  private val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  @Suppress("DEPRECATION")
  private fun network(connected: Boolean) {
    shadowOf(manager).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(
            if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true,
            if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        )
    )
  }

  @Suppress("DEPRECATION")
  private fun broadcast() {
    app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    // Idling the main looper delivers the broadcast to registered receivers before the test goes
    // on; without it the monitor would not have seen the change yet.
    shadowOf(android.os.Looper.getMainLooper()).idle()
  }

  @Test fun statesChangeOnBroadcastsOnlyWhileInScope() {
    network(true)
    var logged = 0
    val monitor = RealConnectivityMonitor(app, manager, object : InternetStatusMonitor {
      override fun logNetworkConnectionStatus() { logged++ }
      override fun getNetworkConnection() = InternetConnection.NONE
    })
    assertTrue(monitor.isConnected())
    val states = monitor.internetState().test()

    val scope = MortarScope.buildRootScope().build("root")
    scope.register(monitor)
    network(false)
    broadcast()
    broadcast()
    assertFalse(monitor.isConnected())
    // Both broadcasts log the status, so the count is 2 even though the second broadcast finds no
    // change.
    assertEquals(2, logged)

    scope.destroy()
    network(true)
    broadcast()
    // Only two states arrive. The repeated disconnected broadcast adds no second NOT_CONNECTED,
    // and the reconnect after destroy is not seen.
    states.assertValues(CONNECTED, NOT_CONNECTED)
  }
}
