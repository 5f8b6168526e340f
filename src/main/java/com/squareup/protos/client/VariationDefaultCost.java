/*
 * Holds an immutable Wire message that pairs a string token under tag 1 with a Money value under
 * tag 2, plus any unknown fields. Its adapter is not hand-written: ProtoAdapter.newMessageAdapter
 * builds it from the @WireField annotations and fills the same-named public fields of Builder when
 * decoding. Field names, tags and builder fields must therefore stay in step. It extends Message
 * rather than AndroidMessage, so it has no Parcelable creator.
 */
package com.squareup.protos.client;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * The cost a variation is bought at when an adjustment gives none of its own.
 */
public final class VariationDefaultCost extends Message<VariationDefaultCost, VariationDefaultCost.Builder> {
  /**
   * This adapter is built reflectively from the annotations below. Renaming a Builder field
   * without renaming the matching message field breaks decoding into it.
   */
  public static final ProtoAdapter<VariationDefaultCost> ADAPTER = ProtoAdapter.newMessageAdapter(VariationDefaultCost.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String variation_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money default_cost_money;

  public VariationDefaultCost(String variation_token, com.squareup.protos.common.Money default_cost_money) {
    // Unknown fields default to ByteString.EMPTY, never null.
    this(variation_token, default_cost_money, ByteString.EMPTY);
  }

  public VariationDefaultCost(String variation_token, com.squareup.protos.common.Money default_cost_money, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.variation_token = variation_token;
    this.default_cost_money = default_cost_money;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.variation_token = variation_token;
    builder.default_cost_money = default_cost_money;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VariationDefaultCost)) return false;
    VariationDefaultCost o = (VariationDefaultCost) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(variation_token, o.variation_token)
        && Internal.equals(default_cost_money, o.default_cost_money);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // 0 stands for a hash not yet computed, so a hash that really is 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (variation_token != null ? variation_token.hashCode() : 0);
      result = result * 37 + (default_cost_money != null ? default_cost_money.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<VariationDefaultCost, Builder> {
    public String variation_token;

    public com.squareup.protos.common.Money default_cost_money;

    public Builder() {
    }

    public Builder variation_token(String variation_token) {
      this.variation_token = variation_token;
      return this;
    }

    public Builder default_cost_money(com.squareup.protos.common.Money default_cost_money) {
      this.default_cost_money = default_cost_money;
      return this;
    }

    @Override public VariationDefaultCost build() {
      // build validates nothing, so both fields may be null.
      return new VariationDefaultCost(variation_token, default_cost_money, super.buildUnknownFields());
    }
  }
}
