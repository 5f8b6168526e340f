/*
 * Declares the readers' e-money events as six RxJava Observables, one per event kind, so a
 * consumer subscribes only to the kinds it handles. The interface sets no order between the
 * streams and no threading; both are left to whatever implements it.
 */
package com.squareup.tmn

import com.squareup.dipper.events.TmnEvent.OnTmnAudioRequestEvent
import com.squareup.dipper.events.TmnEvent.OnTmnAuthRequest
import com.squareup.dipper.events.TmnEvent.OnTmnCompletionEvent
import com.squareup.dipper.events.TmnEvent.OnTmnDataToTmnEvent
import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent
import com.squareup.dipper.events.TmnEvent.OnTmnWriteNotify
import io.reactivex.Observable

/** The readers' e-money events, one stream per kind. */
interface TmnObservablesHelper {
  val displayRequestObservable: Observable<OnTmnDisplayRequestEvent>

  val audioRequestObservable: Observable<OnTmnAudioRequestEvent>

  val dataToTmnObservable: Observable<OnTmnDataToTmnEvent>

  val authRequestObservable: Observable<OnTmnAuthRequest>

  val writeNotifyObservable: Observable<OnTmnWriteNotify>

  val completionObservable: Observable<OnTmnCompletionEvent>
}
