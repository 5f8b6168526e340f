/*
 * Shows a label beside a progress bar, both taken from an inflated layout. The label text can come
 * from the title XML attribute. setProgress either sets the value directly or hands it to a new
 * ProgressBarAnimation with PROGRESS_BAR_FILL_DURATION.
 */
package com.squareup.setupguide.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.squareup.noho.NohoLabel
import com.squareup.setupguide.impl.R
import com.squareup.util.findById

class LabeledProgressBar(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    // Inflation must come before the view lookups below, because initializers run in declaration
    // order.
    inflate(context, R.layout.progress_bar_header_list_contents, this)
  }

  private val title: NohoLabel = findById(R.id.title)
  private val progressBar: ProgressBar = findById(R.id.setup_guide_progress_bar)

  init {
    val tarr = context.obtainStyledAttributes(
        attrs, com.squareup.setupguide.R.styleable.LabeledProgressBar
    )
    // When the title attribute is missing, the label keeps whatever text the inflated layout gave
    // it.
    tarr.getString(com.squareup.setupguide.R.styleable.LabeledProgressBar_title)
        ?.let { title.text = it }
    tarr.recycle()
  }

  fun setProgress(
    progress: Int,
    withAnimation: Boolean = false
  ) {
    if (withAnimation) {
      val progressBarAnimation = ProgressBarAnimation(progressBar, PROGRESS_BAR_FILL_DURATION)
      progressBarAnimation.setProgress(progress)
    } else {
      progressBar.progress = progress
    }
  }

  private companion object {
    private const val PROGRESS_BAR_FILL_DURATION = 1000L
  }
}
