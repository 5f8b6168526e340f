package com.squareup.ui.main

import com.squareup.container.ContainerTreeKey
import flow.History

/**
 * Provides the [ContainerTreeKeys][ContainerTreeKey] that make up the "home screen" history.
 */
interface Home {
  /** @see Home. */
  fun getHomeScreens(currentHistory: History?): List<ContainerTreeKey>

  /**
   * The [Home] to be used as the payment background home, defaults to this.
   */
  fun asPaymentBackground(): Home = this
}
