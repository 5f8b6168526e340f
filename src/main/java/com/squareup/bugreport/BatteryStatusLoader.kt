/*
 * Reads the current battery state by taking the first battery-changed broadcast, erroring if none
 * arrives before completion, and parsing it into a BatteryStatus.
 */
package com.squareup.bugreport

import android.app.Application
import android.content.Intent
import com.squareup.util.rx2.registerForIntents
import io.reactivex.Single
import javax.inject.Inject

class BatteryStatusLoader @Inject constructor(
  private val context: Application
) {
  fun batteryStatus(): Single<BatteryStatus> {
    return context.registerForIntents(Intent.ACTION_BATTERY_CHANGED)
        .firstOrError()
        .map(::BatteryStatus)
  }
}
