/*
 * Holds a merchant's tipping setup as an immutable Wire message, with optional Money and scalar
 * fields plus three repeated TipOption lists, a Builder and a private protobuf adapter. The
 * constructor freezes each list into an unmodifiable copy, newBuilder hands out mutable copies,
 * and build() freezes them again, so a built value never changes afterwards. Decoding appends each
 * occurrence of tag 2, 3 or 8 to the matching builder list in arrival order, and encoding writes
 * every list element as its own tagged record. Redaction runs each Money and each TipOption
 * through its own adapter and drops unknown fields.
 */
package com.squareup.protos.common.tipping;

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
 * How a merchant lets buyers tip: the offered options below and above the smart tipping
 * threshold, the options the client worked out for this amount, and the limits of a typed tip.
 */
public final class TippingPreferences extends AndroidMessage<TippingPreferences, TippingPreferences.Builder> {
  /**
   * CREATOR reads this field during class initialization, which runs in text order, so this
   * declaration must stay above it.
   */
  public static final ProtoAdapter<TippingPreferences> ADAPTER = new ProtoAdapter_TippingPreferences();

  public static final Parcelable.Creator<TippingPreferences> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money smart_tipping_threshold_money;

  /**
   * On a built value this list is never null, because the constructor's copy rejects null. When
   * tag 2 never appears, the list is empty.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.tipping.TipOption#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TipOption> smart_tipping_under_threshold_options;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.tipping.TipOption#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TipOption> smart_tipping_over_threshold_options;

  /**
   * Null and false differ. Null is left out of the bytes, while false is written and survives a
   * round trip.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_manual_tip_entry;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money manual_tip_entry_largest_max_money;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money manual_tip_entry_smallest_max_money;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double manual_tip_entry_max_percentage;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.common.tipping.TipOption#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TipOption> client_calculated_tip_option;

  /**
   * Passes empty unknown fields. The three list arguments must not be null, because the delegated
   * constructor copies them.
   */
  public TippingPreferences(Money smart_tipping_threshold_money, List<TipOption> smart_tipping_under_threshold_options, List<TipOption> smart_tipping_over_threshold_options, Boolean allow_manual_tip_entry, Money manual_tip_entry_largest_max_money, Money manual_tip_entry_smallest_max_money, Double manual_tip_entry_max_percentage, List<TipOption> client_calculated_tip_option) {
    this(smart_tipping_threshold_money, smart_tipping_under_threshold_options, smart_tipping_over_threshold_options, allow_manual_tip_entry, manual_tip_entry_largest_max_money, manual_tip_entry_smallest_max_money, manual_tip_entry_max_percentage, client_calculated_tip_option, ByteString.EMPTY);
  }

