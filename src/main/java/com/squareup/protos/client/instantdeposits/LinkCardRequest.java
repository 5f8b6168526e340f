/*
 * Carries the card data for linking a debit card, with a single redacted field 1. Its adapter is
 * built by reflection from the annotations, and equality and hashing both go through values().
 */
package com.squareup.protos.client.instantdeposits;

import android.os.Parcelable;
import com.squareup.protos.client.bills.CardData;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import java.util.Arrays;
import java.util.List;
import okio.ByteString;

/**
 * Links a debit card for instant deposits: the card the seller keyed in. The project's own
 * message: its field's tag is the project's.
 */
public final class LinkCardRequest extends AndroidMessage<LinkCardRequest, LinkCardRequest.Builder> {
  public static final ProtoAdapter<LinkCardRequest> ADAPTER =
      ProtoAdapter.newMessageAdapter(LinkCardRequest.class);

  /**
   * Parcelling runs through ADAPTER, so a parcel holds the protobuf encoding of the message.
   */
  public static final Parcelable.Creator<LinkCardRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.CardData#ADAPTER",
      redacted = true
  )
  public final CardData card_data;

  public LinkCardRequest() {
    this(ByteString.EMPTY);
  }

  public LinkCardRequest(ByteString unknownFields) {
    // Leaves card_data null.
    this(null, unknownFields);
  }

  public LinkCardRequest(CardData card_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.card_data = card_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.card_data = card_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  private List<Object> values() {
    // Unknown fields come first, then the card; Arrays.asList compares and hashes the elements in
    // order and treats two nulls as equal.
    return Arrays.<Object>asList(unknownFields(), card_data);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkCardRequest)) return false;
    return values().equals(((LinkCardRequest) other).values());
  }

  @Override
  public int hashCode() {
    // Caches the list's hash, with 0 meaning not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = values().hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<LinkCardRequest, Builder> {
    public CardData card_data;

    public Builder() {
    }

    public Builder card_data(CardData card_data) {
      this.card_data = card_data;
      return this;
    }

    @Override
    public LinkCardRequest build() {
      return new LinkCardRequest(card_data, super.buildUnknownFields());
    }
  }
}
