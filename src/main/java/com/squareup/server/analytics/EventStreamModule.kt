/*
 * Builds the app-scoped analytics event streams for Dagger: a version 1 EventStream and an
 * EventstreamV2, plus two boolean device preferences that shape them. The preferences are read
 * with get() only while a stream is being built, so they set whether a WorkScheduler drives
 * uploads and what useMaxFlushInterval the builder receives. Each provider follows the same order:
 * create the builder, add version data for Reader SDK only, attach the scheduler if asked, apply
 * the shared settings and build, then set common properties on the built stream's state. Both
 * streams share one logger and one build-type mapping.
 */
package com.squareup.server.analytics

import android.app.Application
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.facebook.device.yearclass.YearClass
import com.google.gson.Gson
import com.squareup.ReaderSdkApplicationId
import com.squareup.analytics.HoldLogEventsStatus
import com.squareup.analytics.common.ProcessUniqueId
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.consent.status.analytics.Es1EventFilterPolicy
import com.squareup.consent.status.analytics.Es2EventFilterPolicy
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.eventstream.BaseEventstream.BuildType
import com.squareup.eventstream.EventStreamLog
import com.squareup.eventstream.es1.gson.GsonEs1JsonSerializer
import com.squareup.eventstream.es2.gson.GsonEs2JsonSerializer
import com.squareup.eventstream.scheduling.WorkScheduler
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v2.EventstreamV2
import com.squareup.gson.RegisterGson
import com.squareup.http.useragent.UserAgent
import com.squareup.identifiers.AppIdentifiers
import com.squareup.logging.RemoteLog
import com.squareup.settings.DeviceSettings
import com.squareup.settings.InstallationId
import com.squareup.settings.server.Features
import com.squareup.util.BuildFlavor
import com.squareup.util.Device
import com.squareup.util.PosBuild
import com.squareup.util.ProductVersionCode
import com.squareup.util.ProductVersionName

import dagger.Module
import dagger.Provides

import kotlin.math.roundToInt
import kotlin.math.sqrt

import timber.log.Timber

@ContributesTo(AppScope::class)
@Module
object EventStreamModule {

  /**
   * Because the streams are app-scoped singletons that read this value once, a change takes effect
   * only when they are next built.
   */
  @SingleIn(AppScope::class)
  @EventstreamUseWorkManager
  @Provides
  fun provideWorkManagerPreference(
    @DeviceSettings devicePrefs: RxSharedPreferences
  ): Preference<Boolean> =
    devicePrefs.getBoolean("com.squareup.server.analytics.eventstream.use_workmanager")

  /**
   * Same rule as the WorkManager preference: the value is read once, when each stream is built.
   */
  @SingleIn(AppScope::class)
  @EventstreamUseMaxFlushInterval
  @Provides
  fun provideMaxFlushIntervalPreference(
    @DeviceSettings devicePrefs: RxSharedPreferences
  ): Preference<Boolean> = devicePrefs.getBoolean(
      "com.squareup.server.analytics.eventstream.use_max_flush_interval"
  )

