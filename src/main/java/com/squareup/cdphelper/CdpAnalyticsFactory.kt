package com.squareup.cdphelper

import android.content.Context
import com.squareup.analytics.common.AnalyticsEnvironment
import com.squareup.cdp.CdpClient
import com.squareup.cdp.CdpEnvironment
import com.squareup.cdp.messages.CdpMessage
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.EventFilterPolicy
import com.squareup.eventstream.EventStreamLog
import okhttp3.Call

/**
 * Creates new CDP analytics [CdpClient]s.
 */
interface CdpAnalyticsFactory : AnalyticsEnvironment {

  /**
   * Only appContext, appName and buildType must be given; every other field defaults to null or a
   * flag. checkQueueIntegrity is off and ensureUploadAtQueueFlushInterval is on unless set. Being
   * a data class, one base config can be varied per client with copy().
   */
  data class CdpBaseConfig(
    val appContext: Context,
    val appName: String,
    val buildType: BaseEventstream.BuildType,
    val okHttpCallFactory: Call.Factory? = null,
    val logger: EventStreamLog? = null,
    val gitSha: String? = null,
    val installationId: String? = null,
    val versionName: String? = null,
    val versionCode: Int? = null,
    val sessionToken: String? = null,
    val sessionStartTimeMsec: Long? = null,
    val checkQueueIntegrity: Boolean = false,
    val eventFilterPolicy: EventFilterPolicy<CdpMessage>? = null,
    val ensureUploadAtQueueFlushInterval: Boolean = true
  )

  /**
   * Creates a new CDP analytics instance configured with the specified [apiKey].
   */
  fun createClient(apiKey: String): CdpClient

  /**
   * Creates a new CDP analytics instance configured with the specified [prodApiKey] and
   * [stagingApiKey].
   */
  fun createClient(
    prodApiKey: String,
    stagingApiKey: String
  ): CdpClient

  /**
   * Changes the current environment for this factory.
   */
  var environment: CdpEnvironment

  /**
   * The current subject.
   */
  var subject: CdpSubject

  /**
   * Shuts down this factory.
   */
  fun shutdown()
}
