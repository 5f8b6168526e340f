package com.squareup.internet

/** The kind of network the device reaches the internet through, as logs name it. */
enum class InternetConnection(val loggingName: String) {
  NONE("none"),
  WIFI("wifi"),
  CELLULAR("cellular"),
  ETHERNET("ethernet"),
  OTHER("other"),
}
