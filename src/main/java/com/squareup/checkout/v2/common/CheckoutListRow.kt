/*
 * Shows one checkout list row: a title, optional description and value, an optional trailing
 * accessory icon, and a thumbnail that is a remote image, a tinted icon or text on a colour.
 * Setters write straight into the inflated binding and hide empty text views. Clicks go through
 * one internal listener that forwards to whatever the caller last registered. A non-null view tag
 * arms a one-shot animation that swaps the value for alternate text and back; finishing,
 * cancelling or detaching clears the tag.
 */
package com.squareup.checkout.v2.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.squareup.checkout.v2.common.internal.ObjectAnimators
import com.squareup.checkout.v2.common.views.R
import com.squareup.checkout.v2.common.views.databinding.CheckoutListRowBinding
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.util.setVisibleOrGone
import com.squareup.checkout.v2.common.resources.R as ResourcesR
import com.squareup.vectoricons.R as VectorIconsR

class CheckoutListRow(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  /**
   * NONE carries 0, which is never passed to setImageResource because the accessory setter filters
   * it out.
   */
  enum class Accessory(@DrawableRes val drawableId: Int) {
    NONE(0),
    DISCLOSURE(VectorIconsR.drawable.icon_chevron_right);
  }

  var title: CharSequence
    get() = binding.checkoutListRowTitle.text
    set(value) {
      binding.checkoutListRowTitle.text = value
    }

  var description: CharSequence
    get() = binding.checkoutListRowDescription.text
    set(value) {
      val descriptionView = binding.checkoutListRowDescription
      // An empty description hides the view entirely, so "" and a missing line look the same.
      descriptionView.setVisibleOrGone(value.isNotEmpty())
      descriptionView.text = value
    }

  /**
   * Declared initial values go straight to backing fields without running setters, so no setter
   * touches the binding before init has assigned it.
   */
  var value: CharSequence? = null
    set(value) {
      field = value
      val valueView = binding.checkoutListRowValue
      valueView.setVisibleOrGone(!value.isNullOrEmpty())
      valueView.text = value
    }

  /**
   * Text that replaces the value while the animation started by [maybeStartAddedAnimation]
   * runs. Note that this will only be animated if `tag` is set to non-null.
   */
  var animatedValueOnClick: CharSequence? = null
    set(value) {
      field = value
      binding.checkoutListRowValueAnimated.text = value
    }

  private val binding: CheckoutListRowBinding
  private val thumbnailSize: Int
  /**
   * Holds the caller's listener, because the override below only stores it instead of registering
   * it with the view.
   */
  private var callerClickListener: View.OnClickListener? = null
  /**
   * Runs each time the value animation ends, whether it completed or was cancelled.
   */
  var onAnimationFinishCallback: () -> Unit = {}
  private var valueAnimator: Animator? = null

  var accessory = Accessory.NONE
    set(value) {
      field = value
      binding.checkoutListRowAccessory.apply {
        setVisibleOrGone(value != Accessory.NONE)
        // With NONE the previous drawable stays set, but the view is gone.
        value.takeIf { it != Accessory.NONE }?.let { the ->
          setImageResource(the.drawableId)
        }
      }
    }

  init {
    binding = CheckoutListRowBinding.inflate(LayoutInflater.from(context), this)

    // Used as both width and height, so every remote thumbnail is requested square.
    thumbnailSize = resources.getDimensionPixelSize(R.dimen.checkout_list_row_thumbnail_size)

    background = ContextCompat.getDrawable(context, ResourcesR.drawable.checkout_common_selector_item)
    // This is the only listener the view itself holds; replacing the caller's listener never
    // removes it.
    super.setOnClickListener { handleClick() }
  }

  fun loadThumbnail(
    picasso: Picasso,
    thumbor: Thumbor,
    url: String,
    centerCrop: Boolean = true
  ) {
    // Cancelling first keeps a recycled row from receiving a late image from an earlier url.
    cancelRequests(picasso)

    // Undoes what setThumbnail leaves behind (background colour, white SRC_ATOP tint); otherwise a
    // loaded photo would be painted white.
    binding.checkoutListRowThumbnail.apply {
      background = null
      setImageDrawable(null)
      scaleType = if (centerCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
      ImageViewCompat.setImageTintMode(this, null)
      ImageViewCompat.setImageTintList(this, null)
    }
    binding.checkoutListRowThumbnailText.setGone()

    // For a thumbnailSize of 96 the Thumbor url asks for a 96x96 image, which Picasso then loads
    // into the thumbnail.
    thumbor.buildImage(url)
        .resize(thumbnailSize, thumbnailSize)
        .toUrl()
        .let { picasso.load(it) }
        .into(binding.checkoutListRowThumbnail)
  }

  fun setThumbnail(
    @DrawableRes iconRes: Int,
    @ColorInt backgroundColor: Int
  ) {
    val thumbnail = binding.checkoutListRowThumbnail

    thumbnail.setImageResource(iconRes)
    thumbnail.setBackgroundColor(backgroundColor)
    thumbnail.scaleType = ImageView.ScaleType.CENTER
    // SRC_ATOP with white recolours the icon's opaque pixels white over the background colour.
    ImageViewCompat.setImageTintMode(thumbnail, PorterDuff.Mode.SRC_ATOP)
    ImageViewCompat.setImageTintList(thumbnail, ColorStateList.valueOf(Color.WHITE))

    binding.checkoutListRowThumbnailText.setGone()
  }

  /**
   * Scale type and tint are left as before; only the image is cleared and the text shown.
   */
  fun setThumbnail(text: CharSequence, @ColorInt backgroundColor: Int) {
    val thumbnail = binding.checkoutListRowThumbnail
    thumbnail.setImageDrawable(null)
    thumbnail.setBackgroundColor(backgroundColor)

    val thumbnailText = binding.checkoutListRowThumbnailText
    thumbnailText.setVisible()
    thumbnailText.text = text
  }

  /**
   * An Int overload beside View.setAlpha(Float): it sets only the thumbnail image alpha on a 0 to
   * 255 scale, not the row's alpha.
   */
  fun setAlpha(alpha: Int) {
    binding.checkoutListRowThumbnail.imageAlpha = alpha
  }

  fun cancelRequests(picasso: Picasso) {
    picasso.cancelRequest(binding.checkoutListRowThumbnail)
  }

  override fun setOnClickListener(listener: OnClickListener?) {
    callerClickListener = listener
  }

  private fun handleClick() {
    callerClickListener?.onClick(this)
  }

  /**
   * Callers must set tag before each call; the finish path clears it, so a second call without
   * re-tagging does nothing.
   */
  fun maybeStartAddedAnimation() {
    if (tag != null) {
      startValueAnimation({ onAnimationFinish() })
      startHapticFeedback()
    }
  }

  private fun onAnimationFinish() {
    onAnimationFinishCallback()
    tag = null
  }

  private fun startHapticFeedback() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
  }

  private fun startValueAnimation(onAnimationFinish: () -> Unit) {
    val binding = this.binding

    // Cancelling the previous run fires its end listener, which calls the finish callback and
    // clears tag.
    valueAnimator?.cancel()

    // The value and the alternate text each take 200 ms to hide and show; the closing group gets
    // 400, and both its animations run 800 ms, the value's reveal with an extra 600.
    val unitAnimationStep = 200L
    val delayAnimationStep = unitAnimationStep * 2

    valueAnimator = with(ObjectAnimators) {
      playSequentially(
        binding.checkoutListRowValue.animateToGone(
          unitAnimationStep,
          R.anim.checkout_added_cubic_interpolator
        ),
        binding.checkoutListRowValueAnimated.animateToVisible(
          unitAnimationStep,
          R.anim.checkout_added_cubic_interpolator
        ),
        playTogether(
          delayAnimationStep,
          binding.checkoutListRowValueAnimated.animateToGone(
            800L,
            R.anim.checkout_added_cubic_interpolator
          ),
          binding.checkoutListRowValue.animateToVisible(
            800L,
            R.anim.checkout_added_cubic_interpolator,
            600L
          )
        )
      )
    }
        .also { it.start() }
    valueAnimator?.apply {
      addListener(object : AnimatorListenerAdapter() {
        // onAnimationEnd fires after a cancel too, so the finish work runs on both paths.
        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          onAnimationFinish()
        }
      })
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    val binding = this.binding

    // Puts both views back at rest (alternate text gone, value visible) in case a detach stopped
    // the animation midway.
    with(ObjectAnimators) {
      binding.checkoutListRowValueAnimated.resetAnimationToGone()
      binding.checkoutListRowValue.resetAnimationToVisible()
    }
  }

  override fun onDetachedFromWindow() {
    // The tag clears before the animator is cancelled, so detaching never leaves a tag that would
    // replay the animation; cancelling a running animator runs the finish callback once.
    tag = null
    valueAnimator?.cancel()
    valueAnimator = null
    super.onDetachedFromWindow()
  }
}
