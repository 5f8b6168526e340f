/*
 * Describes one form question as a protobuf message of seven optional fields, with the nested
 * FieldType enum giving the kind of answer. Choices and the rule for showing the question are
 * nested Option and Visibility messages. The option field is repeated and the Builder starts it as
 * an empty list, so a Field built without choices has an empty list rather than null. The Builder
 * collects the values, build passes them with the accumulated unknown fields to the full
 * constructor, and newBuilder reverses that for edits.
 */
package com.squareup.protos.client.irf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/** One question of a form: its kind, texts, answer so far, choices and when it is shown. */
public final class Field extends Message<Field, Field.Builder> {
  public static final ProtoAdapter<Field> ADAPTER = ProtoAdapter.newMessageAdapter(Field.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String field_name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.irf.Field$FieldType#ADAPTER"
  )
  public final com.squareup.protos.client.irf.Field.FieldType field_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String field_label;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String prompt;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.irf.Option#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.client.irf.Option> option;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.irf.Visibility#ADAPTER"
  )
  public final com.squareup.protos.client.irf.Visibility visibility;

  public Field(String field_name, com.squareup.protos.client.irf.Field.FieldType field_type, String field_label, String prompt, String value, List<com.squareup.protos.client.irf.Option> option, com.squareup.protos.client.irf.Visibility visibility) {
    this(field_name, field_type, field_label, prompt, value, option, visibility, ByteString.EMPTY);
  }

  public Field(String field_name, com.squareup.protos.client.irf.Field.FieldType field_type, String field_label, String prompt, String value, List<com.squareup.protos.client.irf.Option> option, com.squareup.protos.client.irf.Visibility visibility, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.field_name = field_name;
    this.field_type = field_type;
    this.field_label = field_label;
    this.prompt = prompt;
    this.value = value;
    // The list goes through Wire's immutableCopyOf, and the label "option" names this field in its
    // error if the list or an element is null.
    this.option = Internal.immutableCopyOf("option", option);
    this.visibility = visibility;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.field_name = field_name;
    builder.field_type = field_type;
    builder.field_label = field_label;
    builder.prompt = prompt;
    builder.value = value;
    // The builder gets a mutable copy, so adding choices to it leaves this immutable message
    // untouched.
    builder.option = Internal.copyOf(option);
    builder.visibility = visibility;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Field)) return false;
    Field o = (Field) other;
    // Nullable fields compare with Internal.equals, which treats two nulls as equal, while options
    // compare with List.equals, so the same choices in another order make two fields unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(field_name, o.field_name)
        && Internal.equals(field_type, o.field_type)
        && Internal.equals(field_label, o.field_label)
        && Internal.equals(prompt, o.prompt)
        && Internal.equals(value, o.value)
        && option.equals(o.option)
        && Internal.equals(visibility, o.visibility);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (field_name != null ? field_name.hashCode() : 0);
      result = result * 37 + (field_type != null ? field_type.hashCode() : 0);
      result = result * 37 + (field_label != null ? field_label.hashCode() : 0);
      result = result * 37 + (prompt != null ? prompt.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      // Unlike the scalar fields this needs no null check, because the constructor never stores a
      // null list.
      result = result * 37 + option.hashCode();
      result = result * 37 + (visibility != null ? visibility.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Field, Builder> {
    public String field_name;

    public com.squareup.protos.client.irf.Field.FieldType field_type;

    public String field_label;

    public String prompt;

    public String value;

    public List<com.squareup.protos.client.irf.Option> option = Internal.newMutableList();

    public com.squareup.protos.client.irf.Visibility visibility;

    public Builder() {
    }

    public Builder field_name(String field_name) {
      this.field_name = field_name;
      return this;
    }

    public Builder field_type(com.squareup.protos.client.irf.Field.FieldType field_type) {
      this.field_type = field_type;
      return this;
    }

    public Builder field_label(String field_label) {
      this.field_label = field_label;
      return this;
    }

    public Builder prompt(String prompt) {
      this.prompt = prompt;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    public Builder option(List<com.squareup.protos.client.irf.Option> option) {
      // A list with a null element is rejected at once; otherwise the builder keeps this very
      // list, so changes the caller makes to it before build still reach the message.
      Internal.checkElementsNotNull(option);
      this.option = option;
      return this;
    }

    public Builder visibility(com.squareup.protos.client.irf.Visibility visibility) {
      this.visibility = visibility;
      return this;
    }

    @Override public Field build() {
      return new Field(field_name, field_type, field_label, prompt, value, option, visibility, super.buildUnknownFields());
    }
  }

  /** How a question is answered. */
  public enum FieldType implements WireEnum {
    /**
     * Each constant carries its protobuf number, and that number is what goes on the wire, not the
     * ordinal; fromValue must list the same pairs.
     */
    TEXT(1),
    TEXTAREA(2),
    SELECT(3),
    RADIO(4),
    CHECKBOX(5),
    FILE(6),
    MULTI_FILE(7);

    public static final ProtoAdapter<FieldType> ADAPTER = new ProtoAdapter_FieldType();

    private final int value;

    FieldType(int value) {
      this.value = value;
    }

    /**
     * Maps a wire number back to its constant; any number outside 1 to 7, including 0, gives null
     * rather than throwing, so callers must handle a missing kind.
     */
    public static FieldType fromValue(int value) {
      switch (value) {
        case 1: return TEXT;
        case 2: return TEXTAREA;
        case 3: return SELECT;
        case 4: return RADIO;
        case 5: return CHECKBOX;
        case 6: return FILE;
        case 7: return MULTI_FILE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Lets Wire's EnumAdapter encode a FieldType by getValue and decode it through fromValue
     * above.
     */
    private static final class ProtoAdapter_FieldType extends EnumAdapter<FieldType> {
      ProtoAdapter_FieldType() {
        super(FieldType.class);
      }

      @Override
      protected FieldType fromValue(int value) {
        return FieldType.fromValue(value);
      }
    }
  }
}
