/*
 * Represents one merchant unit as an immutable Wire protobuf message with a nullable token, active
 * flag and nickname plus any unrecognized wire bytes, parcelable on Android through CREATOR.
 * Instances come from the Builder, ADAPTER.decode or newBuilder, and each path ends in the
 * four-argument constructor. populateDefaults fills only the active flag, and overlay copies over
 * whichever of the three fields the other message sets. Both return this instance when nothing
 * would change.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

public final class MerchantUnit extends AndroidMessage<MerchantUnit, MerchantUnit.Builder> implements
        PopulatesDefaults<MerchantUnit>,
        OverlaysMessage<MerchantUnit> {
  public static final ProtoAdapter<MerchantUnit> ADAPTER = new ProtoAdapter_MerchantUnit();

  public static final Parcelable.Creator<MerchantUnit> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by populateDefaults; a missing token stays null.
   */
  public static final String DEFAULT_TOKEN = "";

  /**
   * Used by populateDefaults when active is null.
   */
  public static final Boolean DEFAULT_ACTIVE = false;

  public static final String DEFAULT_NICKNAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean active;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nickname;

  public MerchantUnit(String token, Boolean active, String nickname) {
    this(token, active, nickname, ByteString.EMPTY);
  }

  public MerchantUnit(String token, Boolean active, String nickname, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.active = active;
    this.nickname = nickname;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.active = active;
    builder.nickname = nickname;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MerchantUnit)) return false;
    MerchantUnit o = (MerchantUnit) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(this.token, o.token)
        && Internal.equals(this.active, o.active)
        && Internal.equals(this.nickname, o.nickname);
  }

  /**
   * With unknown-fields hash u, token null, active true and nickname null, the result is
   * ((u*37+0)*37+1231)*37+0, since Boolean.TRUE hashes to 1231.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (active != null ? active.hashCode() : 0);
      result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * With token "a" and active true the buffer holds ", token=a, active=true", which becomes
   * "MerchantUnit{token=a, active=true}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token != null) builder.append(", token=").append(token);
    if (active != null) builder.append(", active=").append(active);
    if (nickname != null) builder.append(", nickname=").append(nickname);
    return builder.replace(0, 2, "MerchantUnit{").append('}').toString();
  }

  /**
   * Sets active to false only when it is null; token and nickname keep null, and an already set
   * active returns the same object.
   */
  @Override
  public MerchantUnit populateDefaults() {
    Builder requireBuilder = null;

    if (this.active == null) {
      requireBuilder = requireBuilder(requireBuilder).active(DEFAULT_ACTIVE);
    }

    if (requireBuilder == null) {
      return this;
    } else {
      return requireBuilder.build();
    }
  }

  /**
   * Each non-null field of overlay wins, and null fields in overlay leave the base value, so
   * overlay cannot reset a field to null. Example: base {token="t1", active=true} with overlay
   * {active=false, nickname="n"} yields {token="t1", active=false, nickname="n"}.
   */
  @Override
  public MerchantUnit overlay(MerchantUnit overlay) {
    Builder requireBuilder = null;

    if (overlay.token != null) {
      requireBuilder = requireBuilder(requireBuilder).token(overlay.token);
    }

    if (overlay.active != null) {
      requireBuilder = requireBuilder(requireBuilder).active(overlay.active);
    }

    if (overlay.nickname != null) {
      requireBuilder = requireBuilder(requireBuilder).nickname(overlay.nickname);
    }

    if (requireBuilder == null) {
      return this;
    } else {
      return requireBuilder.build();
    }
  }

  /**
   * Yields at most one builder per populateDefaults or overlay call.
   */
  private Builder requireBuilder(Builder builder) {
    if (builder == null) {
      return newBuilder();
    } else {
      return builder;
    }
  }

  public static final class Builder extends Message.Builder<MerchantUnit, Builder> {
    public String token;

    public Boolean active;

    public String nickname;

    /**
     * All fields start null, so build() with no setters gives a message with nothing set, not the
     * DEFAULT_ values.
     */
    public Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder active(Boolean active) {
      this.active = active;
      return this;
    }

    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    @Override
    public MerchantUnit build() {
      return new MerchantUnit(token, active, nickname, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MerchantUnit extends ProtoAdapter<MerchantUnit> {
    public ProtoAdapter_MerchantUnit() {
      super(FieldEncoding.LENGTH_DELIMITED, MerchantUnit.class);
    }

    @Override
    public int encodedSize(MerchantUnit value) {
      // The total must match the bytes encode writes, unknown bytes included.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.active) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.nickname) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MerchantUnit value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.active);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MerchantUnit decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This local token is the reader's message cursor, not the token field; it closes the
      // message and returns the unknown bytes at the end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.active(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.nickname(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MerchantUnit redact(MerchantUnit value) {
      // Strips only unknown bytes; token, active and nickname are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
