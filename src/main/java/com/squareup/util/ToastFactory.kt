package com.squareup.util

import android.widget.Toast
import androidx.annotation.StringRes

/** Shows toasts over the foreground activity; with none, nothing is shown. */
interface ToastFactory {
  fun makeToast(): Toast?

  fun showText(
    text: CharSequence,
    duration: Int
  )

  fun showText(
    @StringRes resId: Int,
    duration: Int
  )
}
