/*
 * Describes a scope key nested under a parent key whose Mortar scope gets its services from the
 * transfer reports workflow runner. Only the parent key is parceled, and a scope rebuilt from a
 * parcel wraps the restored parent.
 */
package com.squareup.transferreports

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

class TransferReportsScope(private val parentKey: RegisterTreeKey) : RegisterTreeKey() {
  interface ParentComponent {
    fun transferReportsWorkflowRunner(): TransferReportsWorkflowRunner
  }

  override fun getParentKey(): Any = parentKey

  /**
   * The runner comes from the parent scope's component, so that component must implement
   * ParentComponent before this scope is built.
   */
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val builder = super.buildScope(parentScope)
    val component = Components.component(parentScope, ParentComponent::class.java)
    val runner = component.transferReportsWorkflowRunner()
    runner.registerServices(builder)
    return builder
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeParcelable(parentKey, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TransferReportsScope> {
      override fun createFromParcel(source: Parcel): TransferReportsScope =
          TransferReportsScope(
              source.readParcelable(TransferReportsScope::class.java.classLoader)!!
          )

      override fun newArray(size: Int): Array<TransferReportsScope?> {
        return arrayOfNulls(size)
      }
    }
  }
}
