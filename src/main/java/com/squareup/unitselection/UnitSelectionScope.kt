/*
 * Parcelable Mortar tree key that wraps a parent key and, while its scope is built, has the
 * unit-selection workflow runner register its services into the builder. The runner comes from the
 * parent scope's Dagger component through ParentComponent.
 */
package com.squareup.unitselection

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

internal class UnitSelectionScope(private val parentKey: RegisterTreeKey) : RegisterTreeKey() {

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val builder = super.buildScope(parentScope)

    // The parent scope's component must implement ParentComponent, since the runner is taken from
    // it.
    val component =
      Components.component(parentScope, ParentComponent::class.java)
    val unitSelectionWorkflowRunner = component.unitSelectionWorkflowRunner()

    unitSelectionWorkflowRunner.registerServices(builder)

    return builder
  }

  override fun getParentKey() = parentKey

  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Only the parent key is written, so it must be parcelable; createFromParcel reads it back in
    // the same order.
    out.writeParcelable(parentKey, flags)
  }

  interface ParentComponent {
    fun unitSelectionWorkflowRunner(): UnitSelectionWorkflowRunner
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<UnitSelectionScope> =
      object : Parcelable.Creator<UnitSelectionScope> {
        override fun createFromParcel(parcel: Parcel): UnitSelectionScope {
          // Fails with a null-pointer error if the parcel holds no parent key.
          return UnitSelectionScope(
            parcel.readParcelable<RegisterTreeKey>(
              UnitSelectionScope::class.java.classLoader
            )!!
          )
        }

        override fun newArray(size: Int): Array<UnitSelectionScope?> {
          return arrayOfNulls(size)
        }
      }
  }
}
