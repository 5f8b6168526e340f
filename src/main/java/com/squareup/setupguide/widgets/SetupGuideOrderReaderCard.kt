/*
 * Card with a title and subtitle that inflates the order reader contents layout into itself, binds
 * both labels, then applies any title and subtitle set in XML through the SetupGuideIntroCard
 * attributes.
 */
package com.squareup.setupguide.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.noho.NohoLabel
import com.squareup.setupguide.R
import com.squareup.util.Views

/**
 * [SetupGuideIntroCard] variant with the order reader card layout.
 */
public class SetupGuideOrderReaderCard(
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
    View.inflate(context, R.layout.setup_guide_order_reader_card_contents, this)

    // The labels must be found before the attribute block, because setting title or subtitle
    // writes straight to them.
    titleView = Views.findById(this, R.id.title)
    subtitleView = Views.findById(this, R.id.subtitle)

    with(context.obtainStyledAttributes(attrs, R.styleable.SetupGuideIntroCard)) {
      // An absent attribute returns null and leaves the layout's own text unchanged.
      getString(R.styleable.SetupGuideIntroCard_title)?.let { title = it }
      getString(R.styleable.SetupGuideIntroCard_subtitle)?.let { subtitle = it }

      recycle()
    }
  }
}
