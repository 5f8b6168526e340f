/*
 * Records the outcome of one device attestation: the signed result bytes, two integer statuses,
 * and a status code from a nested enum that marks where the attestation run stopped. Messages are
 * immutable, and newBuilder and Builder copy and rebuild them field by field. The enum carries its
 * own adapter, which maps wire numbers 0 to 9 to constants. The message adapter relies on that
 * mapping while decoding and keeps any number outside the table as an unknown field instead of
 * failing. The adapter's redact only removes unknown fields.
 */
package com.squareup.protos.client.flipper;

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

/** One device attestation's outcome: the signed result, and the statuses of Play services, the attestation API and the app's own checks. */
public final class SafetyNetAttestation extends AndroidMessage<SafetyNetAttestation, SafetyNetAttestation.Builder> {
  /**
   * Shared codec for this message, also used by CREATOR and by messages that nest an attestation.
   */
  public static final ProtoAdapter<SafetyNetAttestation> ADAPTER = new ProtoAdapter_SafetyNetAttestation();

  public static final Parcelable.Creator<SafetyNetAttestation> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Raw signed result bytes, kept without parsing; null means tag 1 is absent.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attestation_result;

  /**
   * Boxed so that null, meaning not sent, stays distinct from a reported status of 0.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer safetynet_api_status;

  /**
   * Boxed for the same reason as safetynet_api_status: null is absent, 0 is a real value.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gms_api_status;

  /**
   * Null both when the tag is missing and when decode met a number with no constant; in that case
   * the number sits in the unknown fields.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.flipper.SafetyNetAttestation$SafetyNetWrapperStatusCode#ADAPTER"
  )
  public final SafetyNetAttestation.SafetyNetWrapperStatusCode safetynet_wrapper_status;

  public SafetyNetAttestation(ByteString attestation_result, Integer safetynet_api_status, Integer gms_api_status, SafetyNetAttestation.SafetyNetWrapperStatusCode safetynet_wrapper_status) {
    // Starts with empty unknown fields.
    this(attestation_result, safetynet_api_status, gms_api_status, safetynet_wrapper_status, ByteString.EMPTY);
  }

  public SafetyNetAttestation(ByteString attestation_result, Integer safetynet_api_status, Integer gms_api_status, SafetyNetAttestation.SafetyNetWrapperStatusCode safetynet_wrapper_status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.attestation_result = attestation_result;
    this.safetynet_api_status = safetynet_api_status;
    this.gms_api_status = gms_api_status;
    this.safetynet_wrapper_status = safetynet_wrapper_status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.attestation_result = attestation_result;
    builder.safetynet_api_status = safetynet_api_status;
    builder.gms_api_status = gms_api_status;
    builder.safetynet_wrapper_status = safetynet_wrapper_status;
    // Carries unknown fields across, including any unmapped status number from decode, so an
    // unchanged rebuild still re-encodes it.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SafetyNetAttestation)) return false;
    SafetyNetAttestation o = (SafetyNetAttestation) other;
    // All four fields and the unknown fields must match. An attestation holding an unmapped status
    // number as an unknown field is unequal to one with the status simply absent.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(attestation_result, o.attestation_result)
        && Internal.equals(safetynet_api_status, o.safetynet_api_status)
        && Internal.equals(gms_api_status, o.gms_api_status)
        && Internal.equals(safetynet_wrapper_status, o.safetynet_wrapper_status);
  }

  @Override
  public int hashCode() {
    // Cached in the superclass field; 0 means not yet computed, so a true hash of 0 is recomputed
    // on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds each field in turn with a factor of 37, and a null field contributes 0.
      result = result * 37 + (attestation_result != null ? attestation_result.hashCode() : 0);
      result = result * 37 + (safetynet_api_status != null ? safetynet_api_status.hashCode() : 0);
      result = result * 37 + (gms_api_status != null ? gms_api_status.hashCode() : 0);
      result = result * 37 + (safetynet_wrapper_status != null ? safetynet_wrapper_status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (attestation_result != null) builder.append(", attestation_result=").append(attestation_result);
    if (safetynet_api_status != null) builder.append(", safetynet_api_status=").append(safetynet_api_status);
    if (gms_api_status != null) builder.append(", gms_api_status=").append(gms_api_status);
    if (safetynet_wrapper_status != null) builder.append(", safetynet_wrapper_status=").append(safetynet_wrapper_status);
    // Only present fields are listed. The first one's leading ", " is replaced by the prefix, so
    // with only gms_api_status = 7 set the output is "SafetyNetAttestation{gms_api_status=7}".
    return builder.replace(0, Math.min(2, builder.length()), "SafetyNetAttestation{").append('}').toString();
  }

  /**
   * Fields stay null until set; build() accepts any combination.
   */
  public static final class Builder extends Message.Builder<SafetyNetAttestation, Builder> {
    public ByteString attestation_result;

    public Integer safetynet_api_status;

    public Integer gms_api_status;

    public SafetyNetAttestation.SafetyNetWrapperStatusCode safetynet_wrapper_status;

    public Builder() {
    }

