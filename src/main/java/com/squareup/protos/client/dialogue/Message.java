/*
 * Holds one entry of a conversation: a Type enum, a creation timestamp and a Data payload that
 * carries a comment or a coupon. It converts to and from the wire format through nested adapters.
 * The outer adapter passes the timestamp to DateTime.ADAPTER and the payload to Data.ADAPTER,
 * which in turn uses Comment.ADAPTER and Coupon.ADAPTER. Type maps wire numbers to constants
 * through fromValue, and its EnumAdapter subclass uses that mapping during decoding. When decoding
 * meets a type number with no constant, it keeps the number as an unknown field instead of
 * failing, so a later encode writes it back.
 */
package com.squareup.protos.client.dialogue;

import android.os.Parcelable;

import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.common.time.DateTime;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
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
 * One message of a conversation: a comment or a coupon.
 */
public final class Message extends AndroidMessage<Message, Message.Builder> {
  /**
   * ADAPTER comes before CREATOR so newCreator reads an initialized adapter when the class loads.
   */
  public static final ProtoAdapter<Message> ADAPTER = new ProtoAdapter_Message();

  public static final Parcelable.Creator<Message> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null either when tag 1 was absent or when its number had no constant. In the second case the
   * number sits in unknownFields.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.dialogue.Message$Type#ADAPTER"
  )
  public final Type type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime created_at;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.dialogue.Message$Data#ADAPTER"
  )
  public final Data data_;

  public Message(Type type, DateTime created_at, Data data_) {
    this(type, created_at, data_, ByteString.EMPTY);
  }

  public Message(Type type, DateTime created_at, Data data_, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.created_at = created_at;
    this.data_ = data_;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.created_at = created_at;
    builder.data_ = data_;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Message)) return false;
    Message o = (Message) other;
    // Type constants compare by identity, and the nested timestamp and payload compare through
    // their own equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(data_, o.data_);
  }

  @Override
  public int hashCode() {
    // With unknown hash u, type hash t, timestamp hash d and no payload, the result is
    // ((u*37+t)*37+d)*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (data_ != null ? data_.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (data_ != null) builder.append(", data_=").append(data_);
    // Fields print in tag order, and the nested ones through their own toString; with none set the
    // text is "Message{}".
    return builder.replace(0, 2, "Message{").append('}').toString();
  }

  /**
   * The base builder is named with its full package because this class is itself called Message,
   * which would otherwise hide the library type.
   */
  public static final class Builder extends com.squareup.wire.Message.Builder<Message, Builder> {
    public Type type;

    public DateTime created_at;

    public Data data_;

    public Builder() {
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    public Builder created_at(DateTime created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder data_(Data data_) {
      this.data_ = data_;
      return this;
    }

    @Override
    public Message build() {
      return new Message(type, created_at, data_, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Message extends ProtoAdapter<Message> {
    public ProtoAdapter_Message() {
      super(FieldEncoding.LENGTH_DELIMITED, Message.class,
          "type.googleapis.com/squareup.client.dialogue.Message", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Message value) {
      int size = 0;
      size += Type.ADAPTER.encodedSizeWithTag(1, value.type);
      size += DateTime.ADAPTER.encodedSizeWithTag(2, value.created_at);
      size += Data.ADAPTER.encodedSizeWithTag(3, value.data_);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Message value) throws IOException {
      // Tags go out in ascending order, followed by the kept unknown bytes. Null fields write
      // nothing.
      Type.ADAPTER.encodeWithTag(writer, 1, value.type);
      DateTime.ADAPTER.encodeWithTag(writer, 2, value.created_at);
      Data.ADAPTER.encodeWithTag(writer, 3, value.data_);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Message decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // An unmatched enum number throws instead of returning null. For example, a wire value
            // of 7 leaves type null and records tag 1 as unknown with value 7.
            try {
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // It is stored as a varint because that is how enum fields are encoded, so
              // re-encoding writes a field identical to the one that came in.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.created_at(DateTime.ADAPTER.decode(reader)); break;
          // A repeated tag 3 replaces the earlier payload rather than merging with it.
          case 3: builder.data_(Data.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Message redact(Message value) {
      // type is an enum and has nothing to redact, so it is kept. The timestamp and payload are
      // redacted through their adapters, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.created_at != null) {
        builder.created_at = DateTime.ADAPTER.redact(builder.created_at);
      }
      if (builder.data_ != null) {
        builder.data_ = Data.ADAPTER.redact(builder.data_);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The wire numbers are fixed by each constant's argument. Renaming a constant keeps its
   * encoding, but changing the number changes how it is encoded.
   */
  public enum Type implements WireEnum {
    UNKNOWN(0),

    COMMENT(1),

    COUPON(2);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Example: 2 gives COUPON, while 5 or -1 give null, which the adapter treats as an unknown
      // constant.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return COMMENT;
        case 2: return COUPON;
        default: return null;
      }
    }

    /**
     * Encoding writes this number, so COMMENT goes out as 1.
     */
    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class);
      }

      /**
       * Forwards to the static mapping so the adapter and the public lookup always agree.
       */
      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  /**
   * What the message carries: the field its type names is set.
   */
  public static final class Data extends AndroidMessage<Data, Data.Builder> {
    /**
     * Initialized before CREATOR for the same class-loading reason as the outer ADAPTER.
     */
    public static final ProtoAdapter<Data> ADAPTER = new ProtoAdapter_Data();

    public static final Parcelable.Creator<Data> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.dialogue.Comment#ADAPTER"
    )
    public final Comment comment;

    /**
     * If both comment and coupon are set, both are kept and encoded. Nothing in this class ties
     * the choice to Message.type.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.coupons.Coupon#ADAPTER"
    )
    public final Coupon coupon;

    public Data(Comment comment, Coupon coupon) {
      this(comment, coupon, ByteString.EMPTY);
    }

    /**
     * Stores the payload as given, with no check that exactly one field is present.
     */
    public Data(Comment comment, Coupon coupon, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.comment = comment;
      this.coupon = coupon;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.comment = comment;
      builder.coupon = coupon;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Data)) return false;
      Data o = (Data) other;
      // Two payloads are equal only if their comment, coupon and unknown bytes all match.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(comment, o.comment)
          && Internal.equals(coupon, o.coupon);
    }

    @Override
    public int hashCode() {
      // Example: with unknown hash u, comment hash c and no coupon, the result is (u*37+c)*37; a
      // zero result is not cached.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (comment != null ? comment.hashCode() : 0);
        result = result * 37 + (coupon != null ? coupon.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (comment != null) builder.append(", comment=").append(comment);
      if (coupon != null) builder.append(", coupon=").append(coupon);
      // With neither field set the text is "Data{}".
      return builder.replace(0, 2, "Data{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<Data, Builder> {
      public Comment comment;

      public Coupon coupon;

      public Builder() {
      }

      public Builder comment(Comment comment) {
        this.comment = comment;
        return this;
      }

      public Builder coupon(Coupon coupon) {
        this.coupon = coupon;
        return this;
      }

      @Override
      public Data build() {
        return new Data(comment, coupon, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Data extends ProtoAdapter<Data> {
      public ProtoAdapter_Data() {
        super(FieldEncoding.LENGTH_DELIMITED, Data.class,
            "type.googleapis.com/squareup.client.dialogue.Message.Data", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Data value) {
        int size = 0;
        // Each nested size includes its tag and length prefix, matching the records that encode
        // writes.
        size += Comment.ADAPTER.encodedSizeWithTag(1, value.comment);
        size += Coupon.ADAPTER.encodedSizeWithTag(2, value.coupon);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Data value) throws IOException {
        Comment.ADAPTER.encodeWithTag(writer, 1, value.comment);
        Coupon.ADAPTER.encodeWithTag(writer, 2, value.coupon);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Data decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each field decodes as a whole sub-message, and a repeated tag replaces the earlier
            // value.
            case 1: builder.comment(Comment.ADAPTER.decode(reader)); break;
            case 2: builder.coupon(Coupon.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Data redact(Data value) {
        // Redaction reaches into whichever of comment and coupon is present, and unknown fields
        // are cleared at this level too.
        Builder builder = value.newBuilder();
        if (builder.comment != null) {
          builder.comment = Comment.ADAPTER.redact(builder.comment);
        }
        if (builder.coupon != null) {
          builder.coupon = Coupon.ADAPTER.redact(builder.coupon);
        }
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
