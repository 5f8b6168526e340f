/*
 * Holds one settlement as an immutable Wire message that can also be passed through an Android
 * Parcel. Values come in through the long constructor, either directly or through Builder.build.
 * They leave through newBuilder, which hands every field and the unknown fields back to a fresh
 * Builder. The shorter constructors fill the remaining fields with empty or null values and call
 * down to the long one. equals and hashCode both read the same list from values(), so they agree
 * on which fields count.
 */
package com.squareup.protos.client.settlements;

import android.os.Parcelable;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.common.Money;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/**
 * One settlement (a deposit or a withdrawal) of the merchant's balance: the money it moves, where
 * it went (a bank account or a card), its fees and the groups of payments it settled. The
 * project's own message: its fields' tags are the project's.
 */
public final class SettlementReport extends AndroidMessage<SettlementReport, SettlementReport.Builder> {
  /**
   * Built from the WireField annotations on this class, so each field's tag and adapter string
   * decide how it is written and read. Changing a tag changes the bytes on the wire.
   */
  public static final ProtoAdapter<SettlementReport> ADAPTER =
      ProtoAdapter.newMessageAdapter(SettlementReport.class);

  /**
   * Parcels a report by way of ADAPTER, so a Parcel carries what the protobuf encoding carries.
   */
  public static final Parcelable.Creator<SettlementReport> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /** The money the settlement moves. */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money settlement_money;

  /** The groups of payments the settlement settled. */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.settlements.SettledBillEntryTokenGroup#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SettledBillEntryTokenGroup> settled_bill_entry_token_group;

  /** The settlement's token, shown as its deposit number. */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  /**
   * Tags 4 to 7, 9 and 10 carry no comment of their own. Like every single field here, each is
   * null when absent, and only the longest constructor or the Builder can set them.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bank_name;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bank_account_suffix;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.bills.CardTender$Card$Brand#ADAPTER"
  )
  public final CardTender.Card.Brand card_brand;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pan_suffix;

  /** The fee of a same-day or instant deposit. */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money deposit_fee_money;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money total_collected_money;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money total_fee_money;

  /**
   * Starts with no payment groups and no unknown fields. For example, new SettlementReport(money)
   * passes through the two constructors below and reaches the longest one with eight nulls.
   */
  public SettlementReport(Money settlement_money) {
    this(settlement_money, ByteString.EMPTY);
  }

  public SettlementReport(Money settlement_money, ByteString unknownFields) {
    this(settlement_money, Collections.<SettledBillEntryTokenGroup>emptyList(), unknownFields);
  }

  public SettlementReport(Money settlement_money,
      List<SettledBillEntryTokenGroup> settled_bill_entry_token_group, ByteString unknownFields) {
    this(settlement_money, settled_bill_entry_token_group, null, null, null, null, null, null, null,
        null, unknownFields);
  }

  public SettlementReport(Money settlement_money,
      List<SettledBillEntryTokenGroup> settled_bill_entry_token_group,
      String token,
      String bank_name,
      String bank_account_suffix,
      CardTender.Card.Brand card_brand,
      String pan_suffix,
      Money deposit_fee_money,
      Money total_collected_money,
      Money total_fee_money,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.settlement_money = settlement_money;
    // The list goes through Internal.immutableCopyOf rather than being stored as given. The field
    // name is passed so that a failure there can name it.
    this.settled_bill_entry_token_group = Internal.immutableCopyOf("settled_bill_entry_token_group", settled_bill_entry_token_group);
    this.token = token;
    this.bank_name = bank_name;
    this.bank_account_suffix = bank_account_suffix;
    this.card_brand = card_brand;
    this.pan_suffix = pan_suffix;
    this.deposit_fee_money = deposit_fee_money;
    this.total_collected_money = total_collected_money;
    this.total_fee_money = total_fee_money;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.settlement_money = settlement_money;
    // The Builder gets the list through Internal.copyOf, so it holds a list it can add to.
    builder.settled_bill_entry_token_group = Internal.copyOf(settled_bill_entry_token_group);
    builder.token = token;
    builder.bank_name = bank_name;
    builder.bank_account_suffix = bank_account_suffix;
    builder.card_brand = card_brand;
    builder.pan_suffix = pan_suffix;
    builder.deposit_fee_money = deposit_fee_money;
    builder.total_collected_money = total_collected_money;
    builder.total_fee_money = total_fee_money;
    // Unknown fields go back too, so a report decoded from bytes with extra tags and then rebuilt
    // still carries those tags.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields come first, then the fields in tag order. Because equals and hashCode both use
   * this list, two reports that differ only in unknown fields are unequal.
   */
  private List<Object> values() {
    return Arrays.<Object>asList(unknownFields(), settlement_money, settled_bill_entry_token_group, token, bank_name, bank_account_suffix, card_brand, pan_suffix, deposit_fee_money, total_collected_money, total_fee_money);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SettlementReport)) return false;
    return values().equals(((SettlementReport) other).values());
  }

  @Override
  public int hashCode() {
    // hashCode here is the cached value held by the message base class, and 0 means not yet
    // computed. A report whose list hash is really 0 therefore recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = values().hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SettlementReport, Builder> {
    public Money settlement_money;

    /**
     * Starts as an empty mutable list, so build works and elements can be added without a setter
     * call.
     */
    public List<SettledBillEntryTokenGroup> settled_bill_entry_token_group = Internal.newMutableList();

    public String token;

    public String bank_name;

    public String bank_account_suffix;

    public CardTender.Card.Brand card_brand;

    public String pan_suffix;

    public Money deposit_fee_money;

    public Money total_collected_money;

    public Money total_fee_money;

    public Builder() {
    }

    public Builder settlement_money(Money settlement_money) {
      this.settlement_money = settlement_money;
      return this;
    }

    /**
     * Internal.checkElementsNotNull runs on the list first. The list is then kept as given, not
     * copied, so changes the caller makes to it afterwards show in this Builder until build.
     */
    public Builder settled_bill_entry_token_group(List<SettledBillEntryTokenGroup> settled_bill_entry_token_group) {
      Internal.checkElementsNotNull(settled_bill_entry_token_group);
      this.settled_bill_entry_token_group = settled_bill_entry_token_group;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder bank_name(String bank_name) {
      this.bank_name = bank_name;
      return this;
    }

    public Builder bank_account_suffix(String bank_account_suffix) {
      this.bank_account_suffix = bank_account_suffix;
      return this;
    }

    public Builder card_brand(CardTender.Card.Brand card_brand) {
      this.card_brand = card_brand;
      return this;
    }

    public Builder pan_suffix(String pan_suffix) {
      this.pan_suffix = pan_suffix;
      return this;
    }

    public Builder deposit_fee_money(Money deposit_fee_money) {
      this.deposit_fee_money = deposit_fee_money;
      return this;
    }

    public Builder total_collected_money(Money total_collected_money) {
      this.total_collected_money = total_collected_money;
      return this;
    }

    public Builder total_fee_money(Money total_fee_money) {
      this.total_fee_money = total_fee_money;
      return this;
    }

    @Override
    public SettlementReport build() {
      // buildUnknownFields supplies whatever was gathered through addUnknownFields, or nothing if
      // none was added.
      return new SettlementReport(settlement_money, settled_bill_entry_token_group, token, bank_name, bank_account_suffix, card_brand, pan_suffix, deposit_fee_money, total_collected_money, total_fee_money,
          super.buildUnknownFields());
    }
  }
}
