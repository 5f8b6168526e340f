/*
 * Builds a Market-styled login page as a Blueprint tree, choosing between a narrow full-page
 * layout and a wide centered layout based on the viewport size. pageLayout picks the layout and
 * decides where the title and page actions go. commonLayout then assembles a themed vertical
 * stack: a header above a scrollable body, wrapped in a toast host, with an optional fixed footer
 * underneath. For any single call, the page actions land in only one of three places: the header,
 * the end of the body, or the footer. The helpers that read the Market stylesheet are only called
 * from inside the marketTheme block that commonLayout opens.
 */
package com.squareup.ui.login.common

import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.withToast
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.login.impl.market.R
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.environment.ViewportSize
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.extensions.toFixedColorModel
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketHeader
import com.squareup.ui.market.ui.mosaic.marketHeaderContainer
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.marketVerticalScroll
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroup
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroupDistribution
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroupOverflowBehavior
import com.squareup.ui.market.ui.mosaic.buttongroup.marketButtonGroup
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withViewportSize
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.drawables.rectangle

/**
 * Lays out a Market page with a heading label at the top and an optional button group.
 *
 * At higher viewport sizes, the content will be centered horizontally.
 * At lower viewport sizes, the content will be shown in a full-page layout.
 *
 * @param pageActionsBlock buttons to show in the top bar on wide layouts, or below the content on narrow ones.
 * @param useFixedFooterOnNarrowLayout on narrow layouts, shows the page actions in a fixed footer instead of
 *   at the bottom of the scrollable content.
 * @param contentBlock content to show inside a vertical scrolling Blueprint.
 */
fun UiModelContext<*>.pageLayout(
  title: TextModel<String>,
  onBackPressed: (() -> Unit)?,
  pageActionsBlock: (MarketButtonGroup.Model<*>.() -> Unit)? = null,
  useFixedFooterOnNarrowLayout: Boolean = true,
  marketToastBlock: (UiModelContext<*>.() -> Unit)? = null,
  contentBlock: VerticalBlock<*>.(MarketStylesheet) -> Unit
) = withViewportSize { viewportSize ->
  blueprint {
    // Any viewport below MEDIUM counts as narrow. On a narrow layout the title goes in the header
    // bar. The actions go to the fixed footer by default, or to the end of the scrollable content
    // when useFixedFooterOnNarrowLayout is false.
    if (viewportSize < ViewportSize.MEDIUM) {
      commonLayout(
        title = title,
        onBackPressed = onBackPressed,
        smallLayout = true,
        bodyActions = if (useFixedFooterOnNarrowLayout) null else pageActionsBlock,
        footerActions = if (useFixedFooterOnNarrowLayout) pageActionsBlock else null,
        contentBlock = contentBlock,
        marketToastBlock = marketToastBlock
      )
    } else {
      // On wide layouts the header gets no title text and carries the page actions instead. The
      // title is rendered as a HEADING_30 label at the top of the content, followed by spacing400.
      // The caller's content then runs on the same vertical block with the same stylesheet.
      commonLayout(
        smallLayout = false,
        title = null,
        onBackPressed = onBackPressed,
        headerActions = pageActionsBlock,
        contentBlock = { stylesheet ->
          marketLabel(
            title,
            style = labelStyle(MarketLabelType.HEADING_30)
          )
          spacing(stylesheet.spacings.spacing400)
          contentBlock(this, stylesheet)
        },
        marketToastBlock = marketToastBlock,
      )
    }
  }
}

/**
 * Common content for both small and large viewport sizes
 *
 * @param headerActions buttons to show in the top bar.
 * @param bodyActions buttons to show at the bottom of the scrollable content.
 * @param footerActions buttons to show in a fixed footer below the scrollable content.
 * @param contentBlock content to show inside a vertical scrolling Blueprint.
 */
private fun UiModelContext<*>.commonLayout(
  title: TextModel<String>?,
  onBackPressed: (() -> Unit)?,
  smallLayout: Boolean,
  contentBlock: VerticalBlock<*>.(MarketStylesheet) -> Unit,
  headerActions: (MarketButtonGroup.Model<*>.() -> Unit)? = null,
  bodyActions: (MarketButtonGroup.Model<*>.() -> Unit)? = null,
  footerActions: (MarketButtonGroup.Model<*>.() -> Unit)? = null,
  marketToastBlock: (UiModelContext<*>.() -> Unit)? = null
) = marketTheme {
  // The page background comes from marketLoginBackground, which reads colors from the current
  // Market stylesheet.
  blueprint(
    style = BlueprintStyle(
      background = marketStylesheet().marketLoginBackground()
    )
  ) {
    vertical {
      // Only the header and the scroll area sit inside this extend block and its toast host. The
      // footer is added after it in the outer vertical stack, so it sits outside the toast host.
      extend {
        withToast {
          content {
            marketHeaderContainer {
              header {
                marketLoginHeader(
                  onBackPressed = onBackPressed,
                  headerActions = headerActions,
                  title = title
                )
              }
              scrollable {
                marketLoginScrollableContent(
                  smallLayout = smallLayout,
                  contentBlock = contentBlock,
                  bodyActions = bodyActions
                )
              }
            }
          }
          // The toasts layer is attached only when the caller supplies a toast block.
          if (marketToastBlock != null) {
            toasts(false) {
              marketToastBlock()
            }
          }
        }
      }
      // footerActions is non-null only on narrow layouts with the fixed footer enabled, so the
      // wide layout never gets a footer.
      if (footerActions != null) {
        addFooterActions(footerActions)
      }
    }
  }
}

