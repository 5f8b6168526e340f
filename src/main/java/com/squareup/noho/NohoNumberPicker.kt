package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * The platform [NumberPicker] in the noho style ([R.attr.nohoNumberPickerStyle]).
 */
open class NohoNumberPicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.nohoNumberPickerStyle
) : NumberPicker(context, attrs, defStyleAttr) {

  /** Gives the text shown for a value. */
  fun interface Formatter : NumberPicker.Formatter {
    override fun format(value: Int): String
  }
}
