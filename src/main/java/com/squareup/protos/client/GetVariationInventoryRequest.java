/*
 * Builds the request for stock counts of several variations at one unit in one state. The message
 * is immutable. Edits go through newBuilder, which hands over a mutable copy of the token list,
 * and build, which freezes the list again. ADAPTER is made by reflection from the @WireField
 * annotations, so the tags, types and the repeated label below drive encoding, decoding and the
 * default toString.
 */
package com.squareup.protos.client;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * Asks for the stock of variations (by merchant catalog token) at a unit, in a state.
 */
public final class GetVariationInventoryRequest extends Message<GetVariationInventoryRequest, GetVariationInventoryRequest.Builder> {
  public static final ProtoAdapter<GetVariationInventoryRequest> ADAPTER = ProtoAdapter.newMessageAdapter(GetVariationInventoryRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * REPEATED: each token is written as its own tag-1 entry, in list order, and decoding appends
   * them in the order read.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> variation_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.State#ADAPTER"
  )
  public final State state;

  public GetVariationInventoryRequest(List<String> variation_token, String unit_token, State state) {
    this(variation_token, unit_token, state, ByteString.EMPTY);
  }

  public GetVariationInventoryRequest(List<String> variation_token, String unit_token, State state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message keeps an immutable copy, so later edits to the caller's list or a builder's list
    // never reach it.
    this.variation_token = Internal.immutableCopyOf("variation_token", variation_token);
    this.unit_token = unit_token;
    this.state = state;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    // copyOf returns a mutable copy, so edits made through the builder leave this message
    // unchanged.
    builder.variation_token = Internal.copyOf(variation_token);
    builder.unit_token = unit_token;
    builder.state = state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetVariationInventoryRequest)) return false;
    GetVariationInventoryRequest o = (GetVariationInventoryRequest) other;
    // The token lists are compared element by element in order, so the same tokens in a different
    // order make the requests unequal.
    return unknownFields().equals(o.unknownFields())
        && variation_token.equals(o.variation_token)
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(state, o.state);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The list is never null here because the constructor always stores a copy, so it is hashed
      // directly.
      result = result * 37 + variation_token.hashCode();
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetVariationInventoryRequest, Builder> {
    /**
     * Starts as an empty mutable list, so tokens can be added without calling the setter.
     */
    public List<String> variation_token = Internal.newMutableList();

    public String unit_token;

    public State state;

    public Builder() {
    }

    public Builder variation_token(List<String> variation_token) {
      // Null elements are rejected at once. The caller's list itself is kept, not copied, until
      // build.
      Internal.checkElementsNotNull(variation_token);
      this.variation_token = variation_token;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    @Override public GetVariationInventoryRequest build() {
      return new GetVariationInventoryRequest(variation_token, unit_token, state, super.buildUnknownFields());
    }
  }
}
