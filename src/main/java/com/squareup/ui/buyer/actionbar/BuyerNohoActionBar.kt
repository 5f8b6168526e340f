package com.squareup.ui.buyer.actionbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarLeftGlyphButton
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarLeftUpButton
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarRightUpButton
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarUpGlyphButton
import com.squareup.ui.model.resources.TextModel
import com.squareup.text.LocaleTextModel
import java.util.Locale

/**
 * The action bar of the buyer-facing screens: on the left an up glyph, a text button and a glyph
 * button, in the middle the title (the amount), the subtitle and the buyer's name, on the right a
 * text button. Screens set it piece by piece or all at once from a [BuyerNohoActionBarRendering];
 * a part not set stays hidden.
 */
class BuyerNohoActionBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  private val upGlyph = SquareGlyphView(context, GlyphTypeface.Glyph.BACK_ARROW)
  private val leftUpButton = TextView(context)
  private val leftGlyphButton = SquareGlyphView(context, GlyphTypeface.Glyph.SAVE_CARD)
  private val title = TextView(context)
  private val subtitle = TextView(context)
  private val displayName = TextView(context)
  private val rightUpButton = TextView(context)

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    val texts = LinearLayout(context).apply {
      orientation = VERTICAL
      gravity = Gravity.CENTER
      addView(title)
      addView(subtitle)
      addView(displayName)
    }
    listOf(title, subtitle, displayName).forEach { it.gravity = Gravity.CENTER_HORIZONTAL }
    addView(upGlyph)
    addView(leftUpButton)
    addView(leftGlyphButton)
    addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    addView(rightUpButton)
    listOf(upGlyph, leftUpButton, leftGlyphButton, subtitle, displayName, rightUpButton)
      .forEach { it.visibility = View.GONE }
  }

  /** The language the bar's texts are shown in; null for the device's. */
  private var buyerLocale: Locale? = null

  /** Shows the texts set from now on in [locale]. */
  fun setBuyerLocale(locale: Locale) {
    buyerLocale = locale
  }

  fun setTitle(text: TextModel<CharSequence>?) = title.show(text)

  fun setSubtitle(text: TextModel<CharSequence>?) = subtitle.show(text)

  fun hideSubtitle() = subtitle.show(null)

  fun setDisplayName(text: TextModel<CharSequence>?) = displayName.show(text)

  /** Shows [glyph] as the up button, calling [onClick] when tapped. */
  fun setupUpGlyph(glyph: GlyphTypeface.Glyph, onClick: () -> Unit) {
    upGlyph.setGlyph(glyph)
    upGlyph.setOnClickListener { onClick() }
    upGlyph.visibility = View.VISIBLE
  }

  /** Shows the up glyph set by [setupUpGlyph] again. */
  fun showUpGlyph() {
    upGlyph.visibility = View.VISIBLE
  }

  fun hideUpGlyph() {
    upGlyph.setOnClickListener(null)
    upGlyph.visibility = View.GONE
  }

  /** Shows the text button beside the up glyph. */
  fun setLeftUpButton(text: TextModel<CharSequence>, onClick: () -> Unit) =
    leftUpButton.showButton(text, onClick)

  fun hideLeftUpButton() = leftUpButton.hideButton()

  /** Shows [glyph] as the glyph button on the left, calling [onClick] when tapped. */
  fun setLeftGlyphButton(glyph: GlyphTypeface.Glyph, onClick: () -> Unit) {
    leftGlyphButton.setGlyph(glyph)
    leftGlyphButton.setOnClickListener { onClick() }
    leftGlyphButton.visibility = View.VISIBLE
  }

  fun hideLeftGlyphButton() {
    leftGlyphButton.setOnClickListener(null)
    leftGlyphButton.visibility = View.GONE
  }

  /** Shows the text button on the right. */
  fun setUpRightButton(text: TextModel<CharSequence>, onClick: () -> Unit) =
    rightUpButton.showButton(text, onClick)

  fun hideUpRightButton() = rightUpButton.hideButton()

  /** Paints the buttons' backgrounds with the colour [colorId]. */
  fun setButtonBackground(@ColorRes colorId: Int) {
    listOf(upGlyph, leftUpButton, leftGlyphButton, rightUpButton)
      .forEach { it.setBackgroundColor(ContextCompat.getColor(context, colorId)) }
  }

  /** Sets every part of the bar from [rendering]. */
  fun updateRendering(rendering: BuyerNohoActionBarRendering) {
    setTitle(rendering.title)
    setSubtitle(rendering.subtitle)
    setDisplayName(rendering.displayName)
    when (val button = rendering.upGlyphButton) {
      is BuyerNohoActionBarUpGlyphButton.Showing -> setupUpGlyph(button.glyph, button.onClick)
      BuyerNohoActionBarUpGlyphButton.Hidden -> hideUpGlyph()
    }
    when (val button = rendering.leftUpButton) {
      is BuyerNohoActionBarLeftUpButton.Showing -> setLeftUpButton(button.text, button.onClick)
      BuyerNohoActionBarLeftUpButton.Hidden -> hideLeftUpButton()
    }
    when (val button = rendering.leftGlyphButton) {
      is BuyerNohoActionBarLeftGlyphButton.Showing -> setLeftGlyphButton(button.glyph, button.onClick)
      BuyerNohoActionBarLeftGlyphButton.Hidden -> hideLeftGlyphButton()
    }
    when (val button = rendering.rightUpButton) {
      is BuyerNohoActionBarRightUpButton.Showing -> setUpRightButton(button.text, button.onClick)
      BuyerNohoActionBarRightUpButton.Hidden -> hideUpRightButton()
    }
    rendering.backgroundColorId?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
  }

  private fun TextView.show(text: TextModel<CharSequence>?) {
    this.text = text?.let { model -> buyerLocale?.let { LocaleTextModel(it, model) } ?: model }
        ?.evaluate(context)
    visibility = if (text == null) View.GONE else View.VISIBLE
  }

  private fun TextView.showButton(text: TextModel<CharSequence>, onClick: () -> Unit) {
    show(text)
    setOnClickListener { onClick() }
  }

  private fun TextView.hideButton() {
    setOnClickListener(null)
    show(null)
  }

  /** All the parts of the bar; those left out are hidden. */
  data class BuyerNohoActionBarRendering(
    val title: TextModel<CharSequence>? = null,
    val subtitle: TextModel<CharSequence>? = null,
    val displayName: TextModel<CharSequence>? = null,
    val upGlyphButton: BuyerNohoActionBarUpGlyphButton = BuyerNohoActionBarUpGlyphButton.Hidden,
    val leftUpButton: BuyerNohoActionBarLeftUpButton = BuyerNohoActionBarLeftUpButton.Hidden,
    val leftGlyphButton: BuyerNohoActionBarLeftGlyphButton = BuyerNohoActionBarLeftGlyphButton.Hidden,
    val rightUpButton: BuyerNohoActionBarRightUpButton = BuyerNohoActionBarRightUpButton.Hidden,
    @ColorRes val backgroundColorId: Int? = null
  ) {
    sealed class BuyerNohoActionBarUpGlyphButton {
      data class Showing(
        val glyph: GlyphTypeface.Glyph,
        val onClick: () -> Unit
      ) : BuyerNohoActionBarUpGlyphButton()

      object Hidden : BuyerNohoActionBarUpGlyphButton()
    }

    sealed class BuyerNohoActionBarLeftUpButton {
      data class Showing(
        val text: TextModel<CharSequence>,
        val onClick: () -> Unit
      ) : BuyerNohoActionBarLeftUpButton()

      object Hidden : BuyerNohoActionBarLeftUpButton()
    }

    sealed class BuyerNohoActionBarLeftGlyphButton {
      data class Showing(
        val glyph: GlyphTypeface.Glyph,
        val onClick: () -> Unit
      ) : BuyerNohoActionBarLeftGlyphButton()

      object Hidden : BuyerNohoActionBarLeftGlyphButton()
    }

    sealed class BuyerNohoActionBarRightUpButton {
      data class Showing(
        val text: TextModel<CharSequence>,
        val onClick: () -> Unit
      ) : BuyerNohoActionBarRightUpButton()

      object Hidden : BuyerNohoActionBarRightUpButton()
    }
  }
}
