/*
 * Describes one error from the API as a Wire message with two enum fields, category and code, and
 * two strings, detail and field, all optional and nullable. Instances are immutable: Builder
 * collects values and build() makes the message, while newBuilder() copies one back out, unknown
 * fields included. ProtoAdapter_Error encodes in tag order and decodes tag by tag into a Builder,
 * and the nested Category and Code enums each supply their own number lookup and adapter. Enum
 * numbers a nested enum lacks are kept as unknown fields rather than dropped.
 */
package com.squareup.protos.connect.v2.resources;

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
import okio.ByteString;


public final class Error extends Message<Error, Error.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * A shared adapter passed to the superclass by every constructor; inside it, Category.ADAPTER
   * and Code.ADAPTER handle the two enum tags.
   */
  public static final ProtoAdapter<Error> ADAPTER = new ProtoAdapter_Error();

  /**
   * Tags 1 and 2 are varint enums; an unknown number leaves the field null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.Error$Category#ADAPTER"
  )
  public final Error.Category category;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.resources.Error$Code#ADAPTER"
  )
  public final Error.Code code;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String detail;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String field;

  public Error(Error.Category category, Error.Code code, String detail, String field) {
    // Instances built directly carry no unknown fields.
    this(category, code, detail, field, ByteString.EMPTY);
  }

  public Error(Error.Category category, Error.Code code, String detail, String field, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.category = category;
    this.code = code;
    this.detail = detail;
    this.field = field;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.category = category;
    builder.code = code;
    builder.detail = detail;
    builder.field = field;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Error)) return false;
    Error o = (Error) other;
    // Two errors are equal only when the unknown bytes and all four fields match, with null
    // counting as equal to null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(category, o.category)
        && Internal.equals(code, o.code)
        && Internal.equals(detail, o.detail)
        && Internal.equals(field, o.field);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The cached value 0 means not yet computed. Each field is folded in with a multiply by 37,
    // and a null field adds 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (category != null ? category.hashCode() : 0);
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (detail != null ? detail.hashCode() : 0);
      result = result * 37 + (field != null ? field.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (category != null) builder.append(", category=").append(category);
    if (code != null) builder.append(", code=").append(code);
    if (detail != null) builder.append(", detail=").append(Internal.sanitize(detail));
    if (field != null) builder.append(", field=").append(Internal.sanitize(field));
    // The text begins with ", ", which replace swaps for "Error{". For example, with only code set
    // to BAD_REQUEST it prints Error{code=BAD_REQUEST}, and with no fields set it prints Error{}.
    return builder.replace(0, 2, "Error{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Error, Builder> {
    public Error.Category category;

    public Error.Code code;

    public String detail;

    public String field;

    public Builder() {
    }

    public Builder category(Error.Category category) {
      this.category = category;
      return this;
    }

    public Builder code(Error.Code code) {
      this.code = code;
      return this;
    }

    public Builder detail(String detail) {
      this.detail = detail;
      return this;
    }

    public Builder field(String field) {
      this.field = field;
      return this;
    }

    @Override
    public Error build() {
      // Pending unknown fields, including enum numbers caught during decode, are attached here.
      return new Error(category, code, detail, field, super.buildUnknownFields());
    }
  }

  /**
   * Numbers run from 0 to 6, and fromValue must stay in step with them.
   */
  public enum Category implements WireEnum {
    API_ERROR(0),

    AUTHENTICATION_ERROR(1),

    INVALID_REQUEST_ERROR(2),

    RATE_LIMIT_ERROR(3),

    PAYMENT_METHOD_ERROR(4),

    REFUND_ERROR(5),

    MERCHANT_SUBSCRIPTION_ERROR(6);

    public static final ProtoAdapter<Category> ADAPTER = new ProtoAdapter_Category();

    private final int value;

    Category(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Category fromValue(int value) {
      switch (value) {
        case 0: return API_ERROR;
        case 1: return AUTHENTICATION_ERROR;
        case 2: return INVALID_REQUEST_ERROR;
        case 3: return RATE_LIMIT_ERROR;
        case 4: return PAYMENT_METHOD_ERROR;
        case 5: return REFUND_ERROR;
        case 6: return MERCHANT_SUBSCRIPTION_ERROR;
        // 7 or any other unlisted number returns null, which the adapter reports as an unknown
        // constant.
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Category extends EnumAdapter<Category> {
      ProtoAdapter_Category() {
        // A proto2 enum adapter that takes API_ERROR, number 0, as its identity constant.
        super(Category.class, Syntax.PROTO_2, Category.API_ERROR);
      }

      @Override
      protected Category fromValue(int value) {
        return Category.fromValue(value);
      }
    }
  }

  public enum Code implements WireEnum {
    INTERNAL_SERVER_ERROR(0),

    UNAUTHORIZED(1),

    INSUFFICIENT_SCOPES(2),

    INSUFFICIENT_PERMISSIONS(3),

    BAD_REQUEST(4),

    MISSING_ACCOUNT_TYPE(5),

    VERSION_MISMATCH(6),

    REQUEST_TIMEOUT(7),

    CHIP_INSERTION_REQUIRED(8),

    /**
     * The highest code is 9, and Code.fromValue has a case for each number from 0 to 9.
     */
    MISSING_PIN(9);

    public static final ProtoAdapter<Code> ADAPTER = new ProtoAdapter_Code();

    private final int value;

    Code(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Code fromValue(int value) {
      switch (value) {
        case 0: return INTERNAL_SERVER_ERROR;
        case 1: return UNAUTHORIZED;
        case 2: return INSUFFICIENT_SCOPES;
        case 3: return INSUFFICIENT_PERMISSIONS;
        case 4: return BAD_REQUEST;
        case 5: return MISSING_ACCOUNT_TYPE;
        case 6: return VERSION_MISMATCH;
        case 7: return REQUEST_TIMEOUT;
        case 8: return CHIP_INSERTION_REQUIRED;
        case 9: return MISSING_PIN;
        // For example, 10 returns null, and decode then stores 10 as an unknown varint under tag
        // 2.
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Code extends EnumAdapter<Code> {
      ProtoAdapter_Code() {
        // A proto2 enum adapter that takes INTERNAL_SERVER_ERROR, number 0, as its identity
        // constant.
        super(Code.class, Syntax.PROTO_2, Code.INTERNAL_SERVER_ERROR);
      }

      @Override
      protected Code fromValue(int value) {
        return Code.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_Error extends ProtoAdapter<Error> {
    public ProtoAdapter_Error() {
      super(FieldEncoding.LENGTH_DELIMITED, Error.class, "type.googleapis.com/squareup.connect.v2.resources.Error", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Error value) {
      // Adds the tagged sizes, each 0 for a null field, plus the unknown bytes; the total must
      // match exactly what encode writes.
      return Error.Category.ADAPTER.encodedSizeWithTag(1, value.category)
          + Error.Code.ADAPTER.encodedSizeWithTag(2, value.code)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.detail)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.field)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Error value) throws IOException {
      // Writes in ascending tag order with nulls skipped, and appends the unknown bytes last.
      Error.Category.ADAPTER.encodeWithTag(writer, 1, value.category);
      Error.Code.ADAPTER.encodeWithTag(writer, 2, value.code);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.detail);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.field);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Error decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessageAndGetUnknownFields once
      // nextTag reports -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.category(Error.Category.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The enum's number survives as an unknown varint field under tag 1, so re-encoding
              // still writes it, while category stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.code(Error.Code.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.detail(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.field(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are consumed here and returned later by endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Error redact(Error value) {
      // Only the unknown fields are removed; the detail and field text are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
