/*
 * Describes one onboarding component: a name, a ComponentType, Property values keyed by string, a
 * list of Validator messages and an optional error message. The nested Property message holds
 * string, integer and boolean slots. Both classes follow one pattern: immutable instances, a
 * Builder whose build calls the full constructor, and a private adapter that encodes fields in tag
 * order and decodes by feeding tags into a fresh Builder. The properties map travels as a protobuf
 * map field through an adapter created on first use. Enum numbers with no matching constant, and
 * unrecognized tags, are kept as unknown fields so encode writes them back.
 */
package com.squareup.protos.client.onboard;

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

/** One component of an onboarding panel: its name, its type, its properties by key and its validators. */
public final class Component extends AndroidMessage<Component, Component.Builder> {
  public static final ProtoAdapter<Component> ADAPTER = new ProtoAdapter_Component();

  public static final Parcelable.Creator<Component> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.onboard.ComponentType#ADAPTER"
  )
  public final ComponentType type;

  /**
   * Map field at tag 3. On the wire each entry is a separate tag-3 record pairing a string key
   * with a Property value.
   */
  @WireField(
      tag = 3,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.protos.client.onboard.Component$Property#ADAPTER"
  )
  public final Map<String, Property> properties;

  /**
   * Repeated at tag 4. Validators keep their wire order, and an empty list encodes to nothing.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.onboard.Validator#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Validator> validators;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_message;

  /**
   * Four-argument form that leaves error_message null and starts with no unknown fields.
   */
  public Component(String name, ComponentType type, Map<String, Property> properties, List<Validator> validators) {
    this(name, type, properties, validators, null, ByteString.EMPTY);
  }

  public Component(String name, ComponentType type, Map<String, Property> properties, List<Validator> validators, String error_message) {
    this(name, type, properties, validators, error_message, ByteString.EMPTY);
  }

  /**
   * Full constructor. Every other path, including Builder.build and decode, ends here.
   */
  public Component(String name, ComponentType type, Map<String, Property> properties, List<Validator> validators, String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.type = type;
    this.properties = Internal.immutableCopyOf("properties", properties);
    this.validators = Internal.immutableCopyOf("validators", validators);
    this.error_message = error_message;
  }

  /**
   * Gives the builder mutable copies of the map and the list, so later put or add calls on the
   * builder do not reach this instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.type = type;
    builder.properties = Internal.copyOf(properties);
    builder.validators = Internal.copyOf(validators);
    builder.error_message = error_message;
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
        && Internal.equals(type, o.type)
        && properties.equals(o.properties)
        && validators.equals(o.validators)
        && Internal.equals(error_message, o.error_message);
  }

  /**
   * Cached with 0 meaning uncomputed. Example with unknown-field hash h, null name, type and
   * error_message, an empty map (hash 0) and an empty list (hash 1): h, then 37h, then 1369h, then
   * 50653h, then 1874161h+1, then 69343957h+37, all with int wraparound.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + properties.hashCode();
      result = result * 37 + validators.hashCode();
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only non-null values and non-empty collections. A component with only the name card
   * prints as Component{name=card}, and an empty one prints as Component{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (type != null) builder.append(", type=").append(type);
    if (!properties.isEmpty()) builder.append(", properties=").append(properties);
    if (!validators.isEmpty()) builder.append(", validators=").append(validators);
    if (error_message != null) builder.append(", error_message=").append(error_message);
    return builder.replace(0, Math.min(2, builder.length()), "Component{").append('}').toString();
  }

  /**
   * Starts with a mutable map and list because decode adds entries and validators into them in
   * place.
   */
  public static final class Builder extends Message.Builder<Component, Builder> {
    public String error_message;

    public String name;

    public ComponentType type;

    public Map<String, Property> properties;

    public List<Validator> validators;

    public Builder() {
      properties = Internal.newMutableMap();
      validators = Internal.newMutableList();
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder type(ComponentType type) {
      this.type = type;
      return this;
    }

    /**
     * Stores the caller's map itself, after rejecting null keys or values.
     */
    public Builder properties(Map<String, Property> properties) {
      Internal.checkElementsNotNull(properties);
      this.properties = properties;
      return this;
    }

    /**
     * Stores the caller's list itself, after rejecting null elements.
     */
    public Builder validators(List<Validator> validators) {
      Internal.checkElementsNotNull(validators);
      this.validators = validators;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    @Override
    public Component build() {
      return new Component(name, type, properties, validators, error_message, super.buildUnknownFields());
    }
  }

  /** A component property's value: one of a string, integer or boolean. */
  public static final class Property extends AndroidMessage<Property, Property.Builder> {
    public static final ProtoAdapter<Property> ADAPTER = new ProtoAdapter_Property();

    public static final Parcelable.Creator<Property> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag-1 string slot. The three value slots are separate optional fields, and each encodes only
     * when non-null.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String string_value;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer integer_value;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean boolean_value;

    public Property(String string_value, Integer integer_value, Boolean boolean_value) {
      this(string_value, integer_value, boolean_value, ByteString.EMPTY);
    }

    public Property(String string_value, Integer integer_value, Boolean boolean_value, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.string_value = string_value;
      this.integer_value = integer_value;
      this.boolean_value = boolean_value;
    }

    /**
     * Copies the three values and the unknown fields into a new builder. They are immutable boxed
     * values, so sharing them is enough.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.string_value = string_value;
      builder.integer_value = integer_value;
      builder.boolean_value = boolean_value;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Property)) return false;
      Property o = (Property) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(string_value, o.string_value)
          && Internal.equals(integer_value, o.integer_value)
          && Internal.equals(boolean_value, o.boolean_value);
    }

    /**
     * Cached with 0 meaning uncomputed. With unknown-field hash h and all three values null, the
     * result is 50653h.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (string_value != null ? string_value.hashCode() : 0);
        result = result * 37 + (integer_value != null ? integer_value.hashCode() : 0);
        result = result * 37 + (boolean_value != null ? boolean_value.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * A Property with only integer_value 5 prints as Property{integer_value=5}. With nothing set
     * it prints as Property{}.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (string_value != null) builder.append(", string_value=").append(string_value);
      if (integer_value != null) builder.append(", integer_value=").append(integer_value);
      if (boolean_value != null) builder.append(", boolean_value=").append(boolean_value);
      return builder.replace(0, Math.min(2, builder.length()), "Property{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Property, Builder> {
      public String string_value;

      public Integer integer_value;

      public Boolean boolean_value;

      public Builder() {
      }

      public Builder string_value(String string_value) {
        this.string_value = string_value;
        return this;
      }

      public Builder integer_value(Integer integer_value) {
        this.integer_value = integer_value;
        return this;
      }

      public Builder boolean_value(Boolean boolean_value) {
        this.boolean_value = boolean_value;
        return this;
      }

      @Override
      public Property build() {
        return new Property(string_value, integer_value, boolean_value, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Property extends ProtoAdapter<Property> {

      public ProtoAdapter_Property() {
        super(FieldEncoding.LENGTH_DELIMITED, Property.class, "type.googleapis.com/squareup.client.onboard.Component.Property",
            Syntax.PROTO_2, null);
      }

      /**
       * Sums the tagged size of each non-null slot plus the raw unknown fields, matching what
       * encode writes.
       */
      @Override
      public int encodedSize(Property value) {
        return 0
            + ProtoAdapter.STRING.encodedSizeWithTag(1, value.string_value)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.integer_value)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.boolean_value)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Property value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.string_value);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.integer_value);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.boolean_value);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Each tag sets its slot through the builder, so a repeated tag keeps the last value. Other
       * tags end up in the unknown fields.
       */
      @Override
      public Property decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.string_value(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.integer_value(ProtoAdapter.INT32.decode(reader)); break;
            case 3: builder.boolean_value(ProtoAdapter.BOOL.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Rebuilds the property without its unknown fields.
       */
      @Override
      public Property redact(Property value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_Component extends ProtoAdapter<Component> {
    /**
     * Map adapter cached by propertiesAdapter. It stays null until the first encode, size or
     * decode call needs it.
     */
    private ProtoAdapter<Map<String, Property>> properties;

    public ProtoAdapter_Component() {
      super(FieldEncoding.LENGTH_DELIMITED, Component.class, "type.googleapis.com/squareup.client.onboard.Component",
          Syntax.PROTO_2, null);
    }

    /**
     * Creates the map adapter from the string key adapter and Property.ADAPTER on first call,
     * stores it, and returns the stored one from then on.
     */
    private ProtoAdapter<Map<String, Property>> propertiesAdapter() {
      ProtoAdapter<Map<String, Property>> result = properties;
      if (result == null) {
        result = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Property.ADAPTER);
        properties = result;
      }
      return result;
    }

    /**
     * Must count exactly the bytes encode writes, in the same tag order, including every map entry
     * and validator plus the raw unknown fields.
     */
    @Override
    public int encodedSize(Component value) {
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ComponentType.ADAPTER.encodedSizeWithTag(2, value.type)
          + propertiesAdapter().encodedSizeWithTag(3, value.properties)
          + Validator.ADAPTER.asRepeated().encodedSizeWithTag(4, value.validators)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.error_message)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Component value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ComponentType.ADAPTER.encodeWithTag(writer, 2, value.type);
      propertiesAdapter().encodeWithTag(writer, 3, value.properties);
      Validator.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.validators);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_message);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Feeds each tag into a fresh Builder, with singular fields keeping their last value. The
     * bytes of unrecognized tags come back from endMessageAndGetUnknownFields and are attached
     * before build.
     */
    @Override
    public Component decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            // An enum number with no ComponentType constant makes decode throw
            // EnumConstantNotFoundException. Its value is stored as a varint unknown field under
            // tag 2, so re-encoding still emits it, while type stays as it was.
            try {
              builder.type(ComponentType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each tag-3 record decodes to a one-entry map that putAll merges in. If a key arrives
          // twice, the later value replaces the earlier one.
          case 3: builder.properties.putAll(propertiesAdapter().decode(reader)); break;
          // Appends each validator in wire order. This relies on the Builder having started with a
          // mutable list.
          case 4: builder.validators.add(Validator.ADAPTER.decode(reader)); break;
          case 5: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Redacts each validator through Validator.ADAPTER and clears the unknown fields. The other
     * fields carry over from newBuilder.
     */
    @Override
    public Component redact(Component value) {
      Builder builder = value.newBuilder();
      builder.validators = Internal.redactElements(builder.validators, Validator.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
