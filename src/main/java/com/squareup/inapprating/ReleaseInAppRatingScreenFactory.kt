/*
 * Produces the screen that InAppRatingGatekeeper renders in its ShowingInAppRating state by
 * handing the render props straight to Gatekeeper.noGate. It holds no state, so each call depends
 * only on the props it is given.
 */
package com.squareup.inapprating

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.dagger.ActivityScope
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import javax.inject.Inject

/** Production version of [InAppRatingScreenFactory] that returns a screen with no gate. */
@ContributesBinding(ActivityScope::class)
class ReleaseInAppRatingScreenFactory @Inject constructor() : InAppRatingScreenFactory {

  /**
   * renderProps is passed through unchanged; nothing here inspects it.
   */
  override fun create(
    renderProps: Any
  ): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>> {
    return Gatekeeper.noGate(renderProps)
  }
}
