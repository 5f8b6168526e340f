/*
 * Holds the TutorialView calls that the banner and the tooltip share; subclasses supply only show
 * and hide. onFinishInflate binds the child views by id, so it must run before any setter. After
 * that, the setters fill in text, colors and buttons, and taps on the content or the close button
 * go to the listener.
 */
package com.squareup.tutorialv2.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.tutorialv2.ui.R

/**
 * The content, step text, buttons and close button that the banner and the tooltip share, found
 * by their ids once the layout is inflated.
 */
abstract class TutorialContentLayout(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs), TutorialView {
  /**
   * These are unset until onFinishInflate, so a setter called before inflation finishes throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var content: TextView
  private lateinit var stepsText: TextView
  private lateinit var primaryButton: TextView
  private lateinit var secondaryButton: TextView
  private lateinit var closeButton: ImageView
  /**
   * Null until setOnInteractionListener is called; taps before then do nothing.
   */
  private var listener: TutorialView.OnInteractionListener? = null

  override val viewResources: Resources get() = resources

  override fun onFinishInflate() {
    super.onFinishInflate()
    content = findViewById(R.id.tutorial2_content)
    stepsText = findViewById(R.id.tutorial2_progress_text)
    primaryButton = findViewById(R.id.tutorial2_primary_button)
    secondaryButton = findViewById(R.id.tutorial2_secondary_button)
    closeButton = findViewById(R.id.tutorial2_cancel)
    // The listener is read at tap time, so one set after inflation still receives these taps.
    content.setOnClickListener { listener?.onTapped() }
    closeButton.setOnClickListener { listener?.onDismissed() }
  }

  /**
   * Each call replaces the earlier click handler and shows the button again after
   * hidePrimaryButton.
   */
  override fun setPrimaryButton(textId: Int, onClick: () -> Unit) {
    primaryButton.setText(textId)
    primaryButton.setOnClickListener { onClick() }
    primaryButton.visibility = VISIBLE
  }

  override fun setSecondaryButton(textId: Int, onClick: () -> Unit) {
    secondaryButton.setText(textId)
    secondaryButton.setOnClickListener { onClick() }
    secondaryButton.visibility = VISIBLE
  }

  override fun hidePrimaryButton() {
    primaryButton.visibility = GONE
  }

  override fun hideSecondaryButton() {
    secondaryButton.visibility = GONE
  }

  /**
   * The color is a resource id resolved against the context. This and setViewBackgroundDrawable
   * replace each other, so the one called last wins.
   */
  override fun setViewBackgroundColor(color: Int) {
    setBackgroundColor(ContextCompat.getColor(context, color))
  }

  override fun setViewBackgroundDrawable(drawable: Int) {
    setBackgroundResource(drawable)
  }

  override fun setCloseButtonColor(color: Int) {
    closeButton.setColorFilter(ContextCompat.getColor(context, color))
  }

  override fun setContentText(text: CharSequence) {
    content.text = text
  }

  /**
   * An empty text hides the step line, as for a state with no step.
   */
  override fun setStepsText(text: CharSequence) {
    stepsText.text = text
    stepsText.visibility = if (text.isEmpty()) GONE else VISIBLE
  }

  override fun setOnInteractionListener(listener: TutorialView.OnInteractionListener) {
    this.listener = listener
  }
}
