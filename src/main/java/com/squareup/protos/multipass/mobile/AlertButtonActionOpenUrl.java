/*
 * Describes a button action that opens a URL, with a flag saying whether to dismiss the alert
 * afterwards, as an immutable Wire protobuf message that is also an Android Parcelable. Values go
 * through the nested Builder, and the adapter writes the URL as tag 1 and the flag as tag 2.
 * Unknown tags are kept as raw bytes and written back on encode.
 */
package com.squareup.protos.multipass.mobile;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

/**
 * Opens a URL, then dismisses the alert unless dismiss_after_open is false.
 */
public final class AlertButtonActionOpenUrl extends AndroidMessage<AlertButtonActionOpenUrl, AlertButtonActionOpenUrl.Builder> {
  /**
   * Must be set up before CREATOR, which is built from it.
   */
  public static final ProtoAdapter<AlertButtonActionOpenUrl> ADAPTER = new ProtoAdapter_AlertButtonActionOpenUrl();

  public static final Parcelable.Creator<AlertButtonActionOpenUrl> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this file applies this value: a missing tag 2 leaves dismiss_after_open null, so
   * code reading the field substitutes this default itself.
   */
  public static final Boolean DEFAULT_DISMISS_AFTER_OPEN = true;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String url;

  /**
   * A boxed Boolean has three states: null when the tag was absent, and true or false when it was
   * sent.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean dismiss_after_open;

  public AlertButtonActionOpenUrl(String url, Boolean dismiss_after_open) {
    this(url, dismiss_after_open, ByteString.EMPTY);
  }

  public AlertButtonActionOpenUrl(String url, Boolean dismiss_after_open, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.url = url;
    this.dismiss_after_open = dismiss_after_open;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.url = url;
    builder.dismiss_after_open = dismiss_after_open;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AlertButtonActionOpenUrl)) return false;
    AlertButtonActionOpenUrl o = (AlertButtonActionOpenUrl) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(url, o.url)
        && Internal.equals(dismiss_after_open, o.dismiss_after_open);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (url != null ? url.hashCode() : 0);
      // Boolean.hashCode gives 1231 for true and 1237 for false, so an explicit false and an
      // absent flag, which counts as 0, hash differently.
      result = result * 37 + (dismiss_after_open != null ? dismiss_after_open.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (url != null) builder.append(", url=").append(url);
    // Only set fields are printed, so a null flag is left out of the text rather than shown as the
    // default.
    if (dismiss_after_open != null) builder.append(", dismiss_after_open=").append(dismiss_after_open);
    return builder.replace(0, 2, "AlertButtonActionOpenUrl{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AlertButtonActionOpenUrl, Builder> {
    public String url;

    public Boolean dismiss_after_open;

    public Builder() {
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder dismiss_after_open(Boolean dismiss_after_open) {
      this.dismiss_after_open = dismiss_after_open;
      return this;
    }

    @Override public AlertButtonActionOpenUrl build() {
      return new AlertButtonActionOpenUrl(url, dismiss_after_open, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AlertButtonActionOpenUrl extends ProtoAdapter<AlertButtonActionOpenUrl> {
    ProtoAdapter_AlertButtonActionOpenUrl() {
      super(FieldEncoding.LENGTH_DELIMITED, AlertButtonActionOpenUrl.class);
    }

    @Override public int encodedSize(AlertButtonActionOpenUrl value) {
      // A null URL or a null flag adds no bytes, so an unset flag is not encoded at all, and
      // decoding then leaves it null.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.dismiss_after_open)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, AlertButtonActionOpenUrl value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.dismiss_after_open);
      writer.writeBytes(value.unknownFields());
    }

    @Override public AlertButtonActionOpenUrl decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          // A tag 2 seen more than once keeps the last value.
          case 2: builder.dismiss_after_open(ProtoAdapter.BOOL.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override public AlertButtonActionOpenUrl redact(AlertButtonActionOpenUrl value) {
      Builder builder = value.newBuilder();
      // The URL and flag are kept; only unknown fields are cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
