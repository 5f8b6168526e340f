/*
 * Runs a stateful workflow whose renderings carry handlers made by a WorkflowActionFactory object.
 * It checks that a safeEventHandler bound to the Counting state acts only while the state is still
 * Counting. Outputs go into an unlimited channel, and each step waits up to five seconds for the
 * matching output or rendering.
 */
package com.squareup.workflow.actionfactories

import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.renderWorkflowIn
import com.squareup.workflow1.stateful
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WorkflowActionFactoryTest {

  private sealed class Counter {
    object Stopped : Counter()
    data class Counting(val count: Int) : Counter()
  }

  private class Screen(val counter: Counter, val onCount: () -> Unit, val onStop: () -> Unit)

  /**
   * The actions take Unit props, Counter state and String output.
   */
  private object Actions : WorkflowActionFactory<Unit, Counter, String>() {
    fun count(context: BaseRenderContext<Unit, Counter, String>) =
      safeEventHandler<Counter.Counting>(context, "count") {
        setOutput("counted ${currentState.count}")
        state = Counter.Counting(currentState.count + 1)
      }

    fun stop(context: BaseRenderContext<Unit, Counter, String>) =
      eventHandler(context, "stop") { state = Counter.Stopped }
  }

  @Test fun aSafeHandlerActsOnlyWhileTheStateIsStillOfItsType() = runBlocking {
    // A separate Job under the runBlocking context lets the test cancel the workflow runtime at
    // the end.
    val scope = CoroutineScope(coroutineContext + Job())
    val outputs = Channel<String>(Channel.UNLIMITED)
    val workflow = Workflow.stateful<Counter, String, Screen>(Counter.Counting(1)) { counter ->
      Screen(counter, Actions.count(this), Actions.stop(this))
    }
    val renderings = renderWorkflowIn(workflow, scope, MutableStateFlow(Unit)) { outputs.send(it) }

    val counting = renderings.value.rendering
    // Starting from Counting(1), this yields the output "counted 1" and the next state
    // Counting(2).
    counting.onCount()
    assertEquals("counted 1", withTimeout(5_000) { outputs.receive() })
    val counted = withTimeout(5_000) { renderings.first { it.rendering.counter == Counter.Counting(2) } }

    counted.rendering.onStop()
    withTimeout(5_000) { renderings.first { it.rendering.counter == Counter.Stopped } }

    // A handler made while counting, used after the stop, changes nothing and emits nothing.
    val stopped = renderings.value
    counting.onCount()
    // Waits for any rendering other than the stopped one, that is, a render pass after the stale
    // tap, before checking the state and outputs.
    val afterStaleCount = withTimeout(5_000) { renderings.first { it !== stopped } }
    assertEquals(Counter.Stopped, afterStaleCount.rendering.counter)
    // tryReceive fails on an empty channel, so this shows the stale tap sent no output.
    assertTrue(outputs.tryReceive().isFailure)
    scope.cancel()
  }
}
