package com.squareup.addons.deeplink

/** Which page of an add-on a deep link opens. */
enum class DeepLinkDestination {
  ADD_ON_DETAILS,
  ADD_ON_SETTINGS,
}
