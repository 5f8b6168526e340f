/*
 * Builds the drawable model for a customer avatar: a Picasso-loaded image cropped to a circle when
 * a URL is given, otherwise initials on a filled circle. For the Facebook medium, an inverted mask
 * cuts a circular hole in the avatar and a two-layer Messenger icon is drawn at the same spot. The
 * image path shows a plain circle while loading and falls back to the initials drawable on error.
 * The layers are sized by customer_avatar_size, and the mask circle and the icon share one
 * center-coordinate dimension so the hole lines up with the icon.
 */
package com.squareup.messages.ui.common.views.components

import com.squareup.messages.ui.common.views.R
import com.squareup.mosaic.drawables.picasso
import com.squareup.picasso.Picasso
import com.squareup.protos.messenger.v2.Medium
import com.squareup.ui.market.ui.drawables.layers
import com.squareup.ui.market.ui.drawables.text
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.StyleTextAppearanceModel
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.drawables.circle
import com.squareup.util.picasso.CircularImageTransform
import com.squareup.util.toStringTextModel

fun createCustomerAvatar(
  initials: TextModel<CharSequence>,
  avatarImageUrl: String?,
  medium: Medium?,
  picasso: Picasso
): DrawableModel {
  // Built once so the same model can be used either on its own or as the masked delegate in the
  // badged layout.
  val avatarImageOrInitials = DrawableModels.drawable {
    if (avatarImageUrl != null) {
      renderAvatarImage(avatarImageUrl, initials, picasso)
    } else {
      renderAvatarInitials(initials)
    }
  }

  return DrawableModels.drawable {
    // Only FACEBOOK gets a badge; a null or any other medium returns the avatar unchanged, wrapped
    // in an outer drawable.
    if (medium == Medium.FACEBOOK) {
      renderAvatarWithMediumIcon(
          avatarImageOrInitials,
          DrawableModels.drawable { renderFacebookMediumIcon() }
      )
    } else {
      add(avatarImageOrInitials)
    }
  }
}

private fun DrawableModelContext.renderAvatarImage(
  avatarImageUrl: String,
  initials: TextModel<CharSequence>,
  picasso: Picasso
) {
  // The error drawable reuses the initials rendering, so a failed load looks the same as having no
  // URL, and the circular transform keeps the loaded image the same shape as the circle
  // placeholder.
  picasso(
      placeholder = DrawableModels.drawable { renderAvatarImageLoadingPlaceholder() },
      picasso = picasso,
      url = avatarImageUrl,
      error = DrawableModels.drawable { renderAvatarInitials(initials) },
      width = ResourceDimen(R.dimen.customer_avatar_size),
      height = ResourceDimen(R.dimen.customer_avatar_size),
      transformations = listOf(CircularImageTransform("CircularImageTransform"))
  )
}

private fun DrawableModelContext.renderAvatarInitials(initials: TextModel<CharSequence>) {
  layers(
      width = dimen(R.dimen.customer_avatar_size),
      height = dimen(R.dimen.customer_avatar_size)
  ) {
    center {
      circle {
        size = dimen(R.dimen.customer_avatar_size)
        color = ResourceColor(R.color.market_emphasis_40)
      }
    }

    // Added after the circle layer so the initials are drawn on top of it.
    center {
      text(
          text = initials.toStringTextModel(),
          textAppearance = StyleTextAppearanceModel(R.style.TextAppearance_Label_Item_Avatar)
      )
    }
  }
}

private fun DrawableModelContext.renderAvatarWithMediumIcon(
  avatar: DrawableModel,
  mediumIcon: DrawableModel
) {
  layers(
      width = dimen(R.dimen.customer_avatar_size),
      height = dimen(R.dimen.customer_avatar_size)
  ) {
    center {
      // The avatar is the delegate and the mask's circle is cut out of it, leaving empty space
      // behind the icon added next.
      invertedMasked {
        delegate { add(avatar) }
        mask { renderMediumIconMask() }
      }
    }
    // Uses the same center dimension as renderMediumIconMask for both x and y; changing one
    // without the other would misalign the icon and the hole.
    centerAt(
        x = dimen(R.dimen.customer_avatar_medium_icon_center_coordinates),
        y = dimen(R.dimen.customer_avatar_medium_icon_center_coordinates)
    ) {
      add(mediumIcon)
    }
  }
}

private fun DrawableModelContext.renderAvatarImageLoadingPlaceholder() {
  circle {
    size = dimen(R.dimen.customer_avatar_size)
    color = ResourceColor(R.color.customer_avatar_image_loading)
  }
}

private fun DrawableModelContext.renderFacebookMediumIcon() {
  layers(
      width = dimen(R.dimen.customer_avatar_size),
      height = dimen(R.dimen.customer_avatar_size)
  ) {
    // The background vector is added before the foreground, so the foreground is drawn over it.
    center {
      vectorDrawable(R.drawable.icon_facebook_messenger_background)
    }
    center {
      vectorDrawable(R.drawable.icon_facebook_messenger_foreground)
    }
  }
}

/**
 * Used as an inverted mask: erases a circle the size of the medium icon background from the avatar.
 */
private fun DrawableModelContext.renderMediumIconMask() {
  layers(
      width = dimen(R.dimen.customer_avatar_size),
      height = dimen(R.dimen.customer_avatar_size)
  ) {
    centerAt(
        x = dimen(R.dimen.customer_avatar_medium_icon_center_coordinates),
        y = dimen(R.dimen.customer_avatar_medium_icon_center_coordinates)
    ) {
      circle {
        size = dimen(R.dimen.customer_avatar_medium_icon_background_size)
        color = ResourceColor(R.color.market_black)
      }
    }
  }
}
