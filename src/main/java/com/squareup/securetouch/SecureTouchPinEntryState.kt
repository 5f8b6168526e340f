package com.squareup.securetouch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which PIN try the buyer is on. */
sealed class SecureTouchPinEntryState : Parcelable

@Parcelize
object PinFirstTry : SecureTouchPinEntryState()

@Parcelize
object PinRetry : SecureTouchPinEntryState()

/** The last try before the card blocks its PIN. */
@Parcelize
object PinLastTry : SecureTouchPinEntryState()
