/*
 * Builds a static help view with Mosaic inside the Noho theme: an action bar, a centered
 * description, then three rows that each pair a form string with an entity string, separated by
 * hairlines. The screen holds no state. Its only input is the onBack callback, which both the back
 * handler and the action bar's X button call, so the parent workflow decides what leaving the
 * screen does.
 */
package com.squareup.balance.onboarding.auth.kyb.entity.whatismyentity

import android.view.Gravity
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.label
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.mosaic.components.row
import com.squareup.mosaic.components.theme
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

/**
 * Shows some info to help companies know what entity type they are.
 */
data class WhatIsMyEntityScreen(
  val onBack: () -> Unit
) : AndroidViewRendering<WhatIsMyEntityScreen>, LayerRendering {

  override val viewFactory: ViewFactory<WhatIsMyEntityScreen> =
    mosaicViewFactory<WhatIsMyEntityScreen>(com.squareup.noho.R.style.Theme_Noho) { rendering, _ ->
      backHandler = rendering.onBack
      theme(com.squareup.noho.R.style.Theme_Noho) {
        blueprint {
          vertical {
            nohoActionBar {
              title = string(R.string.kyb_what_is_my_entity_type)
              setUpButton(UpIcon.X) { rendering.onBack() }
            }

            inset(
              horizontal = dimen(R.dimen.kyb_horizontal_inset),
            ) {
              vertical {
                // The vertical padding reuses kyb_horizontal_inset, so changing that dimen changes
                // both the side margins and the space above and below the description.
                inset(
                  vertical = dimen(R.dimen.kyb_horizontal_inset),
                ) {
                  label {
                    text = string(R.string.kyb_what_is_my_entity_type_description)
                    type = NohoLabel.Type.BODY_2
                    custom {
                      gravity = Gravity.CENTER
                    }
                  }
                }
                // A hairline comes before the first row and after each row, so a new row needs its
                // own trailing hairline to keep the list framed.
                horizontalHairline()
                row {
                  label = string(R.string.kyb_form_1120S)
                  value = string(R.string.kyb_entity_S_corporation)
                }
                horizontalHairline()
                row {
                  label = string(R.string.kyb_form_1120)
                  value = string(R.string.kyb_entity_C_corporation)
                }
                horizontalHairline()
                row {
                  label = string(R.string.kyb_form_1065)
                  value = string(R.string.kyb_entity_LLC_or_partnership)
                }
                horizontalHairline()
              }
            }
          }
        }
      }
    }
}
