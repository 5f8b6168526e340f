/*
 * Holds merchant register settings as an immutable Wire protobuf message that also travels as an
 * Android Parcelable. It carries a list of permission strings, two nullable flags and three
 * nullable strings, plus any unrecognized wire bytes. Instances come from the Builder, from
 * ADAPTER.decode, or from newBuilder on an existing message, and each path ends in Builder.build
 * and the full constructor. populateDefaults and overlay derive a new message through one lazily
 * created builder and return this same instance when nothing changes.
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
import java.util.List;

import okio.ByteString;

public final class MerchantRegisterSettings extends AndroidMessage<MerchantRegisterSettings, MerchantRegisterSettings.Builder> implements
        PopulatesDefaults<MerchantRegisterSettings>,
        OverlaysMessage<MerchantRegisterSettings> {
  /**
   * Shared codec handed to every instance through the constructor and used by CREATOR, so
   * parceling produces the same protobuf bytes as wire encoding.
   */
  public static final ProtoAdapter<MerchantRegisterSettings> ADAPTER = new ProtoAdapter_MerchantRegisterSettings();

  public static final Parcelable.Creator<MerchantRegisterSettings> CREATOR
      = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Applied by populateDefaults when use_team_permissions is null; the string defaults below are
   * not applied there.
   */
  public static final Boolean DEFAULT_USE_TEAM_PERMISSIONS = false;

  public static final String DEFAULT_TEAM_ROLE_TOKEN = "";

  public static final String DEFAULT_TEAM_PASSCODE = "";

  public static final String DEFAULT_LEGACY_GUEST_MODE_EXPIRATION = "";

  /**
   * Takes the other flag's default, so it is false as well; populateDefaults fills
   * show_share_team_passcode_warning with it.
   */
  public static final Boolean DEFAULT_SHOW_SHARE_TEAM_PASSCODE_WARNING = DEFAULT_USE_TEAM_PERMISSIONS;

  /**
   * Each occurrence of tag 1 on the wire adds one element; an empty list counts as not set in
   * toString and overlay.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> default_register_permissions;

  /**
   * Null defaults to false.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_team_permissions;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String team_role_token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String team_passcode;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String legacy_guest_mode_expiration;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_share_team_passcode_warning;

  public MerchantRegisterSettings(List<String> default_register_permissions, Boolean use_team_permissions, String team_role_token, String team_passcode, String legacy_guest_mode_expiration, Boolean show_share_team_passcode_warning) {
    this(default_register_permissions, use_team_permissions, team_role_token, team_passcode, legacy_guest_mode_expiration, show_share_team_passcode_warning, ByteString.EMPTY);
  }

  public MerchantRegisterSettings(List<String> default_register_permissions, Boolean use_team_permissions, String team_role_token, String team_passcode, String legacy_guest_mode_expiration, Boolean show_share_team_passcode_warning, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Unlike the other fields, which are stored as given, the list goes through
    // Internal.immutableCopyOf.
    this.default_register_permissions = Internal.immutableCopyOf("default_register_permissions", default_register_permissions);
    this.use_team_permissions = use_team_permissions;
    this.team_role_token = team_role_token;
    this.team_passcode = team_passcode;
    this.legacy_guest_mode_expiration = legacy_guest_mode_expiration;
    this.show_share_team_passcode_warning = show_share_team_passcode_warning;
  }

  /**
   * Seeds a builder with every field and the unknown bytes, so building it unchanged yields an
   * equal message; requireBuilder relies on this.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The list alone goes through Internal.copyOf; the other values are immutable Boolean and
    // String references and are shared directly.
    builder.default_register_permissions = Internal.copyOf(this.default_register_permissions);
    builder.use_team_permissions = use_team_permissions;
    builder.team_role_token = team_role_token;
    builder.team_passcode = team_passcode;
    builder.legacy_guest_mode_expiration = legacy_guest_mode_expiration;
    builder.show_share_team_passcode_warning = show_share_team_passcode_warning;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes are compared first, so messages with identical known fields but different
   * unrecognized data are unequal; Internal.equals lets null match only null.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MerchantRegisterSettings)) return false;
    MerchantRegisterSettings o = (MerchantRegisterSettings) other;
    return unknownFields().equals(o.unknownFields())
        && this.default_register_permissions.equals(o.default_register_permissions)
        && Internal.equals(this.use_team_permissions, o.use_team_permissions)
        && Internal.equals(this.team_role_token, o.team_role_token)
        && Internal.equals(this.team_passcode, o.team_passcode)
        && Internal.equals(this.legacy_guest_mode_expiration, o.legacy_guest_mode_expiration)
        && Internal.equals(this.show_share_team_passcode_warning, o.show_share_team_passcode_warning);
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not computed yet, so a
   * message whose hash really is 0 recomputes it on each call. Each step multiplies by 37 and adds
   * the next field's hash, with null adding 0.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + default_register_permissions.hashCode();
      result = result * 37 + (use_team_permissions != null ? use_team_permissions.hashCode() : 0);
      result = result * 37 + (team_role_token != null ? team_role_token.hashCode() : 0);
      result = result * 37 + (team_passcode != null ? team_passcode.hashCode() : 0);
      result = result * 37 + (legacy_guest_mode_expiration != null ? legacy_guest_mode_expiration.hashCode() : 0);
      result = result * 37 + (show_share_team_passcode_warning != null ? show_share_team_passcode_warning.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each set field is appended with a leading ", ", and replace(0, 2, ...) swaps the first
   * separator for the prefix. For example, use_team_permissions=true alone becomes
   * "MerchantRegisterSettings{use_team_permissions=true}", and with nothing set the result is
   * "MerchantRegisterSettings{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!default_register_permissions.isEmpty()) builder.append(", default_register_permissions=").append(default_register_permissions);
    if (use_team_permissions != null) builder.append(", use_team_permissions=").append(use_team_permissions);
    if (team_role_token != null) builder.append(", team_role_token=").append(team_role_token);
    if (team_passcode != null) builder.append(", team_passcode=").append(team_passcode);
    if (legacy_guest_mode_expiration != null) builder.append(", legacy_guest_mode_expiration=").append(legacy_guest_mode_expiration);
    if (show_share_team_passcode_warning != null) builder.append(", show_share_team_passcode_warning=").append(show_share_team_passcode_warning);
    return builder.replace(0, 2, "MerchantRegisterSettings{").append('}').toString();
  }

  /**
   * Only the two Boolean flags receive defaults; null strings stay null. When both flags are
   * already set, no builder is made and the same object is returned.
   */
  @Override
  public MerchantRegisterSettings populateDefaults() {
    Builder requireBuilder = null;

    if (this.use_team_permissions == null) {
      requireBuilder = requireBuilder(requireBuilder).use_team_permissions(DEFAULT_USE_TEAM_PERMISSIONS);
    }

    if (this.show_share_team_passcode_warning == null) {
      requireBuilder = requireBuilder(requireBuilder).show_share_team_passcode_warning(DEFAULT_SHOW_SHARE_TEAM_PASSCODE_WARNING);
    }

    if (requireBuilder == null) {
      return this;
    } else {
      return requireBuilder.build();
    }
  }

  /**
   * Takes each field from overlay when it is set there (non-null, or a non-empty list) and keeps
   * this message's value otherwise. This message's unknown bytes are kept and overlay's are
   * dropped, and a null overlay throws NullPointerException on the first field access. Example:
   * base {use_team_permissions=true, team_passcode="x"} overlaid with {use_team_permissions=false}
   * gives {use_team_permissions=false, team_passcode="x"}.
   */
  @Override
  public MerchantRegisterSettings overlay(MerchantRegisterSettings overlay) {
    Builder requireBuilder = null;

    // A non-empty overlay list replaces the whole base list; elements are not merged, and an empty
    // one cannot clear the base.
    if (!overlay.default_register_permissions.isEmpty()) {
      requireBuilder = requireBuilder(requireBuilder).default_register_permissions(overlay.default_register_permissions);
    }

    if (overlay.use_team_permissions != null) {
      requireBuilder = requireBuilder(requireBuilder).use_team_permissions(overlay.use_team_permissions);
    }

    if (overlay.team_role_token != null) {
      requireBuilder = requireBuilder(requireBuilder).team_role_token(overlay.team_role_token);
    }

    if (overlay.team_passcode != null) {
      requireBuilder = requireBuilder(requireBuilder).team_passcode(overlay.team_passcode);
    }

    if (overlay.legacy_guest_mode_expiration != null) {
      requireBuilder = requireBuilder(requireBuilder).legacy_guest_mode_expiration(overlay.legacy_guest_mode_expiration);
    }

    if (overlay.show_share_team_passcode_warning != null) {
      requireBuilder = requireBuilder(requireBuilder).show_share_team_passcode_warning(overlay.show_share_team_passcode_warning);
    }

    if (requireBuilder == null) {
      return this;
    } else {
      return requireBuilder.build();
    }
  }

  /**
   * Creates the builder from this message on first need and returns the same one afterwards, so
   * every changed field lands in one builder.
   */
  private Builder requireBuilder(Builder builder) {
    if (builder == null) {
      return newBuilder();
    } else {
      return builder;
    }
  }

  public static final class Builder extends Message.Builder<MerchantRegisterSettings, Builder> {
    public List<String> default_register_permissions;

    public Boolean use_team_permissions;

    public String team_role_token;

    public String team_passcode;

    public String legacy_guest_mode_expiration;

    public Boolean show_share_team_passcode_warning;

    public Builder() {
      // Starts with an empty mutable list so decode can add elements directly without a setter
      // call.
      default_register_permissions = Internal.newMutableList();
    }

    public Builder default_register_permissions(List<String> default_register_permissions) {
      // Elements are checked for null, then the caller's list is stored by reference, so later
      // changes to it before build() are visible.
      Internal.checkElementsNotNull(default_register_permissions);
      this.default_register_permissions = default_register_permissions;
      return this;
    }

    public Builder use_team_permissions(Boolean use_team_permissions) {
      this.use_team_permissions = use_team_permissions;
      return this;
    }

    public Builder team_role_token(String team_role_token) {
      this.team_role_token = team_role_token;
      return this;
    }

    public Builder team_passcode(String team_passcode) {
      this.team_passcode = team_passcode;
      return this;
    }

    public Builder legacy_guest_mode_expiration(String legacy_guest_mode_expiration) {
      this.legacy_guest_mode_expiration = legacy_guest_mode_expiration;
      return this;
    }

    public Builder show_share_team_passcode_warning(Boolean show_share_team_passcode_warning) {
      this.show_share_team_passcode_warning = show_share_team_passcode_warning;
      return this;
    }

    @Override
    public MerchantRegisterSettings build() {
      return new MerchantRegisterSettings(default_register_permissions, use_team_permissions, team_role_token, team_passcode, legacy_guest_mode_expiration, show_share_team_passcode_warning, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MerchantRegisterSettings extends ProtoAdapter<MerchantRegisterSettings> {
    public ProtoAdapter_MerchantRegisterSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, MerchantRegisterSettings.class);
    }

    @Override
    public int encodedSize(MerchantRegisterSettings value) {
      // Must equal the byte count encode writes; unknown bytes are counted raw because encode
      // writes them unchanged.
      return (ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.default_register_permissions) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.use_team_permissions) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.team_role_token) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.team_passcode) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.legacy_guest_mode_expiration) + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.show_share_team_passcode_warning) + value.unknownFields().size());
    }

    @Override
    public void encode(ProtoWriter writer, MerchantRegisterSettings value) throws IOException {
      // Known fields go out in ascending tag order with unknown bytes appended after them, so
      // re-encoding may order fields differently from the decoded input.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.default_register_permissions);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.use_team_permissions);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.team_role_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.team_passcode);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.legacy_guest_mode_expiration);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.show_share_team_passcode_warning);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MerchantRegisterSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields, which
      // closes this message and returns the bytes kept by readUnknownField.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Repeated strings accumulate in wire order; for scalar tags a later occurrence
          // overwrites the earlier one, so the last value wins.
          case 1: builder.default_register_permissions.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.use_team_permissions(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.team_role_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.team_passcode(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.legacy_guest_mode_expiration(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.show_share_team_passcode_warning(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognized tags are kept rather than skipped, so encode writes them out again.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Only unknown bytes are dropped; every known field, team_passcode included, is carried over
     * unchanged.
     */
    @Override
    public MerchantRegisterSettings redact(MerchantRegisterSettings value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
