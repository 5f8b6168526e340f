package com.squareup.setupguide.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoLinearLayout
import com.squareup.setupguide.impl.R
import com.squareup.util.Views

/**
 * Setup guide row with an icon, a title and a subtitle.
 */
public class SetupGuideRow constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  private val titleView: NohoLabel
  private val subtitleView: NohoLabel
  private val iconView: ImageView

  public var title: CharSequence
    get() = titleView.text
    set(value) { titleView.text = value }

  public var subtitle: CharSequence
    get() = subtitleView.text
    set(value) { subtitleView.text = value }

  /** Sets the icon from a drawable resource. */
  public fun setIcon(drawableResId: Int) {
    iconView.setImageResource(drawableResId)
  }

  init {
    // The views are looked up in this contents layout, so it must be inflated first. No styled
    // attributes are read here, so title, subtitle and icon come only from code.
    inflate(context, R.layout.setup_guide_row_contents, this)

    titleView = Views.findById(this, R.id.title)
    subtitleView = Views.findById(this, R.id.subtitle)
    iconView = Views.findById(this, R.id.icon)
  }

  public companion object {
    /**
     * Inflates the row through a [LayoutInflater] with [parent]; rows other than the last one
     * get divider layout parameters.
     */
    public fun inflateWithParent(parent: ViewGroup, isLast: Boolean): SetupGuideRow {
      // The root of setup_guide_row must be a SetupGuideRow, or this cast throws. The row is not
      // attached to parent.
      val setupGuideRow = LayoutInflater.from(parent.context)
          .inflate(R.layout.setup_guide_row, parent, false)
          as SetupGuideRow

      if (!isLast) {
        // This replaces the layout parameters taken from XML; the last row keeps the inflated
        // ones.
        setupGuideRow.layoutParams = NohoLinearLayout.DividerLinearLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            8
        )
      }

      return setupGuideRow
    }
  }
}
