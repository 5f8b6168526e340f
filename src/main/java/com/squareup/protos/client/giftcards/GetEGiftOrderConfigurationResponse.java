/*
 * Carries the reply to an eGift order configuration request as a Wire protobuf message. It holds a
 * status, the order configuration, a list of themes and a list of money amounts. The constructor
 * copies the two lists into immutable lists. Builder keeps mutable lists so decode can append each
 * repeated element as it arrives. ADAPTER encodes tags 1 to 4 in order, handing each value to the
 * nested type's own adapter, then appends the unknown bytes. redact walks the nested messages and
 * lists with those same adapters and drops the unknown bytes.
 */
package com.squareup.protos.client.giftcards;

import com.squareup.protos.client.Status;
import com.squareup.protos.common.Money;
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
 * How the merchant sells eGift cards, and every design there is.
 */
public final class GetEGiftOrderConfigurationResponse extends Message<GetEGiftOrderConfigurationResponse, GetEGiftOrderConfigurationResponse.Builder> {
  public static final ProtoAdapter<GetEGiftOrderConfigurationResponse> ADAPTER = new ProtoAdapter_GetEGiftOrderConfigurationResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Nested Status message at tag 1; null when absent.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.giftcards.EGiftOrderConfiguration#ADAPTER"
  )
  public final EGiftOrderConfiguration order_configuration;

  /**
   * A repeated field: each theme is written as its own tag 3 entry, and decode appends the themes
   * in the order they are read.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.giftcards.EGiftTheme#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EGiftTheme> all_egift_themes;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Money> denomination_amounts;

  /**
   * Shortcut without denomination amounts, which end up as an empty list.
   */
  public GetEGiftOrderConfigurationResponse(Status status, EGiftOrderConfiguration order_configuration, List<EGiftTheme> all_egift_themes) {
    this(status, order_configuration, all_egift_themes, ByteString.EMPTY);
  }

  public GetEGiftOrderConfigurationResponse(Status status, EGiftOrderConfiguration order_configuration, List<EGiftTheme> all_egift_themes, ByteString unknownFields) {
    // Supplies an empty money list, so the five-argument constructor always gets a list for
    // denomination_amounts.
    this(status, order_configuration, all_egift_themes, java.util.Collections.<Money>emptyList(), unknownFields);
  }

  public GetEGiftOrderConfigurationResponse(Status status, EGiftOrderConfiguration order_configuration, List<EGiftTheme> all_egift_themes, List<Money> denomination_amounts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.order_configuration = order_configuration;
    // immutableCopyOf makes an unmodifiable copy, so later edits to the caller's or the builder's
    // list don't reach this message; the name is used to label the error if the copy fails.
    this.all_egift_themes = Internal.immutableCopyOf("all_egift_themes", all_egift_themes);
    this.denomination_amounts = Internal.immutableCopyOf("denomination_amounts", denomination_amounts);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.order_configuration = order_configuration;
    // Internal.copyOf gives the builder its own mutable list, so appending to it leaves this
    // message's list untouched.
    builder.all_egift_themes = Internal.copyOf(all_egift_themes);
    builder.denomination_amounts = Internal.copyOf(denomination_amounts);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetEGiftOrderConfigurationResponse)) return false;
    GetEGiftOrderConfigurationResponse o = (GetEGiftOrderConfigurationResponse) other;
    // Lists compare element by element, so order matters: the same themes in another order make
    // two responses unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(order_configuration, o.order_configuration)
        && Internal.equals(all_egift_themes, o.all_egift_themes)
        && Internal.equals(denomination_amounts, o.denomination_amounts);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (order_configuration != null ? order_configuration.hashCode() : 0);
      // No null check is needed here, because the constructor always stores a copied list in both
      // fields.
      result = result * 37 + all_egift_themes.hashCode();
      result = result * 37 + denomination_amounts.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nested messages print through their own toString and lists through the list's toString,
    // without sanitize; empty lists are left out, just as null fields are.
    if (status != null) builder.append(", status=").append(status);
    if (order_configuration != null) builder.append(", order_configuration=").append(order_configuration);
    if (!all_egift_themes.isEmpty()) builder.append(", all_egift_themes=").append(all_egift_themes);
    if (!denomination_amounts.isEmpty()) builder.append(", denomination_amounts=").append(denomination_amounts);
    return builder.replace(0, 2, "GetEGiftOrderConfigurationResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetEGiftOrderConfigurationResponse, Builder> {
    public Status status;

    public EGiftOrderConfiguration order_configuration;

    public List<EGiftTheme> all_egift_themes;

    public List<Money> denomination_amounts;

    /**
     * Starts both lists empty and mutable, which decode relies on when it calls add for tags 3 and
     * 4.
     */
    public Builder() {
      all_egift_themes = Internal.newMutableList();
      denomination_amounts = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder order_configuration(EGiftOrderConfiguration order_configuration) {
      this.order_configuration = order_configuration;
      return this;
    }

    /**
     * Rejects a list that holds null elements, but stores the caller's list itself; the copy is
     * made only when build runs, so changes made to that list before then are included.
     */
    public Builder all_egift_themes(List<EGiftTheme> all_egift_themes) {
      Internal.checkElementsNotNull(all_egift_themes);
      this.all_egift_themes = all_egift_themes;
      return this;
    }

    public Builder denomination_amounts(List<Money> denomination_amounts) {
      Internal.checkElementsNotNull(denomination_amounts);
      this.denomination_amounts = denomination_amounts;
      return this;
    }

    @Override
    public GetEGiftOrderConfigurationResponse build() {
      // Passes all four fields; the constructor makes the immutable copies.
      return new GetEGiftOrderConfigurationResponse(status, order_configuration, all_egift_themes, denomination_amounts, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetEGiftOrderConfigurationResponse extends ProtoAdapter<GetEGiftOrderConfigurationResponse> {
    public ProtoAdapter_GetEGiftOrderConfigurationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetEGiftOrderConfigurationResponse.class, "type.googleapis.com/squareup.client.giftcards.GetEGiftOrderConfigurationResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetEGiftOrderConfigurationResponse value) {
      // Repeated adapters size each element with its own tag, and an empty list adds nothing; the
      // sum must match what encode writes.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + EGiftOrderConfiguration.ADAPTER.encodedSizeWithTag(2, value.order_configuration)
          + EGiftTheme.ADAPTER.asRepeated().encodedSizeWithTag(3, value.all_egift_themes)
          + Money.ADAPTER.asRepeated().encodedSizeWithTag(4, value.denomination_amounts)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetEGiftOrderConfigurationResponse value) throws IOException {
      // Writes follow tag order; a null status or configuration writes nothing.
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      EGiftOrderConfiguration.ADAPTER.encodeWithTag(writer, 2, value.order_configuration);
      EGiftTheme.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.all_egift_themes);
      Money.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.denomination_amounts);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetEGiftOrderConfigurationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 or 2 replaces the earlier nested message rather than merging with it.
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.order_configuration(EGiftOrderConfiguration.ADAPTER.decode(reader)); break;
          // Each tag 3 entry is one theme and is appended, so reading two entries gives a list of
          // size 2 in wire order.
          case 3: builder.all_egift_themes.add(EGiftTheme.ADAPTER.decode(reader)); break;
          case 4: builder.denomination_amounts.add(Money.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetEGiftOrderConfigurationResponse redact(GetEGiftOrderConfigurationResponse value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted with their own adapters; null ones stay null.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.order_configuration != null) builder.order_configuration = EGiftOrderConfiguration.ADAPTER.redact(builder.order_configuration);
      // redactElements returns a new list with each element passed through the given adapter's
      // redact, so every EGiftTheme loses its unknown fields.
      builder.all_egift_themes = Internal.redactElements(builder.all_egift_themes, EGiftTheme.ADAPTER);
      builder.denomination_amounts = Internal.redactElements(builder.denomination_amounts, Money.ADAPTER);
      // Finally drops this message's own unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
