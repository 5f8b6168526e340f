/*
 * Describes one way of finding a loyalty account as an immutable Wire message with four optional
 * fields, plus its Builder, its adapter and the Type enum. The adapter writes the token, type, id
 * and raw id by tag and then any kept unknown bytes; decode fills a Builder tag by tag and builds
 * from it. Type numbers the enum cannot name are not lost: decode keeps them as unknown fields,
 * which encode writes back out.
 */
package com.squareup.protos.client.loyalty;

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
 * How a loyalty account is found: by a phone number (its token and the number as typed) or
 * another kind of id.
 */
public final class LoyaltyAccountMapping extends Message<LoyaltyAccountMapping, LoyaltyAccountMapping.Builder> {
  public static final ProtoAdapter<LoyaltyAccountMapping> ADAPTER = new ProtoAdapter_LoyaltyAccountMapping();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String loyalty_account_mapping_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyAccountMapping$Type#ADAPTER"
  )
  public final LoyaltyAccountMapping.Type type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String raw_id;

  /**
   * Keeps no unknown bytes; Builder.build, and through it decode, call the five-argument form
   * instead.
   */
  public LoyaltyAccountMapping(String loyalty_account_mapping_token, LoyaltyAccountMapping.Type type, String id, String raw_id) {
    this(loyalty_account_mapping_token, type, id, raw_id, ByteString.EMPTY);
  }

  public LoyaltyAccountMapping(String loyalty_account_mapping_token, LoyaltyAccountMapping.Type type, String id, String raw_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loyalty_account_mapping_token = loyalty_account_mapping_token;
    this.type = type;
    this.id = id;
    this.raw_id = raw_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loyalty_account_mapping_token = loyalty_account_mapping_token;
    builder.type = type;
    builder.id = id;
    builder.raw_id = raw_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Unknown bytes are compared too, so a mapping that kept an unrecognised type number differs
    // from an otherwise equal one whose type is null.
    if (other == this) return true;
    if (!(other instanceof LoyaltyAccountMapping)) return false;
    LoyaltyAccountMapping o = (LoyaltyAccountMapping) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_account_mapping_token, o.loyalty_account_mapping_token)
        && Internal.equals(type, o.type)
        && Internal.equals(id, o.id)
        && Internal.equals(raw_id, o.raw_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with zero meaning not computed, so a hash that
    // works out to zero is recomputed on each call; a null field adds 0 before the next
    // multiplication by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (loyalty_account_mapping_token != null ? loyalty_account_mapping_token.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (raw_id != null ? raw_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loyalty_account_mapping_token != null) builder.append(", loyalty_account_mapping_token=").append(Internal.sanitize(loyalty_account_mapping_token));
    if (type != null) builder.append(", type=").append(type);
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (raw_id != null) builder.append(", raw_id=").append(Internal.sanitize(raw_id));
    // Overwrites the leading ", " with the prefix: with only type set, ", type=TYPE_PHONE" becomes
    // LoyaltyAccountMapping{type=TYPE_PHONE}. With nothing set the buffer is empty, replace clamps
    // its end to the length, and the result is LoyaltyAccountMapping{}.
    return builder.replace(0, 2, "LoyaltyAccountMapping{").append('}').toString();
  }

  /**
   * Fields are public and mutable; setters only assign and return the builder for chaining, with
   * no checks.
   */
  public static final class Builder extends Message.Builder<LoyaltyAccountMapping, Builder> {
    public String loyalty_account_mapping_token;

    public LoyaltyAccountMapping.Type type;

    public String id;

    public String raw_id;

    public Builder() {
    }

    public Builder loyalty_account_mapping_token(String loyalty_account_mapping_token) {
      this.loyalty_account_mapping_token = loyalty_account_mapping_token;
      return this;
    }

    public Builder type(LoyaltyAccountMapping.Type type) {
      this.type = type;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder raw_id(String raw_id) {
      this.raw_id = raw_id;
      return this;
    }

    @Override
    public LoyaltyAccountMapping build() {
      return new LoyaltyAccountMapping(loyalty_account_mapping_token, type, id, raw_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoyaltyAccountMapping extends ProtoAdapter<LoyaltyAccountMapping> {
    public ProtoAdapter_LoyaltyAccountMapping() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyAccountMapping.class, "type.googleapis.com/squareup.client.loyalty.LoyaltyAccountMapping", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LoyaltyAccountMapping value) {
      // Sums the same fields encode writes plus the unknown bytes, since the total is the length
      // prefix when this message is nested; a null field adds nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.loyalty_account_mapping_token)
          + LoyaltyAccountMapping.Type.ADAPTER.encodedSizeWithTag(2, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.raw_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyAccountMapping value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.loyalty_account_mapping_token);
      LoyaltyAccountMapping.Type.ADAPTER.encodeWithTag(writer, 2, value.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.raw_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyAccountMapping decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields after
      // nextTag returns -1; the pair bounds this message in the stream and gathers the skipped
      // bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loyalty_account_mapping_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            // A number that Type.fromValue does not know makes the enum adapter throw. Example: a
            // type of 7 is caught here and kept as unknown field 2 with varint 7; type stays null,
            // and encode later writes 7 back after raw_id.
            try {
              builder.type(LoyaltyAccountMapping.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.raw_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LoyaltyAccountMapping redact(LoyaltyAccountMapping value) {
      // All four known fields are kept; only unknown bytes are cleared, which also drops any
      // unrecognised type number saved by decode.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The kinds of id an account is found by.
   */
  public enum Type implements WireEnum {
    /**
     * The numbers are the wire values; 0 is a named constant, so a decoded 0 gives TYPE_UNKNOWN,
     * not null.
     */
    TYPE_UNKNOWN(0),
    TYPE_PHONE(1),
    TYPE_EMAIL(2);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Any number outside 0 to 2 returns null, which the enum adapter reports as an unknown
      // constant.
      switch (value) {
        case 0: return TYPE_UNKNOWN;
        case 1: return TYPE_PHONE;
        case 2: return TYPE_EMAIL;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }
}
