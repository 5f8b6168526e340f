package com.squareup.securetouch

import io.reactivex.Observable

/**
 * The app's side of secure touch: what the reader reports goes in through the on* calls and out
 * through [eventsFromReader]; what the PIN pad screens do goes to the reader through
 * [eventsForReader].
 */
interface SecureTouchFeature {
  fun eventsFromReader(): Observable<SecureTouchFeatureEvent>

  fun eventsForReader(): Observable<SecureTouchApplicationEvent>

  fun onSecureTouchFeatureEvent(event: SecureTouchFeatureEvent)

  fun onSecureTouchEnabled()

  fun onSecureTouchDisabled()

  /** A PIN pad screen sends [event] to the reader. */
  fun sendToReader(event: SecureTouchApplicationEvent)
}
