package com.squareup.items.unit

import com.squareup.items.unit.EditUnitState.EditUnit
import com.squareup.items.unit.EditUnitState.RequiresInternet
import com.squareup.items.unit.EditUnitState.StandardUnitsList
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.wire.ProtoAdapter
import com.squareup.workflow.pos.readProtoWithLength
import com.squareup.workflow.pos.writeProtoWithLength
import com.squareup.workflow.readBooleanFromInt
import com.squareup.workflow.readUtf8WithLength
import com.squareup.workflow.writeBooleanAsInt
import com.squareup.workflow.writeUtf8WithLength
import okio.BufferedSink
import okio.BufferedSource

/**
 * The class name goes first as a tag that selects the branch; each branch's field order must match
 * readRequiresInternet exactly.
 */
internal fun BufferedSink.writeRequiresInternet(requiresInternet: RequiresInternet) {
  // The tag is the Java class name, so renaming or moving a subclass makes data written earlier
  // unreadable.
  val type = requiresInternet::class.java.name
  writeUtf8WithLength(type)
  when (requiresInternet) {
    is StandardUnitsList -> {
      val localizedStandardUnits = requiresInternet.standardUnits
      // The count goes before the entries so the reader can size its List; an empty list writes
      // just 0.
      writeInt(localizedStandardUnits.size)
      localizedStandardUnits.forEach {
        writeProtoWithLength(it.measurementUnit)
        writeUtf8WithLength(it.name)
        writeUtf8WithLength(it.abbreviation)
      }
    }
    is EditUnit -> {
      CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit(
          this,
          requiresInternet.originalUnit
      )
      // The unit being edited is stored as a built unit, and the reader wraps it in a new Builder.
      CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit(
          this,
          requiresInternet.currentUnitInEditing.build()
      )
      writeBooleanAsInt(requiresInternet.isDefaultUnit)
    }
    else -> throw IllegalArgumentException(
        "Please add a branch for type $type in method BufferedSink.writeRequiresInternet"
    )
  }
}

/**
 * Reads fields in the order writeRequiresInternet wrote them, and throws IllegalArgumentException
 * on an unknown tag.
 */
internal fun BufferedSource.readRequiresInternet(): RequiresInternet {
  val type = readUtf8WithLength()
  return when (type) {
    StandardUnitsList::class.java.name ->
      StandardUnitsList(
          List(readInt()) {
            LocalizedStandardUnit(
                measurementUnit = readProtoWithLength(ProtoAdapter.get(MeasurementUnit::class.java)),
                name = readUtf8WithLength(),
                abbreviation = readUtf8WithLength()
            )
          }
      )
    EditUnit::class.java.name ->
      EditUnit(
          originalUnit = CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit(
              this
          ),
          currentUnitInEditing =
          CatalogMeasurementUnit.Builder(
            CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit(this)
          ),
          isDefaultUnit = readBooleanFromInt()
      )
    else -> throw IllegalArgumentException(
        "Please add a branch for type $type in method BufferedSource.readRequiresInternet"
    )
  }
}
