/*
 * Turns customers deep links into navigation results: handleExternal reads the URI through the
 * extension properties in CustomersDeepLinkHandlerKt, picks a route and wraps the screens to push
 * in a CustomersHistoryFactory. For a feedback link with a token, it also stores the token in
 * CustomerConversationTokenHolder before returning. The factory later builds the back stack on top
 * of home and picks the permission that the route needs.
 */
package com.squareup.ui.crm.applet

import android.net.Uri
import com.squareup.deeplinks.DeepLinkHandler
import com.squareup.deeplinks.DeepLinkResult
import com.squareup.deeplinks.DeepLinkStatus
import com.squareup.messages.ui.conversation.ConversationProps
import com.squareup.messages.ui.conversation.ConversationUpButton
import com.squareup.messages.ui.conversation.legacy.ConversationBootstrapScreenFactory
import com.squareup.messages.ui.conversation.legacy.IsConversationBootstrapScreen
import com.squareup.permissions.Permission
import com.squareup.ui.crm.v2.AllCustomersMasterScreen
import com.squareup.ui.crm.v2.ConversationDetailScreenV2
import com.squareup.ui.crm.v2.MessageListScreenV2
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.buildUpon
import flow.History
import javax.inject.Inject

class CustomersDeepLinkHandler @Inject constructor(
  private val customersApplet: CustomersApplet,
  private val customerConversationTokenHolder: CustomerConversationTokenHolder,
  private val conversationScreenFactory: ConversationBootstrapScreenFactory
) :
    DeepLinkHandler {

  override fun handleExternal(uri: Uri): DeepLinkResult {
    if (!uri.isCustomers()) return DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)

    // An empty or root path returns the applet itself, before any query parameter is looked at.
    if (uri.navigateToTopCustomers) return DeepLinkResult(customersApplet)

    return when {
      (uri.navigateToFeedback && !uri.conversationToken.isNullOrEmpty()) -> {
        // The token goes into the holder, which saves it with the activity's state, and is also
        // passed to the detail screen.
        customerConversationTokenHolder.conversationToken = uri.conversationToken
        DeepLinkResult(
            CustomersHistoryFactory(
                listOf(
                    AllCustomersMasterScreen.INSTANCE,
                    MessageListScreenV2.INSTANCE,
                    ConversationDetailScreenV2(uri.conversationToken)
                )
            )
        )
      }
      (uri.navigateToFeedback) -> {
        // Feedback links whose token is missing or empty end up here, e.g. navigationID=feedback
        // alone, which gives a two-screen stack.
        DeepLinkResult(CustomersHistoryFactory(listOf(AllCustomersMasterScreen.INSTANCE, MessageListScreenV2.INSTANCE)))
      }
      (uri.navigateToMessages && uri.transcriptId != null) -> {
        // A transcriptId that is absent or is not a valid long parses to null, so such a link
        // falls through to UNRECOGNIZED.
        val props =
          ConversationProps.ConversationWithTranscriptId(
              ConversationUpButton.Close,
              transcriptId = uri.transcriptId!!
          )
        DeepLinkResult(
            CustomersHistoryFactory(
                listOf(
                    AllCustomersMasterScreen.INSTANCE,
                    conversationScreenFactory.getBootstrapScreen(props)
                )
            )
        )
      }
      else -> DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)
    }
  }

  /**
   * Create a history that adds [screens] to existing customers history.
   *
   * It requires Permission.ACCESS_MESSENGER if it contains Messenger screens, and
   * Permission.MANAGE_CUSTOMERS if does not.
   */
  data class CustomersHistoryFactory(val screens: List<Any>) : HistoryFactory {
    override fun createHistory(
      home: Home,
      currentHistory: History?
    ): History {
      // Screens are pushed in list order, so the last one ends on top, e.g. the conversation
      // detail above the message list.
      return home.buildUpon(
          currentHistory
      ).apply { screens.forEach { this.push(it) } }.build()
    }

    override fun getPermissions() =
      when {
        // If any screen is a conversation bootstrap screen, only messenger access is required;
        // every other list needs customer management.
        screens.any { it is IsConversationBootstrapScreen } -> setOf(Permission.ACCESS_MESSENGER)
        else -> setOf(Permission.MANAGE_CUSTOMERS)
      }
  }
}
