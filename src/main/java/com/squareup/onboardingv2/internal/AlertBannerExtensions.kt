/*
 * Draws an AlertBanner as a blueprint block inside a vertical layout, and builds the standard
 * banner shown when going back is not allowed. The banner has an error-header background and small
 * insets around a row. That row holds a tinted warning triangle, centred vertically, then a fixed
 * gap, then a column with the title in an emphasis style and, if present, the subtitle in a
 * paragraph style.
 */
package com.squareup.onboardingv2.internal

import androidx.core.content.ContextCompat
import com.squareup.mosaic.drawables.resource
import com.squareup.onboardingv2.core.AlertBanner
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.image
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.mosaic.core.tinted

/**
 * Render an [AlertBanner].
 */
internal fun <P> VerticalBlock<P>.alertBanner(alertBanner: AlertBanner) {
  blueprint {
    customOnce {
      // Set only once, this colours the whole banner area behind the inset content.
      setBackgroundColor(ContextCompat.getColor(context, R.color.onboarding_error_header_background))
    }
    // The same small dimension is used for both inset arguments.
    inset(ResourceDimen(R.dimen.onboarding_spacing_small), ResourceDimen(R.dimen.onboarding_spacing_small)) {
      horizontal {
        center(type = CenterBlock.Type.VERTICALLY) {
          image {
            tinted(ResourceColor(R.color.alert_warning_icon_color)) {
              resource(com.squareup.vectoricons.R.drawable.ui_alert_triangle_filled_16)
            }
          }
        }

        spacing(ResourceDimen(R.dimen.alert_banner_icon_padding))
        extend {
          vertical {
            marketLabel(style = labelStyle(MarketLabelType.EMPHASIS_30)) {
              text = alertBanner.title
            }
            // Copied to a local so the null check smart-casts; with no subtitle only the title
            // label is drawn.
            val subtitle = alertBanner.subtitle
            if (subtitle != null) {
              marketLabel(style = labelStyle(MarketLabelType.PARAGRAPH_20)) {
                text = subtitle
              }
            }
          }
        }
      }
    }
  }
}

/**
 * Standard alert banner for back flow not allowed.
 */
internal fun cannotGoBackAlertBanner() = AlertBanner(
  title = ResourceString(R.string.onboarding_alert_banner_back_not_allowed_title),
  subtitle = ResourceString(R.string.onboarding_alert_banner_back_not_allowed_subtitle)
)
