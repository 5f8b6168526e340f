/*
 * Holds a protobuf message with a list of NotificationGroup entries, one per tag 1 read, and a
 * Status under tag 2 that is null when absent. It extends Message without Parcelable support. The
 * constructor stores the list through Internal.immutableCopyOf, and newBuilder gives Builder the
 * list through Internal.copyOf, so edits happen on the builder's list. The adapter sizes and
 * writes both fields by tag plus the unknown fields. Its redact also redacts each group and the
 * status through their own adapters.
 */
package com.squareup.protos.invoice.v2.notifications;

import com.squareup.protos.client.Status;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/** The merchant's invoice notification settings, by group. */
public final class GetAllNotificationSettingsResponse extends Message<GetAllNotificationSettingsResponse, GetAllNotificationSettingsResponse.Builder> {
  public static final ProtoAdapter<GetAllNotificationSettingsResponse> ADAPTER = new ProtoAdapter_GetAllNotificationSettingsResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.invoice.v2.notifications.NotificationGroup#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<NotificationGroup> notification_group;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  public GetAllNotificationSettingsResponse(List<NotificationGroup> notification_group, Status status) {
    this(notification_group, status, ByteString.EMPTY);
  }

  public GetAllNotificationSettingsResponse(List<NotificationGroup> notification_group, Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.notification_group = Internal.immutableCopyOf("notification_group", notification_group);
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.notification_group = Internal.copyOf(notification_group);
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetAllNotificationSettingsResponse)) return false;
    GetAllNotificationSettingsResponse o = (GetAllNotificationSettingsResponse) other;
    // The group lists are compared with List.equals, so order counts. status may be null and goes
    // through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && notification_group.equals(o.notification_group)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // Cached in hashCode, with 0 meaning unset. The hash is the unknown-field hash, times 37 plus
    // the list's hash, times 37 plus the status hash, or 0 when status is null.
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + notification_group.hashCode();
      hash = hash * 37 + (status != null ? status.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list and a null status are both left out, so a response with neither prints
    // "GetAllNotificationSettingsResponse{}".
    if (!notification_group.isEmpty()) builder.append(", notification_group=").append(notification_group);
    if (status != null) builder.append(", status=").append(status);
    return builder.replace(0, Math.min(2, builder.length()), "GetAllNotificationSettingsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetAllNotificationSettingsResponse, Builder> {
    public List<NotificationGroup> notification_group;

    public Status status;

    public Builder() {
      // Starts with an empty mutable list that decode appends to.
      notification_group = Internal.newMutableList();
    }

    public Builder notification_group(List<NotificationGroup> notification_group) {
      // Fails on a list holding null, then keeps the caller's list itself until build.
      Internal.checkElementsNotNull(notification_group);
      this.notification_group = notification_group;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public GetAllNotificationSettingsResponse build() {
      return new GetAllNotificationSettingsResponse(notification_group, status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetAllNotificationSettingsResponse extends ProtoAdapter<GetAllNotificationSettingsResponse> {
    public ProtoAdapter_GetAllNotificationSettingsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetAllNotificationSettingsResponse.class, "type.googleapis.com/squareup.invoice.v2.notifications.GetAllNotificationSettingsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetAllNotificationSettingsResponse value) {
      int size = 0;
      // The repeated adapter adds the size of one tagged entry per group.
      size += NotificationGroup.ADAPTER.asRepeated().encodedSizeWithTag(1, value.notification_group);
      size += Status.ADAPTER.encodedSizeWithTag(2, value.status);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetAllNotificationSettingsResponse value) throws IOException {
      // Groups are written before status, in tag order, and unknown fields come last.
      NotificationGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.notification_group);
      Status.ADAPTER.encodeWithTag(writer, 2, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetAllNotificationSettingsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 appends a group in wire order. A second tag 2 replaces the first status.
          case 1: builder.notification_group.add(NotificationGroup.ADAPTER.decode(reader)); break;
          case 2: builder.status(Status.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetAllNotificationSettingsResponse redact(GetAllNotificationSettingsResponse value) {
      Builder builder = value.newBuilder();
      // Redacts each group in the builder's list through NotificationGroup's adapter.
      Internal.redactElements(builder.notification_group, NotificationGroup.ADAPTER);
      // Guarded because status may be null.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      // Unknown fields are dropped, so the redacted response holds only its declared fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
