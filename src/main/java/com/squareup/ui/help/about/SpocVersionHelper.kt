/*
 * Returns true only for SDK levels from N (24) upward, e.g. 24 gives true and 23 gives false.
 */
package com.squareup.ui.help.about

import android.os.Build.VERSION_CODES
import javax.inject.Inject

class SpocVersionHelper @Inject constructor() {

  fun showSpocCertificationForAndroidVersion(sdkInt: Int): Boolean {
    return sdkInt >= VERSION_CODES.N
  }
}
