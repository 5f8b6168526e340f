/*
 * Gives one stream per kind of e-money reader event by filtering a single listener stream with
 * ofType. The helper keeps no state. Each subscriber to a typed stream subscribes to the shared
 * stream, and events of the other kinds are dropped.
 */
package com.squareup.tmn

import com.squareup.cardreader.CardReaderListeners
import com.squareup.dipper.events.TmnEvent
import com.squareup.dipper.events.TmnEvent.OnTmnAudioRequestEvent
import com.squareup.dipper.events.TmnEvent.OnTmnAuthRequest
import com.squareup.dipper.events.TmnEvent.OnTmnCompletionEvent
import com.squareup.dipper.events.TmnEvent.OnTmnDataToTmnEvent
import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent
import com.squareup.dipper.events.TmnEvent.OnTmnWriteNotify
import io.reactivex.Observable
import javax.inject.Inject

/** Splits the card reader listeners' e-money events by kind. */
class RealTmnObservablesHelper @Inject constructor(
  cardReaderListeners: CardReaderListeners
) : TmnObservablesHelper {
  /**
   * Read once at construction. All six typed streams below are built from this same observable.
   */
  private val tmnEvents: Observable<TmnEvent> = cardReaderListeners.tmnEvents()

  override val displayRequestObservable: Observable<OnTmnDisplayRequestEvent> =
    tmnEvents.ofType(OnTmnDisplayRequestEvent::class.java)

  override val audioRequestObservable: Observable<OnTmnAudioRequestEvent> =
    tmnEvents.ofType(OnTmnAudioRequestEvent::class.java)

  override val dataToTmnObservable: Observable<OnTmnDataToTmnEvent> =
    tmnEvents.ofType(OnTmnDataToTmnEvent::class.java)

  override val authRequestObservable: Observable<OnTmnAuthRequest> =
    tmnEvents.ofType(OnTmnAuthRequest::class.java)

  override val writeNotifyObservable: Observable<OnTmnWriteNotify> =
    tmnEvents.ofType(OnTmnWriteNotify::class.java)

  override val completionObservable: Observable<OnTmnCompletionEvent> =
    tmnEvents.ofType(OnTmnCompletionEvent::class.java)
}
