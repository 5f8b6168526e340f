/*
 * Wraps a measurement unit and a decimal precision in an immutable Wire message that Android can
 * also pass as a Parcelable. Values enter through the constructors or the Builder and come back
 * out for editing through newBuilder. Equality and hashing cover both fields plus any unknown
 * fields kept from decoding.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import android.os.Parcelable;
import com.squareup.protos.connect.v2.common.MeasurementUnit;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * The data of a measurement unit object of the catalog: the unit and how many decimal places
 * quantities sold by it keep.
 */
public final class CatalogMeasurementUnit extends AndroidMessage<CatalogMeasurementUnit, CatalogMeasurementUnit.Builder> {
  public static final ProtoAdapter<CatalogMeasurementUnit> ADAPTER = ProtoAdapter.newMessageAdapter(CatalogMeasurementUnit.class);

  private static final long serialVersionUID = 0L;

  /**
   * Parcels by encoding and decoding with ADAPTER, so it must be initialised after ADAPTER; static
   * fields run in textual order, and ADAPTER is declared above.
   */
  public static final Parcelable.Creator<CatalogMeasurementUnit> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Default precision of 0; the constructors keep precision exactly as passed, so a null precision
   * stays null rather than becoming this value.
   */
  public static final Integer DEFAULT_PRECISION = 0;

  /**
   * Read and written through MeasurementUnit's own adapter under tag 1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit#ADAPTER"
  )
  public final MeasurementUnit measurement_unit;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer precision;

  public CatalogMeasurementUnit(MeasurementUnit measurement_unit, Integer precision) {
    this(measurement_unit, precision, ByteString.EMPTY);
  }

  public CatalogMeasurementUnit(MeasurementUnit measurement_unit, Integer precision, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.measurement_unit = measurement_unit;
    this.precision = precision;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.measurement_unit = measurement_unit;
    builder.precision = precision;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogMeasurementUnit)) return false;
    CatalogMeasurementUnit o = (CatalogMeasurementUnit) other;
    // Equal only when both fields and the retained unknown bytes match; a null field equals only
    // another null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(measurement_unit, o.measurement_unit)
        && Internal.equals(precision, o.precision);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding, so with unknown fields hashing to h, unit hash u
      // and precision hash p the result is (h*37 + u)*37 + p; a null field adds 0.
      result = result * 37 + (measurement_unit != null ? measurement_unit.hashCode() : 0);
      result = result * 37 + (precision != null ? precision.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CatalogMeasurementUnit, Builder> {
    public MeasurementUnit measurement_unit;

    public Integer precision;

    public Builder() {
    }

    public Builder measurement_unit(MeasurementUnit measurement_unit) {
      this.measurement_unit = measurement_unit;
      return this;
    }

    public Builder precision(Integer precision) {
      this.precision = precision;
      return this;
    }

    @Override public CatalogMeasurementUnit build() {
      return new CatalogMeasurementUnit(measurement_unit, precision, super.buildUnknownFields());
    }
  }
}
