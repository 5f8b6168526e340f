package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.common.MeasurementUnit;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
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
  public static CatalogMeasurementUnit fromByteArray(byte[] bytes) throws IOException {
    return new CatalogMeasurementUnit(CatalogObject.ADAPTER.decode(bytes));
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

  /** A unit not yet saved has no id, or the "#"-prefixed temporary id given before its save. */
  public boolean isNew() {
    return backingObject.id == null || backingObject.id.startsWith("#");
  }

  /** Builds a measurement unit while it is edited: a custom unit or a standard one. */
  public static final class Builder {
    private final CatalogObject.Builder object;
    private final com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogMeasurementUnit.Builder data;
    private final MeasurementUnit.Builder unit;

    /** Starts from an existing unit, keeping its id and other fields. */
    public Builder(CatalogMeasurementUnit unit) {
      this(unit.backingObject);
    }

    /** Starts from the current state of another builder. */
    public Builder(Builder other) {
      this(other.build().backingObject);
    }

    /** A new custom unit with the given name and abbreviation. */
    public Builder(String name, String abbreviation) {
      this(newUnit(new MeasurementUnit.Builder()
          .custom_unit(new MeasurementUnit.CustomUnit.Builder()
              .name(name)
              .abbreviation(abbreviation)
              .build())
          .type(MeasurementUnit.UnitType.TYPE_CUSTOM)
          .build()));
    }

    public Builder(MeasurementUnit.Area area) {
      this(newUnit(new MeasurementUnit.Builder()
          .area_unit(area).type(MeasurementUnit.UnitType.TYPE_AREA).build()));
    }

    public Builder(MeasurementUnit.Length length) {
      this(newUnit(new MeasurementUnit.Builder()
          .length_unit(length).type(MeasurementUnit.UnitType.TYPE_LENGTH).build()));
    }

    public Builder(MeasurementUnit.Weight weight) {
      this(newUnit(new MeasurementUnit.Builder()
          .weight_unit(weight).type(MeasurementUnit.UnitType.TYPE_WEIGHT).build()));
    }

    public Builder(MeasurementUnit.Volume volume) {
      this(newUnit(new MeasurementUnit.Builder()
          .volume_unit(volume).type(MeasurementUnit.UnitType.TYPE_VOLUME).build()));
    }

    public Builder(MeasurementUnit.Time time) {
      this(newUnit(new MeasurementUnit.Builder()
          .time_unit(time).type(MeasurementUnit.UnitType.TYPE_TIME).build()));
    }

    private Builder(CatalogObject backingObject) {
      PreconditionUtils.nonNull(backingObject.measurement_unit_data, "Measurement unit data");
      object = backingObject.newBuilder();
      data = backingObject.measurement_unit_data.newBuilder();
      unit = data.measurement_unit == null
          ? new MeasurementUnit.Builder() : data.measurement_unit.newBuilder();
    }

    private static CatalogObject newUnit(MeasurementUnit measurementUnit) {
      return new CatalogObject.Builder()
          .type(CatalogObjectType.MEASUREMENT_UNIT)
          .measurement_unit_data(
              new com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogMeasurementUnit.Builder()
                  .measurement_unit(measurementUnit)
                  .build())
          .build();
    }

    public Builder setId(String id) {
      object.id(id);
      return this;
    }

    public Builder setPrecision(int precision) {
      data.precision(precision);
      return this;
    }

    public Builder setCustomUnitName(String name) {
      unit.custom_unit(customUnit().name(name).build());
      return this;
    }

    public Builder setCustomUnitAbbreviation(String abbreviation) {
      unit.custom_unit(customUnit().abbreviation(abbreviation).build());
      return this;
    }

    private MeasurementUnit.CustomUnit.Builder customUnit() {
      return unit.custom_unit == null
          ? new MeasurementUnit.CustomUnit.Builder() : unit.custom_unit.newBuilder();
    }

    public CatalogMeasurementUnit build() {
      return new CatalogMeasurementUnit(
          object.measurement_unit_data(data.measurement_unit(unit.build()).build()).build());
    }
  }
}
