package com.squareup.sqwidgets

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import android.widget.TextView

/**
 * LinearLayout used by [CardDialog]. This just overrides #dispatchPopulateAccessibilityEvent so
 * that the contents of the title are included in accessibility events.
 */
internal class CardDialogView(context: Context, attrs: AttributeSet?) :
  LinearLayout(context, attrs) {
  /**
   * Only the title text is added. Children are not dispatched, and returning true marks the event
   * as populated.
   */
  override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
    // Requires a child with id title_text_view, or reading its text fails.
    val titleText = findViewById<TextView>(R.id.title_text_view)
    event.text.add(titleText.text)
    return true
  }
}
