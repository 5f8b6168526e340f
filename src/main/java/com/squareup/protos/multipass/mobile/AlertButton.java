/*
 * Represents one button of an alert as an immutable Wire protobuf message that is also an Android
 * Parcelable: a title plus three action slots for opening a URL, starting a flow or dismissing.
 * Each action is a message of its own, and this adapter hands it to that type's ADAPTER for
 * sizing, writing and reading. Instances are built through the nested Builder, and newBuilder
 * copies an instance into one. Unknown tags are kept as raw bytes and written back on encode.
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
 * One button of an {@link Alert}: its title and the one action it takes.
 */
public final class AlertButton extends AndroidMessage<AlertButton, AlertButton.Builder> {
  /**
   * Must be set up before CREATOR, which is built from it in the next static initializer.
   */
  public static final ProtoAdapter<AlertButton> ADAPTER = new ProtoAdapter_AlertButton();

  public static final Parcelable.Creator<AlertButton> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  /**
   * The three action fields are separate, independent fields; decode sets whichever of tags 2 to 4
   * it finds, so a message carrying several tags yields a button with several actions set.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.multipass.mobile.AlertButtonActionOpenUrl#ADAPTER"
  )
  public final AlertButtonActionOpenUrl open_url;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.multipass.mobile.AlertButtonActionBeginFlow#ADAPTER"
  )
  public final AlertButtonActionBeginFlow begin_flow;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.multipass.mobile.AlertButtonActionDismiss#ADAPTER"
  )
  public final AlertButtonActionDismiss dismiss;

  public AlertButton(String title, AlertButtonActionOpenUrl open_url, AlertButtonActionBeginFlow begin_flow, AlertButtonActionDismiss dismiss) {
    this(title, open_url, begin_flow, dismiss, ByteString.EMPTY);
  }

  /**
   * No list needs copying here; all four values are stored as given, and any of them may be null.
   */
  public AlertButton(String title, AlertButtonActionOpenUrl open_url, AlertButtonActionBeginFlow begin_flow, AlertButtonActionDismiss dismiss, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    this.open_url = open_url;
    this.begin_flow = begin_flow;
    this.dismiss = dismiss;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.open_url = open_url;
    builder.begin_flow = begin_flow;
    builder.dismiss = dismiss;
    // The action objects are shared rather than copied; they are messages with only final fields,
    // so sharing them needs no copy.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AlertButton)) return false;
    AlertButton o = (AlertButton) other;
    // Buttons are equal only when the title, all three actions and the unknown bytes all match,
    // with two nulls counting as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && Internal.equals(open_url, o.open_url)
        && Internal.equals(begin_flow, o.begin_flow)
        && Internal.equals(dismiss, o.dismiss);
  }

  @Override public int hashCode() {
    // Cached like Alert's hash: 0 marks it as not yet computed, and each field is mixed in as
    // result * 37 + fieldHash, with 0 for null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (open_url != null ? open_url.hashCode() : 0);
      result = result * 37 + (begin_flow != null ? begin_flow.hashCode() : 0);
      result = result * 37 + (dismiss != null ? dismiss.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (open_url != null) builder.append(", open_url=").append(open_url);
    if (begin_flow != null) builder.append(", begin_flow=").append(begin_flow);
    if (dismiss != null) builder.append(", dismiss=").append(dismiss);
    // The first ", " separator becomes "AlertButton{", so a button with only a title of "OK"
    // prints "AlertButton{title=OK}", and one with nothing set prints "AlertButton{}".
    return builder.replace(0, 2, "AlertButton{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AlertButton, Builder> {
    public String title;

    public AlertButtonActionOpenUrl open_url;

    public AlertButtonActionBeginFlow begin_flow;

    public AlertButtonActionDismiss dismiss;

    public Builder() {
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder open_url(AlertButtonActionOpenUrl open_url) {
      this.open_url = open_url;
      return this;
    }

    public Builder begin_flow(AlertButtonActionBeginFlow begin_flow) {
      this.begin_flow = begin_flow;
      return this;
    }

    public Builder dismiss(AlertButtonActionDismiss dismiss) {
      this.dismiss = dismiss;
      return this;
    }

    @Override public AlertButton build() {
      return new AlertButton(title, open_url, begin_flow, dismiss, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AlertButton extends ProtoAdapter<AlertButton> {
    ProtoAdapter_AlertButton() {
      super(FieldEncoding.LENGTH_DELIMITED, AlertButton.class);
    }

    @Override public int encodedSize(AlertButton value) {
      // Null actions add no bytes, so only the set fields count, plus the unknown bytes; the total
      // must equal what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          + AlertButtonActionOpenUrl.ADAPTER.encodedSizeWithTag(2, value.open_url)
          + AlertButtonActionBeginFlow.ADAPTER.encodedSizeWithTag(3, value.begin_flow)
          + AlertButtonActionDismiss.ADAPTER.encodedSizeWithTag(4, value.dismiss)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, AlertButton value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      AlertButtonActionOpenUrl.ADAPTER.encodeWithTag(writer, 2, value.open_url);
      AlertButtonActionBeginFlow.ADAPTER.encodeWithTag(writer, 3, value.begin_flow);
      AlertButtonActionDismiss.ADAPTER.encodeWithTag(writer, 4, value.dismiss);
      // Unknown bytes go last, after the known fields, which keeps round trips lossless.
      writer.writeBytes(value.unknownFields());
    }

    @Override public AlertButton decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until the reader reports -1 for the end of this message; a tag seen twice keeps
      // its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.open_url(AlertButtonActionOpenUrl.ADAPTER.decode(reader)); break;
          case 3: builder.begin_flow(AlertButtonActionBeginFlow.ADAPTER.decode(reader)); break;
          case 4: builder.dismiss(AlertButtonActionDismiss.ADAPTER.decode(reader)); break;
          // Unknown tags are skipped but kept by the reader, then attached below via
          // endMessageAndGetUnknownFields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override public AlertButton redact(AlertButton value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are cleared; nested action messages are not passed to their own
      // redact.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
