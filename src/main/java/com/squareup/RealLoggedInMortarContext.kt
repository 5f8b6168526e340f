package com.squareup

import com.squareup.mortar.AppContextWrapper
import com.squareup.mortar.LoggedInMortarContext
import com.squareup.dagger.AppScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import mortar.MortarScope

/**
 * Keeps the signed-in session's mortar scope: a child of the app's root scope holding the app
 * graph's logged-in component, made on first use. Its runner registers the session's services.
 */
@SingleIn(AppScope::class)
class RealLoggedInMortarContext @Inject constructor() : LoggedInMortarContext {
  override val loggedInMortarScope: MortarScope
    get() {
      val rootScope = MortarScope.getScope(AppContextWrapper.appContext())
      rootScope.findChild(SCOPE_NAME)?.let { return it }
      val loggedInComponent =
        Components.component(rootScope, RegisterAppDelegateAppComponent::class.java).loggedInComponent()
      val builder = rootScope.buildChild()
      Components.addAsScopeService(builder, loggedInComponent)
      val scope = builder.build(SCOPE_NAME)
      scope.register(loggedInComponent.loggedInScopeRunner())
      return scope
    }

  override val loggedInMortarScopeOrNull: MortarScope?
    get() = MortarScope.getScope(AppContextWrapper.appContext()).findChild(SCOPE_NAME)

  override fun <T> getLoggedInComponent(type: Class<T>): T =
    Components.component(loggedInMortarScope, type)

  private companion object {
    const val SCOPE_NAME = "LoggedIn"
  }
}
