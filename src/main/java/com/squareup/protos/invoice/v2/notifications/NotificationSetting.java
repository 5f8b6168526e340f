/*
 * Describes one notification category, with its token, label and description, plus an optional
 * PreferenceSetting for push and one for email, and converts it to and from protobuf bytes.
 * Instances are immutable: newBuilder copies every field and the unknown fields into a Builder,
 * and build creates a new message from them. The private ProtoAdapter writes tags 1 to 5 in order
 * and then the unknown bytes. Its decode keeps unrecognized tags and unrecognized preference
 * numbers as unknown fields, so that re-encoding returns them.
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
import okio.ByteString;

/** One category of invoice notification (its token, label and description) and whether it comes by push and by email. */
public final class NotificationSetting extends AndroidMessage<NotificationSetting, NotificationSetting.Builder> {
  public static final ProtoAdapter<NotificationSetting> ADAPTER = new ProtoAdapter_NotificationSetting();

  /**
   * Parcelable support comes from ADAPTER, which is why ADAPTER is declared first: static fields
   * initialize from top to bottom.
   */
  public static final Parcelable.Creator<NotificationSetting> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String category;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String category_label;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String category_description;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.invoice.v2.notifications.PreferenceSetting#ADAPTER"
  )
  public final PreferenceSetting push_setting;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.invoice.v2.notifications.PreferenceSetting#ADAPTER"
  )
  public final PreferenceSetting email_setting;

  /**
   * No unknown fields are attached here, so a message made this way re-encodes only its five
   * declared fields.
   */
  public NotificationSetting(String category, String category_label, String category_description, PreferenceSetting push_setting, PreferenceSetting email_setting) {
    this(category, category_label, category_description, push_setting, email_setting, ByteString.EMPTY);
  }

  public NotificationSetting(String category, String category_label, String category_description, PreferenceSetting push_setting, PreferenceSetting email_setting, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.category = category;
    this.category_label = category_label;
    this.category_description = category_description;
    this.push_setting = push_setting;
    this.email_setting = email_setting;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.category = category;
    builder.category_label = category_label;
    builder.category_description = category_description;
    // The enum values are shared as they are, because enum constants need no copy.
    builder.push_setting = push_setting;
    builder.email_setting = email_setting;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NotificationSetting)) return false;
    NotificationSetting o = (NotificationSetting) other;
    // Unknown fields take part in equality. The five declared fields are compared with
    // Internal.equals because any of them may be null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(category, o.category)
        && Internal.equals(category_label, o.category_label)
        && Internal.equals(category_description, o.category_description)
        && Internal.equals(push_setting, o.push_setting)
        && Internal.equals(email_setting, o.email_setting);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 marks it as not yet computed, so
    // if the mixed result is itself 0 it is recomputed on each call.
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (category != null ? category.hashCode() : 0);
      hash = hash * 37 + (category_label != null ? category_label.hashCode() : 0);
      hash = hash * 37 + (category_description != null ? category_description.hashCode() : 0);
      // The enum fields contribute their Enum.hashCode, which is identity-based and can differ
      // between runs, so the cached hash should not be kept outside the process.
      hash = hash * 37 + (push_setting != null ? push_setting.hashCode() : 0);
      hash = hash * 37 + (email_setting != null ? email_setting.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (category != null) builder.append(", category=").append(category);
    if (category_label != null) builder.append(", category_label=").append(category_label);
    if (category_description != null) builder.append(", category_description=").append(category_description);
    if (push_setting != null) builder.append(", push_setting=").append(push_setting);
    if (email_setting != null) builder.append(", email_setting=").append(email_setting);
    // Every piece starts with ", ", so the first two characters are swapped for the prefix. A
    // push_setting of SUBSCRIBED alone gives "NotificationSetting{push_setting=SUBSCRIBED}". An
    // empty builder gives "NotificationSetting{}" because min(2, 0) is 0.
    return builder.replace(0, Math.min(2, builder.length()), "NotificationSetting{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<NotificationSetting, Builder> {
    public String category;
    public String category_label;
    public String category_description;
    public PreferenceSetting push_setting;
    public PreferenceSetting email_setting;

    /**
     * Unlike the list-holding builders, this one has nothing to set up: every field starts null.
     */
    public Builder() {
    }

    public Builder category(String category) {
      this.category = category;
      return this;
    }

    public Builder category_label(String category_label) {
      this.category_label = category_label;
      return this;
    }

    public Builder category_description(String category_description) {
      this.category_description = category_description;
      return this;
    }

    public Builder push_setting(PreferenceSetting push_setting) {
      this.push_setting = push_setting;
      return this;
    }

    public Builder email_setting(PreferenceSetting email_setting) {
      this.email_setting = email_setting;
      return this;
    }

    @Override
    public NotificationSetting build() {
      return new NotificationSetting(category, category_label, category_description, push_setting, email_setting, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_NotificationSetting extends ProtoAdapter<NotificationSetting> {
    public ProtoAdapter_NotificationSetting() {
      // LENGTH_DELIMITED is how this message is framed when nested, for example inside
      // NotificationGroup's repeated tag 3.
      super(FieldEncoding.LENGTH_DELIMITED, NotificationSetting.class, "type.googleapis.com/squareup.invoice.v2.notifications.NotificationSetting", Syntax.PROTO_2, null);
    }

    /**
     * This sum must match encode field for field, unknown bytes included; otherwise a nested
     * copy's length prefix would disagree with its bytes.
     */
    @Override
    public int encodedSize(NotificationSetting value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.category);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.category_label);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.category_description);
      size += PreferenceSetting.ADAPTER.encodedSizeWithTag(4, value.push_setting);
      size += PreferenceSetting.ADAPTER.encodedSizeWithTag(5, value.email_setting);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NotificationSetting value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.category_label);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.category_description);
      PreferenceSetting.ADAPTER.encodeWithTag(writer, 4, value.push_setting);
      PreferenceSetting.ADAPTER.encodeWithTag(writer, 5, value.email_setting);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NotificationSetting decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.category(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.category_label(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.category_description(ProtoAdapter.STRING.decode(reader)); break;
          // Suppose the number on the wire is one that PreferenceSetting.fromValue does not know,
          // say 7. The adapter then throws EnumConstantNotFoundException, and the catch keeps 7 as
          // an unknown varint under tag 4. push_setting stays as it was (null if unset), and
          // encode writes the 7 back out.
          case 4: {
            try {
              builder.push_setting(PreferenceSetting.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Tag 5 gets the same handling as tag 4, for email_setting.
          case 5: {
            try {
              builder.email_setting(PreferenceSetting.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Tags outside 1 to 5 are read by readUnknownField and gathered into the unknown fields
          // at endMessageAndGetUnknownFields.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public NotificationSetting redact(NotificationSetting value) {
      // No declared field is marked for redaction, so redact keeps all five fields. It only drops
      // the unknown fields, including any preference numbers kept by decode.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
