/*
 * Supplies a runner for the Quick Amounts settings flow that does nothing. Registering services
 * and starting are no-ops, and both the result stream and the screen stream complete at once
 * without emitting a value.
 */
package com.squareup.quickamounts.settings.runners

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.WorkflowTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.quickamounts.settings.QuickAmountsSettingsOutput
import io.reactivex.Observable
import mortar.MortarScope

@ContributesBinding(ActivityScope::class)
object NoOpQuickAmountsSettingsWorkflowRunner : QuickAmountsSettingsWorkflowRunner {
  override fun registerServices(scopeBuilder: MortarScope.Builder) = Unit
  override fun start() = Unit
  override fun onResult(): Observable<out QuickAmountsSettingsOutput> = Observable.empty()
  override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> = Observable.empty()
}
