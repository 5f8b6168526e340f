/*
 * Closed set of two singleton backend choices, so a when over them needs no else.
 */
package com.squareup.server.settings

sealed class Backend {
  object DeviceProfileBackend : Backend()
  object AccountStatusBackend : Backend()
}
