package com.squareup.onlinestore.api.squaresync

/**
 * Where an order created from a cart comes from; NONE when the caller names no source.
 */
enum class OrderSource {
  NONE
}
