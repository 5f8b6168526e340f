/*
 * Holds a success flag with an optional title and message for display, built from a Status proto
 * or set directly. The getters fall back to the error_title and error_message fields when the
 * primary text is missing. equals and hashCode cover all five fields, so two responses match only
 * when the flag and every text field agree.
 */
package com.squareup.server;

import com.squareup.protos.client.Status;
import com.squareup.util.Strings;

public class SimpleResponse {
  private final boolean success;

  private final String title;
  private final String error_title;
  private final String message;
  private final String error_message;

  /**
   * Copies the proto's success, localized_title and localized_description into the three-argument
   * constructor; a null raw throws NullPointerException on the field access.
   */
  public SimpleResponse(Status raw) {
    this(raw.success, raw.localized_title, raw.localized_description);
  }

  public SimpleResponse(boolean success, String title, String message) {
    this.success = success;
    this.title = title;
    this.error_title = null;
    this.message = message;
    this.error_message = null;
  }

  public SimpleResponse(boolean success) {
    this.success = success;
    this.title = this.error_title = this.message = this.error_message = null;
  }

  /**
   * Gives an unsuccessful response with no text, the same result as SimpleResponse(false).
   */
  public SimpleResponse() {
    this.success = false;
    this.title = this.error_title = this.message = this.error_message = null;
  }

  public boolean isSuccessful() {
    return success;
  }

  public String getMessage() {
    // Blankness here is judged by Strings.isBlank, while getTitle tests only for null or empty; a
    // message counted as blank returns error_message, which may itself be null.
    return Strings.isBlank(message) ? error_message : message;
  }

  public String getTitle() {
    // Example: a title of "" returns error_title, but a title of " " is returned as is, because
    // only null and the empty string trigger the fallback.
    return this.title == null || "".equals(this.title) ? error_title : this.title;
  }

  @Override public String toString() {
    return getClass().getSimpleName() + "{"
        + "success=" + success
        + ", title='" + title + '\''
        + ", error_title='" + error_title + '\''
        + ", message='" + message + '\''
        + ", error_message='" + error_message + '\''
        + '}';
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    SimpleResponse that = (SimpleResponse) o;

    if (success != that.success) return false;
    // Null-safe comparison: two null titles count as equal, while one null and one non-null title
    // do not.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (message != null ? !message.equals(that.message) : that.message != null) return false;
    if (error_title != null ? !error_title.equals(that.error_title) : that.error_title != null) {
      return false;
    }
    // The outer negation turns the last "differs" test into the equality result.
    return !(error_message != null ? !error_message.equals(that.error_message)
        : that.error_message != null);
  }

  @Override public int hashCode() {
    // Uses a 31-multiplier hash over the same five fields that equals compares, so equal responses
    // always hash alike.
    int result = (success ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + (error_title != null ? error_title.hashCode() : 0);
    result = 31 * result + (error_message != null ? error_message.hashCode() : 0);
    return result;
  }
}
