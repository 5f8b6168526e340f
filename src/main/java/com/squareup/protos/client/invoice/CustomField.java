/*
 * Describes one merchant-defined invoice field: a label, a value and a placement enum. Converts it
 * between protobuf bytes, Android parcels and builders. toString passes the label and value
 * through Internal.sanitize. decode stores placement numbers other than 1 and 2 as unknown varint
 * fields instead of failing, so they survive re-encoding. redact only clears unknown fields, so
 * the label, value and placement stay as they were.
 */
package com.squareup.protos.client.invoice;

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

import okio.ByteString;

/**
 * A field the merchant adds to an invoice: its label, its value and where it is printed. Field and
 * enum numbers follow the order the callers name them; nothing else is known of them.
 */
public final class CustomField extends AndroidMessage<CustomField, CustomField.Builder> {
  public static final ProtoAdapter<CustomField> ADAPTER = new ProtoAdapter_CustomField();

  public static final Parcelable.Creator<CustomField> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String label;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  /**
   * Null means unset. A number decode does not recognise also leaves this null but is kept in the
   * unknown fields.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.invoice.CustomField$Placement#ADAPTER"
  )
  public final Placement placement;

  public CustomField(String label, String value, Placement placement) {
    this(label, value, placement, ByteString.EMPTY);
  }

  public CustomField(String label, String value, Placement placement, ByteString unknownFields) {
    // All three fields may be null, and the strings are kept as given.
    super(ADAPTER, unknownFields);
    this.label = label;
    this.value = value;
    this.placement = placement;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.label = label;
    builder.value = value;
    builder.placement = placement;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomField)) return false;
    CustomField o = (CustomField) other;
    // Unknown fields take part in equality, so a stored unrecognised placement makes two otherwise
    // equal fields differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(label, o.label)
        && Internal.equals(value, o.value)
        && Internal.equals(placement, o.placement);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (label != null ? label.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      // An enum constant hashes by identity, so this term can differ between runs. Equal messages
      // in the same run still match.
      result = result * 37 + (placement != null ? placement.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Internal.sanitize escapes the separator characters toString itself uses, such as commas and
    // braces, so label and value text cannot blur the field boundaries.
    if (label != null) builder.append(", label=").append(Internal.sanitize(label));
    if (value != null) builder.append(", value=").append(Internal.sanitize(value));
    if (placement != null) builder.append(", placement=").append(placement);
    return builder.replace(0, 2, "CustomField{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CustomField, Builder> {
    public String label;

    public String value;

    public Placement placement;

    /**
     * Every field starts null.
     */
    public Builder() {
    }

    public Builder label(String label) {
      this.label = label;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    public Builder placement(Placement placement) {
      this.placement = placement;
      return this;
    }

    @Override
    public CustomField build() {
      // Unknown fields gathered in the builder, including unrecognised placements from decode, are
      // attached here.
      return new CustomField(label, value, placement, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomField extends ProtoAdapter<CustomField> {
    public ProtoAdapter_CustomField() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomField.class,
          "type.googleapis.com/squareup.client.invoice.CustomField", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CustomField value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value);
      // The placement is written as a varint of its getValue number. For example, BELOW_LINE_ITEMS
      // under tag 3 is key byte 24 then 2, so 2 bytes.
      size += Placement.ADAPTER.encodedSizeWithTag(3, value.placement);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CustomField value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      Placement.ADAPTER.encodeWithTag(writer, 3, value.placement);
      // Unknown bytes come after the known fields, including any placement number kept by decode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CustomField decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.label(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              // The enum adapter maps the number through fromValue. A number that maps to null
              // raises EnumConstantNotFoundException.
              builder.placement(Placement.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognised number, for example 7, is kept as a varint under tag 3. placement
              // stays null, but encoding writes the 7 back.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Other tags are saved rather than failing the read.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CustomField redact(CustomField value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed. Label, value and placement remain readable in the
      // redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Each constant carries its wire number. 0 and numbers above 2 have no constant.
   */
  public enum Placement implements WireEnum {
    ABOVE_LINE_ITEMS(1),

    BELOW_LINE_ITEMS(2);

    public static final ProtoAdapter<Placement> ADAPTER = new ProtoAdapter_Placement();

    private final int value;

    Placement(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Placement fromValue(int value) {
      // Unlisted numbers return null rather than throwing. The adapter turns that null into the
      // exception decode catches.
      switch (value) {
        case 1: return ABOVE_LINE_ITEMS;
        case 2: return BELOW_LINE_ITEMS;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // This is the number written to the wire for the constant.
      return value;
    }

    private static final class ProtoAdapter_Placement extends EnumAdapter<Placement> {
      ProtoAdapter_Placement() {
        super(Placement.class);
      }

      @Override
      protected Placement fromValue(int value) {
        // Delegates to the enum's own lookup, so both paths share one number mapping.
        return Placement.fromValue(value);
      }
    }
  }
}
