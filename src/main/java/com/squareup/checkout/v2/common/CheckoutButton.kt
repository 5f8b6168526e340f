/*
 * Renders a two-line button whose colours and text come from a base style plus an optional
 * confirmation state, with text, style and confirmation values first read from XML attributes in
 * the init block. When a confirmation state exists, the first click only switches the button into
 * confirming mode and a second click runs the caller's action. Every change to title, subtitle,
 * isConfirming or confirmationState goes through observable setters that re-render text, style and
 * the glass controller. While confirming, each rendered value prefers the confirmation state's
 * value and falls back to the base value when it is null.
 */
package com.squareup.checkout.v2.common

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.checkout.v2.common.CheckoutButton.ButtonStyle.Destructive
import com.squareup.checkout.v2.common.CheckoutButton.ButtonStyle.Link
import com.squareup.checkout.v2.common.CheckoutButton.ButtonStyle.Primary
import com.squareup.checkout.v2.common.CheckoutButton.ButtonStyle.Secondary
import com.squareup.checkout.v2.common.views.R
import com.squareup.checkout.v2.common.views.databinding.CheckoutButtonBinding
import com.squareup.container.GlassConfirmController
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marketfont.MarketTextView
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.setVisibleOrGone
import kotlin.properties.Delegates

/**
 * Custom button view that supports our [styles][ButtonStyle].
 *
 * The View styling attributes are:
 * [R.styleable.CheckoutButton_title]
 * [R.styleable.CheckoutButton_subtitle]
 * [R.styleable.CheckoutButton_android_minHeight]
 * [R.styleable.CheckoutButton_checkoutButtonStyle]
 * [R.styleable.CheckoutButton_confirmationTitle]
 * [R.styleable.CheckoutButton_confirmationSubtitle]
 * [R.styleable.CheckoutButton_confirmationButtonStyle]
 *
 * The default style is [R.style.Widget_Checkout_Button].
 */
