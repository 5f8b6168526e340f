package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.squareup.noho.utils.ScrollViewUtils

/**
 * A [ScrollView] whose content is padded by the Noho gutters that its `sqContentPaddingType` and
 * `sqIsAlert` attributes name (see [NohoPaddingDelegate]).
 */
open class NohoScrollView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.nohoScrollViewStyle
) : ScrollView(context, attrs, defStyleAttr) {
  init {
    ScrollViewUtils().setPadding(this, context, attrs, defStyleAttr)
  }
}
