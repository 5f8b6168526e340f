/*
 * Builds and shows toasts with the currently resumed activity as their Context. When
 * foregroundActivity() returns null, makeToast returns null and both showText overloads do
 * nothing, so toasts requested with no resumed activity are dropped silently.
 */
package com.squareup.android.activity

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.ToastFactory
import javax.inject.Inject

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class RealToastFactory @Inject constructor(
  private val activityProvider: ForegroundActivityProvider
) : ToastFactory {
  /**
   * Inside run the activity is the receiver, so Toast(this) gets the activity, not this factory.
   */
  override fun makeToast(): Toast? = activityProvider.foregroundActivity()?.run {
    Toast(this)
  }

  override fun showText(
    text: CharSequence,
    duration: Int
  ) {
    activityProvider.foregroundActivity()?.let {
      Toast.makeText(it, text, duration)
          .show()
    }
  }

  override fun showText(
    resId: Int,
    duration: Int
  ) {
    activityProvider.foregroundActivity()?.let {
      Toast.makeText(it, resId, duration)
          .show()
    }
  }
}
