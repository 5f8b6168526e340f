/*
 * Carries a repeated list of token strings and two optional enum fields, serialized by a
 * hand-written ProtoAdapter rather than a reflective one. The adapter's encodedSize and encode
 * walk the fields in tag order. decode rebuilds the message through a Builder and keeps enum
 * numbers it does not recognize as unknown fields. redact drops only the unknown fields. CREATOR
 * lets Android parcel instances through the same ADAPTER.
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
import java.util.List;
import okio.ByteString;

/** Records one action, and a read state change, on the message units of several request tokens. */
public final class BulkTrackEngagementRequest extends AndroidMessage<BulkTrackEngagementRequest, BulkTrackEngagementRequest.Builder> {
  public static final ProtoAdapter<BulkTrackEngagementRequest> ADAPTER = new ProtoAdapter_BulkTrackEngagementRequest();

  /**
   * Parcels through ADAPTER, so any change to encode or decode changes the parcel contents too.
   */
  public static final Parcelable.Creator<BulkTrackEngagementRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> request_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.messageservice.service.Action#ADAPTER"
  )
  public final Action action;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.messageservice.service.MessageStateChange#ADAPTER"
  )
  public final MessageStateChange change_message_state;

  /**
   * Convenience form for a message with no unknown fields.
   */
  public BulkTrackEngagementRequest(List<String> request_token, Action action, MessageStateChange change_message_state) {
    this(request_token, action, change_message_state, ByteString.EMPTY);
  }

  public BulkTrackEngagementRequest(List<String> request_token, Action action, MessageStateChange change_message_state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_token = Internal.immutableCopyOf("request_token", request_token);
    this.action = action;
    this.change_message_state = change_message_state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_token = Internal.copyOf(request_token);
    builder.action = action;
    builder.change_message_state = change_message_state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BulkTrackEngagementRequest)) return false;
    BulkTrackEngagementRequest o = (BulkTrackEngagementRequest) other;
    // request_token is compared with List.equals, element by element and in order, so [a, b] and
    // [b, a] differ. Unlike the enum fields, it is used with no null check.
    return unknownFields().equals(o.unknownFields())
        && request_token.equals(o.request_token)
        && Internal.equals(action, o.action)
        && Internal.equals(change_message_state, o.change_message_state);
  }

  @Override
  public int hashCode() {
    // Starts from the unknown-field hash and folds in each field with a factor of 37, a null enum
    // counting as 0. The result is cached in hashCode, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + request_token.hashCode();
      result = result * 37 + (action != null ? action.hashCode() : 0);
      result = result * 37 + (change_message_state != null ? change_message_state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!request_token.isEmpty()) builder.append(", request_token=").append(request_token);
    if (action != null) builder.append(", action=").append(action);
    if (change_message_state != null) builder.append(", change_message_state=").append(change_message_state);
    // Each set field adds a leading ", ", and the first two characters are then replaced by the
    // prefix. Action CLICK alone gives ", action=CLICK" and then
    // "BulkTrackEngagementRequest{action=CLICK}". With nothing set, Math.min(2, 0) is 0, so the
    // prefix is inserted and the result is "BulkTrackEngagementRequest{}".
    return builder.replace(0, Math.min(2, builder.length()), "BulkTrackEngagementRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BulkTrackEngagementRequest, Builder> {
    public List<String> request_token;

    public Action action;

    public MessageStateChange change_message_state;

    public Builder() {
      // Starts with an empty mutable list, so decode can add one token per tag-1 occurrence
      // without calling a setter.
      request_token = Internal.newMutableList();
    }

    /**
     * checkElementsNotNull runs before anything is stored. The builder then keeps the caller's
     * list object itself, so later changes to that list show up in build.
     */
    public Builder request_token(List<String> request_token) {
      Internal.checkElementsNotNull(request_token);
      this.request_token = request_token;
      return this;
    }

    public Builder action(Action action) {
      this.action = action;
      return this;
    }

    public Builder change_message_state(MessageStateChange change_message_state) {
      this.change_message_state = change_message_state;
      return this;
    }

    @Override
    public BulkTrackEngagementRequest build() {
      return new BulkTrackEngagementRequest(request_token, action, change_message_state, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BulkTrackEngagementRequest extends ProtoAdapter<BulkTrackEngagementRequest> {
    public ProtoAdapter_BulkTrackEngagementRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, BulkTrackEngagementRequest.class,
          "type.googleapis.com/squareup.messageservice.service.BulkTrackEngagementRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BulkTrackEngagementRequest value) {
      // Each repeated string is tagged on its own. Tokens ["ab", "cde"] with action CLICK, no
      // state change and no unknown bytes give (1+1+2) + (1+1+3) + (1+1) = 11 bytes.
      return 0
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.request_token)
          + Action.ADAPTER.encodedSizeWithTag(2, value.action)
          + MessageStateChange.ADAPTER.encodedSizeWithTag(3, value.change_message_state)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BulkTrackEngagementRequest value) throws IOException {
      // Writes tags 1, 2 and 3 in order, then the unknown bytes last. encodedSize must total
      // exactly the bytes written here.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.request_token);
      Action.ADAPTER.encodeWithTag(writer, 2, value.action);
      MessageStateChange.ADAPTER.encodeWithTag(writer, 3, value.change_message_state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BulkTrackEngagementRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessageAndGetUnknownFields once
      // nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence appends one string, so tokens keep their wire order and repeats
          // stay as duplicates.
          case 1: builder.request_token.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              // An enum number with no constant, say 7, raises EnumConstantNotFoundException. It
              // is then kept as a varint unknown field under tag 2, so re-encoding writes it back,
              // and action keeps its earlier value. A later valid tag 2 overwrites an earlier one.
              builder.action(Action.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              builder.change_message_state(MessageStateChange.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // readUnknownField keeps the field, so endMessageAndGetUnknownFields returns it rather
          // than losing it.
          default: reader.readUnknownField(tag);
        }
      }
      // The reader's unknown fields are added after any enum numbers caught inside the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BulkTrackEngagementRequest redact(BulkTrackEngagementRequest value) {
      // No field is marked for redaction, so this only clears unknown fields; tokens and enum
      // values pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
