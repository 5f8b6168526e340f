package com.squareup.hudtoaster

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.glyph.GlyphTypeface
import com.squareup.ui.cardreader.HudToasts
import com.squareup.ui.model.resources.TextModel

/**
 * Shows a heads-up toast: an icon (a glyph or a drawable), a title and an optional message, for a
 * short or a long while. A new toast replaces the one showing. A string id of 0 means no text.
 * Each call says whether the toast was shown.
 */
interface HudToaster {
  fun toastShortHud(
    glyph: GlyphTypeface.Glyph,
    title: CharSequence?,
    message: CharSequence?
  ): Boolean

  fun toastShortHud(
    glyph: GlyphTypeface.Glyph,
    @StringRes titleId: Int,
    @StringRes messageId: Int
  ): Boolean

  fun toastShortHud(
    glyph: GlyphTypeface.Glyph,
    title: TextModel<CharSequence>,
    message: TextModel<CharSequence>?
  ): Boolean

  fun toastShortHud(
    @DrawableRes drawableId: Int,
    @StringRes titleId: Int,
    @StringRes messageId: Int
  ): Boolean

  fun toastShortHud(
    @DrawableRes drawableId: Int,
    title: CharSequence?,
    message: CharSequence?
  ): Boolean

  /** Shows one of the prepared card reader toasts of [HudToasts]. */
  fun toastShortHud(toast: HudToasts.HudToast): Boolean =
    toastShortHud(toast.glyph, toast.titleId, toast.messageId)

  fun toastLongHud(
    glyph: GlyphTypeface.Glyph,
    title: CharSequence?,
    message: CharSequence?
  ): Boolean

  fun toastLongHud(
    glyph: GlyphTypeface.Glyph,
    @StringRes titleId: Int,
    @StringRes messageId: Int
  ): Boolean

  /**
   * Shows [view] itself as the toast, for [duration] (a Toast length: 0 short, 1 long); returns
   * whether it was shown.
   */
  fun doToast(view: View, duration: Int): Boolean

  /** Hides the toast that is showing, if any. */
  fun cancel()
}
