package com.squareup.deviceid

import android.app.Application
import android.os.Build
import android.telephony.TelephonyManager
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.DeviceSettings
import com.squareup.settings.InstallationId
import com.squareup.systempermissions.SystemPermission
import javax.inject.Inject
import javax.inject.Provider

/**
 * [DeviceIdProvider] that attempts to retrieve a device id using any available mechanism
 * and caches the result in SharedPreferences for subsequent retrievals.
 */
@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
internal class RealDeviceIdProvider
@Inject constructor(
  private val application: Application,
  private val telephonyManager: TelephonyManager,
  @InstallationId private val installationIdProvider: Provider<String>,
  @DeviceSettings preferences: RxSharedPreferences
) : DeviceIdProvider {

  // Volatile so that an id cached by one thread is seen by the others.
  @Volatile private var cachedDeviceId: DeviceId? = null

  private val deviceIdStorage: Preference<String> = preferences.getString(DEVICE_ID)

  // Resolution order is the telephony id, then the stored id, then the installation id. Only the
  // first two are cached.
  override fun getDeviceId(): DeviceId {
    // The cached value will likely not be null since this class is a @SingleIn(AppScope.class).
    var deviceId: DeviceId? = cachedDeviceId

    // Using isValidDeviceId to check if deviceId hasn't been initialized.
    if (!DeviceId.isValidDeviceId(deviceId)) {
      val hasPhonePermission = SystemPermission.PHONE.hasPermission(application)

      // The telephony id is only read below API 29, and only when phone permission is granted.
      if (hasPhonePermission && Build.VERSION.SDK_INT < 29) {
        // If device id access isn't allowed, this method will throw a SecurityException.
        try {
          val permissionDeviceId = telephonyManager.deviceId

          if (!permissionDeviceId.isNullOrBlank()) {
            deviceId = DeviceId.HardwareId(permissionDeviceId)
          }
        } catch (ignored: Exception) {
          // Intentionally fall through; we want to try every method to get a stable ID if possible
        }
      }

      if (!DeviceId.isValidDeviceId(deviceId)) {
        val storageDeviceId = deviceIdStorage.get()

        // creating a deviceId if storageDeviceId was not blank
        if (storageDeviceId.isNotBlank()) {
          // Only telephony ids are ever written to storage, so a stored value is wrapped as
          // HardwareId.
          deviceId = DeviceId.HardwareId(storageDeviceId)
        }
      } else {
        // Persist the telephony id so it is still found when a later read fails or is skipped.
        deviceIdStorage.set(deviceId!!.id)
      }

      if (!DeviceId.isValidDeviceId(deviceId)) {
        val installationId = installationIdProvider.get()

        if (installationId.isNullOrBlank()) {
          // Programmer error; @InstallationId Guid must be a non-empty format.
          throw AssertionError("blank installationId")
        }
        // Not cached; later calls try the other sources again.
        return DeviceId.InstallationId(installationId!!)
      }
      cachedDeviceId = deviceId
    }
    return deviceId!!
  }

  companion object {
    private const val DEVICE_ID = "device-id"
  }
}
