package com.squareup.util

import android.view.View
import android.widget.TextView
import com.squareup.ui.model.resources.TextModel

/** Sets the text color from the color resource [id]; see [textColorRes]. */
fun TextView.setTextColorRes(id: Int) {
  textColorRes = id
}

/** Sets the text size from the dimension resource [id]; see [textSizeRes]. */
fun TextView.setTextSizeRes(id: Int) {
  textSizeRes = id
}

/** Sets the top margin from the dimension resource [id]; see [marginTopRes]. */
fun View.setMarginTopRes(id: Int) {
  marginTopRes = id
}

/** Sets the height from the dimension resource [id]; see [heightRes]. */
fun View.setHeightRes(id: Int) {
  heightRes = id
}

/** Sets the top padding from the dimension resource [id]; see [paddingTopRes]. */
fun View.setPaddingTopRes(id: Int) {
  paddingTopRes = id
}

/** Sets the right padding from the dimension resource [id]; see [paddingRightRes]. */
fun View.setPaddingRightRes(id: Int) {
  paddingRightRes = id
}

/** Sets the left padding from the dimension resource [id]; see [paddingLeftRes]. */
fun View.setPaddingLeftRes(id: Int) {
  paddingLeftRes = id
}

/** This text model, evaluating to plain text (spans dropped). */
fun TextModel<CharSequence>.toStringTextModel(): TextModel<String> = TextModelStringAdapter(this)
