@file:JvmName("SecureTouchKeypadLayoutRunnerKt")

package com.squareup.securetouchkeypad

import android.view.View
import io.reactivex.Observable

// Upper bound on the number of stars shown for entered digits.
internal const val MAX_DISPLAYABLE_STARS = 12

/**
 * Emits once per layout pass and never emits an initial value. Disposing removes the listener.
 */
internal fun View.onLayoutChange(): Observable<Unit> = Observable.create<Unit> { emitter ->
  val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
    emitter.onNext(Unit)
  }
  addOnLayoutChangeListener(listener)

  emitter.setCancellable {
    removeOnLayoutChangeListener(listener)
  }
}
