package com.squareup.setupguide.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.noho.NohoLabel
import com.squareup.setupguide.R
import com.squareup.util.Views

/**
 * Card with a title and a subtitle, set in code or from the SetupGuideIntroCard attributes.
 */
public class SetupGuideIntroCard constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  private val titleView: NohoLabel
  private val subtitleView: NohoLabel

  public var title: CharSequence
    get() = titleView.text
    set(value) { titleView.text = value }

  public var subtitle: CharSequence
    get() = subtitleView.text
    set(value) { subtitleView.text = value }

  init {
    // The contents layout must be inflated first, because the lookups below search it for the
    // title and subtitle views.
    View.inflate(context, R.layout.setup_guide_intro_card_contents, this)

    titleView = Views.findById(this, R.id.title)
    subtitleView = Views.findById(this, R.id.subtitle)

    // Both attributes are optional; a missing one leaves the text from the contents layout
    // unchanged.
    with(context.obtainStyledAttributes(attrs, R.styleable.SetupGuideIntroCard)) {
      getString(R.styleable.SetupGuideIntroCard_title)?.let { title = it }
      getString(R.styleable.SetupGuideIntroCard_subtitle)?.let { subtitle = it }

      // The styled attribute array must be recycled once its values are read.
      recycle()
    }
  }

  public companion object {
    /**
     * Inflates the card through a [LayoutInflater] with [parent], so that the layout parameters
     * from the layout file are applied.
     */
    public fun inflateForList(parent: ViewGroup): SetupGuideIntroCard {
      // The root of setup_guide_card must be a SetupGuideIntroCard, or this cast throws. The card
      // is not attached, so the caller adds it.
      return LayoutInflater.from(parent.context).inflate(
          R.layout.setup_guide_card, parent, false)
          as SetupGuideIntroCard
    }
  }
}
