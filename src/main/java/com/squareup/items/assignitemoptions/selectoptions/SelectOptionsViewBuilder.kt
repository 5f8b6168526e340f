/*
 * Registers two views for the select-options step. SelectOptionsScreen is inflated from the
 * select_options layout in the below spot and driven by a LayoutRunnerCoordinator, which uses the
 * injected runner factory's create. TooManyAssignedOptionsScreen is shown as a dialog instead of a
 * layout. The injected Res is only passed on to that dialog's factory.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.container.spot.Spots
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.util.Res
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import javax.inject.Inject

/**
 * Binds [SelectOptionsScreen] to its layout runner and [TooManyAssignedOptionsScreen] to a dialog.
 */
class SelectOptionsViewBuilder @Inject constructor(
  selectOptionsLayoutRunnerFactory: SelectOptionsLayoutRunner.Factory,
  res: Res
) : BasePosViewBuilder(
    BasePosViewBuilder.RealLayoutBinding(
        SelectOptionsScreen::class.asLegacyScreenKey(),
        R.layout.select_options,
        ScreenHint(spot = Spots.BELOW),
        InflaterDelegate.Real
    ) { screens, environment ->
      LayoutRunnerCoordinator(
          screens, selectOptionsLayoutRunnerFactory::create, environment
      )
    },
    BasePosViewBuilder.bindDialog(TooManyAssignedOptionsScreen::class) {
      // The dialog binding passes the screens observable as it, and the factory reads only the
      // first emission from it.
      TooManyAssignedOptionsDialogFactory(it, res)
    }
)
