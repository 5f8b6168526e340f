/*
 * Builds an EventstreamV2 under Robolectric with a real Gson serializer, Unconfined dispatchers, a
 * queue file in the app's files directory, and a consent filter policy fed by a stub that grants
 * only the performance-and-analytics category. The uploader appends each batch to uploaded, a
 * fresh list for each test instance. One test checks that an event's JSON data carries its own
 * fields, the stream's common properties and device state, and the other checks that the filter
 * drops events whose category lacks consent.
 */
package com.squareup.eventstream.v2

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.squareup.analytics.event.CategorizedEvent
import com.squareup.consent.analytics.RealEs2EventFilterPolicy
import com.squareup.consent.analytics.StatefulConsentStatus
import com.squareup.consent.status.ConsentCategory
import com.squareup.eventstream.BaseEventstream.BuildType
import com.squareup.eventstream.EventBatchUploader
import com.squareup.eventstream.es2.gson.GsonEs2JsonSerializer
import com.squareup.protos.sawmill.EventstreamV2Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventstreamV2Test {
  private val uploaded = mutableListOf<EventstreamV2Event>()

  /** Consent is given for the analytics category only. */
  private val consent = object : StatefulConsentStatus {
    // Returns a new flow on each call, with a fixed value that is true only for
    // PERFORMANCE_AND_ANALYTICS.
    override fun hasConsent(category: ConsentCategory): StateFlow<Boolean> =
      MutableStateFlow(category == ConsentCategory.PERFORMANCE_AND_ANALYTICS)
  }

  private val eventstream = EventstreamV2.Builder(
      context = RuntimeEnvironment.getApplication(),
      appName = "test",
      logClientId = "ES2-TEST",
      buildType = BuildType.DEVELOPMENT,
      jsonSerializer = GsonEs2JsonSerializer(Gson()),
      platformUploader = object : EventBatchUploader<EventstreamV2Event> {
        override fun upload(batch: List<EventstreamV2Event>): EventBatchUploader.Result {
          uploaded += batch
          return EventBatchUploader.Result.SUCCESS
        }
      },
      fileDispatcher = Dispatchers.Unconfined,
      networkDispatcher = Dispatchers.Unconfined,
      workDispatcher = Dispatchers.Unconfined
  )
      .queueFile(RuntimeEnvironment.getApplication().filesDir.resolve("es2-test.queue"))
      .eventFilterPolicy(RealEs2EventFilterPolicy(consent))
      .build()

  /**
   * The item_name field appears under that same key in the event's JSON, and items_saved becomes
   * its catalog name.
   */
  private class ItemSaved(val item_name: String) : AppEvent("items_saved")

  /**
   * Carries a consent category through CategorizedEvent, which the filter policy checks before the
   * event is queued.
   */
  private class AdShown(override val event_category_id: String) : AppEvent("ad_shown"),
      CategorizedEvent

  @Test fun eventsAreUploadedWithTheirFieldsTheCommonPropertiesAndTheDeviceState() {
    // A common property set before logging is merged into the JSON of each event logged later.
    eventstream.state().setCommonProperty("merchant_token", "M1")
    eventstream.log(ItemSaved("Latte"))
    eventstream.flush()

    // Picks the logged event by catalog name, since the batch can hold other events besides it.
    val event = uploaded.first { it.catalog_name == "items_saved" }
    assertEquals("test", event.app_name)
    val json = JsonParser.parseString(event.json_data).asJsonObject
    assertEquals("Latte", json["item_name"].asString)
    assertEquals("M1", json["merchant_token"].asString)
    assertEquals("ANDROID", json["os_name"].asString)
    // BuildType.DEVELOPMENT appears as development in the data.
    assertEquals("development", json["mobile_app_build_type"].asString)
    // The fields AppEvent keeps for itself are not part of the data.
    assertEquals(false, json.has("catalogName"))
  }

  @Test fun eventsOfCategoriesWithoutConsentAreNotQueued() {
    eventstream.log(AdShown(ConsentCategory.ADVERTISING.categoryId))
    eventstream.log(AdShown(ConsentCategory.PERFORMANCE_AND_ANALYTICS.categoryId))
    eventstream.flush()

    // Of the two AdShown events, only the analytics one is queued, so exactly one reaches the
    // upload.
    assertEquals(1, uploaded.count { it.catalog_name == "ad_shown" })
  }
}
