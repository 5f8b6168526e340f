/*
 * Names one category in one group by their token strings and carries the new push and email
 * PreferenceSetting values for it, with conversion to and from protobuf bytes. It extends Message,
 * not AndroidMessage, so unlike NotificationSetting it has no Parcelable creator. The adapter
 * writes tags 1 to 4 and then the unknown bytes. Decode rebuilds the message through the Builder,
 * keeping unrecognized tags and unrecognized preference numbers as unknown fields.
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
import okio.ByteString;

/** The new push and email settings of one category of one group. */
public final class NotificationSettingUpdate extends Message<NotificationSettingUpdate, NotificationSettingUpdate.Builder> {
  public static final ProtoAdapter<NotificationSettingUpdate> ADAPTER = new ProtoAdapter_NotificationSettingUpdate();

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
  public final String category;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.invoice.v2.notifications.PreferenceSetting#ADAPTER"
  )
  public final PreferenceSetting push_setting;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.invoice.v2.notifications.PreferenceSetting#ADAPTER"
  )
  public final PreferenceSetting email_setting;

  /**
   * Sets no unknown fields, so encode writes nothing beyond the four declared fields.
   */
  public NotificationSettingUpdate(String group, String category, PreferenceSetting push_setting, PreferenceSetting email_setting) {
    this(group, category, push_setting, email_setting, ByteString.EMPTY);
  }

  public NotificationSettingUpdate(String group, String category, PreferenceSetting push_setting, PreferenceSetting email_setting, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group = group;
    this.category = category;
    this.push_setting = push_setting;
    this.email_setting = email_setting;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group = group;
    builder.category = category;
    builder.push_setting = push_setting;
    builder.email_setting = email_setting;
    // Carrying the unknown fields into the builder means newBuilder().build() gives a message
    // equal to this one, since equals compares them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NotificationSettingUpdate)) return false;
    NotificationSettingUpdate o = (NotificationSettingUpdate) other;
    // Equality needs matching unknown bytes and null-aware matches of all four fields, so an
    // update with push_setting null differs from one with UNSUBSCRIBED.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group, o.group)
        && Internal.equals(category, o.category)
        && Internal.equals(push_setting, o.push_setting)
        && Internal.equals(email_setting, o.email_setting);
  }

  @Override
  public int hashCode() {
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      // Fields are folded in tag order as hash*37 plus the field's hash, with null counting as 0.
      // With h from the unknown fields and group and category both null, the value after these two
      // steps is 37*37*h, that is 1369h.
      hash = hash * 37 + (group != null ? group.hashCode() : 0);
      hash = hash * 37 + (category != null ? category.hashCode() : 0);
      hash = hash * 37 + (push_setting != null ? push_setting.hashCode() : 0);
      hash = hash * 37 + (email_setting != null ? email_setting.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (group != null) builder.append(", group=").append(group);
    if (category != null) builder.append(", category=").append(category);
    if (push_setting != null) builder.append(", push_setting=").append(push_setting);
    if (email_setting != null) builder.append(", email_setting=").append(email_setting);
    // With group "g" and category "c" the builder holds ", group=g, category=c", and the replace
    // turns it into "NotificationSettingUpdate{group=g, category=c}". When nothing is set, min(2,
    // 0) is 0, so the prefix is only inserted.
    return builder.replace(0, Math.min(2, builder.length()), "NotificationSettingUpdate{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<NotificationSettingUpdate, Builder> {
    public String group;
    public String category;
    public PreferenceSetting push_setting;
    public PreferenceSetting email_setting;

    public Builder() {
    }

    public Builder group(String group) {
      this.group = group;
      return this;
    }

    public Builder category(String category) {
      this.category = category;
      return this;
    }

    /**
     * Accepts any PreferenceSetting constant, or null to leave the preference unset, without
     * checks.
     */
    public Builder push_setting(PreferenceSetting push_setting) {
      this.push_setting = push_setting;
      return this;
    }

    public Builder email_setting(PreferenceSetting email_setting) {
      this.email_setting = email_setting;
      return this;
    }

    @Override
    public NotificationSettingUpdate build() {
      return new NotificationSettingUpdate(group, category, push_setting, email_setting, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_NotificationSettingUpdate extends ProtoAdapter<NotificationSettingUpdate> {
    public ProtoAdapter_NotificationSettingUpdate() {
      super(FieldEncoding.LENGTH_DELIMITED, NotificationSettingUpdate.class, "type.googleapis.com/squareup.invoice.v2.notifications.NotificationSettingUpdate", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(NotificationSettingUpdate value) {
      // The sum must cover exactly what encode writes, in the same tags, plus the size of the raw
      // unknown bytes appended at the end.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.category);
      size += PreferenceSetting.ADAPTER.encodedSizeWithTag(3, value.push_setting);
      size += PreferenceSetting.ADAPTER.encodedSizeWithTag(4, value.email_setting);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NotificationSettingUpdate value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.category);
      PreferenceSetting.ADAPTER.encodeWithTag(writer, 3, value.push_setting);
      PreferenceSetting.ADAPTER.encodeWithTag(writer, 4, value.email_setting);
      // Unknown bytes go after every known field. Unrecognized data from decode is passed along
      // unchanged, but may sit in a different position relative to the known fields than it did on
      // input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NotificationSettingUpdate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.group(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.category(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognized number for tag 3, such as 9, makes the adapter throw
          // EnumConstantNotFoundException. The catch records 9 as an unknown varint with tag 3 and
          // leaves push_setting unset, so encode still emits the 9.
          case 3: {
            try {
              builder.push_setting(PreferenceSetting.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Tag 4, for email_setting, takes the same path as tag 3.
          case 4: {
            try {
              builder.email_setting(PreferenceSetting.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown tags skipped through readUnknownField in the loop are collected here and joined
      // with any enum numbers already added by the catch blocks.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public NotificationSettingUpdate redact(NotificationSettingUpdate value) {
      // Redaction keeps every declared field and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
