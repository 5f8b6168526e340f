/*
 * Wraps a single classifier verdict, a LinkType, in an immutable Wire protobuf message. Build it
 * through Builder, encode and decode it through ADAPTER, and use newBuilder() to copy it, with its
 * unknown fields, back into an editable builder. LinkType maps each constant to the number written
 * on the wire.
 */
package com.squareup.protos.logging.events.swipe_experience;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import okio.ByteString;

/**
 * What the classifier took a signal for.
 */
public final class ClassifyInfo extends Message<ClassifyInfo, ClassifyInfo.Builder> {
  public static final ProtoAdapter<ClassifyInfo> ADAPTER = ProtoAdapter.newMessageAdapter(ClassifyInfo.class);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 is encoded with LinkType.ADAPTER, so the enum's number goes on the wire, not its name or
   * ordinal.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.logging.events.swipe_experience.ClassifyInfo$LinkType#ADAPTER"
  )
  public final LinkType link_type;

  public ClassifyInfo(LinkType link_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.link_type = link_type;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.link_type = link_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClassifyInfo)) return false;
    ClassifyInfo o = (ClassifyInfo) other;
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(link_type, o.link_type);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), link_type);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ClassifyInfo, Builder> {
    public LinkType link_type;

    public Builder() {
    }

    /**
     * Passing null clears the field, so the message built afterwards omits link_type when encoded.
     */
    public Builder link_type(LinkType link_type) {
      this.link_type = link_type;
      return this;
    }

    @Override public ClassifyInfo build() {
      return new ClassifyInfo(link_type, super.buildUnknownFields());
    }
  }

  /**
   * The link the classifier found, in the reader library's order.
   */
  public enum LinkType implements WireEnum {
    /**
     * The numbers in parentheses are the wire values. Reordering the constants changes nothing on
     * the wire, but changing a number changes what older encoded messages decode to.
     */
    UNKNOWN_SIGNAL(0),
    NOISE(1),
    R4_FAST(2),
    R4_SLOW(3),
    O1(4),
    GEN2(5);

    /**
     * The adapter hands the number-to-constant lookup to fromValue, so a new constant is decodable
     * as soon as it is declared with its number.
     */
    public static final ProtoAdapter<LinkType> ADAPTER = new EnumAdapter<LinkType>(LinkType.class) {
      @Override protected LinkType fromValue(int value) {
        return LinkType.fromValue(value);
      }
    };

    private final int value;

    LinkType(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static LinkType fromValue(int value) {
      // Linear scan over the six constants. For example, 4 yields O1, while 6 matches nothing and
      // reaches the final return.
      for (LinkType c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }
}
