/*
 * Holds the notification groups returned after a settings update and turns them into protobuf
 * bytes and back through a hand-written adapter. The adapter's decode fills a Builder tag by tag
 * and then calls build(), which runs the same constructor public callers use, so decoded and built
 * messages go through the same steps. Known and unknown fields travel together: encode writes the
 * groups under tag 1 and then the unknown bytes, encodedSize counts the same two parts, and equals
 * and hashCode compare both.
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

/** The settings after the update, by group. */
public final class UpdateNotificationSettingsResponse extends Message<UpdateNotificationSettingsResponse, UpdateNotificationSettingsResponse.Builder> {
  /**
   * The one adapter every constructor hands to the base class; it is created during class
   * initialisation, before any instance exists.
   */
  public static final ProtoAdapter<UpdateNotificationSettingsResponse> ADAPTER = new ProtoAdapter_UpdateNotificationSettingsResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.invoice.v2.notifications.NotificationGroup#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<NotificationGroup> notification_group;

  public UpdateNotificationSettingsResponse(List<NotificationGroup> notification_group) {
    this(notification_group, ByteString.EMPTY);
  }

  public UpdateNotificationSettingsResponse(List<NotificationGroup> notification_group, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The field is final and read without a null check by equals, hashCode and toString, so it
    // must be non-null once the constructor returns.
    this.notification_group = Internal.immutableCopyOf("notification_group", notification_group);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Starts the builder from this message's groups and unknown fields, so build() on an untouched
    // builder gives a message equal to this one.
    builder.notification_group = Internal.copyOf(notification_group);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateNotificationSettingsResponse)) return false;
    UpdateNotificationSettingsResponse o = (UpdateNotificationSettingsResponse) other;
    // Unknown fields take part, so two messages with the same groups but different unrecognised
    // bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && notification_group.equals(o.notification_group);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached value kept by the base message, with zero meaning not yet computed,
    // so a hash that truly works out to zero is recomputed on each call. Example: an unknown-field
    // hash of 2 and a list hash of 5 give 2 * 37 + 5 = 79.
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + notification_group.hashCode();
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A present field adds a leading ", " that the next line swaps for the class name; an empty
    // list adds nothing.
    if (!notification_group.isEmpty()) builder.append(", notification_group=").append(notification_group);
    // Math.min keeps the replace in range when nothing was appended: an empty list gives
    // "UpdateNotificationSettingsResponse{}", and one group gives
    // "UpdateNotificationSettingsResponse{notification_group=[...]}".
    return builder.replace(0, Math.min(2, builder.length()), "UpdateNotificationSettingsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateNotificationSettingsResponse, Builder> {
    public List<NotificationGroup> notification_group;

    public Builder() {
      notification_group = Internal.newMutableList();
    }

    /**
     * Stores the caller's list object itself, so later changes the caller makes to it show up in
     * this builder until build() runs.
     */
    public Builder notification_group(List<NotificationGroup> notification_group) {
      Internal.checkElementsNotNull(notification_group);
      this.notification_group = notification_group;
      return this;
    }

    @Override
    public UpdateNotificationSettingsResponse build() {
      return new UpdateNotificationSettingsResponse(notification_group, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateNotificationSettingsResponse extends ProtoAdapter<UpdateNotificationSettingsResponse> {
    public ProtoAdapter_UpdateNotificationSettingsResponse() {
      // Messages are length-delimited on the wire; the string is the type URL that identifies this
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, UpdateNotificationSettingsResponse.class, "type.googleapis.com/squareup.invoice.v2.notifications.UpdateNotificationSettingsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpdateNotificationSettingsResponse value) {
      int size = 0;
      // Must count exactly what encode writes: each group with its tag-1 key, then the raw unknown
      // bytes.
      size += NotificationGroup.ADAPTER.asRepeated().encodedSizeWithTag(1, value.notification_group);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateNotificationSettingsResponse value) throws IOException {
      // Each group is written as its own tag-1 record in list order; unknown bytes go last, after
      // the known field.
      NotificationGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.notification_group);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateNotificationSettingsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; tag 1 may appear many times and each
      // occurrence adds one group, so order and duplicates are kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.notification_group.add(NotificationGroup.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read and buffered rather than dropped, so they come back
            // through endMessageAndGetUnknownFields and are written again by encode.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop, with the token from beginMessage, to close this message and
      // collect the skipped fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateNotificationSettingsResponse redact(UpdateNotificationSettingsResponse value) {
      Builder builder = value.newBuilder();
      // Redacts each group in the builder's list with NotificationGroup's adapter; the next line
      // then drops all unknown fields.
      Internal.redactElements(builder.notification_group, NotificationGroup.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
