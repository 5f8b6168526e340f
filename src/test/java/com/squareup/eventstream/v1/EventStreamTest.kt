/*
 * Builds an ES1 EventStream under Robolectric with all three dispatchers Unconfined, a queue file
 * in the app's files directory, a serializer that writes the common properties' toString as each
 * event's data, and an uploader that appends each batch to uploaded and reports success. Each test
 * builds a stream with its own filter, logs events, flushes, then asserts on the names and fields
 * of what was uploaded. Unconfined dispatchers let the test read uploaded right after flush
 * without waiting. JUnit makes a new instance for each test, so uploaded starts empty in each one.
 */
package com.squareup.eventstream.v1

import com.squareup.analytics.RegisterActionName.LOG_OUT
import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.eventstream.BaseEventstream.BuildType
import com.squareup.eventstream.EventBatchUploader
import com.squareup.eventstream.EventFilterPolicy
import com.squareup.protos.eventstream.v1.Event
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventStreamTest {
  private val uploaded = mutableListOf<Event>()

  private fun eventStream(filter: EventFilterPolicy<EventStreamEvent>) = EventStream.Builder(
      context = RuntimeEnvironment.getApplication(),
      appName = "test",
      logClientId = "ES1-TEST",
      buildType = BuildType.DEVELOPMENT,
      jsonSerializer = object : Es1JsonSerializer {
        override fun serializeJsonData(
          event: EventStreamEvent,
          commonProperties: Map<String, String>
        ) = commonProperties.toString()
      },
      platformUploader = object : EventBatchUploader<Event> {
        override fun upload(batch: List<Event>): EventBatchUploader.Result {
          // Batches add up across flushes until the test clears the list.
          uploaded += batch
          return EventBatchUploader.Result.SUCCESS
        }
      },
      fileDispatcher = Dispatchers.Unconfined,
      networkDispatcher = Dispatchers.Unconfined,
      workDispatcher = Dispatchers.Unconfined
  )
      .queueFile(RuntimeEnvironment.getApplication().filesDir.resolve("es1-test.queue"))
      .eventFilterPolicy(filter)
      .build()

  @Test fun loggedEventsAreQueuedAndUploadedWithTheStreamsCommonProperties() {
    // A filter that accepts every event.
    val eventStream = eventStream { true }
    eventStream.state().setCommonProperty("is_tablet", "false")
    eventStream.log(ActionEvent(LOG_OUT))
    eventStream.log(EventStream.Name.TAP, "Tap: Something")
    eventStream.flush()

    // The batch ends with the stream's own report of dropped events.
    assertEquals(listOf("Action", "Tap", "Status"), uploaded.map { it.name })
    assertEquals(LOG_OUT.value, uploaded[0].value)
    assertEquals("{is_tablet=false}", uploaded[0].json_data)
    assertEquals("test", uploaded[0].app_name)

    // The queue is empty after the upload: the next upload sends only the report.
    uploaded.clear()
    // A second flush with nothing logged shows that the first upload emptied the queue.
    eventStream.flush()
    assertEquals(listOf("Status"), uploaded.map { it.name })
  }

  @Test fun eventsTheFilterRefusesAreNeverQueued() {
    // This filter refuses events whose ES1 name is Tap, so only the action event and the stream's
    // own report reach the upload.
    val eventStream = eventStream { it.es1EventName != "Tap" }
    eventStream.log(EventStream.Name.TAP, "Tap: Refused")
    eventStream.log(ActionEvent(LOG_OUT))
    eventStream.flush()
    assertEquals(listOf("Action", "Status"), uploaded.map { it.name })
  }
}