  /**
   * Each list argument is copied into an unmodifiable list named after its field, and that copy
   * fails on a null list or a null element. As a result, later changes to the caller's list or to
   * a Builder's list do not reach this value.
   */
  public TippingPreferences(Money smart_tipping_threshold_money, List<TipOption> smart_tipping_under_threshold_options, List<TipOption> smart_tipping_over_threshold_options, Boolean allow_manual_tip_entry, Money manual_tip_entry_largest_max_money, Money manual_tip_entry_smallest_max_money, Double manual_tip_entry_max_percentage, List<TipOption> client_calculated_tip_option, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.smart_tipping_threshold_money = smart_tipping_threshold_money;
    this.smart_tipping_under_threshold_options = Internal.immutableCopyOf("smart_tipping_under_threshold_options", smart_tipping_under_threshold_options);
    this.smart_tipping_over_threshold_options = Internal.immutableCopyOf("smart_tipping_over_threshold_options", smart_tipping_over_threshold_options);
    this.allow_manual_tip_entry = allow_manual_tip_entry;
    this.manual_tip_entry_largest_max_money = manual_tip_entry_largest_max_money;
    this.manual_tip_entry_smallest_max_money = manual_tip_entry_smallest_max_money;
    this.manual_tip_entry_max_percentage = manual_tip_entry_max_percentage;
    this.client_calculated_tip_option = Internal.immutableCopyOf("client_calculated_tip_option", client_calculated_tip_option);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.smart_tipping_threshold_money = smart_tipping_threshold_money;
    // The builder gets mutable copies of the lists, so it can add or redact elements without
    // touching this instance. Money and TipOption references are shared rather than copied.
    builder.smart_tipping_under_threshold_options = Internal.copyOf(smart_tipping_under_threshold_options);
    builder.smart_tipping_over_threshold_options = Internal.copyOf(smart_tipping_over_threshold_options);
    builder.allow_manual_tip_entry = allow_manual_tip_entry;
    builder.manual_tip_entry_largest_max_money = manual_tip_entry_largest_max_money;
    builder.manual_tip_entry_smallest_max_money = manual_tip_entry_smallest_max_money;
    builder.manual_tip_entry_max_percentage = manual_tip_entry_max_percentage;
    builder.client_calculated_tip_option = Internal.copyOf(client_calculated_tip_option);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TippingPreferences)) return false;
    TippingPreferences o = (TippingPreferences) other;
    // The three lists are compared directly with no null guard, because the constructor never
    // leaves them null. List equality is ordered, so the same options in a different order make
    // two values unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(smart_tipping_threshold_money, o.smart_tipping_threshold_money)
        && smart_tipping_under_threshold_options.equals(o.smart_tipping_under_threshold_options)
        && smart_tipping_over_threshold_options.equals(o.smart_tipping_over_threshold_options)
        && Internal.equals(allow_manual_tip_entry, o.allow_manual_tip_entry)
        && Internal.equals(manual_tip_entry_largest_max_money, o.manual_tip_entry_largest_max_money)
        && Internal.equals(manual_tip_entry_smallest_max_money, o.manual_tip_entry_smallest_max_money)
        && Internal.equals(manual_tip_entry_max_percentage, o.manual_tip_entry_max_percentage)
        && client_calculated_tip_option.equals(o.client_calculated_tip_option);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (smart_tipping_threshold_money != null ? smart_tipping_threshold_money.hashCode() : 0);
      // Lists hash by content in order. An empty list contributes 1, the List contract's hash for
      // no elements, while an absent scalar contributes 0.
      result = result * 37 + smart_tipping_under_threshold_options.hashCode();
      result = result * 37 + smart_tipping_over_threshold_options.hashCode();
      result = result * 37 + (allow_manual_tip_entry != null ? allow_manual_tip_entry.hashCode() : 0);
      result = result * 37 + (manual_tip_entry_largest_max_money != null ? manual_tip_entry_largest_max_money.hashCode() : 0);
      result = result * 37 + (manual_tip_entry_smallest_max_money != null ? manual_tip_entry_smallest_max_money.hashCode() : 0);
      result = result * 37 + (manual_tip_entry_max_percentage != null ? manual_tip_entry_max_percentage.hashCode() : 0);
      result = result * 37 + client_calculated_tip_option.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (smart_tipping_threshold_money != null) builder.append(", smart_tipping_threshold_money=").append(smart_tipping_threshold_money);
    // Empty lists are left out just like null scalars. A value with only allow_manual_tip_entry
    // set to true therefore prints TippingPreferences{allow_manual_tip_entry=true}.
    if (!smart_tipping_under_threshold_options.isEmpty()) builder.append(", smart_tipping_under_threshold_options=").append(smart_tipping_under_threshold_options);
    if (!smart_tipping_over_threshold_options.isEmpty()) builder.append(", smart_tipping_over_threshold_options=").append(smart_tipping_over_threshold_options);
    if (allow_manual_tip_entry != null) builder.append(", allow_manual_tip_entry=").append(allow_manual_tip_entry);
    if (manual_tip_entry_largest_max_money != null) builder.append(", manual_tip_entry_largest_max_money=").append(manual_tip_entry_largest_max_money);
    if (manual_tip_entry_smallest_max_money != null) builder.append(", manual_tip_entry_smallest_max_money=").append(manual_tip_entry_smallest_max_money);
    if (manual_tip_entry_max_percentage != null) builder.append(", manual_tip_entry_max_percentage=").append(manual_tip_entry_max_percentage);
    if (!client_calculated_tip_option.isEmpty()) builder.append(", client_calculated_tip_option=").append(client_calculated_tip_option);
    return builder.replace(0, 2, "TippingPreferences{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TippingPreferences, Builder> {
    public Money smart_tipping_threshold_money;

    public List<TipOption> smart_tipping_under_threshold_options;

    public List<TipOption> smart_tipping_over_threshold_options;

    public Boolean allow_manual_tip_entry;

    public Money manual_tip_entry_largest_max_money;

    public Money manual_tip_entry_smallest_max_money;

    public Double manual_tip_entry_max_percentage;

    public List<TipOption> client_calculated_tip_option;

    /**
     * decode calls add on these lists directly instead of going through the setters, so they must
     * start out non-null and mutable.
     */
    public Builder() {
      smart_tipping_under_threshold_options = Internal.newMutableList();
      smart_tipping_over_threshold_options = Internal.newMutableList();
      client_calculated_tip_option = Internal.newMutableList();
    }

    public Builder smart_tipping_threshold_money(Money smart_tipping_threshold_money) {
      this.smart_tipping_threshold_money = smart_tipping_threshold_money;
      return this;
    }

    /**
     * This checks the list for null elements but stores the caller's list object itself. Changes
     * the caller makes afterwards show up in the builder until build() takes its own copy.
     */
    public Builder smart_tipping_under_threshold_options(List<TipOption> smart_tipping_under_threshold_options) {
      Internal.checkElementsNotNull(smart_tipping_under_threshold_options);
      this.smart_tipping_under_threshold_options = smart_tipping_under_threshold_options;
      return this;
    }

    public Builder smart_tipping_over_threshold_options(List<TipOption> smart_tipping_over_threshold_options) {
      Internal.checkElementsNotNull(smart_tipping_over_threshold_options);
      this.smart_tipping_over_threshold_options = smart_tipping_over_threshold_options;
      return this;
    }

    public Builder allow_manual_tip_entry(Boolean allow_manual_tip_entry) {
      this.allow_manual_tip_entry = allow_manual_tip_entry;
      return this;
    }

    public Builder manual_tip_entry_largest_max_money(Money manual_tip_entry_largest_max_money) {
      this.manual_tip_entry_largest_max_money = manual_tip_entry_largest_max_money;
      return this;
    }

    public Builder manual_tip_entry_smallest_max_money(Money manual_tip_entry_smallest_max_money) {
      this.manual_tip_entry_smallest_max_money = manual_tip_entry_smallest_max_money;
      return this;
    }

    public Builder manual_tip_entry_max_percentage(Double manual_tip_entry_max_percentage) {
      this.manual_tip_entry_max_percentage = manual_tip_entry_max_percentage;
      return this;
    }

    public Builder client_calculated_tip_option(List<TipOption> client_calculated_tip_option) {
      Internal.checkElementsNotNull(client_calculated_tip_option);
      this.client_calculated_tip_option = client_calculated_tip_option;
      return this;
    }

    @Override
    public TippingPreferences build() {
      // No field is required, but this still throws if a list stored through a setter gained a
      // null element afterwards, because the constructor's copy rejects it.
      return new TippingPreferences(smart_tipping_threshold_money, smart_tipping_under_threshold_options, smart_tipping_over_threshold_options, allow_manual_tip_entry, manual_tip_entry_largest_max_money, manual_tip_entry_smallest_max_money, manual_tip_entry_max_percentage, client_calculated_tip_option, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TippingPreferences extends ProtoAdapter<TippingPreferences> {
    public ProtoAdapter_TippingPreferences() {
      super(FieldEncoding.LENGTH_DELIMITED, TippingPreferences.class,
          "type.googleapis.com/squareup.common.tipping.TippingPreferences", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TippingPreferences value) {
      int size = 0;
      size += Money.ADAPTER.encodedSizeWithTag(1, value.smart_tipping_threshold_money);
      // A repeated message field is written one element at a time, each with its own tag 2 key and
      // length prefix. Two options of 13 bytes each cost 2*(1 + 1 + 13) = 30 bytes, and an empty
      // list costs nothing.
      size += TipOption.ADAPTER.asRepeated().encodedSizeWithTag(2, value.smart_tipping_under_threshold_options);
      size += TipOption.ADAPTER.asRepeated().encodedSizeWithTag(3, value.smart_tipping_over_threshold_options);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.allow_manual_tip_entry);
      size += Money.ADAPTER.encodedSizeWithTag(5, value.manual_tip_entry_largest_max_money);
      size += Money.ADAPTER.encodedSizeWithTag(6, value.manual_tip_entry_smallest_max_money);
      // When set, the percentage always takes 9 bytes: a key plus a fixed 64-bit value.
      size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.manual_tip_entry_max_percentage);
      size += TipOption.ADAPTER.asRepeated().encodedSizeWithTag(8, value.client_calculated_tip_option);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TippingPreferences value) throws IOException {
      Money.ADAPTER.encodeWithTag(writer, 1, value.smart_tipping_threshold_money);
      TipOption.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.smart_tipping_under_threshold_options);
      TipOption.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.smart_tipping_over_threshold_options);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.allow_manual_tip_entry);
      Money.ADAPTER.encodeWithTag(writer, 5, value.manual_tip_entry_largest_max_money);
      Money.ADAPTER.encodeWithTag(writer, 6, value.manual_tip_entry_smallest_max_money);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.manual_tip_entry_max_percentage);
      TipOption.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.client_calculated_tip_option);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TippingPreferences decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags 2, 3 and 8 may appear any number of times and interleaved in any order. Each
      // occurrence appends one TipOption to its own list, so order is kept within each list, while
      // single-valued tags are overwritten by later ones.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.smart_tipping_threshold_money(Money.ADAPTER.decode(reader)); break;
          case 2: builder.smart_tipping_under_threshold_options.add(TipOption.ADAPTER.decode(reader)); break;
          case 3: builder.smart_tipping_over_threshold_options.add(TipOption.ADAPTER.decode(reader)); break;
          case 4: builder.allow_manual_tip_entry(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.manual_tip_entry_largest_max_money(Money.ADAPTER.decode(reader)); break;
          case 6: builder.manual_tip_entry_smallest_max_money(Money.ADAPTER.decode(reader)); break;
          case 7: builder.manual_tip_entry_max_percentage(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 8: builder.client_calculated_tip_option.add(TipOption.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Any tags skipped above are attached here, so encode writes them back after the known
      // fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TippingPreferences redact(TippingPreferences value) {
      Builder builder = value.newBuilder();
      if (builder.smart_tipping_threshold_money != null) builder.smart_tipping_threshold_money = Money.ADAPTER.redact(builder.smart_tipping_threshold_money);
      // redactElements replaces each element in place with its redacted copy. The original value
      // is left untouched because newBuilder gave this builder its own mutable lists.
      Internal.redactElements(builder.smart_tipping_under_threshold_options, TipOption.ADAPTER);
      Internal.redactElements(builder.smart_tipping_over_threshold_options, TipOption.ADAPTER);
      if (builder.manual_tip_entry_largest_max_money != null) builder.manual_tip_entry_largest_max_money = Money.ADAPTER.redact(builder.manual_tip_entry_largest_max_money);
      if (builder.manual_tip_entry_smallest_max_money != null) builder.manual_tip_entry_smallest_max_money = Money.ADAPTER.redact(builder.manual_tip_entry_smallest_max_money);
      Internal.redactElements(builder.client_calculated_tip_option, TipOption.ADAPTER);
      // Unknown fields are dropped here only at this top level; each nested TipOption drops its
      // own in its own redact.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
