/*
 * A tree key that opens a scope under a given parent key. While building it, it fetches the cancel
 * stored balance workflow runner and its error runner from the parent scope's component and
 * registers both runners' services. ParentComponent declares what that parent component must
 * provide. Only the parent is parcelled, and the creator rebuilds the key around it.
 */
package com.squareup.ui.settings.instantdeposits

import android.os.Parcel
import android.os.Parcelable
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceErrorWorkflowRunner
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceWorkflowRunner
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

class CancelSquareCardScope(val parent: RegisterTreeKey) : RegisterTreeKey() {
  override fun getParentKey(): Any = parent

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val parentComponent = Components.component(parentScope, ParentComponent::class.java)
    val workflowRunner = parentComponent.cancelStoredBalanceWorkflowRunner()
    val errorRunner = parentComponent.cancelStoredBalanceErrorWorkflowRunner()

    // Registering on the builder from super.buildScope keeps the base key's setup and adds both
    // runners' services to the same new scope.
    return super.buildScope(parentScope).apply {
      workflowRunner.registerServices(this)
      errorRunner.registerServices(this)
    }
  }

  interface ParentComponent {
    fun cancelStoredBalanceWorkflowRunner(): CancelStoredBalanceWorkflowRunner
    fun cancelStoredBalanceErrorWorkflowRunner(): CancelStoredBalanceErrorWorkflowRunner
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // The creator below reads this back with this class's loader, so parent must itself be
    // parcelable.
    out.writeParcelable(parent, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CancelSquareCardScope> =
      object : Parcelable.Creator<CancelSquareCardScope> {
        override fun createFromParcel(parcel: Parcel): CancelSquareCardScope {
          return CancelSquareCardScope(parcel.readParcelable(CancelSquareCardScope::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<CancelSquareCardScope?> {
          return arrayOfNulls(size)
        }
      }
  }
}
