/*
 * Checks the redirect pipeline, which rewrites a forward traversal before it is dispatched. A stub
 * root workflow provider puts keys annotated as card screens on layer 1 and all other keys on
 * layer 0. The pipeline is built from that layer index, the provider's start steps and its initial
 * detail screen lookup. Each case starts from Body under Card and reads the processed destination
 * from bottom to top.
 */
package com.squareup.container

import com.squareup.container.inversion.LegacyScreens
import com.squareup.container.inversion.PipelineStartSteps
import com.squareup.container.inversion.RootRendering
import com.squareup.container.inversion.RootWorkflowProvider
import com.squareup.container.layer.CardScreen
import com.squareup.util.Objects
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.ui.ViewRegistry
import flow.Direction
import flow.History
import flow.Traversal
import mortar.MortarScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RedirectPipelineFactoryTest {
  private object Body : ContainerTreeKey(), MaybePersistent
  private object OtherBody : ContainerTreeKey(), MaybePersistent
  @CardScreen private object Card : ContainerTreeKey(), MaybePersistent

  private val root = object : RootWorkflowProvider<Any> {
    override fun buildRootWorkflow(
      legacyRootWorkflow: Workflow<Unit, Nothing, RootRendering<LegacyScreens>>
    ): Workflow<Unit, Unit, RootRendering<Any>> = throw UnsupportedOperationException()
    override val viewRegistry: ViewRegistry = ViewRegistry()
    override val hasOverviewLayout: Boolean = false
    // Card gets layer 1, while Body and OtherBody get layer 0.
    override fun layerIndex(key: ContainerTreeKey): Int =
      if (Objects.isAnnotated(key, CardScreen::class.java)) 1 else 0
  }

  private val pipeline = RedirectPipelineFactory(
    screenLayerIndex = root::layerIndex,
    startSteps = PipelineStartSteps(root),
    initialScreenForAnnotation = root::initialDetailScreenForAnnotation
  ).buildPipeline(MortarScope.buildRootScope().build("workflow"))

  /**
   * Pushes keys in argument order, so the last one ends up on top.
   */
  private fun historyOf(vararg keys: Any): History =
    History.emptyBuilder().apply { keys.forEach { push(it) } }.build()

  /**
   * Processes a forward traversal from Body, Card to the given destination and returns the
   * resulting frames from bottom to top.
   */
  private fun processed(destination: History): List<Any> =
    pipeline.process(Traversal(historyOf(Body, Card), destination, Direction.FORWARD))
      .destination.framesFromBottom<Any>().toList()

  /**
   * Pushing OtherBody (layer 0) over Card (layer 1) drops Card, which leaves Body, OtherBody.
   */
  @Test fun aBodyScreenPushedOverACardClosesTheCard() {
    assertEquals(listOf(Body, OtherBody), processed(historyOf(Body, Card, OtherBody)))
    // A card over a body stays.
    assertEquals(listOf(Body, Card), processed(historyOf(Body, Card)))
  }

  @Test fun aCalculatedKeyIsWorkedOutBeforeTheLayersAreChecked() {
    // Pushes OtherBody on top of the history it is given. The pipeline works this out first, which
    // gives Body, Card, OtherBody, and that stack then loses its card as in the case above.
    val goToOtherBody = CalculatedKey { history ->
      Command.setHistory(history.buildUpon().push(OtherBody).build(), Direction.FORWARD)
    }

    assertEquals(listOf(Body, OtherBody), processed(historyOf(Body, Card, goToOtherBody)))
  }
}
