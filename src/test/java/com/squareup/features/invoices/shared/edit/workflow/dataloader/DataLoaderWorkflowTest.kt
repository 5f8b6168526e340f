/*
 * Runs DataLoaderWorkflow in a real workflow runtime through renderWorkflowIn, with a stateless
 * child and a Worker as the data source. The first test follows the live path: Loading while the
 * worker waits, then a ChildRendering that carries the loaded data and the child's rendering,
 * whose output reaches onOutput. The second test saves the tree snapshot after loading and starts
 * a new runtime from it. That runtime's worker never finishes, so the child can show only if the
 * data is restored from the snapshot.
 */
package com.squareup.features.invoices.shared.edit.workflow.dataloader

import com.squareup.features.invoices.shared.edit.workflow.dataloader.DataLoaderWorkflow.Props
import com.squareup.features.invoices.shared.edit.workflow.dataloader.DataLoaderWorkflow.Rendering
import com.squareup.workflow1.RenderingAndSnapshot
import com.squareup.workflow1.TreeSnapshot
import com.squareup.workflow1.Worker
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.renderWorkflowIn
import com.squareup.workflow1.stateless
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Parcel (the snapshots of DataLoaderWorkflow's state) needs Robolectric.
@RunWith(RobolectricTestRunner::class)
class DataLoaderWorkflowTest {

  private data class ChildScreen(val names: String, val onDone: () -> Unit)

  // The child the loader renders once data is in: it shows its props and emits them when done.
  private val child = Workflow.stateless<String, String, ChildScreen> { names ->
    ChildScreen(names, eventHandler { setOutput("done: $names") })
  }

  /**
   * The props turn the loaded ListWrapper into the child's String props. joinToString's default
   * separator gives "ann, bo" for two names.
   */
  private val props = MutableStateFlow(Props<String, ListWrapper> { it.value.joinToString() })

  @Test fun loadsDataThenRendersTheChildWhoseOutputReachesTheParent() = runBlocking {
    // A separate Job lets this scope be cancelled on its own, and cancelling it at the end stops
    // the runtime.
    val scope = CoroutineScope(coroutineContext + Job())
    val data = CompletableDeferred<ListWrapper>()
    // Unlimited capacity lets onOutput send from inside the runtime without suspending.
    val outputs = Channel<String>(Channel.UNLIMITED)

    val renderings = renderWorkflowIn(
      DataLoaderWorkflow(child, Worker.from { data.await() }),
      scope,
      props,
      onOutput = { outputs.send(it) }
    )
    assertSame(Rendering.Loading, renderings.value.rendering)

    data.complete(ListWrapper(listOf("ann", "bo")))
    val loaded = renderings.awaitChild()
    assertEquals("ann, bo", loaded.rendering.names)
    assertEquals(ListWrapper(listOf("ann", "bo")), loaded.data)

    loaded.rendering.onDone()
    assertEquals("done: ann, bo", withTimeout(5_000) { outputs.receive() })
    scope.cancel()
  }

  @Test fun restoresTheLoadedDataFromASnapshotWithoutRunningTheWorkerAgain() = runBlocking {
    val scope = CoroutineScope(coroutineContext + Job())
    val first = renderWorkflowIn(
      DataLoaderWorkflow(child, Worker.from { ListWrapper(listOf("cy")) }),
      scope,
      props,
      onOutput = {}
    )
    // The snapshot is read only after a ChildRendering has appeared, so it already holds the
    // loaded data.
    val savedBytes = first.awaitChild().let { first.value.snapshot.toByteString() }
    scope.cancel()

    val restoredScope = CoroutineScope(coroutineContext + Job())
    val restored = renderWorkflowIn(
      DataLoaderWorkflow(child, Worker.from<ListWrapper> { awaitCancellation() }),
      restoredScope,
      props,
      initialSnapshot = TreeSnapshot.parse(savedBytes),
      onOutput = {}
    )
    // This read is synchronous with no waiting, so the restored runtime's very first rendering
    // must already be the child.
    val rendering = restored.value.rendering as Rendering.ChildRendering<ChildScreen, ListWrapper>
    assertEquals("cy", rendering.rendering.names)
    restoredScope.cancel()
  }

  /**
   * Waits up to five seconds for the first ChildRendering and casts it. The cast is unchecked
   * because the type arguments cannot be checked at run time.
   */
  @Suppress("UNCHECKED_CAST")
  private suspend fun StateFlow<RenderingAndSnapshot<Rendering<ChildScreen, ListWrapper>>>.awaitChild() =
    withTimeout(5_000) { first { it.rendering is Rendering.ChildRendering } }
      .rendering as Rendering.ChildRendering<ChildScreen, ListWrapper>
}