class CheckoutButton constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  /**
   * Inflates the layout with this view as its parent, so the binding's root is this view.
   */
  private val binding = CheckoutButtonBinding.inflate(LayoutInflater.from(context), this)
  /**
   * Lazy, so instance() is first called only when a confirmation change happens while the view is
   * attached.
   */
  private val glassController by lazy { GlassConfirmController.instance() }

  /**
   * Declared above the init block because the title and subtitle setters in init call it.
   */
  private val onTextChange: () -> Unit = { invalidateText() }

  /**
   * Re-renders only when a confirmation state exists, but notifies the caller on every assignment.
   */
  private val onIsConfirmingChanged = {
    if (confirmationState != null) invalidateConfirmationState()
    callerOnIsConfirmingChanged?.invoke(isConfirming)
  }

  /**
   * The desired style, and the default that will be used in any confirmation states that don't
   * define their own.
   */
  var buttonStyle: ButtonStyle = Primary
    set(value) {
      field = value
      invalidateStyle()
    }

  /** Main title of the button. */
  var title: CharSequence? by Delegates.observable(null) { _, _, _ ->
    onTextChange()
  }

  /** An optional second line of text below the main title. */
  var subtitle: CharSequence? by Delegates.observable(null) { _, _, _ ->
    onTextChange()
  }

  /**
   * Delegates.observable fires on every assignment, including one that sets the same value.
   */
  var isConfirming: Boolean by Delegates.observable(false) { _, _, _ ->
    onIsConfirmingChanged()
  }

  var confirmationState: ButtonState? by Delegates.observable(null) { _, _, _ ->
    onIsConfirmingChanged()
  }

  /**
   * Example: buttonStyle Secondary and a confirmation state with Destructive give Destructive
   * while confirming and Secondary otherwise.
   */
  val currentButtonStyle: ButtonStyle get() = (if (isConfirming) confirmationState else null)?.buttonStyle ?: buttonStyle

  val currentTitle: CharSequence? get() = (if (isConfirming) confirmationState else null)?.title ?: title

  /** If non-null, called whenever [isConfirming] or [confirmationState] changes. */
  private var callerOnIsConfirmingChanged: ((Boolean) -> Unit)? = null

  init {
    val defaultAttrs =
      context.obtainStyledAttributes(attrs, R.styleable.CheckoutButton, 0, R.style.Widget_Checkout_Button)

    try {
      buttonStyle = defaultAttrs.getButtonStyle(R.styleable.CheckoutButton_checkoutButtonStyle)

      // Text titles
      title = defaultAttrs.getText(R.styleable.CheckoutButton_title)
        ?: defaultAttrs.getText(R.styleable.CheckoutButton_android_title)
      subtitle = defaultAttrs.getText(R.styleable.CheckoutButton_subtitle)
        ?: defaultAttrs.getText(R.styleable.CheckoutButton_android_subtitle)

      // Min height
      minHeight = defaultAttrs.getDimensionPixelSize(
        R.styleable.CheckoutButton_android_minHeight,
        defaultAttrs.resources.getDimensionPixelSize(R.dimen.checkout_button_height)
      )

      // Runs last, after the base style and text are set, so a confirmation state is applied on
      // top of them.
      confirmationState = defaultAttrs.getConfirmationState()
    } finally {
      // In finally so the TypedArray is recycled even if reading an attribute throws.
      defaultAttrs.recycle()
    }
  }

  fun setTitle(textModel: TextModel<out CharSequence>?) {
    title = textModel?.evaluate(context)
  }

  fun setSubtitle(textModel: TextModel<out CharSequence>?) {
    subtitle = textModel?.evaluate(context)
  }

  /**
   * Called when the button is clicked, and should update the UI as needed based on the current
   * button state, and notify the caller via [onClick].
   */
  internal fun handleClick(onClick: () -> Unit) {
    when {
      // First click with a confirmation state only enters confirming mode; onClick is not called.
      !isConfirming && confirmationState != null -> isConfirming = true
      isConfirming -> {
        // Throws IllegalStateException if confirmationState was set to null while still
        // confirming.
        check(confirmationState != null)
        onClick()
        // Cleared after onClick, so the caller's callback still sees isConfirming as true during
        // the action.
        isConfirming = false
      }
      else -> onClick()
    }
  }

  fun onDebouncedClick(onClick: () -> Unit) {
    // Replaces any earlier click listener; the cast holds because the listener is set on this
    // view.
    setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        (v as CheckoutButton).handleClick(onClick)
      }
    })
  }

  fun onIsConfirmingChanged(onIsConfirmingChanged: (isConfirming: Boolean) -> Unit) {
    // Holds a single callback, so a later call replaces the earlier one.
    callerOnIsConfirmingChanged = onIsConfirmingChanged
  }

  @DrawableRes
  private fun ButtonStyle.getBackgroundRes(): Int {
    return when (this) {
      Primary -> R.drawable.checkout_button_primary_background
      Secondary -> R.drawable.checkout_button_secondary_background
      Link -> R.drawable.checkout_button_link_background
      Destructive -> R.drawable.checkout_button_destructive_background
    }
  }

  @ColorRes
  private fun ButtonStyle.getTextColorRes(): Int {
    return when (this) {
      Primary -> R.color.checkout_button_primary_text
      Secondary -> R.color.checkout_button_secondary_text
      Link -> R.color.checkout_button_link_text
      Destructive -> R.color.checkout_button_destructive_text
    }
  }

  /**
   * Returns the subtitle view after updating both text views.
   */
  private fun invalidateText(): MarketTextView {
    val state = if (isConfirming) confirmationState else null
    val title = state?.title ?: title
    // A confirmation subtitle of "" still wins over the base subtitle because it is not null, and
    // being blank it hides the subtitle view.
    val subtitle = state?.subtitle ?: subtitle

    binding.checkoutButtonTitle.setText(title)
    binding.checkoutButtonSubtitle.apply {
      setText(subtitle)
      setVisibleOrGone(!subtitle.isNullOrBlank())
    }

    return binding.checkoutButtonSubtitle
  }

  /**
   * Uses the same fallback as currentButtonStyle and sets one text colour on both lines.
   */
  private fun invalidateStyle() {
    val state = if (isConfirming) confirmationState else null
    val style = state?.buttonStyle ?: buttonStyle
    binding.root.setBackgroundResource(style.getBackgroundRes())
    style.getTextColorRes().let {
      binding.checkoutButtonTitle.setTextColorRes(it)
      binding.checkoutButtonSubtitle.setTextColorRes(it)
    }
  }

  private fun invalidateGlassController() {
    // No-op until the view is attached to a window.
    if (!isAttachedToWindow) return

    // Removed on every change; glass is installed again only while confirming, and its callback
    // ends confirming mode.
    glassController.removeGlass()
    if (isConfirming) {
      glassController.installGlass(this) { isConfirming = false }
    }
  }

  private fun invalidateConfirmationState() {
    invalidateStyle()
    invalidateText()
    invalidateGlassController()
  }

  /**
   * Returns null when the confirmation title is missing or empty, which leaves the button with
   * single-click behaviour. Otherwise a missing subtitle becomes "", so the base subtitle is
   * hidden while confirming.
   */
  private fun TypedArray.getConfirmationState(): ButtonState? {
    return getText(R.styleable.CheckoutButton_confirmationTitle)
      ?.takeIf { it.isNotEmpty() }
      ?.let { title ->
        ButtonState(
            title = title,
            subtitle = getText(R.styleable.CheckoutButton_confirmationSubtitle) ?: "",
            buttonStyle = getButtonStyle(R.styleable.CheckoutButton_confirmationButtonStyle)
        )
      }
  }

  /**
   * Any null field falls back to the matching base property when rendered.
   */
  data class ButtonState(val title: CharSequence? = null, val subtitle: CharSequence? = null, val buttonStyle: ButtonStyle? = null)

  enum class ButtonStyle(val value: Int) {
    Primary(1),
    Secondary(2),
    Link(3),
    Destructive(4)
  }
}
