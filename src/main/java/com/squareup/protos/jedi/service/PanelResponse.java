/*
 * Carries the response to a panel request as an immutable protobuf message holding a nested Panel
 * and a transition id, with a builder and a Wire adapter. The Panel is encoded and decoded through
 * Panel.ADAPTER as a length-delimited block under tag 1, so the panel's own components and unknown
 * bytes travel inside it. Redaction reaches down into that nested panel when one is present.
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

/** The panel asked for, with the transition that leads on from it. */
public final class PanelResponse extends AndroidMessage<PanelResponse, PanelResponse.Builder> {
  public static final ProtoAdapter<PanelResponse> ADAPTER = new ProtoAdapter_PanelResponse();

  /**
   * Relies on ADAPTER already being set, so it has to stay below that field.
   */
  public static final Parcelable.Creator<PanelResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.jedi.service.Panel#ADAPTER"
  )
  public final Panel panel;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transition_id;

  public PanelResponse(Panel panel, String transition_id) {
    this(panel, transition_id, ByteString.EMPTY);
  }

  /**
   * Neither field is checked; a response without a panel or transition id is allowed and simply
   * leaves them off the wire.
   */
  public PanelResponse(Panel panel, String transition_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.panel = panel;
    this.transition_id = transition_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.panel = panel;
    builder.transition_id = transition_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PanelResponse)) return false;
    PanelResponse o = (PanelResponse) other;
    // Panel equality is delegated to Panel.equals, so two responses differ if any component, token
    // or flag differs.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(panel, o.panel)
        && Internal.equals(transition_id, o.transition_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Uses Panel.hashCode, which caches inside the nested message, so hashing a response again
      // stays cheap after the first call.
      result = result * 37 + (panel != null ? panel.hashCode() : 0);
      result = result * 37 + (transition_id != null ? transition_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The nested panel prints through Panel.toString, for example
    // "PanelResponse{panel=Panel{display_search_bar=true}, transition_id=t}".
    if (panel != null) builder.append(", panel=").append(panel);
    if (transition_id != null) builder.append(", transition_id=").append(transition_id);
    return builder.replace(0, Math.min(2, builder.length()), "PanelResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PanelResponse, Builder> {
    public Panel panel;

    public String transition_id;

    /**
     * Both fields start null, unlike the builders that hold a list, since neither field is
     * repeated.
     */
    public Builder() {
    }

    public Builder panel(Panel panel) {
      this.panel = panel;
      return this;
    }

    public Builder transition_id(String transition_id) {
      this.transition_id = transition_id;
      return this;
    }

    @Override
    public PanelResponse build() {
      return new PanelResponse(panel, transition_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PanelResponse extends ProtoAdapter<PanelResponse> {

    public ProtoAdapter_PanelResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PanelResponse.class, "type.googleapis.com/squareup.jedi.service.PanelResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PanelResponse value) {
      return 0
          + Panel.ADAPTER.encodedSizeWithTag(1, value.panel)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.transition_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PanelResponse value) throws IOException {
      Panel.ADAPTER.encodeWithTag(writer, 1, value.panel);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.transition_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PanelResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last decoded panel replaces the earlier one
          // rather than merging with it.
          case 1: builder.panel(Panel.ADAPTER.decode(reader)); break;
          case 2: builder.transition_id(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Holds only the unknown tags seen at this level; those inside the panel stay with the
      // Panel.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PanelResponse redact(PanelResponse value) {
      Builder builder = value.newBuilder();
      // Checked for null because Panel.ADAPTER.redact calls newBuilder() on the value; the
      // transition id is left as it is.
      if (builder.panel != null) builder.panel = Panel.ADAPTER.redact(builder.panel);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
