/*
 * Holds the form token and customer due time of an evidence request as an immutable Wire message,
 * with a Builder for making and editing one. ADAPTER is built from the @WireField annotations, so
 * tags 1 and 2 declared here fix the wire format. newBuilder copies the fields and unknown fields
 * into a Builder, and Builder.build copies them back into a new message. Because of that, a
 * decode, edit and re-encode cycle keeps fields this class does not declare.
 */
package com.squareup.protos.client.cbms;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/** A request for evidence on a dispute: the form to answer and when the answer is due. */
public final class InformationRequest extends Message<InformationRequest, InformationRequest.Builder> {
  public static final ProtoAdapter<InformationRequest> ADAPTER = ProtoAdapter.newMessageAdapter(InformationRequest.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String form_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final com.squareup.protos.common.time.DateTime customer_due_at;

  public InformationRequest(String form_token, com.squareup.protos.common.time.DateTime customer_due_at) {
    // Messages made in code start with no unknown fields. Decoding and build pass theirs through
    // the longer constructor.
    this(form_token, customer_due_at, ByteString.EMPTY);
  }

  public InformationRequest(String form_token, com.squareup.protos.common.time.DateTime customer_due_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.form_token = form_token;
    this.customer_due_at = customer_due_at;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.form_token = form_token;
    builder.customer_due_at = customer_due_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InformationRequest)) return false;
    InformationRequest o = (InformationRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(form_token, o.form_token)
        && Internal.equals(customer_due_at, o.customer_due_at);
  }

  @Override public int hashCode() {
    // The hash is cached in the inherited field, where 0 means not yet computed, so a message
    // whose hash really is 0 recomputes it on every call. With an unknown-field hash of 1, a
    // form_token hash of 2 and a customer_due_at hash of 3, the result is (1*37+2)*37+3 = 1446.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (form_token != null ? form_token.hashCode() : 0);
      result = result * 37 + (customer_due_at != null ? customer_due_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<InformationRequest, Builder> {
    public String form_token;

    public com.squareup.protos.common.time.DateTime customer_due_at;

    public Builder() {
    }

    public Builder form_token(String form_token) {
      this.form_token = form_token;
      return this;
    }

    public Builder customer_due_at(com.squareup.protos.common.time.DateTime customer_due_at) {
      this.customer_due_at = customer_due_at;
      return this;
    }

    @Override public InformationRequest build() {
      return new InformationRequest(form_token, customer_due_at, super.buildUnknownFields());
    }
  }
}
