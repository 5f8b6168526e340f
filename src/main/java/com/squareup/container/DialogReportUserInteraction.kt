@file:JvmName("DialogReportUserInteractionKt")

package com.squareup.container

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

/**
 * Tells the activity under this dialog of a user interaction ([Activity.onUserInteraction]), which
 * it does not hear of by itself while the dialog has the input, so that what counts idle time
 * (a screen lock, say) starts again.
 */
fun Dialog.reportUserInteraction() {
  (ownerActivity ?: context.findActivity())?.onUserInteraction()
}

private fun Context.findActivity(): Activity? =
  generateSequence(this) { (it as? ContextWrapper)?.baseContext?.takeIf { base -> base !== it } }
      .firstNotNullOfOrNull { it as? Activity }
