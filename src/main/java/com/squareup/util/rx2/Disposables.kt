package com.squareup.util.rx2

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
  add(disposable)
}

/**
 * A disposable that reaches this one through a weak reference, so holding it (in a view's tag)
 * doesn't keep the subscription's objects alive. Once collected, it counts as disposed.
 */
fun Disposable.asWeakDisposable(): Disposable = WeakDisposable(this)

private class WeakDisposable(disposable: Disposable) : Disposable {
  private val reference = WeakReference(disposable)

  override fun dispose() {
    reference.get()?.dispose()
  }

  override fun isDisposed(): Boolean = reference.get()?.isDisposed ?: true
}
