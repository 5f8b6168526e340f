/*
 * Sets up the invoices onboarding flow as a singleton container scope under the logged-in
 * onboarding scope. When a parent Mortar scope registers it, it pulls this scope's Dagger
 * subcomponent from that parent and registers InvoicesOnboardingRunner with the Mortar scope. The
 * module binds InvoicesOnboardingRunner to the Runner interfaces of the business name,
 * customization and logo screens, so each of those screens calls into it. CREATOR lets the key
 * survive parceling by returning the same object.
 */
package com.squareup.invoices.onboarding.ui

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.invoices.onboarding.ui.businessname.InvoicesBusinessNameCoordinator
import com.squareup.invoices.onboarding.ui.businessname.InvoicesBusinessNameScreen
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen
import com.squareup.invoices.onboarding.ui.logo.InvoicesLogoCoordinator
import com.squareup.invoices.onboarding.ui.logo.InvoicesLogoScreen
import com.squareup.ui.WithComponent
import com.squareup.ui.onboarding.InLoggedInOnboardingScope
import dagger.Binds
import dagger.Subcomponent
import mortar.MortarScope
import mortar.Scoped

@WithComponent(InvoicesOnboardingScope.Component::class)
object InvoicesOnboardingScope : InLoggedInOnboardingScope(), RegistersInScope {
  override fun register(parentScope: MortarScope) {
    // The parent scope must already provide this Component, or the lookup fails. The runner is
    // registered as Scoped so Mortar calls its onEnterScope and onExitScope.
    parentScope.register(
        Components.component(parentScope, Component::class.java).invoicesOnboardingRunner() as Scoped
    )
  }

  @Suppress("UNCHECKED_CAST")
  @JvmField val CREATOR: Parcelable.Creator<InvoicesOnboardingScope> =
    object : ContainerTreeKey.PathCreator<ContainerTreeKey>() {
      override fun newArray(size: Int): Array<out ContainerTreeKey?> =
        arrayOfNulls<InvoicesOnboardingScope>(size)

      // Nothing is read from the parcel because the key is a singleton object, so restoring always
      // returns the same instance.
      override fun doCreateFromParcel(source: Parcel): ContainerTreeKey = InvoicesOnboardingScope
    } as Parcelable.Creator<InvoicesOnboardingScope>

  @SingleIn(InvoicesOnboardingScope::class)
  @Subcomponent(modules = [InvoicesOnboardingModule::class])
  interface Component : InvoicesCustomizationScreen.ParentComponent {
    fun invoicesOnboardingRunner(): InvoicesOnboardingRunner
    fun invoicesBusinessNameCoordinator(): InvoicesBusinessNameCoordinator
    fun invoicesLogoCoordinator(): InvoicesLogoCoordinator
  }

  @dagger.Module
  abstract class InvoicesOnboardingModule {
    @Binds abstract fun providesInvoicesBusinessNameRunner(
      runner: InvoicesOnboardingRunner
    ): InvoicesBusinessNameScreen.Runner

    @Binds abstract fun providesInvoicesCustomizationRunner(
      runner: InvoicesOnboardingRunner
    ): InvoicesCustomizationScreen.Runner

    @Binds abstract fun providesInvoicesLogoRunner(
      runner: InvoicesOnboardingRunner
    ): InvoicesLogoScreen.Runner
  }

  interface ParentComponent {
    fun invoicesOnboardingComponent(): Component
  }
}
