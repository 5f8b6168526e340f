/*
 * Reports whether an onboarding update succeeded, using an optional boolean at tag 1 and a
 * repeated list of Error messages at tag 2. Each Error names a field with a title and a message.
 * Both message types are Android Parcelables through AndroidMessage and CREATOR, which parcel them
 * with their own adapters. Instances are immutable: the constructor copies the error list into an
 * unmodifiable one, and newBuilder hands out a mutable copy. The outer adapter delegates each list
 * element to Error.ADAPTER for size, encoding, decoding and redaction.
 */
package com.squareup.protos.onboarding;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/** Whether an onboarding update was taken, and what was wrong with each refused field. */
public final class StatusResponse extends AndroidMessage<StatusResponse, StatusResponse.Builder> {
  public static final ProtoAdapter<StatusResponse> ADAPTER = new ProtoAdapter_StatusResponse();

  /**
   * Lets Android rebuild an instance from a Parcel by decoding the bytes that ADAPTER wrote into
   * it.
   */
  public static final Parcelable.Creator<StatusResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Offered as the default for success. The constructor does not apply it, so a message built
   * without success keeps null there.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  /**
   * Never null in a built message. When tag 2 is absent, decoding produces an empty list.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.onboarding.StatusResponse.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Error> error;

  public StatusResponse(Boolean success, List<Error> error) {
    this(success, error, ByteString.EMPTY);
  }

  public StatusResponse(Boolean success, List<Error> error, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
    // immutableCopyOf rejects a null list or null elements and stores an unmodifiable copy. Later
    // changes to the caller's list do not reach this message.
    this.error = Internal.immutableCopyOf("error", error);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    // A mutable copy, so adding to or replacing builder.error leaves this instance's list
    // untouched.
    builder.error = Internal.copyOf(error);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StatusResponse)) return false;
    StatusResponse o = (StatusResponse) other;
    // Lists compare element by element in order, so the same errors in a different order make the
    // messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(success, o.success)
        && Internal.equals(error, o.error);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (success != null ? success.hashCode() : 0);
      // error cannot be null after construction, so the null check always takes the hashCode
      // branch.
      result = result * 37 + (error != null ? error.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (success != null) builder.append(", success=").append(success);
    // An empty list, rather than null, is what leaves the errors out of the printed form.
    if (!error.isEmpty()) builder.append(", error=").append(error);
    // Math.min keeps replace in range when nothing was appended. For example, success=true with no
    // errors prints StatusResponse{success=true}.
    return builder.replace(0, Math.min(2, builder.length()), "StatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StatusResponse, Builder> {
    public Boolean success;

    public List<Error> error;

    public Builder() {
      // Starts with a mutable list because decode appends each Error to it directly.
      error = Internal.newMutableList();
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    /**
     * Null elements are rejected here, but the caller's list itself is kept until build copies it.
     * Changes the caller makes before build are still seen.
     */
    public Builder error(List<Error> error) {
      Internal.checkElementsNotNull(error);
      this.error = error;
      return this;
    }

    @Override
    public StatusResponse build() {
      return new StatusResponse(success, error, super.buildUnknownFields());
    }
  }

  /** One refused field: its name, and what to tell the merchant. */
  public static final class Error extends AndroidMessage<Error, Error.Builder> {
    public static final ProtoAdapter<Error> ADAPTER = new ProtoAdapter_Error();

    public static final Parcelable.Creator<Error> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * All three strings are optional. Each stays null when its tag is missing and is then skipped
     * by encode and toString.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String field_;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String title;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String message;

    public Error(String field_, String title, String message) {
      this(field_, title, message, ByteString.EMPTY);
    }

    /**
     * Strings are stored as given, with no trimming or null substitution.
     */
    public Error(String field_, String title, String message, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.field_ = field_;
      this.title = title;
      this.message = message;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.field_ = field_;
      builder.title = title;
      builder.message = message;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Error)) return false;
      Error o = (Error) other;
      // Every field, plus the unknown bytes, must match for two errors to be equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(field_, o.field_)
          && Internal.equals(title, o.title)
          && Internal.equals(message, o.message);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (field_ != null ? field_.hashCode() : 0);
        result = result * 37 + (title != null ? title.hashCode() : 0);
        result = result * 37 + (message != null ? message.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (field_ != null) builder.append(", field_=").append(field_);
      if (title != null) builder.append(", title=").append(title);
      if (message != null) builder.append(", message=").append(message);
      // Only set fields are printed. With just title set, the result is Error{title=...}.
      return builder.replace(0, Math.min(2, builder.length()), "Error{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Error, Builder> {
      public String field_;

      public String title;

      public String message;

      public Builder() {
      }

      public Builder field_(String field_) {
        this.field_ = field_;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder message(String message) {
        this.message = message;
        return this;
      }

      @Override
      public Error build() {
        return new Error(field_, title, message, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Error extends ProtoAdapter<Error> {
      public ProtoAdapter_Error() {
        super(FieldEncoding.LENGTH_DELIMITED, Error.class, "type.googleapis.com/squareup.onboarding.StatusResponse.Error",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Error value) {
        // Each null string adds zero bytes, so an Error with all fields null and no unknown bytes
        // has size 0.
        return 0
            + ProtoAdapter.STRING.encodedSizeWithTag(1, value.field_)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Error value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.field_);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
        // Fields go out in tag order 1, 2, 3, followed by any unknown bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Error decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.field_(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.message(ProtoAdapter.STRING.decode(reader)); break;
            // Tags other than 1 to 3 are kept as unknown bytes and re-emitted after the known
            // fields on encode.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Error redact(Error value) {
        // Keeps all three strings and clears only this Error's unknown fields.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_StatusResponse extends ProtoAdapter<StatusResponse> {
    public ProtoAdapter_StatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, StatusResponse.class, "type.googleapis.com/squareup.onboarding.StatusResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(StatusResponse value) {
      // asRepeated sums one tagged, length-prefixed size per element, so an empty list adds
      // nothing.
      return 0
          + ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
          + Error.ADAPTER.asRepeated().encodedSizeWithTag(2, value.error)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StatusResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      // Writes one tag-2 record per list element, in list order.
      Error.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.error);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 keeps the last value read.
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          // Each tag-2 record appends, so the entries accumulate in wire order instead of
          // replacing one another.
          case 2: builder.error.add(Error.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StatusResponse redact(StatusResponse value) {
      Builder builder = value.newBuilder();
      // Replaces each Error in the builder's copy with its redacted form, which here only strips
      // that Error's unknown fields. The outer unknown bytes are cleared next.
      Internal.redactElements(builder.error, Error.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
