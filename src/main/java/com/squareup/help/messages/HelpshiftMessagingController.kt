/*
 * Handles a request to open support messaging by loading the account's messaging eligibility and
 * opening the Helpshift messages activity when the result is Ready. launchMessagingActivity pushes
 * an event into a relay. The subscription made in onEnterScope maps each event to a fresh
 * messagingViewState load and passes the result to openMessagingActivity. messagingViewState also
 * installs the Helpshift SDK on the way when the account is eligible and recently active. Unread
 * counts and the badge go through MessagesVisibility, and a count of zero also clears the system
 * notification.
 */
package com.squareup.help.messages

import android.app.Application
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.os.Handler
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.help.messages.MessagingEligibilityState.EligibleToMessage
import com.squareup.help.messages.MessagingEligibilityState.Ineligible
import com.squareup.help.messages.MessagingEligibilityState.ServerError
import com.squareup.helpshift.HelpshiftConfiguration
import com.squareup.helpshift.HelpshiftConfiguration.NoHelpshiftConfiguration
import com.squareup.helpshift.HelpshiftConfiguration.RealHelpshiftConfiguration
import com.squareup.helpshift.HelpshiftService
import com.squareup.helpshift.UseHelpshiftSdk
import com.squareup.mortar.disposeOnExit
import com.squareup.pinpad.R
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.help.MessagingController
import com.squareup.ui.help.MessagingViewState
import com.squareup.ui.help.MessagingViewState.Disallowed
import com.squareup.ui.help.MessagingViewState.Ready
import com.squareup.ui.help.SupportMessagingNotifier
import com.squareup.widgets.warning.WarningIds
import com.squareup.widgets.warning.WarningStrings
import flow.Flow
import io.reactivex.Observable
import java.io.Serializable
import javax.inject.Inject
import mortar.MortarScope

/**
 * Controls the support messaging icon, the unread messages count and the launch of the
 * Helpshift messaging activity.
 * Messaging eligibility is loaded from [MessagehubState]; when the account is eligible and
 * recently active, the Helpshift SDK is installed through [HelpshiftService].
 */
