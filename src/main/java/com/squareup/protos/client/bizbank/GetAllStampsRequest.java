/*
 * A request with no fields of its own: everything it carries is kept as unknown bytes, and
 * equality, hashing, encoding and sizing all work from them. The private adapter reads each tag as
 * unknown and hands the collected bytes to a Builder. CREATOR reuses that adapter for Android
 * parcels.
 */
package com.squareup.protos.client.bizbank;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import okio.ByteString;

/**
 * Asks for every stamp the merchant may print on a Square card.
 */
public final class GetAllStampsRequest extends AndroidMessage<GetAllStampsRequest, GetAllStampsRequest.Builder> {
  /**
   * Has to come before CREATOR, because static fields initialise top to bottom and CREATOR passes
   * this adapter on.
   */
  public static final ProtoAdapter<GetAllStampsRequest> ADAPTER = new ProtoAdapter_GetAllStampsRequest();

  public static final Parcelable.Creator<GetAllStampsRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public GetAllStampsRequest() {
    this(ByteString.EMPTY);
  }

  public GetAllStampsRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetAllStampsRequest)) return false;
    return unknownFields().equals(((GetAllStampsRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Not cached, unlike the messages with fields; it is simply the hash of the kept bytes.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // Every instance prints the same text, since unknown bytes are not shown.
    return "GetAllStampsRequest{}";
  }

  public static final class Builder extends Message.Builder<GetAllStampsRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetAllStampsRequest build() {
      return new GetAllStampsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetAllStampsRequest extends ProtoAdapter<GetAllStampsRequest> {
    public ProtoAdapter_GetAllStampsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetAllStampsRequest.class, "type.googleapis.com/squareup.client.bizbank.GetAllStampsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetAllStampsRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetAllStampsRequest value) throws IOException {
      // Writing the kept bytes back unchanged preserves any fields this class does not declare.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetAllStampsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // -1 marks the end of this message, and each tag is read as unknown, so a 3-byte body comes
      // back with those same 3 bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        reader.readUnknownField(tag);
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetAllStampsRequest redact(GetAllStampsRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the only content leaves a request equal to new GetAllStampsRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
