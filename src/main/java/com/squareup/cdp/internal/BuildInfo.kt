package com.squareup.cdp.internal

import android.os.Build

/** The device and system a message is logged on. */
internal data class BuildInfo(
  val manufacturer: String?,
  val model: String?,
  val osVersion: String?,
  val sdkInt: Int
) {
  companion object {
    val SYSTEM = BuildInfo(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT)
  }
}
