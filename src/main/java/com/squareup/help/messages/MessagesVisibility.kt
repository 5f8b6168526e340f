package com.squareup.help.messages

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.HELP_APPLET_SUPPORT_MESSAGING
import com.squareup.settings.server.Features.Feature.HELP_APPLET_SUPPORT_MESSAGING_TABLET
import com.squareup.util.Device
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Whether support messaging is shown on this device (its own flag for phones and for tablets),
 * and the count of unread support messages that the help badges show.
 */
@SingleIn(LoggedInScope::class)
class MessagesVisibility @Inject constructor(
  private val features: Features,
  private val device: Device
) {
  private val unreadMessagesCount = BehaviorRelay.createDefault(0)

  fun showMessagingIcon(): Boolean =
    features.isEnabled(
        if (device.isTablet()) HELP_APPLET_SUPPORT_MESSAGING_TABLET else HELP_APPLET_SUPPORT_MESSAGING
    )

  /** The unread count while messaging is shown here, else 0. */
  fun badgeCount(): Observable<Int> =
    unreadMessagesCount.map { if (showMessagingIcon()) it else 0 }.distinctUntilChanged()

  fun updateUnreadMessagesCount(count: Int) {
    unreadMessagesCount.accept(count)
  }
}
