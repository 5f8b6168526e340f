package com.squareup.accessibility.pin.impl

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The pager of the tutorial's pages; its page count is the tutorial's. */
class AccessiblePinTutorialViewPager(
  context: Context,
  attrs: AttributeSet? = null
) : ViewPager(context, attrs)
