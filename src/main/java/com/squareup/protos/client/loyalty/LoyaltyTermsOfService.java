/*
 * Holds a program's loyalty terms as an immutable Wire protobuf message with three optional
 * fields. A mutable Builder collects the values, and build() turns them into a new instance.
 * ADAPTER does the encoding and decoding, and Wire derives it from the @WireField annotations
 * instead of hand-written methods. newBuilder() and build() carry unknown fields across, so bytes
 * with tags other than 1 to 3 survive a decode, edit and re-encode cycle.
 */
package com.squareup.protos.client.loyalty;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/**
 * The loyalty terms of service a program carries: their [version], the legal [text] shown at
 * enrollment and, where the buyer must agree explicitly, the [checkbox_text] of the consent box.
 */
public final class LoyaltyTermsOfService extends Message<LoyaltyTermsOfService, LoyaltyTermsOfService.Builder> {
  public static final ProtoAdapter<LoyaltyTermsOfService> ADAPTER =
      ProtoAdapter.newMessageAdapter(LoyaltyTermsOfService.class);

  private static final long serialVersionUID = 0L;

  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  public final Integer version;

  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String text;

  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String checkbox_text;

  /**
   * Both short constructors leave all three fields null; a null field is simply omitted when the
   * message is encoded.
   */
  public LoyaltyTermsOfService() {
    this(null, null, null, ByteString.EMPTY);
  }

  public LoyaltyTermsOfService(ByteString unknownFields) {
    this(null, null, null, unknownFields);
  }

  public LoyaltyTermsOfService(Integer version, String text, String checkbox_text,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.version = version;
    this.text = text;
    this.checkbox_text = checkbox_text;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.version = version;
    builder.text = text;
    builder.checkbox_text = checkbox_text;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyTermsOfService)) return false;
    LoyaltyTermsOfService o = (LoyaltyTermsOfService) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(version, o.version)
        && Internal.equals(text, o.text)
        && Internal.equals(checkbox_text, o.checkbox_text);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached value inherited from Message, and 0 means not yet computed, so a hash
    // that really is 0 is recomputed on each call. Each field folds in after a multiply by 37:
    // with unknown-field hash u and version 2, the running value becomes u*37+2 before text is
    // added.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (text != null ? text.hashCode() : 0);
      result = result * 37 + (checkbox_text != null ? checkbox_text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Prints only version and leaves text and checkbox_text out: version 3 prints
    // LoyaltyTermsOfService{version=3}, and a null version prints version=null.
    return "LoyaltyTermsOfService{version=" + version + "}";
  }

  public static final class Builder extends Message.Builder<LoyaltyTermsOfService, Builder> {
    public Integer version;

    public String text;

    public String checkbox_text;

    public Builder() {
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    public Builder checkbox_text(String checkbox_text) {
      this.checkbox_text = checkbox_text;
      return this;
    }

    @Override
    public LoyaltyTermsOfService build() {
      return new LoyaltyTermsOfService(version, text, checkbox_text, super.buildUnknownFields());
    }
  }
}
