/*
 * Describes one unit with four optional strings: a unit token and display name, and a merchant
 * token and display name, held in an immutable message that can also be passed through a Parcel.
 * Values move from the Builder into the message through build, and back into a builder through
 * newBuilder. The private adapter writes the four strings under tags 1 to 4 and reads them back in
 * any order. Unrecognized tags are kept in unknownFields, which also count toward equality and
 * hashing and are written back out on encode.
 */
package com.squareup.protos.register.api;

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
import java.util.List;
import okio.ByteString;

/** One unit (location) that a sign-in may choose, with the merchant it belongs to. */
public final class Unit extends AndroidMessage<Unit, Unit.Builder> {
  /**
   * CREATOR, on the next lines, passes this to newCreator during static initialization, so this
   * declaration must come first.
   */
  public static final ProtoAdapter<Unit> ADAPTER = new ProtoAdapter_Unit();

  public static final Parcelable.Creator<Unit> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The tags 1 to 4 on these four fields are repeated as literals in the adapter's encodedSize,
   * encode and decode, and all of these must agree.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_display_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_display_name;

  /**
   * All four values may be null; this form supplies ByteString.EMPTY for the unknown fields.
   */
  public Unit(String unit_token, String unit_display_name, String merchant_token, String merchant_display_name) {
    this(unit_token, unit_display_name, merchant_token, merchant_display_name, ByteString.EMPTY);
  }

  public Unit(String unit_token, String unit_display_name, String merchant_token, String merchant_display_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
    this.unit_display_name = unit_display_name;
    this.merchant_token = merchant_token;
    this.merchant_display_name = merchant_display_name;
  }

  /**
   * Copies all four strings and the unknown fields into a fresh builder, so calling build on it
   * without changes gives an equal Unit.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.unit_display_name = unit_display_name;
    builder.merchant_token = merchant_token;
    builder.merchant_display_name = merchant_display_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields are compared first, then the four strings in declaration order with null-aware
   * equality; any mismatch gives false.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Unit)) return false;
    Unit o = (Unit) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(unit_display_name, o.unit_display_name)
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(merchant_display_name, o.merchant_display_name);
  }

  /**
   * The four fields are folded in declaration order, each step multiplying by 37 and adding the
   * field hash, or 0 for null. The result is cached unless it is 0. For example, with an
   * unknown-fields hash of 1 and field hashes of 0, 0, 0 and 1: 1 → 37 → 1369 → 50653 → 50653*37+1
   * = 1874162.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (unit_display_name != null ? unit_display_name.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (merchant_display_name != null ? merchant_display_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Absent fields are skipped. With only unit_token "u" and merchant_token "m" set, the buffer is
   * ", unit_token=u, merchant_token=m", and replacing its leading ", " gives Unit{unit_token=u,
   * merchant_token=m}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unit_token != null) builder.append(", unit_token=").append(unit_token);
    if (unit_display_name != null) builder.append(", unit_display_name=").append(unit_display_name);
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    if (merchant_display_name != null) builder.append(", merchant_display_name=").append(merchant_display_name);
    return builder.replace(0, Math.min(2, builder.length()), "Unit{").append('}').toString();
  }

  /**
   * Each setter returns this for chaining. The public fields can also be assigned directly, and
   * newBuilder does exactly that.
   */
  public static final class Builder extends Message.Builder<Unit, Builder> {
    public String unit_token;

    public String unit_display_name;

    public String merchant_token;

    public String merchant_display_name;

    public Builder() {
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder unit_display_name(String unit_display_name) {
      this.unit_display_name = unit_display_name;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder merchant_display_name(String merchant_display_name) {
      this.merchant_display_name = merchant_display_name;
      return this;
    }

    /**
     * The current field values and the unknown fields gathered by addUnknownFields are passed into
     * a new Unit; no field is checked, so an empty builder gives a Unit with all fields null.
     */
    @Override
    public Unit build() {
      return new Unit(unit_token, unit_display_name, merchant_token, merchant_display_name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Unit extends ProtoAdapter<Unit> {
    public ProtoAdapter_Unit() {
      super(FieldEncoding.LENGTH_DELIMITED, Unit.class, "type.googleapis.com/squareup.register.api.Unit",
          Syntax.PROTO_2, null);
    }

    /**
     * Every string is counted with its tag and length prefix, and null strings count as 0. The
     * total must match encode exactly, or an enclosing message's length prefix would be wrong.
     */
    @Override
    public int encodedSize(Unit value) {
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_display_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.merchant_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.merchant_display_name)
          + value.unknownFields().size();
    }

    /**
     * The fields are written in tag order, then the retained unknown bytes, which are appended
     * unchanged.
     */
    @Override
    public void encode(ProtoWriter writer, Unit value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_display_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.merchant_display_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Unit decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags can arrive in any order. A repeated tag replaces the earlier value, and tags outside
      // 1 to 4 are read and kept as unknown fields instead of failing the decode.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.unit_display_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.merchant_display_name(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * All four strings are kept as they are; only the unknown fields are cleared.
     */
    @Override
    public Unit redact(Unit value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
