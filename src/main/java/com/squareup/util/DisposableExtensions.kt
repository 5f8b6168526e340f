package com.squareup.util

import android.view.View
import com.squareup.util.rx2.disposeOnDetach
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Disposes this subscription when [view] detaches (see [View.disposeOnDetach]). */
fun Disposable.disposeOnDetach(view: View) {
  view.disposeOnDetach { this }
}

/** Adds this subscription to [disposables] and returns it. */
fun <T : Disposable> T.addTo(disposables: CompositeDisposable): T {
  disposables.add(this)
  return this
}
