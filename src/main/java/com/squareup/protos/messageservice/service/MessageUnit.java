/*
 * Describes one message unit, meaning its token, message id, read state and request token, and
 * converts it to and from the protocol buffer wire format and Android parcels.
 * GetMessageUnitsResponse holds a list of these, and it encodes, decodes and redacts each one
 * through ADAPTER. decode fills a Builder and then calls build. The state field is decoded through
 * State.ADAPTER, and a state number that State does not know is kept as an unknown field instead
 * of failing the decode.
 */
package com.squareup.protos.messageservice.service;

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

/** One message of the comms platform for a placement: its token, message id, read state. */
public final class MessageUnit extends AndroidMessage<MessageUnit, MessageUnit.Builder> {
  /**
   * Must be set before CREATOR, which is built from it in the next static initialiser.
   */
  public static final ProtoAdapter<MessageUnit> ADAPTER = new ProtoAdapter_MessageUnit();

  public static final Parcelable.Creator<MessageUnit> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message_unit_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.messageservice.service.State#ADAPTER"
  )
  public final State state;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_token;

  public MessageUnit(String message_unit_token, String message_id, State state,
      String request_token) {
    this(message_unit_token, message_id, state, request_token, ByteString.EMPTY);
  }

  public MessageUnit(String message_unit_token, String message_id, State state,
      String request_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Each field is stored as given and may be null, which means it is absent on the wire.
    this.message_unit_token = message_unit_token;
    this.message_id = message_id;
    this.state = state;
    this.request_token = request_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.message_unit_token = message_unit_token;
    builder.message_id = message_id;
    builder.state = state;
    builder.request_token = request_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MessageUnit)) return false;
    MessageUnit o = (MessageUnit) other;
    // Unknown bytes take part in equality, so two units with the same four fields but different
    // unknown fields are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(message_unit_token, o.message_unit_token)
        && Internal.equals(message_id, o.message_id)
        && Internal.equals(state, o.state)
        && Internal.equals(request_token, o.request_token);
  }

  @Override
  public int hashCode() {
    // The base message caches the hash in hashCode, where 0 means not yet computed; a hash that
    // really comes out as 0 is worked out again on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field adds 0 before the next multiply by 37, so the order of the fields changes the
      // result.
      result = result * 37 + (message_unit_token != null ? message_unit_token.hashCode() : 0);
      result = result * 37 + (message_id != null ? message_id.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (request_token != null ? request_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (message_unit_token != null) builder.append(", message_unit_token=").append(message_unit_token);
    if (message_id != null) builder.append(", message_id=").append(message_id);
    if (state != null) builder.append(", state=").append(state);
    if (request_token != null) builder.append(", request_token=").append(request_token);
    // Swaps the leading ", " for the prefix. With only state READ set, ", state=READ" becomes
    // MessageUnit{state=READ}; with no fields set the result is MessageUnit{}.
    return builder.replace(0, Math.min(2, builder.length()), "MessageUnit{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MessageUnit, Builder> {
    public String message_unit_token;

    public String message_id;

    public State state;

    public String request_token;

    public Builder() {
    }

    public Builder message_unit_token(String message_unit_token) {
      this.message_unit_token = message_unit_token;
      return this;
    }

    public Builder message_id(String message_id) {
      this.message_id = message_id;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    public Builder request_token(String request_token) {
      this.request_token = request_token;
      return this;
    }

    @Override
    public MessageUnit build() {
      return new MessageUnit(message_unit_token, message_id, state, request_token,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MessageUnit extends ProtoAdapter<MessageUnit> {

    public ProtoAdapter_MessageUnit() {
      super(FieldEncoding.LENGTH_DELIMITED, MessageUnit.class,
          "type.googleapis.com/squareup.messageservice.service.MessageUnit", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(MessageUnit value) {
      // Null fields add 0 here and encode leaves them out, so the two methods must list the same
      // tags with the same adapters.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.message_unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.message_id)
          + State.ADAPTER.encodedSizeWithTag(3, value.state)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.request_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MessageUnit value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message_unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message_id);
      State.ADAPTER.encodeWithTag(writer, 3, value.state);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_token);
      // Unknown bytes are written last, after the four known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MessageUnit decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A tag that appears twice overwrites the earlier value through the builder's setter, so the
      // last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.message_unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.message_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A state number that State has no constant for, such as 3, is kept as an unknown
              // varint under tag 3. The decoded state stays null, but the number is written back
              // out on encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.request_token(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Returns the unknown fields gathered since beginMessage, including any unknown state kept
      // above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MessageUnit redact(MessageUnit value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; the token, message id, state and request token are
      // carried through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
