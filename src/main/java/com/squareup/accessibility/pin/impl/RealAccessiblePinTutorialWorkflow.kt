/*
 * Drives the accessible PIN tutorial through three states: paging through the tutorial, a quit
 * confirmation dialog, and a done screen. It starts on page 0. Each render turns the current state
 * into one screen in a layering map, and that screen's event handlers either switch state or emit
 * Unit output to finish. The quit dialog stores the page it was opened from, so resuming returns
 * to that page. No state is snapshotted, so a restored workflow starts again at page 0.
 */
package com.squareup.accessibility.pin.impl

import com.squareup.accessibility.pin.AccessiblePinTutorialState
import com.squareup.accessibility.pin.AccessiblePinTutorialWorkflow
import com.squareup.accessibility.pin.DisplayingQuitDialog
import com.squareup.accessibility.pin.DisplayingTutorial
import com.squareup.accessibility.pin.DisplayingTutorialDone
import com.squareup.accessibility.pin.impl.AccessiblePinTutorialDialogScreen.AccessiblePinTutorialDialogEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosScreen
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import javax.inject.Inject

@ContributesBinding(scope = ActivityScope::class, boundType = AccessiblePinTutorialWorkflow::class)
class RealAccessiblePinTutorialWorkflow @Inject constructor() :
  StatefulWorkflow<Unit, AccessiblePinTutorialState, Unit, Map<PosLayering, Screen<*, *>>>(),
  AccessiblePinTutorialWorkflow {

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): AccessiblePinTutorialState {
    return DisplayingTutorial(page = 0)
  }

  override fun render(
    renderProps: Unit,
    renderState: AccessiblePinTutorialState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The tutorial and done screens go straight into the body layer, while the quit dialog is
    // built as a MainAndModal map and then converted to PosLayering keys.
    return when (renderState) {
      is DisplayingTutorial -> PosLayering.bodyScreen(
        AccessiblePinTutorialStepScreen(
          cancel = context.eventHandler { page: Int ->
            // Keep the current page so the tutorial can resume there.
            state = DisplayingQuitDialog(page = page)
          },
          // The pager reports the blank last page, which leads to the "done" screen.
          tutorialDone = context.eventHandler {
            // The done state holds no page, so leaving it through view-again always restarts from
            // page 0.
            state = DisplayingTutorialDone
          },
          page = renderState.page
        ).asLegacyScreen()
      )
      is DisplayingQuitDialog -> MainAndModal.partial(
        AccessiblePinTutorialDialogScreen(
          onDialogEvent = context.eventHandler { event: AccessiblePinTutorialDialogEvent ->
            if (event == AccessiblePinTutorialDialogEvent.ResumeTutorial) {
              // Return to the page the user was on when they clicked Quit.
              state = DisplayingTutorial(
                page = (state as? DisplayingQuitDialog)?.page ?: 0
              )
            } else if (event == AccessiblePinTutorialDialogEvent.SkipTutorial) {
              // Skipping emits Unit output and leaves the state as it is; any event other than
              // resume or skip does nothing.
              setOutput(Unit)
            }
          }
        ).asLegacyScreen()
      ).toPosLayering()
      // Matched by equality rather than a type check because the done state is a single object.
      DisplayingTutorialDone -> PosLayering.bodyScreen(
        AccessiblePinTutorialDoneScreen(
          onViewAgain = context.eventHandler {
            // If the user chooses to view the tutorial again, return them to the first page.
            state = DisplayingTutorial(page = 0)
          },
          onExit = context.eventHandler {
            // Exit and skip emit the same Unit output, so the parent cannot tell them apart.
            setOutput(Unit)
          },
          skipTutorial = context.eventHandler {
            setOutput(Unit)
          }
        ).asLegacyScreen()
      )
    }
  }

  /**
   * Rekeys a MainAndModal map to PosLayering, passing CARD_OVER_SHEET and DIALOG as the target
   * layers.
   */
  private fun Map<MainAndModal, Screen<*, *>>.toPosLayering(): Map<PosLayering, Screen<*, *>> =
    toPosScreen(PosLayering.CARD_OVER_SHEET, PosLayering.DIALOG)

  /**
   * Returning null persists nothing; together with initialState ignoring its snapshot, this means
   * every restore begins at page 0.
   */
  override fun snapshotState(state: AccessiblePinTutorialState): Snapshot? {
    return null
  }
}
