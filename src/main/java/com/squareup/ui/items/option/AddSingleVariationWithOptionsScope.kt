/*
 * Mortar scope under an EditItemScope that adds the add-single-variation workflow runner's
 * services to its builder. The runner comes from ParentComponent, which the parent scope's
 * component must provide. Only the parent scope is written to a Parcel and read back.
 */
package com.squareup.ui.items.option

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.items.addsinglevariation.AddSingleVariationWithOptionsWorkflowRunner
import com.squareup.ui.items.EditItemScope
import com.squareup.ui.items.InEditItemScope
import mortar.MortarScope

class AddSingleVariationWithOptionsScope(
  private val parent: EditItemScope,
) : InEditItemScope(parent) {
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val runner =
      Components.component(parentScope, ParentComponent::class.java).addSingleVariationWithOptionsWorkflowRunner()
    // registerServices must act on the builder from super.buildScope, because that is the builder
    // this method returns.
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
    fun addSingleVariationWithOptionsWorkflowRunner(): AddSingleVariationWithOptionsWorkflowRunner
  }

  companion object CREATOR : Parcelable.Creator<AddSingleVariationWithOptionsScope> {
    override fun createFromParcel(parcel: Parcel): AddSingleVariationWithOptionsScope {
      // A missing parent throws here through the non-null assertion rather than yielding a scope
      // with no parent.
      val parent = parcel.readParcelable<EditItemScope>(EditItemScope::class.java.classLoader)!!
      return AddSingleVariationWithOptionsScope(parent)
    }

    override fun newArray(size: Int): Array<AddSingleVariationWithOptionsScope?> {
      return arrayOfNulls(size)
    }
  }
}
