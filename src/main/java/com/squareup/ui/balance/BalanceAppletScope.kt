/*
 * Mortar scope for the balance applet, nested in the main activity scope. While the scope is being
 * built, the activity-level workflow runner registers its services on the builder; after that, the
 * scope runner is registered so it is told when the scope is entered.
 */
package com.squareup.ui.balance

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.RegistersInScope
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.Components
import com.squareup.settings.server.Features
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import dagger.Subcomponent
import kotlinx.parcelize.Parcelize
import mortar.MortarScope

@WithComponent(BalanceAppletScope.Component::class)
@Parcelize
object BalanceAppletScope : InMainActivityScope(), RegistersInScope {

  override fun register(scope: MortarScope) {
    scope.register(Components.component(scope, Component::class.java).balanceAppletScopeRunner())
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val builder = super.buildScope(parentScope)
    // Looked up from parentScope because the new scope, and the component it would carry, does not
    // exist until the builder is built.
    Components.component(parentScope, ParentComponent::class.java)
      .balanceAppletWorkflowRunner()
      .registerServices(builder)
    return builder
  }

  @ContributesTo(ActivityScope::class)
  @Subcomponent
  internal interface ParentComponent {
    fun balanceAppletWorkflowRunner(): BalanceAppletWorkflowRunner
  }

  internal interface Component {
    fun balanceAppletScopeRunner(): BalanceAppletScopeRunner
    fun features(): Features
  }
}
