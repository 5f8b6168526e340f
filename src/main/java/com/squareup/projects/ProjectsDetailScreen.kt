/*
 * Defines the workflow rendering for a project's detail page, built as a Mosaic view. The view
 * factory creates one themed Root per view and, on every new rendering, reruns a shared update
 * lambda that rebuilds the whole model. That lambda registers the back handler, reads the Market
 * stylesheet from locals, and stacks a header, a tab row and the selected tab's empty-state
 * content. The private builder extensions take the same stylesheet from that lambda. Tab selection
 * is not held here: taps go out through onTabSelected, and the next rendering brings the new
 * selectedTab.
 */
package com.squareup.projects

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.mosaic.components.MarketTabItem
import com.squareup.mosaic.components.marketTabs
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.IconButton
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.MarketTextAlignment
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.contentCard
import com.squareup.ui.market.ui.mosaic.iconButtonStyle
import com.squareup.ui.market.ui.mosaic.image
import com.squareup.ui.market.ui.mosaic.marketHeader
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.mosaic.drawables.intrinsicSize
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * onBack serves both the system back press and the header's arrow button, so both leave the screen
 * the same way.
 */
internal class ProjectsDetailScreen(
  val onBack: () -> Unit,
  val projectName: String,
  val headerDate: TextModel<CharSequence>,
  val tabs: List<ProjectsDetailTab>,
  val selectedTab: ProjectsDetailTab,
  val onTabSelected: (MarketTabItem) -> Unit
) : LayerViewRendering<ProjectsDetailScreen> {
  /**
   * The update lambda is kept apart from the factory so bindShowRendering can replay it for each
   * rendering on the same Root.
   */
  override val viewFactory: ViewFactory<ProjectsDetailScreen> = run {
    // The ViewEnvironment is ignored; only the rendering's fields shape the model.
    val mosaicUpdate: MosaicBindingContext.(ProjectsDetailScreen, ViewEnvironment) -> Unit =
      { rendering, _ ->
        setBackHandler(rendering.onBack)

        marketTheme {
          // This lookup relies on the Root's locals carrying a Market context, which the factory
          // seeds with MarketContext.BASE before any update runs.
          val stylesheet = locals[marketContextKey].stylesheet(MarketStylesheet::class)

          blueprint {
            vertical {
              projectsDetailHeader(rendering, stylesheet)
              inset(stylesheet.spacings.spacing200) {
                marketTabs(
                  rendering.tabs,
                  rendering.selectedTab,
                  R.id.projects_detail_tab_container
                ) {
                  // A tap only reports the tab item; the highlighted tab changes only once a
                  // rendering with a new selectedTab arrives.
                  onTabSelected = rendering.onTabSelected
                }
              }
              inset(
                stylesheet.spacings.spacing200,
                stylesheet.spacings.spacing200
              ) {
                // Only the selected tab's body is built: Files gets a card with an image and two
                // labels, and Notes gets a single centered label.
                when (rendering.selectedTab) {
                  is ProjectsDetailTab.Files -> emptyFilesSection(stylesheet)
                  is ProjectsDetailTab.Notes -> emptyNotesSection(stylesheet)
                }
              }
            }
          }
        }
      }

    // Runs once per created view; later renderings reach the view only through the
    // bindShowRendering callback below.
    BuilderViewFactory(ProjectsDetailScreen::class) { initialRendering, initialViewEnvironment, context, _ ->
      // Mosaic root themed with Noho, wired to the POS back handler and re-rendered on each update.
      val root = Root(
        ContextThemeWrapper(context, com.squareup.noho.R.style.Theme_Noho),
        locals = Locals.EMPTY.withEntry(MarketContext.BASE)
      )
      root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
      // The dispatcher is read from the initial environment only, so later environments do not
      // rewire back handling.
      root.hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
      // The callback runs for the initial rendering and for each later one. Every call wraps the
      // root in a fresh MosaicBindingContext inside root.update.
      root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, viewEnv ->
        root.update {
          mosaicUpdate(MosaicBindingContext(root, this), rendering, viewEnv)
        }
      }
      root
    }
  }

  private fun <P> BlueprintContext<P>.projectsDetailHeader(
    rendering: ProjectsDetailScreen,
    stylesheet: MarketStylesheet
  ) {
    marketHeader {
      id = R.id.projects_detail_header
      text = string(rendering.projectName)
      subText = rendering.headerDate
      // The stylesheet's built-in back elements are turned off because navIconButton below
      // supplies the arrow, wired to onBack.
      style = stylesheet.headerStyle.copy(includeBackNavElements = false)
      navIconButton {
        val iconButtonStyle = iconButtonStyle(IconButton.Size.MEDIUM)
        // The arrow icon is sized as a square whose sides both use the spacing200 token.
        val iconModel = DrawableModels.drawable {
          intrinsicSize(
            stylesheet.spacings.spacing200,
            stylesheet.spacings.spacing200
          ) {
            simple(com.squareup.vectoricons.R.drawable.icon_arrow_left)
          }
        }
        marketIconButton(iconModel, style = iconButtonStyle, onClick = rendering.onBack) {
          id = R.id.projects_detail_back_button
        }
      }
      // Paints the header view's own background with the fill40 color. This is done through the
      // view itself rather than through the header style.
      customOnce {
        setBackgroundColor(stylesheet.colors.fill40.argb)
      }
    }
  }

  private fun <P> BlueprintContext<P>.emptyFilesSection(stylesheet: MarketStylesheet) {
    // Only the card's background color is replaced, with emphasis40. The rest of the stylesheet's
    // content card style is kept.
    contentCard(
      style = stylesheet.contentCardStyle.copy(
        background = stylesheet.contentCardStyle.background.copy(
          background = MarketStateColors(stylesheet.colors.emphasis40)
        )
      )
    ) {
      // wrapVertically lets the card's height follow its content instead of filling the space
      // below the tabs.
      blueprint(wrapVertically = true) {
        center(type = CenterBlock.Type.HORIZONTALLY) {
          inset(stylesheet.spacings.spacing300, stylesheet.spacings.spacing300) {
            vertical {
              image {
                simple(R.drawable.dead_fish)
              }
              spacing(stylesheet.spacings.spacing300)
              marketLabel {
                text = string(R.string.no_files_text)
                style = stylesheet.textStyles[MarketLabelType.EMPHASIS_30]
              }
              spacing(stylesheet.spacings.spacing100)
              marketLabel {
                text = string(R.string.add_files_suggestion)
                style = stylesheet.textStyles[MarketLabelType.PARAGRAPH_20]
                  .copy(textAlignment = MarketTextAlignment.Center)
              }
            }
          }
        }
      }
    }
  }

  /**
   * The notes empty state has no card or image, only a padded suggestion label.
   */
  private fun <P> BlueprintContext<P>.emptyNotesSection(stylesheet: MarketStylesheet) {
    inset(
      stylesheet.spacings.spacing300,
      stylesheet.spacings.spacing300
    ) {
      marketLabel {
        text = string(R.string.add_notes_suggestion)
        style = stylesheet.textStyles[MarketLabelType.PARAGRAPH_20]
          .copy(textAlignment = MarketTextAlignment.Center)
      }
    }
  }
}
