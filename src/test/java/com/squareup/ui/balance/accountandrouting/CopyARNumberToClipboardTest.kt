/*
 * Runs the copier against a Robolectric application's real clipboard. The toast factory records
 * only toasts shown by resource id. The test then reads the clip back from the system clipboard
 * manager and compares the recorded toasts.
 */
package com.squareup.ui.balance.accountandrouting

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.squareup.util.Clipboard
import com.squareup.util.ToastFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Copying an account or routing number puts it on the device's clipboard and tells the user. */
@RunWith(RobolectricTestRunner::class)
class CopyARNumberToClipboardTest {
  /**
   * Each resource id and duration passed to showText(resId, duration), in call order. The test
   * expects exactly one entry.
   */
  private val shown = mutableListOf<Pair<Int, Int>>()
  private val toasts = object : ToastFactory {
    // makeToast returns null and text toasts are dropped, so a toast shown by text would leave
    // shown empty and fail the last assertion.
    override fun makeToast(): Toast? = null
    override fun showText(text: CharSequence, duration: Int) = Unit
    override fun showText(resId: Int, duration: Int) {
      shown += resId to duration
    }
  }

  @Test fun copiesTheNumberAndShowsTheToast() {
    val application: Application = RuntimeEnvironment.getApplication()
    CopyARNumberToClipboard(application, Clipboard.RealClipboard, toasts)
        .copyTextToClipboard(42, "021000021")

    val manager = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The !! on primaryClip means a copy that set no clip throws here instead of failing the
    // comparison.
    assertEquals("021000021", manager.primaryClip!!.getItemAt(0).text.toString())
    assertEquals(listOf(42 to Toast.LENGTH_SHORT), shown)
  }
}
