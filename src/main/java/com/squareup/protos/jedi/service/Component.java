/*
 * Holds one named component with its ComponentKind and a string-to-string parameter map, and moves
 * it between Java objects, the protobuf wire format and Android parcels. The hand-written adapter
 * encodes tags 1 to 3 and then appends the unknown bytes. Its decode fills a Builder tag by tag
 * before calling build. CREATOR wraps the same adapter, so a parcel carries the encoded bytes. The
 * constructors freeze the map, the Builder holds a mutable one, and newBuilder copies it back out.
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

/** One component of a help panel: its name, its kind and its parameters by key. */
public final class Component extends AndroidMessage<Component, Component.Builder> {
  public static final ProtoAdapter<Component> ADAPTER = new ProtoAdapter_Component();

  /**
   * Android rebuilds Components from parcels through this creator, which uses ADAPTER to decode
   * the bytes written when the message was parcelled.
   */
  public static final Parcelable.Creator<Component> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.jedi.service.ComponentKind#ADAPTER"
  )
  public final ComponentKind kind;

  @WireField(
      tag = 3,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> parameters;

  public Component(String name, ComponentKind kind, Map<String, String> parameters) {
    this(name, kind, parameters, ByteString.EMPTY);
  }

  public Component(String name, ComponentKind kind, Map<String, String> parameters, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.kind = kind;
    // The map is frozen into an immutable copy, while name and kind are stored as given and may be
    // null.
    this.parameters = Internal.immutableCopyOf("parameters", parameters);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.kind = kind;
    builder.parameters = Internal.copyOf(parameters);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Component)) return false;
    Component o = (Component) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(kind, o.kind)
        && parameters.equals(o.parameters);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (kind != null ? kind.hashCode() : 0);
      result = result * 37 + parameters.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (kind != null) builder.append(", kind=").append(kind);
    if (!parameters.isEmpty()) builder.append(", parameters=").append(parameters);
    // Math.min keeps replace within bounds when no field is set, so the empty builder becomes
    // Component{}. With only name "a" set, ", name=a" turns into Component{name=a}.
    return builder.replace(0, Math.min(2, builder.length()), "Component{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Component, Builder> {
    public String name;

    public ComponentKind kind;

    public Map<String, String> parameters;

    public Builder() {
      // Starts empty so that decode can putAll into it without a null check.
      parameters = Internal.newMutableMap();
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder kind(ComponentKind kind) {
      this.kind = kind;
      return this;
    }

    public Builder parameters(Map<String, String> parameters) {
      // Null keys or values are refused here, and the map is kept by reference until build copies
      // it.
      Internal.checkElementsNotNull(parameters);
      this.parameters = parameters;
      return this;
    }

    @Override
    public Component build() {
      return new Component(name, kind, parameters, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Component extends ProtoAdapter<Component> {
    /**
     * Created on first use by parametersAdapter and reused after that; it is null until then.
     */
    private ProtoAdapter<Map<String, String>> parameters;

    public ProtoAdapter_Component() {
      super(FieldEncoding.LENGTH_DELIMITED, Component.class, "type.googleapis.com/squareup.jedi.service.Component",
          Syntax.PROTO_2, null);
    }

    private ProtoAdapter<Map<String, String>> parametersAdapter() {
      ProtoAdapter<Map<String, String>> result = parameters;
      if (result == null) {
        result = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
        parameters = result;
      }
      return result;
    }

    @Override
    public int encodedSize(Component value) {
      // A null name or kind adds nothing, the map adds one tag-3 entry per parameter, and an empty
      // map adds 0.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ComponentKind.ADAPTER.encodedSizeWithTag(2, value.kind)
          + parametersAdapter().encodedSizeWithTag(3, value.parameters)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Component value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ComponentKind.ADAPTER.encodeWithTag(writer, 2, value.kind);
      // Each map entry is written as its own tag-3 record holding a key and a value.
      parametersAdapter().encodeWithTag(writer, 3, value.parameters);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Component decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              // A kind number that ComponentKind does not know raises
              // EnumConstantNotFoundException.
              builder.kind(ComponentKind.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The unknown number is kept as a varint unknown field under tag 2. Encoding this
              // Component again then writes the same number back, even though kind stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each tag-3 record decodes to a one-entry map that is merged into the builder, so a key
          // seen twice keeps the later value.
          case 3: builder.parameters.putAll(parametersAdapter().decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Adds the unknown bytes the reader collected, alongside any kind number saved above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Component redact(Component value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; name, kind and parameters stay.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
