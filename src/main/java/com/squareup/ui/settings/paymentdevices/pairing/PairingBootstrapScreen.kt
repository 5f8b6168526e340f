/*
 * Puts the pairing flow on the container. The Scope key's builder registers the pairing workflow
 * runner's services, and registering the bootstrap key under that scope then starts the runner.
 */
package com.squareup.ui.settings.paymentdevices.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import mortar.MortarScope

object PairingBootstrapScreen : BackStackedBootstrapTreeKey() {

  override fun getParentKey() = Scope

  /**
   * Runs after the parent Scope's builder has registered the runner's services, so the lookup by
   * name in this scope can find it.
   */
  override fun doRegister(scope: MortarScope) {
    PairingWorkflowRunner.get(scope).start()
  }

  object Scope : InPairingScope() {
    @JvmField
    val CREATOR: Parcelable.Creator<Scope> = object : ContainerTreeKey.PathCreator<Scope>() {
      // Reads nothing from the parcel and returns the singleton itself, so every unparcelled Scope
      // is the same object.
      override fun doCreateFromParcel(source: Parcel): Scope = Scope

      override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)
    }

    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val builder = super.buildScope(parentScope)
      val component = Components.component(parentScope, PairingActivityScope.Component::class.java)

      component.pairingWorkflowRunner()
          .pairingWorkflowRunner()
          .registerServices(builder)

      return builder
    }
  }
}
