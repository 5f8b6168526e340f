/*
 * Holds a row label as either a free-text name or a TranslationType constant, in an immutable Wire
 * message with a mutable Builder for construction. Both fields are optional, and nothing here
 * stops both or neither from being set. The serializer is derived by reflection from the
 * @WireField annotations, so the tags and adapter strings on the fields decide what encode and
 * decode do. Unknown fields read from the wire are carried in the message and count in equality
 * and hashing.
 */
package com.squareup.protos.beemo.translation_types;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/** A reported row's name, or, when it has none, the kind of row it is. */
public final class NameOrTranslationType extends Message<NameOrTranslationType, NameOrTranslationType.Builder> {
  public static final ProtoAdapter<NameOrTranslationType> ADAPTER = ProtoAdapter.newMessageAdapter(NameOrTranslationType.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.beemo.translation_types.TranslationType#ADAPTER"
  )
  public final com.squareup.protos.beemo.translation_types.TranslationType translation_type;

  public NameOrTranslationType(String name, com.squareup.protos.beemo.translation_types.TranslationType translation_type) {
    this(name, translation_type, ByteString.EMPTY);
  }

  public NameOrTranslationType(String name, com.squareup.protos.beemo.translation_types.TranslationType translation_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.translation_type = translation_type;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.translation_type = translation_type;
    // Unknown fields are copied too, so build() on an untouched builder gives a message equal to
    // this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NameOrTranslationType)) return false;
    NameOrTranslationType o = (NameOrTranslationType) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(translation_type, o.translation_type);
  }

  @Override public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not computed yet, so a
    // message whose hash works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (translation_type != null ? translation_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<NameOrTranslationType, Builder> {
    public String name;

    public com.squareup.protos.beemo.translation_types.TranslationType translation_type;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder translation_type(com.squareup.protos.beemo.translation_types.TranslationType translation_type) {
      this.translation_type = translation_type;
      return this;
    }

    @Override public NameOrTranslationType build() {
      return new NameOrTranslationType(name, translation_type, super.buildUnknownFields());
    }
  }
}
