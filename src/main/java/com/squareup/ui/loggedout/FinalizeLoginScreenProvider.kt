package com.squareup.ui.loggedout

import com.squareup.container.ContainerTreeKey

/**
 * Provides the screen shown while the login is being finalized.
 */
interface FinalizeLoginScreenProvider {
  val progressScreen: ContainerTreeKey
}
