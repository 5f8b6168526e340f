/*
 * Dagger component interface that adds accessors for coroutine glue, workflow tracing and the
 * logged-in component to the exception handler's component.
 */
package com.squareup

import com.squareup.container.WorkflowTracing
import com.squareup.log.RegisterExceptionHandler
import com.squareup.mortar.MortarCoroutineGlue

interface RegisterAppDelegateAppComponent : RegisterExceptionHandler.Component {
  fun mortarCoroutineGlue(): MortarCoroutineGlue
  fun workflowTracing(): WorkflowTracing
  fun loggedInComponent(): RegisterAppDelegateLoggedInComponent
}
