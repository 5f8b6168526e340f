/*
 * Holds a stock count load status, an optional stock count and unit cost, and whether the server
 * has a count, and makes them Parcelable by writing the fields in a fixed order that CREATOR reads
 * back in the same order.
 */
package com.squareup.inventory.componentinventory

import android.os.Parcel
import android.os.Parcelable
import com.squareup.inventory.EditInventoryStateController.InventoryStockCountsLoadStatus
import com.squareup.inventory.EditInventoryStateController.InventoryStockCountsLoadStatus.LOADING
import com.squareup.protos.common.Money
import java.math.BigDecimal

data class InventoryInfo(
  val stockCountsLoadStatus: InventoryStockCountsLoadStatus,
  val stockCount: BigDecimal?,
  val unitCost: Money?,
  val hasServerStockCount: Boolean
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The enum is stored by name, so valueOf on read throws if a constant has been renamed since
    // the parcel was written.
    parcel.writeString(stockCountsLoadStatus.name)
    parcel.writeSerializable(stockCount)
    parcel.writeSerializable(unitCost)
    // Stored as 1 for true and 0 for false; reading treats any nonzero value as true.
    parcel.writeInt(if (hasServerStockCount) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InventoryInfo> = object : Parcelable.Creator<InventoryInfo> {
      override fun createFromParcel(source: Parcel): InventoryInfo {
        return InventoryInfo(
            stockCountsLoadStatus = InventoryStockCountsLoadStatus.valueOf(source.readString()!!),
            stockCount = source.readSerializable() as BigDecimal?,
            unitCost = source.readSerializable() as Money?,
            hasServerStockCount = source.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<InventoryInfo?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Default of LOADING with no count, no cost and no server count.
     */
    val emptyInventoryInfo = InventoryInfo(
        LOADING, null, null, false
    )
  }
}
