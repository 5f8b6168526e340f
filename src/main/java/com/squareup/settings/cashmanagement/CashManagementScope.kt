/*
 * Register tree key for a cash management scope nested under a given parent key, which it writes
 * into the parcel and reads back through CREATOR.
 */
package com.squareup.settings.cashmanagement

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.main.RegisterTreeKey

class CashManagementScope(
  private val parentPath: RegisterTreeKey
) : RegisterTreeKey() {
  override fun getParentKey(): RegisterTreeKey
    = parentPath

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // CREATOR reads this same parcelable back with readParcelable, so the write and the read must
    // stay in step.
    parcel.writeParcelable(parentPath, flags)
  }

  companion object {

    /** [ContainerTreeKey.PathCreator] lets us parcel the contents of the [CashManagementScope]  */
    @JvmField
    val CREATOR: Parcelable.Creator<CashManagementScope> = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      CashManagementScope(
        parcel.readParcelable<RegisterTreeKey>(
          CashManagementScope::class.java.classLoader
        )!!
      )
    }
  }
}
