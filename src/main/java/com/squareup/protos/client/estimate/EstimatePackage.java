/*
 * Holds one estimate package as an immutable Wire protocol buffer message with seven fields, and
 * converts it to and from the proto2 wire format. Callers either use a constructor or fill a
 * Builder and call build(). The nested adapter's decode fills a Builder tag by tag, while encode
 * and encodedSize walk the same tags 1 to 7 in order. The same adapter backs the Parcelable
 * creator, so Android parcels carry the encoded bytes. Bytes under tags the adapter doesn't know
 * are kept as unknown fields and written back out on encode.
 */
package com.squareup.protos.client.estimate;

import com.squareup.protos.common.time.YearMonthDay;
import android.os.Parcelable;

import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.invoice.FileAttachmentMetadata;
import com.squareup.protos.client.invoice.PaymentRequest;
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
import java.util.List;

import okio.ByteString;

/**
 * One choice an estimate offers: its token, title and description, the cart it sells, the payments
 * it asks for and the attached files. Field numbers follow the order the callers name them; nothing
 * else is known of them.
 */
public final class EstimatePackage extends AndroidMessage<EstimatePackage, EstimatePackage.Builder> {
  /**
   * ADAPTER must be declared before CREATOR: static fields initialize in order, and CREATOR reads
   * ADAPTER, which would still be null if the two were swapped.
   */
  public static final ProtoAdapter<EstimatePackage> ADAPTER = new ProtoAdapter_EstimatePackage();

