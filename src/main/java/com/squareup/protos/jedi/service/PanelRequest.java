/*
 * Carries a request for a panel as an immutable protobuf message with three string fields and an
 * ordered list of Input messages, together with its builder and Wire adapter. Callers fill a
 * Builder and call build(); the adapter writes the four fields in tag order, followed by any
 * unknown bytes, and reads them back by dispatching on each tag. Input entries are decoded one at
 * a time by Input.ADAPTER and appended, so their order on the wire is their order in inputs.
 */
package com.squareup.protos.jedi.service;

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
import java.util.Map;
import okio.ByteString;

/** Asks for the next panel of a session: after the given transition with the inputs given, or the panel of the given token. */
public final class PanelRequest extends AndroidMessage<PanelRequest, PanelRequest.Builder> {
  public static final ProtoAdapter<PanelRequest> ADAPTER = new ProtoAdapter_PanelRequest();

  /**
   * Uses ADAPTER, so it must stay declared below it for static initialisation to see a non-null
   * adapter.
   */
  public static final Parcelable.Creator<PanelRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String session_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transition_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String panel_token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.jedi.service.Input#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Input> inputs;

  /**
   * Convenience form with no unknown fields; inputs must not be null here, since no builder is
   * there to supply the empty list.
   */
  public PanelRequest(String session_token, String transition_id, String panel_token, List<Input> inputs) {
    this(session_token, transition_id, panel_token, inputs, ByteString.EMPTY);
  }

  public PanelRequest(String session_token, String transition_id, String panel_token, List<Input> inputs, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_token = session_token;
    this.transition_id = transition_id;
    this.panel_token = panel_token;
    // The field name is passed so that an error for a null list names inputs, and the stored list
    // is unmodifiable.
    this.inputs = Internal.immutableCopyOf("inputs", inputs);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.session_token = session_token;
    builder.transition_id = transition_id;
    builder.panel_token = panel_token;
    // Gives the builder a list it can append to, since the message's own list cannot be changed.
    builder.inputs = Internal.copyOf(inputs);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PanelRequest)) return false;
    PanelRequest o = (PanelRequest) other;
    // All four fields and the unknown bytes must match; inputs is compared element by element with
    // Input.equals, in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_token, o.session_token)
        && Internal.equals(transition_id, o.transition_id)
        && Internal.equals(panel_token, o.panel_token)
        && inputs.equals(o.inputs);
  }

  @Override
  public int hashCode() {
    // Cached the same way as the other messages: 0 means the hash has not been computed yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (session_token != null ? session_token.hashCode() : 0);
      result = result * 37 + (transition_id != null ? transition_id.hashCode() : 0);
      result = result * 37 + (panel_token != null ? panel_token.hashCode() : 0);
      result = result * 37 + inputs.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (session_token != null) builder.append(", session_token=").append(session_token);
    if (transition_id != null) builder.append(", transition_id=").append(transition_id);
    if (panel_token != null) builder.append(", panel_token=").append(panel_token);
    // Inputs print only when the list is non-empty, so a request with just panel_token "p" prints
    // "PanelRequest{panel_token=p}".
    if (!inputs.isEmpty()) builder.append(", inputs=").append(inputs);
    return builder.replace(0, Math.min(2, builder.length()), "PanelRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PanelRequest, Builder> {
    public String session_token;

    public String transition_id;

    public String panel_token;

    public List<Input> inputs;

    public Builder() {
      // Never null after construction, which lets decode call inputs.add directly.
      inputs = Internal.newMutableList();
    }

    public Builder session_token(String session_token) {
      this.session_token = session_token;
      return this;
    }

    public Builder transition_id(String transition_id) {
      this.transition_id = transition_id;
      return this;
    }

    public Builder panel_token(String panel_token) {
      this.panel_token = panel_token;
      return this;
    }

    public Builder inputs(List<Input> inputs) {
      // Refuses a list with a null entry, so a list set through this method never reaches build()
      // holding one.
      Internal.checkElementsNotNull(inputs);
      this.inputs = inputs;
      return this;
    }

    @Override
    public PanelRequest build() {
      return new PanelRequest(session_token, transition_id, panel_token, inputs, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PanelRequest extends ProtoAdapter<PanelRequest> {

    public ProtoAdapter_PanelRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, PanelRequest.class, "type.googleapis.com/squareup.jedi.service.PanelRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PanelRequest value) {
      // The sum must match encode exactly; each null string and an empty inputs list contribute 0
      // bytes.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.transition_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.panel_token)
          + Input.ADAPTER.asRepeated().encodedSizeWithTag(4, value.inputs)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PanelRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.transition_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.panel_token);
      // Each Input is written as its own tag-4 block, after the three strings.
      Input.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.inputs);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PanelRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.session_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.transition_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.panel_token(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-4 block decodes into one Input and is appended, so a repeated tag never
          // overwrites earlier ones.
          case 4: builder.inputs.add(Input.ADAPTER.decode(reader)); break;
          // Any other tag is kept as raw bytes, so re-encoding this request preserves it.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PanelRequest redact(PanelRequest value) {
      Builder builder = value.newBuilder();
      // Inputs are passed through Input's redact, which drops their unknown fields; the tokens and
      // transition id are kept.
      builder.inputs = Internal.redactElements(builder.inputs, Input.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
