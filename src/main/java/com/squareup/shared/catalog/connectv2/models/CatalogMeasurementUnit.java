package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.common.MeasurementUnit;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.shared.catalog.utils.PreconditionUtils;
import com.squareup.wire.Wire;

import java.io.IOException;

/**
 * A measurement unit of the Connect v2 catalog: the unit items are sold by and the number of
 * decimal places their quantities keep.
 */
public class CatalogMeasurementUnit extends CatalogConnectV2Object {

  public CatalogMeasurementUnit(CatalogObject backingObject) {
    super(backingObject);
    // Every getter reads measurement_unit_data, so an object without it is rejected here.
    PreconditionUtils.nonNull(backingObject.measurement_unit_data, "Measurement unit data");
  }

  /** Reads back the bytes of {@link #toByteArray}. */
  public static CatalogMeasurementUnit fromByteArray(byte[] bytes) {
    try {
      return new CatalogMeasurementUnit(CatalogObject.ADAPTER.decode(bytes));
    } catch (IOException e) {
      throw new IllegalArgumentException("Not an encoded measurement unit", e);
    }
  }

  public byte[] toByteArray() {
    return CatalogObject.ADAPTER.encode(backingObject);
  }

  public MeasurementUnit getMeasurementUnit() {
    return backingObject.measurement_unit_data.measurement_unit;
  }

  public int getPrecision() {
    return Wire.get(backingObject.measurement_unit_data.precision,
        com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogMeasurementUnit.DEFAULT_PRECISION);
  }
}
