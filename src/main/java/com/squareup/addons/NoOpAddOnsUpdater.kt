package com.squareup.addons

import javax.inject.Inject

/** For apps that show no add-ons: there is nothing to refresh. */
class NoOpAddOnsUpdater @Inject constructor() : AddOnsUpdater {
  override fun update() = Unit
}