/**
 * Wraps the stylesheet's surface5 color in a plain rectangle drawable, which is used as the full
 * page background.
 */
private fun MarketStylesheet.marketLoginBackground(): DrawableModel = DrawableModels.drawable {
  rectangle {
    color = colors.surface5.toFixedColorModel()
  }
}

private fun OneUiModelContext<Unit>.marketLoginHeader(
  onBackPressed: (() -> Unit)?,
  headerActions: (MarketButtonGroup.Model<*>.() -> Unit)?,
  title: TextModel<String>?
) = marketHeader {
  // The back arrow appears only when a back handler is given. It carries the fixed id
  // authenticator_up_button, and tapping it calls onBackPressed.
  if (onBackPressed != null) {
    navIconButton {
      marketIconButton(
        icon = DrawableModels.drawable { simple(com.squareup.vectoricons.R.drawable.icon_arrow_left) },
      ) {
        id = R.id.authenticator_up_button
        onClick = onBackPressed
      }
    }
  }

  // Header actions are non-null only on wide layouts.
  if (headerActions != null) {
    actionButtonGroup {
      headerActions()
    }
  }

  // On wide layouts the title is null, so the header shows no text and the heading appears in the
  // scrolling content instead.
  text = title
}

private fun OneUiModelContext<Unit>.marketLoginScrollableContent(
  smallLayout: Boolean,
  contentBlock: VerticalBlock<*>.(MarketStylesheet) -> Unit,
  bodyActions: (MarketButtonGroup.Model<*>.() -> Unit)?
) = marketVerticalScroll {
  blueprint(wrapVertically = false) {
    // All scrollable content, narrow or wide, is inset by spacing200.
    inset(marketStylesheet().spacings.spacing200) {
      if (smallLayout) {
        verticalContent(
          contentBlock = contentBlock,
          bodyActions = bodyActions
        )
      } else {
        // On wide layouts the content is centered horizontally inside a nested blueprint. Its
        // minWidth is the login_wide_layout_width dimension, resolved to a size against the
        // current context.
        center(type = CenterBlock.Type.HORIZONTALLY) {
          blueprint {
            customOnce {
              minWidth = dimen(R.dimen.login_wide_layout_width).toSize(context)
            }
            verticalContent(
              contentBlock = contentBlock,
              bodyActions = bodyActions
            )
          }
        }
      }
    }
  }
}

/**
 * Both layout branches use this helper. It runs the caller's content first, then appends the body
 * actions to the same vertical stack when they are given.
 */
private fun BlueprintContext<Unit>.verticalContent(
  contentBlock: VerticalBlock<*>.(MarketStylesheet) -> Unit,
  bodyActions: (MarketButtonGroup.Model<*>.() -> Unit)?
) = vertical {
  contentBlock(marketStylesheet())
  if (bodyActions != null) {
    addBodyActions(bodyActions = bodyActions)
  }
}

/**
 * Body actions are separated from the content above them by spacing200. They use the same stacked
 * distribution and stacking overflow as the footer group, so they look alike in either position.
 */
private fun VerticalBlock<Unit>.addBodyActions(bodyActions: MarketButtonGroup.Model<*>.() -> Unit) {
  spacing(marketStylesheet().spacings.spacing200)
  marketButtonGroup(
    distribution = MarketButtonGroupDistribution.Stacked,
    overflowBehavior = MarketButtonGroupOverflowBehavior.Stack
  ) {
    bodyActions()
  }
}

/**
 * Builds the fixed footer: a horizontal hairline that divides it from the scroll area, then the
 * button group inset by spacing200.
 */
private fun VerticalBlock<Unit>.addFooterActions(actions: MarketButtonGroup.Model<*>.() -> Unit) =
  blueprint(wrapVertically = false) {
    vertical {
      horizontalHairline()
      inset(
        marketStylesheet().spacings.spacing200,
        marketStylesheet().spacings.spacing200
      ) {
        marketButtonGroup(
          distribution = MarketButtonGroupDistribution.Stacked,
          overflowBehavior = MarketButtonGroupOverflowBehavior.Stack
        ) {
          actions()
        }
      }
    }
  }
