/*
 * Read-only source of the current Backend; collectors see each change.
 */
package com.squareup.server.settings

import kotlinx.coroutines.flow.StateFlow

interface SettingsBackendDeterminer {
  val backend: StateFlow<Backend>
}
