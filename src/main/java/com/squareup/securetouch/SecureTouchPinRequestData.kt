package com.squareup.securetouch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A reader's request for the buyer's PIN on the secure touch screen: which try it is and whether
 * the buyer may skip PIN entry.
 */
@Parcelize
data class SecureTouchPinRequestData(
  val pinEntryState: SecureTouchPinEntryState,
  val isBypassAllowed: Boolean
) : Parcelable
