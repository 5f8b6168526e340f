/*
 * Declares the Mortar-scoped contract for support messaging. It covers badge and unread counts,
 * Helpshift availability checks, and opening the messaging activity with or without an explicit
 * Flow. HelpAppletSectionsListPresenter relies on helpshiftConversationActive.
 */
package com.squareup.ui.help

import android.os.Handler
import flow.Flow
import io.reactivex.Observable
import mortar.Scoped

interface MessagingController : Scoped {
  fun badgeCount(): Observable<Int>

  fun useHelpshift(): Boolean

  fun updateUnreadMessagesCount(count: Int)

  fun launchMessagingActivity()

  fun openMessagingActivity(messagingViewState: MessagingViewState)

  fun openMessagingActivity(
    messagingViewState: MessagingViewState,
    flow: Flow
  )

  fun getNotificationCount(successHandler: Handler)

  fun showMessagingIcon(): Boolean

  fun helpshiftSDKInstalled(): Boolean

  fun helpshiftConversationActive(): Boolean

  fun messagingViewState(): Observable<MessagingViewState>
}
