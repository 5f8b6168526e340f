/*
 * Defines the home tab's workflow runner contract together with the Mortar scope and bootstrap key
 * that host it. When Scope is built, the runner taken from ParentComponent registers its services
 * into the scope builder. BootstrapScreen, whose parent key is Scope, later looks the runner up by
 * NAME and starts its workflow. Scope therefore has to be built before the bootstrap key
 * registers.
 */
package com.squareup.invoices.home

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope

interface HomeWorkflowRunner : PosWorkflowRunner<HomeResult> {
  fun startWorkflow()

  interface ParentComponent {
    fun homeTabWorkflowRunner(): HomeWorkflowRunner
  }

  object Scope : InMainActivityScope() {
    @JvmField
    val CREATOR: Parcelable.Creator<Scope> = object : ContainerTreeKey.PathCreator<Scope>() {
      override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)

      // Scope is a singleton object, so restoring it reads nothing from the parcel and returns the
      // same instance.
      override fun doCreateFromParcel(source: Parcel): Scope = Scope
    }

    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val builder = super.buildScope(parentScope)
      Components.component(parentScope, ParentComponent::class.java).homeTabWorkflowRunner()
          .registerServices(builder)
      return builder
    }
  }

  object BootstrapScreen : BackStackedBootstrapTreeKey() {
    override fun getParentKey() = Scope

    override fun doRegister(scope: MortarScope) {
      HomeWorkflowRunner[scope].startWorkflow()
    }
  }

  companion object {
    val NAME: String = HomeWorkflowRunner::class.java.name

    operator fun get(scope: MortarScope): HomeWorkflowRunner = getWorkflowRunner(scope, NAME)
  }
}