@SingleIn(ActivityScope::class)
class HelpshiftMessagingController
@Inject constructor(
      private val messagehubState: MessagehubState,
      private val helpshiftService: HelpshiftService,
      private val messagingNotifier: SupportMessagingNotifier,
      private val messagesVisibility: MessagesVisibility,
      private val context: Application,
      private val tutorialCore: TutorialCore,
      @UseHelpshiftSdk private val useHelpshiftSdk: Boolean
) : MessagingController {
  // A PublishRelay keeps no value, so a launch event sent before onEnterScope subscribes, or after
  // the scope exits, is dropped.
  private val onLaunchHelpshift = PublishRelay.create<Unit>()

  companion object {
    /** Event posted to the tutorial core when the messaging activity is launched. */
    const val MESSAGING_ACTIVITY_TRIGGERED = "Messaging activity has been triggered"
  }

  override fun onEnterScope(scope: MortarScope) {
    // switchMap drops the pending eligibility load when a newer launch event arrives, so only the
    // latest tap can open the activity. The single-argument openMessagingActivity ignores
    // Disallowed and UnableToLoad, so this path shows no warning dialog.
    val openMessagingDisposable = onLaunchHelpshift.switchMap { messagingViewState() }
          .subscribe {
            openMessagingActivity(it)
          }
    // The subscription is disposed on scope exit, so a load that finishes after that cannot start
    // the activity.
    scope.disposeOnExit(openMessagingDisposable)
  }

  override fun onExitScope() {
  }

  override fun showMessagingIcon() = messagesVisibility.showMessagingIcon()

  override fun messagingViewState(): Observable<MessagingViewState> {
    return messagehubState.singleMessagingEligibilityState()
          .map { result ->
            when (result) {
              is EligibleToMessage -> {
                // The SDK is installed only once, and only for recently active accounts. If
                // recentActive is false, a Ready state is still returned, but the SDK stays
                // uninstalled.
                if (result.recentActive && !helpshiftSDKInstalled()) {
                  helpshiftService.install(result.apiKey, result.domainName, result.appId)
                }
                // The configuration depends on the useHelpshiftSdk flag, so Ready can carry
                // NoHelpshiftConfiguration even though credentials were retrieved.
                MessagingViewState.Ready(result.customIssueFields, getHelpshiftConfiguration(result))
              }
              is Ineligible ->
                MessagingViewState.Disallowed(
                      title = result.title,
                      helpTipTitle = result.helpTipTitle,
                      helpTipSubtitle = result.helpTipSubtitle
                )
              ServerError -> MessagingViewState.UnableToLoad
            }
          }.toObservable()
          .onErrorResumeNext(Observable.just(MessagingViewState.UnableToLoad))
  }

  override fun useHelpshift() = useHelpshiftSdk

  override fun helpshiftSDKInstalled() = helpshiftService.isInstalled()

  // The check short-circuits, so isConversationActive is never asked when the SDK is not
  // installed.
  override fun helpshiftConversationActive() =
        helpshiftSDKInstalled() && helpshiftService.isConversationActive()

  override fun badgeCount() = messagesVisibility.badgeCount()

  override fun getNotificationCount(successHandler: Handler) {
    // If the SDK is not installed, the handler is never called.
    if (helpshiftSDKInstalled()) {
      helpshiftService.getNotificationCount(successHandler)
    }
  }

  override fun launchMessagingActivity() {
    onLaunchHelpshift.accept(Unit)
  }

  override fun updateUnreadMessagesCount(unreadMessagesCount: Int) {
    messagesVisibility.updateUnreadMessagesCount(unreadMessagesCount)
    // openMessagingActivity passes 0 here, so opening the messages also removes the pending
    // support notification.
    if (unreadMessagesCount == 0) {
      messagingNotifier.removeNotification()
    }
  }

  override fun openMessagingActivity(
    messagingViewState: MessagingViewState,
    flow: Flow
  ) {
    when (messagingViewState) {
      is Disallowed -> {
        // Only title and helpTipTitle are shown in the dialog; helpTipSubtitle is not used on this
        // path.
        flow.set(
              WarningDialogScreen(
                    WarningStrings(
                          messagingViewState.title,
                          messagingViewState.helpTipTitle)))
      }
      MessagingViewState.UnableToLoad -> {
        flow.set(
              WarningDialogScreen(
                    WarningIds(
                          R.string.please_try_again,
                          com.squareup.help.impl.R.string.please_check_your_network_connection_try_again)))
      }
      is Ready -> {
        openMessagingActivity(messagingViewState)
      }
    }
  }

  override fun openMessagingActivity(messagingViewState: MessagingViewState) {
    if (messagingViewState is Ready) {
      // Opening the activity counts as reading the messages, so the count is reset before the
      // activity starts.
      updateUnreadMessagesCount(0)
      tutorialCore.post(MESSAGING_ACTIVITY_TRIGGERED)
      val intent = Intent(context, HelpshiftMessagesActivity::class.java)
            .setFlags(FLAG_ACTIVITY_NEW_TASK)
      // The activity receiving this intent must read the same extra keys:
      // "HelpshiftConfiguration", and "customIssueFields" inside the "IntentBundle" bundle.
      intent.putExtra("HelpshiftConfiguration", messagingViewState.helpshiftConfiguration)
      val intentBundle = Bundle()
      // The cast needs the custom issue fields object to be Serializable at runtime; otherwise it
      // throws before startActivity is called.
      intentBundle.putSerializable("customIssueFields", messagingViewState.customIssueFields as Serializable)
      intent.putExtra("IntentBundle", intentBundle)
      context.startActivity(intent)
    }
  }

  // Builds the configuration from the five credential fields only when useHelpshift() returns
  // true; otherwise the result is the NoHelpshiftConfiguration object.
  private fun getHelpshiftConfiguration(eligibleToMessage: EligibleToMessage): HelpshiftConfiguration {
    return if (useHelpshift()) {
      RealHelpshiftConfiguration(eligibleToMessage.apiKey, eligibleToMessage.appId,
            eligibleToMessage.deviceLookupToken, eligibleToMessage.domainName,
            eligibleToMessage.hmacToken)
    } else {
      NoHelpshiftConfiguration
    }
  }
}
