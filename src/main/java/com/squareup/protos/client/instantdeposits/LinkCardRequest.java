package com.squareup.protos.client.instantdeposits;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;
import com.squareup.protos.client.Status;


/**
 * Links a debit card for instant deposits. The callers set no fields here.
 */
public final class LinkCardRequest extends AndroidMessage<LinkCardRequest, LinkCardRequest.Builder> {
  public static final ProtoAdapter<LinkCardRequest> ADAPTER = new ProtoAdapter_LinkCardRequest();

  public static final Parcelable.Creator<LinkCardRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public LinkCardRequest() {
    this(ByteString.EMPTY);
  }

  public LinkCardRequest(ByteString unknownFields) {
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
    if (!(other instanceof LinkCardRequest)) return false;
    LinkCardRequest o = (LinkCardRequest) other;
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
    return builder.replace(0, 2, "LinkCardRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LinkCardRequest, Builder> {
    public Builder() {
    }

    @Override
    public LinkCardRequest build() {
      return new LinkCardRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LinkCardRequest extends ProtoAdapter<LinkCardRequest> {
    public ProtoAdapter_LinkCardRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkCardRequest.class, "type.googleapis.com/squareup.client.instantdeposits.LinkCardRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LinkCardRequest value) {
      int size = 0;
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkCardRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkCardRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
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
    public LinkCardRequest redact(LinkCardRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
