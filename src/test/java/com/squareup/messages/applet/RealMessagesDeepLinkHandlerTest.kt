/*
 * Builds RealMessagesDeepLinkHandler with the dashboard launcher off, native messages on and the
 * applet flag set by each test. It then hands the handler links and inspects the history its
 * factory builds. The conversation factory fake records every ConversationProps it is asked for
 * and always returns one marker key. A test can therefore check both which screen ends up on top
 * and which customer token reached it. A link with no conversation to open, or one on another
 * host, is expected to come back UNRECOGNIZED.
 */
package com.squareup.messages.applet

import android.net.Uri
import com.squareup.container.ContainerTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.deeplinks.DeepLinkStatus
import com.squareup.messages.applet.legacy.MessagesAppletBootstrapScreen
import com.squareup.messages.applet.legacy.MessagesAppletScope
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherVisibility
import com.squareup.messages.ui.conversation.ConversationProps
import com.squareup.messages.ui.conversation.legacy.ConversationBootstrapScreenFactory
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.ui.main.Home
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A messages link opens the Messages applet full screen, or the conversation where it is off. */
@RunWith(RobolectricTestRunner::class)
class RealMessagesDeepLinkHandlerTest {
  private val opened = mutableListOf<ConversationProps>()
  /**
   * A bare marker key, which the applet-off test expects as the top of the built history.
   */
  private val conversationScreen = object : ContainerTreeKey(), MaybePersistent {}

  private fun handler(appletEnabled: Boolean) = RealMessagesDeepLinkHandler(
      object : MessagesDashboardLauncherVisibility {
        override fun enabled() = false
      },
      object : NativeMessagesEnabledStatus {
        override val isAppletEnabled = appletEnabled
        override val isNativeMessagesEnabled = true
        override fun appletEnabled() = Observable.just(appletEnabled)
        override fun nativeMessagesEnabled() = Observable.just(true)
      },
      object : ConversationBootstrapScreenFactory {
        // Records the props before returning the marker, so a test can read the token even though
        // the screen itself carries nothing.
        override fun getBootstrapScreen(props: ConversationProps): ContainerTreeKey {
          opened += props
          return conversationScreen
        }
      },
      object : RootContainerConfiguration {
        override val isAppRefreshEnabled = false
        override val isSettingsV2Enabled = false
        override val comparisonKey = ""
      }
  )

  private val home = object : Home {
    // Supplies no home screens for any history.
    override fun getHomeScreens(currentHistory: flow.History?) = emptyList<ContainerTreeKey>()
  }

  private val link = Uri.parse("square-register://messages/conversation?customerToken=CUST-1")

  @Test fun appletOnOpensTheAppletNotAsASheet() {
    val result = handler(appletEnabled = true).handleExternal(link)
    // top gives the last key of the built history, the screen the link lands on.
    val top = result.factory!!.createHistory(home, null).top<ContainerTreeKey>()
    assertTrue(top is MessagesAppletBootstrapScreen)
    // The applet is expected in a scope that renders full screen, with renderAsSheet false.
    assertFalse((top.parentKey as MessagesAppletScope).renderAsSheet)
  }

  @Test fun appletOffOpensTheCustomersConversation() {
    val result = handler(appletEnabled = false).handleExternal(link)
    assertEquals(conversationScreen, result.factory!!.createHistory(home, null).top<Any>())
    // single() also checks that the factory was asked exactly once.
    assertEquals(
        "CUST-1", (opened.single() as ConversationProps.ConversationWithCustomerToken).customerToken
    )
  }

  @Test fun appletOffLinkWithNoConversationIsNotRecognized() {
    val result = handler(appletEnabled = false)
        .handleExternal(Uri.parse("square-register://messages/conversation"))
    assertEquals(DeepLinkStatus.UNRECOGNIZED, result.status)
  }

  @Test fun otherHostsAreNotRecognized() {
    val result = handler(appletEnabled = true).handleExternal(Uri.parse("square-register://items"))
    assertEquals(DeepLinkStatus.UNRECOGNIZED, result.status)
  }
}
