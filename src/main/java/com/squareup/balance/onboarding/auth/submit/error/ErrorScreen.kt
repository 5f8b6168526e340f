package com.squareup.balance.onboarding.auth.submit.error

import android.view.Gravity
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.mosaic.components.button
import com.squareup.mosaic.components.image
import com.squareup.mosaic.components.label
import com.squareup.mosaic.components.theme
import com.squareup.noho.NohoLabel
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

/**
 * An error screen shown for submission errors.
 *
 * @param errorTextData text values for header and description
 * @param onBack handles the back press
 * @param onDone handles when the call to action button is pressed
 */
internal data class ErrorScreen(
  val errorTextData: ErrorTextData,
  val onBack: () -> Unit,
  val onDone: () -> Unit
) : AndroidViewRendering<ErrorScreen>, LayerRendering {
  /**
   * Declared in the body rather than the constructor, so this factory is left out of the data
   * class's equals, hashCode and copy. All values are read from the rendering passed in.
   */
  override val viewFactory: ViewFactory<ErrorScreen> =
    mosaicViewFactory(com.squareup.noho.R.style.Theme_Noho) { rendering, _ ->
      setBackHandler { rendering.onBack() }

      theme(com.squareup.noho.R.style.Theme_Noho) {
        blueprint {
          // Vertical centering wraps the whole column, so the icon, texts and button stay together
          // in the middle of the screen.
          center(type = CenterBlock.Type.VERTICALLY) {
            inset(dimen(R.dimen.kyb_horizontal_inset)) {
              vertical {
                // Only the icon is centered as a block. The labels and button center their content
                // through gravity instead.
                center(type = CenterBlock.Type.HORIZONTALLY) {
                  image {
                    simple(com.squareup.vectoricons.R.drawable.circle_alert_96)
                  }
                }
                spacing(dimen(R.dimen.kyb_row_spacing_medium))
                label {
                  text = rendering.errorTextData.header
                  // Only the header gets the LABEL type. The description keeps the default style.
                  type = NohoLabel.Type.LABEL
                  customOnce {
                    gravity = Gravity.CENTER
                  }
                }
                spacing(dimen(R.dimen.kyb_row_spacing_small))
                label {
                  text = rendering.errorTextData.description
                  customOnce {
                    gravity = Gravity.CENTER
                  }
                }
                spacing(dimen(R.dimen.kyb_button_margin))
                button {
                  text = string(R.string.kyb_done)
                  onClick = rendering.onDone
                  customOnce {
                    gravity = Gravity.CENTER
                  }
                }
              }
            }
          }
        }
      }
    }
}
