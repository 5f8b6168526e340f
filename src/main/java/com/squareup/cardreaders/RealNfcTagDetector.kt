/*
 * Holds NFC tag events and the NFC-enabled flag in relays that are fed through internal fields,
 * and exposes both read-only. The enabled stream skips repeated values.
 */
package com.squareup.cardreaders

import android.nfc.Tag
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(AppScope::class)
internal class RealNfcTagDetector @Inject constructor() : NfcTagDetector {
  internal val _tags = PublishRelay.create<Tag>()
  internal val _isEnabled = BehaviorRelay.createDefault(false)
  override val tags: Observable<Tag> = _tags.hide()
  override val isEnabled: Observable<Boolean> = _isEnabled.hide().distinctUntilChanged()
  /**
   * The relay starts with false and RxRelay rejects null values, so the !! cannot throw.
   */
  override fun isEnabled(): Boolean = _isEnabled.value!!
}
