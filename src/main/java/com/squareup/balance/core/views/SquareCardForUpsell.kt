/*
 * Builds the upsell card's views in code and stacks them vertically: the close button aligned to
 * the end, then the title, the message and the action button. Callers fill in the texts through
 * the setters and register the two click callbacks; until they do, the texts are empty and the
 * buttons do nothing.
 */
package com.squareup.balance.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * The card that offers the Square card: a title, a message, a button that takes the offer and a
 * close button that dismisses it.
 */
class SquareCardForUpsell @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  /**
   * A transparent background leaves only the platform's close icon visible.
   */
  private val closeButton = ImageButton(context).apply {
    setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
    setBackgroundColor(0)
  }
  private val title = TextView(context).apply { textSize = 18f }
  private val message = TextView(context)
  private val actionButton = Button(context)

  init {
    orientation = VERTICAL
    addView(closeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
      gravity = Gravity.END
    })
    addView(title)
    addView(message)
    addView(actionButton)
  }

  fun setTitleText(text: CharSequence) {
    title.text = text
  }

  fun setTitleText(@StringRes textId: Int) {
    title.setText(textId)
  }

  fun setMessageText(text: CharSequence) {
    message.text = text
  }

  fun setMessageText(@StringRes textId: Int) {
    message.setText(textId)
  }

  fun setActionButtonText(text: CharSequence) {
    actionButton.text = text
  }

  /**
   * Each call replaces the earlier listener, so only the latest callback runs.
   */
  fun onPrimaryActionClickListener(onClick: () -> Unit) {
    actionButton.setOnClickListener { onClick() }
  }

  fun onCloseClickListener(onClick: () -> Unit) {
    closeButton.setOnClickListener { onClick() }
  }
}
