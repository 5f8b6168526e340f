/*
 * Reply listing settled bill entries, each a nested SettledBillEntry that pairs an entry type and
 * its token group with the cart, the request time and two Money amounts. Both classes get their
 * ADAPTER by reflection from the @WireField annotations. Each builds a values() list of its
 * unknown bytes and fields, and equals and hashCode both use it, so the two agree. The outer
 * Builder starts with a mutable list, and the constructor keeps the Internal.immutableCopyOf
 * result. The nested Builder holds six nullable references until build.
 */
package com.squareup.protos.client.settlements;

import android.os.Parcelable;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.time.DateTime;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.Arrays;
import java.util.List;
import okio.ByteString;

/**
 * The payments and refunds that one group of a settlement's bill entry tokens settled. The
 * project's own message: its fields' tags are the project's.
 */
public final class SettledBillEntriesResponse extends AndroidMessage<SettledBillEntriesResponse, SettledBillEntriesResponse.Builder> {
  /**
   * Declared before CREATOR because static fields are set in order and CREATOR reads ADAPTER.
   */
  public static final ProtoAdapter<SettledBillEntriesResponse> ADAPTER =
      ProtoAdapter.newMessageAdapter(SettledBillEntriesResponse.class);

  public static final Parcelable.Creator<SettledBillEntriesResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.settlements.SettledBillEntriesResponse$SettledBillEntry#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SettledBillEntry> settled_bill_entry;

