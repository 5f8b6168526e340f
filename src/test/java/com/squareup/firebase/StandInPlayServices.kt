package com.squareup.firebase

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Google Play services on the phone, for tests naming it in their shadows: Robolectric's phone has
 * neither Play services nor the Play Store, so the app finds no push service and never registers.
 */
@Implements(GoogleApiAvailability::class)
class StandInPlayServices {
  @Implementation fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
