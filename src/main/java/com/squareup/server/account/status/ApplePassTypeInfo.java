/*
 * A Wire protobuf message, also Parcelable through CREATOR, holding an optional string
 * sha256_pass_type_id at tag 1 and an optional PassType enum at tag 2. Edits go through Builder:
 * newBuilder copies the current values and unknown fields into it, and build produces a new
 * immutable instance. populateDefaults fills only a null pass_type, with UNKNOWN, while overlay
 * copies each non-null field of another message onto this one. The nested adapter handles the wire
 * form and keeps unrecognized tags and unrecognized enum numbers as unknown fields.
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

import java.io.IOException;

import okio.ByteString;

public final class ApplePassTypeInfo extends AndroidMessage<ApplePassTypeInfo, ApplePassTypeInfo.Builder> implements PopulatesDefaults<ApplePassTypeInfo>, OverlaysMessage<ApplePassTypeInfo> {
  public static final ProtoAdapter<ApplePassTypeInfo> ADAPTER = new ProtoAdapter_ApplePassTypeInfo();

  /**
   * Depends on ADAPTER being declared above it, because static fields initialize in textual order.
   */
  public static final Parcelable.Creator<ApplePassTypeInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SHA256_PASS_TYPE_ID = "";
  public static final PassType DEFAULT_PASS_TYPE = PassType.UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sha256_pass_type_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.server.account.status.ApplePassTypeInfo$PassType#ADAPTER"
  )
  public final PassType pass_type;

  public ApplePassTypeInfo(String sha256_pass_type_id, PassType pass_type) {
    this(sha256_pass_type_id, pass_type, ByteString.EMPTY);
  }

  public ApplePassTypeInfo(String sha256_pass_type_id, PassType pass_type,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.sha256_pass_type_id = sha256_pass_type_id;
    this.pass_type = pass_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.sha256_pass_type_id = sha256_pass_type_id;
    builder.pass_type = pass_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ApplePassTypeInfo)) return false;
    ApplePassTypeInfo o = (ApplePassTypeInfo) other;
    // Unknown fields are compared along with both declared fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(sha256_pass_type_id, o.sha256_pass_type_id)
        && Internal.equals(pass_type, o.pass_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in with multiplier 37 after the unknown-fields hash, and a null field
      // adds 0. The result is cached in hashCode, where zero means not cached.
      result = result * 37 + (sha256_pass_type_id != null ? sha256_pass_type_id.hashCode() : 0);
      result = result * 37 + (pass_type != null ? pass_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (sha256_pass_type_id != null) builder.append(", sha256_pass_type_id=").append(sha256_pass_type_id);
    if (pass_type != null) builder.append(", pass_type=").append(pass_type);
    // With only pass_type LOYALTY set, this yields "ApplePassTypeInfo{pass_type=LOYALTY}"; replace
    // strips the leading ", " of the first present field.
    return builder.replace(0, 2, "ApplePassTypeInfo{").append('}').toString();
  }

  @Override public ApplePassTypeInfo populateDefaults() {
    // Only pass_type is checked, so a null sha256_pass_type_id is still null after this call.
    Builder requiredBuilder = this.pass_type == null
      ? requireBuilder(null)
      : null;

    if (requiredBuilder != null) {

      requiredBuilder.pass_type(DEFAULT_PASS_TYPE);

    }

    return requiredBuilder == null ? this : requiredBuilder.build();
  }

  @Override public ApplePassTypeInfo overlay(ApplePassTypeInfo other) {
    Builder builder = null;

    // Fields are applied in order onto one shared builder, which requireBuilder creates on the
    // first non-null field. If other has no field set, no builder is ever made and this is
    // returned.
    if (other.sha256_pass_type_id != null) {
      builder = requireBuilder(builder).sha256_pass_type_id(other.sha256_pass_type_id);
    }

    if (other.pass_type != null) {
      builder = requireBuilder(builder).pass_type(other.pass_type);
    }

    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * getValue gives the protobuf number for each constant, and fromValue maps 0 and 1 back to
   * constants but returns null for any other number.
   */
  public enum PassType implements WireEnum {
    UNKNOWN(0),

    LOYALTY(1);

    public static final ProtoAdapter<PassType> ADAPTER = new ProtoAdapter_PassType();

    private final int value;

    PassType(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    public static PassType fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return LOYALTY;
        default: return null;
      }
    }

    private static final class ProtoAdapter_PassType extends EnumAdapter<PassType> {
      ProtoAdapter_PassType() {
        super(PassType.class);
      }

      @Override
      protected PassType fromValue(int value) {
        return PassType.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<ApplePassTypeInfo, Builder> {
    public String sha256_pass_type_id;

    public PassType pass_type;

    public Builder() {
    }

    public Builder sha256_pass_type_id(String sha256_pass_type_id) {
      this.sha256_pass_type_id = sha256_pass_type_id;
      return this;
    }

    public Builder pass_type(PassType pass_type) {
      this.pass_type = pass_type;
      return this;
    }

    @Override
    public ApplePassTypeInfo build() {
      return new ApplePassTypeInfo(sha256_pass_type_id, pass_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ApplePassTypeInfo extends ProtoAdapter<ApplePassTypeInfo> {
    public ProtoAdapter_ApplePassTypeInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ApplePassTypeInfo.class);
    }

    @Override
    public int encodedSize(ApplePassTypeInfo value) {
      // Adds the tag-prefixed size of each non-null field to the raw unknown-field bytes; the
      // total must match what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.sha256_pass_type_id)
        + PassType.ADAPTER.encodedSizeWithTag(2, value.pass_type)
        + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ApplePassTypeInfo value) throws IOException {
      // Writes the same pieces in the same order that encodedSize counts, and null fields write
      // nothing.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sha256_pass_type_id);
      PassType.ADAPTER.encodeWithTag(writer, 2, value.pass_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ApplePassTypeInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.sha256_pass_type_id(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            try {
              builder.pass_type(PassType.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              // An enum number with no PassType constant, such as 7, is kept as an unknown VARINT
              // field with value 7 so that re-encoding preserves it, and pass_type stays unset.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Other tags are read and buffered, then attached to the builder after the loop ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ApplePassTypeInfo redact(ApplePassTypeInfo value) {
      Builder builder = value.newBuilder();
      // Redaction drops only the unknown fields and keeps both declared fields as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
