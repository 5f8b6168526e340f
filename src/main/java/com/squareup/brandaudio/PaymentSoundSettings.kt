package com.squareup.brandaudio

import io.reactivex.Observable

/** Whether card network sounds (such as a card brand's success tone) may play after a payment. */
interface PaymentSoundSettings {
  var allowCardNetworkSounds: Boolean
  val allowCardNetworkSoundsObservable: Observable<Boolean>
}
