/*
 * Supplies a do-nothing MessagingController that Anvil binds into ActivityScope. Every
 * availability check returns false, actions and count updates are ignored, and the badge reports
 * zero. The exception is messagingViewState, which throws.
 */
package com.squareup.ui.help

import android.os.Handler
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import flow.Flow
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope

@ContributesBinding(ActivityScope::class)
class NoMessagingController @Inject constructor() : MessagingController {

  /**
   * The throw happens when the method is called, not on subscription, so no Observable is ever
   * returned.
   */
  override fun messagingViewState(): Observable<MessagingViewState> = throw NotImplementedError()
  override fun helpshiftConversationActive() = false
  override fun helpshiftSDKInstalled() = false
  override fun showMessagingIcon() = false
  override fun getNotificationCount(successHandler: Handler) {}
  override fun openMessagingActivity(
    messagingViewState: MessagingViewState,
    flow: Flow
  ) {
  }

  override fun openMessagingActivity(messagingViewState: MessagingViewState) {}
  override fun launchMessagingActivity() {}
  override fun updateUnreadMessagesCount(count: Int) {}
  override fun useHelpshift() = false
  /**
   * This emits a single zero and completes, so badge consumers see no unread messages.
   */
  override fun badgeCount(): Observable<Int> = Observable.just(0)
  override fun onEnterScope(scope: MortarScope) {}
  override fun onExitScope() {}
}
