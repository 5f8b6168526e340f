/*
 * Builds a top bar from an inflated content layout holding an up icon, a title, an action button
 * and a divider, with setters for each. Construction reads the title, the divider flag and the
 * minimum height from XML attributes or the default top bar style. Setters show the up icon and
 * the action, and the hide methods set them GONE. Clicks on either are forwarded to the caller's
 * lambda through debounced listeners.
 */
package com.squareup.checkout.v2.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.checkout.v2.common.CheckoutButton.ButtonStyle
import com.squareup.checkout.v2.common.views.R
import com.squareup.checkout.v2.common.views.databinding.CheckoutTopBarContentBinding
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.util.Views

/**
 * Top bar view.
 */
@SuppressLint("CustomViewStyleable")
class CheckoutTopBar @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
  /**
   * This is declared before the init block, so the content views are already attached to this
   * layout when init calls setTitle and setDividerVisibility.
   */
  private val binding = CheckoutTopBarContentBinding.inflate(LayoutInflater.from(context), this)

  init {
    // Values come from the XML attributes first, then from the Widget_Checkout_TopBar default
    // style; no theme attribute is consulted.
    context.obtainStyledAttributes(
        attributeSet,
        R.styleable.CheckoutTopBar,
        0,
        R.style.Widget_Checkout_TopBar
    ).run {
      try {
        // The custom title attribute wins over android:title, and with neither set the title is
        // null.
        setTitle(getText(R.styleable.CheckoutTopBar_title) ?: getText(R.styleable.CheckoutTopBar_android_title))
        // The divider is shown unless showDivider is false.
        setDividerVisibility(getBoolean(R.styleable.CheckoutTopBar_showDivider, true))
        // This falls back to checkout_top_bar_height when neither the layout nor the style sets
        // android:minHeight.
        minHeight = getDimensionPixelSize(
            R.styleable.CheckoutTopBar_android_minHeight,
            resources.getDimensionPixelSize(
                com.squareup.checkout.v2.common.resources.R.dimen.checkout_top_bar_height
            )
        )
      } finally {
        // Recycling in finally releases the typed array even if a setter above throws.
        recycle()
      }
    }
  }

  /**
   * Sets up the up icon's drawable resource, content description and click event.
   */
  fun setUpIcon(@DrawableRes iconRes: Int, @StringRes descriptionRes: Int, onClick: () -> Unit) {
    // Each call makes the icon visible and replaces any earlier listener, so only the latest
    // onClick runs.
    binding.checkoutTopBarUpIcon.apply {
      Views.setVisible(this)
      setImageResource(iconRes)
      contentDescription = resources.getString(descriptionRes)
      setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          onClick()
        }
      })
    }
  }

  /**
   * Sets up the up icon's drawable, content description and click event.
   */
  fun setUpIcon(
    icon: DrawableModel,
    description: TextModel<CharSequence>,
    onClick: () -> Unit
  ) {
    binding.checkoutTopBarUpIcon.apply {
      Views.setVisible(this)
      // Both models are evaluated once, here, and later changes are not shown until this method is
      // called again.
      setImageDrawable(icon.toDrawable(context))
      contentDescription = description.evaluate(context)
      setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          onClick()
        }
      })
    }
  }

  // Hide up arrow, if needed.
  fun hideUpIcon() {
    // GONE, so the icon stops taking layout space.
    Views.setGone(binding.checkoutTopBarUpIcon)
  }

  fun setTitle(title: CharSequence?) {
    binding.checkoutTopBarTitle.text = title
  }

  fun setTitle(@StringRes titleRes: Int) {
    binding.checkoutTopBarTitle.setText(titleRes)
  }

  /**
   * A null model gives a null title, which clears the text.
   */
  fun setTitle(title: TextModel<CharSequence>?) {
    setTitle(title?.evaluate(this.context))
  }

  /**
   * Sets up the action button's text, buttonStyle and click event.
   *
   * @param textModel The action button's text.
   * @param actionStyle The action button's button style.
   * @param onClick The action button's click event listener.
   */
  fun setAction(
    textModel: TextModel<CharSequence>,
    actionStyle: ButtonStyle = ButtonStyle.Link,
    onClick: () -> Unit
  ) {
    binding.checkoutTopBarAction.apply {
      Views.setVisible(this)
      title = textModel.evaluate(context)
      buttonStyle = actionStyle
      onDebouncedClick(onClick)
    }
  }

  /**
   * This wraps the resource in a ResourceString and delegates, so both overloads behave alike.
   */
  fun setAction(
    @StringRes textRes: Int,
    actionStyle: ButtonStyle = ButtonStyle.Link,
    onClick: () -> Unit
  ) = setAction(ResourceString(textRes), actionStyle, onClick)

  fun hideAction(
  ) {
    Views.setGone(binding.checkoutTopBarAction)
  }

  /**
   * Show or hide the main divider
   */
  fun setDividerVisibility(visible: Boolean) {
    // False means GONE, not INVISIBLE.
    Views.setVisibleOrGone(binding.checkoutTopBarDivider, visible)
  }
}