  /**
   * The only constructor; callers with no unread tags pass ByteString.EMPTY or go through Builder.
   */
  public SettledBillEntriesResponse(List<SettledBillEntry> settled_bill_entry, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message keeps what Internal.immutableCopyOf returns instead of the argument, and
    // values() reads that list.
    this.settled_bill_entry = Internal.immutableCopyOf("settled_bill_entry", settled_bill_entry);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a list from Internal.copyOf rather than this message's own field.
    builder.settled_bill_entry = Internal.copyOf(settled_bill_entry);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  private List<Object> values() {
    // Unknown bytes first, then the entry list; equals compares these lists element by element and
    // hashCode hashes the same list, so any field change shows in both.
    return Arrays.<Object>asList(unknownFields(), settled_bill_entry);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SettledBillEntriesResponse)) return false;
    return values().equals(((SettledBillEntriesResponse) other).values());
  }

  @Override
  public int hashCode() {
    // hashCode is Message's cache field; a hash of 0 means not yet computed and is worked out
    // again each call.
    int result = hashCode;
    if (result == 0) {
      result = values().hashCode();
      hashCode = result;
    }
    return result;
  }

  /**
   * One payment or refund: what was sold ([cart]), when it was asked for, what was collected and
   * what reached the merchant after fees, and the tokens of its tenders or refunds.
   */
  public static final class SettledBillEntry extends AndroidMessage<SettledBillEntry, SettledBillEntry.Builder> {
    public static final ProtoAdapter<SettledBillEntry> ADAPTER =
        ProtoAdapter.newMessageAdapter(SettledBillEntry.class);

    public static final Parcelable.Creator<SettledBillEntry> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.settlements.SettledBillEntriesResponse$SettledBillEntry$SettledBillEntryType#ADAPTER"
    )
    public final SettledBillEntryType settled_bill_entry_type;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.settlements.SettledBillEntryTokenGroup#ADAPTER"
    )
    public final SettledBillEntryTokenGroup settled_bill_entry_token_group;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
    )
    public final Cart cart;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
    )
    public final DateTime request_created_at;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money collected_money;

    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money to_user_money;

    public SettledBillEntry(SettledBillEntryType settled_bill_entry_type, SettledBillEntryTokenGroup settled_bill_entry_token_group, Cart cart, DateTime request_created_at, Money collected_money, Money to_user_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.settled_bill_entry_type = settled_bill_entry_type;
      this.settled_bill_entry_token_group = settled_bill_entry_token_group;
      this.cart = cart;
      this.request_created_at = request_created_at;
      this.collected_money = collected_money;
      this.to_user_money = to_user_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.settled_bill_entry_type = settled_bill_entry_type;
      builder.settled_bill_entry_token_group = settled_bill_entry_token_group;
      builder.cart = cart;
      builder.request_created_at = request_created_at;
      builder.collected_money = collected_money;
      builder.to_user_money = to_user_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    private List<Object> values() {
      // Seven values in declaration order; Arrays.asList takes nulls, and list equality treats two
      // null fields as equal and hashes null as 0.
      return Arrays.<Object>asList(unknownFields(), settled_bill_entry_type, settled_bill_entry_token_group, cart, request_created_at, collected_money, to_user_money);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SettledBillEntry)) return false;
      return values().equals(((SettledBillEntry) other).values());
    }

    @Override
    public int hashCode() {
      // Same caching as the outer class: the first nonzero hash is stored and returned afterwards.
      int result = hashCode;
      if (result == 0) {
        result = values().hashCode();
        hashCode = result;
      }
      return result;
    }

    /** Whether the entry took money in or gave it back. */
    public enum SettledBillEntryType implements WireEnum {
      PAYMENT(1),

      REFUND(2);

      /**
       * Hands fromValue to Wire's EnumAdapter, so decoding turns a wire number into a constant
       * through the switch below.
       */
      public static final ProtoAdapter<SettledBillEntryType> ADAPTER =
          new EnumAdapter<SettledBillEntryType>(SettledBillEntryType.class) {
            @Override
            protected SettledBillEntryType fromValue(int value) {
              return SettledBillEntryType.fromValue(value);
            }
          };

      private final int value;

      SettledBillEntryType(int value) {
        this.value = value;
      }

      /**
       * Example: 1 gives PAYMENT, 2 gives REFUND, and any other number, such as 0 or 3, gives
       * null.
       */
      public static SettledBillEntryType fromValue(int value) {
        switch (value) {
          case 1: return PAYMENT;
          case 2: return REFUND;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }
    }

    public static final class Builder extends Message.Builder<SettledBillEntry, Builder> {
      public SettledBillEntryType settled_bill_entry_type;

      public SettledBillEntryTokenGroup settled_bill_entry_token_group;

      public Cart cart;

      public DateTime request_created_at;

      public Money collected_money;

      public Money to_user_money;

      /**
       * All six fields start null, and build passes any that stay null straight into the message.
       */
      public Builder() {
      }

      public Builder settled_bill_entry_type(SettledBillEntryType settled_bill_entry_type) {
        this.settled_bill_entry_type = settled_bill_entry_type;
        return this;
      }

      public Builder settled_bill_entry_token_group(SettledBillEntryTokenGroup settled_bill_entry_token_group) {
        this.settled_bill_entry_token_group = settled_bill_entry_token_group;
        return this;
      }

      public Builder cart(Cart cart) {
        this.cart = cart;
        return this;
      }

      public Builder request_created_at(DateTime request_created_at) {
        this.request_created_at = request_created_at;
        return this;
      }

      public Builder collected_money(Money collected_money) {
        this.collected_money = collected_money;
        return this;
      }

      public Builder to_user_money(Money to_user_money) {
        this.to_user_money = to_user_money;
        return this;
      }

      @Override
      public SettledBillEntry build() {
        // Builds from the fields as they stand, with no field required.
        return new SettledBillEntry(settled_bill_entry_type, settled_bill_entry_token_group, cart, request_created_at, collected_money, to_user_money, super.buildUnknownFields());
      }
    }
  }

  public static final class Builder extends Message.Builder<SettledBillEntriesResponse, Builder> {
    /**
     * Mutable from the start so entries can be added one at a time before build.
     */
    public List<SettledBillEntry> settled_bill_entry = Internal.newMutableList();

    public Builder() {
    }

    /**
     * Runs Internal.checkElementsNotNull on the elements and then keeps the caller's list itself,
     * so edits to it before build still count.
     */
    public Builder settled_bill_entry(List<SettledBillEntry> settled_bill_entry) {
      Internal.checkElementsNotNull(settled_bill_entry);
      this.settled_bill_entry = settled_bill_entry;
      return this;
    }

    @Override
    public SettledBillEntriesResponse build() {
      return new SettledBillEntriesResponse(settled_bill_entry, super.buildUnknownFields());
    }
  }
}
