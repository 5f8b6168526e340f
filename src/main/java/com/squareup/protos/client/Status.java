/*
 * Holds an immutable Wire message with a Boolean under tag 1, two strings under tags 2 and 3, an
 * OrdersError message under tag 1000, and any unknown fields. The shorter constructors chain into
 * the five-argument one: leaving out the OrdersError gives null there, and leaving out unknown
 * fields gives ByteString.EMPTY. Builder and newBuilder copy the same four fields back and forth.
 * The private adapter, which CREATOR also uses for Android parceling, encodes the fields in tag
 * order and decodes them in whatever order they arrive. All four fields are optional, and build
 * checks none of them.
 */
package com.squareup.protos.client;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import com.squareup.protos.client.orders.OrdersError;
import okio.ByteString;

/**
 * Whether a request succeeded and, when it didn't, a title and a description of the failure that
 * the server localized for the user.
 */
public final class Status extends AndroidMessage<Status, Status.Builder> {
  /**
   * ADAPTER is declared before CREATOR so that newCreator receives an initialized adapter during
   * class initialization.
   */
  public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

  public static final Parcelable.Creator<Status> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String localized_title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String localized_description;

  /** The orders service's reason for a rejection, when the orders service answered. */
  @WireField(
      tag = 1000,
      adapter = "com.squareup.protos.client.orders.OrdersError#ADAPTER"
  )
  public final OrdersError ext_orders_error;

  public Status(Boolean success, String localized_title, String localized_description) {
    this(success, localized_title, localized_description, ByteString.EMPTY);
  }

  public Status(Boolean success, String localized_title, String localized_description, ByteString unknownFields) {
    // Passes null for ext_orders_error, so a Status made through this constructor or the
    // three-argument one never carries an orders error.
    this(success, localized_title, localized_description, null, unknownFields);
  }

  public Status(Boolean success, String localized_title, String localized_description, OrdersError ext_orders_error, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
    this.localized_title = localized_title;
    this.localized_description = localized_description;
    this.ext_orders_error = ext_orders_error;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    builder.localized_title = localized_title;
    builder.localized_description = localized_description;
    builder.ext_orders_error = ext_orders_error;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Status)) return false;
    Status o = (Status) other;
    // Unknown fields take part in equality, so two messages with the same four fields but
    // different unrecognized bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(success, o.success)
        && Internal.equals(localized_title, o.localized_title)
        && Internal.equals(localized_description, o.localized_description)
        && Internal.equals(ext_orders_error, o.ext_orders_error);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. Each
    // step multiplies the running value by 37 and adds the next field's hash, or 0 for a null
    // field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + (localized_title != null ? localized_title.hashCode() : 0);
      result = result * 37 + (localized_description != null ? localized_description.hashCode() : 0);
      result = result * 37 + (ext_orders_error != null ? ext_orders_error.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (success != null) builder.append(", success=").append(success);
    // Internal.sanitize escapes characters such as commas and braces, so string content can't be
    // mistaken for field separators. success and the nested error are appended as they are.
    if (localized_title != null) builder.append(", localized_title=").append(Internal.sanitize(localized_title));
    if (localized_description != null) builder.append(", localized_description=").append(Internal.sanitize(localized_description));
    if (ext_orders_error != null) builder.append(", ext_orders_error=").append(ext_orders_error);
    // The leading ", " of the first piece is replaced by "Status{", so success=false alone prints
    // as "Status{success=false}".
    return builder.replace(0, 2, "Status{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Status, Builder> {
    public Boolean success;

    public String localized_title;

    public String localized_description;

    public OrdersError ext_orders_error;

    public Builder() {
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    public Builder localized_title(String localized_title) {
      this.localized_title = localized_title;
      return this;
    }

    public Builder localized_description(String localized_description) {
      this.localized_description = localized_description;
      return this;
    }

    public Builder ext_orders_error(OrdersError ext_orders_error) {
      this.ext_orders_error = ext_orders_error;
      return this;
    }

    @Override
    public Status build() {
      return new Status(success, localized_title, localized_description, ext_orders_error, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Status extends ProtoAdapter<Status> {
    public ProtoAdapter_Status() {
      super(FieldEncoding.LENGTH_DELIMITED, Status.class,
          "type.googleapis.com/squareup.client.Status", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Status value) {
      int size = 0;
      size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.localized_title);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.localized_description);
      // Tag 1000 gives the key (1000 << 3) | 2 = 8002, which needs a two-byte varint, while tags 1
      // to 3 need one byte. A null error adds nothing.
      size += OrdersError.ADAPTER.encodedSizeWithTag(1000, value.ext_orders_error);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Status value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.localized_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.localized_description);
      OrdersError.ADAPTER.encodeWithTag(writer, 1000, value.ext_orders_error);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Status decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields are read in the order they appear in the bytes. If a tag repeats, the later value
      // overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.localized_title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.localized_description(ProtoAdapter.STRING.decode(reader)); break;
          // The error is read as a nested message from its own length-delimited bytes.
          case 1000: builder.ext_orders_error(OrdersError.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognized tag is skipped here and collected into the unknown fields that
            // endMessageAndGetUnknownFields returns.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Status redact(Status value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped. success, both localized strings and the orders error
      // pass through as they are, and the nested error is not redacted either.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
