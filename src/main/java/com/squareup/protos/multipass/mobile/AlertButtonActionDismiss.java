/*
 * Describes a dismiss action for an alert button as a Wire protobuf message with no fields of its
 * own, also usable as an Android Parcelable. Only its presence under an AlertButton carries
 * meaning. Every tag it reads is kept as an unknown field, so the message consists of those bytes
 * alone: they decide equality and hashing and are all that encode writes.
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
 * Dismisses the alert.
 */
public final class AlertButtonActionDismiss extends AndroidMessage<AlertButtonActionDismiss, AlertButtonActionDismiss.Builder> {
  /**
   * Set up before CREATOR, which is built from it.
   */
  public static final ProtoAdapter<AlertButtonActionDismiss> ADAPTER = new ProtoAdapter_AlertButtonActionDismiss();

  public static final Parcelable.Creator<AlertButtonActionDismiss> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public AlertButtonActionDismiss() {
    this(ByteString.EMPTY);
  }

  /**
   * The unknown bytes are the only state this message carries.
   */
  public AlertButtonActionDismiss(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AlertButtonActionDismiss)) return false;
    AlertButtonActionDismiss o = (AlertButtonActionDismiss) other;
    // Two dismiss actions with no unknown bytes are always equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer stays empty, and StringBuilder clamps the end index of replace, so this always
    // yields "AlertButtonActionDismiss{}".
    return builder.replace(0, 2, "AlertButtonActionDismiss{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AlertButtonActionDismiss, Builder> {
    public Builder() {
    }

    @Override public AlertButtonActionDismiss build() {
      return new AlertButtonActionDismiss(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AlertButtonActionDismiss extends ProtoAdapter<AlertButtonActionDismiss> {
    ProtoAdapter_AlertButtonActionDismiss() {
      super(FieldEncoding.LENGTH_DELIMITED, AlertButtonActionDismiss.class);
    }

    @Override public int encodedSize(AlertButtonActionDismiss value) {
      // With no unknown bytes the body is zero bytes long, leaving only the tag and length prefix
      // written by the enclosing button.
      return value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, AlertButtonActionDismiss value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override public AlertButtonActionDismiss decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // With no known tags, every field read goes to the unknown fields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override public AlertButtonActionDismiss redact(AlertButtonActionDismiss value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields leaves an empty dismiss action, equal to new
      // AlertButtonActionDismiss().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
