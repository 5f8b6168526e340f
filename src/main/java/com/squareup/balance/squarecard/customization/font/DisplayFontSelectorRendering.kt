package com.squareup.balance.squarecard.customization.font

import android.graphics.Bitmap
import com.squareup.balance.squarecard.customization.font.data.FontsRepository
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * @param outOfText the text shown alongside the current font.
 * @param shouldGetBitmap Decides whether the following screen should fetch a bitmap or not.
 * @param font the bitmap fetching result to render.
 * @param name the name that's being rendered in font.
 * @param enableNext whether the user can select the next font or not.
 * @param enablePrevious whether the user can select the previous font or not.
 * @param onFontUpdated called with the font bitmap.
 * @param onBack on user hitting the toolbar back.
 * @param onNextFont on user hitting next.
 * @param onPreviousFont on user hitting previous.
 * @param onFontTapped on user tapping the font bitmap.
 */
data class DisplayFontSelectorRendering(
  val outOfText: TextModel<CharSequence>,
  val shouldGetBitmap: Boolean,
  val font: FontsRepository.Result?,
  val name: String,
  val enableNext: Boolean,
  val enablePrevious: Boolean,
  val onFontUpdated: (Bitmap) -> Unit,
  val onBack: () -> Unit,
  val onNextFont: () -> Unit,
  val onPreviousFont: () -> Unit,
  val onFontTapped: () -> Unit
) : LayerRendering
