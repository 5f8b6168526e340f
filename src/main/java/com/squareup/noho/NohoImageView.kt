package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * The Noho family's image view: an [ImageView] that layouts name beside the other Noho views.
 */
open class NohoImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr)
