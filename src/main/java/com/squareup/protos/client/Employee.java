/*
 * Holds an immutable proto2 message that describes an employee through four optional strings: a
 * token, a first name, a last name and a full name at tags 1 to 4. ADAPTER sizes and writes the
 * set fields in tag order, followed by any retained unknown bytes. Decode fills a Builder until
 * the message ends, and CREATOR parcels through the same adapter. Unlike the other messages here,
 * toString passes every value through Internal.sanitize before appending it.
 */
package com.squareup.protos.client;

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
 * The employee who took part in something, e.g. who took a payment. read_only_full_name is set by
 * whoever knows the name and is never read back as input.
 */
public final class Employee extends AndroidMessage<Employee, Employee.Builder> {
  /**
   * Must precede CREATOR, because static initializers run in textual order and newCreator needs a
   * non-null adapter.
   */
  public static final ProtoAdapter<Employee> ADAPTER = new ProtoAdapter_Employee();

  public static final Parcelable.Creator<Employee> CREATOR = AndroidMessage.newCreator(ADAPTER);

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
  public final String first_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String last_name;

  /**
   * Decoded, encoded and copied by the builder exactly like the other strings; nothing in this
   * class derives it from first_name and last_name.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String read_only_full_name;

  public Employee(String employee_token, String first_name, String last_name, String read_only_full_name) {
    this(employee_token, first_name, last_name, read_only_full_name, ByteString.EMPTY);
  }

  public Employee(String employee_token, String first_name, String last_name, String read_only_full_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.employee_token = employee_token;
    this.first_name = first_name;
    this.last_name = last_name;
    this.read_only_full_name = read_only_full_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.employee_token = employee_token;
    builder.first_name = first_name;
    builder.last_name = last_name;
    builder.read_only_full_name = read_only_full_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Employee)) return false;
    Employee o = (Employee) other;
    // Unknown bytes count toward equality, followed by the four strings in tag order, each
    // compared in a null-tolerant way.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(employee_token, o.employee_token)
        && Internal.equals(first_name, o.first_name)
        && Internal.equals(last_name, o.last_name)
        && Internal.equals(read_only_full_name, o.read_only_full_name);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Uses the same lazy cache in the inherited hashCode field: the unknown-bytes hash, then
      // each string folded in as result*37 + hash, with 0 for null.
      result = unknownFields().hashCode();
      result = result * 37 + (employee_token != null ? employee_token.hashCode() : 0);
      result = result * 37 + (first_name != null ? first_name.hashCode() : 0);
      result = result * 37 + (last_name != null ? last_name.hashCode() : 0);
      result = result * 37 + (read_only_full_name != null ? read_only_full_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each value is passed through Internal.sanitize before it is appended, whereas CreatorDetails
    // and DeviceCredential append raw values.
    if (employee_token != null) builder.append(", employee_token=").append(Internal.sanitize(employee_token));
    if (first_name != null) builder.append(", first_name=").append(Internal.sanitize(first_name));
    if (last_name != null) builder.append(", last_name=").append(Internal.sanitize(last_name));
    if (read_only_full_name != null) builder.append(", read_only_full_name=").append(Internal.sanitize(read_only_full_name));
    // The fixed end index 2 still works for an empty builder, because StringBuilder.replace clamps
    // the end to the current length; with no field set the result is "Employee{}".
    return builder.replace(0, 2, "Employee{").append('}').toString();
  }

  /**
   * Mutable and unvalidated; setters return the builder for chaining, and build() snapshots the
   * current values together with any added unknown bytes.
   */
  public static final class Builder extends Message.Builder<Employee, Builder> {
    public String employee_token;

    public String first_name;

    public String last_name;

    public String read_only_full_name;

    public Builder() {
    }

    public Builder employee_token(String employee_token) {
      this.employee_token = employee_token;
      return this;
    }

    public Builder first_name(String first_name) {
      this.first_name = first_name;
      return this;
    }

    public Builder last_name(String last_name) {
      this.last_name = last_name;
      return this;
    }

    public Builder read_only_full_name(String read_only_full_name) {
      this.read_only_full_name = read_only_full_name;
      return this;
    }

    @Override
    public Employee build() {
      return new Employee(employee_token, first_name, last_name, read_only_full_name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Employee extends ProtoAdapter<Employee> {
    public ProtoAdapter_Employee() {
      super(FieldEncoding.LENGTH_DELIMITED, Employee.class,
          "type.googleapis.com/squareup.client.Employee", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Employee value) {
      // Example: with only employee_token "abc" set, the size is 1 key byte + 1 length byte + 3
      // data bytes = 5, and the three null strings add 0. It must match encode, because an
      // enclosing CreatorDetails uses it as the length prefix of its tag 1.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.employee_token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.first_name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.read_only_full_name);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Employee value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.employee_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.read_only_full_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Employee decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags 1 to 4 each overwrite any earlier value for the same tag. Any other tag goes to
      // readUnknownField, and those bytes are returned by endMessageAndGetUnknownFields below.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.employee_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.first_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.last_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.read_only_full_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Employee redact(Employee value) {
      // All four strings, including the names, pass through unchanged and only the unknown fields
      // are cleared; CreatorDetails' redact calls this method for its employee field.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
