package com.squareup.util.rx2

import android.view.View
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The subscriptions of one view (kept in its tag): [disposable] holds those made while attached
 * and is cleared on detach; the factories added while detached run at the next attach.
 */
internal class AttachedDisposables : View.OnAttachStateChangeListener {
  val disposable = CompositeDisposable()
  private val pending = mutableListOf<() -> Disposable>()

  operator fun plusAssign(factory: () -> Disposable) {
    pending += factory
  }

  /** Disposes what is subscribed and drops what waits for an attach. */
  fun clearAllDisposables() {
    pending.clear()
    disposable.clear()
  }

  override fun onViewAttachedToWindow(view: View) {
    val factories = pending.toList()
    pending.clear()
    factories.forEach { disposable += it().asWeakDisposable() }
  }

  override fun onViewDetachedFromWindow(view: View) {
    disposable.clear()
  }
}
