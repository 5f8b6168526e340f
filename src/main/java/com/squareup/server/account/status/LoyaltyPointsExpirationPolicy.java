/*
 * Represents a message with no declared fields, so the only data an instance holds is the
 * unknown-field bytes kept from decoding; equality, hashing, size and encoding all work on those
 * bytes alone. The nested Type enum maps the wire integers 0 and 1 to constants through fromValue,
 * which its adapter also calls. populateDefaults and overlay return the receiver unchanged because
 * there is no field to fill or replace.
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
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

public final class LoyaltyPointsExpirationPolicy extends AndroidMessage<LoyaltyPointsExpirationPolicy, LoyaltyPointsExpirationPolicy.Builder> implements PopulatesDefaults<LoyaltyPointsExpirationPolicy>, OverlaysMessage<LoyaltyPointsExpirationPolicy> {
  public static final ProtoAdapter<LoyaltyPointsExpirationPolicy> ADAPTER = new ProtoAdapter_LoyaltyPointsExpirationPolicy();

  private static final long serialVersionUID = 0L;

  public static final Parcelable.Creator<LoyaltyPointsExpirationPolicy> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Creates an instance with no preserved bytes; every such instance is equal to every other.
   */
  public LoyaltyPointsExpirationPolicy() {
    this(ByteString.EMPTY);
  }

  public LoyaltyPointsExpirationPolicy(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyPointsExpirationPolicy)) return false;
    LoyaltyPointsExpirationPolicy o = (LoyaltyPointsExpirationPolicy) other;
    // With no declared fields, two instances are equal exactly when their preserved unknown bytes
    // match.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Replacing the first two characters of an empty builder inserts the prefix at index 0, so the
    // result is always "LoyaltyPointsExpirationPolicy{}" whatever unknown bytes are held.
    return builder.replace(0, 2, "LoyaltyPointsExpirationPolicy{").append('}').toString();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  @java.lang.Override public LoyaltyPointsExpirationPolicy populateDefaults() {
    return this;
  }

  /**
   * The result is always this; neither a field nor the unknown bytes of other are taken over.
   */
  @java.lang.Override public LoyaltyPointsExpirationPolicy overlay(LoyaltyPointsExpirationPolicy other) {
    return this;
  }

  public enum Type implements WireEnum {
    UNKNOWN(0),

    TIME_ISSUED(1);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Values other than 0 and 1 give null, for example 2 returns null, so callers must handle an
     * unrecognised number.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return TIME_ISSUED;
        default: return null;
      }
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class);
      }

      /**
       * Delegating here keeps the number-to-constant table in one place for both direct callers
       * and wire decoding.
       */
      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<LoyaltyPointsExpirationPolicy, Builder> {
    public Builder() {
    }

    @Override
    public LoyaltyPointsExpirationPolicy build() {
      // The only state the builder can pass on is the unknown fields it has accumulated.
      return new LoyaltyPointsExpirationPolicy(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoyaltyPointsExpirationPolicy extends ProtoAdapter<LoyaltyPointsExpirationPolicy> {
    public ProtoAdapter_LoyaltyPointsExpirationPolicy() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyPointsExpirationPolicy.class);
    }

    @Override
    public int encodedSize(LoyaltyPointsExpirationPolicy value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyPointsExpirationPolicy value) throws IOException {
      // Encoding writes back exactly the bytes collected by decode, so a decode then encode
      // reproduces the input field data.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyPointsExpirationPolicy decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to the default branch because no field is declared, so all content of the
      // message ends up in the unknown fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LoyaltyPointsExpirationPolicy redact(LoyaltyPointsExpirationPolicy value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields removes all data, so a redacted instance always equals a
      // freshly constructed empty one.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
