/*
 * Describes how eGift cards may be ordered: two repeated lists, one of theme tokens and one of
 * Money denominations, two Money load bounds, a policy string, a host unit token and two Boolean
 * on/off flags, all optional proto2 fields. Several constructors each supply defaults and end in
 * the nine-argument one, which copies both lists into immutable form. newBuilder copies them back
 * into mutable lists, and the nested adapter appends one list element for each repeated tag it
 * reads. Money values are sized, encoded, decoded and redacted by Money.ADAPTER.
 */
package com.squareup.protos.client.giftcards;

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
 * How the merchant sells eGift cards: the designs on offer, the amounts and the policy.
 */
public final class EGiftOrderConfiguration extends Message<EGiftOrderConfiguration, EGiftOrderConfiguration.Builder> {
  public static final ProtoAdapter<EGiftOrderConfiguration> ADAPTER = new ProtoAdapter_EGiftOrderConfiguration();

  private static final long serialVersionUID = 0L;

  /**
   * The list keeps wire order and is copied at construction, so later changes to the caller's list
   * do not reach the message.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> enabled_theme_tokens;

  /**
   * Kept in wire order; equality and hashing depend on that order.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Money> denomination_amounts;

  /**
   * Nothing in this class checks min_load_amount against max_load_amount or against the
   * denominations.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money min_load_amount;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money max_load_amount;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String custom_policy;

  /**
   * Three states: null means unset, which differs from an explicit false, and only a non-null
   * value is encoded.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disabled_in_store;

  /**
   * The unit that issues the eGift cards.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String host_unit_token;

  /**
   * Optional like the others; a constructor that does not take it leaves it null.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disabled_online;

  /**
   * Oldest form: host_unit_token and disabled_online default to null and unknown fields to empty.
   */
  public EGiftOrderConfiguration(List<String> enabled_theme_tokens, List<Money> denomination_amounts, Money min_load_amount, Money max_load_amount, String custom_policy, Boolean disabled_in_store) {
    this(enabled_theme_tokens, denomination_amounts, min_load_amount, max_load_amount, custom_policy, disabled_in_store, null, ByteString.EMPTY);
  }

  public EGiftOrderConfiguration(List<String> enabled_theme_tokens, List<Money> denomination_amounts, Money min_load_amount, Money max_load_amount, String custom_policy, Boolean disabled_in_store, ByteString unknownFields) {
    this(enabled_theme_tokens, denomination_amounts, min_load_amount, max_load_amount, custom_policy, disabled_in_store, null, unknownFields);
  }

  /**
   * Takes host_unit_token but not disabled_online, which stays null.
   */
  public EGiftOrderConfiguration(List<String> enabled_theme_tokens, List<Money> denomination_amounts, Money min_load_amount, Money max_load_amount, String custom_policy, Boolean disabled_in_store, String host_unit_token) {
    this(enabled_theme_tokens, denomination_amounts, min_load_amount, max_load_amount, custom_policy, disabled_in_store, host_unit_token, ByteString.EMPTY);
  }

  public EGiftOrderConfiguration(List<String> enabled_theme_tokens, List<Money> denomination_amounts, Money min_load_amount, Money max_load_amount, String custom_policy, Boolean disabled_in_store, String host_unit_token, ByteString unknownFields) {
    this(enabled_theme_tokens, denomination_amounts, min_load_amount, max_load_amount, custom_policy, disabled_in_store, host_unit_token, null, unknownFields);
  }

