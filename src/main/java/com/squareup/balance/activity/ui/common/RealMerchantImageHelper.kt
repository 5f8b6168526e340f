/*
 * Loads a merchant image with Picasso in one of two ways, picking the transformation from the
 * image's prerendered flag. The view path populates an ImageView directly: it resets and colours
 * the view background, ties request cancellation to the view's window attachment, then loads the
 * URL with a size-specific transform and an error drawable; the V2 model is converted to the V1
 * proto so both models share this path. The model path builds a DrawableModel (circular background
 * plus a transformation chain) without touching any view. Sizes, radii and offsets are resolved
 * from dimension resources chosen by detail versus row layout.
 */
package com.squareup.balance.activity.ui.common

import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.activity.data.MerchantImage
import com.squareup.balance.activity.impl.R
import com.squareup.balance.activity.ui.common.mosaic.CircularDrawableModel
import com.squareup.dagger.ActivityScope
import com.squareup.mosaic.drawables.PicassoDrawableModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.squareup.protos.bizbank.UnifiedActivity
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BIZBANK_SHOW_UNIFIED_ACTIVITY_V2
import com.squareup.ui.model.resources.FixedDimen
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.SimpleDrawableModel
import com.squareup.util.picasso.CircularImageTransform
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
data class RealMerchantImageHelper @Inject constructor(
  @ForBalanceActivity private val picasso: Picasso,
  private val resources: Resources,
  private val features: Features
) : MerchantImageHelper {
  override fun populate(
    imageView: ImageView,
    merchantImage: UnifiedActivity.MerchantImage,
    isDetailView: Boolean
  ) {
    // Reset any previously set background.
    imageView.background = null

    // A missing is_prerendered counts as false, so such images get the coloured background and the
    // mask transform.
    val isPrerendered = merchantImage.is_prerendered ?: false
    if (!isPrerendered) {
      // The background is set before loading so it shows behind the masked image's transparent
      // inset area.
      setBackground(imageView, Color.parseColor(merchantImage.background_color_code))
    }

    // Cancel any pending request once the view is detached from its window, or right
    // away if it is not attached.
    if (ViewCompat.isAttachedToWindow(imageView)) {
      // The listener removes itself on detach, so it cancels at most once; each populate call on
      // an attached view registers another listener.
      imageView.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
          imageView.removeOnAttachStateChangeListener(this)
          picasso.cancelRequest(imageView)
        }

        override fun onViewAttachedToWindow(v: View) = Unit
      })
    } else {
      // A detached view has no pending lifecycle to wait on, so any earlier request for it is
      // cancelled now.
      picasso.cancelRequest(imageView)
    }

    picasso.load(merchantImage.merchant_image_url)
        .error(getErrorDrawable(isDetailView))
        .apply {
          val desiredSize = getSize(imageView, isDetailView)

          val transformation: Transformation =
            if (isPrerendered) {
              val radius = getRadius(imageView, isDetailView)
              PrerenderedMerchantImageTransform(radius.toFloat(), desiredSize)
            } else {
              // Throws a NullPointerException when a non-prerendered image has no color_code.
              val maskColor = merchantImage.color_code!!
              // isPrerendered is false on this branch, so the padding dimension is always returned
              // here.
              val offset = getOffset(imageView, isDetailView, isPrerendered)
              MerchantImageTransform(maskColor, desiredSize, offset)
            }

          transform(transformation)
        }
        .into(
            imageView, object : Callback {
          override fun onSuccess() = Unit

          // Only prerendered images need a fallback background on error; the others already
          // received background_color_code above.
          override fun onError() {
            if (isPrerendered) {
              // Replace the background with the default
              setBackground(
                  imageView,
                  ContextCompat.getColor(
                      imageView.context,
                      R.color.balance_activity_default_image_background
                  )
              )
            }
          }
        }
        )
  }

  /**
   * Converts the V2 model to the V1 proto and delegates, so both models share one load path.
   */
  override fun populate(
    imageView: ImageView,
    merchantImage: MerchantImage,
    isDetailView: Boolean
  ) = populate(imageView, merchantImage.toV1MerchantImage(), isDetailView)

  override fun populateV2MerchantImage(
    merchantImage: MerchantImage?,
    defaultIconRes: Int,
    isDetailView: Boolean,
    useDefaultIcon: Boolean
  ): DrawableModel {
    // Fall back to the default icon when asked to, or when there's no merchant image url.
    if (useDefaultIcon || merchantImage?.merchant_image_url == null) {
      // No Picasso request is built in this case; only the static resource is drawn.
      return SimpleDrawableModel(defaultIconRes)
    }
    val offsetResId = getV2Offset(isDetailView)
    val desiredSize = resources.getDimensionPixelSize(getV2Size(isDetailView))
    val isPrerendered = merchantImage.is_prerendered ?: false
    val transformations = mutableListOf<Transformation>()

    // The circle colour comes from background_color_code, which is force-unwrapped, so a missing
    // value throws even for prerendered images.
    val background = CircularDrawableModel(
        Color.parseColor(merchantImage.background_color_code!!),
        desiredSize
    )
    if (isPrerendered.not()) {
      val maskColor = merchantImage.color_code!!
      val offset = resources.getDimension(offsetResId)
      transformations += MerchantImageTransform(maskColor, desiredSize, offset)
      // Applying background image after mask image to override the image's background white
      // color to the target color(includes transparency).
      transformations += BackgroundImageColorTransform(
          merchantImage.background_color_code!!, desiredSize
      )
    }
    // The circular crop is added last, so it applies to every image, prerendered included, after
    // any mask and background transforms.
    transformations += CircularImageTransform("unified_activity_circle_transform")
    // Width and height are both fixed to desiredSize pixels, matching the transformed bitmap.
    return PicassoDrawableModel(
        background,
        picasso,
        transformations,
        merchantImage.merchant_image_url!!,
        FixedDimen(desiredSize),
        FixedDimen(desiredSize)
    )
  }

  /**
   * The feature flag selects the V2 placeholder drawables over the older error images.
   */
  private fun getErrorDrawable(isDetailView: Boolean) =
    if (features.isEnabled(BIZBANK_SHOW_UNIFIED_ACTIVITY_V2)) {
      if (isDetailView) {
        R.drawable.unified_activity_v2_default_image
      } else {
        R.drawable.unified_activity_v2_item_default_image
      }
    } else {
      if (isDetailView) {
        R.drawable.balance_activity_detail_error_image
      } else {
        R.drawable.balance_activity_item_error_image
      }
    }

  private fun getRadius(imageView: ImageView, detailView: Boolean): Int {
    val dimenId = if (detailView) {
      R.dimen.balance_activity_details_image_radius
    } else {
      R.dimen.balance_activity_item_image_radius
    }

    // getDimensionPixelSize rounds the dimension to whole pixels, which the transforms use as the
    // bitmap size.
    return imageView.resources.getDimensionPixelSize(dimenId)
  }

  private fun getSize(imageView: ImageView, detailView: Boolean): Int {
    val dimenId = if (detailView) {
      R.dimen.balance_activity_details_image_size
    } else {
      R.dimen.balance_activity_item_image_size
    }
    return imageView.resources.getDimensionPixelSize(dimenId)
  }

  /**
   * The result is an inset applied on every side: with size 48 and offset 8, the image is drawn
   * into 8..40, a 32-pixel square.
   */
  private fun getOffset(
    imageView: ImageView,
    detailView: Boolean,
    isPrerendered: Boolean
  ): Float {
    return if (!isPrerendered) {
      val dimenId = if (detailView) {
        R.dimen.balance_activity_details_image_padding
      } else {
        R.dimen.balance_activity_item_image_padding
      }
      imageView.resources.getDimension(dimenId)
    } else {
      // A zero offset lets the source fill the whole canvas.
      0f
    }
  }

  /**
   * Sets [color] as the background colour on the background wrapper of [imageView]
   */
  private fun setBackground(
    imageView: ImageView,
    color: Int
  ) {
    val drawable =
      ContextCompat.getDrawable(
          imageView.context, R.drawable.balance_activity_default_image_background
      )

    // SRC mode replaces each drawn pixel with the given colour, alpha included; if the drawable
    // lookup returns null, the background is simply cleared.
    drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC)
    imageView.background = drawable
  }

  /**
   * Returns a dimension resource ID, not pixels; the caller resolves it through resources.
   */
  private fun getV2Size(isDetailView: Boolean): Int {
    return if (isDetailView) {
      R.dimen.unified_activity_detail_icon_size
    } else {
      R.dimen.unified_activity_row_icon_size
    }
  }

  /**
   * Returns a resource ID that the caller reads with getDimension, so the offset keeps fractional
   * pixels.
   */
  private fun getV2Offset(isDetailView: Boolean): Int {
    return if (isDetailView) {
      R.dimen.unified_activity_detail_icon_padding
    } else {
      R.dimen.unified_activity_row_image_horizontal_padding
    }
  }

  /**
   * [MerchantImageHelper.populate] is used to operate with V1 MerchantImage model and
   * used in multiple classes. It is easier to use the function directly rather than having
   * two similar functions to operate with V1 and v2 MerchantImage model.
   */
  private fun MerchantImage.toV1MerchantImage(): UnifiedActivity.MerchantImage {
    // Arguments are positional, so their order must match the proto constructor: url, prerendered
    // flag, background colour, mask colour.
    return UnifiedActivity.MerchantImage(
        merchant_image_url,
        is_prerendered,
        background_color_code,
        color_code
    )
  }
}
