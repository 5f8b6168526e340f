/*
 * Row of a name and a value TextView inflated from a layout, styled from XML at construction. A
 * showPercent flag decides whether setValue wraps the value in a percent pattern, so update sets
 * that flag before writing the value.
 */
package com.squareup.widgets.list

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.phrase.Phrase
import com.squareup.util.Views
import com.squareup.widgets.R

/**
 * LinearLayout which shows a name and a value TextView.
 */
class MultilineNameValueRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = R.attr.nameValueRowStyle
) : LinearLayout(context, attrs, defStyle) {
  private val nameView: TextView
  private val valueView: TextView
  private var showPercent: Boolean = false

  init {
    // Inflates into this layout itself, so the two views below are found among its children.
    inflate(context, R.layout.multiline_name_value_row, this)
    nameView = Views.findById(this, R.id.name)
    valueView = Views.findById(this, R.id.value)

    val array = context.obtainStyledAttributes(attrs,
        R.styleable.MultilineNameValueRow, defStyle, 0)
    try {
      var appearance =
          array.getResourceId(R.styleable.MultilineNameValueRow_nameValueRowNameStyle, -1)
      // -1 marks an absent appearance attribute; the view then keeps its layout style.
      if (appearance != -1) {
        nameView.setTextAppearance(context, appearance)
      }
      appearance = array.getResourceId(R.styleable.MultilineNameValueRow_nameValueRowValueStyle, -1)
      if (appearance != -1) {
        valueView.setTextAppearance(context, appearance)
      }

      showPercent = array.getBoolean(R.styleable.MultilineNameValueRow_showPercent, false)

      // Both views get the same line limit, two unless android:maxLines is set.
      setMaxLines(array.getInt(R.styleable.MultilineNameValueRow_android_maxLines, 2))

      // update stores showPercent again, so the value from XML is formatted with it.
      update(array.getText(R.styleable.MultilineNameValueRow_android_text),
          array.getText(R.styleable.MultilineNameValueRow_value), showPercent)
    } finally {
      array.recycle()
    }
  }

  fun getName(): CharSequence? = nameView.text

  fun setName(name: CharSequence?) {
    nameView.text = name
  }

  fun setName(name: CharSequence?, color: ColorStateList?) {
    setName(name)
    nameView.setTextColor(color)
  }

  fun getValue(): CharSequence? = valueView.text

  fun setValue(value: CharSequence?) {
    var value = value
    // Null stays null; otherwise the text goes into the value slot of the percent pattern, and
    // getValue then returns that formatted text.
    if (showPercent && value != null) {
      value = Phrase.from(resources, R.string.percent_character_pattern)
          .put("value", value)
          .format()
    }
    valueView.text = value
  }

  fun setValue(value: CharSequence?, color: ColorStateList?) {
    setValue(value)
    valueView.setTextColor(color)
  }

  fun setMaxLines(maxLines: Int) {
    nameView.maxLines = maxLines
    valueView.maxLines = maxLines
  }

  fun update(name: CharSequence?, value: CharSequence?, showPercent: Boolean) {
    // Stored before setValue, which reads it.
    this.showPercent = showPercent
    setName(name)
    setValue(value)
  }

  override fun setEnabled(enabled: Boolean) {
    // Passes the state on to both child views as well.
    super.setEnabled(enabled)
    nameView.isEnabled = enabled
    valueView.isEnabled = enabled
  }
}
