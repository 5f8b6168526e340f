/*
 * Mortar scope under an EditItemScope that adds the assign-option-to-item workflow runner's
 * services to the builder from the superclass. The runner comes from ParentComponent, which the
 * parent scope's component must implement. Parceling writes and restores only the parent scope, so
 * this scope is rebuilt from it alone.
 */
package com.squareup.ui.items.option

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.items.assignitemoptions.AssignOptionToItemWorkflowRunner
import com.squareup.ui.items.EditItemScope
import com.squareup.ui.items.InEditItemScope
import mortar.MortarScope

class AssignOptionToItemScope(
  private val parent: EditItemScope,
) : InEditItemScope(parent) {
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val runner = Components.component(parentScope, ParentComponent::class.java).assignOptionToItemWorkflowRunner()
    val builder = super.buildScope(parentScope)
    runner.registerServices(builder)
    return builder
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    parcel.writeParcelable(parent, flags)
  }

  override fun describeContents(): Int = 0

  interface ParentComponent {
    fun assignOptionToItemWorkflowRunner(): AssignOptionToItemWorkflowRunner
  }

  companion object CREATOR : Parcelable.Creator<AssignOptionToItemScope> {
    override fun createFromParcel(parcel: Parcel): AssignOptionToItemScope {
      // The parent is read with EditItemScope's class loader, and a null result throws through the
      // non-null assertion.
      val parent = parcel.readParcelable<EditItemScope>(EditItemScope::class.java.classLoader)!!
      return AssignOptionToItemScope(parent)
    }

    override fun newArray(size: Int): Array<AssignOptionToItemScope?> {
      return arrayOfNulls(size)
    }
  }
}
