package com.squareup

import com.google.gson.Gson
import com.squareup.gson.GsonProvider

/** The Gson that the queued payment tasks use for their stored adjustments and itemizations. */
object RegisterGsonProvider {
  @JvmStatic fun gson(): Gson = GsonProvider.gson()
}
