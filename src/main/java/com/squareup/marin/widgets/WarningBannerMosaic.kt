/*
 * Builds a warning banner as a Mosaic UI model: a coloured background with inset content, an alert
 * icon tinted with the banner icon colour, a spacing gap, then a label showing the given text.
 * createWarningBanner wraps the private builder in a lambda, so callers receive a model-building
 * block for a Unit-parameter context instead of building the banner themselves.
 */
@file:JvmName("WarningBannerMosaic")

package com.squareup.marin.widgets

import androidx.core.content.ContextCompat
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.components.label
import com.squareup.mosaic.drawables.resource
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.tinted
import com.squareup.widgets.pos.R
import com.squareup.vectoricons.R as UiR

/**
 * The text is captured when this is called, and the banner is built each time the returned block
 * runs.
 */
internal fun createWarningBanner(bannerText: CharSequence): UiModelContext<Unit>.() -> Unit =
    { warningBanner(bannerText) }

private fun <P : Any> UiModelContext<P>.warningBanner(bannerText: CharSequence) {
  blueprint(wrapVertically = false) {
    // Sets the background colour directly on the blueprint's view.
    customOnce {
      setBackgroundColor(ContextCompat.getColor(context, R.color.warning_banner_background))
    }
    // The same inset dimension is applied on both axes.
    inset(ResourceDimen(R.dimen.warning_banner_inset), ResourceDimen(R.dimen.warning_banner_inset)) {
      horizontal {
        add(ImageUiModel(createParams()).apply {
          tinted(ResourceColor(R.color.warning_banner_icon_color)) {
            resource(UiR.drawable.ui_alert_round_stroked_16)
          }
        })
        spacing(ResourceDimen(R.dimen.warning_banner_icon_padding))
        // The label is wrapped in extend and sits after the icon and spacing in the row.
        extend {
          label {
            text = FixedText(bannerText)
          }
        }
      }
    }
  }
}
