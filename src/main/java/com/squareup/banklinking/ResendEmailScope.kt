/*
 * Defines a navigation key for the resend-email flow that nests under a parent key. It builds its
 * Mortar scope with the workflow runner's services registered, and it parcels itself by storing
 * only the parent key.
 */
package com.squareup.banklinking

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

class ResendEmailScope(private val parentKey: RegisterTreeKey) : RegisterTreeKey() {
  override fun getParentKey() = parentKey

  /**
   * Pulls the runner from the parent scope's component and registers its services on the builder
   * that the superclass returns, so the runner is reachable from this scope.
   */
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val parentComponent =
      Components.component(parentScope, ParentComponent::class.java)

    val runner = parentComponent.resendEmailWorkflowRunner()

    return super.buildScope(parentScope)
        .apply { runner.registerServices(this) }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Only the parent key is written, and createFromParcel reads that single value back.
    parcel.writeParcelable(parentKey, flags)
  }

  interface ParentComponent {
    fun resendEmailWorkflowRunner(): ResendEmailWorkflowRunner
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ResendEmailScope> = object : Parcelable.Creator<ResendEmailScope> {
      override fun createFromParcel(source: Parcel) =
          ResendEmailScope(source.readParcelable<RegisterTreeKey>(ResendEmailScope::class.java.classLoader)!!)
      override fun newArray(size: Int) = arrayOfNulls<ResendEmailScope>(size)
    }
  }
}
