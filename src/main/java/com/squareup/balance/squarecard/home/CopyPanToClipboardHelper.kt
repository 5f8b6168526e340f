/*
 * Copies a card PAN to the clipboard as plain text, then shows a short toast confirming the copy.
 */
package com.squareup.balance.squarecard.home

import android.app.Application
import android.widget.Toast
import com.squareup.balance.squarecard.impl.R
import com.squareup.util.Clipboard
import com.squareup.util.ToastFactory
import javax.inject.Inject

/** Helper class to copy the Card PAN to the clipboard. */
internal class CopyPanToClipboardHelper @Inject constructor(
  private val application: Application,
  private val clipboard: Clipboard,
  private val toastFactory: ToastFactory
) {
  fun copyPanToClipboard(pan: String) {
    // The PAN string is passed unchanged with a null label, and the toast follows only after this
    // call returns.
    clipboard.copyPlainText(application, null, pan)
    val message = R.string.square_card_pan_copied_message
    toastFactory.showText(message, Toast.LENGTH_SHORT)
  }
}
