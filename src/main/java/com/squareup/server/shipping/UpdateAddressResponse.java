/*
 * Extends SimpleResponse with an optional array of field-level errors. When errors are present,
 * getMessage builds its text from them rather than using the base message. Each Error names its
 * field as a JSON string, and FieldName turns that string into an enum constant.
 */
package com.squareup.server.shipping;

import com.squareup.server.SimpleResponse;

import java.io.Serializable;

public class UpdateAddressResponse extends SimpleResponse {

  private final Error[] errors;

  /**
   * Creates a success response with no message, no description and no errors, so getMessage falls
   * back to the base message.
   */
  public static UpdateAddressResponse success() {
    return new UpdateAddressResponse(true, null, null, null);
  }

  public UpdateAddressResponse(boolean success, String message, String desc, Error[] errors) {
    super(success, message, desc);
    this.errors = errors;
  }

  @Override
  public String getMessage() {

    // Only a null array falls back. An empty array skips the loop and returns "".
    if (errors == null) {
      return super.getMessage();
    }

    StringBuilder msg = new StringBuilder();
    // Joins the messages with newlines and no trailing separator: errors with messages "a" and "b"
    // give "a\nb". An error whose message is null adds the text "null".
    for (int i = 0; i < errors.length; i++) {
      msg.append(errors[i].getMessage());
      if (i != errors.length - 1) {
        msg.append("\n");
      }
    }
    return msg.toString();
  }

  public Error[] getErrors() {
    return errors;
  }

  public static final class Error implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String field_name;
    private final String message;

    @SuppressWarnings("unused")
    private Error() {
      // Leaves both the field name and the message null.
      this(null, null);
    }

    public Error(String fieldName, String message) {
      this.field_name = fieldName;
      this.message = message;
    }

    /**
     * The stored string is converted on every call, and an unrecognised name comes back as null.
     */
    public FieldName getFieldName() {
      return FieldName.fromJson(field_name);
    }

    public String getMessage() {
      return message;
    }

  }

  public static enum FieldName {
    NAME("name"),
    STREET_1("street1"),
    STREET_2("street2"),
    CITY("city"),
    STATE("state"),
    POSTAL_CODE("postal_code");

    private final String jsonString;

    private FieldName(String jsonString) {
      this.jsonString = jsonString;
    }

    /**
     * Scans the constants in declaration order. Calling equals on the constant's own string means
     * a null argument returns null instead of throwing.
     */
    public static FieldName fromJson(String jsonString) {
      for (FieldName fieldName : FieldName.values()) {
        if (fieldName.jsonString.equals(jsonString)) {
          return fieldName;
        }
      }
      return null;
    }
  }
}
