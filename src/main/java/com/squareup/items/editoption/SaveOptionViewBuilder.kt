/*
 * Binds the save screen to the save_option layout, shown in place, and binds the failure screen to
 * a dialog factory. The save screen's runner installs a back handler that does nothing.
 */
package com.squareup.items.editoption

import android.view.View
import com.squareup.container.spot.Spots
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.items.editoption.impl.R
import io.reactivex.Observable

// Back presses are swallowed while saving.
private val saveOptionRunnerConstructor: (View) -> LayoutRunner<SaveOptionScreen> =
  {
    LayoutRunner { _, _ ->
      it.setBackHandler {}
    }
  }

/**
 * Each emitted screen goes through LayoutRunnerCoordinator with the shared runner constructor, so
 * every render reinstalls the empty back handler on the inflated view.
 */
internal object SaveOptionViewBuilder : BasePosViewBuilder(
  BasePosViewBuilder.RealLayoutBinding(
    SaveOptionScreen::class.asLegacyScreenKey(),
    R.layout.save_option,
    ScreenHint(
      spot = Spots.HERE
    ),
    InflaterDelegate.Real
  ) { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
    LayoutRunnerCoordinator(screens, saveOptionRunnerConstructor, viewEnvironment)
  },
  bindDialog(FailToSaveOptionScreen::class) {
    // The value that bindDialog supplies is passed unchanged to the failure dialog factory.
    FailToSaveOptionDialogFactory(it)
  }
) {}
