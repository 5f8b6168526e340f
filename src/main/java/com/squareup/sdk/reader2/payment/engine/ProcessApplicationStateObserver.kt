/*
 * Turns the process lifecycle's start and stop callbacks into a stream of RESUMED and PAUSED
 * values. Each subscription adds its own lifecycle observer and removes it on dispose. Both happen
 * on the main thread, which the lifecycle requires.
 */
package com.squareup.sdk.reader2.payment.engine

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader2.payment.engine.ApplicationStateObserver.State
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/** The app is paused while none of its activities is started, as the process lifecycle tells. */
@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
class ProcessApplicationStateObserver @Inject constructor() : ApplicationStateObserver {
  /**
   * A cold Observable: nothing is registered until subscribe. A new observer is brought up to the
   * current lifecycle state, so a subscriber while the app is started gets RESUMED at once.
   */
  override val backgroundedState: Observable<State> = Observable.create<State> { emitter ->
    val observer = object : DefaultLifecycleObserver {
      override fun onStart(owner: LifecycleOwner) = emitter.onNext(State.RESUMED)

      override fun onStop(owner: LifecycleOwner) = emitter.onNext(State.PAUSED)
    }
    val lifecycle = ProcessLifecycleOwner.get().lifecycle
    lifecycle.addObserver(observer)
    emitter.setCancellable { lifecycle.removeObserver(observer) }
  }
    .subscribeOn(AndroidSchedulers.mainThread())
    .unsubscribeOn(AndroidSchedulers.mainThread())
}
