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

public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder> implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  public static final Parcelable.Creator<FlagsAndPermissions> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Tags 192 and 194 are what appears on the wire. Renumbering them breaks decoding of data
   * written with the old tags.
   */
  @WireField(
      tag = 192,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Marketing#ADAPTER"
  )
  public final Marketing marketing;

  @WireField(
      tag = 194,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Auth#ADAPTER"
  )
  public final Auth auth;

  public static final class Marketing extends AndroidMessage<Marketing, Marketing.Builder> implements PopulatesDefaults<Marketing>, OverlaysMessage<Marketing> {

    public static final ProtoAdapter<Marketing> ADAPTER = new ProtoAdapter_Marketing();

    private static final long serialVersionUID = 0L;

    /**
     * Parcels the message through ADAPTER, so the parcel holds the protobuf encoding and keeps the
     * unknown fields.
     */
    public static final Parcelable.Creator<Marketing> CREATOR = AndroidMessage.newCreator(ADAPTER);

    public static final Boolean DEFAULT_SHOW_MARKETING = false;

    /**
     * Field tags 1 to 3 are fixed on the wire. A new field needs an unused tag, and it also has to
     * be added to encode, encodedSize, decode, equals, hashCode, toString, populateDefaults and
     * overlay.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_marketing;

    /**
     * This default is chained to DEFAULT_SHOW_MARKETING, so it is false, and changing that
     * constant silently changes this default and DEFAULT_SHOW_SMS_MARKETING_ADDON with it.
     */
    public static final Boolean DEFAULT_ALLOW_SMS_MARKETING_OPT_IN_X2 = DEFAULT_SHOW_MARKETING;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_sms_marketing_opt_in_x2;

    public static final Boolean DEFAULT_SHOW_SMS_MARKETING_ADDON = DEFAULT_ALLOW_SMS_MARKETING_OPT_IN_X2;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_sms_marketing_addon;

    public Marketing(Boolean show_marketing, Boolean allow_sms_marketing_opt_in_x2, Boolean show_sms_marketing_addon) {
      // Starts with no unknown fields. Use the other constructor when decoded bytes must be kept.
      this(show_marketing, allow_sms_marketing_opt_in_x2, show_sms_marketing_addon, ByteString.EMPTY);
    }

    public Marketing(Boolean show_marketing, Boolean allow_sms_marketing_opt_in_x2, Boolean show_sms_marketing_addon, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.show_marketing = show_marketing;
      this.allow_sms_marketing_opt_in_x2 = allow_sms_marketing_opt_in_x2;
      this.show_sms_marketing_addon = show_sms_marketing_addon;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.show_marketing = show_marketing;
      builder.allow_sms_marketing_opt_in_x2 = allow_sms_marketing_opt_in_x2;
      builder.show_sms_marketing_addon = show_sms_marketing_addon;
      // Carries unknown fields into the builder so that a rebuilt message still re-encodes them.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Marketing)) return false;
      Marketing o = (Marketing) other;
      // Unknown fields take part in equality, so two messages with the same flags but different
      // unrecognized bytes are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(show_marketing, o.show_marketing)
          && Internal.equals(allow_sms_marketing_opt_in_x2, o.allow_sms_marketing_opt_in_x2)
          && Internal.equals(show_sms_marketing_addon, o.show_sms_marketing_addon);
    }

    @Override
    public int hashCode() {
      // A cached value of zero means "not yet computed". A message whose hash really is zero is
      // recomputed on every call, which is slower but still correct, since all fields are final.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (show_marketing != null ? show_marketing.hashCode() : 0);
        result = result * 37 + (allow_sms_marketing_opt_in_x2 != null ? allow_sms_marketing_opt_in_x2.hashCode() : 0);
        result = result * 37 + (show_sms_marketing_addon != null ? show_sms_marketing_addon.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (show_marketing != null) builder.append(", show_marketing=").append(show_marketing);
      if (allow_sms_marketing_opt_in_x2 != null) builder.append(", allow_sms_marketing_opt_in_x2=").append(allow_sms_marketing_opt_in_x2);
      if (show_sms_marketing_addon != null) builder.append(", show_sms_marketing_addon=").append(show_sms_marketing_addon);
      // Each present field is prefixed with ", ", and the first two characters are swapped for the
      // class name. With no fields set the buffer is empty and the result is "Marketing{}".
      return builder.replace(0, 2, "Marketing{").append('}').toString();
    }

    @Override
    public Marketing populateDefaults() {
      Builder builder = null;
      if (show_marketing == null) {
        builder = requireBuilder(builder).show_marketing(DEFAULT_SHOW_MARKETING);
      }
      if (allow_sms_marketing_opt_in_x2 == null) {
        builder = requireBuilder(builder).allow_sms_marketing_opt_in_x2(DEFAULT_ALLOW_SMS_MARKETING_OPT_IN_X2);
      }
      if (show_sms_marketing_addon == null) {
        builder = requireBuilder(builder).show_sms_marketing_addon(DEFAULT_SHOW_SMS_MARKETING_ADDON);
      }
      return builder == null ? this : builder.build();
    }

    @Override
    public Marketing overlay(Marketing child) {
      Builder builder = null;
      if (child.show_marketing != null) {
        builder = requireBuilder(builder).show_marketing(child.show_marketing);
      }
      if (child.allow_sms_marketing_opt_in_x2 != null) {
        builder = requireBuilder(builder).allow_sms_marketing_opt_in_x2(child.allow_sms_marketing_opt_in_x2);
      }
      if (child.show_sms_marketing_addon != null) {
        builder = requireBuilder(builder).show_sms_marketing_addon(child.show_sms_marketing_addon);
      }
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      // Creates the copy on the first field that needs a change and reuses it for the rest, so at
      // most one builder is made per call.
      return builder == null ? newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<Marketing, Builder> {
      public Boolean show_marketing;

      public Boolean allow_sms_marketing_opt_in_x2;

      public Boolean show_sms_marketing_addon;

      public Builder() {
      }

      public Builder show_marketing(Boolean show_marketing) {
        this.show_marketing = show_marketing;
        return this;
      }

      public Builder allow_sms_marketing_opt_in_x2(Boolean allow_sms_marketing_opt_in_x2) {
        this.allow_sms_marketing_opt_in_x2 = allow_sms_marketing_opt_in_x2;
        return this;
      }

      public Builder show_sms_marketing_addon(Boolean show_sms_marketing_addon) {
        this.show_sms_marketing_addon = show_sms_marketing_addon;
        return this;
      }

      @Override
      public Marketing build() {
        return new Marketing(show_marketing, allow_sms_marketing_opt_in_x2, show_sms_marketing_addon, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Marketing extends ProtoAdapter<Marketing> {
      public ProtoAdapter_Marketing() {
        // A nested message is length-prefixed on the wire, which is why the encoding is
        // LENGTH_DELIMITED rather than varint.
        super(FieldEncoding.LENGTH_DELIMITED, Marketing.class);
      }

      @Override
      public int encodedSize(Marketing value) {
        // This must count exactly what encode writes. A null field adds nothing here, just as it
        // writes nothing there.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_marketing)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.allow_sms_marketing_opt_in_x2)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.show_sms_marketing_addon)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Marketing value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_marketing);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.allow_sms_marketing_opt_in_x2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.show_sms_marketing_addon);
        // Unknown fields are appended after the known ones so that bytes from a newer schema
        // survive a decode and re-encode.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Marketing decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // A tag that occurs twice overwrites the earlier value, so the last one wins. Tags other
        // than 1 to 3 are kept as unknown fields and written back out unchanged on encode.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.show_marketing(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.allow_sms_marketing_opt_in_x2(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.show_sms_marketing_addon(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Marketing redact(Marketing value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Auth extends AndroidMessage<Auth, Auth.Builder> implements PopulatesDefaults<Auth>, OverlaysMessage<Auth> {

    public static final ProtoAdapter<Auth> ADAPTER = new ProtoAdapter_Auth();

    private static final long serialVersionUID = 0L;

    public static final Parcelable.Creator<Auth> CREATOR = AndroidMessage.newCreator(ADAPTER);

    public static final Boolean DEFAULT_CLIENT_VALIDATE_SESSION_ON_START = true;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean client_validate_session_on_start;

    public static final Boolean DEFAULT_CLIENT_ATTEMPT_DEVICE_ID_UPDATES = false;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean client_attempt_device_id_updates;

    /**
     * This default is chained to DEFAULT_CLIENT_ATTEMPT_DEVICE_ID_UPDATES, so it is false, and the
     * next default in turn follows this one. DEFAULT_CLIENT_VALIDATE_SESSION_ON_START is true and
     * is not in the chain.
     */
    public static final Boolean DEFAULT_ANDROID_USE_GATEKEEPER_JAIL = DEFAULT_CLIENT_ATTEMPT_DEVICE_ID_UPDATES;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean android_use_gatekeeper_jail;

    public static final Boolean DEFAULT_CLIENT_CAN_SWITCH_UNITS = DEFAULT_ANDROID_USE_GATEKEEPER_JAIL;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean client_can_switch_units;

    public Auth(Boolean client_validate_session_on_start, Boolean client_attempt_device_id_updates, Boolean android_use_gatekeeper_jail, Boolean client_can_switch_units) {
      this(client_validate_session_on_start, client_attempt_device_id_updates, android_use_gatekeeper_jail, client_can_switch_units, ByteString.EMPTY);
    }

    public Auth(Boolean client_validate_session_on_start, Boolean client_attempt_device_id_updates, Boolean android_use_gatekeeper_jail, Boolean client_can_switch_units, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.client_validate_session_on_start = client_validate_session_on_start;
      this.client_attempt_device_id_updates = client_attempt_device_id_updates;
      this.android_use_gatekeeper_jail = android_use_gatekeeper_jail;
      this.client_can_switch_units = client_can_switch_units;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.client_validate_session_on_start = client_validate_session_on_start;
      builder.client_attempt_device_id_updates = client_attempt_device_id_updates;
      builder.android_use_gatekeeper_jail = android_use_gatekeeper_jail;
      builder.client_can_switch_units = client_can_switch_units;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Auth)) return false;
      Auth o = (Auth) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(client_validate_session_on_start, o.client_validate_session_on_start)
          && Internal.equals(client_attempt_device_id_updates, o.client_attempt_device_id_updates)
          && Internal.equals(android_use_gatekeeper_jail, o.android_use_gatekeeper_jail)
          && Internal.equals(client_can_switch_units, o.client_can_switch_units);
    }

    @Override
    public int hashCode() {
      // As in Marketing, zero means "not computed yet", so a true hash of zero is simply computed
      // again each time.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (client_validate_session_on_start != null ? client_validate_session_on_start.hashCode() : 0);
        result = result * 37 + (client_attempt_device_id_updates != null ? client_attempt_device_id_updates.hashCode() : 0);
        result = result * 37 + (android_use_gatekeeper_jail != null ? android_use_gatekeeper_jail.hashCode() : 0);
        result = result * 37 + (client_can_switch_units != null ? client_can_switch_units.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (client_validate_session_on_start != null) builder.append(", client_validate_session_on_start=").append(client_validate_session_on_start);
      if (client_attempt_device_id_updates != null) builder.append(", client_attempt_device_id_updates=").append(client_attempt_device_id_updates);
      if (android_use_gatekeeper_jail != null) builder.append(", android_use_gatekeeper_jail=").append(android_use_gatekeeper_jail);
      if (client_can_switch_units != null) builder.append(", client_can_switch_units=").append(client_can_switch_units);
      // With every field null the buffer is empty, and the output is "Auth{}".
      return builder.replace(0, 2, "Auth{").append('}').toString();
    }

    @Override
    public Auth populateDefaults() {
      Builder builder = null;
      if (client_validate_session_on_start == null) {
        builder = requireBuilder(builder).client_validate_session_on_start(DEFAULT_CLIENT_VALIDATE_SESSION_ON_START);
      }
      if (client_attempt_device_id_updates == null) {
        builder = requireBuilder(builder).client_attempt_device_id_updates(DEFAULT_CLIENT_ATTEMPT_DEVICE_ID_UPDATES);
      }
      if (android_use_gatekeeper_jail == null) {
        builder = requireBuilder(builder).android_use_gatekeeper_jail(DEFAULT_ANDROID_USE_GATEKEEPER_JAIL);
      }
      if (client_can_switch_units == null) {
        builder = requireBuilder(builder).client_can_switch_units(DEFAULT_CLIENT_CAN_SWITCH_UNITS);
      }
      return builder == null ? this : builder.build();
    }

    @Override
    public Auth overlay(Auth child) {
      Builder builder = null;
      if (child.client_validate_session_on_start != null) {
        builder = requireBuilder(builder).client_validate_session_on_start(child.client_validate_session_on_start);
      }
      if (child.client_attempt_device_id_updates != null) {
        builder = requireBuilder(builder).client_attempt_device_id_updates(child.client_attempt_device_id_updates);
      }
      if (child.android_use_gatekeeper_jail != null) {
        builder = requireBuilder(builder).android_use_gatekeeper_jail(child.android_use_gatekeeper_jail);
      }
      if (child.client_can_switch_units != null) {
        builder = requireBuilder(builder).client_can_switch_units(child.client_can_switch_units);
      }
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<Auth, Builder> {
      public Boolean client_validate_session_on_start;

      public Boolean client_attempt_device_id_updates;

      public Boolean android_use_gatekeeper_jail;

      public Boolean client_can_switch_units;

      public Builder() {
      }

      public Builder client_validate_session_on_start(Boolean client_validate_session_on_start) {
        this.client_validate_session_on_start = client_validate_session_on_start;
        return this;
      }

      public Builder client_attempt_device_id_updates(Boolean client_attempt_device_id_updates) {
        this.client_attempt_device_id_updates = client_attempt_device_id_updates;
        return this;
      }

      public Builder android_use_gatekeeper_jail(Boolean android_use_gatekeeper_jail) {
        this.android_use_gatekeeper_jail = android_use_gatekeeper_jail;
        return this;
      }

      public Builder client_can_switch_units(Boolean client_can_switch_units) {
        this.client_can_switch_units = client_can_switch_units;
        return this;
      }

      @Override
      public Auth build() {
        return new Auth(client_validate_session_on_start, client_attempt_device_id_updates, android_use_gatekeeper_jail, client_can_switch_units, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Auth extends ProtoAdapter<Auth> {
      public ProtoAdapter_Auth() {
        super(FieldEncoding.LENGTH_DELIMITED, Auth.class);
      }

      @Override
      public int encodedSize(Auth value) {
        // This must match encode field for field, or the length prefix written for the enclosing
        // message will be wrong.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.client_validate_session_on_start)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.client_attempt_device_id_updates)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.android_use_gatekeeper_jail)
            + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.client_can_switch_units)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Auth value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.client_validate_session_on_start);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.client_attempt_device_id_updates);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.android_use_gatekeeper_jail);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.client_can_switch_units);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Auth decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Tags other than 1 to 4 are stored as unknown fields, and a repeated tag keeps its last
        // value.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.client_validate_session_on_start(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.client_attempt_device_id_updates(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.android_use_gatekeeper_jail(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.client_can_switch_units(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Auth redact(Auth value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
