package com.squareup.messages.applet

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.EditText
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.MessagesEndpoints
import com.squareup.fakeserver.PushEndpoints
import com.squareup.firebase.StandInPlayServices
import com.squareup.firebase.fcm.FcmService
import com.squareup.invoices.IposReleaseApp
import com.squareup.ui.PaymentActivity
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.protos.messenger.v2.ConsentStatus
import com.squareup.protos.messenger.v2.Utterance.SpeakerType
import com.squareup.server.account.status.features.Conversations
import com.squareup.server.account.status.features.FlagsAndPermissions.AckPush
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The owner's account has messaging on, shown as an applet, and three conversations by text
 * message: Jane Doe asked a minute ago whether her order is ready, Sam Lee an hour ago about Friday
 * (he has a haircut with Alex booked in two days), Pat Kim two hours ago about deals (his consent
 * denied). More lists Messages, which lists them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class MessagesAppletTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer
    private var janeTranscript = 0L
    private var samTranscript = 0L
    private var patTranscript = 0L

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant(OWNER) {
        conversations(
          Conversations.Builder()
            .use_messaging(true)
            .use_native_messaging(true)
            .show_messenger_as_applet(true)
            .build()
        )
      }
      val messages = MessagesEndpoints.store(server)
      janeTranscript = messages.startConversation(OWNER, "customer-1", "Jane", "Doe")
      messages.receive(OWNER, janeTranscript, "Is my order ready?", agoMillis = 60_000)
      samTranscript = messages.startConversation(OWNER, "customer-2", "Sam", "Lee")
      messages.receive(OWNER, samTranscript, "Are you open on Friday?", agoMillis = 3_600_000)
      patTranscript = messages.startConversation(OWNER, "customer-3", "Pat", "Kim", consent = ConsentStatus.DENIED_BY_AI)
      messages.receive(OWNER, patTranscript, "Any deals this week?", agoMillis = 7_200_000)
      messages.book(
        OWNER,
        MessagesEndpoints.Appointment(
          "customer-2", "reservation-1", System.currentTimeMillis() + 2 * 86_400_000L, "Haircut", "Alex"
        )
      )
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun listsConversations() {
    val home = openMessages()

    text(home, "Jane Doe")
    text(home, "Is my order ready?")
    text(home, "Sam Lee")
  }

  /**
   * Opening Sam Lee's conversation shows his message under a banner with his next appointment, and
   * tells the back end it was read; a reply typed and sent reaches the back end and shows in the
   * conversation.
   */
  @Test fun readsOneAndReplies() {
    val home = openMessages()
    openConversation(home, "Sam Lee")

    text(home, "Are you open on Friday?")
    text(home, "Haircut with Alex")
    val store = MessagesEndpoints.store(server)
    assertEquals(store.utterances(OWNER, samTranscript).last().id, waitFor { store.readUntil(OWNER, samTranscript)?.takeIf { it != 0L } })

    send(home, "Yes, from 9 to 5.")

    waitFor { store.sent(OWNER).singleOrNull() }
    val reply = store.utterances(OWNER, samTranscript).last()
    assertEquals("Yes, from 9 to 5.", reply.text)
    assertEquals(SpeakerType.MERCHANT, reply.speaker_type)
    text(home, "Yes, from 9 to 5.")
  }

  /**
   * A push from the back end about a new message in Jane Doe's conversation arrives through the
   * push service while the app shows its home applet: it is shown as a notification with the
   * message's title and text, and tapping it opens her conversation.
   */
  @Test fun aPushShowsAsANotification() {
    val main = AppDriver.signedIn()
    push(janeTranscript, "Jane Doe", "Can I pick it up at 5?")
    settle()

    val shown = waitFor { shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications.singleOrNull() }
    assertEquals("Jane Doe", shown.extras.getString(Notification.EXTRA_TITLE))
    assertEquals("Can I pick it up at 5?", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

    // The notification's tap, through the launcher.
    val opened = AppDriver.open(AppDriver.startedBy(
      Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(shown.contentIntent).savedIntent).create().get()
    ))
    settle()
    waitFor { views(opened.window.decorView).singleOrNull { it.id == R.id.message_input && it.isShown } }
    text(opened.window.decorView, "Is my order ready?")
  }

  /**
   * Signed in on a phone with Play services, the app registers its push token with the back end;
   * with acknowledgements on for Messages' pushes, a push that arrives is acknowledged as received
   * under that token.
   */
  @Config(shadows = [StandInPlayServices::class])
  @Test fun registersForPushAndAcknowledgesOne() {
    AccountStatusEndpoints.store(server).grant(OWNER) {
      ackpush(AckPush.Builder().enable_push_acknowledgements(true).square_messages_push_notification(true).build())
    }
    AppDriver.signedIn()
    val pushes = PushEndpoints.store(server)
    val registration = waitFor { pushes.registrations(OWNER).lastOrNull() }
    val token = FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).instanceId.result.token
    assertEquals(PushEndpoints.Registration(token, "GCM"), registration)

    push(janeTranscript, "Jane Doe", "Can I pick it up at 5?")

    val ack = waitFor { pushes.acks(OWNER).lastOrNull() }
    assertEquals(token, ack.push_token)
    assertEquals("SEND_ACK_SQUARE_MESSAGES_PUSH_NOTIFICATION", ack.push_identifier!!.app_request_id)
  }

  /**
   * With Messages open, a new message from Sam Lee reaches the back end and its push arrives: the
   * list shows it in his row at once, and no notification is posted over the app.
   */
  @Test fun aPushUpdatesTheOpenList() {
    val home = openMessages()
    MessagesEndpoints.store(server).receive(OWNER, samTranscript, "See you at noon.")
    push(samTranscript, "Sam Lee", "See you at noon.")
    settle()

    text(home, "See you at noon.")
    assertEquals(0, shadowOf(home.context.getSystemService(NotificationManager::class.java)).size())
  }

  /**
   * Pat Kim's text messages were judged marketing without consent: a reply to him is refused by
   * the back end, and the app offers to request his consent, which the back end then records.
   */
  @Test fun aReplyWithoutConsentAsksToRequestIt() {
    val home = openMessages()
    openConversation(home, "Pat Kim")
    text(home, "Any deals this week?")
    send(home, "Yes, 20% off.")

    val store = MessagesEndpoints.store(server)
    assertEquals(emptyList<String>(), store.utterances(OWNER, patTranscript).filter { it.speaker_type == SpeakerType.MERCHANT }.map { it.text })
    val dialog = AppDriver.latestDialog().window!!.decorView
    text(dialog, "This looks like a marketing message")
    AppDriver.click(dialog, "Request consent")
    settle()

    assertEquals(ConsentStatus.DENIED_CONSENT_REQUESTED, waitFor { store.mediums(OWNER, "customer-3").single().consent_status.takeIf { it == ConsentStatus.DENIED_CONSENT_REQUESTED } })
  }

  /** A push from the back end about a new message on [transcriptId], through the push service. */
  private fun push(transcriptId: Long, title: String, body: String) =
    Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(
      RemoteMessage(
        "push-$transcriptId",
        mapOf(
          "op" to "sync-square-messages",
          "transcriptId" to "$transcriptId",
          "aps" to """{"alert":{"title":"$title","body":"$body"}}"""
        ),
        System.currentTimeMillis()
      )
    )

  /** On the list, opens the conversation with [name]. */
  private fun openConversation(home: View, name: String) {
    generateSequence(text(home, name) as View) { it.parent as? View }.first { it.isClickable }.performClick()
    settle()
  }

  /** In the open conversation, types [message] and sends it. */
  private fun send(home: View, message: String) {
    views(home).filterIsInstance<EditText>().single { it.id == R.id.message_input && it.isShown }.setText(message)
    AppDriver.idle()
    views(home).single { it.id == R.id.send_button && it.isShown }.performClick()
    settle()
  }

  /** Signed in as the owner, opens Messages from More. */
  private fun openMessages(): View {
    val home = AppDriver.signedIn().window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Messages").performClick()
    settle()
    return home
  }
}
