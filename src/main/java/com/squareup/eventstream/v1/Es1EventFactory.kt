/*
 * Turns each logged event into a wire Event by merging it with the stream's shared, mutable
 * CurrentState and with the app and device values fixed at construction. Callers change that state
 * through state(), and each create reads the state as it stands at that call. The constructor is
 * private, so the companion's create is the way to build one.
 */
package com.squareup.eventstream.v1

import android.content.Context
import android.os.Build
import com.squareup.eventstream.BaseEventstream.BuildType
import com.squareup.eventstream.EventFactory
import com.squareup.eventstream.utils.TelephonyInfoProvider
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.eventstream.v1.Event
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Makes the wire [Event] of a logged [EventStreamEvent]. The event's own subject and time win over
 * the stream's; the JSON data holds the event's fields and the common properties.
 */
internal class Es1EventFactory private constructor(
  private val appName: String,
  private val buildType: BuildType,
  private val jsonSerializer: Es1JsonSerializer,
  private val telephonyInfoProvider: TelephonyInfoProvider,
  private val versionName: String,
  private val versionCode: String,
  private val gitSha: String?,
  private val installationId: String?,
  private val userAgent: String?,
  private val sessionToken: String
) : EventFactory<Event, EventStreamEvent, EventStream.CurrentState> {
  /**
   * There is one state per factory, shared by every event it builds; state() hands out this same
   * object, so callers' changes show up in later events.
   */
  private val state = EventStream.CurrentState()

  override fun create(
    eventToLog: EventStreamEvent,
    enqueuedAtMillis: Long,
    uptimeMillis: Long
  ): Event {
    // Read once, so latitude and longitude come from the same location even if the state changes
    // mid-build.
    val location = state.location
    // An override timestamp wins. Otherwise the enqueue time in millis is converted to micros; for
    // example, 1500 ms gives instant_usec 1500000.
    val recordedAt = eventToLog.overrideTimestamp
        ?: DateTime.Builder()
            .instant_usec(TimeUnit.MILLISECONDS.toMicros(enqueuedAtMillis))
            .build()
    // The state's getCopy map is passed as the common properties of the JSON data, and every call
    // gets a fresh random uuid.
    return Event.Builder()
        .name(eventToLog.es1EventName)
        .value(eventToLog.es1EventValue)
        .raw_data(eventToLog.rawBytes)
        .subject(eventToLog.overrideSubject ?: state.subject)
        .recorded_at(recordedAt)
        .json_data(jsonSerializer.serializeJsonData(eventToLog, state.getCopy()))
        .uuid(UUID.randomUUID().toString())
        .app_name(appName)
        .app_version_name(versionName)
        .app_version_code(versionCode)
        .build_type(buildType.name)
        .git_sha(gitSha)
        .installation_id(installationId)
        .session_token(sessionToken)
        .user_agent(userAgent)
        .locale(state.locale?.toString())
        .advertising_id(state.advertisingId)
        .network_operator(telephonyInfoProvider.networkOperatorName)
        .latitude(location?.latitude)
        .longitude(location?.longitude)
        .device_model(Build.MODEL)
        .os_version(Build.VERSION.RELEASE)
        .build()
  }

  /**
   * Returns the live state, not a copy.
   */
  override fun state(): EventStream.CurrentState = state

  companion object {
    @Suppress("UNUSED_PARAMETER")
    fun create(
      appContext: Context,
      appName: String,
      buildType: BuildType,
      jsonSerializer: Es1JsonSerializer,
      telephonyInfoProvider: TelephonyInfoProvider,
      versionName: String,
      versionCode: String,
      gitSha: String?,
      installationId: String?,
      userAgent: String?,
      sessionToken: String
    ): EventFactory<Event, EventStreamEvent, EventStream.CurrentState> = Es1EventFactory(
        appName, buildType, jsonSerializer, telephonyInfoProvider, versionName, versionCode,
        gitSha, installationId, userAgent, sessionToken
    )
  }
}
