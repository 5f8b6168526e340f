/*
 * Describes a selling unit as an immutable, Parcelable Wire protobuf message with eight optional
 * fields: a custom unit message, six enum fields (one for each kind of standard unit), and the
 * type enum. The reflective ADAPTER encodes these fields by their @WireField tags, and each nested
 * enum has its own EnumAdapter that maps wire numbers through fromValue. New values come from
 * Builder, either empty or filled by newBuilder. build passes the fields unchanged to the
 * constructor, without checking which ones are set or whether type agrees with them.
 */
package com.squareup.protos.connect.v2.common;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * The unit an item is sold by: a custom unit with its own name and abbreviation, or one
 * standard unit of area, length, volume, weight, time or a generic unit. One field is set, and
 * type says which.
 */
public final class MeasurementUnit extends AndroidMessage<MeasurementUnit, MeasurementUnit.Builder> {
  /**
   * Must stay above CREATOR, which reads it. Java runs static initializers in source order, so a
   * CREATOR declared first would be built from a null adapter.
   */
  public static final ProtoAdapter<MeasurementUnit> ADAPTER = ProtoAdapter.newMessageAdapter(MeasurementUnit.class);

  /**
   * Fixes Java serialization's class version id at zero.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Parcels by encoding with ADAPTER, so a Parcel carries exactly what the protobuf encoding
   * carries.
   */
  public static final Parcelable.Creator<MeasurementUnit> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * The adapter string uses $ because it names the nested class by its binary name for reflective
   * lookup.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$CustomUnit#ADAPTER"
  )
  public final MeasurementUnit.CustomUnit custom_unit;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Area#ADAPTER"
  )
  public final MeasurementUnit.Area area_unit;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Length#ADAPTER"
  )
  public final MeasurementUnit.Length length_unit;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Volume#ADAPTER"
  )
  public final MeasurementUnit.Volume volume_unit;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Weight#ADAPTER"
  )
  public final MeasurementUnit.Weight weight_unit;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Generic#ADAPTER"
  )
  public final MeasurementUnit.Generic generic_unit;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Time#ADAPTER"
  )
  public final MeasurementUnit.Time time_unit;

  /**
   * Nothing ties this to the other fields at construction, so a reader cannot assume that the unit
   * field it names is non-null.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$UnitType#ADAPTER"
  )
  public final MeasurementUnit.UnitType type;

  /**
   * Shorthand for the full constructor with no unknown bytes.
   */
  public MeasurementUnit(MeasurementUnit.CustomUnit custom_unit, MeasurementUnit.Area area_unit, MeasurementUnit.Length length_unit, MeasurementUnit.Volume volume_unit, MeasurementUnit.Weight weight_unit, MeasurementUnit.Generic generic_unit, MeasurementUnit.Time time_unit, MeasurementUnit.UnitType type) {
    this(custom_unit, area_unit, length_unit, volume_unit, weight_unit, generic_unit, time_unit, type, ByteString.EMPTY);
  }

  public MeasurementUnit(MeasurementUnit.CustomUnit custom_unit, MeasurementUnit.Area area_unit, MeasurementUnit.Length length_unit, MeasurementUnit.Volume volume_unit, MeasurementUnit.Weight weight_unit, MeasurementUnit.Generic generic_unit, MeasurementUnit.Time time_unit, MeasurementUnit.UnitType type, ByteString unknownFields) {
    // The adapter and unknown bytes go to the superclass first, since Java requires the super call
    // before the fields are assigned.
    super(ADAPTER, unknownFields);
    this.custom_unit = custom_unit;
    this.area_unit = area_unit;
    this.length_unit = length_unit;
    this.volume_unit = volume_unit;
    this.weight_unit = weight_unit;
    this.generic_unit = generic_unit;
    this.time_unit = time_unit;
    this.type = type;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.custom_unit = custom_unit;
    builder.area_unit = area_unit;
    builder.length_unit = length_unit;
    builder.volume_unit = volume_unit;
    builder.weight_unit = weight_unit;
    builder.generic_unit = generic_unit;
    builder.time_unit = time_unit;
    builder.type = type;
    // Keeps unknown tags so that a rebuilt message encodes them again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MeasurementUnit)) return false;
    MeasurementUnit o = (MeasurementUnit) other;
    // Internal.equals compares null-safely, so two messages that both leave a field null match on
    // that field.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(custom_unit, o.custom_unit)
        && Internal.equals(area_unit, o.area_unit)
        && Internal.equals(length_unit, o.length_unit)
        && Internal.equals(volume_unit, o.volume_unit)
        && Internal.equals(weight_unit, o.weight_unit)
        && Internal.equals(generic_unit, o.generic_unit)
        && Internal.equals(time_unit, o.time_unit)
        && Internal.equals(type, o.type);
  }

  /**
   * Caches the result in the inherited hashCode field, with zero meaning not yet computed. Each
   * step is result*37 plus the field's hash, with null counting as 0, and int overflow wraps. The
   * enum fields hash by identity, so the value can differ between JVM runs but stays fixed within
   * one run.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: with unknown-byte hash u and only custom_unit set with hash c, this step gives
      // u*37 + c, and each of the seven later steps multiplies by 37 and adds 0.
      result = result * 37 + (custom_unit != null ? custom_unit.hashCode() : 0);
      result = result * 37 + (area_unit != null ? area_unit.hashCode() : 0);
      result = result * 37 + (length_unit != null ? length_unit.hashCode() : 0);
      result = result * 37 + (volume_unit != null ? volume_unit.hashCode() : 0);
      result = result * 37 + (weight_unit != null ? weight_unit.hashCode() : 0);
      result = result * 37 + (generic_unit != null ? generic_unit.hashCode() : 0);
      result = result * 37 + (time_unit != null ? time_unit.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Fields are public and each setter returns this, so callers can chain setters or assign fields
   * directly.
   */
  public static final class Builder extends Message.Builder<MeasurementUnit, Builder> {
    public MeasurementUnit.CustomUnit custom_unit;

    public MeasurementUnit.Area area_unit;

    public MeasurementUnit.Length length_unit;

    public MeasurementUnit.Volume volume_unit;

    public MeasurementUnit.Weight weight_unit;

    public MeasurementUnit.Generic generic_unit;

    public MeasurementUnit.Time time_unit;

    public MeasurementUnit.UnitType type;

    public Builder() {
    }

    public Builder custom_unit(MeasurementUnit.CustomUnit custom_unit) {
      this.custom_unit = custom_unit;
      return this;
    }

    public Builder area_unit(MeasurementUnit.Area area_unit) {
      this.area_unit = area_unit;
      return this;
    }

    public Builder length_unit(MeasurementUnit.Length length_unit) {
      this.length_unit = length_unit;
      return this;
    }

    public Builder volume_unit(MeasurementUnit.Volume volume_unit) {
      this.volume_unit = volume_unit;
      return this;
    }

    public Builder weight_unit(MeasurementUnit.Weight weight_unit) {
      this.weight_unit = weight_unit;
      return this;
    }

    public Builder generic_unit(MeasurementUnit.Generic generic_unit) {
      this.generic_unit = generic_unit;
      return this;
    }

    public Builder time_unit(MeasurementUnit.Time time_unit) {
      this.time_unit = time_unit;
      return this;
    }

    public Builder type(MeasurementUnit.UnitType type) {
      this.type = type;
      return this;
    }

    /**
     * Performs no validation: a builder with nothing set yields a message whose eight fields are
     * all null.
     */
    @Override public MeasurementUnit build() {
      return new MeasurementUnit(custom_unit, area_unit, length_unit, volume_unit, weight_unit, generic_unit, time_unit, type, super.buildUnknownFields());
    }
  }

  /**
   * A unit the merchant names.
   */
  public static final class CustomUnit extends AndroidMessage<CustomUnit, CustomUnit.Builder> {
    /**
     * Declared before CREATOR for the same static-initialization order reason as the outer
     * ADAPTER.
     */
    public static final ProtoAdapter<CustomUnit> ADAPTER = ProtoAdapter.newMessageAdapter(CustomUnit.class);

    private static final long serialVersionUID = 0L;

    public static final Parcelable.Creator<CustomUnit> CREATOR = AndroidMessage.newCreator(ADAPTER);

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String abbreviation;

    public CustomUnit(String name, String abbreviation) {
      this(name, abbreviation, ByteString.EMPTY);
    }

    public CustomUnit(String name, String abbreviation, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.name = name;
      this.abbreviation = abbreviation;
    }

    /**
     * Copies both strings and the unknown bytes, so build on the unchanged result gives an equal
     * unit.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.name = name;
      builder.abbreviation = abbreviation;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CustomUnit)) return false;
      CustomUnit o = (CustomUnit) other;
      // Both strings take part, so the same name with a different abbreviation is a different
      // unit.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(name, o.name)
          && Internal.equals(abbreviation, o.abbreviation);
    }

    /**
     * Uses the same cached 37-multiplier fold as the outer hashCode, over the unknown bytes, name
     * and abbreviation.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (abbreviation != null ? abbreviation.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Follows the outer Builder's pattern: public fields plus chaining setters.
     */
    public static final class Builder extends Message.Builder<CustomUnit, Builder> {
      public String name;

      public String abbreviation;

      public Builder() {
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder abbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
        return this;
      }

      /**
       * Passes the strings exactly as set, including null.
       */
      @Override public CustomUnit build() {
        return new CustomUnit(name, abbreviation, super.buildUnknownFields());
      }
    }
  }

  /** Which kind of unit is set. */
  public enum UnitType implements WireEnum {
    /**
     * A field that was never set is null in the message, not this constant.
     */
    INVALID_TYPE(0),

    TYPE_CUSTOM(1),

    TYPE_AREA(2),

    TYPE_LENGTH(3),

    TYPE_VOLUME(4),

    TYPE_WEIGHT(5),

    TYPE_GENERIC(6),

    TYPE_TIME(7);

    /**
     * Placed after the constants because Java requires enum constants to come first; it is created
     * when the enum class initializes.
     */
    public static final ProtoAdapter<UnitType> ADAPTER = new ProtoAdapter_UnitType();

    /**
     * The wire number for the constant. It is stored rather than taken from the ordinal, so
     * reordering constants keeps their numbers, but any new constant also needs a case in
     * fromValue.
     */
    private final int value;

    UnitType(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static UnitType fromValue(int value) {
      // Example: 7 gives TYPE_TIME and 8 gives null. On decode, a null here makes the EnumAdapter
      // throw EnumConstantNotFoundException instead of returning a constant.
      switch (value) {
        case 0: return INVALID_TYPE;
        case 1: return TYPE_CUSTOM;
        case 2: return TYPE_AREA;
        case 3: return TYPE_LENGTH;
        case 4: return TYPE_VOLUME;
        case 5: return TYPE_WEIGHT;
        case 6: return TYPE_GENERIC;
        case 7: return TYPE_TIME;
        default: return null;
      }
    }

    /**
     * The EnumAdapter reads this when encoding, so this number, not the name, is what goes on the
     * wire.
     */
    @Override public int getValue() {
      return value;
    }

    /**
     * Routes decoding through UnitType.fromValue, so that switch is the only table that maps
     * numbers to constants.
     */
    private static final class ProtoAdapter_UnitType extends EnumAdapter<UnitType> {
      ProtoAdapter_UnitType() {
        super(UnitType.class, Syntax.PROTO_2, null);
      }

      @Override protected UnitType fromValue(int value) {
        return UnitType.fromValue(value);
      }
    }
  }

  /**
   * Nine area units numbered 0 to 8, with 0 as the invalid value; the layout and decoding path
   * match UnitType.
   */
  public enum Area implements WireEnum {
    INVALID_AREA(0),

    IMPERIAL_ACRE(1),

    IMPERIAL_SQUARE_INCH(2),

    IMPERIAL_SQUARE_FOOT(3),

    IMPERIAL_SQUARE_YARD(4),

    IMPERIAL_SQUARE_MILE(5),

    METRIC_SQUARE_CENTIMETER(6),

    METRIC_SQUARE_METER(7),

    METRIC_SQUARE_KILOMETER(8);

    public static final ProtoAdapter<Area> ADAPTER = new ProtoAdapter_Area();

    private final int value;

    Area(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static Area fromValue(int value) {
      // Example: 3 gives IMPERIAL_SQUARE_FOOT, while 9 or any negative number gives null.
      switch (value) {
        case 0: return INVALID_AREA;
        case 1: return IMPERIAL_ACRE;
        case 2: return IMPERIAL_SQUARE_INCH;
        case 3: return IMPERIAL_SQUARE_FOOT;
        case 4: return IMPERIAL_SQUARE_YARD;
        case 5: return IMPERIAL_SQUARE_MILE;
        case 6: return METRIC_SQUARE_CENTIMETER;
        case 7: return METRIC_SQUARE_METER;
        case 8: return METRIC_SQUARE_KILOMETER;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Area extends EnumAdapter<Area> {
      ProtoAdapter_Area() {
        super(Area.class, Syntax.PROTO_2, null);
      }

      @Override protected Area fromValue(int value) {
        return Area.fromValue(value);
      }
    }
  }

  /**
   * Length units numbered 0 to 8. The numbers overlap Area's, so only the field a number sits in
   * tells which unit it means.
   */
  public enum Length implements WireEnum {
    INVALID_LENGTH(0),

    IMPERIAL_INCH(1),

    IMPERIAL_FOOT(2),

    IMPERIAL_YARD(3),

    IMPERIAL_MILE(4),

    METRIC_MILLIMETER(5),

    METRIC_CENTIMETER(6),

    METRIC_METER(7),

    METRIC_KILOMETER(8);

    public static final ProtoAdapter<Length> ADAPTER = new ProtoAdapter_Length();

    private final int value;

    Length(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static Length fromValue(int value) {
      // Example: 5 gives METRIC_MILLIMETER, while the same 5 read through Area.fromValue gives
      // IMPERIAL_SQUARE_MILE.
      switch (value) {
        case 0: return INVALID_LENGTH;
        case 1: return IMPERIAL_INCH;
        case 2: return IMPERIAL_FOOT;
        case 3: return IMPERIAL_YARD;
        case 4: return IMPERIAL_MILE;
        case 5: return METRIC_MILLIMETER;
        case 6: return METRIC_CENTIMETER;
        case 7: return METRIC_METER;
        case 8: return METRIC_KILOMETER;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Length extends EnumAdapter<Length> {
      ProtoAdapter_Length() {
        super(Length.class, Syntax.PROTO_2, null);
      }

      @Override protected Length fromValue(int value) {
        return Length.fromValue(value);
      }
    }
  }

  /**
   * Twelve volume units numbered 0 to 11, the widest range of the unit enums.
   */
  public enum Volume implements WireEnum {
    INVALID_VOLUME(0),

    GENERIC_FLUID_OUNCE(1),

    GENERIC_SHOT(2),

    GENERIC_CUP(3),

    GENERIC_PINT(4),

    GENERIC_QUART(5),

    GENERIC_GALLON(6),

    IMPERIAL_CUBIC_INCH(7),

    IMPERIAL_CUBIC_FOOT(8),

    IMPERIAL_CUBIC_YARD(9),

    METRIC_MILLILITER(10),

    METRIC_LITER(11);

    public static final ProtoAdapter<Volume> ADAPTER = new ProtoAdapter_Volume();

    private final int value;

    Volume(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static Volume fromValue(int value) {
      // Example: 11 gives METRIC_LITER and 12 gives null.
      switch (value) {
        case 0: return INVALID_VOLUME;
        case 1: return GENERIC_FLUID_OUNCE;
        case 2: return GENERIC_SHOT;
        case 3: return GENERIC_CUP;
        case 4: return GENERIC_PINT;
        case 5: return GENERIC_QUART;
        case 6: return GENERIC_GALLON;
        case 7: return IMPERIAL_CUBIC_INCH;
        case 8: return IMPERIAL_CUBIC_FOOT;
        case 9: return IMPERIAL_CUBIC_YARD;
        case 10: return METRIC_MILLILITER;
        case 11: return METRIC_LITER;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    /**
     * Decoding of volume numbers ends in Volume.fromValue.
     */
    private static final class ProtoAdapter_Volume extends EnumAdapter<Volume> {
      ProtoAdapter_Volume() {
        super(Volume.class, Syntax.PROTO_2, null);
      }

      @Override protected Volume fromValue(int value) {
        return Volume.fromValue(value);
      }
    }
  }

  /**
   * Seven weight units numbered 0 to 6.
   */
  public enum Weight implements WireEnum {
    INVALID_WEIGHT(0),

    IMPERIAL_WEIGHT_OUNCE(1),

    IMPERIAL_POUND(2),

    IMPERIAL_STONE(3),

    METRIC_MILLIGRAM(4),

    METRIC_GRAM(5),

    METRIC_KILOGRAM(6);

    public static final ProtoAdapter<Weight> ADAPTER = new ProtoAdapter_Weight();

    private final int value;

    Weight(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static Weight fromValue(int value) {
      // Example: 2 gives IMPERIAL_POUND and 7 gives null.
      switch (value) {
        case 0: return INVALID_WEIGHT;
        case 1: return IMPERIAL_WEIGHT_OUNCE;
        case 2: return IMPERIAL_POUND;
        case 3: return IMPERIAL_STONE;
        case 4: return METRIC_MILLIGRAM;
        case 5: return METRIC_GRAM;
        case 6: return METRIC_KILOGRAM;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Weight extends EnumAdapter<Weight> {
      ProtoAdapter_Weight() {
        super(Weight.class, Syntax.PROTO_2, null);
      }

      @Override protected Weight fromValue(int value) {
        return Weight.fromValue(value);
      }
    }
  }

  /**
   * Six time units numbered 0 to 5.
   */
  public enum Time implements WireEnum {
    INVALID_TIME(0),

    GENERIC_MILLISECOND(1),

    GENERIC_SECOND(2),

    GENERIC_MINUTE(3),

    GENERIC_HOUR(4),

    GENERIC_DAY(5);

    public static final ProtoAdapter<Time> ADAPTER = new ProtoAdapter_Time();

    private final int value;

    Time(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static Time fromValue(int value) {
      // Example: 5 gives GENERIC_DAY and 6 gives null.
      switch (value) {
        case 0: return INVALID_TIME;
        case 1: return GENERIC_MILLISECOND;
        case 2: return GENERIC_SECOND;
        case 3: return GENERIC_MINUTE;
        case 4: return GENERIC_HOUR;
        case 5: return GENERIC_DAY;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Time extends EnumAdapter<Time> {
      ProtoAdapter_Time() {
        super(Time.class, Syntax.PROTO_2, null);
      }

      @Override protected Time fromValue(int value) {
        return Time.fromValue(value);
      }
    }
  }

  /**
   * Has only two constants: the invalid value and UNIT.
   */
  public enum Generic implements WireEnum {
    INVALID_GENERIC_UNIT(0),

    UNIT(1);

    public static final ProtoAdapter<Generic> ADAPTER = new ProtoAdapter_Generic();

    private final int value;

    Generic(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static Generic fromValue(int value) {
      // Any value other than 0 or 1 gives null, so decoding 2 fails in the EnumAdapter.
      switch (value) {
        case 0: return INVALID_GENERIC_UNIT;
        case 1: return UNIT;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Generic extends EnumAdapter<Generic> {
      ProtoAdapter_Generic() {
        super(Generic.class, Syntax.PROTO_2, null);
      }

      /**
       * Uses the same delegation as the other unit enums, so a new constant also needs its case in
       * fromValue.
       */
      @Override protected Generic fromValue(int value) {
        return Generic.fromValue(value);
      }
    }
  }
}
