package com.squareup.securetouch

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.WorkflowTreeKey
import com.squareup.container.getWorkflowRunner
import io.reactivex.Observable
import mortar.MortarScope

/**
 * Manages the [SecureTouchWorkflow], providing a way to start it.
 */
interface SecureTouchWorkflowRunner : PosWorkflowRunner<SecureTouchResult> {
  fun startWorkflow(props: SecureTouchProps)

  /**
   * Used when no runner is available: its screen and result streams never emit or complete, and
   * startWorkflow and registerServices do nothing.
   */
  object NoSecureTouchWorkflowRunner : SecureTouchWorkflowRunner {
    override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> = Observable.never()
    override fun onResult(): Observable<out SecureTouchResult> = Observable.never()

    override fun registerServices(scopeBuilder: MortarScope.Builder) {}
    override fun startWorkflow(props: SecureTouchProps) {}
  }

  companion object {
    /**
     * The fully qualified class name is the service key that get checks for and fetches by.
     */
    val NAME: String = SecureTouchWorkflowRunner::class.java.name

    fun get(scope: MortarScope): SecureTouchWorkflowRunner =
      if (scope.hasService(NAME)) {
        scope.getWorkflowRunner(NAME) as SecureTouchWorkflowRunner
      } else {
        NoSecureTouchWorkflowRunner
      }
  }
}