  @SingleIn(AppScope::class)
  @Provides
  fun provideEventStream(
    context: Application,
    uploader: Es1BatchUploader,
    @UserAgent userAgent: String,
    @RegisterGson gson: Gson,
    @InstallationId installationId: String,
    windowManager: WindowManager,
    device: Device,
    appIdentifiers: AppIdentifiers,
    @ProductVersionName productVersionName: String,
    @ProductVersionCode productVersionCode: Int,
    @ReaderSdkApplicationId readerSdkApplicationId: String?,
    posBuild: PosBuild,
    features: Features,
    eventFilterPolicy: Es1EventFilterPolicy,
    holdLogEventsStatus: HoldLogEventsStatus,
    @EventstreamUseWorkManager useWorkManager: Preference<Boolean>,
    @EventstreamUseMaxFlushInterval useMaxFlushInterval: Preference<Boolean>
  ): EventStream {
    val productName = appIdentifiers.eventStreamProductName
    // A non-null Reader SDK application id forces RELEASE whatever the build flavor is.
    val buildType: BuildType =
        getBuildType(posBuild, isReaderSdk = readerSdkApplicationId != null)
    val eventStreamBuilder = EventStream.Builder(
        context,
        productName,
        "ES1-POS",
        buildType,
        GsonEs1JsonSerializer(gson),
        uploader,
        holdLogEventsStatus.holdLogEventsForDebuggingStatus,
        useMaxFlushInterval = useMaxFlushInterval.get(),
    ).apply {
      // Version code and name are passed to the builder here only for Reader SDK.
      if (readerSdkApplicationId != null) {
        versionCode(productVersionCode)
        versionName(productVersionName)
      }
    }
    val checkQueueIntegrity = features.isEnabled(Features.Feature.CHECK_EVENTSTREAM_QUEUE_INTEGRITY)
    // Only when the preference is true is a WorkScheduler attached, named "ES1-POS" like the
    // stream identifier passed above.
    if (useWorkManager.get()) {
      eventStreamBuilder.uploadScheduler(
        WorkScheduler(
          context.applicationContext,
          name = "ES1-POS"
        )
      )
    }
    val eventStream = eventStreamBuilder
        .checkQueueIntegrity(checkQueueIntegrity)
        .gitSha(posBuild.gitSha)
        .installationId(installationId)
        .userAgent(userAgent)
        .log(logger)
        .sessionToken(ProcessUniqueId.getUniqueId())
        .eventFilterPolicy(eventFilterPolicy)
        .build()

    // getMetrics fills the new DisplayMetrics in place; its values feed both density_dpi and
    // diagonal_bucket.
    val display = windowManager.defaultDisplay
    val metrics = DisplayMetrics().apply {
      display.getMetrics(this)
    }

    // Common properties are set on the built stream's state as strings.
    eventStream.state().apply {
      setCommonProperty("density_dpi", metrics.densityDpi.toString())
      setCommonProperty("diagonal_bucket", diagonalBucket(metrics).toString())
      setCommonProperty("is_tablet", device.isTablet().toString())
      // add additional Build values
      setCommonProperty("build_device", Build.DEVICE)
      setCommonProperty("build_product", Build.PRODUCT)
      setCommonProperty("cpu_abi", Build.CPU_ABI)
      setCommonProperty("cpu_abi2", Build.CPU_ABI2)
      setCommonProperty("build_incremental_version", Build.VERSION.INCREMENTAL)
      // requires API 23 or higher
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setCommonProperty("build_security_patch", Build.VERSION.SECURITY_PATCH)
      }
      setCommonProperty("year_class", YearClass.get(context).toString())
      // sq_app_id is added only when a Reader SDK id is present, matching the build-type and
      // version handling above.
      readerSdkApplicationId?.let {
        // Only included for Reader SDK.
        setCommonProperty("sq_app_id", it)
      }
    }

