/*
 * Builds RealCdpAnalyticsFactory so that both its Server and the CdpClient endpoint point at a
 * local FakeServer, logs one Track message and reads back what the server stored under the
 * production key. The createClient lambda copies the factory's config and replaces the endpoint
 * and all three dispatchers with Dispatchers.Unconfined. File, work and network steps therefore
 * run on the calling thread, and the flush has finished before the assertions run. setUser is
 * called before the client is created, and the uploaded subject carries the user token it sets.
 */
package com.squareup.cdphelper

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.cdp.CdpClient
import com.squareup.cdp.Endpoint
import com.squareup.cdp.messages.CdpEntity
import com.squareup.cdp.messages.CdpMessage
import com.squareup.eventstream.BaseEventstream.BuildType
import com.squareup.fakeserver.CdpEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.http.Server
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** CDP messages logged through the app's analytics factory reach the local back end. */
@RunWith(RobolectricTestRunner::class)
class RealCdpAnalyticsFactoryTest {
  /**
   * Port 0 lets the system pick a free port. backEnd.url then includes that port.
   */
  private val backEnd = FakeServer(0).start()

  @After fun stopBackEnd() {
    backEnd.close()
  }

  @Test fun trackedMessageIsUploadedWithTheSignedInSubject() {
    val app = RuntimeEnvironment.getApplication()
    // Nothing is ever written under "anonymous-token", so the preference yields its default
    // "anonymous-1", which the subject's anonymous token must equal.
    val anonymousToken = RxSharedPreferences.create(app.getSharedPreferences("cdp-test", 0))
        .getString("anonymous-token", "anonymous-1")
    val factory = RealCdpAnalyticsFactory(
        context = app,
        baseConfig = CdpAnalyticsFactory.CdpBaseConfig(app, "test", BuildType.DEVELOPMENT),
        localeProvider = Provider { Locale.US },
        onboardRedirectSettings = anonymousToken,
        server = Server(backEnd.url),
        createClient = { config ->
          CdpClient.create(
              config.copy(
                  endpoint = Endpoint(backEnd.url),
                  fileDispatcher = Dispatchers.Unconfined,
                  workDispatcher = Dispatchers.Unconfined,
                  networkDispatcher = Dispatchers.Unconfined
              )
          )
        }
    )
    // The user token given here is the one expected later in the subject.
    factory.setUser("user-1", "merchant-1", "US")
    val client = factory.createClient(prodApiKey = "prod-key", stagingApiKey = "staging-key")

    client.log(
        CdpMessage.Track(CdpEntity.ofType("merchant", "merchant-1"), "Item Saved", mapOf("item" to "Latte"))
    )
    // The queue is flushed before the factory shuts down, so the message is uploaded before the
    // server is read.
    client.flushQueueForDebugPurposes()
    factory.shutdown()

    // Messages are read back under "prod-key", so the test expects uploads sent with the
    // production key in this setup.
    val messages = CdpEndpoints.store(backEnd).messages("prod-key")
    // Each upload also reports the queue's condition in a message of its own.
    assertEquals(listOf("Item Saved", "Dropped Events"), messages.map { it["eventName"].asString })
    val message = messages.first()
    assertEquals("track", message["apiMethod"].asString)
    assertEquals("Item Saved", message["eventName"].asString)
    assertEquals("merchant-1", message["entityId"].asString)
    assertEquals("Latte", message["properties"].asJsonObject["item"].asString)
    // The subject sits inside the message's context and holds both the user token from setUser and
    // the anonymous token from preferences.
    val subject = message["context"].asJsonObject["subject"].asJsonObject
    assertEquals("user-1", subject["subject_user_token"].asString)
    assertEquals("anonymous-1", subject["subject_anonymous_token"].asString)
  }
}
