/*
 * Renders the basic provider's root workflow once, around a stateless legacy root that returns a
 * fixed rendering, and inspects the result. A screen rendering comes back wrapped in a nest of
 * containers, which the test checks from the outside in. A scope-created rendering comes back as
 * the same instance.
 */
package com.squareup.container.inversion

import com.squareup.workflow1.Workflow
import com.squareup.workflow1.renderWorkflowIn
import com.squareup.workflow1.stateless
import com.squareup.workflow1.ui.backstack.BackStackScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import mortar.MortarScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class BasicRootWorkflowProviderTest {
  private val workflowScope: MortarScope = MortarScope.buildRootScope().build("root")

  /**
   * Runs on runBlocking's dispatcher with its own Job, which is cancelled once the first rendering
   * has been read so no render loop is left running.
   */
  private fun renderRoot(legacy: RootRendering<LegacyScreens>): Any = runBlocking {
    val scope = CoroutineScope(coroutineContext + Job())
    val legacyRoot = Workflow.stateless<Unit, Nothing, RootRendering<LegacyScreens>> { legacy }
    val renderings = renderWorkflowIn(
      BasicRootWorkflowProvider.buildRootWorkflow(legacyRoot), scope, MutableStateFlow(Unit)
    ) {}
    renderings.value.rendering.also { scope.cancel() }
  }

  @Test fun showsTheLegacyScreensInTheContainerLayers() {
    val rendering = renderRoot(RootRendering.ShowScreen(workflowScope, LegacyScreens.EMPTY, false))

    rendering as RootRendering.ShowScreen<*>
    assertSame(workflowScope, rendering.workflowScope)
    // Containers from the outside in: orientation lock, two dialog layers, cards over sheets,
    // market modals, sheets, then the body's cards.
    val orientationLock = rendering.rendering as OrientationLockContainerScreen<*>
    val dialogCard = orientationLock.wrapped as MortarDialogContainerScreen<*>
    val dialog = dialogCard.baseScreen as MortarDialogContainerScreen<*>
    val outerCards = dialog.baseScreen as PosCardContainerScreen<*, *>
    assertEquals("CARD_OVER_SHEET", outerCards.layerName)
    val marketModals = outerCards.base as PosMarketModalContainerScreen<*, *>
    val sheets = marketModals.beneathModals as PosSheetContainerScreen<*, *>
    val innerCards = sheets.beneathModals as PosCardContainerScreen<*, *>
    // With no screen in any layer, the body shows the blank screen.
    assertEquals(BackStackScreen<Any>(BlankScreen), innerCards.base)
  }

  @Test fun passesTheCreatedScopeOnWithoutAScreen() {
    // Its callback does nothing; only the identity of the rendering is checked.
    val created = RootRendering.WorkflowScopeCreated(workflowScope) {}

    assertSame(created, renderRoot(created))
  }
}
