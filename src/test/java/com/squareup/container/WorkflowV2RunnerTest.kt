/*
 * Runs a stateless workflow through a WorkflowV2Runner registered in a main activity scope and
 * checks the screen keys it emits. The workflow renders a body, optionally with a card whose
 * handler outputs "done", and marks its layering as persistent or not. The runner turns each layer
 * into a key tied to its service name and parent scope, and stops after one output because
 * cancelAfterOneResult is set. The last test pushes the emitted keys onto a Flow and goes back
 * past the workflow.
 */
package com.squareup.container

import com.squareup.dagger.Components
import com.squareup.ui.component.ComponentFactory
import com.squareup.ui.component.ComponentFactoryComponent
import com.squareup.ui.main.MainActivityScope
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.eventHandler
import com.squareup.workflow1.stateless
import flow.Flow
import flow.History
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import mortar.MortarScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkflowV2RunnerTest {
  private data class Body(val title: String) : LayerRendering
  /**
   * Equal to any other Card, so two renderings compare equal even though each holds its own
   * callback.
   */
  private data class Card(val onDone: () -> Unit) : LayerRendering {
    override fun equals(other: Any?) = other is Card
    override fun hashCode() = 0
  }

  /**
   * Takes the history stream, whether to add a card, and whether the keys are persistent, which
   * defaults to true.
   */
  private class TestRunner(
    history: Observable<History>,
    private val withCard: Boolean,
    private val persistent: Boolean = true
  ) : WorkflowV2Runner<String>(
      "test-runner", history, cancelAfterOneResult = true, mainDispatcher = Dispatchers.Unconfined
  ) {
    override val workflow1 = Workflow.stateless<Unit, String, Map<PosLayering, Screen>> {
      val body = Body("home").asLegacyScreen()
      // With a card, the BODY and CARD layers are filled and the other layers are left empty;
      // without one, only the body layer is filled.
      val layering = if (withCard) {
        PosLayering.partial(
            PosLayering.BODY to body,
            PosLayering.CARD to Card(eventHandler { setOutput("done") }).asLegacyScreen()
        )
      } else PosLayering.bodyScreen(body)
      layering.withPersistence(persistent)
    }
  }

  /**
   * Registers the runner's services on the main activity scope builder before building it under an
   * app scope, so the built scope can find the runner by name.
   */
  private fun enterScope(runner: PosWorkflowRunner<*>): MortarScope {
    // The app scope's component hands out the factory that makes the screens' components.
    val appComponent = object : ComponentFactoryComponent {
      override fun componentFactory() = object : ComponentFactory {
        override fun createComponent(parentScope: MortarScope, key: ContainerTreeKey): Any? = null
      }
    }
    val app = Components.addAsScopeService(MortarScope.buildRootScope(), appComponent).build("app")
    val builder = MainActivityScope.INSTANCE.buildScope(app)
    runner.registerServices(builder)
    return builder.build(MainActivityScope.INSTANCE.name)
  }

  @Test fun rendersKeysUnderTheScopeKeyAndStopsAfterItsOutput() {
    val runner = TestRunner(Observable.never(), withCard = true)
    val scope = enterScope(runner)
    assertSame(runner, scope.getWorkflowRunner<TestRunner>("test-runner"))
    // Both subscriptions are made before the start, so the first key stack and the one result are
    // both seen.
    val stacks = runner.onUpdateScreens().test()
    val results = runner.onResult().test()

    runner.ensureWorkflow()

    // The last emitted stack holds the keys for the current rendering.
    val keys = stacks.values().last()
    // The top layer comes first.
    assertEquals(listOf(WorkflowCardKey::class.java, WorkflowBodyKey::class.java), keys.map { it.javaClass })
    keys.forEach {
      assertEquals("test-runner", it.runnerServiceName)
      assertSame(MainActivityScope.INSTANCE, it.getParentKey())
      // The keys are persistent because persistent was left at its default of true.
      assertTrue(it.isPersistent())
    }

    // Kept so the check below can show that the emitted key's screen is unchanged after the
    // workflow stops.
    val card = keys.first().screenKey
    (runner.workflowPropsRenderingsSnapshots().blockingFirst().rendering[PosLayering.CARD]!!.data as Card)
        .onDone()
    results.assertValue("done")
    // cancelAfterOneResult: the first output stops the workflow.
    assertFalse(runner.isRunning)
    assertEquals(card, keys.first().screenKey)
  }

  @Test fun unpersistedRenderingsMakeKeysThatAreNotSaved() {
    // With persistent = false the layering gets withPersistence(false), so the single body key
    // reports that it is not persistent.
    val runner = TestRunner(Observable.never(), withCard = false, persistent = false)
    enterScope(runner)
    val stacks = runner.onUpdateScreens().test()

    runner.ensureWorkflow()

    val body = stacks.values().last().single()
    assertTrue(body is WorkflowBodyKey)
    assertFalse(body.isPersistent())
  }

  @Test fun goingBackPastTheWorkflowPopsItsKeys() {
    val runner = TestRunner(Observable.never(), withCard = true)
    enterScope(runner)
    val stacks = runner.onUpdateScreens().test()
    runner.ensureWorkflow()
    // The dispatcher completes each traversal at once, so history changes take effect right away.
    val nav = Flow(History.single(MainActivityScope.INSTANCE), CalculatedKey.processorForTests())
    nav.setDispatcher { _, callback -> callback.onTraversalCompleted() }
    nav.pushStack(stacks.values().last())
    // Three frames: the main activity scope plus the body and card keys.
    assertEquals(3, nav.history.size())

    // Pops every key belonging to the named runner, leaving only the main activity scope.
    nav.goBackPastWorkflow("test-runner")

    assertEquals(listOf<Any>(MainActivityScope.INSTANCE), nav.history.framesFromBottom<Any>().toList())
  }
}

/**
 * Shorthand for a legacy screen of any types, used in the workflow's rendering map.
 */
private typealias Screen = com.squareup.workflow.pos.legacy.Screen<*, *>
