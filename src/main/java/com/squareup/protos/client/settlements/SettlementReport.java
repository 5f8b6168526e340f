package com.squareup.protos.client.settlements;

import android.os.Parcelable;
import com.squareup.protos.common.Money;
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
 * One settlement (a deposit or a withdrawal) of the merchant's balance: the money it moves.
 */
public final class SettlementReport extends AndroidMessage<SettlementReport, SettlementReport.Builder> {
  public static final ProtoAdapter<SettlementReport> ADAPTER = new ProtoAdapter_SettlementReport();

  public static final Parcelable.Creator<SettlementReport> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money settlement_money;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.settlements.SettledBillEntryTokenGroup#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SettledBillEntryTokenGroup> settled_bill_entry_token_group;

  public SettlementReport(Money settlement_money) {
    this(settlement_money, java.util.Collections.<SettledBillEntryTokenGroup>emptyList(), ByteString.EMPTY);
  }

  public SettlementReport(Money settlement_money, ByteString unknownFields) {
    this(settlement_money, java.util.Collections.<SettledBillEntryTokenGroup>emptyList(), unknownFields);
  }

  public SettlementReport(Money settlement_money, List<SettledBillEntryTokenGroup> settled_bill_entry_token_group, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.settlement_money = settlement_money;
    this.settled_bill_entry_token_group = Internal.immutableCopyOf("settled_bill_entry_token_group", settled_bill_entry_token_group);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.settlement_money = settlement_money;
    builder.settled_bill_entry_token_group = Internal.copyOf(settled_bill_entry_token_group);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SettlementReport)) return false;
    SettlementReport o = (SettlementReport) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(settlement_money, o.settlement_money)
        && settled_bill_entry_token_group.equals(o.settled_bill_entry_token_group);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (settlement_money != null ? settlement_money.hashCode() : 0);
      result = result * 37 + settled_bill_entry_token_group.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (settlement_money != null) builder.append(", settlement_money=").append(settlement_money);
    if (!settled_bill_entry_token_group.isEmpty()) builder.append(", settled_bill_entry_token_group=").append(settled_bill_entry_token_group);
    return builder.replace(0, 2, "SettlementReport{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SettlementReport, Builder> {
    public Money settlement_money;

    public List<SettledBillEntryTokenGroup> settled_bill_entry_token_group;

    public Builder() {
      settled_bill_entry_token_group = Internal.newMutableList();
    }

    public Builder settlement_money(Money settlement_money) {
      this.settlement_money = settlement_money;
      return this;
    }

    public Builder settled_bill_entry_token_group(List<SettledBillEntryTokenGroup> settled_bill_entry_token_group) {
      Internal.checkElementsNotNull(settled_bill_entry_token_group);
      this.settled_bill_entry_token_group = settled_bill_entry_token_group;
      return this;
    }

    @Override
    public SettlementReport build() {
      return new SettlementReport(settlement_money, settled_bill_entry_token_group, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SettlementReport extends ProtoAdapter<SettlementReport> {
    public ProtoAdapter_SettlementReport() {
      super(FieldEncoding.LENGTH_DELIMITED, SettlementReport.class, "type.googleapis.com/squareup.client.settlements.SettlementReport", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SettlementReport value) {
      int size = 0;
      size += Money.ADAPTER.encodedSizeWithTag(1, value.settlement_money);
      size += SettledBillEntryTokenGroup.ADAPTER.asRepeated().encodedSizeWithTag(2, value.settled_bill_entry_token_group);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SettlementReport value) throws IOException {
      Money.ADAPTER.encodeWithTag(writer, 1, value.settlement_money);
      SettledBillEntryTokenGroup.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.settled_bill_entry_token_group);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SettlementReport decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.settlement_money(Money.ADAPTER.decode(reader)); break;
          case 2: builder.settled_bill_entry_token_group.add(SettledBillEntryTokenGroup.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SettlementReport redact(SettlementReport value) {
      Builder builder = value.newBuilder();
      if (builder.settlement_money != null) builder.settlement_money = Money.ADAPTER.redact(builder.settlement_money);
      builder.settled_bill_entry_token_group = Internal.redactElements(builder.settled_bill_entry_token_group, SettledBillEntryTokenGroup.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
