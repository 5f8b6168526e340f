/*
 * Builds an onboarding page from a required content block plus optional header, banner, heading
 * and footer blocks, picking a narrow or a wide arrangement from the viewport size. `page` sets
 * the page background and keyboard behaviour, then hands every block to narrowPage or widePage.
 * Both route the content through maybeHeader, which wraps it in a vertical scroll with or without
 * a header container, and through portrait, which stacks the banner, heading and content with
 * fixed spacing. The same SingleUseLatch reaches each scroll container, where maybeScrollToTop
 * reads it.
 */
package com.squareup.onboardingv2.internal

import com.squareup.mosaic.components.VerticalStackUiModel
import com.squareup.onboardingv2.internal.R as onboardingR
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.environment.ViewportSize
import com.squareup.ui.market.ui.extensions.hideSoftKeyboard
import com.squareup.ui.market.ui.mosaic.MarketVerticalScroll
import com.squareup.ui.market.ui.mosaic.marketHeaderContainer
import com.squareup.ui.market.ui.mosaic.marketVerticalScroll
import com.squareup.ui.market.ui.mosaic.theme.withViewportSize
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.drawables.rectangle
import com.squareup.util.hideSoftKeyboardOnDetach
import com.squareup.util.setSoftInputModeResize

internal fun UiModelContext<*>.page(
  headerBlock: (UiModelContext<*>.() -> Unit)? = null,
  bannerBlock: (VerticalBlock<*>.() -> Unit)? = null,
  headingBlock: (VerticalBlock<*>.() -> Unit)? = null,
  contentBlock: VerticalBlock<*>.() -> Unit,
  footerBlock: (UiModelContext<*>.() -> Unit)? = null,
  scrollToTopLatch: SingleUseLatch = SingleUseLatch(false)
) = withViewportSize { viewportSize ->
  blueprint(
      style = BlueprintStyle(
          background = DrawableModels.drawable { rectangle { color = ResourceColor(onboardingR.color.onboarding_page_background) } }
      )) {
    customOnce {
      setSoftInputModeResize()
      hideSoftKeyboardOnDetach()
    }
    // Only NARROW gets the narrow layout; every other viewport size uses widePage.
    if (viewportSize == ViewportSize.NARROW) {
      narrowPage(headerBlock, bannerBlock, headingBlock, contentBlock, footerBlock, scrollToTopLatch)
    } else {
      widePage(headerBlock, bannerBlock, headingBlock, contentBlock, footerBlock, scrollToTopLatch)
    }
  }
}

private fun BlueprintContext<*>.narrowPage(
  headerBlock: (UiModelContext<*>.() -> Unit)?,
  bannerBlock: (VerticalBlock<*>.() -> Unit)?,
  headingBlock: (VerticalBlock<*>.() -> Unit)?,
  contentBlock: VerticalBlock<*>.() -> Unit,
  footerBlock: (UiModelContext<*>.() -> Unit)?,
  scrollToTopLatch: SingleUseLatch
) = vertical {
  // In the narrow layout the footer comes after the scrolling part rather than inside it, so it
  // stays below the scroll area while the content scrolls.
  extend {
    maybeHeader(headerBlock, scrollToTopLatch) {
      blueprint {
        portrait(bannerBlock, headingBlock, contentBlock)
      }
    }
  }

  // The footer gets a small inset on both axes; without a footer the column holds only the
  // scrolling part.
  if (footerBlock != null) {
    inset(
        dimen(onboardingR.dimen.onboarding_spacing_small),
        dimen(onboardingR.dimen.onboarding_spacing_small)
    ) { footerBlock() }
  }
}

internal fun BlueprintContext<*>.widePage(
  headerBlock: (UiModelContext<*>.() -> Unit)? = null,
  bannerBlock: (VerticalBlock<*>.() -> Unit)? = null,
  headingBlock: (VerticalBlock<*>.() -> Unit)? = null,
  contentBlock: VerticalBlock<*>.() -> Unit,
  footerBlock: (UiModelContext<*>.() -> Unit)?,
  scrollToTopLatch: SingleUseLatch = SingleUseLatch(false)
) {
  maybeHeader(headerBlock, scrollToTopLatch) {
    // The nested blueprints are built with wrapVertically = false.
    blueprint(wrapVertically = false) {
      center(type = CenterBlock.Type.HORIZONTALLY) {
        blueprint(wrapVertically = false) {
          customOnce {
            // Sets a minimum width on the horizontally centred column, taken from the tablet
            // landscape dimension and converted with the current context.
            minWidth = dimen(onboardingR.dimen.onboarding_page_tablet_landscape_min_width)
                .toSize(context)
          }
          // Unlike the narrow layout, the footer is added inside portrait's content block here, so
          // it scrolls with the content after a top margin.
          portrait(bannerBlock, headingBlock) {
            contentBlock()
            if (footerBlock != null) {
              spacing(dimen(onboardingR.dimen.onboarding_page_tablet_footer_top_margin))
              inset(verticalInset = dimen(onboardingR.dimen.onboarding_spacing_small)) { footerBlock() }
            }
          }
        }
      }
    }
  }
}

private fun UiModelContext<*>.maybeHeader(
  headerBlock: (UiModelContext<*>.() -> Unit)?,
  scrollToTopLatch: SingleUseLatch,
  contentBlock: UiModelContext<*>.() -> Unit
) {
  // With a header, the header and the scrolling content go into the market header container's
  // separate slots; without one, only a scroll is built.
  if (headerBlock != null) {
    marketHeaderContainer {
      header {
        headerBlock()
      }

      scrollable {
        marketVerticalScroll {
          maybeScrollToTop(scrollToTopLatch)

          contentBlock()
        }
      }
    }
  } else {
    marketVerticalScroll {
      maybeScrollToTop(scrollToTopLatch)
      // contentBlock needs a UiModelContext receiver, so this branch wraps it in a vertical stack
      // that shares the scroll's locals and adds small spacing between items.
      add(
          VerticalStackUiModel(createParams()).locals(locals).apply {
            spacing(dimen(onboardingR.dimen.onboarding_spacing_small))
            contentBlock()
          }
      )
    }
  }
}

private fun MarketVerticalScroll.Model<*>.maybeScrollToTop(scrollToTopLatch: SingleUseLatch) {
  custom {
    // The latch is read each time this custom step runs; only when get() returns true is the
    // scroll reset to the top-left and the keyboard hidden.
    if (scrollToTopLatch.get()) {
      scrollTo(0, 0)

      // Drop focus so the keyboard is not raised again.
      clearFocus()
      hideSoftKeyboard()
    }
  }
}

private fun BlueprintContext<*>.portrait(
  bannerBlock: (VerticalBlock<*>.() -> Unit)?,
  headingBlock: (VerticalBlock<*>.() -> Unit)?,
  contentBlock: VerticalBlock<*>.() -> Unit
) {
  // The banner stays outside the inset, while the heading and content share a small inset; the
  // heading is followed by medium spacing, the banner by small spacing.
  vertical {
    if (bannerBlock != null) {
      bannerBlock()
      spacing(dimen(onboardingR.dimen.onboarding_spacing_small))
    }

    inset(dimen(onboardingR.dimen.onboarding_spacing_small)) {
      vertical {
        if (headingBlock != null) {
          headingBlock()
          spacing(dimen(onboardingR.dimen.onboarding_spacing_medium))
        }
        contentBlock()
      }
    }
  }
}
