/*
 * Reads the device hardware serial, or returns a placeholder string when the app may not read it.
 * The getter recomputes on every read and caches nothing.
 */
package com.squareup.deviceid

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import androidx.core.content.PermissionChecker
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
internal class RealDeviceSerialProvider @Inject constructor(
  val application: Application
) : DeviceSerialProvider {
  override val deviceSerial: String
    get() {
      // On O and later the serial comes from Build.getSerial behind a READ_PHONE_STATE check,
      // while older releases read Build.SERIAL directly.
      if (VERSION.SDK_INT >= VERSION_CODES.O) {
        val hasPhonePermission =
          PermissionChecker.checkSelfPermission(application, Manifest.permission.READ_PHONE_STATE) ==
            PackageManager.PERMISSION_GRANTED

        // Access stays open only below Q on either the device or the app's target. For example, a
        // Q device running an app with targetSdkVersion 28 still reaches the permission check.
        return if (Build.VERSION.SDK_INT < VERSION_CODES.Q ||
          application.applicationInfo.targetSdkVersion < VERSION_CODES.Q) {
          // can't access the serial if the permission was denied explicitly by the user
          if (hasPhonePermission) {
            // getSerial checks READ_PHONE_STATE permission internally
            Build.getSerial()
          } else {
            return "NO-PHONE-ACCESS"
          }
        } else {
          "NO-PHONE-ACCESS"
        }
      }
      // Pre-O fallback.
      return Build.SERIAL
    }
}
