/*
 * Writes and reads a CatalogMeasurementUnit with okio as a 4-byte length followed by the unit's
 * byte array. There are extension forms for Kotlin, plus JvmName-renamed forms that take the sink
 * or source as a parameter.
 */
package com.squareup.items.unit

import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import okio.BufferedSink
import okio.BufferedSource

object CatalogMeasurementUnitSerializationHelper {

  fun BufferedSink.writeCatalogMeasurementUnit(unit: CatalogMeasurementUnit) {
    unit.toByteArray().let {
      writeInt(it.size)
      write(it)
    }
  }

  /**
   * Reads exactly the length that was written first, so reads must come in the same order as the
   * writes.
   */
  fun BufferedSource.readCatalogMeasurementUnit(): CatalogMeasurementUnit =
    CatalogMeasurementUnit.fromByteArray(readByteArray(readInt().toLong()))

  @JvmName("writeCatalogMeasurementUnitTo")
  fun writeCatalogMeasurementUnit(sink: BufferedSink, unit: CatalogMeasurementUnit) =
    sink.writeCatalogMeasurementUnit(unit)

  @JvmName("readCatalogMeasurementUnitFrom")
  fun readCatalogMeasurementUnit(source: BufferedSource): CatalogMeasurementUnit =
    source.readCatalogMeasurementUnit()
}
