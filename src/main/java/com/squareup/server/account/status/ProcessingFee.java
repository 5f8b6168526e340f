/*
 * Holds a processing fee as an immutable protobuf message: a discount in basis points, an
 * interchange amount in cents, a repeated list of constraints, a tax rate in basis points and
 * whether that tax is inclusive or exclusive. Instances are made through the nested Builder, or by
 * ADAPTER when reading the wire format. ADAPTER keeps any field numbers it does not recognise as
 * unknown bytes and writes them back on encode. CREATOR ships the message as an Android Parcelable
 * by way of that same adapter. populateDefaults fills null fields with the DEFAULT_ constants and
 * overlay copies another fee's set fields over this one; both return this instance unchanged when
 * there is nothing to apply.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;
import com.squareup.wired.Wired;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class ProcessingFee extends AndroidMessage<ProcessingFee, ProcessingFee.Builder> implements PopulatesDefaults<ProcessingFee>, OverlaysMessage<ProcessingFee> {
  /**
   * ADAPTER must stay above CREATOR, because static fields initialise in text order and newCreator
   * would otherwise receive a null adapter.
   */
  public static final ProtoAdapter<ProcessingFee> ADAPTER = new ProtoAdapter_ProcessingFee();

  public static final Parcelable.Creator<ProcessingFee> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are applied only by populateDefaults; a decoded or built message leaves an
   * unset field null. In basis points 100 means 1%, so 250 would be a 2.5% discount.
   */
  public static final Integer DEFAULT_DISCOUNT_BASIS_POINTS = 0;

  public static final Integer DEFAULT_INTERCHANGE_CENTS = 0;

  public static final Integer DEFAULT_TAX_RATE_BASIS_POINTS = 0;

  /**
   * INCLUSIVE is the enum's wire value 0, so it is also the default.
   */
  public static final InclusionType DEFAULT_TAX_RATE_TYPE = InclusionType.INCLUSIVE;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer discount_basis_points;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer interchange_cents;

  /**
   * equals, hashCode, toString and overlay read this list with no null check, so both constructors
   * must be given a list, never null.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.server.account.status.ProcessingFee$Constraint#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Constraint> constraints;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer tax_rate_basis_points;

  @WireField(
      tag = 5,
      adapter = "com.squareup.server.account.status.ProcessingFee$InclusionType#ADAPTER"
  )
  public final InclusionType tax_rate_type;

  public ProcessingFee(Integer discount_basis_points, Integer interchange_cents,
      List<Constraint> constraints, Integer tax_rate_basis_points, InclusionType tax_rate_type) {
    // For code that builds a fee directly; it carries no unknown fields.
    this(discount_basis_points, interchange_cents, constraints, tax_rate_basis_points, tax_rate_type, ByteString.EMPTY);
  }

  public ProcessingFee(Integer discount_basis_points, Integer interchange_cents,
      List<Constraint> constraints, Integer tax_rate_basis_points, InclusionType tax_rate_type,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.discount_basis_points = discount_basis_points;
    this.interchange_cents = interchange_cents;
    // The stored list comes from Internal.immutableCopyOf, so later changes to the caller's or the
    // Builder's list are not seen through this message.
    this.constraints = Internal.immutableCopyOf("constraints", constraints);
    this.tax_rate_basis_points = tax_rate_basis_points;
    this.tax_rate_type = tax_rate_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.discount_basis_points = discount_basis_points;
    builder.interchange_cents = interchange_cents;
    // The builder gets a mutable list of its own, so adding to builder.constraints leaves this
    // message's list as it was.
    builder.constraints = Internal.copyOf(constraints);
    builder.tax_rate_basis_points = tax_rate_basis_points;
    builder.tax_rate_type = tax_rate_type;
    // Unknown fields are carried into the builder so a rebuilt message still encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProcessingFee)) return false;
    ProcessingFee other = (ProcessingFee) o;
    // Unknown fields count toward equality: two fees with the same known fields but different
    // preserved unknown bytes are not equal.
    return unknownFields().equals(other.unknownFields())
        && Internal.equals(discount_basis_points, other.discount_basis_points)
        && Internal.equals(interchange_cents, other.interchange_cents)
        && constraints.equals(other.constraints)
        && Internal.equals(tax_rate_basis_points, other.tax_rate_basis_points)
        && Internal.equals(tax_rate_type, other.tax_rate_type);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache inherited from the message base class, with 0 meaning not yet computed.
    // It is safe to cache because every field is final. A hash that really is 0 is just recomputed
    // on each call, with the same result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (discount_basis_points != null ? discount_basis_points.hashCode() : 0);
      result = result * 37 + (interchange_cents != null ? interchange_cents.hashCode() : 0);
      result = result * 37 + constraints.hashCode();
      result = result * 37 + (tax_rate_basis_points != null ? tax_rate_basis_points.hashCode() : 0);
      result = result * 37 + (tax_rate_type != null ? tax_rate_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (discount_basis_points != null) builder.append(", discount_basis_points=").append(discount_basis_points);
    if (interchange_cents != null) builder.append(", interchange_cents=").append(interchange_cents);
    if (!constraints.isEmpty()) builder.append(", constraints=").append(constraints);
    if (tax_rate_basis_points != null) builder.append(", tax_rate_basis_points=").append(tax_rate_basis_points);
    if (tax_rate_type != null) builder.append(", tax_rate_type=").append(tax_rate_type);
    // Each part above begins with ", ", and replace(0, 2, ...) swaps the first separator for the
    // class name. With only interchange_cents set to 5 the result is
    // "ProcessingFee{interchange_cents=5}". With nothing set, replace clamps to the empty buffer
    // and gives "ProcessingFee{}".
    return builder.replace(0, 2, "ProcessingFee{").append('}').toString();
  }

  @Override public ProcessingFee populateDefaults() {
    // The builder is made only at the first field that needs a default, so a fully set fee returns
    // itself without allocating anything.
    Builder builder = null;
    if (discount_basis_points == null) {
      builder = requireBuilder(builder).discount_basis_points(DEFAULT_DISCOUNT_BASIS_POINTS);
    }
    if (interchange_cents == null) {
      builder = requireBuilder(builder).interchange_cents(DEFAULT_INTERCHANGE_CENTS);
    }
    if (constraints != null) {
      // Each constraint gets its own defaults. The identity check means a new builder is taken
      // only when a different list object comes back.
      List<ProcessingFee.Constraint> newConstraints = Wired.populateDefaults(constraints);
      if (newConstraints != constraints) {
        builder = requireBuilder(builder).constraints(newConstraints);
      }
    }
    if (tax_rate_basis_points == null) {
      builder = requireBuilder(builder).tax_rate_basis_points(DEFAULT_TAX_RATE_BASIS_POINTS);
    }
    if (tax_rate_type == null) {
      builder = requireBuilder(builder).tax_rate_type(DEFAULT_TAX_RATE_TYPE);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Fields set in overlay win, and unset ones keep this instance's values, so an overlay can never
   * clear a field. For example, this {discount 100, interchange 30} with overlay {interchange 25}
   * gives {discount 100, interchange 25}. A non-empty overlay list replaces the whole constraints
   * list; it does not merge into it. A null overlay throws NullPointerException.
   */
  @Override public ProcessingFee overlay(ProcessingFee overlay) {
    Builder builder = null;
    if (overlay.discount_basis_points != null) {
      builder = requireBuilder(builder).discount_basis_points(overlay.discount_basis_points);
    }
    if (overlay.interchange_cents != null) {
      builder = requireBuilder(builder).interchange_cents(overlay.interchange_cents);
    }
    if (!overlay.constraints.isEmpty()) builder = requireBuilder(builder).constraints(overlay.constraints);
    if (overlay.tax_rate_basis_points != null) {
      builder = requireBuilder(builder).tax_rate_basis_points(overlay.tax_rate_basis_points);
    }
    if (overlay.tax_rate_type != null) {
      builder = requireBuilder(builder).tax_rate_type(overlay.tax_rate_type);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Lets each field step start a builder lazily from this instance and then keep reusing it.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Fields are public and mutable. decode appends to constraints directly instead of going through
   * the setter.
   */
  public static final class Builder extends Message.Builder<ProcessingFee, Builder> {
    public Integer discount_basis_points;

    public Integer interchange_cents;

    public List<Constraint> constraints;

    public Integer tax_rate_basis_points;

    public InclusionType tax_rate_type;

    public Builder() {
      // Starts with an empty list so decode can add to it and build never receives null.
      constraints = Internal.newMutableList();
    }

    public Builder discount_basis_points(Integer discount_basis_points) {
      this.discount_basis_points = discount_basis_points;
      return this;
    }

    public Builder interchange_cents(Integer interchange_cents) {
      this.interchange_cents = interchange_cents;
      return this;
    }

    public Builder constraints(List<Constraint> constraints) {
      // Rejects a list that holds null elements. The list is kept by reference until build copies
      // it.
      Internal.checkElementsNotNull(constraints);
      this.constraints = constraints;
      return this;
    }

    public Builder tax_rate_basis_points(Integer tax_rate_basis_points) {
      this.tax_rate_basis_points = tax_rate_basis_points;
      return this;
    }

    public Builder tax_rate_type(InclusionType tax_rate_type) {
      this.tax_rate_type = tax_rate_type;
      return this;
    }

    @Override
    public ProcessingFee build() {
      // No field is required, so build never fails for missing values; unset ones stay null.
      return new ProcessingFee(discount_basis_points, interchange_cents, constraints, tax_rate_basis_points, tax_rate_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProcessingFee extends ProtoAdapter<ProcessingFee> {
    public ProtoAdapter_ProcessingFee() {
      super(FieldEncoding.LENGTH_DELIMITED, ProcessingFee.class);
    }

    @Override
    public int encodedSize(ProcessingFee value) {
      // Must add up to exactly the bytes encode writes. A null field is skipped and adds nothing,
      // and a repeated field adds one tagged entry per constraint.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.discount_basis_points)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.interchange_cents)
          + Constraint.ADAPTER.asRepeated().encodedSizeWithTag(3, value.constraints)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.tax_rate_basis_points)
          + InclusionType.ADAPTER.encodedSizeWithTag(5, value.tax_rate_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProcessingFee value) throws IOException {
      // Known fields are written in tag order, with the preserved unknown bytes appended after
      // them.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.discount_basis_points);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.interchange_cents);
      Constraint.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.constraints);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.tax_rate_basis_points);
      InclusionType.ADAPTER.encodeWithTag(writer, 5, value.tax_rate_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProcessingFee decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the end of this message is reached.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.discount_basis_points(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.interchange_cents(ProtoAdapter.INT32.decode(reader)); break;
          // A repeated field arrives as one tag per element, so each occurrence appends a
          // constraint.
          case 3: builder.constraints.add(Constraint.ADAPTER.decode(reader)); break;
          case 4: builder.tax_rate_basis_points(ProtoAdapter.INT32.decode(reader)); break;
          case 5: {
            try {
              builder.tax_rate_type(InclusionType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // The skipped field is buffered by the reader and handed back through
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProcessingFee redact(ProcessingFee value) {
      // Redaction drops unknown fields and redacts each constraint, but keeps every scalar field,
      // since none of them is marked redacted.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.constraints, Constraint.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Constant names map to wire numbers through getValue and fromValue.
   */
  public enum InclusionType implements WireEnum {
    INCLUSIVE(0),

    EXCLUSIVE(1);

    public static final ProtoAdapter<InclusionType> ADAPTER = new ProtoAdapter_InclusionType();

    private final int value;

    InclusionType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static InclusionType fromValue(int value) {
      // The null returned for an unlisted number is what makes EnumAdapter throw the
      // EnumConstantNotFoundException that decode catches.
      switch (value) {
        case 0: return INCLUSIVE;
        case 1: return EXCLUSIVE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_InclusionType extends EnumAdapter<InclusionType> {
      ProtoAdapter_InclusionType() {
        super(InclusionType.class);
      }

      @Override
      protected InclusionType fromValue(int value) {
        return InclusionType.fromValue(value);
      }
    }
  }

  /**
   * A single limit attached to a fee: an amount and the kind of limit. It follows the same
   * builder, defaults, overlay and adapter pattern as the outer message.
   */
  public static final class Constraint extends AndroidMessage<Constraint, Constraint.Builder> implements PopulatesDefaults<Constraint>, OverlaysMessage<Constraint> {
    public static final ProtoAdapter<Constraint> ADAPTER = new ProtoAdapter_Constraint();

    public static final Parcelable.Creator<Constraint> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Used only by populateDefaults for a null amount.
     */
    public static final Integer DEFAULT_AMOUNT_BASE_UNIT = 0;

    /**
     * Type has no constant for 0, so its only constant, MIN_FEE, serves as the default.
     */
    public static final Type DEFAULT_TYPE = Type.MIN_FEE;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer amount_base_unit;

    /**
     * Null both when the field is unset and when the wire held an unlisted number; decode keeps
     * such a number as an unknown field.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.server.account.status.ProcessingFee$Constraint$Type#ADAPTER"
    )
    public final Type type;

    public Constraint(Integer amount_base_unit, Type type) {
      this(amount_base_unit, type, ByteString.EMPTY);
    }

    public Constraint(Integer amount_base_unit, Type type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.amount_base_unit = amount_base_unit;
      this.type = type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.amount_base_unit = amount_base_unit;
      builder.type = type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof Constraint)) return false;
      Constraint other = (Constraint) o;
      // As in the outer class, unknown bytes take part in equality.
      return unknownFields().equals(other.unknownFields())
          && Internal.equals(amount_base_unit, other.amount_base_unit)
          && Internal.equals(type, other.type);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (amount_base_unit != null ? amount_base_unit.hashCode() : 0);
        result = result * 37 + (type != null ? type.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (amount_base_unit != null) builder.append(", amount_base_unit=").append(amount_base_unit);
      if (type != null) builder.append(", type=").append(type);
      // An empty constraint prints as "Constraint{}", because replace clamps to the empty buffer.
      return builder.replace(0, 2, "Constraint{").append('}').toString();
    }

    /**
     * Returns this instance when both fields are already set.
     */
    @Override public Constraint populateDefaults() {
      Builder builder = null;
      if (amount_base_unit == null) {
        builder = requireBuilder(builder).amount_base_unit(DEFAULT_AMOUNT_BASE_UNIT);
      }
      if (type == null) {
        builder = requireBuilder(builder).type(DEFAULT_TYPE);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Only non-null fields of overlay replace this instance's values; a null overlay throws
     * NullPointerException.
     */
    @Override public Constraint overlay(Constraint overlay) {
      Builder builder = null;
      if (overlay.amount_base_unit != null) {
        builder = requireBuilder(builder).amount_base_unit(overlay.amount_base_unit);
      }
      if (overlay.type != null) {
        builder = requireBuilder(builder).type(overlay.type);
      }
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<Constraint, Builder> {
      public Integer amount_base_unit;

      public Type type;

      public Builder() {
      }

      public Builder amount_base_unit(Integer amount_base_unit) {
        this.amount_base_unit = amount_base_unit;
        return this;
      }

      public Builder type(Type type) {
        this.type = type;
        return this;
      }

      @Override
      public Constraint build() {
        return new Constraint(amount_base_unit, type, super.buildUnknownFields());
      }
    }

    public enum Type implements WireEnum {
      /**
       * MIN_FEE is the only constant, with wire number 1, so every other number decodes to null.
       */
      MIN_FEE(1);

      public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

      private final int value;

      Type(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static Type fromValue(int value) {
        // Any value other than 1 returns null, which EnumAdapter reports as
        // EnumConstantNotFoundException.
        switch (value) {
          case 1: return MIN_FEE;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
        ProtoAdapter_Type() {
          super(Type.class);
        }

        @Override
        protected Type fromValue(int value) {
          return Type.fromValue(value);
        }
      }
    }

    private static final class ProtoAdapter_Constraint extends ProtoAdapter<Constraint> {
      public ProtoAdapter_Constraint() {
        super(FieldEncoding.LENGTH_DELIMITED, Constraint.class);
      }

      @Override
      public int encodedSize(Constraint value) {
        // Null fields add nothing; this must match what encode writes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.amount_base_unit)
            + Type.ADAPTER.encodedSizeWithTag(2, value.type)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Constraint value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.amount_base_unit);
        Type.ADAPTER.encodeWithTag(writer, 2, value.type);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Constraint decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Reads tags until nextTag signals the end of this constraint's bytes.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.amount_base_unit(ProtoAdapter.INT32.decode(reader)); break;
            case 2: {
              try {
                builder.type(Type.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            default: {
              // Unrecognised tags are buffered and returned by endMessageAndGetUnknownFields
              // below.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Constraint redact(Constraint value) {
        // Only unknown fields are removed; amount_base_unit and type are kept as they are.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
