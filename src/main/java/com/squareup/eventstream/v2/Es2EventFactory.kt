/*
 * Builds EventstreamV2Event protos from app events, each with a JSON payload made from the event,
 * the app's common properties and a device description. The companion create method fills one
 * AndroidEvent with fixed session, app, OS, device, connection, library and SIM data. Each call to
 * create then writes the changing values (screen size, orientation, advertising id, locale,
 * location) into that same shared object before serializing. The AppState is held here and
 * returned by state(), so values set on it between events show up in the next event built.
 */
package com.squareup.eventstream.v2

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.EventFactory
import com.squareup.eventstream.utils.Displays
import com.squareup.eventstream.utils.TelephonyInfoProvider
import com.squareup.protos.sawmill.EventstreamV2Event
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.math.sqrt

class Es2EventFactory(
  private val display: Display,
  private val jsonSerializer: Es2JsonSerializer,
  private val appName: String,
  private val deviceState: AndroidEvent
) : EventFactory<
  EventstreamV2Event,
  AppEvent,
  EventstreamV2.AppState> {
  /**
   * Reused buffer that every updateBaseData call fills again, so no metrics object is allocated
   * per event.
   */
  private val displayMetrics = DisplayMetrics()

  private val appState = EventstreamV2.AppState()

  override fun create(
    eventToLog: AppEvent,
    enqueuedAtMillis: Long,
    uptimeMillis: Long
  ): EventstreamV2Event {
    // Events carrying their own time unit use their recorded time, others the enqueue time.
    val recordedAtTimeUnit = eventToLog.recordedAtTimeUnit
    // Example: recordedAt 5 with TimeUnit.SECONDS gives 5,000,000 usec, while with no unit an
    // enqueuedAtMillis of 1,500 gives 1,500,000 usec.
    val recordedAtUsec = if (recordedAtTimeUnit != null) {
      recordedAtTimeUnit.toMicros(eventToLog.recordedAt)
    } else {
      TimeUnit.MILLISECONDS.toMicros(enqueuedAtMillis)
    }
    return EventstreamV2Event.Builder()
        .app_name(appName)
        .catalog_name(eventToLog.catalogName)
        .json_data(serializeJsonData(eventToLog, uptimeMillis))
        .recorded_at_usec(recordedAtUsec)
        .uuid(eventToLog.uuid.toString())
        .build()
  }

  private fun serializeJsonData(
    appEvent: AppEvent,
    uptimeMillis: Long
  ): String {
    // This changes deviceState in place, so it must run before the serializer below reads
    // deviceState.
    updateBaseData() // (re)populate data based on App State

    // The snapshot is taken under AppState's lock, so the per-event uptime key is added without
    // touching the shared properties. A client property with the same name is replaced only in
    // this copy.
    val copy = appState.copy
    copy[ANDROID_DEVICE_UPTIME_MS] = uptimeMillis.toString()

    return jsonSerializer.serializeJsonData(appEvent, copy, deviceState)
  }

  private fun updateBaseData() {
    Displays.getMetricsWithWorkaround(display, displayMetrics)

    // Orientation is lowercased with Locale.US so the text does not depend on the device's default
    // locale.
    deviceState.deviceCatalog
        .setOrientation(Displays.getOrientation(displayMetrics).toString().lowercase(Locale.US))
        .setScreenWidth(displayMetrics.widthPixels)
        .setScreenHeight(displayMetrics.heightPixels)
        .setAdvertisingId(appState.advertisingId)

    // When locale or location is null, the values already in these catalogs stay as they were and
    // are not cleared.
    appState.locale?.let {
      deviceState.localeCatalog.setLanguage(it.language)
          .setCountryCode(it.country)
    }

    appState.location?.let {
      deviceState.coordinateCatalog.setAltitude(it.altitude)
          .setGeographicAccuracy(it.accuracy)
          .setLatitude(it.latitude)
          .setLongitude(it.longitude)
          .setHeading(it.bearing)
          .setSpeed(it.speed)
    }
  }

  override fun state(): EventstreamV2.AppState = appState

  companion object {
    @JvmStatic
    fun create(
      context: Context,
      appName: String,
      buildType: BaseEventstream.BuildType,
      jsonSerializer: Es2JsonSerializer,
      telephonyInfoProvider: TelephonyInfoProvider,
      versionName: String,
      versionCode: String,
      gitSha: String?,
      installationId: String?,
      userAgent: String?,
      sessionToken: String?
    ): Es2EventFactory {
      // Built once here and handed to the instance, which then updates parts of it on every event.
      val event = AndroidEvent()

      val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
      val display = windowManager.defaultDisplay

      event.sessionCatalog
          .setToken(sessionToken)
          .setStartTimeMillis(System.currentTimeMillis())

      event.mobileAppCatalog
          .setVersionName(versionName)
          .setVersionCode(versionCode)
          .setBuildSha(gitSha)
          .setBuildType(buildType.value)
          .setInstallationID(installationId)
          .setPackageName(context.packageName)

      event.osCatalog
          .setName("ANDROID")
          .setVersion(Build.VERSION.RELEASE)
          .setBuildId(Build.ID)

      event.androidDeviceCatalog
          .setId(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
          .setVersionIncremental(Build.VERSION.INCREMENTAL)

      // SECURITY_PATCH exists only from API 23 (M) onward, so on older devices this field stays
      // unset.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        event.androidDeviceCatalog.setSecurityPatch(Build.VERSION.SECURITY_PATCH)
      }

      populateDevice(event, display)

      event.connectionCatalog
          .setNetworkOperator(telephonyInfoProvider.getNonCDMANetworkOperator())
          .setUserAgent(userAgent)

      event.uCatalog
          .setLibraryName("android/eventstream2")
          .setLibraryVersion("7.4.6")

      populateSim(event, telephonyInfoProvider)

      return Es2EventFactory(display, jsonSerializer, appName, event)
    }

    private fun populateDevice(
      base: AndroidEvent,
      display: Display
    ) {
      val displayMetrics = DisplayMetrics()
      @Suppress("DEPRECATION")
      display.getMetrics(displayMetrics)

      base.deviceCatalog
          .setBrand(Build.BRAND)
          .setManufacturer(Build.MANUFACTURER)
          .setModel(Build.MODEL)
          .setFormFactor(diagonalBucket(displayMetrics).toString() + " inches")
          .setDensityDpi(displayMetrics.densityDpi)
          .setBuildDevice(Build.DEVICE)
          .setBuildProduct(Build.PRODUCT)
          .setCpuAbi(Build.CPU_ABI)
          .setCpuAbi2(Build.CPU_ABI2)
    }

    /** Screen diagonal in inches, rounded to the nearest whole inch. */
    private fun diagonalBucket(displayMetrics: DisplayMetrics): Int {
      val widthPixels = displayMetrics.widthPixels
      val heightPixels = displayMetrics.heightPixels
      // Example: 1080x1920 pixels at 480 dpi gives sqrt(1080² + 1920²) ≈ 2202.9, divided by 480 ≈
      // 4.59, which rounds to 5 and becomes the form factor "5 inches".
      return (sqrt((widthPixels * widthPixels + heightPixels * heightPixels).toDouble()) /
          displayMetrics.densityDpi)
          .roundToInt()
    }

    @JvmStatic
    fun populateSim(
      base: AndroidEvent,
      telephonyInfoProvider: TelephonyInfoProvider
    ) {
      base.simCatalog
          .setCountryIso(telephonyInfoProvider.getSimCountryIso())
          .setOperatorName(telephonyInfoProvider.getSimOperatorName())

      // MCC/MNC and the serial number are set only when the provider returns a value; otherwise
      // those fields keep whatever they held before.
      telephonyInfoProvider.getMccMnc()?.let { mccMnc ->
        base.simCatalog
            .setMcc(mccMnc.mcc)
            .setMnc(mccMnc.mnc)
      }

      telephonyInfoProvider.getSimSerialNumber()?.let {
        base.simCatalog.setSerialNumber(it)
      }
    }

    /**
     * Key added to each event's copy of the common properties in serializeJsonData.
     */
    private const val ANDROID_DEVICE_UPTIME_MS = "android_device_uptime_ms"
  }
}
