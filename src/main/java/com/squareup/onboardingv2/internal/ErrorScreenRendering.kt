/*
 * Builds an onboarding error page from an OnboardingError: a warning icon, an optional title and
 * message, and a footer with one primary button. The entry point fills the page with the
 * onboarding background colour and picks a narrow or wide layout from the current viewport size.
 * Both layouts share errorContent for the body and buttonFooter for the button, so they differ
 * only in how that body is positioned.
 */
package com.squareup.onboardingv2.internal

import android.view.Gravity
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.drawables.resource
import com.squareup.onboardingv2.core.OnboardingError
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.theme.environment.ViewportSize
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.theme.withViewportSize
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.drawables.rectangle

internal fun UiModelContext<*>.onboardingErrorScreen(
  error: OnboardingError,
  onClickPrimaryButton: () -> Unit,
  primaryButtonText: Int,
) {
  withViewportSize { viewportSize ->
    blueprint(
      style = BlueprintStyle(
        background = DrawableModels.drawable {
          rectangle {
            color = ResourceColor(R.color.onboarding_page_background)
          }
        },
      ),
    ) {
      // Only NARROW gets the stacked layout; every other viewport size falls through to the wide
      // layout.
      if (viewportSize == ViewportSize.NARROW) {
        narrowErrorScreen(error, onClickPrimaryButton, primaryButtonText)
      } else {
        wideErrorScreen(error, onClickPrimaryButton, primaryButtonText)
      }
    }
  }
}

private fun BlueprintContext<*>.narrowErrorScreen(
  error: OnboardingError,
  onClickPrimaryButton: () -> Unit,
  primaryButtonText: Int,
) {
  // The same small spacing resource is passed for both inset arguments.
  inset(
    dimen(R.dimen.onboarding_spacing_small),
    dimen(R.dimen.onboarding_spacing_small),
  ) {
    blueprint {
      vertical {
        // Extend takes the height left over by the footer, so the error content is centred in the
        // space above it and the button sits at the bottom.
        extend {
          center {
            vertical {
              errorContent(error)
            }
          }
        }
        buttonFooter(onClickPrimaryButton, primaryButtonText)
      }
    }
  }
}

private fun BlueprintContext<*>.wideErrorScreen(
  error: OnboardingError,
  onClickPrimaryButton: () -> Unit,
  primaryButtonText: Int,
) {
  widePage(
    contentBlock = {
      blueprint {
        center(type = CenterBlock.Type.HORIZONTALLY) {
          vertical {
            // A fixed top margin is used instead of vertical centring, because this block centres
            // only horizontally.
            spacing(dimen(R.dimen.onboarding_error_screen_tablet_top_margin))
            errorContent(error)
          }
        }
      }
    },
    footerBlock = {
      buttonFooter(onClickPrimaryButton, primaryButtonText)
    }
  )
}

private fun VerticalBlock<*>.errorContent(error: OnboardingError) {
  add(
    ImageUiModel(createParams()).apply {
      resource(com.squareup.vectoricons.R.drawable.ui_triangle_warning_80)
    }
  )
  spacing(dimen(com.squareup.noho.R.dimen.noho_spacing_small))
  // The title and message are each skipped when null, so an error with neither shows only the
  // icon.
  error.title()?.let {
    marketLabel(style = labelStyle(MarketLabelType.HEADING_20)) {
      text = it
    }
  }
  error.message()?.let {
    marketLabel {
      text = it
      // Centres the message text inside its label.
      customOnce { gravity = Gravity.CENTER }
    }
  }
}

private fun UiModelContext<*>.buttonFooter(
  onClickPrimaryButton: () -> Unit,
  primaryButtonText: Int,
) {
  // Delegates to the overload that takes the text resource first; the swapped argument order
  // selects that overload, so this call does not recurse.
  buttonFooter(primaryButtonText, onClickPrimaryButton)
}
