/*
 * Builds the view binding for the blocked SMS recipients loading screen: an action bar titled with
 * the invoice delivery method string, above an inset spinner. The binding creates a Noho-themed
 * mosaic Root, routes back presses through the POS back handler, and subscribes to the screen
 * stream. Each emission re-runs the same layout, because the screen object carries no data. The
 * subscription lasts only while the view is attached.
 */
@file:JvmName("LoadingBlockedSmsRecipientsScreenKt")

package com.squareup.invoices.workflow.edit.deliverymethodv2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.features.invoices.shared.edit.workflow.R as FeaturesInvoicesR
import com.squareup.mosaic.components.SpinnerGlyphUiModel
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.noho.R
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.R as MosaicR
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable

val LoadingBlockedSmsRecipientsBinding: BasePosViewBuilder.Binding = run {
  // Both parameters are ignored: the screen is a singleton object, so every render produces the
  // identical layout.
  val mosaicUpdate: MosaicBindingContext.(LoadingBlockedSmsRecipientsScreen, ViewEnvironment) -> Unit =
    { _, _ ->
      blueprint {
        vertical {
          nohoActionBar {
            setTitle(string(FeaturesInvoicesR.string.invoice_delivery_method_title))
          }
          // Pads the spinner by the sheet gutter and the 8 gap so it lines up with sheet content.
          inset(
            dimen(R.dimen.noho_gutter_sheet_horizontal),
            dimen(R.dimen.noho_gap_8),
          ) {
            add(SpinnerGlyphUiModel(createParams()))
          }
        }
      }
    }
  // Applied through ContextThemeWrapper below, so the mosaic content resolves its styles against
  // Theme_Noho.
  val themeResId = R.style.Theme_Noho
  BasePosViewBuilder.bindViewBuilder(
    LoadingBlockedSmsRecipientsScreen::class.asLegacyScreenKey(),
    ScreenHint(),
  ) { screens: Observable<Screen<Any?, Any?>>, context: Context, _: ViewGroup?, viewEnvironment: ViewEnvironment ->
    // Themed mosaic root that re-renders on every emitted screen until detached.
    val root = Root(
      ContextThemeWrapper(context, themeResId),
      locals = Locals.EMPTY.withEntry(MarketContext.BASE),
    )
    root.id = MosaicR.id.mosaic_binding_root
    val view: View = root
    // Back presses go to the dispatcher from the view environment, because this screen has no
    // onBack of its own.
    view.hookIntoPosBackHandlerDispatcher(viewEnvironment[PosBackHandlerDispatcherKey])
    // Disposing on detach stops the root from updating after the view leaves the window.
    view.disposeOnDetach {
      screens.subscribe { screen ->
        root.update {
          // The legacy key binds this builder only to LoadingBlockedSmsRecipientsScreen, so the
          // cast expects that type; any other data would throw.
          MosaicBindingContext(root, this).mosaicUpdate(
            screen.data as LoadingBlockedSmsRecipientsScreen,
            viewEnvironment,
          )
        }
      }
    }
    view
  }
}
