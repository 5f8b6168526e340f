package com.squareup.addons

/** Refreshes what the app knows of the merchant's add-ons, e.g. after onboarding changed them. */
interface AddOnsUpdater {
  fun update()
}
