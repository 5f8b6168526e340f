package com.squareup.navigationbar.analytics

import com.google.gson.annotations.SerializedName
import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.PosEs2CdpLogger
import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.navigationbar.AppletActivationSource
import javax.inject.Inject

/**
 * Fire events on applet selections
 */
class AppletNavigationAnalytics @Inject constructor(
  private val analytics: Analytics,
  private val es2CdpLogger: PosEs2CdpLogger
) {

  /**
   * Logs the initial applet selection.
   * Previously selected applet is represented as the string "null"
   * @param initialAppletAnalyticsName applet analytics name of the selected applet
   */
  fun logInitialAppletSelection(initialAppletAnalyticsName: String) {
    // The literal string "null" stands for "no previous applet", because both events need a
    // non-null String. It ends up as the "from" value.
    val previouslySelectedApplet = "null"
    analytics.logEvent(
      ES1NavigationEvent(
        previouslySelectedApplet,
        initialAppletAnalyticsName,
        getNavLocation(AppletActivationSource.PRIMARY)
      )
    )
    // Each selection is logged twice, as an ES1 action event and as an ES2 click event. Both must
    // get the same "from" value.
    es2CdpLogger.logClickEvent(
      createSposClickEvent(
        previouslySelectedApplet,
        mobileClickDescription(AppletActivationSource.PRIMARY, initialAppletAnalyticsName)
      )
    )
  }

  /**
   * Logs a switch between applets.
   * @param previouslySelectedAppletAnalyticsName applet that was previously selected
   * @param newlySelectedAppletAnalyticsName applet name that will be selected
   * after this function is called
   * @param activationSource navigation location the applet was selected from
   */
  fun logSwitchedApplet(
    previouslySelectedAppletAnalyticsName: String,
    newlySelectedAppletAnalyticsName: String,
    activationSource: AppletActivationSource
  ) {
    analytics.logEvent(
      ES1NavigationEvent(
        previouslySelectedAppletAnalyticsName,
        newlySelectedAppletAnalyticsName,
        getNavLocation(activationSource)
      )
    )
    es2CdpLogger.logClickEvent(
      createSposClickEvent(
        previouslySelectedAppletAnalyticsName,
        mobileClickDescription(activationSource, newlySelectedAppletAnalyticsName)
      )
    )
  }

  /**
   * For example, from "home" with description "Navigation Primary: Click checkout" gives a
   * ClickEvent with category "Navigation" and one entry, "from" to "home".
   */
  fun createSposClickEvent(
    from: String,
    description: String
  ): ClickEvent =
    ClickEvent(description, "Navigation", mapOf("from" to from))

  /**
   * This `when` has no `else`, so a new AppletActivationSource value fails to compile here until
   * it is mapped.
   */
  private fun getNavLocation(activationSource: AppletActivationSource) = when (activationSource) {
    AppletActivationSource.PRIMARY -> "primary"
    AppletActivationSource.SECONDARY -> "secondary"
  }

  private fun mobileClickDescription(
    activationSource: AppletActivationSource,
    newlySelectedAppletAnalyticsName: String
  ): String {
    return when (activationSource) {
      // For example, PRIMARY with "checkout" gives "Navigation Primary: Click checkout".
      AppletActivationSource.PRIMARY -> "Navigation Primary: Click $newlySelectedAppletAnalyticsName"
      AppletActivationSource.SECONDARY -> "Navigation Secondary: Click $newlySelectedAppletAnalyticsName"
    }
  }

  /**
   * The JSON keys for selectedApplet and navLocation come from SerializedName, so renaming those
   * properties keeps the keys. Renaming `from` changes its key.
   */
  data class ES1NavigationEvent(
    val from: String,
    @SerializedName("selected_applet")
    val selectedApplet: String,
    @SerializedName("nav_location")
    val navLocation: String
  ) : ActionEvent({ "Navigation: Selected Applet" })
}
