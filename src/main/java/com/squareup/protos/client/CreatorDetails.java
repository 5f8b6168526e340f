/*
 * Holds an immutable proto2 message that records who created something, with three optional nested
 * messages: an Employee, a DeviceCredential and a nested MobileStaff that carries only a name.
 * Messages are made through a Builder or a constructor, and are read and written through the
 * static ADAPTER, whose decode loop fills a Builder tag by tag and then calls build(). Each
 * message keeps the bytes of fields it does not recognize, so re-encoding a decoded message writes
 * them back, and equals and hashCode take them into account. The same adapter backs Android
 * parceling through CREATOR.
 */
package com.squareup.protos.client;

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

/** Who created something: an employee, or a device signed in with a device code. */
public final class CreatorDetails extends AndroidMessage<CreatorDetails, CreatorDetails.Builder> {
  /**
   * Must stay declared above CREATOR, because static fields initialize in textual order; if
   * CREATOR came first, newCreator would receive a null adapter.
   */
  public static final ProtoAdapter<CreatorDetails> ADAPTER = new ProtoAdapter_CreatorDetails();

  /**
   * Parcels and unparcels through ADAPTER's protobuf encoding, so the parcel form always matches
   * the wire form.
   */
  public static final Parcelable.Creator<CreatorDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null when the field is absent, and the adapter writes and sizes nothing for a null field. Tags
   * 1 to 3 on these fields must match the cases in the adapter's decode switch and the tags used
   * in encode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Employee#ADAPTER"
  )
  public final Employee employee;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.DeviceCredential#ADAPTER"
  )
  public final DeviceCredential device_credential;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.CreatorDetails.MobileStaff#ADAPTER"
  )
  public final MobileStaff read_only_mobile_staff;

  /**
   * Convenience form for messages built in code, which start with no unknown fields.
   */
  public CreatorDetails(Employee employee, DeviceCredential device_credential, MobileStaff read_only_mobile_staff) {
    this(employee, device_credential, read_only_mobile_staff, ByteString.EMPTY);
  }

  public CreatorDetails(Employee employee, DeviceCredential device_credential, MobileStaff read_only_mobile_staff, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.employee = employee;
    this.device_credential = device_credential;
    this.read_only_mobile_staff = read_only_mobile_staff;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.employee = employee;
    builder.device_credential = device_credential;
    builder.read_only_mobile_staff = read_only_mobile_staff;
    // Carries the unknown bytes across, so that build() on an untouched builder yields a message
    // equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreatorDetails)) return false;
    CreatorDetails o = (CreatorDetails) other;
    // Unknown field bytes are compared first, so two messages with the same three fields but
    // different unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(employee, o.employee)
        && Internal.equals(device_credential, o.device_credential)
        && Internal.equals(read_only_mobile_staff, o.read_only_mobile_staff);
  }

  @Override
  public int hashCode() {
    // The hashCode field is inherited from the Message superclass and caches the result, with 0
    // meaning not yet computed. A message whose real hash is 0 therefore recomputes on every call.
    // The fields are final, which keeps the cached value valid.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step is result*37 + fieldHash, with 0 for a null field: unknown hash u and employee
      // hash e with both other fields null gives ((u*37+e)*37)*37.
      result = result * 37 + (employee != null ? employee.hashCode() : 0);
      result = result * 37 + (device_credential != null ? device_credential.hashCode() : 0);
      result = result * 37 + (read_only_mobile_staff != null ? read_only_mobile_staff.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (employee != null) builder.append(", employee=").append(employee);
    if (device_credential != null) builder.append(", device_credential=").append(device_credential);
    if (read_only_mobile_staff != null) builder.append(", read_only_mobile_staff=").append(read_only_mobile_staff);
    // Every piece starts with ", ", so the first two characters are swapped for the class prefix.
    // With only employee set, ", employee=X" becomes "CreatorDetails{employee=X}". With nothing
    // set the length is 0, Math.min yields 0, and the result is "CreatorDetails{}".
    return builder.replace(0, Math.min(2, builder.length()), "CreatorDetails{").append('}').toString();
  }

  /**
   * Mutable holder with no validation: any field may stay null, and each call to build() makes a
   * new message from the current values.
   */
  public static final class Builder extends Message.Builder<CreatorDetails, Builder> {
    public Employee employee;

    public DeviceCredential device_credential;

    public MobileStaff read_only_mobile_staff;

    public Builder() {
    }

    public Builder employee(Employee employee) {
      this.employee = employee;
      return this;
    }

    public Builder device_credential(DeviceCredential device_credential) {
      this.device_credential = device_credential;
      return this;
    }

    public Builder read_only_mobile_staff(MobileStaff read_only_mobile_staff) {
      this.read_only_mobile_staff = read_only_mobile_staff;
      return this;
    }

    @Override
    public CreatorDetails build() {
      // buildUnknownFields gathers the bytes added through addUnknownFields, such as those copied
      // by newBuilder or collected by decode.
      return new CreatorDetails(employee, device_credential, read_only_mobile_staff, super.buildUnknownFields());
    }
  }

  /** Mobile staff acting without an employee record. */
  public static final class MobileStaff extends AndroidMessage<MobileStaff, MobileStaff.Builder> {
    /**
     * Same rule as for the outer class: this adapter must be initialized before CREATOR below.
     */
    public static final ProtoAdapter<MobileStaff> ADAPTER = new ProtoAdapter_MobileStaff();

    public static final Parcelable.Creator<MobileStaff> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * The only field, null when absent; it is written as tag 1 inside the bytes of tag 3 of the
     * enclosing message.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String full_name;

    public MobileStaff(String full_name) {
      this(full_name, ByteString.EMPTY);
    }

    public MobileStaff(String full_name, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.full_name = full_name;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.full_name = full_name;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof MobileStaff)) return false;
      MobileStaff o = (MobileStaff) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(full_name, o.full_name);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (full_name != null ? full_name.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (full_name != null) builder.append(", full_name=").append(full_name);
      // With full_name null the builder is empty, Math.min gives 0, and the result is
      // "MobileStaff{}".
      return builder.replace(0, Math.min(2, builder.length()), "MobileStaff{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MobileStaff, Builder> {
      public String full_name;

      public Builder() {
      }

      public Builder full_name(String full_name) {
        this.full_name = full_name;
        return this;
      }

      @Override
      public MobileStaff build() {
        return new MobileStaff(full_name, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_MobileStaff extends ProtoAdapter<MobileStaff> {
      public ProtoAdapter_MobileStaff() {
        super(FieldEncoding.LENGTH_DELIMITED, MobileStaff.class, "type.googleapis.com/squareup.client.CreatorDetails.MobileStaff",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(MobileStaff value) {
        // Must equal exactly what encode writes, because a parent adapter uses this size as the
        // length prefix when MobileStaff is nested as tag 3.
        return 0
            + ProtoAdapter.STRING.encodedSizeWithTag(1, value.full_name)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, MobileStaff value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.full_name);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public MobileStaff decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. Any tag other than 1 is read and
        // kept as an unknown field, and a repeated tag 1 replaces the earlier name.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.full_name(ProtoAdapter.STRING.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        // Must run after the loop, because endMessageAndGetUnknownFields closes the scope opened
        // by beginMessage with the same token and returns the fields that were skipped.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public MobileStaff redact(MobileStaff value) {
        // Keeps full_name as it is and drops only the unknown fields.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_CreatorDetails extends ProtoAdapter<CreatorDetails> {
    public ProtoAdapter_CreatorDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, CreatorDetails.class, "type.googleapis.com/squareup.client.CreatorDetails",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreatorDetails value) {
      // Each nested size comes from that message's own adapter and includes its key and length
      // prefix; null fields add 0.
      return 0
          + Employee.ADAPTER.encodedSizeWithTag(1, value.employee)
          + DeviceCredential.ADAPTER.encodedSizeWithTag(2, value.device_credential)
          + MobileStaff.ADAPTER.encodedSizeWithTag(3, value.read_only_mobile_staff)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreatorDetails value) throws IOException {
      // Writes the fields in tag order, then the retained unknown bytes, so in the output those
      // bytes come after all known fields.
      Employee.ADAPTER.encodeWithTag(writer, 1, value.employee);
      DeviceCredential.ADAPTER.encodeWithTag(writer, 2, value.device_credential);
      MobileStaff.ADAPTER.encodeWithTag(writer, 3, value.read_only_mobile_staff);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreatorDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Nested messages are decoded by their own adapters from the same reader. A tag seen twice
      // keeps only the last decoded value, and unrecognized tags are kept as unknown bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.employee(Employee.ADAPTER.decode(reader)); break;
          case 2: builder.device_credential(DeviceCredential.ADAPTER.decode(reader)); break;
          case 3: builder.read_only_mobile_staff(MobileStaff.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreatorDetails redact(CreatorDetails value) {
      // Redaction recurses: each non-null nested message goes through its own adapter's redact,
      // and then the unknown fields at this level are cleared. The null checks keep null out of
      // those redact calls.
      Builder builder = value.newBuilder();
      if (builder.employee != null) builder.employee = Employee.ADAPTER.redact(builder.employee);
      if (builder.device_credential != null) builder.device_credential = DeviceCredential.ADAPTER.redact(builder.device_credential);
      if (builder.read_only_mobile_staff != null) builder.read_only_mobile_staff = MobileStaff.ADAPTER.redact(builder.read_only_mobile_staff);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
