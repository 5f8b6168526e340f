/*
 * Gives the cancel-verification flow a Mortar scope of its own under a given parent key, and
 * registers the workflow runner's services in it. Only the parent key goes into its parcel, so the
 * key can be saved with the back stack and rebuilt from it.
 */
package com.squareup.banklinking

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

class CancelVerificationScope(private val parentKey: RegisterTreeKey) : RegisterTreeKey() {
  override fun getParentKey() = parentKey

  /**
   * The parent scope's component has to provide the runner; its services are registered into the
   * builder before the scope is built.
   */
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val parentComponent =
      Components.component(parentScope, ParentComponent::class.java)

    val runner = parentComponent.cancelVerificationWorkflowRunner()

    return super.buildScope(parentScope)
        .apply { runner.registerServices(this) }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The parent key is the only field written, so createFromParcel reads exactly one parcelable
    // back.
    parcel.writeParcelable(parentKey, flags)
  }

  interface ParentComponent {
    fun cancelVerificationWorkflowRunner(): CancelVerificationWorkflowRunner
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CancelVerificationScope> = object : Parcelable.Creator<CancelVerificationScope> {
      // Reads back the single parent key that writeToParcel wrote, using this class's class
      // loader.
      override fun createFromParcel(source: Parcel) =
          CancelVerificationScope(source.readParcelable<RegisterTreeKey>(CancelVerificationScope::class.java.classLoader)!!)
      override fun newArray(size: Int) = arrayOfNulls<CancelVerificationScope>(size)
    }
  }
}
