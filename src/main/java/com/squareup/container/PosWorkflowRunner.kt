package com.squareup.container

import io.reactivex.Observable
import mortar.MortarScope

/**
 * Runs a workflow whose renderings the container shows as [WorkflowTreeKey]s. A runner is a
 * service of the mortar scope it is registered in ([registerServices]), under [serviceName], where
 * its screens' views find it and [getWorkflowRunner] finds it.
 */
interface PosWorkflowRunner<out O> {
  /**
   * The name this runner is registered under, and which its keys carry. Unless a runner says
   * otherwise, its class name.
   */
  val serviceName: String get() = javaClass.name

  /** Adds this runner to the scope being built, as the service named [serviceName]. */
  fun registerServices(scopeBuilder: MortarScope.Builder)

  /** Each new stack of this runner's keys, top first, for the container to show. */
  fun onUpdateScreens(): Observable<out List<WorkflowTreeKey>>

  /** The outputs of the workflow. */
  fun onResult(): Observable<out O>
}

/** The runner registered in this scope (or an ancestor) under [name]. */
inline fun <reified T : Any> MortarScope.getWorkflowRunner(name: String = T::class.java.name): T =
  getService<Any>(name) as T

/** The runner registered in [scope] (or an ancestor) under [name]. */
@JvmName("getWorkflowRunnerIn")
inline fun <reified T : Any> getWorkflowRunner(
  scope: MortarScope,
  name: String = T::class.java.name
): T = scope.getWorkflowRunner(name)
