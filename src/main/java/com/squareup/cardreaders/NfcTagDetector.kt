package com.squareup.cardreaders

import android.nfc.Tag
import io.reactivex.Observable

/** The NFC tags that the device's own NFC reader detects while reader mode is on. */
interface NfcTagDetector {
  /** Each tag as it is detected. */
  val tags: Observable<Tag>

  /** Whether reader mode is on, as it changes. */
  val isEnabled: Observable<Boolean>

  /** Whether reader mode is on now. */
  fun isEnabled(): Boolean
}
