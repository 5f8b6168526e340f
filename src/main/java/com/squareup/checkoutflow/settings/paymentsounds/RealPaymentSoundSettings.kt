package com.squareup.checkoutflow.settings.paymentsounds

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.brandaudio.PaymentSoundSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.READER_FW_SONIC_BRANDING
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The payment sounds setting, kept in the device's preferences. Card network sounds are on by
 * default where the readers' sonic branding is enabled.
 */
class RealPaymentSoundSettings @Inject constructor(
  preferences: RxSharedPreferences,
  features: Features
) : PaymentSoundSettings {
  private val preference = preferences.getBoolean(
      ALLOW_CARD_NETWORK_SOUNDS, features.isEnabled(READER_FW_SONIC_BRANDING)
  )

  override var allowCardNetworkSounds: Boolean
    get() = preference.get()
    set(value) = preference.set(value)

  override val allowCardNetworkSoundsObservable: Observable<Boolean>
    get() = preference.asObservable()

  private companion object {
    const val ALLOW_CARD_NETWORK_SOUNDS = "allow-card-network-sounds"
  }
}