    return eventStream
  }

  /**
   * Mirrors provideEventStream with the ES2 serializer, uploader and filter policy, but needs no
   * WindowManager and sets fewer common properties.
   */
  @SingleIn(AppScope::class)
  @Provides
  @Suppress("LongParameterList")
  fun provideEventStreamV2(
    context: Application,
    uploader: Es2BatchUploader,
    @UserAgent userAgent: String,
    @RegisterGson gson: Gson,
    @InstallationId installationId: String,
    device: Device,
    appIdentifiers: AppIdentifiers,
    @ReaderSdkApplicationId readerSdkApplicationId: String?,
    @ProductVersionName productVersionName: String,
    @ProductVersionCode productVersionCode: Int,
    posBuild: PosBuild,
    features: Features,
    eventFilterPolicy: Es2EventFilterPolicy,
    holdLogEventsStatus: HoldLogEventsStatus,
    @EventstreamUseWorkManager useWorkManager: Preference<Boolean>,
    @EventstreamUseMaxFlushInterval useMaxFlushInterval: Preference<Boolean>
  ): EventstreamV2 {
    val productName = appIdentifiers.eventStreamProductName
    val buildType = getBuildType(posBuild, isReaderSdk = readerSdkApplicationId != null)

    val eventStreamV2Builder =
      EventstreamV2.Builder(
        context, productName, "ES2-POS", buildType, GsonEs2JsonSerializer(gson), uploader,
        holdLogEventsStatus.holdLogEventsForDebuggingStatus,
        useMaxFlushInterval = useMaxFlushInterval.get()
      ).apply {
        if (readerSdkApplicationId != null) {
          versionCode(productVersionCode)
          versionName(productVersionName)
        }
      }
    val checkQueueIntegrity = features.isEnabled(Features.Feature.CHECK_EVENTSTREAM_QUEUE_INTEGRITY)
    if (useWorkManager.get()) {
      eventStreamV2Builder.uploadScheduler(
        WorkScheduler(
          context.applicationContext,
          name = "ES2-POS"
        )
      )
    }

    val eventStream = eventStreamV2Builder
        .checkQueueIntegrity(checkQueueIntegrity)
        .gitSha(posBuild.gitSha)
        .installationId(installationId)
        .userAgent(userAgent)
        .log(logger)
        .sessionToken(ProcessUniqueId.getUniqueId())
        .eventFilterPolicy(eventFilterPolicy)
        .build()

      // The tablet and year-class values match ES1's, but the keys carry an android_device_
      // prefix.
      eventStream.state().apply {
      setCommonProperty("android_device_is_tablet", device.isTablet().toString())
      setCommonProperty(
          "android_device_year_class",
          YearClass.get(context).toString()
      )
    }

    return eventStream
  }

  /**
   * Shared by both streams: log messages go to Timber at debug level under one tag, and reported
   * throwables become remote warnings with a fixed message.
   */
  private val logger: EventStreamLog = object : EventStreamLog {
    override fun log(
      message: String,
      vararg args: Any
    ) = Timber.tag("ES Common Logger").d(message, *args)

    override fun report(throwable: Throwable) = RemoteLog.w(
        throwable, "A problem occurred processing Eventstream events."
    )
  }

  /**
   * Takes the pixel diagonal divided by densityDpi as a size in inches and rounds it to the
   * nearest whole number. Example: 1080x1920 at 480 dpi gives sqrt(1166400 + 3686400) ≈ 2202.9
   * pixels, 2202.9 / 480 ≈ 4.59, so bucket 5. A densityDpi of zero would make the division
   * infinite, or NaN when there are also no pixels, and roundToInt throws on NaN.
   */
  private fun diagonalBucket(m: DisplayMetrics): Int {
    val wi = m.widthPixels.toDouble()
    val hi = m.heightPixels.toDouble()
    val densityDpi = m.densityDpi.toDouble()
    val diagonalSizeInches = sqrt(wi * wi + hi * hi) / densityDpi
    return diagonalSizeInches.roundToInt()
  }

  /**
   * Maps the build flavor to the eventstream BuildType; a Reader SDK build skips the flavor check
   * completely.
   */
  private fun getBuildType(
    posBuild: PosBuild,
    isReaderSdk: Boolean
  ): BuildType = when {
    isReaderSdk -> BuildType.RELEASE
    else -> when (posBuild.buildFlavor) {
      BuildFlavor.RELEASE -> BuildType.RELEASE
      BuildFlavor.BETA -> BuildType.BETA
      BuildFlavor.DEVELOPMENT -> BuildType.DEVELOPMENT
      else -> throw EnumConstantNotPresentException(
          BuildFlavor::class.java,
          "Couldn't match build type."
      )
    }
  }
}
