/*
 * Describes the status of a secure-session function as an immutable proto2 message that pairs a
 * nested Status message (a localized title and description) with a repeated list of
 * UserExperienceHint enum values. Both nested types sit inside the outer class, and each has its
 * own adapter that the outer adapter delegates to field by field. Decoding collects hints into the
 * Builder's mutable list. A hint number the enum does not know is kept as an unknown field rather
 * than failing the decode. Redaction clears unknown fields at both levels: the outer adapter also
 * redacts the nested Status.
 */
package com.squareup.protos.client.flipper;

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

/** The status of an app function of the secure session, with hints for the user. */
public final class AugmentedStatus extends AndroidMessage<AugmentedStatus, AugmentedStatus.Builder> {
  /**
   * The outer adapter, used by the constructors, CREATOR and any enclosing message; nested fields
   * are handled by Status.ADAPTER and UserExperienceHint.ADAPTER.
   */
  public static final ProtoAdapter<AugmentedStatus> ADAPTER = new ProtoAdapter_AugmentedStatus();

  public static final Parcelable.Creator<AugmentedStatus> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.flipper.AugmentedStatus$Status#ADAPTER"
  )
  public final Status status;

  /**
   * The field is repeated and not packed, so each hint is written as its own tag 2 varint, and an
   * empty list writes nothing.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.flipper.AugmentedStatus$UserExperienceHint#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserExperienceHint> ux_hint;

  public AugmentedStatus(Status status, List<UserExperienceHint> ux_hint) {
    this(status, ux_hint, ByteString.EMPTY);
  }

  public AugmentedStatus(Status status, List<UserExperienceHint> ux_hint, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // The list is stored through Internal.immutableCopyOf under the name "ux_hint". equals,
    // hashCode and toString below call methods on it without a null check, unlike status.
    this.ux_hint = Internal.immutableCopyOf("ux_hint", ux_hint);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // The builder gets the list from Internal.copyOf rather than this message's own ux_hint.
    builder.ux_hint = Internal.copyOf(ux_hint);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AugmentedStatus)) return false;
    AugmentedStatus o = (AugmentedStatus) other;
    // List equality depends on order, so [SUGGEST_RETRY, SUGGEST_ACTIVATION] and
    // [SUGGEST_ACTIVATION, SUGGEST_RETRY] make two unequal statuses.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && ux_hint.equals(o.ux_hint);
  }

  @Override
  public int hashCode() {
    // 0 in the cached field means not computed. The value is (unknownHash * 37 + statusHash) * 37
    // + listHash, with 0 for a null status.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + ux_hint.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // An empty hint list is left out of the text, just as a null status is.
    if (!ux_hint.isEmpty()) builder.append(", ux_hint=").append(ux_hint);
    return builder.replace(0, Math.min(2, builder.length()), "AugmentedStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AugmentedStatus, Builder> {
    public Status status;

    public List<UserExperienceHint> ux_hint;

    public Builder() {
      // The builder starts with a mutable list so that decode can add hints one by one without a
      // setter call.
      ux_hint = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder ux_hint(List<UserExperienceHint> ux_hint) {
      // The elements are checked for null first. The list reference itself is then kept, so later
      // changes the caller makes to that list show up at build time.
      Internal.checkElementsNotNull(ux_hint);
      this.ux_hint = ux_hint;
      return this;
    }

    @Override
    public AugmentedStatus build() {
      // The constructor turns the builder's list into the immutable ux_hint, and
      // buildUnknownFields supplies any unrecognised tags, including hint numbers that decode
      // could not map.
      return new AugmentedStatus(status, ux_hint, super.buildUnknownFields());
    }
  }

  /** What to show the user. */
  public static final class Status extends AndroidMessage<Status, Status.Builder> {
    /**
     * The adapter for the nested message, which the outer adapter calls for tag 1.
     */
    public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

    public static final Parcelable.Creator<Status> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Title under tag 1 and description under tag 2, both proto2 strings; null leaves a field out
     * of the encoding.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String localized_title;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String localized_description;

    public Status(String localized_title, String localized_description) {
      this(localized_title, localized_description, ByteString.EMPTY);
    }

    /**
     * Same shape as the outer message: final fields plus the unknown bytes handed to the
     * superclass.
     */
    public Status(String localized_title, String localized_description, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.localized_title = localized_title;
      this.localized_description = localized_description;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.localized_title = localized_title;
      builder.localized_description = localized_description;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Status)) return false;
      Status o = (Status) other;
      // Unknown fields and both strings must match, and two null strings count as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(localized_title, o.localized_title)
          && Internal.equals(localized_description, o.localized_description);
    }

    @Override
    public int hashCode() {
      // Cached with 0 meaning not yet computed; the value is (unknownHash * 37 + titleHash) * 37 +
      // descriptionHash.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (localized_title != null ? localized_title.hashCode() : 0);
        result = result * 37 + (localized_description != null ? localized_description.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (localized_title != null) builder.append(", localized_title=").append(localized_title);
      if (localized_description != null) builder.append(", localized_description=").append(localized_description);
      // The first ", " is replaced by "Status{", and both strings are appended as they are. With
      // neither set, the result is "Status{}".
      return builder.replace(0, Math.min(2, builder.length()), "Status{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Status, Builder> {
      public String localized_title;

      public String localized_description;

      public Builder() {
      }

      public Builder localized_title(String localized_title) {
        this.localized_title = localized_title;
        return this;
      }

      public Builder localized_description(String localized_description) {
        this.localized_description = localized_description;
        return this;
      }

      @Override
      public Status build() {
        // buildUnknownFields returns what was added through addUnknownFields while decoding.
        return new Status(localized_title, localized_description, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Status extends ProtoAdapter<Status> {
      public ProtoAdapter_Status() {
        super(FieldEncoding.LENGTH_DELIMITED, Status.class, "type.googleapis.com/squareup.client.flipper.AugmentedStatus.Status",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Status value) {
        int size = 0;
        // Must mirror encode below: each null string adds 0 and is not written.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.localized_title);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.localized_description);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Status value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.localized_title);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.localized_description);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Status decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at this nested message's end, which keeps the nested read inside its
        // length-delimited bounds.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.localized_title(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.localized_description(ProtoAdapter.STRING.decode(reader)); break;
            // Unknown tags are kept by the reader and attached to the nested message by the call
            // after the loop.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Status redact(Status value) {
        // Both strings are kept and only the unknown fields are cleared.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Hint values on the wire: 0 means no suggestion, 1 suggests a retry and 2 suggests activation.
   */
  public enum UserExperienceHint implements WireEnum {
    NO_SUGGESTED_ACTION(0),
    SUGGEST_RETRY(1),
    SUGGEST_ACTIVATION(2);

    public static final ProtoAdapter<UserExperienceHint> ADAPTER = new ProtoAdapter_UserExperienceHint();

    private final int value;

    UserExperienceHint(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static UserExperienceHint fromValue(int value) {
      // For example, fromValue(2) returns SUGGEST_ACTIVATION, while 3 or -1 falls to default and
      // returns null, which the decode path treats as an unknown constant.
      switch (value) {
        case 0: return NO_SUGGESTED_ACTION;
        case 1: return SUGGEST_RETRY;
        case 2: return SUGGEST_ACTIVATION;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_UserExperienceHint extends EnumAdapter<UserExperienceHint> {
      ProtoAdapter_UserExperienceHint() {
        // Built with proto2 syntax, so a number outside 0 to 2 is reported as an unknown constant
        // rather than kept in the list.
        super(UserExperienceHint.class, Syntax.PROTO_2, null);
      }

      @Override
      protected UserExperienceHint fromValue(int value) {
        return UserExperienceHint.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_AugmentedStatus extends ProtoAdapter<AugmentedStatus> {
    public ProtoAdapter_AugmentedStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, AugmentedStatus.class, "type.googleapis.com/squareup.client.flipper.AugmentedStatus",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AugmentedStatus value) {
      int size = 0;
      // Must agree with encode: the nested status counts under tag 1, and every hint counts
      // separately under tag 2, so three hints add three tagged varints.
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += UserExperienceHint.ADAPTER.asRepeated().encodedSizeWithTag(2, value.ux_hint);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AugmentedStatus value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      // asRepeated writes each element of the list in order under tag 2.
      UserExperienceHint.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ux_hint);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AugmentedStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              // Each tag 2 occurrence adds one hint to the end of the builder's list, so wire
              // order becomes list order.
              builder.ux_hint.add(UserExperienceHint.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unknown number, say 7, is stored as a tag 2 varint among the unknown fields. It
              // is missing from ux_hint but is written again on encode, after the known fields
              // instead of in its original place.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: reader.readUnknownField(tag);
        }
      }
      // This also picks up the fields that readUnknownField kept under the default case.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AugmentedStatus redact(AugmentedStatus value) {
      Builder builder = value.newBuilder();
      // The nested status is redacted through its own adapter, which clears its unknown fields. A
      // null status is skipped.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
