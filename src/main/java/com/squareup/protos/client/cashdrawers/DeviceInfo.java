/*
 * Holds a single optional device name as an immutable message, with a Builder for construction and
 * an adapter that writes the name as tag 1 and carries any other tags along as unknown bytes.
 */
package com.squareup.protos.client.cashdrawers;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * The device a shift was opened on.
 */
public final class DeviceInfo extends AndroidMessage<DeviceInfo, DeviceInfo.Builder> {
  /**
   * Declared ahead of CREATOR, which reads this value during class initialisation.
   */
  public static final ProtoAdapter<DeviceInfo> ADAPTER = new ProtoAdapter_DeviceInfo();

  public static final Parcelable.Creator<DeviceInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_name;

  /**
   * Unknown bytes start empty for instances made locally.
   */
  public DeviceInfo(String device_name) {
    this(device_name, ByteString.EMPTY);
  }

  public DeviceInfo(String device_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device_name = device_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device_name = device_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeviceInfo)) return false;
    DeviceInfo o = (DeviceInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(device_name, o.device_name);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field. With unknown-bytes hash u and name
    // hash n it is u*37 + n, or u*37 when the name is null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (device_name != null ? device_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (device_name != null) {
      builder.append(", device_name=").append(Internal.sanitize(device_name));
    }
    // With no name the buffer is empty and the result is "DeviceInfo{}". Otherwise replace turns
    // the leading ", " into "DeviceInfo{".
    return builder.replace(0, 2, "DeviceInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeviceInfo, Builder> {
    public String device_name;

    public Builder() {
    }

    public Builder device_name(String device_name) {
      this.device_name = device_name;
      return this;
    }

    @Override
    public DeviceInfo build() {
      return new DeviceInfo(device_name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeviceInfo extends ProtoAdapter<DeviceInfo> {
    public ProtoAdapter_DeviceInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceInfo.class,
          "type.googleapis.com/squareup.client.cashdrawers.DeviceInfo", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DeviceInfo value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_name);
      // A null name adds 0 bytes, so such a message encodes to its unknown bytes alone.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeviceInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag-1 entry replaces the first; any other tag is kept as unknown bytes and
          // written back by encode.
          case 1: builder.device_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DeviceInfo redact(DeviceInfo value) {
      // device_name is kept unchanged; only the unknown bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
