/*
 * Holds an employee token and two name strings as an immutable message, all of them optional.
 * Instances come from the constructors, from Builder.build(), or from the adapter's decode, which
 * reads tags 1 to 3 and keeps anything else as unknown bytes. encode writes the same three tags
 * back, followed by those bytes, so a decode-then-encode round trip keeps data this code does not
 * model.
 */
package com.squareup.protos.client.cashdrawers;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * The employee of an event, with the names to show for them.
 */
public final class EmployeeInfo extends AndroidMessage<EmployeeInfo, EmployeeInfo.Builder> {
  /**
   * Declared ahead of CREATOR, which reads this value during class initialisation.
   */
  public static final ProtoAdapter<EmployeeInfo> ADAPTER = new ProtoAdapter_EmployeeInfo();

  public static final Parcelable.Creator<EmployeeInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_first_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_last_name;

  /**
   * Form for instances made locally, passing ByteString.EMPTY as the unknown bytes.
   */
  public EmployeeInfo(String employee_token, String employee_first_name,
      String employee_last_name) {
    this(employee_token, employee_first_name, employee_last_name, ByteString.EMPTY);
  }

  public EmployeeInfo(String employee_token, String employee_first_name, String employee_last_name,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.employee_token = employee_token;
    this.employee_first_name = employee_first_name;
    this.employee_last_name = employee_last_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.employee_token = employee_token;
    builder.employee_first_name = employee_first_name;
    builder.employee_last_name = employee_last_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EmployeeInfo)) return false;
    EmployeeInfo o = (EmployeeInfo) other;
    // Unknown bytes must match as well, so the same person decoded from two payloads that differ
    // only in unrecognised tags compares unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(employee_token, o.employee_token)
        && Internal.equals(employee_first_name, o.employee_first_name)
        && Internal.equals(employee_last_name, o.employee_last_name);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field. For example, with unknown-bytes hash h and only
    // employee_token set with hash t, the result is ((h*37 + t)*37)*37 with int overflow wrapping.
    // A result that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (employee_token != null ? employee_token.hashCode() : 0);
      result = result * 37 + (employee_first_name != null ? employee_first_name.hashCode() : 0);
      result = result * 37 + (employee_last_name != null ? employee_last_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each name goes through Internal.sanitize, and at the end the first ", " is swapped for
    // "EmployeeInfo{". With nothing set the result is "EmployeeInfo{}".
    StringBuilder builder = new StringBuilder();
    if (employee_token != null) {
      builder.append(", employee_token=").append(Internal.sanitize(employee_token));
    }
    if (employee_first_name != null) {
      builder.append(", employee_first_name=").append(Internal.sanitize(employee_first_name));
    }
    if (employee_last_name != null) {
      builder.append(", employee_last_name=").append(Internal.sanitize(employee_last_name));
    }
    return builder.replace(0, 2, "EmployeeInfo{").append('}').toString();
  }

  /**
   * No field is required, so build() succeeds with all three null.
   */
  public static final class Builder extends Message.Builder<EmployeeInfo, Builder> {
    public String employee_token;

    public String employee_first_name;

    public String employee_last_name;

    public Builder() {
    }

    public Builder employee_token(String employee_token) {
      this.employee_token = employee_token;
      return this;
    }

    public Builder employee_first_name(String employee_first_name) {
      this.employee_first_name = employee_first_name;
      return this;
    }

    public Builder employee_last_name(String employee_last_name) {
      this.employee_last_name = employee_last_name;
      return this;
    }

    @Override
    public EmployeeInfo build() {
      return new EmployeeInfo(employee_token, employee_first_name, employee_last_name,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EmployeeInfo extends ProtoAdapter<EmployeeInfo> {
    public ProtoAdapter_EmployeeInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, EmployeeInfo.class,
          "type.googleapis.com/squareup.client.cashdrawers.EmployeeInfo", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EmployeeInfo value) {
      // Must match encode tag for tag, since Wire uses this size for the length prefix when the
      // message is nested; each null string adds 0.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.employee_token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.employee_first_name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.employee_last_name);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EmployeeInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.employee_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.employee_first_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.employee_last_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EmployeeInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // For each tag the last occurrence wins; unknown tags are buffered by the reader until
      // endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.employee_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.employee_first_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.employee_last_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EmployeeInfo redact(EmployeeInfo value) {
      // The token and both names are left as they are and only the unknown bytes are cleared. This
      // is also all that CashDrawerShiftEvent's redact does to its employee field.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
