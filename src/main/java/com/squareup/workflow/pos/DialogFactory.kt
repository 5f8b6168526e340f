package com.squareup.workflow.pos

import android.app.Dialog
import android.content.Context
import io.reactivex.Single

/** Makes the dialog of a screen, possibly once its first rendering arrives. */
fun interface DialogFactory {
  fun create(context: Context): Single<out Dialog>
}
