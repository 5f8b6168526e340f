/*
 * Turns an external Uri into a DeepLinkResult for the Help applet. It first rewrites root-host
 * referral links into the help navigate form, then dispatches on the path and a query parameter.
 * Each section is checked against its visibility or feature flag. A match rebuilds history through
 * HelpAppletHistoryBuilder, either over the applet's master screens or directly. Anything else,
 * including gated sections that are switched off, yields UNRECOGNIZED.
 */
package com.squareup.ui.help

import android.net.Uri
import com.squareup.commsplatform.modal.spos.SposCommsPlatformModalRefreshProps
import com.squareup.commsplatform.modal.spos.SposCommsPlatformModalRefreshWorkflowRunner
import com.squareup.container.ContainerTreeKey
import com.squareup.deeplinks.DeepLinkHandler
import com.squareup.deeplinks.DeepLinkResult
import com.squareup.deeplinks.DeepLinkStatus
import com.squareup.featuresuggestion.FeatureSuggestionSection
import com.squareup.help.referrals.ReferralMasterDetailScreen
import com.squareup.help.tutorials.TutorialsSection
import com.squareup.referrals.ReferralsVisibility
import com.squareup.settings.server.Features
import com.squareup.ui.help.help.HelpSection
import com.squareup.ui.help.messages.HelpMessagesBootstrapScreen
import com.squareup.ui.help.orders.OrderHardwareScreen
import com.squareup.ui.help.orders.OrdersVisibility
import com.squareup.ui.main.HistoryFactory
import com.squareup.util.Strings
import javax.inject.Inject

/**
 * Handles deep links for Help applet.
 *
 * Supports two scheme formats, both for the root format that starts with root
 * and the fully qualified format that starts with square-register.
 *
 * Examples:
 * square-register://help/navigate?navigationID=messages
 * square-register://root/referrals
 */
