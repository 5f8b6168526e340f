/*
 * Checks the runner that acts as a Flow's dispatcher and hands out each traversal on a stream
 * together with its callback. Traversals wait until start() is called. Each one reaches the
 * history only when its callback completes, and they are handed out one at a time. The idle stream
 * reports false while a traversal is pending and true once it completes.
 */
package com.squareup.container.inversion

import flow.Direction
import flow.Flow
import flow.History
import flow.Traversal
import flow.TraversalCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FlowRunnerTest {
  private val flow = Flow(History.single("home"))
  private val runner = FlowRunner(flow)
  private val traversals = mutableListOf<Pair<Traversal, TraversalCallback>>()
  private val idle = mutableListOf<Boolean>()

  /**
   * Traversals asked for before these subscriptions still reach the list, as the second test
   * shows.
   */
  private fun start() {
    runner.start()
    runner.isIdle.subscribe { idle += it }
    runner.nextTraversal.subscribe { traversals += it }
  }

  @Test fun setPushesAndGoBackPopsThroughTheRunnersDispatcher() {
    start()
    flow.set("detail")

    val (forward, done) = traversals.single()
    assertEquals(Direction.FORWARD, forward.direction)
    assertEquals(History.emptyBuilder().push("home").push("detail").build(), forward.destination)
    // The history changes only once the dispatcher is done.
    assertEquals(History.single("home"), flow.history)
    assertFalse(idle.last())
    done.onTraversalCompleted()
    assertEquals(forward.destination, flow.history)
    assertTrue(idle.last())

    assertTrue(flow.goBack())
    assertEquals(Direction.BACKWARD, traversals[1].first.direction)
    traversals[1].second.onTraversalCompleted()
    assertEquals(History.single("home"), flow.history)
    assertFalse(flow.goBack())
  }

  /**
   * Two requests are made before start. Only the first is handed out at first, and the second, a
   * replace from home, a to b, waits until the first completes.
   */
  @Test fun traversalsWaitForTheDispatcherAndRunOneAtATime() {
    flow.set("a")
    flow.setHistory(History.single("b"), Direction.REPLACE)
    assertEquals(History.single("home"), flow.history)

    start()
    assertEquals(1, traversals.size)
    traversals[0].second.onTraversalCompleted()
    assertEquals(2, traversals.size)
    assertEquals(Direction.REPLACE, traversals[1].first.direction)
    assertEquals(History.emptyBuilder().push("home").push("a").build(), traversals[1].first.origin)
    traversals[1].second.onTraversalCompleted()
    assertEquals(History.single("b"), flow.history)

    // Setting a key already in the history goes back to it.
    flow.setHistory(History.emptyBuilder().push("x").push("y").build(), Direction.FORWARD)
    // Completing this traversal leaves x, y as the history.
    traversals[2].second.onTraversalCompleted()
    flow.set("x")
    // x already sits below y, so set goes backward and the destination is x alone.
    assertEquals(Direction.BACKWARD, traversals[3].first.direction)
    assertEquals(History.single("x"), traversals[3].first.destination)
  }
}
