/*
 * Reports the messages applet to the navigation bar under a fixed id, name and icon. Its analytics
 * name and visibility come from the lazily injected MessagesApplet, and activating the entry logs
 * a click event.
 */
package com.squareup.messages.applet

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.common.MessagesAnalytics
import com.squareup.messages.ui.common.MessagesReferralApplet
import com.squareup.navigationbarapplets.AppletFeatureProvider
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

@ContributesBinding(ActivityScope::class)
class RealMessagesNavigationBarApplet @Inject constructor(
  private val lazyApplet: Lazy<MessagesApplet>,
  private val messageAnalytics: MessagesAnalytics
) : MessagesNavigationBarApplet {

  override val id: String = "messages-applet"

  override val name: TextModel<String> = ResourceString(R.string.messages_applet_name)

  override val icon: Int = R.drawable.icon_messages_applet_speech_bubble

  /**
   * Hands over the Lazy itself rather than a resolved applet, so building this class does not
   * create MessagesApplet.
   */
  override val appletFeatureProvider: AppletFeatureProvider =
    AppletFeatureProvider.LegacyAppletProvider(lazyApplet)

  /**
   * Each read calls lazyApplet.get(), so the first read of this or of visibility is what creates
   * the applet.
   */
  override val analyticsName: String
    get() = lazyApplet.get().getAnalyticsName()

  /**
   * Bridges the applet's Rx visibility stream to a Flow, building a new Flow on each read.
   */
  override val visibility: Flow<Boolean>
    get() = lazyApplet.get().visibility().asFlow()

  override fun onActivated() {
    messageAnalytics.clickMessagesApplet(MessagesReferralApplet.Messages)
  }
}
