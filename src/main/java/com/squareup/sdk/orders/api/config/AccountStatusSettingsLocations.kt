package com.squareup.sdk.orders.api.config

import com.squareup.settings.server.AccountStatusSettings

/** The locations orders are read from: the location this device is signed in to, once known. */
internal fun AccountStatusSettings.getLocationIds(): List<String> =
  listOfNotNull(merchantLocationSettings.token)
