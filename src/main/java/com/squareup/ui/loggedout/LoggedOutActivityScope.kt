package com.squareup.ui.loggedout

import com.squareup.container.MaybePersistent
import com.squareup.ui.main.RegisterTreeKey

/**
 * The scope that holds the logged out UI.
 */
class LoggedOutActivityScope private constructor() : RegisterTreeKey(), MaybePersistent {
  override fun isPersistent(): Boolean = persistent

  private var persistent = false

  companion object {
    /**
     * The constructor is private, so this is the only instance that can exist.
     */
    val INSTANCE = LoggedOutActivityScope()
  }
}