  public static final Parcelable.Creator<EstimatePackage> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  /**
   * On a decoded or Builder-built message this is an empty list rather than null when no element
   * arrived, since the Builder starts with an empty list.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.invoice.PaymentRequest#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PaymentRequest> payment_requests;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.invoice.FileAttachmentMetadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FileAttachmentMetadata> attachment;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final YearMonthDay service_date;

  public EstimatePackage(String token, String title, String description, Cart cart,
      List<PaymentRequest> payment_requests, List<FileAttachmentMetadata> attachment, YearMonthDay service_date) {
    this(token, title, description, cart, payment_requests, attachment, service_date, ByteString.EMPTY);
  }

  public EstimatePackage(String token, String title, String description, Cart cart,
      List<PaymentRequest> payment_requests, List<FileAttachmentMetadata> attachment,
      YearMonthDay service_date, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.title = title;
    this.description = description;
    this.cart = cart;
    // Both lists pass through Internal.immutableCopyOf, so the message's lists can't be modified
    // afterwards, and later edits to the list the caller passed don't reach the message.
    this.payment_requests = Internal.immutableCopyOf("payment_requests", payment_requests);
    this.attachment = Internal.immutableCopyOf("attachment", attachment);
    this.service_date = service_date;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.title = title;
    builder.description = description;
    builder.cart = cart;
    // Internal.copyOf gives the Builder its own mutable lists, so adding to them on the Builder
    // leaves this message untouched.
    builder.payment_requests = Internal.copyOf(payment_requests);
    builder.attachment = Internal.copyOf(attachment);
    builder.service_date = service_date;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EstimatePackage)) return false;
    EstimatePackage o = (EstimatePackage) other;
    // Unknown fields take part, so two packages that differ only in bytes under unrecognized tags
    // are not equal; lists compare element by element, in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(title, o.title)
        && Internal.equals(description, o.description)
        && Internal.equals(cart, o.cart)
        && payment_requests.equals(o.payment_requests)
        && attachment.equals(o.attachment)
        && Internal.equals(service_date, o.service_date);
  }

  @Override
  public int hashCode() {
    // The hashCode field is inherited from Message and serves as a cache, with 0 meaning not yet
    // computed, so a package whose hash really is 0 is recomputed on each call. Each step
    // multiplies by 37 and adds the next field's hash, null counting as 0: with an unknown-field
    // hash of 1 and a token hash of 2, the first two steps give 1*37+2 = 39.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + payment_requests.hashCode();
      result = result * 37 + attachment.hashCode();
      result = result * 37 + (service_date != null ? service_date.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds ", name=value", with strings passed through Internal.sanitize first;
    // null fields and empty lists are left out.
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (title != null) builder.append(", title=").append(Internal.sanitize(title));
    if (description != null) {
      builder.append(", description=").append(Internal.sanitize(description));
    }
    if (cart != null) builder.append(", cart=").append(cart);
    if (!payment_requests.isEmpty()) builder.append(", payment_requests=").append(payment_requests);
    if (!attachment.isEmpty()) builder.append(", attachment=").append(attachment);
    if (service_date != null) builder.append(", service_date=").append(service_date);
    // replace(0, 2, ...) swaps the leading ", " of the first field for the class name and brace;
    // with nothing set the builder is empty and the result is just "EstimatePackage{}".
    return builder.replace(0, 2, "EstimatePackage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EstimatePackage, Builder> {
    public YearMonthDay service_date;

    public String token;

    public String title;

    public String description;

    public Cart cart;

    public List<PaymentRequest> payment_requests;

    public List<FileAttachmentMetadata> attachment;

    public Builder() {
      // Lists start empty and mutable so decode can call add() on them directly, one element per
      // tag occurrence.
      payment_requests = Internal.newMutableList();
      attachment = Internal.newMutableList();
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder payment_requests(List<PaymentRequest> payment_requests) {
      // Rejects a list holding null elements; the list is stored as given, so changes the caller
      // makes to it afterwards show up in the next build().
      Internal.checkElementsNotNull(payment_requests);
      this.payment_requests = payment_requests;
      return this;
    }

    public Builder attachment(List<FileAttachmentMetadata> attachment) {
      Internal.checkElementsNotNull(attachment);
      this.attachment = attachment;
      return this;
    }

    public Builder service_date(YearMonthDay service_date) {
      this.service_date = service_date;
      return this;
    }

    @Override
    public EstimatePackage build() {
      return new EstimatePackage(token, title, description, cart, payment_requests, attachment,
          service_date, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EstimatePackage extends ProtoAdapter<EstimatePackage> {
    public ProtoAdapter_EstimatePackage() {
      super(FieldEncoding.LENGTH_DELIMITED, EstimatePackage.class,
          "type.googleapis.com/squareup.client.estimate.EstimatePackage", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EstimatePackage value) {
      // encodedSize must agree byte for byte with encode, because it supplies the length prefix
      // when this message is nested; a field added to one needs adding to the other. Null singular
      // fields and empty lists contribute 0 bytes.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description);
      size += Cart.ADAPTER.encodedSizeWithTag(4, value.cart);
      size += PaymentRequest.ADAPTER.asRepeated().encodedSizeWithTag(5, value.payment_requests);
      size += FileAttachmentMetadata.ADAPTER.asRepeated().encodedSizeWithTag(6, value.attachment);
      size += YearMonthDay.ADAPTER.encodedSizeWithTag(7, value.service_date);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EstimatePackage value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description);
      Cart.ADAPTER.encodeWithTag(writer, 4, value.cart);
      PaymentRequest.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.payment_requests);
      FileAttachmentMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.attachment);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 7, value.service_date);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EstimatePackage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The long returned here marks this message's bounds and must be handed back to
      // endMessageAndGetUnknownFields; it has nothing to do with the token field.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A singular tag seen twice keeps its last
      // value, while tags 5 and 6 append one element per occurrence, so three payment requests
      // arrive as three separate tag-5 entries.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.cart(Cart.ADAPTER.decode(reader)); break;
          case 5: builder.payment_requests.add(PaymentRequest.ADAPTER.decode(reader)); break;
          case 6: builder.attachment.add(FileAttachmentMetadata.ADAPTER.decode(reader)); break;
          case 7: builder.service_date(YearMonthDay.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are buffered by the reader and attached below, so fields this
            // class doesn't declare survive a decode and re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EstimatePackage redact(EstimatePackage value) {
      // Redaction works on a Builder from newBuilder(), so the original message is untouched. The
      // nested cart, date and each list element go through their own adapters, the three string
      // fields are kept as they are, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.cart != null) {
        builder.cart = Cart.ADAPTER.redact(builder.cart);
      }
      Internal.redactElements(builder.payment_requests, PaymentRequest.ADAPTER);
      Internal.redactElements(builder.attachment, FileAttachmentMetadata.ADAPTER);
      if (builder.service_date != null) builder.service_date = YearMonthDay.ADAPTER.redact(builder.service_date);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
