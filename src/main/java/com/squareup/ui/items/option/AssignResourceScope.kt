/*
 * Mortar scope under an EditItemScope that adds AssignResourcesWorkflowRunner's services to its
 * builder, and it serves as the parent key of AssignResourcesBootstrapScreen. The runner comes
 * from ParentComponent. Only the parent scope travels through a Parcel, and it is restored with
 * EditItemScope's class loader.
 */
package com.squareup.ui.items.option

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.ui.items.EditItemScope
import com.squareup.ui.items.InEditItemScope
import com.squareup.ui.items.resource.AssignResourcesWorkflowRunner
import mortar.MortarScope

class AssignResourceScope(
  private val parent: EditItemScope,
) : InEditItemScope(parent) {
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val runner =
      Components.component(parentScope, ParentComponent::class.java).assignResourceWorkflowRunner()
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

  /**
   * Zero declares that the parcel carries no file descriptors.
   */
  override fun describeContents(): Int = 0

  interface ParentComponent {
    fun assignResourceWorkflowRunner(): AssignResourcesWorkflowRunner
  }

  companion object CREATOR : Parcelable.Creator<AssignResourceScope> {
    override fun createFromParcel(parcel: Parcel): AssignResourceScope {
      // A null parent throws through the non-null assertion instead of building a scope without
      // one.
      val parent = parcel.readParcelable<EditItemScope>(EditItemScope::class.java.classLoader)!!
      return AssignResourceScope(parent)
    }

    override fun newArray(size: Int): Array<AssignResourceScope?> {
      return arrayOfNulls(size)
    }
  }
}
