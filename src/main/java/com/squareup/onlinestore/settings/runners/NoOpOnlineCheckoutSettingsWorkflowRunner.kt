/*
 * Binds an activity-scoped OnlineCheckoutSettingsWorkflowRunner singleton whose start ignores the
 * origin destination and whose result and screen streams complete without emitting.
 */
package com.squareup.onlinestore.settings.runners

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.WorkflowTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.onlinestore.settings.OnlineCheckoutSettingsOriginDestination
import com.squareup.onlinestore.settings.OnlineCheckoutSettingsOutput
import io.reactivex.Observable
import mortar.MortarScope

@ContributesBinding(ActivityScope::class)
object NoOpOnlineCheckoutSettingsWorkflowRunner : OnlineCheckoutSettingsWorkflowRunner {
  override fun start(originDestination: OnlineCheckoutSettingsOriginDestination) = Unit
  override fun onResult(): Observable<out OnlineCheckoutSettingsOutput> = Observable.empty()
  override fun registerServices(scopeBuilder: MortarScope.Builder) = Unit
  /**
   * Because this stream is empty, no screens are ever shown for this flow.
   */
  override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> = Observable.empty()
}
