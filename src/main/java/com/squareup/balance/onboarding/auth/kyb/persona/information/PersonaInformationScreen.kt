/*
 * Builds the Android view for a person-information form from a workflow rendering, using Mosaic
 * inside a single Root per view. The view factory themes the Root, gives it back handling, and
 * binds it so that each new rendering rebuilds the layout. The layout is one vertical blueprint:
 * three name fields, an address label over the nested address rendering, the nested date-of-birth
 * rendering, and an SSN-or-ITIN field, with spacing rows between them.
 */
package com.squareup.balance.onboarding.auth.kyb.persona.information

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyb.renderEditText
import com.squareup.mosaic.components.label
import com.squareup.noho.NohoLabel
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.workflow
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * Serves as an Android view rendering that carries its own view factory, and also as a layer
 * rendering.
 */
data class PersonaInformationScreen(
  val editTextData: PersonaInformationEditTextData,
  val address: LayerRendering,
  val dateOfBirth: LayerRendering
) : AndroidViewRendering<PersonaInformationScreen>, LayerRendering {
  override val viewFactory: ViewFactory<PersonaInformationScreen> = BuilderViewFactory(
      PersonaInformationScreen::class
  ) { initialRendering, initialViewEnvironment, context, _ ->
    val root = Root(
        ContextThemeWrapper(context, com.squareup.noho.R.style.Theme_Noho),
        locals = Locals.EMPTY.withEntry(MarketContext.BASE)
    )
    root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
    // Only the dispatcher from the initial environment is read, so later environment changes don't
    // rewire back handling.
    root.hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
    // Runs for the initial rendering and again for every later one, so fields must be read from
    // this rendering and environment, not from the initial ones.
    root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, environment ->
      root.update {
        // Runs the blueprint below in this binding context, which the workflow() calls for nested
        // renderings use.
        with(MosaicBindingContext(root, this)) {
          blueprint {
            vertical {
              renderEditText(rendering.editTextData.firstNameEditTextData)

              spacing(dimen(R.dimen.kyb_row_spacing_medium))

              renderEditText(rendering.editTextData.middleNameEditTextData)

              spacing(dimen(R.dimen.kyb_row_spacing_medium))

              renderEditText(rendering.editTextData.lastNameEditTextData)

              spacing(dimen(R.dimen.kyb_row_spacing_medium))

              label {
                text = string(R.string.kyb_address)
                type = NohoLabel.Type.LABEL
              }

              spacing(dimen(R.dimen.kyb_row_spacing_small))

              // Passing this update's environment lets the nested address rendering see the
              // current environment.
              workflow(rendering.address, environment)

              spacing(dimen(R.dimen.kyb_row_spacing_medium))

              workflow(rendering.dateOfBirth, environment)

              spacing(dimen(R.dimen.kyb_row_spacing_medium))

              renderEditText(rendering.editTextData.ssnOrItinEditTextData)
            }
          }
        }
      }
    }
    // Returns the same root that was bound above.
    root
  }
}
