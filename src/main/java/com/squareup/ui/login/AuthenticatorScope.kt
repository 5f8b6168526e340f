/*
 * Defines a Mortar scope whose Dagger subcomponent supplies the AuthenticatorScopeRunner. While
 * the scope is built, the workflow runner from the parent component registers its services into
 * the scope builder. Once the scope exists, the scope runner is registered as a Scoped, so Mortar
 * calls its enter and exit hooks. CREATOR lets the singleton key be restored from a Parcel.
 */
package com.squareup.ui.login

import com.squareup.container.ContainerTreeKey
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.ui.WithComponent
import com.squareup.ui.loggedout.InLoggedOutActivityScope
import dagger.Subcomponent
import mortar.MortarScope

/**
 * Scope within which an [AuthenticatorWorkflowRunner] is active
 * until it yields a [FinalResult][com.squareup.ui.login.AuthenticatorOutput.FinalResult].
 */
@WithComponent(AuthenticatorScope.Component::class)
object AuthenticatorScope : InLoggedOutActivityScope(), RegistersInScope {
  @SingleIn(AuthenticatorScope::class)
  @Subcomponent
  interface Component {
    fun authenticatorScopeRunner(): AuthenticatorScopeRunner
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    // The builder from super is extended rather than replaced, so the parent scope's own setup is
    // kept.
    return super.buildScope(parentScope).also { scopeBuilder ->
      val parentComponent =
        Components.component(parentScope, ParentComponent::class.java)
      // The runner comes from the parent scope's component, because this scope's own Component
      // does not exist until the build finishes.
      parentComponent
        .authenticatorWorkflowRunner()
        .registerServices(scopeBuilder)
    }
  }

  interface ParentComponent {
    fun authenticatorScope(): Component

    fun authenticatorWorkflowRunner(): AuthenticatorWorkflowRunner
  }

  /**
   * Runs against the finished scope, so the Component built from it can be looked up here.
   */
  override fun register(scope: MortarScope) {
    scope.register(
      Components.component(scope, Component::class.java)
        .authenticatorScopeRunner()
    )
  }

  /** Parcelable (necessarily) */
  @JvmField
  val CREATOR: ContainerTreeKey.PathCreator<AuthenticatorScope> =
    ContainerTreeKey.PathCreator.forSingleton(AuthenticatorScope)
}
