/*
 * Holds a unit the user can pick (id, name, precision, display precision and its backing catalog
 * unit) and makes it Parcelable through one okio binary encoding. writeToParcel encodes the fields
 * with writeSelectableUnit and stores the byte count followed by the bytes. CREATOR reads them
 * back and decodes them with readSelectableUnit, so both functions must keep the same field order.
 */
package com.squareup.items.unit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.workflow.Snapshot
import com.squareup.workflow.readUtf8WithLength
import com.squareup.workflow.writeUtf8WithLength
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.toByteString

data class SelectableUnit(
  val id: String,
  val name: String,
  val precision: Int,
  val displayPrecision: String,
  val backingUnit: CatalogMeasurementUnit
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Snapshot.write collects the encoded fields into a byte string, copied to an array so its
    // size can be written ahead of it.
    val bytes = Snapshot.write { sink -> sink.writeSelectableUnit(this) }.bytes()
        .toByteArray()
    parcel.writeInt(bytes.size)
    parcel.writeByteArray(bytes)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<SelectableUnit> {

      override fun createFromParcel(parcel: Parcel): SelectableUnit {
        // The size written first by writeToParcel sets the array length that readByteArray fills.
        val bytes = ByteArray(parcel.readInt())
        parcel.readByteArray(bytes)
        return Buffer().write(bytes.toByteString())
            .readSelectableUnit()
      }

      override fun newArray(size: Int): Array<SelectableUnit?> = arrayOfNulls(size)
    }

    fun BufferedSink.writeSelectableUnit(unit: SelectableUnit) {
      writeUtf8WithLength(unit.id)
      writeUtf8WithLength(unit.name)
      writeInt(unit.precision)
      writeUtf8WithLength(unit.displayPrecision)
      CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit(
          this,
          unit.backingUnit
      )
    }

    /**
     * Fields are read in the order writeSelectableUnit writes them, matching the constructor's
     * parameter order.
     */
    fun BufferedSource.readSelectableUnit(): SelectableUnit {
      return SelectableUnit(
          readUtf8WithLength(),
          readUtf8WithLength(),
          readInt(),
          readUtf8WithLength(),
          CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit(this)
      )
    }
  }
}
