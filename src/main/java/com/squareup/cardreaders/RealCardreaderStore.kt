/*
 * Adapts one reactive preference to the card reader store interface for reading and writing the
 * saved card readers.
 */
package com.squareup.cardreaders

import com.f2prateek.rx.preferences2.Preference
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class RealCardreaderStore @Inject constructor(
  private val readersPref: Preference<SavedCardreaders>
) : CardreaderStore {

  override fun savedCardreaders(): Single<SavedCardreaders> {
    // firstOrError emits only the current value and then completes, so a subscriber does not see
    // later storeCardreaders writes.
    return readersPref.asObservable().firstOrError()
  }

  override fun storeCardreaders(cardreaders: SavedCardreaders) {
    Timber.tag("CardreaderStore").d("storeCardreaders: %s", cardreaders)
    readersPref.set(cardreaders)
  }
}
