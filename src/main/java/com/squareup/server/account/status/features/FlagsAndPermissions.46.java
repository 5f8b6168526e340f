package com.squareup.server.account.status.features;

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

public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
implements PopulatesDefaults<FlagsAndPermissions>,
OverlaysMessage<FlagsAndPermissions> {

  /**
   * ADAPTER must stay declared above CREATOR: static fields initialise in order, so moving it
   * below would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  public static final Parcelable.Creator<FlagsAndPermissions> CREATOR = AndroidMessage.<FlagsAndPermissions, Builder>newCreator(ADAPTER);

  /**
   * The adapter string names the nested class by its binary name with '$', so renaming or moving
   * Devplatmobile breaks this lookup.
   */
  @WireField(
      tag = 149,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Devplatmobile#ADAPTER"
  )
  public final Devplatmobile devplatmobile;

  @WireField(
      tag = 154,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Fees#ADAPTER"
  )
  public final Fees fees;

  /**
   * Message holding one optional flag. Null means the sender left it out, which is different from
   * false.
   */
  public static final class Devplatmobile extends AndroidMessage<Devplatmobile, Devplatmobile.Builder>
  implements PopulatesDefaults<Devplatmobile>,
  OverlaysMessage<Devplatmobile> {

    private static final long serialVersionUID = 0L;

    /**
     * Declared before CREATOR for the same static initialisation order reason as the outer
     * ADAPTER.
     */
    public static final ProtoAdapter<Devplatmobile> ADAPTER = new ProtoAdapter_Devplatmobile();

    public static final Parcelable.Creator<Devplatmobile> CREATOR = AndroidMessage.<Devplatmobile, Builder>newCreator(ADAPTER);

    public static final Boolean DEFAULT_USE_PAYSDK = false;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_paysdk;

    public Devplatmobile(Boolean use_paysdk) {
      this(use_paysdk, ByteString.EMPTY);
    }

    public Devplatmobile(Boolean use_paysdk, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.use_paysdk = use_paysdk;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.use_paysdk = use_paysdk;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Devplatmobile)) return false;
      Devplatmobile o = (Devplatmobile) other;
      // Unknown fields take part in equality, so two messages with the same flag but different
      // unknown bytes are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(use_paysdk, o.use_paysdk);
    }

    @Override
    public int hashCode() {
      // A cached value of 0 means the hash has not been computed yet. A hash that really is 0 is
      // just recomputed on each call.
      int result = hashCode;
      if (result == 0) {
        int hashCode = unknownFields().hashCode();
        hashCode = hashCode * 37 + (use_paysdk != null ? use_paysdk.hashCode() : 0);
        result = hashCode;
        this.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (use_paysdk != null) builder.append(", use_paysdk=").append(use_paysdk);
      // Strips the leading ", " from the first field. With no field set, replace clamps to the
      // empty length and the result is "Devplatmobile{}".
      return builder.replace(0, 2, "Devplatmobile{").append('}').toString();
    }

    @Override
    public Devplatmobile populateDefaults() {
      // Returns this same instance when the flag is already set. Otherwise it returns a copy with
      // false that keeps this message's unknown fields.
      return use_paysdk == null
          ? requireBuilder(null).use_paysdk(DEFAULT_USE_PAYSDK).build()
          : this;
    }

    @Override
    public Devplatmobile overlay(Devplatmobile received) {
      return received.use_paysdk != null
          ? requireBuilder(null).use_paysdk(received.use_paysdk).build()
          : this;
    }

    /**
     * Every caller passes null, so this always starts a fresh builder copied from this message.
     */
    private Builder requireBuilder(Builder builder) {
      return builder != null ? builder : newBuilder();
    }

    public static final class Builder extends Message.Builder<Devplatmobile, Builder> {
      public Boolean use_paysdk;

      public Builder use_paysdk(Boolean use_paysdk) {
        this.use_paysdk = use_paysdk;
        return this;
      }

      @Override
      public Devplatmobile build() {
        return new Devplatmobile(use_paysdk, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Devplatmobile extends ProtoAdapter<Devplatmobile> {
      public ProtoAdapter_Devplatmobile() {
        super(FieldEncoding.LENGTH_DELIMITED, Devplatmobile.class);
      }

      @Override
      public int encodedSize(Devplatmobile value) {
        // Must agree byte for byte with encode. A null flag adds 0 bytes; a set flag adds 2 (one
        // tag byte, one value byte).
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_paysdk) + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Devplatmobile value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_paysdk);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Devplatmobile decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // If tag 1 appears more than once, the last value read wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.use_paysdk(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // Unrecognised tags are kept rather than dropped, so they survive re-encoding.
              reader.readUnknownField(tag);
            }
          }
        }
        // Must run after the loop: the unknown fields gathered while reading are only returned
        // when the message is ended.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Devplatmobile redact(Devplatmobile value) {
        // Only unknown fields are removed. The flag is not treated as sensitive and passes through
        // as is.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Same shape and rules as Devplatmobile. The single optional flag is null when absent and
   * defaults to false.
   */
  public static final class Fees extends AndroidMessage<Fees, Fees.Builder>
  implements PopulatesDefaults<Fees>,
  OverlaysMessage<Fees> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Fees> ADAPTER = new ProtoAdapter_Fees();

    public static final Parcelable.Creator<Fees> CREATOR = AndroidMessage.<Fees, Builder>newCreator(ADAPTER);

    public static final Boolean DEFAULT_TUTORIAL_SHOW_INTERAC_LIMIT = false;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean tutorial_show_interac_limit;

    public Fees(Boolean tutorial_show_interac_limit) {
      this(tutorial_show_interac_limit, ByteString.EMPTY);
    }

    public Fees(Boolean tutorial_show_interac_limit, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.tutorial_show_interac_limit = tutorial_show_interac_limit;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.tutorial_show_interac_limit = tutorial_show_interac_limit;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Fees)) return false;
      Fees o = (Fees) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(tutorial_show_interac_limit, o.tutorial_show_interac_limit);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Same lazy caching as Devplatmobile.hashCode. A hash of 0 is recomputed each time.
        int hashCode = unknownFields().hashCode();
        hashCode = hashCode * 37 + (tutorial_show_interac_limit != null ? tutorial_show_interac_limit.hashCode() : 0);
        result = hashCode;
        this.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (tutorial_show_interac_limit != null) builder.append(", tutorial_show_interac_limit=").append(tutorial_show_interac_limit);
      // An empty builder yields "Fees{}". Otherwise the leading ", " is replaced.
      return builder.replace(0, 2, "Fees{").append('}').toString();
    }

    @Override
    public Fees populateDefaults() {
      return tutorial_show_interac_limit == null
          ? requireBuilder(null).tutorial_show_interac_limit(DEFAULT_TUTORIAL_SHOW_INTERAC_LIMIT).build()
          : this;
    }

    @Override
    public Fees overlay(Fees received) {
      // A non-null received flag replaces this one. Unknown fields are kept from this, and
      // received must not be null.
      return received.tutorial_show_interac_limit != null
          ? requireBuilder(null).tutorial_show_interac_limit(received.tutorial_show_interac_limit).build()
          : this;
    }

    private Builder requireBuilder(Builder builder) {
      return builder != null ? builder : newBuilder();
    }

    public static final class Builder extends Message.Builder<Fees, Builder> {
      public Boolean tutorial_show_interac_limit;

      public Builder tutorial_show_interac_limit(Boolean tutorial_show_interac_limit) {
        this.tutorial_show_interac_limit = tutorial_show_interac_limit;
        return this;
      }

      @Override
      public Fees build() {
        return new Fees(tutorial_show_interac_limit, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Fees extends ProtoAdapter<Fees> {
      public ProtoAdapter_Fees() {
        super(FieldEncoding.LENGTH_DELIMITED, Fees.class);
      }

      @Override
      public int encodedSize(Fees value) {
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.tutorial_show_interac_limit) + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Fees value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.tutorial_show_interac_limit);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Fees decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // If tag 1 repeats, the last value wins. Other tags are kept as unknown fields.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.tutorial_show_interac_limit(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Fees redact(Fees value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