  /**
   * Every other constructor ends here; this is where the incoming lists are copied into immutable
   * form under their field names.
   */
  public EGiftOrderConfiguration(List<String> enabled_theme_tokens, List<Money> denomination_amounts, Money min_load_amount, Money max_load_amount, String custom_policy, Boolean disabled_in_store, String host_unit_token, Boolean disabled_online, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.host_unit_token = host_unit_token;
    this.disabled_online = disabled_online;
    this.enabled_theme_tokens = Internal.immutableCopyOf("enabled_theme_tokens", enabled_theme_tokens);
    this.denomination_amounts = Internal.immutableCopyOf("denomination_amounts", denomination_amounts);
    this.min_load_amount = min_load_amount;
    this.max_load_amount = max_load_amount;
    this.custom_policy = custom_policy;
    this.disabled_in_store = disabled_in_store;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies into fresh mutable lists, so adding to the builder's lists leaves this message
    // unchanged.
    builder.enabled_theme_tokens = Internal.copyOf(enabled_theme_tokens);
    builder.denomination_amounts = Internal.copyOf(denomination_amounts);
    builder.min_load_amount = min_load_amount;
    builder.max_load_amount = max_load_amount;
    builder.custom_policy = custom_policy;
    builder.disabled_in_store = disabled_in_store;
    builder.host_unit_token = host_unit_token;
    builder.disabled_online = disabled_online;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EGiftOrderConfiguration)) return false;
    EGiftOrderConfiguration o = (EGiftOrderConfiguration) other;
    // List equality depends on order, so ["a","b"] and ["b","a"] are different configurations.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(enabled_theme_tokens, o.enabled_theme_tokens)
        && Internal.equals(denomination_amounts, o.denomination_amounts)
        && Internal.equals(min_load_amount, o.min_load_amount)
        && Internal.equals(max_load_amount, o.max_load_amount)
        && Internal.equals(custom_policy, o.custom_policy)
        && Internal.equals(disabled_in_store, o.disabled_in_store)
        && Internal.equals(host_unit_token, o.host_unit_token)
        && Internal.equals(disabled_online, o.disabled_online);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The lists are hashed without a null check, so this depends on the constructor always
      // storing a non-null list.
      result = result * 37 + enabled_theme_tokens.hashCode();
      result = result * 37 + denomination_amounts.hashCode();
      result = result * 37 + (min_load_amount != null ? min_load_amount.hashCode() : 0);
      result = result * 37 + (max_load_amount != null ? max_load_amount.hashCode() : 0);
      result = result * 37 + (custom_policy != null ? custom_policy.hashCode() : 0);
      result = result * 37 + (disabled_in_store != null ? disabled_in_store.hashCode() : 0);
      result = result * 37 + (host_unit_token != null ? host_unit_token.hashCode() : 0);
      result = result * 37 + (disabled_online != null ? disabled_online.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists are left out entirely; theme tokens are sanitized, while Money values print
    // through their own toString.
    if (!enabled_theme_tokens.isEmpty()) builder.append(", enabled_theme_tokens=").append(Internal.sanitize(enabled_theme_tokens));
    if (!denomination_amounts.isEmpty()) builder.append(", denomination_amounts=").append(denomination_amounts);
    if (min_load_amount != null) builder.append(", min_load_amount=").append(min_load_amount);
    if (max_load_amount != null) builder.append(", max_load_amount=").append(max_load_amount);
    if (custom_policy != null) builder.append(", custom_policy=").append(Internal.sanitize(custom_policy));
    if (disabled_in_store != null) builder.append(", disabled_in_store=").append(disabled_in_store);
    if (host_unit_token != null) builder.append(", host_unit_token=").append(Internal.sanitize(host_unit_token));
    if (disabled_online != null) builder.append(", disabled_online=").append(disabled_online);
    // As in the other messages, a builder with nothing set gives "EGiftOrderConfiguration{}"
    // because replace clamps its end index.
    return builder.replace(0, 2, "EGiftOrderConfiguration{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EGiftOrderConfiguration, Builder> {
    public List<String> enabled_theme_tokens;

    public List<Money> denomination_amounts;

    public Money min_load_amount;

    public Money max_load_amount;

    public String custom_policy;

    public Boolean disabled_in_store;

    public String host_unit_token;

    public Boolean disabled_online;

    /**
     * Both lists start empty and mutable, so decode can add to them directly without first calling
     * the setters.
     */
    public Builder() {
      enabled_theme_tokens = Internal.newMutableList();
      denomination_amounts = Internal.newMutableList();
    }

    /**
     * Rejects a list that holds a null element, but stores the list itself by reference, so the
     * caller's later edits show up until build() copies it.
     */
    public Builder enabled_theme_tokens(List<String> enabled_theme_tokens) {
      Internal.checkElementsNotNull(enabled_theme_tokens);
      this.enabled_theme_tokens = enabled_theme_tokens;
      return this;
    }

    /**
     * Same rule as enabled_theme_tokens: elements must not be null, and the list is copied only at
     * build time.
     */
    public Builder denomination_amounts(List<Money> denomination_amounts) {
      Internal.checkElementsNotNull(denomination_amounts);
      this.denomination_amounts = denomination_amounts;
      return this;
    }

    public Builder min_load_amount(Money min_load_amount) {
      this.min_load_amount = min_load_amount;
      return this;
    }

    public Builder max_load_amount(Money max_load_amount) {
      this.max_load_amount = max_load_amount;
      return this;
    }

    public Builder custom_policy(String custom_policy) {
      this.custom_policy = custom_policy;
      return this;
    }

    public Builder disabled_in_store(Boolean disabled_in_store) {
      this.disabled_in_store = disabled_in_store;
      return this;
    }

    public Builder host_unit_token(String host_unit_token) {
      this.host_unit_token = host_unit_token;
      return this;
    }

    public Builder disabled_online(Boolean disabled_online) {
      this.disabled_online = disabled_online;
      return this;
    }

    @Override
    public EGiftOrderConfiguration build() {
      // Passes all eight fields to the nine-argument constructor, which copies the lists, so the
      // builder can be reused without affecting this message.
      return new EGiftOrderConfiguration(enabled_theme_tokens, denomination_amounts, min_load_amount, max_load_amount, custom_policy, disabled_in_store, host_unit_token, disabled_online, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EGiftOrderConfiguration extends ProtoAdapter<EGiftOrderConfiguration> {
    public ProtoAdapter_EGiftOrderConfiguration() {
      super(FieldEncoding.LENGTH_DELIMITED, EGiftOrderConfiguration.class, "type.googleapis.com/squareup.client.giftcards.EGiftOrderConfiguration", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EGiftOrderConfiguration value) {
      // Repeated string and message fields are written once per element, each with its own tag, so
      // for example two theme tokens produce two tag-1 records; empty lists add 0.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.enabled_theme_tokens)
          + Money.ADAPTER.asRepeated().encodedSizeWithTag(2, value.denomination_amounts)
          + Money.ADAPTER.encodedSizeWithTag(3, value.min_load_amount)
          + Money.ADAPTER.encodedSizeWithTag(4, value.max_load_amount)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.custom_policy)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.disabled_in_store)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.host_unit_token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.disabled_online)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EGiftOrderConfiguration value) throws IOException {
      // Order of writing is tags 1 to 8 and then the unknown bytes; the size sum above has to
      // cover exactly these items.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.enabled_theme_tokens);
      Money.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.denomination_amounts);
      Money.ADAPTER.encodeWithTag(writer, 3, value.min_load_amount);
      Money.ADAPTER.encodeWithTag(writer, 4, value.max_load_amount);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.custom_policy);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.disabled_in_store);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.host_unit_token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.disabled_online);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EGiftOrderConfiguration decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 or tag-2 record adds one element, so the list order follows the order of
          // records in the input.
          case 1: builder.enabled_theme_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.denomination_amounts.add(Money.ADAPTER.decode(reader)); break;
          // Singular fields are overwritten by later occurrences of the same tag instead of being
          // merged.
          case 3: builder.min_load_amount(Money.ADAPTER.decode(reader)); break;
          case 4: builder.max_load_amount(Money.ADAPTER.decode(reader)); break;
          case 5: builder.custom_policy(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.disabled_in_store(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.host_unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.disabled_online(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognised tags are kept as unknown fields and written back on encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EGiftOrderConfiguration redact(EGiftOrderConfiguration value) {
      Builder builder = value.newBuilder();
      // Redacts each Money in a new list; the theme tokens and the string fields are kept as they
      // are.
      builder.denomination_amounts = Internal.redactElements(builder.denomination_amounts, Money.ADAPTER);
      if (builder.min_load_amount != null) builder.min_load_amount = Money.ADAPTER.redact(builder.min_load_amount);
      if (builder.max_load_amount != null) builder.max_load_amount = Money.ADAPTER.redact(builder.max_load_amount);
      // Unknown fields are dropped after the Money fields have been redacted, and build() copies
      // the lists again.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
