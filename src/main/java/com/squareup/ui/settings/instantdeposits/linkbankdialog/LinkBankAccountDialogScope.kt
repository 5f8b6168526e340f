/*
 * Mortar scope key for the dialog, nested under a parent key. Building the scope fetches the
 * workflow runner from the parent component and registers it. The parent key is written to a
 * Parcel and read back from it.
 */
package com.squareup.ui.settings.instantdeposits.linkbankdialog

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

class LinkBankAccountDialogScope(
  val parent: RegisterTreeKey
) : RegisterTreeKey() {

  override fun getParentKey(): Any = parent

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val runner =
        Components.component(parentScope, ParentComponent::class.java).linkBankAccountDialogWorkflowRunner()

    // Registers the runner's services on the builder made by the base class, so the runner belongs
    // to this scope.
    return super.buildScope(parentScope).apply { runner.registerServices(this) }
  }

  override fun describeContents(): Int = 0
  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeParcelable(parent, flags)
  }

  interface ParentComponent {
    fun linkBankAccountDialogWorkflowRunner(): LinkBankAccountDialogWorkflowRunner
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<LinkBankAccountDialogScope> {
      override fun newArray(size: Int) = arrayOfNulls<LinkBankAccountDialogScope>(size)
      // Reads back the parent that writeToParcel wrote, using this class's class loader.
      override fun createFromParcel(parcel: Parcel) =
          LinkBankAccountDialogScope(parcel.readParcelable(LinkBankAccountDialogScope::class.java.classLoader))
    }
  }
}
