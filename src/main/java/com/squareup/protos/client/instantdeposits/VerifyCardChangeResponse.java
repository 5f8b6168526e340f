/*
 * Wraps the single Status returned when a card change is confirmed, using a reflective adapter
 * built from the @WireField annotation. equals and hashCode compare the unknown bytes and status
 * as a two-element list. hashCode caches its result in the base class's hashCode field.
 */
package com.squareup.protos.client.instantdeposits;

import android.os.Parcelable;
import com.squareup.protos.client.Status;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import java.util.Arrays;
import java.util.List;
import okio.ByteString;

/**
 * The answer to {@link VerifyCardChangeRequest}: its status tells whether the change was
 * confirmed. The project's own message: its field's tag is the project's.
 */
public final class VerifyCardChangeResponse extends AndroidMessage<VerifyCardChangeResponse, VerifyCardChangeResponse.Builder> {
  public static final ProtoAdapter<VerifyCardChangeResponse> ADAPTER =
      ProtoAdapter.newMessageAdapter(VerifyCardChangeResponse.class);

  public static final Parcelable.Creator<VerifyCardChangeResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * status may be null; a message without it encodes only its unknown bytes.
   */
  public VerifyCardChangeResponse(Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  private List<Object> values() {
    // Unknown bytes lead the list, so messages that differ only in unrecognised bytes compare
    // unequal.
    return Arrays.<Object>asList(unknownFields(), status);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VerifyCardChangeResponse)) return false;
    return values().equals(((VerifyCardChangeResponse) other).values());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // 0 doubles as "not computed", so the list is rebuilt and rehashed whenever the stored hash is
    // 0.
    if (result == 0) {
      result = values().hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<VerifyCardChangeResponse, Builder> {
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public VerifyCardChangeResponse build() {
      // An unset status stays null in the built message.
      return new VerifyCardChangeResponse(status, super.buildUnknownFields());
    }
  }
}
