package com.squareup.noho

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

/** A noho text field for a message: several lines of text that wrap. */
public open class NohoMessageText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : NohoEditText(context, attrs, defStyleAttr) {

  init {
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
        InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    isSingleLine = false
  }
}
