/*
 * Runs a loader workflow whose load call always fails, with connectivity reported as offline. It
 * collects the phases the workflow emits until a Failed one appears, then checks that this phase
 * carries the retry flag, title and description from the failure.
 */
package com.squareup.loader

import android.os.Bundle
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealLoaderWorkflowTest {
  /**
   * internetState never emits and isConnected is false, so no connectivity change can start a
   * retry during the test.
   */
  private val offline = object : ConnectivityMonitor {
    override fun internetState(): Observable<InternetState> = Observable.never()
    override fun isConnected() = false
  }

  @Test fun aFailedLoadKeepsItsTitleAndDescription() {
    // Every load returns the same retryable failure, whatever the query or page.
    val workflow = RealLoaderWorkflowFactory(offline).createLoaderWorkflow<String, Bundle> {
      LoaderResponse.Failure(retryable = true, title = "Offline", description = "Try again later")
    }
    val phases = mutableListOf<LoaderWorkflowPhase>()
    runBlocking {
      val scope = CoroutineScope(coroutineContext + Job())
      val props = LoaderWorkflowProps("query", 20, LoaderWorkflowProps.LoadType.LoadFirstPage, "first")
      renderWorkflowIn(workflow, scope, MutableStateFlow(props), onOutput = { phases += it })
      // Spins until a Failed phase arrives, yielding so the workflow can run; the timeout stops
      // the test after 10 seconds.
      withTimeout(10_000) { while (phases.none { it is LoaderWorkflowPhase.Failed }) yield() }
      scope.cancel()
    }

    // single also fails the test if more than one Failed phase was emitted.
    assertEquals(
      LoaderWorkflowPhase.Failed(true, "Offline", "Try again later"),
      phases.single { it is LoaderWorkflowPhase.Failed }
    )
  }
}
