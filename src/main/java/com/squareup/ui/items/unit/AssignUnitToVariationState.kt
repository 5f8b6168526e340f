/*
 * Models the screens of a flow that picks a measurement unit for a variation, and turns each state
 * into workflow snapshot bytes and back. Every state other than SelectUnit wraps a SelectUnit, so
 * toSnapshot writes the concrete class name, then the SelectUnit fields through writeSelectUnit,
 * then any extra field. fromSnapshot reads the name first and uses it to pick the constructor. The
 * write order in toSnapshot and writeSelectUnit must match the read order in fromSnapshot and
 * readSelectUnit field by field, or later reads pick up the wrong bytes.
 */
package com.squareup.ui.items.unit

import com.squareup.items.unit.CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit
import com.squareup.items.unit.CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit
import com.squareup.items.unit.SelectableUnit
import com.squareup.items.unit.SelectableUnit.Companion.readSelectableUnit
import com.squareup.items.unit.SelectableUnit.Companion.writeSelectableUnit
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.wire.ProtoAdapter
import com.squareup.workflow.Snapshot
import com.squareup.workflow.pos.readProtoWithLength
import com.squareup.workflow.pos.readProtosWithLength
import com.squareup.workflow.pos.writeProtoWithLength
import com.squareup.workflow.pos.writeProtosWithLength
import com.squareup.workflow.readUtf8WithLength
import com.squareup.workflow.writeUtf8WithLength
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString

sealed class AssignUnitToVariationState {
  data class SelectUnit(
    val selectedUnitId: String,
    val selectableUnits: List<SelectableUnit>,
    val createdUnits: List<CatalogMeasurementUnit>,
    val defaultStandardUnits: List<MeasurementUnit> = emptyList()
  ) : AssignUnitToVariationState() {
    /**
     * Set once at construction from the list size: 250 units disables creation, 249 does not. It
     * is declared in the class body, so equals, hashCode and toString leave it out.
     */
    val shouldDisableUnitCreation: Boolean = selectableUnits.size >= 250
  }

  data class CreateUnit(val currentSelectUnit: SelectUnit) : AssignUnitToVariationState()
  data class WarnUnsavedUnitSelectionChange(val currentSelectUnit: SelectUnit) :
      AssignUnitToVariationState()

  data class WarnInventoryNotUpdatedOnUnitChange(
    val currentSelectUnit: SelectUnit,
    val proposedUnitId: String
  ) : AssignUnitToVariationState()

  data class AddDefaultStandardUnit(
    val currentSelectUnit: SelectUnit,
    val defaultStandardUnitToAdd: MeasurementUnit
  ) : AssignUnitToVariationState()

  fun toSnapshot() = Snapshot.write { sink ->
    sink.writeUtf8WithLength(this::class.java.name)
    when (this) {
      is SelectUnit -> sink.writeSelectUnit(this)
      is CreateUnit -> sink.writeSelectUnit(currentSelectUnit)
      is WarnUnsavedUnitSelectionChange -> sink.writeSelectUnit(currentSelectUnit)
      is WarnInventoryNotUpdatedOnUnitChange -> {
        sink.writeSelectUnit(currentSelectUnit)
        // Written after the SelectUnit block, so it must also be read after readSelectUnit.
        sink.writeUtf8WithLength(proposedUnitId)
      }
      is AddDefaultStandardUnit -> {
        sink.writeSelectUnit(currentSelectUnit)
        // Length-prefixed so the reader knows where the proto bytes end.
        sink.writeProtoWithLength(defaultStandardUnitToAdd)
      }
    }
  }

  companion object {
    fun fromSnapshot(byteString: ByteString): AssignUnitToVariationState {
      return Buffer().write(byteString).run {
        // The first read consumes the type tag; the rest of the buffer is parsed according to
        // which state it names.
        when (val type = readUtf8WithLength()) {
          SelectUnit::class.java.name -> readSelectUnit()
          CreateUnit::class.java.name -> CreateUnit(readSelectUnit())
          WarnUnsavedUnitSelectionChange::class.java.name ->
            WarnUnsavedUnitSelectionChange(readSelectUnit())
          WarnInventoryNotUpdatedOnUnitChange::class.java.name ->
            WarnInventoryNotUpdatedOnUnitChange(
                currentSelectUnit = readSelectUnit(),
                proposedUnitId = readUtf8WithLength()
            )
          AddDefaultStandardUnit::class.java.name -> AddDefaultStandardUnit(
              currentSelectUnit = readSelectUnit(),
              defaultStandardUnitToAdd = readProtoWithLength(
                  ProtoAdapter.get(MeasurementUnit::class.java)
              )
          )
          else -> throw IllegalArgumentException("Unknown type $type")
        }
      }
    }

    private fun BufferedSink.writeSelectUnit(selectUnit: SelectUnit) {
      writeUtf8WithLength(selectUnit.selectedUnitId)

      // Each list is written with its size first so the reader knows how many entries follow.
      writeInt(selectUnit.selectableUnits.size)
      selectUnit.selectableUnits.forEach {
        writeSelectableUnit(it)
      }

      writeInt(selectUnit.createdUnits.size)
      selectUnit.createdUnits.forEach {
        writeCatalogMeasurementUnit(it)
      }

      // This list is written with a length-prefixed proto helper instead of the explicit count
      // used above, and readSelectUnit reads it back with the matching helper.
      writeProtosWithLength(selectUnit.defaultStandardUnits)
    }

    private fun BufferedSource.readSelectUnit(): SelectUnit {
      val selectedUnitId = readUtf8WithLength()

      // A count of 0 gives an empty range, which restores an empty list.
      val numSelectableUnits = readInt()
      val selectableUnits = (0 until numSelectableUnits).map {
        readSelectableUnit()
      }

      val numCreatedUnits = readInt()
      val createdUnits = (0 until numCreatedUnits).map {
        readCatalogMeasurementUnit()
      }
      val defaultStandardUnits =
        readProtosWithLength(ProtoAdapter.get(MeasurementUnit::class.java))

      // Passed positionally, so the argument order must follow the SelectUnit constructor.
      return SelectUnit(selectedUnitId, selectableUnits, createdUnits, defaultStandardUnits)
    }
  }
}
