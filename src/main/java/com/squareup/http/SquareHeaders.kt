package com.squareup.http

import com.squareup.http.useragent.UserAgent
import com.squareup.protos.common.Header
import javax.inject.Inject

/** The headers that the app's requests carry, for payloads sent on through other channels. */
class SquareHeaders @Inject constructor(
  @UserAgent private val userAgent: String
) {
  /** A fresh list of the headers, which the caller may add to. */
  fun createMutableHeaderList(): MutableList<Header> = mutableListOf(
    Header.Builder().name("User-Agent").value(userAgent).build()
  )
}
