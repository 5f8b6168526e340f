/*
 * Carries one panel as an immutable protobuf message: a session token, an ordered list of
 * components and a search-bar flag, plus its builder and Wire adapter. Decoding appends each
 * component to the builder's list in the order the tags arrive and then builds, and redaction
 * passes each component through Component.ADAPTER. The component list is never null in a built
 * message, so equals, hashCode and toString use it without null checks.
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

/** One help panel: the session it belongs to, its components and whether it shows the search bar. */
public final class Panel extends AndroidMessage<Panel, Panel.Builder> {
  public static final ProtoAdapter<Panel> ADAPTER = new ProtoAdapter_Panel();

  public static final Parcelable.Creator<Panel> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String session_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.jedi.service.Component#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Component> components;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean display_search_bar;

  public Panel(String session_token, List<Component> components, Boolean display_search_bar) {
    this(session_token, components, display_search_bar, ByteString.EMPTY);
  }

  public Panel(String session_token, List<Component> components, Boolean display_search_bar, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_token = session_token;
    // The builder seeds components with an empty list, so build() always passes a list here; a
    // null list from a direct caller is rejected by Internal.immutableCopyOf under the name given.
    this.components = Internal.immutableCopyOf("components", components);
    this.display_search_bar = display_search_bar;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.session_token = session_token;
    // Turns the message's unmodifiable list back into one the builder can add to before building
    // again.
    builder.components = Internal.copyOf(components);
    builder.display_search_bar = display_search_bar;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Panel)) return false;
    Panel o = (Panel) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_token, o.session_token)
        && components.equals(o.components)
        && Internal.equals(display_search_bar, o.display_search_bar);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (session_token != null ? session_token.hashCode() : 0);
      // Components are hashed in order, which matches the order-sensitive equals above.
      result = result * 37 + components.hashCode();
      result = result * 37 + (display_search_bar != null ? display_search_bar.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (session_token != null) builder.append(", session_token=").append(session_token);
    // An empty list is left out like a null field, so a panel with no components prints as
    // "Panel{}" if the other two fields are null.
    if (!components.isEmpty()) builder.append(", components=").append(components);
    if (display_search_bar != null) builder.append(", display_search_bar=").append(display_search_bar);
    return builder.replace(0, Math.min(2, builder.length()), "Panel{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Panel, Builder> {
    public String session_token;

    public List<Component> components;

    public Boolean display_search_bar;

    public Builder() {
      // Starts empty rather than null so that decode can add components straight into it.
      components = Internal.newMutableList();
    }

    public Builder session_token(String session_token) {
      this.session_token = session_token;
      return this;
    }

    public Builder components(List<Component> components) {
      // Rejects a null list or one holding a null component before storing it.
      Internal.checkElementsNotNull(components);
      // The list is stored as given, not copied, so later changes by the caller show up until
      // build().
      this.components = components;
      return this;
    }

    public Builder display_search_bar(Boolean display_search_bar) {
      this.display_search_bar = display_search_bar;
      return this;
    }

    @Override
    public Panel build() {
      return new Panel(session_token, components, display_search_bar, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Panel extends ProtoAdapter<Panel> {

    public ProtoAdapter_Panel() {
      super(FieldEncoding.LENGTH_DELIMITED, Panel.class, "type.googleapis.com/squareup.jedi.service.Panel",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Panel value) {
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_token)
          + Component.ADAPTER.asRepeated().encodedSizeWithTag(2, value.components)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.display_search_bar)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Panel value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_token);
      Component.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.components);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.display_search_bar);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Panel decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.session_token(ProtoAdapter.STRING.decode(reader)); break;
          // One component per tag-2 entry; several entries accumulate in arrival order rather than
          // replacing each other.
          case 2: builder.components.add(Component.ADAPTER.decode(reader)); break;
          case 3: builder.display_search_bar(ProtoAdapter.BOOL.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Must run after the loop, once every tag has been read up to the end of this message's
      // block.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Panel redact(Panel value) {
      Builder builder = value.newBuilder();
      // Each component is rebuilt through its own adapter's redact; the session token and flag
      // pass through unchanged.
      builder.components = Internal.redactElements(builder.components, Component.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
