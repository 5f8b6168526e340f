/*
 * Carries the reply to a request to resend a verification email: a Status under tag 1 and an
 * optional VerificationEmailState under tag 2, both nullable. The hand-written adapter sizes and
 * writes the fields in tag order and then appends the unknown bytes, so encodedSize and encode
 * must list the same fields. Decoding fills a Builder tag by tag and builds once the input ends.
 * An enum number the code does not know is kept as an unknown field rather than dropped. CREATOR
 * wraps the same adapter, so parcelling goes through it too.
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
 * The outcome of resending the verification email.
 */
public final class ResendVerificationEmailResponse extends AndroidMessage<ResendVerificationEmailResponse, ResendVerificationEmailResponse.Builder> {
  /**
   * Declared before CREATOR because static fields initialise in textual order; swapping the two
   * would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<ResendVerificationEmailResponse> ADAPTER = new ProtoAdapter_ResendVerificationEmailResponse();

  public static final Parcelable.Creator<ResendVerificationEmailResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.instantdeposits.ResendVerificationEmailResponse$VerificationEmailState#ADAPTER"
  )
  public final VerificationEmailState state;

  /**
   * For messages built in code, which carry no unknown fields.
   */
  public ResendVerificationEmailResponse(Status status, VerificationEmailState state) {
    this(status, state, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the bytes of tags this class does not model, so a decode-then-encode round
   * trip keeps them.
   */
  public ResendVerificationEmailResponse(Status status, VerificationEmailState state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.state = state;
  }

  @Override
  public Builder newBuilder() {
    // Copies both fields and the unknown bytes, so calling build() on an unchanged builder yields
    // an equal message.
    Builder builder = new Builder();
    builder.status = status;
    builder.state = state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResendVerificationEmailResponse)) return false;
    ResendVerificationEmailResponse o = (ResendVerificationEmailResponse) other;
    // Unknown bytes take part in equality: two responses with the same status and state but
    // different unrecognised bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(state, o.state);
  }

  @Override
  public int hashCode() {
    // hashCode is the base class's cache field, and 0 means not yet computed, so a message whose
    // hash really is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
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
    // Each present field adds a leading ", " and replace swaps those first two characters for the
    // prefix. For example, status null and state SENT give ", state=SENT", which becomes
    // "ResendVerificationEmailResponse{state=SENT}". With nothing set the builder is empty, so
    // replace only inserts the prefix and the result is "ResendVerificationEmailResponse{}".
    return builder.replace(0, 2, "ResendVerificationEmailResponse{").append('}').toString();
  }

  /**
   * Mutable holder used by decode and newBuilder, with no checks; either field may stay null, and
   * build() attaches whatever unknown fields were added.
   */
  public static final class Builder extends Message.Builder<ResendVerificationEmailResponse, Builder> {
    public Status status;

    public VerificationEmailState state;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder state(VerificationEmailState state) {
      this.state = state;
      return this;
    }

    @Override
    public ResendVerificationEmailResponse build() {
      return new ResendVerificationEmailResponse(status, state, super.buildUnknownFields());
    }
  }

  /**
   * Whether an email went out. Only the state the callers name.
   */
  public static enum VerificationEmailState implements WireEnum {
    /**
     * Wire number 1; no other number has a constant.
     */
    SENT(1);

    public static final ProtoAdapter<VerificationEmailState> ADAPTER = new ProtoAdapter_VerificationEmailState();

    private final int value;

    VerificationEmailState(int value) {
      this.value = value;
    }

    /**
     * Returns null for an unknown number instead of throwing; EnumAdapter turns that null into
     * EnumConstantNotFoundException, which decode catches.
     */
    public static VerificationEmailState fromValue(int value) {
      switch (value) {
        case 1: return SENT;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_VerificationEmailState extends EnumAdapter<VerificationEmailState> {
      ProtoAdapter_VerificationEmailState() {
        // Proto2 with no identity value, so the enum has no implicit default constant.
        super(VerificationEmailState.class, Syntax.PROTO_2, null);
      }

      @Override
      protected VerificationEmailState fromValue(int value) {
        return VerificationEmailState.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_ResendVerificationEmailResponse extends ProtoAdapter<ResendVerificationEmailResponse> {
    public ProtoAdapter_ResendVerificationEmailResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ResendVerificationEmailResponse.class, "type.googleapis.com/squareup.client.instantdeposits.ResendVerificationEmailResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ResendVerificationEmailResponse value) {
      int size = 0;
      // A null field adds 0 bytes, because encodedSizeWithTag and encodeWithTag skip absent
      // values; that is how optional fields stay off the wire.
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += VerificationEmailState.ADAPTER.encodedSizeWithTag(2, value.state);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResendVerificationEmailResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      VerificationEmailState.ADAPTER.encodeWithTag(writer, 2, value.state);
      // Unknown bytes go last, after the known tags, and already carry their own tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResendVerificationEmailResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs beginMessage with endMessageAndGetUnknownFields for this nesting level;
      // the end call returns what readUnknownField recorded, which joins the bytes the builder
      // already holds.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              builder.state(VerificationEmailState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number this code does not know, such as 5, is stored as the unknown field
              // (2, VARINT, 5) and state stays null. Re-encoding then writes the 5 back instead of
              // losing it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Skips and records fields with other tags; a repeated tag 1 or 2 overwrites the value
            // read earlier.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ResendVerificationEmailResponse redact(ResendVerificationEmailResponse value) {
      // Status goes through its own adapter's redact, state is an enum and stays as it is, and the
      // unknown bytes are dropped because their contents cannot be inspected.
      Builder builder = value.newBuilder();
      if (builder.status != null) {
        builder.status = Status.ADAPTER.redact(builder.status);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
