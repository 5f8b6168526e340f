/*
 * Models an address-verification result as an immutable Wire protobuf message with two optional
 * enum fields: a status under tag 1 and a level under tag 2, each null when unset. Callers create
 * one through Builder, or edit a copy through newBuilder. ProtoAdapter_Verification turns it into
 * proto2 bytes and back, and CREATOR reuses that same adapter for Android parcels. Enum numbers
 * this code doesn't list are kept as unknown varint fields instead of being dropped, so they
 * survive a decode-then-encode round trip. The two nested enums map each constant to its fixed
 * wire number and back.
 */
package com.squareup.protos.common.address;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * How far the address service could verify an address.
 */
public final class Verification extends AndroidMessage<Verification, Verification.Builder> {
  /**
   * The one shared codec for this message: the constructors hand it to the base class, and
   * parceling, encoding and decoding all go through it.
   */
  public static final ProtoAdapter<Verification> ADAPTER = new ProtoAdapter_Verification();

  /**
   * Declared after ADAPTER because static fields initialize in textual order; if the two were
   * swapped, newCreator would receive null. Parcels carry the message in its encoded protobuf
   * form.
   */
  public static final Parcelable.Creator<Verification> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Wire reads this tag and adapter name; tag 1 has to match the tag used for this field in
   * encodedSize, encode and decode below.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.address.Verification$VerificationStatus#ADAPTER"
  )
  public final VerificationStatus verification_status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.address.Verification$VerificationLevel#ADAPTER"
  )
  public final VerificationLevel verification_level;

  /**
   * Convenience form for a message with no unknown fields.
   */
  public Verification(VerificationStatus verification_status,
      VerificationLevel verification_level) {
    this(verification_status, verification_level, ByteString.EMPTY);
  }

  /**
   * Values are stored as given with no checks, so null simply means absent and that field is
   * skipped when encoding.
   */
  public Verification(VerificationStatus verification_status, VerificationLevel verification_level,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.verification_status = verification_status;
    this.verification_level = verification_level;
  }

  /**
   * Copies both fields and the unknown fields, so building an unchanged copy gives a message equal
   * to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.verification_status = verification_status;
    builder.verification_level = verification_level;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown-field bytes take part in equality, so a message holding an unrecognized enum number
   * differs from one without it even when the known fields match.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Verification)) return false;
    Verification o = (Verification) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(verification_status, o.verification_status)
        && Internal.equals(verification_level, o.verification_level);
  }

  @Override
  public int hashCode() {
    // The hashCode field is a cache kept by the Wire base class, with 0 meaning not yet computed;
    // a result that happens to be 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, or 0 for a null field, in the
      // same order the fields are compared in equals.
      result = result * 37 + (verification_status != null ? verification_status.hashCode() : 0);
      result = result * 37 + (verification_level != null ? verification_level.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (verification_status != null) {
      builder.append(", verification_status=").append(verification_status);
    }
    if (verification_level != null) {
      builder.append(", verification_level=").append(verification_level);
    }
    // Every appended part begins with ", ", so replacing the first two characters inserts the
    // prefix: a status of VERIFIED alone gives "Verification{verification_status=VERIFIED}". With
    // both fields null the builder is empty, and replace clamps its end to length 0 and just
    // inserts, giving "Verification{}".
    return builder.replace(0, 2, "Verification{").append('}').toString();
  }

  /**
   * Mutable holder of pending values; the setters return this for chaining, and build() copies the
   * current values into a new immutable message.
   */
  public static final class Builder extends Message.Builder<Verification, Builder> {
    public VerificationStatus verification_status;

    public VerificationLevel verification_level;

    public Builder() {
    }

    public Builder verification_status(VerificationStatus verification_status) {
      this.verification_status = verification_status;
      return this;
    }

    public Builder verification_level(VerificationLevel verification_level) {
      this.verification_level = verification_level;
      return this;
    }

    @Override
    public Verification build() {
      return new Verification(verification_status, verification_level, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Verification extends ProtoAdapter<Verification> {
    public ProtoAdapter_Verification() {
      // LENGTH_DELIMITED is the wire type for a nested message; the string is the message's type
      // URL, and PROTO_2 is its syntax.
      super(FieldEncoding.LENGTH_DELIMITED, Verification.class,
          "type.googleapis.com/squareup.common.address.Verification", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Verification value) {
      // A null field adds nothing. The total has to match exactly what encode writes, because a
      // writer uses this size as the length prefix when the message is nested in another.
      int size = 0;
      size += VerificationStatus.ADAPTER.encodedSizeWithTag(1, value.verification_status);
      size += VerificationLevel.ADAPTER.encodedSizeWithTag(2, value.verification_level);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Verification value) throws IOException {
      VerificationStatus.ADAPTER.encodeWithTag(writer, 1, value.verification_status);
      VerificationLevel.ADAPTER.encodeWithTag(writer, 2, value.verification_level);
      // Unknown fields go last as raw bytes, including enum numbers that decode could not map.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Verification decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed by endMessageAndGetUnknownFields after the loop;
      // nextTag returns -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // If tag 1 appears twice in the input, the later value overwrites the earlier one.
              builder.verification_status(VerificationStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The enum adapter throws when fromValue returns null, and the raw number is then
              // kept as an unknown varint field under the same tag. For example, a status number
              // of 9 leaves verification_status null and stores field 1 = 9, which encode writes
              // back unchanged.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.verification_level(VerificationLevel.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Reads past any other tag and records it so it can be collected as an unknown field
            // when the message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      // Has to run after the loop, with the token from beginMessage, to pick up what
      // readUnknownField recorded.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Neither field is marked for redaction, so redacting keeps both values and clears only the
     * unknown fields.
     */
    @Override
    public Verification redact(Verification value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Each constant carries a fixed wire number, and that number, not the declaration order, is what
   * gets encoded, so existing numbers must not change.
   */
  public enum VerificationStatus implements WireEnum {
    UNKNOWN_STATUS(0),

    VERIFIED(1),

    PARTIALLY_VERIFIED(2),

    NOT_VERIFIED(3);

    public static final ProtoAdapter<VerificationStatus> ADAPTER = new ProtoAdapter_VerificationStatus();

    private final int value;

    VerificationStatus(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static VerificationStatus fromValue(int value) {
      // The switch must use the same numbers the constants are declared with. Any other number,
      // such as 4 or -1, returns null, and the adapter reports that as an unknown constant.
      switch (value) {
        case 0: return UNKNOWN_STATUS;
        case 1: return VERIFIED;
        case 2: return PARTIALLY_VERIFIED;
        case 3: return NOT_VERIFIED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Lets Wire's generic enum codec turn a decoded varint into a constant through fromValue;
     * encoding writes getValue.
     */
    private static final class ProtoAdapter_VerificationStatus extends EnumAdapter<VerificationStatus> {
      ProtoAdapter_VerificationStatus() {
        super(VerificationStatus.class);
      }

      @Override
      protected VerificationStatus fromValue(int value) {
        return VerificationStatus.fromValue(value);
      }
    }
  }

  /**
   * The most precise part of the address that was verified.
   */
  public enum VerificationLevel implements WireEnum {
    UNKNOWN_LEVEL(0),

    COUNTRY(1),

    ADMINISTRATIVE_AREA(2),

    LOCALITY(3),

    THOROUGHFARE(4),

    PREMISES(5),

    SUBPREMISES(6);

    public static final ProtoAdapter<VerificationLevel> ADAPTER = new ProtoAdapter_VerificationLevel();

    private final int value;

    VerificationLevel(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static VerificationLevel fromValue(int value) {
      // Numbers 0 to 6 map to a constant, and anything else, such as 7, returns null, which the
      // decode above keeps as an unknown field.
      switch (value) {
        case 0: return UNKNOWN_LEVEL;
        case 1: return COUNTRY;
        case 2: return ADMINISTRATIVE_AREA;
        case 3: return LOCALITY;
        case 4: return THOROUGHFARE;
        case 5: return PREMISES;
        case 6: return SUBPREMISES;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_VerificationLevel extends EnumAdapter<VerificationLevel> {
      ProtoAdapter_VerificationLevel() {
        super(VerificationLevel.class);
      }

      @Override
      protected VerificationLevel fromValue(int value) {
        return VerificationLevel.fromValue(value);
      }
    }
  }
}
