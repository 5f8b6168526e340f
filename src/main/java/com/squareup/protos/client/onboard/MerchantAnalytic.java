/*
 * Immutable protobuf message pairing an enum name (tag 1) with a string value (tag 2), together
 * with a nested enum of two names and the adapters for both. Building and copying go through
 * newBuilder and build, and unknown bytes travel with the message and take part in equals and
 * hashCode. During decode, a name number the enum does not know is not lost: it is stored as an
 * unknown varint field under tag 1, and the name field stays null.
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
import okio.ByteString;

/** One answer the merchant gave during onboarding, kept for the merchant's analytics. */
public final class MerchantAnalytic extends AndroidMessage<MerchantAnalytic, MerchantAnalytic.Builder> {
  /**
   * Used by the constructors, CREATOR and every encode and decode of this type.
   */
  public static final ProtoAdapter<MerchantAnalytic> ADAPTER = new ProtoAdapter_MerchantAnalytic();

  public static final Parcelable.Creator<MerchantAnalytic> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.onboard.MerchantAnalytic$MerchantAnalyticName#ADAPTER"
  )
  public final MerchantAnalyticName name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  public MerchantAnalytic(MerchantAnalyticName name, String value) {
    this(name, value, ByteString.EMPTY);
  }

  public MerchantAnalytic(MerchantAnalyticName name, String value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MerchantAnalytic)) return false;
    MerchantAnalytic o = (MerchantAnalytic) other;
    // Unknown fields count, so two analytics with the same name and value but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown hash u, name hash n and no value, the result is (u*37+n)*37; an enum's
      // hashCode is identity based, so this part can differ between processes, unlike the string
      // part.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (value != null) builder.append(", value=").append(value);
    // An empty message gives "MerchantAnalytic{}"; with only value "x" it gives
    // "MerchantAnalytic{value=x}".
    return builder.replace(0, Math.min(2, builder.length()), "MerchantAnalytic{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MerchantAnalytic, Builder> {
    public MerchantAnalyticName name;

    public String value;

    public Builder() {
    }

    public Builder name(MerchantAnalyticName name) {
      this.name = name;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    @Override
    public MerchantAnalytic build() {
      return new MerchantAnalytic(name, value, super.buildUnknownFields());
    }
  }

  /**
   * Constants carry their own wire numbers in value, so ordinal order is never written; adding a
   * constant needs a matching case in fromValue.
   */
  public enum MerchantAnalyticName implements WireEnum {
    PAYMENT_LOCATION(1),
    PAYMENT_TYPE(2);

    public static final ProtoAdapter<MerchantAnalyticName> ADAPTER = new ProtoAdapter_MerchantAnalyticName();

    private final int value;

    MerchantAnalyticName(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static MerchantAnalyticName fromValue(int value) {
      // Any number other than 1 or 2 gives null, which the enum adapter turns into
      // EnumConstantNotFoundException.
      switch (value) {
        case 1: return PAYMENT_LOCATION;
        case 2: return PAYMENT_TYPE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_MerchantAnalyticName extends EnumAdapter<MerchantAnalyticName> {
      ProtoAdapter_MerchantAnalyticName() {
        super(MerchantAnalyticName.class, Syntax.PROTO_2, null);
      }

      @Override
      protected MerchantAnalyticName fromValue(int value) {
        return MerchantAnalyticName.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_MerchantAnalytic extends ProtoAdapter<MerchantAnalytic> {
    public ProtoAdapter_MerchantAnalytic() {
      super(FieldEncoding.LENGTH_DELIMITED, MerchantAnalytic.class, "type.googleapis.com/squareup.client.onboard.MerchantAnalytic",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(MerchantAnalytic value) {
      // A null name or value adds 0 bytes, matching encode, which writes nothing for nulls.
      return 0
          + MerchantAnalyticName.ADAPTER.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MerchantAnalytic value) throws IOException {
      // Written as tag 1 then tag 2, then the raw unknown bytes.
      MerchantAnalyticName.ADAPTER.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MerchantAnalytic decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // An unrecognised number, for example 5, raises EnumConstantNotFoundException; its
            // value is kept as an unknown varint under tag 1, so the name stays null yet
            // re-encoding still writes 5.
            try {
              builder.name(MerchantAnalyticName.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Closes the message with the token from beginMessage and merges the fields skipped by
      // readUnknownField with those added in the catch above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MerchantAnalytic redact(MerchantAnalytic value) {
      // Only unknown fields are removed, which also drops any unrecognised name number kept there;
      // name and value survive.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
