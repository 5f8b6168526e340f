/*
 * Wire message for one order: a string number, a DateTime when it was placed, an item count, a
 * Money total, a status enum and a repeated list of Carton boxes, each holding a tracking URL.
 * Order and Carton each keep immutable fields, a Builder for changes and a private adapter that
 * sizes, writes, reads and redacts them. Order's adapter hands nested fields to the DateTime,
 * Money, UserFacingStatus and Carton adapters. Decoding keeps unrecognised tags, and status
 * numbers with no constant, as unknown fields, so encode writes them back. UserFacingStatus maps
 * wire numbers 0 to 16 to its constants through fromValue, which its EnumAdapter calls.
 */
package com.squareup.protos.client.solidshop;

import android.os.Parcelable;

import com.squareup.protos.common.Money;
import com.squareup.protos.common.time.DateTime;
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
 * A hardware order: its number, when it was placed, what it cost and how far it got.
 */
public final class Order extends AndroidMessage<Order, Order.Builder> {
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  /**
   * Declared after ADAPTER because static fields initialise in textual order and newCreator needs
   * the adapter already set.
   */
  public static final Parcelable.Creator<Order> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String number;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime placed_at;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer item_count;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money total;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.solidshop.Order$UserFacingStatus#ADAPTER"
  )
  public final UserFacingStatus user_facing_status;

  /**
   * Repeated: decoding appends one Carton per tag-6 occurrence, and an order with no boxes has an
   * empty list here.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.solidshop.Order$Carton#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Carton> carton;

  public Order(String number, DateTime placed_at, Integer item_count, Money total,
      UserFacingStatus user_facing_status, List<Carton> carton) {
    this(number, placed_at, item_count, total, user_facing_status, carton, ByteString.EMPTY);
  }

  public Order(String number, DateTime placed_at, Integer item_count, Money total,
      UserFacingStatus user_facing_status, List<Carton> carton, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.number = number;
    this.placed_at = placed_at;
    this.item_count = item_count;
    this.total = total;
    this.user_facing_status = user_facing_status;
    this.carton = Internal.immutableCopyOf("carton", carton);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.number = number;
    builder.placed_at = placed_at;
    builder.item_count = item_count;
    builder.total = total;
    builder.user_facing_status = user_facing_status;
    builder.carton = Internal.copyOf(carton);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Order)) return false;
    Order o = (Order) other;
    // Unknown fields are compared too, so two orders with equal known fields differ if one kept,
    // for example, an unrecognised status number from decoding.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(number, o.number)
        && Internal.equals(placed_at, o.placed_at)
        && Internal.equals(item_count, o.item_count)
        && Internal.equals(total, o.total)
        && Internal.equals(user_facing_status, o.user_facing_status)
        && carton.equals(o.carton);
  }

  @Override
  public int hashCode() {
    // Starts from the unknown-field hash and folds in each field in declaration order as result *
    // 37 + field hash, using 0 for a null field; the outcome is cached in the inherited hashCode
    // field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (number != null ? number.hashCode() : 0);
      result = result * 37 + (placed_at != null ? placed_at.hashCode() : 0);
      result = result * 37 + (item_count != null ? item_count.hashCode() : 0);
      result = result * 37 + (total != null ? total.hashCode() : 0);
      result = result * 37 + (user_facing_status != null ? user_facing_status.hashCode() : 0);
      result = result * 37 + carton.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // String fields go through Internal.sanitize before being appended, while the nested messages,
    // the count and the enum append their own toString.
    if (number != null) builder.append(", number=").append(Internal.sanitize(number));
    if (placed_at != null) builder.append(", placed_at=").append(placed_at);
    if (item_count != null) builder.append(", item_count=").append(item_count);
    if (total != null) builder.append(", total=").append(total);
    if (user_facing_status != null) {
      builder.append(", user_facing_status=").append(user_facing_status);
    }
    if (!carton.isEmpty()) builder.append(", carton=").append(carton);
    // replace(0, 2, ...) swaps the leading ", " of the first printed field for Order{; an order
    // with only item_count 3 set prints as Order{item_count=3}, and an empty one as Order{}.
    return builder.replace(0, 2, "Order{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Order, Builder> {
    public String number;

    public DateTime placed_at;

    public Integer item_count;

    public Money total;

    public UserFacingStatus user_facing_status;

    public List<Carton> carton;

    public Builder() {
      // Starts with an empty list so decode can append boxes with carton.add and no null check.
      carton = Internal.newMutableList();
    }

    public Builder number(String number) {
      this.number = number;
      return this;
    }

    public Builder placed_at(DateTime placed_at) {
      this.placed_at = placed_at;
      return this;
    }

    public Builder item_count(Integer item_count) {
      this.item_count = item_count;
      return this;
    }

    public Builder total(Money total) {
      this.total = total;
      return this;
    }

    public Builder user_facing_status(UserFacingStatus user_facing_status) {
      this.user_facing_status = user_facing_status;
      return this;
    }

    public Builder carton(List<Carton> carton) {
      // Replaces the whole list after checkElementsNotNull; the caller's list is held by reference
      // until build.
      Internal.checkElementsNotNull(carton);
      this.carton = carton;
      return this;
    }

    @Override
    public Order build() {
      return new Order(number, placed_at, item_count, total, user_facing_status, carton,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Order extends ProtoAdapter<Order> {
    public ProtoAdapter_Order() {
      super(FieldEncoding.LENGTH_DELIMITED, Order.class,
          "type.googleapis.com/squareup.client.solidshop.Order", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Order value) {
      // Must add up the same fields in the same way as encode, plus the retained unknown bytes, or
      // the declared length will not match what is written.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.number);
      size += DateTime.ADAPTER.encodedSizeWithTag(2, value.placed_at);
      size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.item_count);
      size += Money.ADAPTER.encodedSizeWithTag(4, value.total);
      size += UserFacingStatus.ADAPTER.encodedSizeWithTag(5, value.user_facing_status);
      size += Carton.ADAPTER.asRepeated().encodedSizeWithTag(6, value.carton);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Order value) throws IOException {
      // Fields go out in tag order 1 to 6 and unknown fields last, so re-encoded unknown data
      // always follows the known fields, wherever it first appeared.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.number);
      DateTime.ADAPTER.encodeWithTag(writer, 2, value.placed_at);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.item_count);
      Money.ADAPTER.encodeWithTag(writer, 4, value.total);
      UserFacingStatus.ADAPTER.encodeWithTag(writer, 5, value.user_facing_status);
      Carton.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.carton);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Order decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1; any tag outside 1 to 6 is skipped by readUnknownField
      // and collected afterwards by endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.number(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.placed_at(DateTime.ADAPTER.decode(reader)); break;
          case 3: builder.item_count(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.total(Money.ADAPTER.decode(reader)); break;
          case 5: {
            try {
              builder.user_facing_status(UserFacingStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The enum adapter throws when the number has no constant; the raw number is then
              // kept under tag 5 as a VARINT unknown field rather than lost, so a status of 17
              // leaves user_facing_status null and is written back on encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each tag-6 occurrence is one box, appended in wire order.
          case 6: builder.carton.add(Carton.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Order redact(Order value) {
      Builder builder = value.newBuilder();
      // number, item_count and user_facing_status pass through unchanged; placed_at, total and
      // each carton are replaced by their own adapters' redacted forms, and the null checks keep
      // redact from running on an absent field.
      if (builder.placed_at != null) {
        builder.placed_at = DateTime.ADAPTER.redact(builder.placed_at);
      }
      if (builder.total != null) {
        builder.total = Money.ADAPTER.redact(builder.total);
      }
      Internal.redactElements(builder.carton, Carton.ADAPTER);
      // Cleared after the nested redaction, which also drops any unrecognised status number kept
      // from decoding.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * getValue gives the number written on the wire, and each constant's number must match its case
   * in fromValue, since decoding finds constants only through that switch.
   */
  public enum UserFacingStatus implements WireEnum {
    UNKNOWN(0),

    PROCESSING(1),

    SHIPPED(2),

    SHIPPED_WITH_ERRORS(3),

    SHIPPING_ERROR(4),

    OUT_FOR_DELIVERY(5),

    PARTIALLY_DELIVERED(6),

    PARTIALLY_DELIVERED_WITH_ERRORS(7),

    DELIVERED(8),

    RETURNED_TO_SENDER(9),

    DECLINED_REFUND_PENDING(10),

    RETURNED_AND_REFUNDED(11),

    DECLINED_AND_REFUNDED(12),

    AWAITING_RETURN(13),

    DECLINED(14),

    RETURNED(15),

    CANCELED(16);

    public static final ProtoAdapter<UserFacingStatus> ADAPTER = new ProtoAdapter_UserFacingStatus();

    private final int value;

    UserFacingStatus(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static UserFacingStatus fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return PROCESSING;
        case 2: return SHIPPED;
        case 3: return SHIPPED_WITH_ERRORS;
        case 4: return SHIPPING_ERROR;
        case 5: return OUT_FOR_DELIVERY;
        case 6: return PARTIALLY_DELIVERED;
        case 7: return PARTIALLY_DELIVERED_WITH_ERRORS;
        case 8: return DELIVERED;
        case 9: return RETURNED_TO_SENDER;
        case 10: return DECLINED_REFUND_PENDING;
        case 11: return RETURNED_AND_REFUNDED;
        case 12: return DECLINED_AND_REFUNDED;
        case 13: return AWAITING_RETURN;
        case 14: return DECLINED;
        case 15: return RETURNED;
        case 16: return CANCELED;
        // Any number outside 0 to 16 gives null, which surfaces in Order's decode as the caught
        // EnumConstantNotFoundException.
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Connects Wire's EnumAdapter to fromValue above; it is the instance behind
     * UserFacingStatus.ADAPTER.
     */
    private static final class ProtoAdapter_UserFacingStatus extends EnumAdapter<UserFacingStatus> {
      ProtoAdapter_UserFacingStatus() {
        super(UserFacingStatus.class);
      }

      @Override
      protected UserFacingStatus fromValue(int value) {
        return UserFacingStatus.fromValue(value);
      }
    }
  }

  /**
   * One box of the order, as shipped.
   */
  public static final class Carton extends AndroidMessage<Carton, Carton.Builder> {
    public static final ProtoAdapter<Carton> ADAPTER = new ProtoAdapter_Carton();

    public static final Parcelable.Creator<Carton> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tracking_url;

    public Carton(String tracking_url) {
      this(tracking_url, ByteString.EMPTY);
    }

    public Carton(String tracking_url, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.tracking_url = tracking_url;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.tracking_url = tracking_url;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Carton)) return false;
      Carton o = (Carton) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(tracking_url, o.tracking_url);
    }

    @Override
    public int hashCode() {
      // Unknown-field hash times 37 plus the URL's hash, or plus 0 without one, cached in hashCode
      // with 0 meaning not yet computed.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (tracking_url != null ? tracking_url.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (tracking_url != null) {
        builder.append(", tracking_url=").append(Internal.sanitize(tracking_url));
      }
      // The URL goes through Internal.sanitize, and a carton without one prints as Carton{}.
      return builder.replace(0, 2, "Carton{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Carton, Builder> {
      public String tracking_url;

      public Builder() {
      }

      public Builder tracking_url(String tracking_url) {
        this.tracking_url = tracking_url;
        return this;
      }

      @Override
      public Carton build() {
        return new Carton(tracking_url, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Carton extends ProtoAdapter<Carton> {
      public ProtoAdapter_Carton() {
        super(FieldEncoding.LENGTH_DELIMITED, Carton.class,
            "type.googleapis.com/squareup.client.solidshop.Order.Carton", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Carton value) {
        int size = 0;
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tracking_url);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Carton value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tracking_url);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Carton decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Only tag 1 is known; every other tag is skipped and returned as unknown fields once the
        // message ends.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.tracking_url(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Carton redact(Carton value) {
        Builder builder = value.newBuilder();
        // The tracking URL is kept; only unknown fields are removed.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