    public Builder attestation_result(ByteString attestation_result) {
      this.attestation_result = attestation_result;
      return this;
    }

    public Builder safetynet_api_status(Integer safetynet_api_status) {
      this.safetynet_api_status = safetynet_api_status;
      return this;
    }

    public Builder gms_api_status(Integer gms_api_status) {
      this.gms_api_status = gms_api_status;
      return this;
    }

    public Builder safetynet_wrapper_status(SafetyNetAttestation.SafetyNetWrapperStatusCode safetynet_wrapper_status) {
      this.safetynet_wrapper_status = safetynet_wrapper_status;
      return this;
    }

    @Override
    public SafetyNetAttestation build() {
      return new SafetyNetAttestation(attestation_result, safetynet_api_status, gms_api_status, safetynet_wrapper_status, super.buildUnknownFields());
    }
  }

  /** Where the app's attestation run ended. */
  public enum SafetyNetWrapperStatusCode implements WireEnum {
    /**
     * Wire numbers run 0 to 9 with no gaps, and fromValue must list every one of them.
     */
    INIT(0),
    NONCE_FAILURE(1),
    PROGRESS_CONNECTING(2),
    PROGRESS_CONNECTED(3),
    GMS_REQUIRES_UPDATE(4),
    CONNECTION_FAILED(5),
    GMS_RATE_LIMITED(6),
    FAILURE(7),
    INTERNAL_FAILURE(8),
    SUCCESS(9);

    public static final ProtoAdapter<SafetyNetWrapperStatusCode> ADAPTER = new ProtoAdapter_SafetyNetWrapperStatusCode();

    /**
     * Number written on the wire for this constant, returned by getValue.
     */
    private final int value;

    SafetyNetWrapperStatusCode(int value) {
      this.value = value;
    }

    /** Returns the constant mapped to {@code value} or null. */
    public static SafetyNetWrapperStatusCode fromValue(int value) {
      // For example, 6 returns GMS_RATE_LIMITED; a negative number or 10 returns null.
      switch (value) {
        case 0: return INIT;
        case 1: return NONCE_FAILURE;
        case 2: return PROGRESS_CONNECTING;
        case 3: return PROGRESS_CONNECTED;
        case 4: return GMS_REQUIRES_UPDATE;
        case 5: return CONNECTION_FAILED;
        case 6: return GMS_RATE_LIMITED;
        case 7: return FAILURE;
        case 8: return INTERNAL_FAILURE;
        case 9: return SUCCESS;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Decoding goes through fromValue, and a null result makes the adapter throw
     * EnumConstantNotFoundException carrying the raw number.
     */
    private static final class ProtoAdapter_SafetyNetWrapperStatusCode extends EnumAdapter<SafetyNetWrapperStatusCode> {
      ProtoAdapter_SafetyNetWrapperStatusCode() {
        super(SafetyNetWrapperStatusCode.class, Syntax.PROTO_2, null);
      }

      @Override
      protected SafetyNetWrapperStatusCode fromValue(int value) {
        return SafetyNetWrapperStatusCode.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_SafetyNetAttestation extends ProtoAdapter<SafetyNetAttestation> {
    public ProtoAdapter_SafetyNetAttestation() {
      super(FieldEncoding.LENGTH_DELIMITED, SafetyNetAttestation.class, "type.googleapis.com/squareup.client.flipper.SafetyNetAttestation",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SafetyNetAttestation value) {
      int size = 0;
      // Null fields add 0 bytes, and the four sizes must match what encode writes.
      size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.attestation_result);
      size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.safetynet_api_status);
      size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.gms_api_status);
      // The enum is sized as a varint of its getValue number.
      size += SafetyNetAttestation.SafetyNetWrapperStatusCode.ADAPTER.encodedSizeWithTag(4, value.safetynet_wrapper_status);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SafetyNetAttestation value) throws IOException {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.attestation_result);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.safetynet_api_status);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.gms_api_status);
      // Written after the integer statuses, in tag order, with unknown bytes last.
      SafetyNetAttestation.SafetyNetWrapperStatusCode.ADAPTER.encodeWithTag(writer, 4, value.safetynet_wrapper_status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SafetyNetAttestation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Pairs with endMessageAndGetUnknownFields below; the token limits the reader to this
      // message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.attestation_result(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.safetynet_api_status(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.gms_api_status(ProtoAdapter.INT32.decode(reader)); break;
          // An unmapped status is not fatal: for example, a wire value of 12 has no constant, so
          // fromValue returns null, the adapter throws, and 12 is stored under tag 4 as a varint
          // unknown field. The field then stays null, and re-encoding writes the 12 back out.
          case 4: {
            try {
              builder.safetynet_wrapper_status(SafetyNetAttestation.SafetyNetWrapperStatusCode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Other tags are buffered by the reader and end up in the unknown fields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SafetyNetAttestation redact(SafetyNetAttestation value) {
      // The attestation result and both statuses are kept unchanged in the copy.
      Builder builder = value.newBuilder();
      // Only the unknown fields, including any unmapped status number, are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
