package com.squareup.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts text on the system clipboard. */
interface Clipboard {
  /** Replaces the clipboard's content with [text], labelled [label] (none when null). */
  fun copyPlainText(
    context: Context,
    label: CharSequence? = null,
    text: CharSequence
  )

  companion object {
    /** The device's clipboard. */
    @JvmField val RealClipboard: Clipboard = object : Clipboard {
      override fun copyPlainText(
        context: Context,
        label: CharSequence?,
        text: CharSequence
      ) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(label, text))
      }
    }
  }
}
