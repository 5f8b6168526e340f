package com.squareup.push

/** The gateways that push messages reach the device through. */
enum class PushGateway {
  GCM,
}
