/*
 * Converts each logged message into the JSON record that is queued and uploaded. The message's
 * kind, entity and metadata are copied over. A new message id, and a trace id derived from it, are
 * drawn for each message. A context is assembled from the fixed app and session values given at
 * construction, the device's current display, network and carrier, and the environment in the
 * holder that state() returns. Clients change that environment through the holder, so a change
 * applies only to messages created after it.
 */
package com.squareup.cdp.internal

import android.util.DisplayMetrics
import android.view.Display
import com.squareup.cdp.internal.json.CdpMessageJson
import com.squareup.cdp.internal.json.context.CdpContext
import com.squareup.cdp.messages.CdpMessage
import com.squareup.eventstream.EventFactory
import com.squareup.eventstream.utils.TelephonyInfoProvider

/**
 * Turns a [CdpMessage] into the JSON message that is queued and uploaded, adding the app, device,
 * network and session, and the client's current environment.
 */
internal class CdpEventFactory(
  private val apiKey: String,
  private val appName: String,
  private val appVersionCode: String,
  private val appVersionName: String,
  private val sessionToken: String,
  private val sessionStartTimeMsec: Long,
  private val messageIdProvider: () -> String,
  private val traceIdProvider: (String) -> String,
  private val networkStatusProvider: NetworkStatusProvider,
  private val display: Display,
  private val telephonyInfoProvider: TelephonyInfoProvider,
  private val buildInfo: BuildInfo
) : EventFactory<CdpMessageJson, CdpMessage, EnvironmentHolder> {
  private val state = EnvironmentHolder()

  override fun state(): EnvironmentHolder = state

  override fun create(
    eventToLog: CdpMessage,
    enqueuedAtMillis: Long,
    uptimeMillis: Long
  ): CdpMessageJson {
    // The id is drawn once and used both as messageId and as the input to traceIdProvider, so each
    // message's trace id is derived from its own id.
    val messageId = messageIdProvider()
    val entity = eventToLog.entity
    // Only a Track carries an event name, name and properties, so these stay null for Identify and
    // Group; only a Group carries a groupId; traits are sent only for Identify.
    val track = eventToLog as? CdpMessage.Track
    return CdpMessageJson(
        apiMethod = when (eventToLog) {
          is CdpMessage.Identify -> "identify"
          is CdpMessage.Track -> "track"
          is CdpMessage.Group -> "group"
        },
        entityType = entity.type,
        entityId = entity.id,
        eventName = track?.eventName,
        name = track?.name,
        groupId = (eventToLog as? CdpMessage.Group)?.groupId,
        anonymousId = entity.anonymousId,
        integrations = eventToLog.metadata.integrations,
        messageId = messageId,
        originalTimestamp = enqueuedAtMillis,
        timestamp = eventToLog.metadata.timestamp,
        apiKey = apiKey,
        context = context(traceIdProvider(messageId), uptimeMillis),
        properties = track?.properties,
        traits = if (eventToLog is CdpMessage.Identify) entity.traits else null
    )
  }

  private fun context(traceId: String, uptimeMillis: Long): CdpContext {
    // The volatile environment is read once, so every field of this context comes from the same
    // environment even if a client replaces it meanwhile.
    val environment = state.environment
    // The display is measured again for every message, so a rotation or size change shows up in
    // later messages.
    val metrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    display.getMetrics(metrics)
    return CdpContext(
        app = CdpContext.App(appName, appVersionName, appVersionCode),
        device = CdpContext.Device(buildInfo.manufacturer, buildInfo.model, environment.advertisingId),
        os = CdpContext.Os("Android", buildInfo.osVersion, buildInfo.sdkInt),
        screen = CdpContext.Screen(metrics.widthPixels, metrics.heightPixels, metrics.density),
        network = CdpContext.Network(
            wifi = networkStatusProvider.isWifi,
            cellular = networkStatusProvider.isCellular,
            carrier = telephonyInfoProvider.networkOperatorName,
            countryIso = telephonyInfoProvider.networkCountryIso
        ),
        locale = environment.locale?.toLanguageTag(),
        location = environment.location?.let {
          // Accuracy is sent only when the Location reports one; otherwise it is null.
          CdpContext.Location(it.latitude, it.longitude, if (it.hasAccuracy()) it.accuracy else null)
        },
        sessionId = sessionToken,
        sessionStartTime = sessionStartTimeMsec,
        traceId = traceId,
        uptimeMillis = uptimeMillis,
        subject = environment.subject
    )
  }
}
