/*
 * Holds one notification group: its token string, its label and an ordered list of
 * NotificationSetting entries, and converts it to and from protobuf bytes. Messages are immutable
 * and are changed by calling newBuilder, setting fields and calling build. The private
 * ProtoAdapter encodes the fields in tag order followed by any unknown bytes, and its decode fills
 * a Builder. Unknown fields read from the wire are kept through decode, newBuilder and encode, and
 * only redact drops them.
 */
package com.squareup.protos.invoice.v2.notifications;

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
import java.util.List;
import okio.ByteString;

/** A group of notification categories, with its token and label. */
public final class NotificationGroup extends AndroidMessage<NotificationGroup, NotificationGroup.Builder> {
  public static final ProtoAdapter<NotificationGroup> ADAPTER = new ProtoAdapter_NotificationGroup();

  /**
   * Must stay below ADAPTER: static fields initialize in source order, so moving this line above
   * ADAPTER would hand newCreator a null adapter.
   */
  public static final Parcelable.Creator<NotificationGroup> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group_label;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.invoice.v2.notifications.NotificationSetting#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<NotificationSetting> notification_setting;

  /**
   * Convenience form that attaches no unknown fields, for messages built in code rather than
   * decoded.
   */
  public NotificationGroup(String group, String group_label, List<NotificationSetting> notification_setting) {
    this(group, group_label, notification_setting, ByteString.EMPTY);
  }

  public NotificationGroup(String group, String group_label, List<NotificationSetting> notification_setting, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group = group;
    this.group_label = group_label;
    this.notification_setting = Internal.immutableCopyOf("notification_setting", notification_setting);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group = group;
    builder.group_label = group_label;
    // Internal.copyOf gives the builder a separate list, so redact can rewrite elements through
    // the builder without changing this message.
    builder.notification_setting = Internal.copyOf(notification_setting);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NotificationGroup)) return false;
    NotificationGroup o = (NotificationGroup) other;
    // Unknown fields count toward equality, so two groups with the same declared fields but
    // different unrecognized wire data are not equal. The list comparison follows List.equals, so
    // it depends on order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group, o.group)
        && Internal.equals(group_label, o.group_label)
        && notification_setting.equals(o.notification_setting);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, and 0 means not yet computed, so a message
    // whose real hash is 0 recomputes it on every call.
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      // Each step folds in one field as hash*37 plus that field's hash, with null counting as 0.
      // For example, starting from h, a null group gives 37h, and a group_label with hash 5 then
      // gives 37*37h + 5.
      hash = hash * 37 + (group != null ? group.hashCode() : 0);
      hash = hash * 37 + (group_label != null ? group_label.hashCode() : 0);
      hash = hash * 37 + notification_setting.hashCode();
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (group != null) builder.append(", group=").append(group);
    if (group_label != null) builder.append(", group_label=").append(group_label);
    if (!notification_setting.isEmpty()) builder.append(", notification_setting=").append(notification_setting);
    // Every field appends a ", name=value" piece, so the first two characters are replaced by the
    // class prefix. With group "a" only, ", group=a" becomes "NotificationGroup{group=a}". With
    // nothing set the length is 0, min(2, 0) replaces nothing, and the result is
    // "NotificationGroup{}".
    return builder.replace(0, Math.min(2, builder.length()), "NotificationGroup{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<NotificationGroup, Builder> {
    public String group;
    public String group_label;
    public List<NotificationSetting> notification_setting;

    public Builder() {
      // Starts with an empty mutable list so decode can add elements one at a time without a null
      // check.
      notification_setting = Internal.newMutableList();
    }

    public Builder group(String group) {
      this.group = group;
      return this;
    }

    public Builder group_label(String group_label) {
      this.group_label = group_label;
      return this;
    }

    /**
     * Rejects null elements but keeps the caller's list object itself, so changes the caller makes
     * to it before build are seen by build.
     */
    public Builder notification_setting(List<NotificationSetting> notification_setting) {
      Internal.checkElementsNotNull(notification_setting);
      this.notification_setting = notification_setting;
      return this;
    }

    @Override
    public NotificationGroup build() {
      return new NotificationGroup(group, group_label, notification_setting, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_NotificationGroup extends ProtoAdapter<NotificationGroup> {
    public ProtoAdapter_NotificationGroup() {
      super(FieldEncoding.LENGTH_DELIMITED, NotificationGroup.class, "type.googleapis.com/squareup.invoice.v2.notifications.NotificationGroup", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(NotificationGroup value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.group_label);
      size += NotificationSetting.ADAPTER.asRepeated().encodedSizeWithTag(3, value.notification_setting);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NotificationGroup value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_label);
      NotificationSetting.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.notification_setting);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NotificationGroup decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.group(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.group_label(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag 3 record decodes one NotificationSetting and appends it, so the list keeps
          // wire order. Repeated tag 1 or 2 records overwrite each other, leaving the last value.
          case 3: builder.notification_setting.add(NotificationSetting.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public NotificationGroup redact(NotificationGroup value) {
      Builder builder = value.newBuilder();
      // Redacts every listed setting with NotificationSetting's own redact, which drops each
      // element's unknown fields, before this message's own unknown fields are cleared.
      Internal.redactElements(builder.notification_setting, NotificationSetting.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
