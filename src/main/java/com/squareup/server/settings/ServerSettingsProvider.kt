package com.squareup.server.settings

import kotlinx.coroutines.flow.StateFlow

/**
 * Provides access to server settings of type [D].
 */
@JvmSuppressWildcards
interface ServerSettingsProvider<D> {
  /**
   * A StateFlow always holds a current value, so readers never wait for a first load.
   */
  val settings: StateFlow<D>

  /**
   * Override settings with new value.
   */
  fun set(settingsData: D)
}
