/*
 * Renders a modal location picker as a Mosaic screen: a large header with a close button, a
 * vertical list of selectable rows built from `locations`, and an optional toast. The
 * `viewFactory` lambda reads `locations`, `toast` and `onCancelled` from the screen instance that
 * owns it. The back handler and the close icon both call `onCancelled`. A toast appears only while
 * `toast` is non-null, and dismissing it runs that model's `onDismiss`.
 */
package com.squareup.authenticator.locationswitching.ui

import com.squareup.authenticator.locationswitching.ui.component.SelectableRowModel
import com.squareup.authenticator.locationswitching.ui.component.selectionPicker
import com.squareup.mosaic.components.VerticalStackUiModel
import com.squareup.mosaic.components.withToast
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.Header
import com.squareup.ui.market.core.components.toasts.ToastType
import com.squareup.ui.market.core.dimension.MarketSides
import com.squareup.ui.market.ui.mosaic.marketHeader
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.marketModalInset
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.marketToast
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.toastStyle
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.ViewLayerHint
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory

@ViewLayerHint(useMarketDesign = true)
internal data class LocationSelectionScreen(
  val locations: List<SelectableRowModel>,
  val toast: ToastModel?,
  val onCancelled: () -> Unit,
) : MarketScreen, AndroidViewRendering<LocationSelectionScreen> {

  /**
   * Pairs the text shown in the toast with the callback run when the user dismisses it.
   */
  data class ToastModel(
    val error: TextModel<String>,
    val onDismiss: () -> Unit,
  )

  override val viewFactory: ViewFactory<LocationSelectionScreen> = MosaicViewFactoryImpl(
    LocationSelectionScreen::class,
    com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root,
    com.squareup.noho.R.style.Theme_Noho,
  ) { _: ViewEnvironment ->
    setBackHandler { onCancelled() }

    marketTheme {
      // The modal inset is applied only to the vertical sides; the header style supplies the
      // horizontal padding below.
      marketModalInset(sides = MarketSides.VERTICAL) {
        withToast {
          content {
            blueprint {
              vertical {
                marketHeader(
                  string(com.squareup.common.authenticator.locationswitching.impl.R.string.locationswitching_picklocation_title),
                  Header.TitleLayoutMode.LARGE,
                ) {
                  navIconButton {
                    marketIconButton(
                      DrawableModels.drawable { simple(com.squareup.vectoricons.R.drawable.icon_x) },
                    ) { onClick = onCancelled }
                  }
                }

                // The stack takes its params from the enclosing blueprint context and shares its
                // locals, so the stylesheet lookup on the next line resolves against the same
                // theme.
                val stack = VerticalStackUiModel(createParams()).locals(locals)
                val layout = stack.marketStylesheet().headerStyle.layout
                // The padding and spacing are taken from the header's text layout, so the rows
                // line up with the header title.
                stack.horizontalPadding = layout.textHorizontalSpace
                stack.defaultSpacing = layout.textSubTextVerticalSpace
                // Children added here take the stack's current spacing and extend to its height.
                object : UiModelContext<VerticalStackUiModel.Params> {
                  override val locals: Locals
                    get() = stack.locals

                  /**
                   * Each row's spacing is read when the row is created, so a row gets whatever
                   * `currentSpacing` holds at that moment.
                   */
                  override fun createParams(): VerticalStackUiModel.Params =
                    VerticalStackUiModel.Params(
                      spacing = stack.currentSpacing,
                      heightType = VerticalStackUiModel.HeightType.EXTEND,
                    )

                  /**
                   * Rows go directly into the stack's `subModels`, not into the outer blueprint.
                   */
                  override fun add(model: UiModel<VerticalStackUiModel.Params>) {
                    stack.subModels.add(model)
                  }
                }.selectionPicker(locations)
                stack.currentSpacing = stack.defaultSpacing
                // The stack is added to the blueprint only after all rows are in place, below the
                // header.
                add(stack)
              }
            }
          }

          // When `toast` is null, no `toasts` block is built at all.
          toast?.let { toastModel ->
            toasts {
              // The toast uses the INFO style, and its empty trailing block adds no further
              // content.
              marketToast(
                toastModel.error,
                toastModel.onDismiss,
                style = toastStyle(ToastType.INFO),
              ) { }
            }
          }
        }
      }
    }
  }
}
