/*
 * Carries the reply to a card-linking request, holding a status and the linked card's State, and
 * converts it to and from bytes with a hand-written adapter. The nested State enum has its own
 * EnumAdapter, and decode relies on it to reject unrecognised numbers. Decode keeps any state
 * number it does not recognise as an unknown field, so the number survives re-encoding. Redaction
 * touches only status and drops unknown fields.
 */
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
 * The outcome of linking a debit card, with the card's state.
 */
public final class LinkCardResponse extends AndroidMessage<LinkCardResponse, LinkCardResponse.Builder> {
  public static final ProtoAdapter<LinkCardResponse> ADAPTER = new ProtoAdapter_LinkCardResponse();

  public static final Parcelable.Creator<LinkCardResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.instantdeposits.LinkCardResponse$State#ADAPTER"
  )
  public final State state;

  public LinkCardResponse(Status status, State state) {
    this(status, state, ByteString.EMPTY);
  }

  public LinkCardResponse(Status status, State state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.state = state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.state = state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkCardResponse)) return false;
    LinkCardResponse o = (LinkCardResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(state, o.state);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each present field is folded in as result * 37; a null status or state contributes 0.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (state != null) builder.append(", state=").append(state);
    // Each field appended above begins with ", ", so replacing the first two characters with the
    // prefix yields, for example, "LinkCardResponse{state=UNSUPPORTED}".
    return builder.replace(0, 2, "LinkCardResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LinkCardResponse, Builder> {
    public Status status;

    public State state;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    @Override
    public LinkCardResponse build() {
      return new LinkCardResponse(status, state, super.buildUnknownFields());
    }
  }

  /**
   * The states a linked card can be in. Only the states the callers name.
   */
  public static enum State implements WireEnum {
    /**
     * No constant has wire number 0, so a 0 on the wire has no State.
     */
    VERIFICATION_PENDING(1),
    UNSUPPORTED(2),
    CLIENT_UPGRADE_REQUIRED(3);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number other than 1 to 3. Through ProtoAdapter_State, that null is what
     * makes decode see the value as unrecognised.
     */
    public static State fromValue(int value) {
      switch (value) {
        case 1: return VERIFICATION_PENDING;
        case 2: return UNSUPPORTED;
        case 3: return CLIENT_UPGRADE_REQUIRED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // The number written on the wire for this constant.
      return value;
    }

    private static final class ProtoAdapter_State extends EnumAdapter<State> {
      ProtoAdapter_State() {
        super(State.class, Syntax.PROTO_2, null);
      }

      @Override
      protected State fromValue(int value) {
        return State.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_LinkCardResponse extends ProtoAdapter<LinkCardResponse> {
    public ProtoAdapter_LinkCardResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkCardResponse.class, "type.googleapis.com/squareup.client.instantdeposits.LinkCardResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LinkCardResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      // Encodes state as a varint under tag 2; a null state adds no bytes.
      size += State.ADAPTER.encodedSizeWithTag(2, value.state);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkCardResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      State.ADAPTER.encodeWithTag(writer, 2, value.state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkCardResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; a repeated tag replaces the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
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
    public LinkCardResponse redact(LinkCardResponse value) {
      Builder builder = value.newBuilder();
      // State is a plain enum with nothing to redact, so only status goes through its adapter.
      if (builder.status != null) {
        builder.status = Status.ADAPTER.redact(builder.status);
      }
      // This also drops a state number kept by decode because it was unrecognised.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
