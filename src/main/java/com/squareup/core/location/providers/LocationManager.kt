package com.squareup.core.location.providers

import android.annotation.SuppressLint
import android.location.LocationManager
import android.location.OnNmeaMessageListener
import android.os.Handler
import android.os.Looper

/** The platform listener registered for each [NMEAEventListener], so it can be removed. */
private val nmeaListeners = HashMap<NMEAEventListener, OnNmeaMessageListener>()

/** Forwards the platform's NMEA sentences to [listener] on the main thread. */
@SuppressLint("MissingPermission")
fun addNmeaListener(locationManager: LocationManager, listener: NMEAEventListener) {
  if (nmeaListeners.containsKey(listener)) return
  val platformListener = OnNmeaMessageListener { message, timestamp ->
    listener.onNmeaMessage(message, timestamp)
  }
  nmeaListeners[listener] = platformListener
  locationManager.addNmeaListener(platformListener, Handler(Looper.getMainLooper()))
}

fun removeNmeaListener(locationManager: LocationManager, listener: NMEAEventListener) {
  nmeaListeners.remove(listener)?.let { locationManager.removeNmeaListener(it) }
}
