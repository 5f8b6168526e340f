/*
 * Renders a form for creating or editing a discount and wires it into the POS workflow as a legacy
 * screen. The `binding()` function builds a view around a mosaic `Root`, subscribes to the stream
 * of emitted screens and re-renders the whole tree for each one. Each render sets the back
 * handler, applies the market theme and picks the mobile or tablet layout from the viewport size.
 * Both layouts hold no state of their own: the dropdown's open state, the field states and the
 * save state come from the model, and every user action goes back out through one of its lambdas,
 * so the screen changes only when a new model is emitted.
 */
package com.squareup.discounts.edit

import android.content.Context
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.discounts.AmountType
import com.squareup.discounts.impl.R
import com.squareup.mosaic.components.VerticalDividersStackUiModel
import com.squareup.mosaic.components.VerticalStackUiModel
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.spreadHorizontal
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.text.formatters.MarketTextFormatter
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.core.theme.environment.ViewportSize
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.field.marketSelectField
import com.squareup.ui.market.ui.mosaic.field.marketTextField
import com.squareup.ui.market.ui.mosaic.field.useTextState
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketHeader
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.marketModalInset
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.modals.withPopover
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.market.ui.mosaic.theme.withViewportSize
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.vectoricons.R as VectorIconsR
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable

/**
 * Immutable snapshot read on every render. Nullable `amountTextFormatter` and `amountKeyListener`
 * are passed to the amount field exactly as given.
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

    /**
     * Returns the binding that registers this model's screen key with a view factory; the factory
     * runs once per view, while `mosaicUpdate` runs once per emitted screen.
     */
    fun binding(): BasePosViewBuilder.Binding {
      // The `ViewEnvironment` argument is ignored here; `setBackHandler` routes hardware back
      // presses to `onBack`, the same callback the close icon uses.
      val mosaicUpdate: MosaicBindingContext.(EditDiscountScreenModel, ViewEnvironment) -> Unit =
        { screen, _ ->
          setBackHandler(screen.onBack)

          marketTheme {
            withViewportSize { viewportSize ->
              blueprint {
                inset {
                  vertical {
                    // Only `NARROW` gets the mobile layout; every other viewport size falls
                    // through to the tablet layout.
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
      ) { screens, context: Context, _: ViewGroup?, viewEnvironment: ViewEnvironment ->
        val locals = Locals.EMPTY.withEntry(MarketContext.BASE)
        val root = Root(ContextThemeWrapper(context, com.squareup.noho.R.style.Theme_Noho), locals = locals)
        // The fixed id marks this view as a mosaic binding root.
        root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
        val view: View = root
        // This connects the view to the environment's back dispatcher so that the handler set
        // during each render can receive back events.
        view.hookIntoPosBackHandlerDispatcher(viewEnvironment[PosBackHandlerDispatcherKey])
        // Re-render the mosaic root for every emitted screen until the view is detached.
        view.disposeOnDetach {
          // `screen.data` is cast unchecked, so a screen of another type under this key would
          // throw `ClassCastException` inside the subscriber.
          screens.subscribe { screen ->
            root.update {
              // A fresh binding context wraps the root's update scope on each emission, and the
              // model is then rendered from scratch.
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

fun <P> BlueprintContext<P>.editDiscountScreenMobile(screen: EditDiscountScreenModel) {
  marketHeader {
    navIconButton {
      marketIconButton(
        DrawableModels.drawable { simple(VectorIconsR.drawable.icon_x) },
        onClick = screen.onBack
      )
    }
    actionButtonGroup {
      marketButton(
        string(R.string.discount_save),
        style = buttonStyle(
          Button.Rank.PRIMARY
        )
      ) {
        // Save stays visible but inert while `isSaveEnabled` is false.
        enabled = screen.isSaveEnabled
        onClick = screen.onSave
      }
    }
    text = string(R.string.discount_create)
  }
  inset(16.dp) {
    vertical {
      marketTextField {
        title = string(R.string.discount_name_label)
        useTextState(screen.discountNameState)
      }
      spacing(16.dp)
      withPopover {
        marketSelectField(
          title = string(R.string.discount_amount_type),
          text = if (screen.amountType == AmountType.None) {
            TextModel.empty
          } else {
            string(screen.amountType.title)
          },
          isExpanded = screen.isAmountTypeDropdownExpanded,
          onClick = { screen.onAmountTypeDropdownTapped() }
        )
        // Dismissing the popover calls the same toggle as tapping the field, so closing it depends
        // on the owner flipping `isAmountTypeDropdownExpanded` and emitting a new model.
        onDismiss = { screen.onAmountTypeDropdownTapped() }
        // The popover is built only while the model says it is expanded; collapsing is just a
        // render without this branch.
        if (screen.isAmountTypeDropdownExpanded) {
          popover {
            marketModalInset {
              // Only these four types are offered, in this order; `None` is not selectable, so
              // once a type is picked the list cannot return the form to `None`.
              val columnItems = listOf(
                AmountType.FixedAmount,
                AmountType.FixedPercentage,
                AmountType.VariableAmount,
                AmountType.VariablePercentage,
              )
              add(
                VerticalStackUiModel(createParams()).locals(locals).apply {
                  columnItems.forEach {
                    marketRow {
                      title = string(it.title)
                      secondaryText = string(it.secondaryText)
                      // Selection is delegated to the chosen `AmountType`'s `onClick`, which
                      // receives the whole screen model instead of a single callback.
                      onClick = { it.onClick(screen) }
                    }
                  }
                }
              )
            }
          }
        }
      }
      spacing(16.dp)
      // `hint` comes from the current amount type, so it changes when the type changes, even while
      // the field is disabled.
      marketTextField(
        title = string(R.string.discount_amount),
        hint = string(screen.amountType.hint),
        enabled = screen.isAmountEnabled,
        transformer = screen.amountTextFormatter
      ) {
        useTextState(screen.amountState)
        // The key listener is set on the underlying view directly, limiting which characters the
        // keyboard can enter, independent of the formatter.
        custom {
          keyListener = screen.amountKeyListener
        }
      }
    }
  }
}

fun <P> BlueprintContext<P>.editDiscountScreenTablet(screen: EditDiscountScreenModel) {
  // The top bar carries only the close and save actions; the title is drawn as a separate header
  // inside the content below.
  inset(8.dp) {
    marketHeader {
      navIconButton {
        marketIconButton(
          DrawableModels.drawable { simple(VectorIconsR.drawable.icon_x) },
          onClick = screen.onBack
        )
      }
      actionButtonGroup {
        marketButton(
          string(R.string.discount_save),
          style = buttonStyle(
            Button.Rank.PRIMARY
          )
        ) {
          enabled = screen.isSaveEnabled
          onClick = screen.onSave
        }
      }
    }
  }
  // A 200dp inset keeps the form narrow and centered on wide screens.
  inset(200.dp) {
    vertical {
      // Zero horizontal padding lines the title up with the fields' edges inside the same inset.
      marketHeader(
        string(R.string.discount_create),
        style = marketStylesheet().headerStyle.copy(
          layout = marketStylesheet().headerStyle.layout.copy(horizontalPadding = 0.dp)
        )
      )
      spacing(16.dp)
      marketTextField {
        title = string(R.string.discount_name_label)
        useTextState(screen.discountNameState)
      }
      spacing(16.dp)
      // On tablet the amount-type select and the amount field sit side by side on one row,
      // separated by the 16dp spacing.
      spreadHorizontal {
        withPopover {
          marketSelectField(
            title = string(R.string.discount_amount_type),
            text = if (screen.amountType == AmountType.None) {
              TextModel.empty
            } else {
              string(screen.amountType.title)
            },
            isExpanded = screen.isAmountTypeDropdownExpanded,
            onClick = { screen.onAmountTypeDropdownTapped() }
          )
          onDismiss = { screen.onAmountTypeDropdownTapped() }
          if (screen.isAmountTypeDropdownExpanded) {
            popover {
              marketModalInset {
                val columnItems = listOf(
                  AmountType.FixedAmount,
                  AmountType.FixedPercentage,
                  AmountType.VariableAmount,
                  AmountType.VariablePercentage,
                )
                add(
                  VerticalDividersStackUiModel(createParams()).locals(locals).apply {
                    columnItems.forEach {
                      marketRow(
                        title = string(it.title),
                        secondaryText = string(it.secondaryText),
                        onClick = { it.onClick(screen) }
                      ) {
                        // Natural size lets each row keep its measured size inside the popover
                        // instead of stretching.
                        hasNaturalSize = true
                      }
                    }
                  }
                )
              }
            }
          }
        }
        spacing(16.dp)
        marketTextField(
          title = string(R.string.discount_amount),
          hint = string(screen.amountType.hint),
          enabled = screen.isAmountEnabled,
          transformer = screen.amountTextFormatter
        ) {
          // Here the key listener is applied before the text state is bound, the reverse of the
          // mobile layout's order.
          custom {
            keyListener = screen.amountKeyListener
          }
          useTextState(screen.amountState)
        }
      }
    }
  }
}
