/*
 * Bootstrap key that opens the speed-test tutorial. When its parent Scope is built, it takes the
 * runner from the parent Dagger component and registers it on the new Mortar scope. Registering
 * this key then finds that runner by name in the scope and starts it, so the scope must be built
 * before doRegister for the lookup to succeed.
 */
package com.squareup.help.tutorials.speedtest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope

class TutorialSpeedTestBootstrapScreen : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): Scope {
    return Scope
  }

  override fun doRegister(scope: MortarScope) {
    TutorialSpeedTestWorkflowRunner.get(scope).start()
  }

  object Scope : InMainActivityScope() {
    /**
     * The Scope object carries no state, so restoring it from a parcel always returns the same
     * singleton.
     */
    @JvmField val CREATOR: Parcelable.Creator<Scope> = object : ContainerTreeKey.PathCreator<Scope>() {
      override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)

      override fun doCreateFromParcel(source: Parcel): Scope = Scope
    }

    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val scopeBuilder = super.buildScope(parentScope)
      val parentComponent = Components.component(
        parentScope,
        TutorialSpeedTestWorkflowRunner.ParentComponent::class.java
      )
      val workflowRunner = parentComponent.tutorialSpeedTestWorkflowRunner()
      // Registering on the builder is what lets TutorialSpeedTestWorkflowRunner.get find the
      // runner on scopes built from it.
      workflowRunner.registerServices(scopeBuilder)
      return scopeBuilder
    }
  }
}
