/*
 * Declares the analytics events for the add-ons screens: taps, views, and install requested,
 * successful or failed. Each event names an add-on, and most also give the screen location where
 * it happened.
 */
package com.squareup.addons.ui.common.logging

import com.squareup.addons.model.AddOnIdentifier

interface AddOnsAnalytics {
  fun logTapOpen(addOnIdentifier: AddOnIdentifier)

  fun logTapAddOnDetail(
    addOnIdentifier: AddOnIdentifier,
    eventLocation: AddOnsAnalyticsEventLocation
  )

  fun logTapPersonalizedStartExit()

  /**
   * Both lists default to empty, so callers can leave out either one.
   */
  fun logViewPersonalizedStart(
    installed: List<AddOnIdentifier> = emptyList(),
    recommended: List<AddOnIdentifier> = emptyList()
  )

  fun logTapGetStarted(
    addOnIdentifier: AddOnIdentifier,
    location: AddOnsAnalyticsEventLocation
  )

  fun logTapLearnMore(
    addOnIdentifier: AddOnIdentifier,
    location: AddOnsAnalyticsEventLocation
  )

  fun logInstallSuccessful(
    addOnIdentifier: AddOnIdentifier,
    location: AddOnsAnalyticsEventLocation
  )

  fun logInstallRequested(
    addOnIdentifier: AddOnIdentifier,
    eventLocation: AddOnsAnalyticsEventLocation
  )

  fun logInstallFailed(
    addOnIdentifier: AddOnIdentifier,
    location: AddOnsAnalyticsEventLocation
  )

  fun logTapMoreInfoWebsite(
    addOnIdentifier: AddOnIdentifier,
    location: AddOnsAnalyticsEventLocation
  )

  fun logTapMoreInfoSupportCenter(
    addOnIdentifier: AddOnIdentifier,
    location: AddOnsAnalyticsEventLocation
  )

  /**
   * The action tells which more-options entry was tapped.
   */
  fun logTapMoreOptionsAction(
    addOnIdentifier: AddOnIdentifier,
    location: AddOnsAnalyticsEventLocation,
    action: AddOnsAnalyticsAction
  )

  /**
   * Unlike most events here, settings actions carry no location argument.
   */
  fun logTapSettingsAction(
    addOnIdentifier: AddOnIdentifier,
    action: AddOnsAnalyticsAction
  )

  fun logTapReadMore(
    addOnIdentifier: AddOnIdentifier,
    location: AddOnsAnalyticsEventLocation
  )
}
