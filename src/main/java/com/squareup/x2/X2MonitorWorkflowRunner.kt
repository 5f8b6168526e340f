package com.squareup.x2

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.WorkflowTreeKey
import io.reactivex.Observable
import mortar.MortarScope

/**
 * Runs the workflow that watches a Square device's other screen (the buyer's side) from the
 * main activity. It has no outputs of its own.
 */
interface X2MonitorWorkflowRunner : PosWorkflowRunner<Unit> {

  /** Provides the [X2MonitorWorkflowRunner] of the main activity. */
  interface ParentComponent {
    fun x2MonitorWorkflowRunner(): X2MonitorWorkflowRunner
  }

  /** The runner of a device that is not a Square device: it registers nothing and shows nothing. */
  object NoOp : X2MonitorWorkflowRunner {
    override val serviceName: String = X2MonitorWorkflowRunner::class.java.name

    override fun registerServices(scopeBuilder: MortarScope.Builder) = Unit

    override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> = Observable.never()

    override fun onResult(): Observable<Unit> = Observable.never()
  }
}
