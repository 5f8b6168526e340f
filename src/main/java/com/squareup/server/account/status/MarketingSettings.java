/*
 * An immutable Wire protocol-buffer message holding one optional boolean at tag 1, plus any
 * unknown fields kept from decoding. The nested adapter encodes and decodes tag 1 and passes
 * unrecognized tags through as raw bytes. Builder collects the values and build() produces the
 * message. populateDefaults fills a null flag with false, and overlay copies non-null fields from
 * another instance onto a copy of this one; both return this unchanged when nothing needs setting.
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

public final class MarketingSettings extends AndroidMessage<MarketingSettings, MarketingSettings.Builder> implements PopulatesDefaults<MarketingSettings>, OverlaysMessage<MarketingSettings> {
  public static final ProtoAdapter<MarketingSettings> ADAPTER = new ProtoAdapter_MarketingSettings();

  /**
   * Parcelable creator built from ADAPTER, so parceling uses the same proto encoding.
   */
  public static final Parcelable.Creator<MarketingSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Substituted only by populateDefaults; the field itself stays null when unset, so absence stays
   * distinct from false.
   */
  public static final Boolean DEFAULT_SMS_INVITATION_ENABLED = false;

  /**
   * Whether SMS invitation messages are enabled.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sms_invitation_enabled;

  public MarketingSettings(Boolean sms_invitation_enabled) {
    this(sms_invitation_enabled, ByteString.EMPTY);
  }

  /**
   * The unknown fields hold tags the adapter did not recognize, so re-encoding preserves them.
   */
  public MarketingSettings(Boolean sms_invitation_enabled, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.sms_invitation_enabled = sms_invitation_enabled;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.sms_invitation_enabled = sms_invitation_enabled;
    // Copying the unknown fields keeps a rebuilt message carrying the bytes for tags this class
    // does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MarketingSettings)) return false;
    MarketingSettings o = (MarketingSettings) other;
    // Unknown fields take part in equality, so two messages with the same flag but different
    // preserved bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(sms_invitation_enabled, o.sms_invitation_enabled);
  }

  @Override
  public int hashCode() {
    // The cached hash uses 0 as "not computed", so a hash that happens to equal 0 is recomputed on
    // every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (sms_invitation_enabled != null ? sms_invitation_enabled.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (sms_invitation_enabled != null) builder.append(", sms_invitation_enabled=").append(sms_invitation_enabled);
    // Each field is appended with a leading ", ", and replace swaps that first separator for the
    // class name. With the flag unset the builder is empty, and replace just inserts, giving
    // "MarketingSettings{}".
    return builder.replace(0, 2, "MarketingSettings{").append('}').toString();
  }

  @Override
  public MarketingSettings populateDefaults() {
    Boolean sms_invitation_enabled = this.sms_invitation_enabled;
    if (sms_invitation_enabled == null) {
      // Builds a copy so this instance stays unchanged; the unknown fields carry over through
      // newBuilder.
      return requireBuilder(null).sms_invitation_enabled(DEFAULT_SMS_INVITATION_ENABLED).build();
    }
    return this;
  }

  @Override
  public MarketingSettings overlay(MarketingSettings overlay) {
    Builder builder = null;
    // Only non-null overlay values win. For example, this=true with overlay=null returns this
    // itself, while overlay=false returns a new message with false. The overlay's unknown fields
    // are not copied.
    if (overlay.sms_invitation_enabled != null) {
      builder = requireBuilder(builder).sms_invitation_enabled(overlay.sms_invitation_enabled);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the builder lazily, so overlay allocates only when a field actually changes.
   */
  private MarketingSettings.Builder requireBuilder(MarketingSettings.Builder builder) {
    if (builder == null) {
      return newBuilder();
    }
    return builder;
  }

  public static final class Builder extends Message.Builder<MarketingSettings, Builder> {
    public Boolean sms_invitation_enabled;

    public Builder() {
    }

    /**
     * Whether SMS invitation messages are enabled.
     */
    public Builder sms_invitation_enabled(Boolean sms_invitation_enabled) {
      this.sms_invitation_enabled = sms_invitation_enabled;
      return this;
    }

    @Override
    public MarketingSettings build() {
      return new MarketingSettings(sms_invitation_enabled, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MarketingSettings extends ProtoAdapter<MarketingSettings> {
    public ProtoAdapter_MarketingSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, MarketingSettings.class);
    }

    @Override
    public int encodedSize(MarketingSettings value) {
      // A null flag contributes 0 bytes, matching encode, which writes nothing for it.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.sms_invitation_enabled)
        + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MarketingSettings value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.sms_invitation_enabled);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MarketingSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, the last value wins because the setter overwrites.
          case 1: builder.sms_invitation_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Skipped tags are buffered by the reader and attached to the builder after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MarketingSettings redact(MarketingSettings value) {
      Builder builder = value.newBuilder();
      // Redaction here only drops the unknown fields; the flag is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
