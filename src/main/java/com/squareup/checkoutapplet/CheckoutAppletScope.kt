/*
 * Defines the singleton Mortar scope for the checkout applet and its Dagger subcomponent.
 * buildScope first has the parent component's workflow runner register its services on the scope
 * builder. Once the scope exists, register takes the subcomponent from it and registers the scope
 * runner and then each Scoped in the multibound set. The parcel creator always returns the same
 * object, so a restored key is this singleton.
 */
package com.squareup.checkoutapplet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.checkout.v2.launcher.CheckoutAppletWorkflowRunner
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import dagger.Subcomponent
import dagger.multibindings.Multibinds
import mortar.MortarScope
import mortar.Scoped

@WithComponent(CheckoutAppletScope.Component::class)
object CheckoutAppletScope : InMainActivityScope(), RegistersInScope {

  interface ParentComponent {
    fun checkoutAppletScope(): Component
    fun checkoutAppletWorkflowRunner(): CheckoutAppletWorkflowRunner
  }

  @Subcomponent(modules = [CheckoutAppletScopeModule::class])
  @SingleIn(CheckoutAppletScope::class)
  interface Component {
    fun checkoutAppletScopeRunner(): CheckoutAppletScopeRunner

    /**
     * Multibinds lets this set be empty when no module contributes a Scoped, so register simply
     * loops over nothing.
     */
    @ForScope(CheckoutAppletScope::class)
    @Multibinds
    fun checkoutScopedSet(): Set<Scoped>
  }

  override fun register(scope: MortarScope) {
    val component = Components.component(scope, Component::class.java)
    scope.register(component.checkoutAppletScopeRunner())
    component.checkoutScopedSet().forEach { scope.register(it) }
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val builder = super.buildScope(parentScope)
    Components.component(parentScope, ParentComponent::class.java)
        .checkoutAppletWorkflowRunner()
        .registerServices(builder)
    return builder
  }

  @JvmField
  val CREATOR: Parcelable.Creator<CheckoutAppletScope> =
    object : ContainerTreeKey.PathCreator<CheckoutAppletScope>() {
      // Reads nothing from the parcel because the singleton carries no state.
      override fun doCreateFromParcel(source: Parcel): CheckoutAppletScope = CheckoutAppletScope
      override fun newArray(size: Int): Array<CheckoutAppletScope?> = arrayOfNulls(size)
    }

}
