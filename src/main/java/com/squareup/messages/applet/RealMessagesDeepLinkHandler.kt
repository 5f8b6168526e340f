package com.squareup.messages.applet

import android.net.Uri
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.deeplinks.DeepLinkResult
import com.squareup.deeplinks.DeepLinkStatus
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherDestination
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherVisibility
import com.squareup.messages.ui.conversation.ConversationProps
import com.squareup.messages.ui.conversation.ConversationUpButton
import com.squareup.messages.ui.conversation.legacy.ConversationBootstrapScreenFactory
import com.squareup.messages.ui.home.MessagesAppletProps
import com.squareup.messages.ui.home.MessagesAppletProps.InitialSelection
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.ui.main.HistoryFactory
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealMessagesDeepLinkHandler @Inject constructor(
  private val dashboardMessagesVisibility: MessagesDashboardLauncherVisibility,
  private val nativeMessagesEnabledStatus: NativeMessagesEnabledStatus,
  private val conversationScreenFactory: ConversationBootstrapScreenFactory,
  private val rootContainerConfiguration: RootContainerConfiguration
) : MessagesDeepLinkHandler {

  /**
   * Order matters. A "messages" host goes to native messages whenever that is enabled and falls
   * back to the dashboard launcher only otherwise. Any other host, neither route enabled, or a link
   * with no customer or transcript where the chosen route needs one, is UNRECOGNIZED.
   */
  override fun handleExternal(uri: Uri): DeepLinkResult {
    return when {
      uri.host != "messages" -> DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)
      nativeMessagesEnabledStatus.isNativeMessagesEnabled &&
        !nativeMessagesEnabledStatus.isAppletEnabled &&
        uri.getQueryParameter("customerToken") == null &&
        uri.getQueryParameter("transcriptId")?.toLongOrNull() == null -> DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)
      nativeMessagesEnabledStatus.isNativeMessagesEnabled -> DeepLinkResult(getNativeHistoryFactory(uri))
      dashboardMessagesVisibility.enabled() &&
        uri.getQueryParameter("customerToken") == null &&
        uri.getQueryParameter("transcriptId") == null -> DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)
      dashboardMessagesVisibility.enabled() -> {
        val dashboardDestination = getDashboardDestination(uri)
        DeepLinkResult(MessagesDashboardLauncherHistoryFactory(dashboardDestination))
      }

      else -> DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)
    }
  }

  /**
   * If [NativeMessagesEnabledStatus.isNativeMessagesEnabled], we want to send the user directly into the native messages app.
   * If the user has access to the native applet (the "SHOW_MESSENGER_AS_APPLET" feature flag),
   * send the user to the app with a destination matching the provided query params.
   * Otherwise, send the user directly into the conversation screen.
   */
  private fun getNativeHistoryFactory(uri: Uri): HistoryFactory {
    val customerToken = uri.getQueryParameter("customerToken")
    // A transcriptId that isn't a valid Long becomes null and is treated as absent, e.g. "abc" ->
    // null.
    val transcriptId = uri.getQueryParameter("transcriptId")?.toLongOrNull()

    // Send user directly into conversation screen if they can't access the native applet.
    return if (!nativeMessagesEnabledStatus.isAppletEnabled) {
      // handleExternal has already turned a URI with neither a customerToken nor a numeric
      // transcriptId away as UNRECOGNIZED.
      ConversationHistoryFactory(
        props = getConversationProps(customerToken, transcriptId),
        screenFactory = conversationScreenFactory,
      )
    } else {
      MessagesAppletHistoryFactory(
        MessagesAppletProps(
          renderAsSheet = false,
          showDrawerButton = !rootContainerConfiguration.isAppRefreshEnabled,
          checkPermissions = false,
          initialSelection = when {
            // When both parameters are present, customerToken wins. With neither, the applet opens
            // with no selection.
            customerToken != null ->
              InitialSelection.CustomerSelection(customerToken)
            transcriptId != null ->
              InitialSelection.TranscriptSelection(transcriptId)
            else -> InitialSelection.NoSelection
          }
        )
      )
    }
  }

  /**
   * customerToken wins over transcriptId. transcriptId is passed on as the raw string, unparsed;
   * handleExternal turns a URI with neither away as UNRECOGNIZED, so the !! holds.
   */
  private fun getDashboardDestination(uri: Uri): MessagesDashboardLauncherDestination {
    val customerToken = uri.getQueryParameter("customerToken")?.let {
      MessagesDashboardLauncherDestination.CustomerMessageForContact(customerToken = it)
    }

    return customerToken
      ?: MessagesDashboardLauncherDestination.CustomerMessageForTranscript(
        transcriptId = uri.getQueryParameter("transcriptId")!!
      )
  }

  /**
   * Callers must supply at least one argument, otherwise error() throws IllegalStateException.
   */
  private fun getConversationProps(
    customerToken: String?,
    transcriptId: Long?,
  ): ConversationProps = when {
    customerToken != null -> ConversationProps.ConversationWithCustomerToken(
      upButton = ConversationUpButton.Close,
      customerToken = customerToken
    )

    transcriptId != null -> ConversationProps.ConversationWithTranscriptId(
      ConversationUpButton.Close,
      transcriptId = transcriptId
    )

    else -> error("Can't get ConversationProps without a customerToken or transcriptId.")
  }
}
