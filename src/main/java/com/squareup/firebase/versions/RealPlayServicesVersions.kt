/*
 * Reports, as strings, the Play services version the app was built against and the version
 * installed on the device.
 */
package com.squareup.firebase.versions

import android.content.pm.PackageManager
import com.google.android.gms.common.GoogleApiAvailability
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class RealPlayServicesVersions @Inject constructor(
  private val packageManager: PackageManager
) : PlayServicesVersions {
  /**
   * This comes from a constant in the library, so it does not depend on the device.
   */
  override fun getClientVersion(): String =
      GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE.toString()

  /**
   * Lookup failures come back as text rather than exceptions, with "Not installed" for a missing
   * package and the message of any other RuntimeException.
   */
  override fun getInstalledVersion(): String = try {
    // Flags 0 asks for basic package info only.
    packageManager.getPackageInfo(
        "com.google.android.gms",
        0
    ).versionCode.toString()
  } catch (e: PackageManager.NameNotFoundException) {
    "Not installed"
  } catch (e: RuntimeException) {
    "Unexpected RuntimeException: ${e.message}"
  }
}
