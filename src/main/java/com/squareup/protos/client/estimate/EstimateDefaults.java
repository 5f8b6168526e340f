/*
 * Holds five optional values for a new estimate (a title, a message, two day offsets and a
 * delivery method) as an immutable protobuf message that can also travel inside an Android Parcel.
 * Values are gathered in Builder, frozen by build(), and turned back into a Builder by
 * newBuilder(). The nested adapter is the only path to and from bytes. encode writes tags 1 to 5
 * and then any unknown fields, decode accepts tags in whatever order they arrive, and encodedSize
 * must add up the same pieces encode writes. Tags the decoder does not recognise are carried as
 * unknown fields, so re-encoding keeps them.
 */
package com.squareup.protos.client.estimate;

import android.os.Parcelable;

import com.squareup.protos.client.estimate.Estimate;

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

/**
 * The merchant's defaults for a new estimate; the relative dates count days. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
public final class EstimateDefaults extends AndroidMessage<EstimateDefaults, EstimateDefaults.Builder> {
  /**
   * Codec shared by the constructors, by CREATOR and by any caller that reads or writes bytes. It
   * must be declared before CREATOR, because static fields initialise in text order and newCreator
   * reads ADAPTER at that moment.
   */
  public static final ProtoAdapter<EstimateDefaults> ADAPTER = new ProtoAdapter_EstimateDefaults();

  public static final Parcelable.Creator<EstimateDefaults> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer relative_send_on;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer relative_expiry_on;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.estimate.Estimate$DeliveryMethod#ADAPTER"
  )
  public final Estimate.DeliveryMethod delivery_method;

  /**
   * Convenience form for values built in code: ByteString.EMPTY means the message carries no
   * unknown fields.
   */
  public EstimateDefaults(String title, String message, Integer relative_send_on, Integer relative_expiry_on, Estimate.DeliveryMethod delivery_method) {
    this(title, message, relative_send_on, relative_expiry_on, delivery_method, ByteString.EMPTY);
  }

  /**
   * Stores the arguments as given, with no checks, so any field may be null, meaning unset.
   * unknownFields holds the bytes of tags this class has no field for.
   */
  public EstimateDefaults(String title, String message, Integer relative_send_on, Integer relative_expiry_on, Estimate.DeliveryMethod delivery_method, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    this.message = message;
    this.relative_send_on = relative_send_on;
    this.relative_expiry_on = relative_expiry_on;
    this.delivery_method = delivery_method;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown fields, so calling build() on an untouched builder
    // yields a message equal to this one.
    Builder builder = new Builder();
    builder.title = title;
    builder.message = message;
    builder.relative_send_on = relative_send_on;
    builder.relative_expiry_on = relative_expiry_on;
    builder.delivery_method = delivery_method;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EstimateDefaults)) return false;
    EstimateDefaults o = (EstimateDefaults) other;
    // Unknown fields take part in equality, so two messages with the same five values but
    // different unread tags are not equal. Internal.equals lets two nulls match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && Internal.equals(message, o.message)
        && Internal.equals(relative_send_on, o.relative_send_on)
        && Internal.equals(relative_expiry_on, o.relative_expiry_on)
        && Internal.equals(delivery_method, o.delivery_method);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache held in the superclass, where 0 means not yet computed; a result that
    // really is 0 is recomputed on each call. Each step is result * 37 plus the field's hash, with
    // null counting as 0. For example, a starting value of 2 and a title hashing to 5 give 2 * 37
    // + 5 = 79 before the next field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      result = result * 37 + (relative_send_on != null ? relative_send_on.hashCode() : 0);
      result = result * 37 + (relative_expiry_on != null ? relative_expiry_on.hashCode() : 0);
      result = result * 37 + (delivery_method != null ? delivery_method.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", ", and unset fields are left out.
    if (title != null) builder.append(", title=").append(title);
    if (message != null) builder.append(", message=").append(message);
    if (relative_send_on != null) builder.append(", relative_send_on=").append(relative_send_on);
    if (relative_expiry_on != null) builder.append(", relative_expiry_on=").append(relative_expiry_on);
    if (delivery_method != null) builder.append(", delivery_method=").append(delivery_method);
    // Swaps the first ", " for the class name and brace. Title "A" and relative_send_on 3 give
    // "EstimateDefaults{title=A, relative_send_on=3}". With nothing set the buffer is empty,
    // replace clamps its end to 0, and the result is "EstimateDefaults{}".
    return builder.replace(0, 2, "EstimateDefaults{").append('}').toString();
  }

  /**
   * Mutable staging object. Its fields are public, and each setter stores its argument unchanged
   * and returns this for chaining; nothing is checked before build().
   */
  public static final class Builder extends Message.Builder<EstimateDefaults, Builder> {
    public String title;
    public String message;
    public Integer relative_send_on;
    public Integer relative_expiry_on;
    public Estimate.DeliveryMethod delivery_method;

    public Builder() {
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder relative_send_on(Integer relative_send_on) {
      this.relative_send_on = relative_send_on;
      return this;
    }

    public Builder relative_expiry_on(Integer relative_expiry_on) {
      this.relative_expiry_on = relative_expiry_on;
      return this;
    }

    public Builder delivery_method(Estimate.DeliveryMethod delivery_method) {
      this.delivery_method = delivery_method;
      return this;
    }

    @Override
    public EstimateDefaults build() {
      // Attaches the unknown fields gathered through addUnknownField and addUnknownFields, which
      // is how decode passes along the tags it skipped.
      return new EstimateDefaults(title, message, relative_send_on, relative_expiry_on, delivery_method, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EstimateDefaults extends ProtoAdapter<EstimateDefaults> {
    public ProtoAdapter_EstimateDefaults() {
      super(FieldEncoding.LENGTH_DELIMITED, EstimateDefaults.class,
          "type.googleapis.com/squareup.client.estimate.EstimateDefaults", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EstimateDefaults value) {
      // Must add exactly the pieces encode writes, plus the raw unknown bytes. A field added to
      // one method and not the other would make the reported size disagree with the bytes written.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message);
      size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.relative_send_on);
      size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.relative_expiry_on);
      size += Estimate.DeliveryMethod.ADAPTER.encodedSizeWithTag(5, value.delivery_method);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EstimateDefaults value) throws IOException {
      // Fields are written in tag order 1 to 5, then the unknown bytes are copied as they are.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.relative_send_on);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.relative_expiry_on);
      Estimate.DeliveryMethod.ADAPTER.encodeWithTag(writer, 5, value.delivery_method);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EstimateDefaults decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields once nextTag
      // returns -1. A tag seen twice overwrites the earlier value.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.relative_send_on(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.relative_expiry_on(ProtoAdapter.INT32.decode(reader)); break;
          case 5: {
            // A delivery-method number the enum does not know throws. Its raw number is then kept
            // as an unknown varint under tag 5 instead of failing the whole decode, and
            // delivery_method stays null.
            try {
              builder.delivery_method(Estimate.DeliveryMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Skips a tag this class has no field for; the reader keeps its bytes, and they are
            // returned with the unknown fields after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EstimateDefaults redact(EstimateDefaults value) {
      // Only the unknown fields are dropped. All five fields are kept, since none of their
      // annotations marks them redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
