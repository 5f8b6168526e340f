/*
 * Renders the More applet screen's data as an Android view built on a Mosaic Root under the Noho
 * theme. The view hooks into the POS back-handler dispatcher once, then redraws through
 * moreAppletRendering each time a new rendering arrives.
 */
package com.squareup.moreappletworkflow

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.noho.R
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.getScreenSize
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

data class MoreAppletScreen(
  val welcomeMessage: TextModel<CharSequence>,
  val locationName: TextModel<CharSequence>?,
  val applets: List<MoreAppletRow>,
  val onBack: () -> Unit,
  val locationSwitchingConfiguration: LocationSwitchingConfiguration,
  val employeeManagementButton: EmployeeManagementButton? = null,
  val showCustomizeButton: Boolean,
  val onCustomizeButtonTapped: () -> Unit = {},
  val canShowEmployeeManagementButton: Boolean? = null
) : AndroidViewRendering<MoreAppletScreen> {

  // Disabled carries nothing, while Enabled carries the callback to run when a location switch is
  // requested.
  sealed class LocationSwitchingConfiguration {
    object Disabled : LocationSwitchingConfiguration()
    data class Enabled(val onSwitchLocation: () -> Unit) : LocationSwitchingConfiguration()
  }

  override val viewFactory: ViewFactory<MoreAppletScreen> = BuilderViewFactory(
      MoreAppletScreen::class
    ) { initialRendering, initialEnvironment, context, _ ->

      val wrapper = ContextThemeWrapper(context, R.style.Theme_Noho)
      // Locals start empty and gain only the MarketContext.BASE entry.
      val root = Root(wrapper, locals = Locals.EMPTY.withEntry(MarketContext.BASE))
      root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
      val view: View = root

      // The dispatcher comes from the initial environment only; later environments are not
      // re-hooked.
      view.hookIntoPosBackHandlerDispatcher(initialEnvironment[PosBackHandlerDispatcherKey])

      // The environment passed on each update is ignored.
      view.bindShowRendering(initialRendering, initialEnvironment) { rendering, _ ->
        root.update {
          MosaicBindingContext(root, this).run {
            // The back handler is reset on every update, so the current rendering's onBack is the
            // one invoked.
            setBackHandler(rendering.onBack)

            // The master-detail flag is read from the screen size again on each update.
            moreAppletRendering(
                rendering,
                context.getScreenSize().isMasterDetail
            )
          }
        }
      }
      view
    }
}
