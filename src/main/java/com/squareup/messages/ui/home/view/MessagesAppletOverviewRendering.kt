/*
 * Pairs a toolbar layer with a list layer and builds one themed Mosaic root view that stacks them
 * vertically. The view factory creates the root once and hooks it into the back-handler dispatcher
 * from the initial environment. After that, each rendering shown through bindShowRendering
 * rebuilds the Mosaic content and sets the back handler to that rendering's onBack.
 */
package com.squareup.messages.ui.home.view

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.noho.R
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.workflow
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.Compatible
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

data class MessagesAppletOverviewRendering(
  val toolbarRendering: LayerRendering,
  val listRendering: LayerRendering,
  val onBack: () -> Unit
) : LayerViewRendering<MessagesAppletOverviewRendering>, Compatible {

  /**
   * The key is derived from listRendering alone, so a different toolbar never forces the view to
   * be replaced; a list with a different key does.
   */
  override val compatibilityKey: String = Compatible.keyFor(listRendering)

  // Mosaic root view, themed with Noho, showing the toolbar above the list.
  override val viewFactory: ViewFactory<MessagesAppletOverviewRendering> =
    BuilderViewFactory(MessagesAppletOverviewRendering::class) { initialRendering,
      initialViewEnvironment,
      context,
      _ ->
      val themedContext = ContextThemeWrapper(context, R.style.Theme_Noho)
      val root = Root(
          context = themedContext,
          locals = Locals.EMPTY.withEntry(MarketContext.BASE)
      )
      root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root

      // The dispatcher is read once from the initial environment; later environment changes do not
      // re-hook it.
      root.hookIntoPosBackHandlerDispatcher(
          initialViewEnvironment[PosBackHandlerDispatcherKey]
      )

      root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, viewEnvironment ->
        root.update {
          MosaicBindingContext(root, this).apply {
            // This is reassigned on every update, so the newest rendering's onBack is the one
            // invoked.
            backHandler = rendering.onBack

            blueprint {
              vertical {
                workflow(rendering.toolbarRendering, viewEnvironment)
                // The list sits inside extend, while the toolbar is placed without it.
                extend {
                  workflow(rendering.listRendering, viewEnvironment)
                }
              }
            }
          }
        }
      }

      root
    }
}
