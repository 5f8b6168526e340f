/*
 * A Wire protobuf message with one optional boolean, cdp_screen_events at tag 1, that is also
 * Parcelable on Android through CREATOR. Instances are immutable, and changes go through a Builder
 * that newBuilder seeds with the current value and unknown fields. populateDefaults fills a null
 * field with false, overlay copies a non-null field from another message, and each returns this
 * when nothing changes. The nested adapter encodes, decodes and redacts, keeping unrecognized tags
 * as unknown fields.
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

public final class AndroidNavigationLogs extends AndroidMessage<AndroidNavigationLogs, AndroidNavigationLogs.Builder> implements PopulatesDefaults<AndroidNavigationLogs>, OverlaysMessage<AndroidNavigationLogs> {
  /**
   * ADAPTER must stay declared above CREATOR: static fields initialize top to bottom, and
   * newCreator receives ADAPTER's value.
   */
  public static final ProtoAdapter<AndroidNavigationLogs> ADAPTER = new ProtoAdapter_AndroidNavigationLogs();

  public static final Parcelable.Creator<AndroidNavigationLogs> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Applied only by populateDefaults; a null field means unset, and decoding leaves it null when
   * tag 1 is absent.
   */
  public static final Boolean DEFAULT_CDP_SCREEN_EVENTS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cdp_screen_events;

  public AndroidNavigationLogs(Boolean cdp_screen_events) {
    this(cdp_screen_events, ByteString.EMPTY);
  }

  public AndroidNavigationLogs(Boolean cdp_screen_events, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.cdp_screen_events = cdp_screen_events;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cdp_screen_events = cdp_screen_events;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AndroidNavigationLogs)) return false;
    AndroidNavigationLogs o = (AndroidNavigationLogs) other;
    // Unknown fields take part in equality, so two messages with the same flag but different
    // unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cdp_screen_events, o.cdp_screen_events);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, where zero means not yet computed; a
    // message whose hash really is zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (cdp_screen_events != null ? cdp_screen_events.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (cdp_screen_events != null) builder.append(", cdp_screen_events=").append(cdp_screen_events);
    // Each present field is appended after a leading ", ", and replace swaps those first two
    // characters for the class prefix; with no field set, the empty builder becomes
    // "AndroidNavigationLogs{}".
    return builder.replace(0, 2, "AndroidNavigationLogs{").append('}').toString();
  }

  @Override public AndroidNavigationLogs populateDefaults() {
    Builder requiredBuilder = this.cdp_screen_events == null
      ? requireBuilder(null)
      : null;

    if (requiredBuilder != null) {

      requiredBuilder.cdp_screen_events(DEFAULT_CDP_SCREEN_EVENTS);

    }

    return requiredBuilder == null ? this : requiredBuilder.build();
  }

  @Override public AndroidNavigationLogs overlay(AndroidNavigationLogs other) {
    Builder builder = null;

    // A null field in other means unset and leaves this message's value in place, so overlay can
    // never clear a value.
    if (other.cdp_screen_events != null) {
      builder = requireBuilder(builder).cdp_screen_events(other.cdp_screen_events);
    }

    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<AndroidNavigationLogs, Builder> {
    public Boolean cdp_screen_events;

    public Builder() {
    }

    public Builder cdp_screen_events(Boolean cdp_screen_events) {
      this.cdp_screen_events = cdp_screen_events;
      return this;
    }

    @Override
    public AndroidNavigationLogs build() {
      return new AndroidNavigationLogs(cdp_screen_events, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AndroidNavigationLogs extends ProtoAdapter<AndroidNavigationLogs> {
    public ProtoAdapter_AndroidNavigationLogs() {
      super(FieldEncoding.LENGTH_DELIMITED, AndroidNavigationLogs.class);
    }

    @Override
    public int encodedSize(AndroidNavigationLogs value) {
      // A null value adds no bytes, and unknown fields count at their raw size; this must match
      // exactly what encode writes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.cdp_screen_events)
        + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AndroidNavigationLogs value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.cdp_screen_events);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AndroidNavigationLogs decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. readUnknownField buffers any other tag, and
      // endMessageAndGetUnknownFields then returns those bytes for the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.cdp_screen_events(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AndroidNavigationLogs redact(AndroidNavigationLogs value) {
      Builder builder = value.newBuilder();
      // Redaction clears only the unknown fields, so cdp_screen_events carries through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
