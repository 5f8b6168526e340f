/*
 * Copies the given text to the clipboard as plain text, then shows a short toast using the given
 * string resource.
 */
package com.squareup.ui.balance.accountandrouting

import android.app.Application
import android.widget.Toast
import androidx.annotation.StringRes
import com.squareup.util.Clipboard
import com.squareup.util.ToastFactory
import javax.inject.Inject

class CopyARNumberToClipboard @Inject constructor(
  private val application: Application,
  private val clipboard: Clipboard,
  private val toastFactory: ToastFactory
) {
  fun copyTextToClipboard(@StringRes toastMessage: Int, text: String) {
    clipboard.copyPlainText(application, null, text)
    toastFactory.showText(toastMessage, Toast.LENGTH_SHORT)
  }
}
