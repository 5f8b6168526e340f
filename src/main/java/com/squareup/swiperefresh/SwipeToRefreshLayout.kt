package com.squareup.swiperefresh

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The app's pull-to-refresh container: a [SwipeRefreshLayout] around one scrolling child.
 */
open class SwipeToRefreshLayout(
  context: Context,
  attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs)
