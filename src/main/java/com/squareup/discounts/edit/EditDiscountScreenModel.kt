package com.squareup.discounts.edit

import android.content.Context
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.discounts.AmountType
import com.squareup.noho.R
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.text.formatters.MarketTextFormatter
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.core.theme.environment.ViewportSize
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.market.ui.mosaic.theme.withViewportSize
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.util.rx2.Rx2Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable

/**
 * Immutable render state for one frame; user actions go back through the callback fields.
 */
data class EditDiscountScreenModel(
  val isNewDiscount: Boolean,
  val isSaveEnabled: Boolean,
  val discountName: String,
  val discountNameState: MarketValidatedFieldState,
  val onAmountTypeDropdownTapped: () -> Unit,
  val isAmountTypeDropdownExpanded: Boolean,
  val amountType: AmountType,
  val onSelectAmountType: (AmountType) -> Unit,
  val isAmountEnabled: Boolean,
  val amountState: MarketValidatedFieldState,
  val amountTextFormatter: MarketTextFormatter?,
  val amountKeyListener: DigitsKeyListener?,
  val onSave: () -> Unit,
  val onBack: () -> Unit
) : MarketScreen {

  companion object {

    fun binding(): BasePosViewBuilder.Binding {
      // Runs on every emitted screen, so the back handler is set again each time and always calls
      // the latest screen's onBack.
      val mosaicUpdate: MosaicBindingContext.(EditDiscountScreenModel, ViewEnvironment) -> Unit =
        { screen, _ ->
          setBackHandler(screen.onBack)

          marketTheme {
            withViewportSize { viewportSize ->
              blueprint {
                inset {
                  vertical {
                    // Only a NARROW viewport gets the mobile layout; every other size gets the
                    // tablet layout.
                    if (viewportSize == ViewportSize.NARROW) editDiscountScreenMobile(screen)
                    else editDiscountScreenTablet(screen)
                  }
                }
              }
            }
          }
        }

      return BasePosViewBuilder.bindViewBuilder(
        EditDiscountScreenModel::class.asLegacyScreenKey(),
        ScreenHint()
      ) { screens: Observable<Screen>, context: Context, _: ViewGroup?, viewEnvironment: ViewEnvironment ->
        val locals = Locals.EMPTY.withEntry(MarketContext.BASE)
        // The themed wrapper gives the Mosaic root Noho styles whatever the host context's theme,
        // and MarketContext.BASE is its only local.
        val root = Root(ContextThemeWrapper(context, R.style.Theme_Noho), locals = locals)
        root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
        val view: View = root
        // Hooked once per view; which handler runs is decided by setBackHandler inside each
        // update.
        view.hookIntoPosBackHandlerDispatcher(viewEnvironment[PosBackHandlerDispatcherKey])
        // Re-render the mosaic root for every emitted screen until the view is detached.
        Rx2Views.disposeOnDetach(view) {
          screens.subscribe { screen ->
            root.update {
              // The cast relies on every screen for this key carrying an EditDiscountScreenModel;
              // any other data throws ClassCastException.
              MosaicBindingContext(root, this)
                .mosaicUpdate(screen.data as EditDiscountScreenModel, viewEnvironment)
            }
          }
        }
        view
      }
    }
  }
}
