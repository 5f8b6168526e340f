/*
 * Builds one vertical LinearLayout with four fixed children, always in this order: the
 * call-to-action text, the primary button column, the secondary button column and the helper text.
 * Setting callToAction or helperText goes through showText, which sets the text and shows or hides
 * its view. Setting config empties both button columns and builds them again, so each assignment
 * replaces every earlier button. Each tap reaches its info's callback through onClickDebounced.
 */
package com.squareup.ui.buyer

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.debounce.onClickDebounced
import com.squareup.ui.model.resources.TextModel

/**
 * The buyer-facing column of choices: a call to action on top, the large primary buttons (each
 * with an optional subtitle), the text-like secondary buttons, and a helper text at the bottom.
 */
class BuyerActionContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  /**
   * The title size is in sp and is applied with COMPLEX_UNIT_SP, so it follows the user's font
   * scale.
   */
  enum class TitleSize(val sp: Float) {
    Large(24f),
    Small(18f)
  }

  data class PrimaryButtonInfo(
    val title: TextModel<CharSequence>,
    val callback: () -> Unit,
    val subtitle: TextModel<CharSequence>? = null,
    val titleSize: TitleSize = TitleSize.Large
  )

  data class SecondaryButtonInfo(
    val title: TextModel<CharSequence>,
    val callback: () -> Unit
  )

  data class Config(
    val primaryOptions: List<PrimaryButtonInfo> = emptyList(),
    val secondaryOptions: List<SecondaryButtonInfo>
  )

  private val callToActionView = TextView(context).apply { gravity = Gravity.CENTER }
  private val primaryButtons = LinearLayout(context).apply { orientation = VERTICAL }
  private val secondaryButtons = LinearLayout(context).apply { orientation = VERTICAL }
  private val helperTextView = TextView(context).apply { gravity = Gravity.CENTER }

  init {
    orientation = VERTICAL
    addView(callToActionView)
    addView(primaryButtons)
    addView(secondaryButtons)
    addView(helperTextView)
    // Both text views start hidden, so nothing shows until callToAction or helperText is given a
    // text.
    callToActionView.visibility = View.GONE
    helperTextView.visibility = View.GONE
  }

  /** The line above the buttons; null hides it. */
  var callToAction: TextModel<CharSequence>? = null
    set(value) {
      field = value
      showText(callToActionView, value)
    }

  /** The buttons shown, primary ones first; each tap calls its callback. */
  var config: Config = Config(emptyList(), emptyList())
    set(value) {
      field = value
      // Each column is emptied before the new buttons go in, so it holds only the buttons of the
      // config just set.
      primaryButtons.removeAllViews()
      value.primaryOptions.forEach { primaryButtons.addView(primaryButton(it)) }
      secondaryButtons.removeAllViews()
      value.secondaryOptions.forEach { info ->
        secondaryButtons.addView(
            TextView(context).apply {
              gravity = Gravity.CENTER
              // Text models are evaluated once, when the config is set, and not again while the
              // button stays shown.
              text = info.title.evaluate(context)
              onClickDebounced { info.callback() }
            }
        )
      }
    }

  /** The line under the buttons; null hides it. */
  var helperText: TextModel<CharSequence>? = null
    set(value) {
      field = value
      showText(helperTextView, value)
    }

  fun hideHelperText() {
    helperText = null
  }

  /**
   * Each primary button is a centered column. The whole column is the tap target, with the title
   * at its TitleSize.
   */
  private fun primaryButton(info: PrimaryButtonInfo): View =
    LinearLayout(context).apply {
      orientation = VERTICAL
      gravity = Gravity.CENTER
      isClickable = true
      addView(TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, info.titleSize.sp)
        text = info.title.evaluate(context)
      })
      // A subtitle view is added only when there is a subtitle, so a button without one has a
      // single text view.
      info.subtitle?.let { subtitle ->
        addView(TextView(context).apply {
          gravity = Gravity.CENTER
          text = subtitle.evaluate(context)
        })
      }
      onClickDebounced { info.callback() }
    }

  private fun showText(
    view: TextView,
    text: TextModel<CharSequence>?
  ) {
    view.text = text?.evaluate(context)
    // Visibility depends only on whether the model is null; a model that evaluates to empty text
    // still leaves the view visible.
    view.visibility = if (text == null) View.GONE else View.VISIBLE
  }
}
