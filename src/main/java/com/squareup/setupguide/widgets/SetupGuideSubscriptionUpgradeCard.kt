/*
 * Card with title, subtitle and learn more labels: it inflates its contents layout into itself,
 * binds each label by id, then copies any matching XML attributes into them, with the three
 * properties reading and writing the label text directly.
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
 * Card that encourages the user to upgrade their subscription, with a learn more label.
 */
public class SetupGuideSubscriptionUpgradeCard(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  private val titleView: NohoLabel
  private val subtitleView: NohoLabel
  private val learnMoreView: NohoLabel

  public var title: CharSequence
    get() = titleView.text
    set(value) { titleView.text = value }

  public var subtitle: CharSequence
    get() = subtitleView.text
    set(value) { subtitleView.text = value }

  public var learnMore: CharSequence
    get() = learnMoreView.text
    set(value) { learnMoreView.text = value }

  init {
    View.inflate(context, R.layout.setup_guide_subscription_upgrade_card_contents, this)

    // Views are bound before the attribute block because the property setters below dereference
    // these labels.
    titleView = Views.findById(this, R.id.title)
    subtitleView = Views.findById(this, R.id.subtitle)
    learnMoreView = Views.findById(this, R.id.learn_more)

    with(context.obtainStyledAttributes(attrs, R.styleable.SetupGuideIntroCard)) {
      getString(R.styleable.SetupGuideIntroCard_title)?.let { title = it }
      getString(R.styleable.SetupGuideIntroCard_subtitle)?.let { subtitle = it }
      // Attributes left out of the XML yield null, so the layout's default text stays.
      getString(R.styleable.SetupGuideIntroCard_learnMore)?.let { learnMore = it }

      recycle()
    }
  }
}