internal class HelpDeepLinksHandler @Inject constructor(
  private val ordersVisibility: OrdersVisibility,
  private val referralsVisibility: ReferralsVisibility,
  private val helpAppletHistoryBuilder: HelpAppletHistoryBuilder,
  private val helpSection: HelpSection,
  private val tutorialsSection: TutorialsSection,
  private val featureSuggestionSection: FeatureSuggestionSection,
  private val features: Features
) : DeepLinkHandler {

  companion object {
    private const val HELP_APPLET_BASE_URL = "square-register://help/navigate?navigationID="
    private const val HELP = "helpSection"
    private const val REFERRALS = "helpAppletReferrals"
    private const val MESSAGES = "messages"
    private const val TOURS_AND_TUTORIALS = "toursAndTutorials"
    private const val ORDER_READER = "helpAppletOrderReader"
    private const val FEATURE_SUGGESTION = "feedbackSection"
    private const val NAVIGATION_ID = "navigationID"
    /**
     * Compared exactly against Uri.getPath, so the leading slash is required.
     */
    private const val NAVIGATE = "/navigate"
    private const val START_TUTORIAL = "/startTutorial"
    private const val NAME = "name"
    private const val NEW_FEATURES_TOUR = "newFeaturesTour"
  }

  override fun handleExternal(uri: Uri): DeepLinkResult {
    val fullyQualifiedParsedLink = convertRootUrlToHelpAppletUrl(uri)
    if ("help" == fullyQualifiedParsedLink.host) {
      val path = fullyQualifiedParsedLink.path

      if (Strings.isBlank(path)) {
        // Show the help overview.
        return historyOverMasterResult()
      }

      if (NAVIGATE == path) {
        // This is null when the parameter is absent; null matches no branch, and the method ends
        // at UNRECOGNIZED.
        val namedSection = fullyQualifiedParsedLink.getQueryParameter(NAVIGATION_ID)
        when (namedSection) {
          HELP ->
            return historyOverMasterResult(helpSection.initialScreen)
          // When hidden, the branch yields Unit instead of returning, so control reaches the
          // UNRECOGNIZED result. The referral is marked viewed only on the visible path, before
          // the history is built.
          REFERRALS -> if (referralsVisibility.showReferralsSection()) {
            referralsVisibility.markReferralViewed()
            return historyOverMasterResult(ReferralMasterDetailScreen.INSTANCE)
          }
          // Two keys are placed over the master: the help section's initial screen first, then the
          // messages bootstrap screen on top.
          MESSAGES ->
            return historyOverMasterResult(helpSection.initialScreen, HelpMessagesBootstrapScreen)
          // With SHOW_FEEDBACK_MODULE off, this falls through to UNRECOGNIZED.
          FEATURE_SUGGESTION -> if (features.isEnabled(Features.Feature.SHOW_FEEDBACK_MODULE)) {
            return historyOverMasterResult(featureSuggestionSection.initialScreen)
          }
          TOURS_AND_TUTORIALS ->
            return historyOverMasterResult(tutorialsSection.initialScreen)
          ORDER_READER -> {
            // Unlike the other sections, HARDWARE uses historyResult rather than the over-master
            // form, while NONE reports the link as unrecognized.
            return when (ordersVisibility.readerScreenType) {
              OrdersVisibility.ScreenType.NONE -> DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)
              OrdersVisibility.ScreenType.HARDWARE -> historyResult(OrderHardwareScreen.INSTANCE)
            }
          }
        }
      } else if (START_TUTORIAL == path) {
        val tutorialName = fullyQualifiedParsedLink.getQueryParameter(NAME)
        // Both the exact tutorial name and the feature flag are required; any other name or a
        // disabled flag ends at UNRECOGNIZED.
        if (tutorialName == NEW_FEATURES_TOUR &&
            features.isEnabled(Features.Feature.CAN_SHOW_COMMS_PLATFORM_MODAL)) {
          // Stacks a comms platform modal bootstrap, scoped to HelpAppletScope with fixed props,
          // on top of the tutorials section.
          return historyOverMasterResult(
              tutorialsSection.initialScreen,
              SposCommsPlatformModalRefreshWorkflowRunner.BootstrapScreen(
                  HelpAppletScope.INSTANCE,
                  SposCommsPlatformModalRefreshProps(
                      "7855d8a6-0a8e-49c5-ab93-eb731632cb29"
                  )
              )
          )
        }
      }
    }
    return DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)
  }

  /**
   * Creates a history from clearing everything and adding the specified keys over the
   * master screens of Help applet.
   */
  private fun historyOverMasterResult(vararg details: ContainerTreeKey): DeepLinkResult {
    // The spread operator forwards the keys in the order they were given.
    val history = helpAppletHistoryBuilder.recreateHistoryOverMaster(*details)
    return DeepLinkResult(HistoryFactory.Simple(history))
  }

  /**
   * Creates a history from clearing everything and adding the specified keys to the
   * Help applet.
   */
  private fun historyResult(vararg details: ContainerTreeKey): DeepLinkResult {
    val history = helpAppletHistoryBuilder.recreateHistory(*details)
    return DeepLinkResult(HistoryFactory.Simple(history))
  }

  /**
   * Converts a link with a root host that should route to referrals into a Help applet
   * scheme URL; any other link is returned unchanged.
   */
  private fun convertRootUrlToHelpAppletUrl(deepLink: Uri): Uri {
    return when {
      "root" != deepLink.host   -> deepLink
      shouldRouteToReferrals(deepLink) -> Uri.parse("$HELP_APPLET_BASE_URL$REFERRALS")
      else -> deepLink
    }
  }

  private fun shouldRouteToReferrals(deepLink: Uri): Boolean {
    // Only the exact path "/referrals" qualifies, and only while the referrals section is shown.
    return deepLink.path == "/referrals" && referralsVisibility.showReferralsSection()
  }
}
