/*
 * Shows a vertical banner with a call-to-action button and an optional subtitle that fade in when
 * shown, or hides the whole banner. Callers push a BannerVisibility through setVisibility at any
 * time, and the banner applies it through updateVisibility once it is attached to a window.
 * onFinishInflate must run before any state is shown or a click listener is set, because it binds
 * both child views.
 */
package com.squareup.applet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.util.Views
import com.squareup.util.subscribeWith
import com.squareup.widgets.MessageView
import com.squareup.widgets.pos.R

/**
 * @param context the context in which the view is running
 *
 * @param attrs the attributes of the XML tag that is inflating the view
 *
 * @param defStyleAttr an attribute in the current theme that contains a reference to a style
 * resource that supplies default values for the view. Can be 0 to not look for defaults
 */
class AppletBanner @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  private lateinit var callToActionButton: TextView
  private lateinit var subtitle: MessageView

  private val startDelayMs = resources.getInteger(android.R.integer.config_shortAnimTime)
  private val fadeDurationMs = resources.getInteger(R.integer.activation_row_anim_duration)

  /**
   * A BehaviorRelay keeps the latest state, so a value set before the view is attached is replayed
   * when the subscription starts.
   */
  private val visibilityRelay = BehaviorRelay.create<BannerVisibility>()

  init {
    orientation = VERTICAL
  }

  fun setVisibility(visibility: BannerVisibility) {
    visibilityRelay.accept(visibility)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    callToActionButton = findViewById(com.squareup.pos.container.R.id.section_button_text)
    subtitle = findViewById(com.squareup.pos.container.R.id.section_button_subtitle)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Repeated identical states are dropped, so showing the same banner again does not rerun the
    // fade-in.
    visibilityRelay.distinctUntilChanged()
        .subscribeWith(this) { updateVisibility(it) }
  }

  internal fun updateVisibility(visibility: BannerVisibility) {
    when (visibility) {
      BannerVisibility.HideBanner -> hide()
      is BannerVisibility.ShowBanner -> visibility.run { show(title, subtitle) }
    }
  }

  private fun show(callToActionText: String, subtitleText: String) {
    Views.setVisible(this)

    // An empty or whitespace-only subtitle hides the subtitle view instead of showing blank text.
    if (!subtitleText.isBlank()) {
      subtitle.text = subtitleText
      attemptFadeIn(subtitle)
    } else {
      Views.setGone(subtitle)
    }

    callToActionButton.text = callToActionText
    attemptFadeIn(callToActionButton)
  }

  private fun hide() = Views.setGone(this)

  /**
   * callToActionButton is lateinit, so calling this before onFinishInflate throws.
   */
  fun setCallToActionClickListener(onClickListener: View.OnClickListener?) =
      callToActionButton.setOnClickListener(onClickListener)

  private fun attemptFadeIn(view: View) {
    // A view that is already visible and fully opaque is left alone. A gone view, or one caught
    // mid-fade at alpha 0.4, restarts from 0.
    if (Views.isVisible(view) && view.alpha == 1f) return

    view.alpha = 0f
    Views.setVisible(view)

    ViewCompat.animate(view)
        .setStartDelay(startDelayMs.toLong())
        .alpha(1f)
        .setDuration(fadeDurationMs.toLong())
        .setListener(object : ViewPropertyAnimatorListener {
          override fun onAnimationStart(view: View) = Unit

          override fun onAnimationEnd(view: View) = Unit

          // If the animation is cancelled, the view is set fully opaque so it is not left faded,
          // and the next attemptFadeIn returns early.
          override fun onAnimationCancel(view: View) {
            view.alpha = 1f
          }
        })
  }
}
