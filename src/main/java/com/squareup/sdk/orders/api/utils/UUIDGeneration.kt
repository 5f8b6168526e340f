package com.squareup.sdk.orders.api.utils

/** Gives the uids that new order parts get. */
interface UUIDGeneration {
  fun getUUID(): String
}
