/*
 * Builds the Android view for the activity list screen from Mosaic and Market components. The
 * factory creates a themed Mosaic root once, connects it to the POS back handler dispatcher, and
 * on each rendering calls mosaicUpdate to rebuild a header, a tab row and the nested child
 * workflow from the screen's data. Back presses and tab choices go to the screen's callbacks.
 */
package com.squareup.balance.activity.ui.list.market

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.balance.activity.ui.list.DisplayActivitiesScreen
import com.squareup.balance.activity.ui.list.UnifiedActivityTab
import com.squareup.mosaic.components.marketTabs
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.components.properties.Header
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.core.theme.environment.ViewportSize
import com.squareup.ui.market.ui.mosaic.marketHeader
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.market.ui.mosaic.theme.withViewportSize
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.simple
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.workflow
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

private typealias MosaicRender = DisplayActivitiesScreen.DisplayActivitiesScreenV2

internal class DisplayActivitiesMarketViewFactory {
  /**
   * The view constructor runs once per new view; later renderings reach the same root through the
   * bindShowRendering callback.
   */
  val viewFactory: ViewFactory<MosaicRender> = BuilderViewFactory(
      type = MosaicRender::class,
      viewConstructor = { initialRendering,
        initialViewEnvironment,
        contextForNewView,
        _ ->

        val mosaicRoot: Root =
          ContextThemeWrapper(contextForNewView, com.squareup.noho.R.style.Theme_Noho).let { context ->
            Root(
                context = context,
                locals = Locals.EMPTY.withEntry(MarketContext.BASE)
            ).apply {
              id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
            }
          }

        mosaicRoot.apply {
          // Lets back presses from the environment's dispatcher reach this root, where
          // mosaicUpdate sets the backHandler they call.
          hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
          // The lambda runs for the initial rendering and again for each new rendering with its
          // environment.
          bindShowRendering(
              initialRendering,
              initialViewEnvironment
          ) { rendering, viewEnvironment ->
            update {
              // Pairs the root with the update scope so mosaicUpdate can set the back handler and
              // emit content.
              MosaicBindingContext(mosaicRoot, this)
                  .mosaicUpdate(rendering, viewEnvironment)
            }
          }
        }
      }
  )

  private fun MosaicBindingContext.mosaicUpdate(
    screen: DisplayActivitiesScreen.DisplayActivitiesScreenV2,
    viewEnvironment: ViewEnvironment
  ) {
    // Reassigned on every update, so back always calls the latest screen's onBack.
    backHandler = { screen.onBack() }

    marketTheme {

    withViewportSize { viewportSize ->
    blueprint {

    vertical {
      // The back arrow is shown only when the viewport is NARROW; any other size passes null and
      // the header has no icon.
      marketHeader(
          ResourceString(com.squareup.balance.activity.impl.R.string.balance_activity_action_bar_title),
          Header.TitleLayoutMode.COMPACT,
          if (viewportSize == ViewportSize.NARROW) {
            {
              marketIconButton(
                  DrawableModels.drawable {
                    simple(com.squareup.vectoricons.R.drawable.icon_arrow_left)
                  },
                  onClick = screen.onBack
              )
            }
          } else {
            // No icon button on larger viewport.
            null
          }
      )

      inset {
        horizontalInset = marketStylesheet().spacings.spacing200

        // If no tab matches tabSelected, the first tab is shown as selected; an empty tab list
        // makes first() throw.
        marketTabs(
            tabs = screen.tabs,
            selectedTab = getSelectedTab(screen) ?: screen.tabs.first(),
            tabLayoutId = com.squareup.balance.activity.impl.R.id.unified_activity_tab_container
        ) {
          // The chosen tab is cast to UnifiedActivityTab and only its tabType is passed on.
          onTabSelected = { tab -> screen.onTabSelected((tab as UnifiedActivityTab).tabType) }
        }
      }

      // Below the tabs, the child screen data is shown as a nested workflow using this update's
      // view environment.
      extend {
        workflow(screen.childScreenData, viewEnvironment)
      }
    }

    } // blueprint
    } // withViewportSize
    } // marketTheme
  }

  // The tab matching the screen's selected tab type, if any.
  private fun getSelectedTab(
    screen: DisplayActivitiesScreen.DisplayActivitiesScreenV2
  ) = screen.tabs.find { it.tabType == screen.tabSelected }
}
