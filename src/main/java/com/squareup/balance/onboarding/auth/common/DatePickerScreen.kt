/*
 * Shows a date field as a labelled, read-only Mosaic field inside an Android view. The view
 * factory builds one themed Mosaic root, connects it to the POS back-handler dispatcher and binds
 * it to renderings. Each rendering it receives, starting with the initial one, rebuilds the root's
 * content through `mosaicUpdate`. Taps on the field are passed to `onDateTapped`, and keyboard
 * entry is never possible.
 */
package com.squareup.balance.onboarding.auth.common

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.balance.onboarding.auth.impl.R as CommonR
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.mosaic.components.EditUiModel
import com.squareup.mosaic.components.label
import com.squareup.noho.NohoLabel
import com.squareup.noho.R
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.R as MosaicR
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

class DatePickerScreen(
  val label: TextModel<CharSequence>,
  val date: TextModel<CharSequence>,
  val hint: TextModel<CharSequence>,
  val onDateTapped: () -> Unit
) : LayerRendering, AndroidViewRendering<DatePickerScreen> {

  override val viewFactory: ViewFactory<DatePickerScreen> =
    BuilderViewFactory(
      type = DatePickerScreen::class
    ) { initialRendering, initialViewEnvironment, context, _ ->
      val themedContext = ContextThemeWrapper(context, R.style.Theme_Noho)
      // The locals start empty except for the Market base entry, so that is the only theme context
      // the components in this root get from it.
      val root = Root(themedContext, locals = Locals.EMPTY.withEntry(MarketContext.BASE))
      root.id = MosaicR.id.mosaic_binding_root
      val androidView = root

      // The dispatcher comes from the initial view environment, so back presses on this view go
      // through it from the moment the view is built.
      androidView.hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
      // The block runs for the initial rendering and for every later one, replacing the root's
      // content with the layout built from that rendering.
      androidView.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, _ ->
        root.update { MosaicBindingContext(root, this).mosaicUpdate(rendering) }
      }

      androidView
    }

  private fun MosaicBindingContext.mosaicUpdate(rendering: DatePickerScreen) {
    blueprint {
      vertical {
        label {
          text = rendering.label
          type = NohoLabel.Type.LABEL
        }
        spacing(dimen(CommonR.dimen.kyb_row_spacing_small))

        add(
          EditUiModel(createParams()).apply {
            id = CommonR.id.auth_date_picker_field
            hint = rendering.hint
            text = rendering.date

            // The field only opens the picker; typing is disabled.
            custom {
              // With no key listener and no focus, the field cannot get keyboard input, so a tap
              // is the only way to interact with it.
              keyListener = null
              isFocusable = false
              // The debounced listener drops closely repeated taps, so a double tap does not call
              // `onDateTapped` twice.
              setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(view: View) {
                  // The callback comes from the rendering of the latest update, so a tap reaches
                  // the current handler rather than a stale one.
                  rendering.onDateTapped()
                }
              })
            }
          }
        )
      }
    }
  }
}
