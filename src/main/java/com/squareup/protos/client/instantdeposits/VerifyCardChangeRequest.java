/*
 * Holds the two strings sent to confirm a change of the instant-deposit debit card. It has no
 * hand-written adapter: ProtoAdapter.newMessageAdapter builds one by reflection from the
 * @WireField annotations and the matching Builder fields. Equality and hashing go through
 * values(), a list of the unknown bytes and both tokens. Adding a field therefore means touching
 * the annotations, Builder, constructor, newBuilder and values() together.
 */
package com.squareup.protos.client.instantdeposits;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import java.util.Arrays;
import java.util.List;
import okio.ByteString;

/**
 * Confirms a change of the debit card that instant deposits go to, with the token of the emailed
 * confirmation link and the unit the change was made for. The project's own message: its fields'
 * tags are the project's.
 */
public final class VerifyCardChangeRequest extends AndroidMessage<VerifyCardChangeRequest, VerifyCardChangeRequest.Builder> {
  public static final ProtoAdapter<VerifyCardChangeRequest> ADAPTER =
      ProtoAdapter.newMessageAdapter(VerifyCardChangeRequest.class);

  public static final Parcelable.Creator<VerifyCardChangeRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * redacted = true tells the reflective adapter to clear this token in redact(); unit_token
   * carries no such flag and is kept.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String confirmation_debit_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  /**
   * The only constructor; callers without unknown bytes pass ByteString.EMPTY or go through the
   * Builder.
   */
  public VerifyCardChangeRequest(String confirmation_debit_token, String unit_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.confirmation_debit_token = confirmation_debit_token;
    this.unit_token = unit_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.confirmation_debit_token = confirmation_debit_token;
    builder.unit_token = unit_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  private List<Object> values() {
    // List.equals compares element by element and treats two nulls as equal, so absent tokens on
    // both sides still match.
    return Arrays.<Object>asList(unknownFields(), confirmation_debit_token, unit_token);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VerifyCardChangeRequest)) return false;
    return values().equals(((VerifyCardChangeRequest) other).values());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // List.hashCode starts at 1 and folds 31 * h plus each element's hash, using 0 for null. Two
      // null tokens and empty unknown bytes therefore hash to (31 + e) * 961, where e is the
      // bytes' hash.
      result = values().hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<VerifyCardChangeRequest, Builder> {
    public String confirmation_debit_token;

    public String unit_token;

    public Builder() {
    }

    public Builder confirmation_debit_token(String confirmation_debit_token) {
      this.confirmation_debit_token = confirmation_debit_token;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    @Override
    public VerifyCardChangeRequest build() {
      // buildUnknownFields returns the bytes added through the base Builder.
      return new VerifyCardChangeRequest(confirmation_debit_token, unit_token, super.buildUnknownFields());
    }
  }
}
