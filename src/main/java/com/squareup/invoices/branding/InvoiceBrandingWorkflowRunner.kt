/*
 * Connects the invoice branding workflow runner to Mortar navigation. The bootstrap key declares
 * Scope as its parent. Building Scope fetches the runner from the activity-scoped Dagger component
 * and registers its services on the new scope. The bootstrap key's doRegister then looks the
 * runner up from its scope and starts the workflow, so it relies on that earlier registration.
 */
package com.squareup.invoices.branding

import android.os.Parcel
import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope

interface InvoiceBrandingWorkflowRunner : PosWorkflowRunner<Unit> {
  fun startWorkflow()

  object Scope : InMainActivityScope() {
    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      return super.buildScope(parentScope).apply {
        val parentComponent = Components.component(
          parentScope, ParentComponent::class.java
        )
        parentComponent.invoiceBrandingWorkflowRunner()
          .registerServices(this)
      }
    }

    @Suppress("unused") // Accessed via Reflection.
    @JvmField
    val CREATOR: Parcelable.Creator<Scope> = object : ContainerTreeKey.PathCreator<Scope>() {
      override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)

      override fun doCreateFromParcel(source: Parcel): Scope {
        return Scope
      }
    }
  }

  @ContributesTo(ActivityScope::class)
  interface ParentComponent {
    fun invoiceBrandingWorkflowRunner(): InvoiceBrandingWorkflowRunner
  }

  object BootstrapScreen : BackStackedBootstrapTreeKey() {
    override fun getParentKey(): Scope = Scope

    override fun doRegister(scope: MortarScope) {
      getWorkflowRunner<InvoiceBrandingWorkflowRunner>(scope)
        .startWorkflow()
    }
  }

  companion object {
    /**
     * Fully qualified class name of the runner interface.
     */
    val NAME = InvoiceBrandingWorkflowRunner::class.java.name
  }
}
