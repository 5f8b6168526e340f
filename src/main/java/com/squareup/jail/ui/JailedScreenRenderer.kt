/*
 * Builds the Mosaic view binding for `JailedScreen`, a full-screen error page shown when loading
 * the register fails. The factory captures an `AppNameFormatter` so the subtitle can include the
 * app name. Each render reads the screen's fields to pick the background, the description text,
 * the error code and which buttons appear, and wires the buttons to the screen's callbacks. The
 * centered message block sits above the debug message and buttons inside a small inset.
 */
package com.squareup.jail.ui

import android.text.method.LinkMovementMethod
import android.view.Gravity
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.jail.impl.R
import com.squareup.mosaic.components.button
import com.squareup.mosaic.components.image
import com.squareup.mosaic.components.label
import com.squareup.mosaic.drawables.resource
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoLabel
import com.squareup.ui.LinkSpanModel
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.mosaic.core.text
import com.squareup.util.AppNameFormatter
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.mosaic.mosaicBinding

/**
 * Displays various errors triggered when loading the register.
 */
val JailedScreenRenderer: (AppNameFormatter) -> BasePosViewBuilder.Binding = { appNameFormatter ->
      mosaicBinding<JailedScreen>(ScreenHint(), themeResId = com.squareup.noho.R.style.Theme_Noho) { screen, viewEnvironment ->
        // Back presses are ignored on this screen.
        setBackHandler { }

        blueprint {
          // The card background is applied only when `isApiRequest` is true, so any other screen
          // keeps the view's background untouched.
          customOnce {
            if (screen.isApiRequest) {
              background = viewEnvironment[ContainerBackgroundsProvider].getCardScreenBackground(context)
            }

            // The root view gets a fixed id so the jail page can be identified by that resource
            // id.
            id = R.id.jail_view
          }

          inset(ResourceDimen(R.dimen.jail_spacing_small), ResourceDimen(R.dimen.jail_spacing_small)) {
            vertical {
              // `extend` lets the centered message block take the vertical space left over by the
              // debug message and buttons placed after it.
              extend {
                center {
                  vertical {
                    image {
                      resource(com.squareup.vectoricons.R.drawable.ui_triangle_warning_80)
                    }

                    spacing(ResourceDimen(R.dimen.jail_spacing_medium))
                    label {
                      custom {
                        gravity = Gravity.CENTER
                      }
                      text = string(R.string.loading_register_failed_screen_title)
                      type = NohoLabel.Type.HEADING
                    }

                    spacing(ResourceDimen(R.dimen.jail_spacing_small))
                    label {
                      custom {
                        gravity = Gravity.CENTER
                      }
                      type = NohoLabel.Type.BODY
                      // The subtitle string is resolved through `appNameFormatter`, which inserts
                      // the app name before the text reaches the label.
                      text = text(
                          appNameFormatter.getStringWithAppName(R.string.loading_register_failed_screen_subtitle)
                      )
                    }

                    label {
                      custom {
                        // LinkMovementMethod makes the support link clickable.
                        gravity = Gravity.CENTER
                        movementMethod = LinkMovementMethod.getInstance()
                        // The dimension is converted to whole pixels by truncation and used for
                        // left and right padding only, keeping vertical padding at zero.
                        val sidePadding = context.resources
                            .getDimension(R.dimen.jail_spacing_small)
                            .toInt()
                        setPadding(sidePadding, 0, sidePadding, 0)
                      }
                      type = NohoLabel.Type.BODY
                      // Only `attempt == 1` gets the plain first-failure text; every other value
                      // takes the else branch. For attempt 2, the phrase's `support_url`
                      // placeholder is filled with a link span built from the link text, the
                      // support URL string and the link color.
                      text = if (screen.attempt == 1) {
                        string(R.string.loading_register_failed_first_failure_description)
                      } else {
                        PhraseModel(R.string.loading_register_failed_subsequent_failure_description)
                            .with(
                                "support_url",
                                LinkSpanModel(
                                    R.string.loading_register_failed_link_customer_support,
                                    R.string.jail_customer_support_url,
                                    R.color.jail_link_color
                                )
                            )
                      }
                    }

                    spacing(ResourceDimen(R.dimen.jail_spacing_small))
                    label {
                      custom {
                        gravity = Gravity.CENTER
                      }
                      type = NohoLabel.Type.BODY
                      // The screen's `jailCode` fills the `error_code` placeholder, so the same
                      // code shown here is also passed to `maybeDebugMessage` below.
                      text = PhraseModel(R.string.loading_register_failed_error_code)
                          .with("error_code", screen.jailCode)
                    }
                  }
                }
              }

              // Placed between the message block and the buttons, so any output it adds appears
              // just above the retry button.
              maybeDebugMessage(screen.jailCode)

              button {
                text = string(R.string.loading_register_failed_button_try_again)
                type = NohoButtonType.PRIMARY
                // Retry is always shown and is the only primary button; pressing it invokes the
                // screen's `onRetry` callback.
                onClick = screen.onRetry
              }

              // The network settings button appears only when the screen asks for it, independent
              // of the attempt count.
              if (screen.shouldShowNetworkSettings) {
                spacing(ResourceDimen(R.dimen.jail_spacing_small))
                button {
                  text = string(R.string.loading_register_failed_button_configure_settings)
                  type = NohoButtonType.SECONDARY
                  onClick = screen.onOpenNetworkSettings
                }
              }

              // Sign out is offered from the second attempt onward, matching the attempts that
              // also show the support link; on attempt 1 the user can only retry or, if flagged,
              // open network settings.
              if (screen.attempt > 1) {
                spacing(ResourceDimen(R.dimen.jail_spacing_small))
                button {
                  text = string(R.string.loading_register_failed_button_sign_out)
                  type = NohoButtonType.SECONDARY
                  onClick = screen.onLogOut
                }
              }
            }
          }
        }
      }
}
