/*
 * Holds an immutable Wire protocol-buffer message with two optional fields, a DataType enum under
 * tag 1 and raw bytes under tag 2, plus any unknown fields read from the wire. Instances come from
 * the constructors or from Builder, and newBuilder copies every field back into a Builder for
 * edits. The private ProtoAdapter_Signature sizes, writes and reads the message in tag order, and
 * CREATOR uses it to parcel the message on Android. Decoding keeps unknown tags, and enum numbers
 * DataType can't map, as unknown fields, so a later encode writes them back out.
 */
package com.squareup.protos.client;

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
 * A buyer's signature, as its data and the form the data is in.
 */
public final class Signature extends AndroidMessage<Signature, Signature.Builder> {
  /**
   * Every encode, decode, size and parcel path goes through this single adapter. CREATOR below is
   * built from it, and because static fields initialize in declaration order, ADAPTER must stay
   * above CREATOR.
   */
  public static final ProtoAdapter<Signature> ADAPTER = new ProtoAdapter_Signature();

  public static final Parcelable.Creator<Signature> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Signature$DataType#ADAPTER"
  )
  public final DataType type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString data;

  public Signature(DataType type, ByteString data) {
    // A message built without wire data carries ByteString.EMPTY as its unknown fields, not null.
    this(type, data, ByteString.EMPTY);
  }

  public Signature(DataType type, ByteString data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.data = data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.data = data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Signature)) return false;
    Signature o = (Signature) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(data, o.data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash really is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (data != null) builder.append(", data=").append(data);
    // Each present field appends a ", name=value" piece, and replace swaps the first two
    // characters for "Signature{". With only type set to BITMAP_PNG this gives
    // "Signature{type=BITMAP_PNG}", and with no fields set the empty builder becomes
    // "Signature{}".
    return builder.replace(0, 2, "Signature{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Signature, Builder> {
    public DataType type;

    public ByteString data;

    public Builder() {
    }

    public Builder type(DataType type) {
      this.type = type;
      return this;
    }

    public Builder data(ByteString data) {
      this.data = data;
      return this;
    }

    @Override
    public Signature build() {
      // build checks no field, so a Signature may have a null type and null data.
      return new Signature(type, data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Signature extends ProtoAdapter<Signature> {
    public ProtoAdapter_Signature() {
      super(FieldEncoding.LENGTH_DELIMITED, Signature.class,
          "type.googleapis.com/squareup.client.Signature", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Signature value) {
      int size = 0;
      // A null field adds no bytes, and unknown fields count at their raw length, so the size
      // matches exactly what encode writes.
      size += DataType.ADAPTER.encodedSizeWithTag(1, value.type);
      size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Signature value) throws IOException {
      DataType.ADAPTER.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Signature decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of this message are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.type(DataType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Skipped tags are buffered by the reader and handed back by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Signature redact(Signature value) {
      // Only the unknown fields are cleared. type and data are copied through unchanged, since
      // neither field is marked redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum DataType implements WireEnum {
    UNKNOWN(0),

    VECTOR_V1(1),

    BITMAP_PNG(2);

    public static final ProtoAdapter<DataType> ADAPTER = new ProtoAdapter_DataType();

    private final int value;

    DataType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static DataType fromValue(int value) {
      // Any value outside 0 to 2 returns null, which the enum adapter treats as an unknown
      // constant.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return VECTOR_V1;
        case 2: return BITMAP_PNG;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_DataType extends EnumAdapter<DataType> {
      ProtoAdapter_DataType() {
        super(DataType.class);
      }

      @Override
      protected DataType fromValue(int value) {
        return DataType.fromValue(value);
      }
    }
  }
}
