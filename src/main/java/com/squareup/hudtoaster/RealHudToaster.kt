/*
 * Every title-and-message overload funnels into show(). show() turns string ids into text, joins
 * the texts that are present, and replaces the showing toast. doToast shows a caller's view
 * instead. Both keep the toast in showing, so cancel() can hide it.
 */
package com.squareup.hudtoaster

import android.app.Application
import android.view.View
import android.widget.Toast
import com.squareup.glyph.GlyphTypeface
import com.squareup.hudtoaster.log.HudToasterLogger
import com.squareup.ui.model.resources.TextModel
import javax.inject.Inject
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn

/**
 * Shows the heads-up toasts as Android toasts of the title and the message, one at a time, and
 * logs each. Must be called on the main thread.
 */
@SingleIn(AppScope::class)
class RealHudToaster @Inject constructor(
  private val application: Application,
  private val logger: HudToasterLogger
) : HudToaster {
  /**
   * The last toast shown, kept so the next toast or cancel() can hide it; null after cancel().
   */
  private var showing: Toast? = null

  override fun toastShortHud(
    glyph: GlyphTypeface.Glyph,
    title: CharSequence?,
    message: CharSequence?
  ): Boolean = show(title, message, Toast.LENGTH_SHORT)

  override fun toastShortHud(
    glyph: GlyphTypeface.Glyph,
    titleId: Int,
    messageId: Int
  ): Boolean = show(text(titleId), text(messageId), Toast.LENGTH_SHORT)

  override fun toastShortHud(
    glyph: GlyphTypeface.Glyph,
    title: TextModel<CharSequence>,
    message: TextModel<CharSequence>?
  ): Boolean = show(title.evaluate(application), message?.evaluate(application), Toast.LENGTH_SHORT)

  override fun toastShortHud(
    drawableId: Int,
    titleId: Int,
    messageId: Int
  ): Boolean = show(text(titleId), text(messageId), Toast.LENGTH_SHORT)

  override fun toastShortHud(
    drawableId: Int,
    title: CharSequence?,
    message: CharSequence?
  ): Boolean = show(title, message, Toast.LENGTH_SHORT)

  override fun toastLongHud(
    glyph: GlyphTypeface.Glyph,
    title: CharSequence?,
    message: CharSequence?
  ): Boolean = show(title, message, Toast.LENGTH_LONG)

  override fun toastLongHud(
    glyph: GlyphTypeface.Glyph,
    titleId: Int,
    messageId: Int
  ): Boolean = show(text(titleId), text(messageId), Toast.LENGTH_LONG)

  @Suppress("DEPRECATION")
  override fun doToast(view: View, duration: Int): Boolean {
    // Hides the previous toast first, so only one shows at a time.
    cancel()
    showing = Toast(application).also {
      it.view = view
      it.duration = duration
      it.show()
    }
    // Always true, and unlike show() it logs nothing.
    return true
  }

  override fun cancel() {
    showing?.cancel()
    showing = null
  }

  /**
   * Id 0 means no text, so getText is never called with it.
   */
  private fun text(id: Int): CharSequence? = if (id == 0) null else application.getText(id)

  private fun show(
    title: CharSequence?,
    message: CharSequence?,
    duration: Int
  ): Boolean {
    // Title "Saved" and message "" give "Saved"; both null or empty give "" and return false
    // without cancelling the current toast or logging.
    val text = listOfNotNull(title, message).filter { it.isNotEmpty() }.joinToString("\n")
    if (text.isEmpty()) return false
    cancel()
    showing = Toast.makeText(application, text, duration).also { it.show() }
    // Logs the separate title and message, not the joined text.
    logger.logToast(title, message)
    return true
  }
}
