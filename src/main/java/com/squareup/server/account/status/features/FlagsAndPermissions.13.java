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

public final class FlagsAndPermissions
    extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER =
      new ProtoAdapter_FlagsAndPermissions();

  /**
   * The parcel form is the protobuf encoding produced by ADAPTER.
   */
  public static final Parcelable.Creator<FlagsAndPermissions> CREATOR =
      AndroidMessage.newCreator(ADAPTER);

  @WireField(
      tag = 199,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Regis#ADAPTER"
  )
  public final Regis regis;

  @WireField(
      tag = 200,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Coupons#ADAPTER"
  )
  public final Coupons coupons;

  @WireField(
      tag = 201,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Identities#ADAPTER"
  )
  public final Identities identities;

  public static final class Identities
      extends AndroidMessage<Identities, Identities.Builder>
      implements PopulatesDefaults<Identities>, OverlaysMessage<Identities> {

    public static final ProtoAdapter<Identities> ADAPTER = new ProtoAdapter_Identities();

    public static final Parcelable.Creator<Identities> CREATOR =
        AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_ENABLE_FULL_LOGO_BRANDING = false;

    /**
     * Aliases the other default, so both start false and stay equal unless this line changes.
     */
    public static final Boolean DEFAULT_ENABLE_BUSINESS_INFORMATION_WORKFLOW_ANDROID =
        DEFAULT_ENABLE_FULL_LOGO_BRANDING;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_full_logo_branding;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_business_information_workflow_android;

    public Identities(
        Boolean enable_full_logo_branding,
        Boolean enable_business_information_workflow_android
    ) {
      // A message built this way carries no unknown fields.
      this(enable_full_logo_branding,
          enable_business_information_workflow_android,
          ByteString.EMPTY);
    }

    public Identities(
        Boolean enable_full_logo_branding,
        Boolean enable_business_information_workflow_android,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.enable_full_logo_branding = enable_full_logo_branding;
      this.enable_business_information_workflow_android =
          enable_business_information_workflow_android;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.enable_full_logo_branding = enable_full_logo_branding;
      builder.enable_business_information_workflow_android = enable_business_information_workflow_android;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Identities)) return false;
      Identities o = (Identities) other;
      // Unknown fields take part in equality, so two messages with equal known fields but
      // different unknown bytes are not equal. Internal.equals treats two nulls as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(enable_full_logo_branding, o.enable_full_logo_branding)
          && Internal.equals(enable_business_information_workflow_android, o.enable_business_information_workflow_android);
    }

    @Override
    public int hashCode() {
      // A cached value of 0 means "not computed yet"; a message whose real hash is 0 is simply
      // recomputed on each call, which gives the same result.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (enable_full_logo_branding != null ? enable_full_logo_branding.hashCode() : 0);
        result = result * 37 + (enable_business_information_workflow_android != null ? enable_business_information_workflow_android.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (enable_full_logo_branding != null) builder.append(", enable_full_logo_branding=").append(enable_full_logo_branding);
      if (enable_business_information_workflow_android != null) builder.append(", enable_business_information_workflow_android=").append(enable_business_information_workflow_android);
      // Each present field is appended with a leading ", ", and the first two characters are
      // swapped for the prefix. With no fields set the builder is empty, so the replace only
      // inserts the prefix, giving "Identities{}".
      return builder.replace(0, 2, "Identities{").append('}').toString();
    }

    @Override public Identities populateDefaults() {
      // The builder is made only once a field turns out to be null, so a fully set message is
      // returned as is, with no allocation.
      Builder result = null;
      if (enable_full_logo_branding == null) {
        result = requireBuilder(result).enable_full_logo_branding(DEFAULT_ENABLE_FULL_LOGO_BRANDING);
      }
      if (enable_business_information_workflow_android == null) {
        result = requireBuilder(result).enable_business_information_workflow_android(DEFAULT_ENABLE_BUSINESS_INFORMATION_WORKFLOW_ANDROID);
      }
      return result == null ? this : result.build();
    }

    /**
     * Returns a copy whose fields take the value set in {@code other}, otherwise the value of
     * this instance.
     */
    @Override
    public Identities overlay(Identities other) {
      // Other's fields that are null leave this instance's value in place. The copy keeps this
      // instance's unknown fields, and other's unknown fields are dropped. A null other throws
      // NullPointerException on the first field read.
      Builder result = null;
      if (other.enable_full_logo_branding != null) {
        result = requireBuilder(result).enable_full_logo_branding(other.enable_full_logo_branding);
      }
      if (other.enable_business_information_workflow_android != null) {
        result = requireBuilder(result).enable_business_information_workflow_android(other.enable_business_information_workflow_android);
      }
      // When other sets nothing, this same instance is returned rather than an equal copy.
      return result == null ? this : result.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    private static final class ProtoAdapter_Identities extends ProtoAdapter<Identities> {
      public ProtoAdapter_Identities() {
        super(FieldEncoding.LENGTH_DELIMITED, Identities.class);
      }

      @Override
      public int encodedSize(Identities value) {
        int size = 0;
        // This must count exactly what encode writes, in the same fields. A null field adds 0
        // bytes and is also skipped by encode.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_full_logo_branding);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enable_business_information_workflow_android);
        size += value.unknownFields().size();
        return size;
      }

      @Override
      public void encode(ProtoWriter writer, Identities value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_full_logo_branding);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable_business_information_workflow_android);
        // Unknown fields are written last, after the known tags, so fields this class does not
        // know survive a decode/encode round trip.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Identities decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. A tag that appears twice ends with the
        // last value, because the builder setter overwrites.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.enable_full_logo_branding(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.enable_business_information_workflow_android(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // Unrecognised tags are kept rather than discarded, so they can be attached below
              // and written back out by encode.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Identities redact(Identities value) {
        // Only unknown fields are cleared; both known flags are kept.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Identities, Builder> {

      public Boolean enable_full_logo_branding;

      public Boolean enable_business_information_workflow_android;

      public Builder() {
      }

      public Builder enable_full_logo_branding(Boolean enable_full_logo_branding) {
        this.enable_full_logo_branding = enable_full_logo_branding;
        return this;
      }

      public Builder enable_business_information_workflow_android(
          Boolean enable_business_information_workflow_android) {
        this.enable_business_information_workflow_android = enable_business_information_workflow_android;
        return this;
      }

      @Override
      public Identities build() {
        // Unknown fields added through newBuilder or decode are carried into the built message.
        return new Identities(enable_full_logo_branding,
                enable_business_information_workflow_android,
                super.buildUnknownFields());
      }
    }
  }

  public static final class Coupons
      extends AndroidMessage<Coupons, Coupons.Builder>
      implements PopulatesDefaults<Coupons>, OverlaysMessage<Coupons> {

    public static final ProtoAdapter<Coupons> ADAPTER = new ProtoAdapter_Coupons();

    public static final Parcelable.Creator<Coupons> CREATOR =
        AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_ALLOW_VANITY_CODES = false;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_vanity_codes;

    public Coupons(Boolean allow_vanity_codes) {
      this(allow_vanity_codes, ByteString.EMPTY);
    }

    public Coupons(Boolean allow_vanity_codes, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.allow_vanity_codes = allow_vanity_codes;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.allow_vanity_codes = allow_vanity_codes;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Coupons)) return false;
      Coupons o = (Coupons) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(allow_vanity_codes, o.allow_vanity_codes);
    }

    /**
     * Same caching rule as in Identities: 0 means the hash has not been stored yet.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (allow_vanity_codes != null ? allow_vanity_codes.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (allow_vanity_codes != null) builder.append(", allow_vanity_codes=").append(allow_vanity_codes);
      return builder.replace(0, 2, "Coupons{").append('}').toString();
    }

    @Override public Coupons populateDefaults() {
      Builder result = null;
      // Returns this unchanged when the flag is already set.
      if (allow_vanity_codes == null) {
        result = requireBuilder(result).allow_vanity_codes(DEFAULT_ALLOW_VANITY_CODES);
      }
      return result == null ? this : result.build();
    }

    /**
     * Returns a copy whose fields take the value set in {@code other}, otherwise the value of
     * this instance.
     */
    @Override
    public Coupons overlay(Coupons other) {
      Builder result = null;
      // A null in other keeps this instance's value. If other sets nothing, this instance is
      // returned.
      if (other.allow_vanity_codes != null) {
        result = requireBuilder(result).allow_vanity_codes(other.allow_vanity_codes);
      }
      return result == null ? this : result.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    private static final class ProtoAdapter_Coupons extends ProtoAdapter<Coupons> {
      public ProtoAdapter_Coupons() {
        super(FieldEncoding.LENGTH_DELIMITED, Coupons.class);
      }

      @Override
      public int encodedSize(Coupons value) {
        int size = 0;
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.allow_vanity_codes);
        size += value.unknownFields().size();
        return size;
      }

      @Override
      public void encode(ProtoWriter writer, Coupons value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.allow_vanity_codes);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Coupons decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.allow_vanity_codes(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Clears only unknown fields; allow_vanity_codes is kept.
       */
      @Override
      public Coupons redact(Coupons value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Coupons, Builder> {

      public Boolean allow_vanity_codes;

      public Builder() {
      }

      public Builder allow_vanity_codes(Boolean allow_vanity_codes) {
        this.allow_vanity_codes = allow_vanity_codes;
        return this;
      }

      @Override
      public Coupons build() {
        return new Coupons(allow_vanity_codes,
                super.buildUnknownFields());
      }
    }
  }

  public static final class Regis
      extends AndroidMessage<Regis, Regis.Builder>
      implements PopulatesDefaults<Regis>, OverlaysMessage<Regis> {

    public static final ProtoAdapter<Regis> ADAPTER = new ProtoAdapter_Regis();

    public static final Parcelable.Creator<Regis> CREATOR =
        AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Regis declares no fields, so its only content is whatever unknown fields it was given.
     */
    public Regis() {
      this(ByteString.EMPTY);
    }

    public Regis(ByteString unknownFields) {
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
      if (!(other instanceof Regis)) return false;
      Regis o = (Regis) other;
      // With no declared fields, equality rests only on the unknown bytes.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The builder is always empty here, so the replace only inserts the prefix and the result is
      // always "Regis{}".
      return builder.replace(0, 2, "Regis{").append('}').toString();
    }

    // No fields to fill in.
    @Override public Regis populateDefaults() {
      return this;
    }

    // No fields to overlay.
    @Override
    public Regis overlay(Regis other) {
      return this;
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    private static final class ProtoAdapter_Regis extends ProtoAdapter<Regis> {
      public ProtoAdapter_Regis() {
        super(FieldEncoding.LENGTH_DELIMITED, Regis.class);
      }

      @Override
      public int encodedSize(Regis value) {
        // The encoded size is exactly the byte length of the unknown fields.
        int size = 0;
        size += value.unknownFields().size();
        return size;
      }

      @Override
      public void encode(ProtoWriter writer, Regis value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Regis decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          // Every tag is unknown to Regis, so each is kept as an unknown field and written back
          // unchanged by encode.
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
      public Regis redact(Regis value) {
        // Clearing unknown fields leaves a Regis with no content, equal to new Regis().
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Regis, Builder> {
      public Builder() {
      }

      @Override
      public Regis build() {
        return new Regis(super.buildUnknownFields());
      }
    }
  }
}
