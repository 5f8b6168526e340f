package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

/**
 * A row of a title at its start and a value at its end, both Noho body text. The title comes from
 * `android:text`, the value from `sqValueText`, or from [setTitle] and [setValue] in code.
 */
class NohoTitleValueRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.nohoTitleValueRowStyle
) : LinearLayout(context, attrs, defStyleAttr) {

  private val titleView = NohoLabel(context).apply { apply(NohoLabel.Type.BODY) }
  private val valueView = NohoLabel(context).apply {
    apply(NohoLabel.Type.BODY)
    gravity = Gravity.END
  }

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    addView(valueView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    val a = context.obtainStyledAttributes(attrs, R.styleable.NohoTitleValueRow, defStyleAttr, 0)
    try {
      titleView.text = a.getText(R.styleable.NohoTitleValueRow_android_text)
      valueView.text = a.getText(R.styleable.NohoTitleValueRow_sqValueText)
    } finally {
      a.recycle()
    }
  }

  var title: CharSequence?
    get() = titleView.text
    set(value) {
      titleView.text = value
    }

  var value: CharSequence?
    get() = valueView.text
    set(value) {
      valueView.text = value
    }
}
