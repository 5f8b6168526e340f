/*
 * Binds an activity-scoped CheckoutLinkWorkflowRunner singleton that does nothing: start ignores
 * its input and handler, and both streams complete without emitting.
 */
package com.squareup.onlinestore.settings.runners

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.WorkflowTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.onlinestore.settings.v2.checkoutlink.CheckoutLinkWorkflowInput
import com.squareup.onlinestore.settings.v2.checkoutlink.CheckoutLinkWorkflowOutput
import io.reactivex.Observable
import mortar.MortarScope

@ContributesBinding(ActivityScope::class)
object NoOpCheckoutLinkWorkflowRunner : CheckoutLinkWorkflowRunner {
  override fun start(
    input: CheckoutLinkWorkflowInput,
    outputHandler: ((CheckoutLinkWorkflowOutput) -> Unit)?
  ) = Unit
  /**
   * Observable.empty completes at once, so result subscribers never receive output, and the
   * handler passed to start is never called.
   */
  override fun onResult(): Observable<out CheckoutLinkWorkflowOutput> = Observable.empty()
  override fun registerServices(scopeBuilder: MortarScope.Builder): Unit = Unit
  override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> = Observable.empty()
}
