/*
 * Builds MessagesClientActionTranslator with fakes whose flags each test sets, then translates one
 * action carrying a JSON transcript payload. With the dashboard launcher enabled, the action is
 * handled as a square-register messages link. That link carries the transcript id and the customer
 * token read from the JSON. With both flags off, the action stays unhandled.
 */
package com.squareup.messages.applet

import com.google.gson.Gson
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherVisibility
import com.squareup.protos.client.ClientAction
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

/** A "view messenger message" client action becomes the app's deep link to the conversation. */
class MessagesClientActionTranslatorTest {
  /**
   * native sets the applet flag and the native-messages flag together, so these tests never set
   * them apart.
   */
  private fun translator(dashboard: Boolean, native: Boolean) = MessagesClientActionTranslator(
      Gson(),
      object : MessagesDashboardLauncherVisibility {
        override fun enabled() = dashboard
      },
      object : NativeMessagesEnabledStatus {
        override val isAppletEnabled = native
        override val isNativeMessagesEnabled = native
        override fun appletEnabled() = Observable.just(native)
        override fun nativeMessagesEnabled() = Observable.just(native)
      }
  )

  /**
   * The transcript_id field holds a JSON object rather than a bare id.
   */
  private val action = ClientAction.Builder()
      .view_messenger_message(
          ClientAction.ViewMessengerMessage.Builder()
              .transcript_id("""{"transcript_id":"42","customer_token":"CUST-1"}""")
              .build()
      )
      .build()

  @Test fun messagesOnOpensTheConversation() {
    assertEquals(
        ClientActionTranslatorResponse.Handled(
            "square-register://messages/conversation?transcriptId=42&customerToken=CUST-1"
        ),
        translator(dashboard = true, native = false).translate(action)
    )
  }

  @Test fun messagesOffLeavesTheActionUnhandled() {
    assertEquals(
        ClientActionTranslatorResponse.Unhandled,
        translator(dashboard = false, native = false).translate(action)
    )
  }
}
