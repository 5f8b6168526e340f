package com.squareup.util

import java.util.Locale

/** Makes a [Res] whose strings are in a given locale, whatever the device's is. */
interface ResFactory {
  fun createRes(locale: Locale): Res
}
