/*
 * Carries a list of NotificationSettingUpdate entries, each for one group and category, and
 * converts it to and from protobuf bytes as repeated tag 1. Built messages are immutable.
 * newBuilder gives a Builder with its own copy of the list, and build wraps that list again.
 * Decode appends each tag 1 record in wire order and keeps any other tags as unknown fields.
 */
package com.squareup.protos.invoice.v2.notifications;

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

/** Changes some of the merchant's invoice notification settings. */
public final class UpdateNotificationSettingsRequest extends Message<UpdateNotificationSettingsRequest, UpdateNotificationSettingsRequest.Builder> {
  public static final ProtoAdapter<UpdateNotificationSettingsRequest> ADAPTER = new ProtoAdapter_UpdateNotificationSettingsRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.invoice.v2.notifications.NotificationSettingUpdate#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<NotificationSettingUpdate> setting_update;

  public UpdateNotificationSettingsRequest(List<NotificationSettingUpdate> setting_update) {
    this(setting_update, ByteString.EMPTY);
  }

  public UpdateNotificationSettingsRequest(List<NotificationSettingUpdate> setting_update, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.setting_update = Internal.immutableCopyOf("setting_update", setting_update);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.setting_update = Internal.copyOf(setting_update);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateNotificationSettingsRequest)) return false;
    UpdateNotificationSettingsRequest o = (UpdateNotificationSettingsRequest) other;
    // Equality depends on the unknown bytes and on the list through List.equals, so the same
    // updates in another order make a different request.
    return unknownFields().equals(o.unknownFields())
        && setting_update.equals(o.setting_update);
  }

  @Override
  public int hashCode() {
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      // With h from the unknown fields, the result is 37h plus the list's hash. A cached value of
      // 0 means empty, so a result of 0 is recomputed on each call.
      hash = hash * 37 + setting_update.hashCode();
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints as "UpdateNotificationSettingsRequest{}": nothing is appended, min(2,
    // 0) is 0, and the prefix is inserted at position 0.
    if (!setting_update.isEmpty()) builder.append(", setting_update=").append(setting_update);
    return builder.replace(0, Math.min(2, builder.length()), "UpdateNotificationSettingsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateNotificationSettingsRequest, Builder> {
    public List<NotificationSettingUpdate> setting_update;

    public Builder() {
      // A mutable starting list lets decode call add directly.
      setting_update = Internal.newMutableList();
    }

    /**
     * Null elements are rejected here, but the list object is stored as given, so the caller
     * should not change it until build.
     */
    public Builder setting_update(List<NotificationSettingUpdate> setting_update) {
      Internal.checkElementsNotNull(setting_update);
      this.setting_update = setting_update;
      return this;
    }

    @Override
    public UpdateNotificationSettingsRequest build() {
      return new UpdateNotificationSettingsRequest(setting_update, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateNotificationSettingsRequest extends ProtoAdapter<UpdateNotificationSettingsRequest> {
    public ProtoAdapter_UpdateNotificationSettingsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateNotificationSettingsRequest.class, "type.googleapis.com/squareup.invoice.v2.notifications.UpdateNotificationSettingsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpdateNotificationSettingsRequest value) {
      int size = 0;
      // asRepeated sizes each update as its own tag 1 record, matching the one-record-per-element
      // layout that encode writes.
      size += NotificationSettingUpdate.ADAPTER.asRepeated().encodedSizeWithTag(1, value.setting_update);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateNotificationSettingsRequest value) throws IOException {
      NotificationSettingUpdate.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.setting_update);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateNotificationSettingsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag 1 record becomes one more element, so two records give a two-element list in
          // wire order.
          case 1: builder.setting_update.add(NotificationSettingUpdate.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateNotificationSettingsRequest redact(UpdateNotificationSettingsRequest value) {
      Builder builder = value.newBuilder();
      // Each update goes through NotificationSettingUpdate's redact, which strips its unknown
      // fields, and then this request's own unknown fields are cleared.
      Internal.redactElements(builder.setting_update, NotificationSettingUpdate.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
