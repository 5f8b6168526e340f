/*
 * Builds RealDiscountsWorkflow from its real child workflows over two dynamic proxies. One is a
 * catalog that logs each called method's name and answers with a Single that never emits. The
 * other is a text scrubber that throws on any call. The single test renders the workflow in a
 * separate coroutine scope, cancels it, and expects the catalog to have been asked through
 * asSingle.
 */
package com.squareup.discounts

import android.text.method.DigitsKeyListener
import com.squareup.cogs.Cogs
import com.squareup.discounts.cogs.CogsWorkflow
import com.squareup.discounts.display.DisplayDiscountsWorkflow
import com.squareup.discounts.edit.EditDiscountsWorkflow
import com.squareup.text.SelectableTextScrubber
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RealDiscountsWorkflowTest {
  private val asked = mutableListOf<String>()

  /** A catalog that records what it is asked and never answers. */
  private val cogs = Proxy.newProxyInstance(
    Cogs::class.java.classLoader, arrayOf<Class<*>>(Cogs::class.java), InvocationHandler { _, method, _ ->
      asked += method.name
      // Every call gets this Single whatever the method, so no catalog result ever reaches the
      // workflow.
      Single.never<Any>()
    }) as Cogs

  /**
   * The same throwing proxy fills both scrubber parameters, so starting must not touch either.
   */
  private val scrubber = Proxy.newProxyInstance(
    SelectableTextScrubber::class.java.classLoader, arrayOf<Class<*>>(SelectableTextScrubber::class.java),
    InvocationHandler { _, method, _ -> error("${method.name} is not called") }) as SelectableTextScrubber

  private val digits = DigitsKeyListener.getInstance("0123456789.")

  private val workflow = RealDiscountsWorkflow(
    CogsWorkflow(cogs),
    DisplayDiscountsWorkflow(),
    EditDiscountsWorkflow(scrubber, digits, scrubber, digits)
  )

  @Test fun startingReadsTheDiscountsFromTheCatalog() {
    runBlocking {
      // A Job with no parent: runBlocking does not wait for the workflow's coroutines, and
      // cancelling the scope stops them without cancelling runBlocking.
      val scope = CoroutineScope(coroutineContext + Job())
      renderWorkflowIn(workflow, scope, MutableStateFlow(Unit), onOutput = {})
      scope.cancel()
    }

    // The recorded names are the failure message, so a miss shows what was asked instead.
    assertTrue(asked.toString(), "asSingle" in asked)
  }
}
