/*
 * A single, stateless container scope under the settings applet that owns a Dagger subcomponent
 * for the predefined tickets opt-in screen. When the scope registers, it pulls that component's
 * scope runner and registers it with Mortar, so the runner gets enter and exit callbacks.
 */
package com.squareup.ui.settings.opentickets.optin

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.ui.WithComponent
import com.squareup.ui.settings.InSettingsAppletScope
import dagger.Subcomponent
import mortar.MortarScope

@WithComponent(PredefinedTicketsOptInScope.Component::class)
object PredefinedTicketsOptInScope : InSettingsAppletScope(), RegistersInScope {

  @Subcomponent
  @SingleIn(PredefinedTicketsOptInScope::class)
  interface Component {
    fun viewComponent(): PredefinedTicketsOptInScreen.Component
    fun scopeRunner(): PredefinedTicketsOptInScopeRunner
  }

  override fun register(scope: MortarScope) {
    // The component is looked up from the Mortar scope, where the WithComponent annotation names
    // the subcomponent type.
    scope.register(Components.component(scope, Component::class.java).scopeRunner())
  }

  @JvmField val CREATOR: Parcelable.Creator<PredefinedTicketsOptInScope> =
    object : ContainerTreeKey.PathCreator<PredefinedTicketsOptInScope>() {
      // Nothing is read from the parcel; restoring always yields this same object.
      override fun doCreateFromParcel(source: Parcel): PredefinedTicketsOptInScope =
        PredefinedTicketsOptInScope

      override fun newArray(size: Int): Array<PredefinedTicketsOptInScope?> = arrayOfNulls(size)
    }
}
