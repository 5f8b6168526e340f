/*
 * Reports Firebase as available only when Google Play Services returns SUCCESS for the application
 * context; any other result code counts as unavailable.
 */
package com.squareup.firebase.common

import android.app.Application
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Inject

class RealFirebase @Inject constructor(
  private val context: Application,
  private val googleApiAvailability: GoogleApiAvailability
) : Firebase {

  override fun isAvailable(): Boolean {
    return googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
  }
}
