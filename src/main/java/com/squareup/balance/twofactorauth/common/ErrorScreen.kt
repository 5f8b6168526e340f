/*
 * Shows a full-screen error with an alert icon, a centered message and a primary retry button,
 * built as a Mosaic view tree inside a Workflow view factory. The factory creates one themed Root
 * view, hooks it into the POS back-handler dispatcher, and then registers a show-rendering
 * callback. Each new ErrorScreen rendering rebuilds the Mosaic model through update, so the
 * message and the retry action come from the latest rendering. The button and the back gesture
 * both call onTryAgain.
 */
package com.squareup.balance.twofactorauth.common

import android.view.Gravity
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.mosaic.components.label
import com.squareup.mosaic.drawables.resource
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoLabel
import com.squareup.noho.R
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * As a data class, two renderings are equal only when both the message and the onTryAgain function
 * are equal.
 */
data class ErrorScreen(
  val message: TextModel<CharSequence>,
  val onTryAgain: () -> Unit
) : AndroidViewRendering<ErrorScreen>, LayerRendering {
  /**
   * The builder runs once per created view, and later renderings reach the view only through the
   * bindShowRendering callback below.
   */
  override val viewFactory: ViewFactory<ErrorScreen> = BuilderViewFactory(ErrorScreen::class) { initialRendering, initialViewEnvironment, contextForBuilder, _ ->
    val themedContext = ContextThemeWrapper(contextForBuilder, R.style.Theme_Noho)
    // The Noho theme wrapper must come first so that the Noho styles and dimens used below resolve
    // against it.
    Root(themedContext, locals = Locals.EMPTY.withEntry(MarketContext.BASE))
        .apply { id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root }
        .also { rendersToAndroidView ->
          rendersToAndroidView.hookIntoPosBackHandlerDispatcher(
              initialViewEnvironment[PosBackHandlerDispatcherKey]
          )

          rendersToAndroidView.bindShowRendering(
              initialRendering,
              initialViewEnvironment
          ) { rendering, _ ->
            rendersToAndroidView.update {
              // The binding context ties the update scope to this root view so that the back
              // handler and the model added below attach to it.
              MosaicBindingContext(rendersToAndroidView, this)
                  .apply {
                    // Back presses retry rather than close the screen.
                    setBackHandler(rendering.onTryAgain)

                    add(
                        ThemeUiModel(createParams(), R.style.Theme_Noho)
                            .locals(locals)
                            .apply {
                              // Layout: horizontal gutter inset, then vertical centering, then a
                              // column of icon, message and button with small gaps between them.
                              blueprint {
                                inset(dimen(R.dimen.noho_gutter_sheet_horizontal)) {
                                  center(type = CenterBlock.Type.VERTICALLY) {
                                    vertical {
                                      add(ImageUiModel(createParams()).apply {
                                        drawable = DrawableModels.drawable {
                                          resource(com.squareup.vectoricons.R.drawable.circle_alert_96)
                                        }
                                      })

                                      spacing(dimen(R.dimen.noho_spacing_small))

                                      label {
                                        text = rendering.message
                                        type = NohoLabel.Type.BODY
                                        // customOnce sets the gravity a single time on the
                                        // underlying label view.
                                        customOnce { gravity = Gravity.CENTER_HORIZONTAL }
                                      }

                                      spacing(dimen(R.dimen.noho_spacing_small))

                                      add(ButtonUiModel(createParams()).apply {
                                        text = ResourceString(com.squareup.balance.twofactorauth.impl.R.string.error_button_label)
                                        onClick = rendering.onTryAgain
                                        type = NohoButtonType.PRIMARY
                                      })
                                    }
                                  }
                                }
                              }
                              // checkInitialized runs after the blueprint is filled in, so the
                              // theme model is checked only once its content is built.
                              checkInitialized()
                            }
                    )
                  }
            }
          }
        }
  }
}
