/*
 * Runs a legacy counting workflow through a simple reactor runner whose services are registered in
 * a main activity scope. The counter keeps its count in a behavior subject and maps each count to
 * a body-layer screen. On "done" it completes a maybe subject, which the runner passes out as its
 * result. The test checks that events sent before ensureWorkflow fail, that two taps show a count
 * of 2, and that the result ends the runner.
 */
package com.squareup.container

import com.squareup.dagger.Components
import com.squareup.ui.component.ComponentFactory
import com.squareup.ui.component.ComponentFactoryComponent
import com.squareup.ui.main.MainActivityScope
import com.squareup.workflow.Snapshot
import com.squareup.workflow.legacy.Workflow
import com.squareup.workflow.legacy.WorkflowPool
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenState
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.MaybeSubject
import kotlinx.coroutines.Dispatchers
import mortar.MortarScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A legacy workflow run by a reactor runner: its states are shown, events reach it, its result ends it. */
@RunWith(RobolectricTestRunner::class)
class ReactorRunnerTest {
  private data class Count(val value: Int) : LayerRendering

  /** Counts its events until "done", which ends it with the count. */
  private class Counter : Workflow<ScreenState<Map<PosLayering, Screen<*, *>>>, String, String> {
    /**
     * Starts at 0, so the first state shows Count(0) before any event.
     */
    private val count = BehaviorSubject.createDefault(0)
    private val done = MaybeSubject.create<String>()
    override val state = count.map {
      ScreenState(PosLayering.bodyScreen(Count(it).asLegacyScreen()), Snapshot.EMPTY)
    }
    override val result = done

    override fun sendEvent(event: String) =
      if (event == "done") done.onSuccess("counted ${count.value}") else count.onNext(count.value!! + 1)

    override fun abandon() = Unit
  }

  /**
   * Uses a history stream that never emits, and its starter builds a fresh Counter, ignoring both
   * the snapshot and the pool.
   */
  private class CounterRunner : SimpleReactorRunner<String, String>(
    "counter", Observable.never(), BasePosViewBuilder(),
    object : PosWorkflowStarter<String, String> {
      override fun start(snapshot: Snapshot?, workflows: WorkflowPool) = Counter()
    },
    Dispatchers.Unconfined
  ) {
    // Makes sendEvent callable from the test.
    fun send(event: String) = sendEvent(event)
  }

  @Test fun statesAreShownEventsReachTheWorkflowAndItsResultEndsTheRunner() {
    val runner = CounterRunner()
    val appComponent = object : ComponentFactoryComponent {
      // Returns no component for any key, which still lets the main activity scope be built.
      override fun componentFactory() = object : ComponentFactory {
        override fun createComponent(parentScope: MortarScope, key: ContainerTreeKey): Any? = null
      }
    }
    val app = Components.addAsScopeService(MortarScope.buildRootScope(), appComponent).build("app")
    val builder = MainActivityScope.INSTANCE.buildScope(app)
    // The runner registers itself on the builder before build, so the built scope holds it.
    runner.registerServices(builder)
    builder.build(MainActivityScope.INSTANCE.name)
    // Subscribed before the workflow starts, so the single result is recorded.
    val results = runner.onResult().test()
    assertEquals(
      "events before the start fail",
      "Workflow must be running to receive events.",
      runCatching { runner.send("tap") }.exceptionOrNull()?.message
    )

    runner.ensureWorkflow()
    runner.send("tap")
    runner.send("tap")

    // With Dispatchers.Unconfined both taps have already been applied, so the rendering read here
    // shows Count(2) in the body layer.
    val shown = runner.workflowPropsRenderingsSnapshots().blockingFirst().rendering
    assertEquals(Count(2), shown.getValue(PosLayering.BODY).data)
    runner.send("done")
    results.assertValue("counted 2")
    assertFalse(runner.isRunning)
  }
}
