/*
 * Builds a vertical card whose background, minimum width, padding and optional single-line title
 * are fixed once in init. Callers fill it through setters that evaluate text and drawable models
 * against the view's context. The description and message views collapse whenever their text is
 * blank. setAction reveals the action row, which has a debounced button and an optional progress
 * indicator.
 */
package com.squareup.messages.ui.common.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.messages.ui.common.views.R
import com.squareup.messages.ui.common.views.databinding.UtteranceCardViewBinding
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.util.setVisible
import com.squareup.util.setVisibleOrGone

/**
 * A card view for showing an utterance with an icon, title, subtitle, description and message.
 *
 * The card view can also show an action button. The action button can show a loading progress
 * indicator and can be disabled.
 */
class UtteranceCardView(
  context: Context,
  attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
  private val binding = UtteranceCardViewBinding.inflate(LayoutInflater.from(context), this)

  init {
    orientation = VERTICAL

    // The background and padding are set in code rather than in the inflated layout, so they apply
    // to this LinearLayout itself.
    background = AppCompatResources.getDrawable(context, R.drawable.utterance_card_view_ripple_background)
    minimumWidth = resources.getDimensionPixelSize(R.dimen.utterance_card_view_min_width)
    val padding = resources.getDimensionPixelSize(R.dimen.utterance_card_view_padding)
    setPadding(padding, padding, padding, padding)

    // The attributes are read after the layout is inflated, because setSingleLine needs the title
    // view to exist already.
    val attrSet = context.obtainStyledAttributes(attrs, R.styleable.UtteranceCardView)
    try {
      if (attrSet.getBoolean(R.styleable.UtteranceCardView_singleLineTitle, false)) {
        binding.utteranceCardViewTitle.setSingleLine()
      }
    } finally {
      // Recycling in finally releases the TypedArray even if reading the attribute throws.
      attrSet.recycle()
    }
  }

  fun setIcon(drawable: DrawableModel) {
    binding.utteranceCardViewIcon.setImageDrawable(drawable.toDrawable(context))
  }

  fun setTitle(title: TextModel<CharSequence>) {
    binding.utteranceCardViewTitle.text = title.evaluate(context)
  }

  fun setSubtitle(subtitle: TextModel<CharSequence>) {
    binding.utteranceCardViewSubtitle.text = subtitle.evaluate(context)
  }

  fun setDescription(description: TextModel<CharSequence>?) {
    // A null description becomes the empty string, which hides the view; whitespace-only text such
    // as "  " is hidden too.
    binding.utteranceCardViewDescription.setTextAndVisibility(description?.evaluate(context) ?: "")
  }

  fun setMessage(message: TextModel<CharSequence>?) {
    binding.utteranceCardViewMessage.setTextAndVisibility(message?.evaluate(context) ?: "")
  }

  fun setIsErrored(errored: Boolean) {
    // The error state is shown through the root's activated flag, so drawables or colors on it
    // that depend on state can react to it.
    binding.root.isActivated = errored
  }

  fun setAction(
    actionText: TextModel<CharSequence>,
    isProgressVisible: Boolean = false,
    isClickable: Boolean = !isProgressVisible,
    onClick: () -> Unit
  ) {
    with(binding) {
      // The action row is only ever made visible here; no method in this class hides it again.
      utteranceCardViewActionContainer.setVisible()

      with(utteranceCardViewActionButton) {
        isEnabled = isClickable
        text = actionText.evaluate(context)
        // Each call replaces the previous listener, and debouncing filters rapid repeated taps so
        // onClick does not fire several times.
        setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            onClick()
          }
        })
      }

      utteranceCardViewActionProgress.isVisible = isProgressVisible
    }
  }

  private fun TextView.setTextAndVisibility(newText: CharSequence) {
    text = newText
    // isNotBlank means text containing only spaces or newlines counts as empty.
    setVisibleOrGone(newText.isNotBlank())
  }
}
