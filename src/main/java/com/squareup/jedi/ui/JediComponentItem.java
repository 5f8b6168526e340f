/*
 * Wraps one Component so it can sit in a list, compare by value and be stored in a Parcel.
 * Equality and hash depend only on the wrapped component. Subclasses read typed settings from the
 * component's string-to-string parameters map through the lookup helpers, which fall back to a
 * default when the map or key is absent. Parceling stores the component with Java serialization
 * and rebuilds a plain JediComponentItem from it.
 */
package com.squareup.jedi.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.protos.jedi.service.Component;
import com.squareup.util.Strings;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public class JediComponentItem implements Parcelable {
  public final Component component;
  /**
   * Names of entries in component.parameters that the lookup helpers below are given.
   */
  protected static final String TITLE_KEY = "title";
  protected static final String SUBLABEL_KEY = "sub_label";
  protected static final String URL_KEY = "url";
  protected static final String ERROR_STATE_KEY = "error_state";
  protected static final String VALUE_KEY = "value_label";
  protected static final String VALUE_TYPE = "value_type";
  protected static final String TYPE_KEY = "type";
  protected static final String LABEL_KEY = "label";
  protected static final String TEXT_KEY = "text";
  protected static final String PLACEHOLDER_KEY = "placeholder";
  protected static final String MULTILINE_KEY = "multiline";
  protected static final String IS_HTML_KEY = "is_html";
  protected static final String MIN_LENGTH_KEY = "min_length";
  protected static final String VALIDATE_KEY = "validate";
  protected static final String STATE_KEY = "state";
  protected static final String REQUIRED_KEY = "required";
  protected static final String EMPHASIS_KEY = "emphasis";
  protected static final String LINK_PANEL_TOKEN_KEY = "link_panel_token";
  protected static final String NEXT_PANEL_VIEW_KEY = "next_panel_view";
  protected static final String ACTIONABLE_KEY = "actionable";

  public JediComponentItem(Component component) {
    this.component = component;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    JediComponentItem that = (JediComponentItem) o;
    return Objects.equals(component, that.component);
  }

  @Override public int hashCode() {
    return Objects.hash(component);
  }

  /**
   * Yields "" when the map is null or the key is absent, and nullToEmpty also turns a key present
   * with a null value into "".
   */
  protected String getStringParameterOrEmpty(String key) {
    return getParameterOrDefault(key, "", Strings::nullToEmpty);
  }

  /**
   * The default applies only when the map is null or the key is missing: parseBoolean never
   * returns null, so a present value of "yes" or null becomes false, while "TRUE" becomes true.
   */
  protected Boolean getBooleanParameterOrDefault(String key, Boolean defaultValue) {
    return getParameterOrDefault(key, defaultValue, Boolean::parseBoolean);
  }

  /**
   * A null mapper result also falls back to the default; a key mapped to null still reaches the
   * mapper with null.
   */
  protected <T> T getParameterOrDefault(String key, T defaultValue, Function1<String, T> valueMapper) {
    Map<String, String> map = component.parameters;

    if (map != null && map.containsKey(key)) {
      T value = valueMapper.invoke(map.get(key));

      if (value != null) {
        return value;
      }
    }

    return defaultValue;
  }

  /**
   * No file descriptors are written to the Parcel.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * writeSerializable requires Component to be Serializable; the Creator below reads it back with
   * readSerializable and a cast.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(component);
  }
  public static final Parcelable.Creator<JediComponentItem> CREATOR = new Creator<JediComponentItem>() {
    @Override public JediComponentItem createFromParcel(Parcel source) {
      return new JediComponentItem((Component) source.readSerializable());
    }

    @Override public JediComponentItem[] newArray(int size) {
      return new JediComponentItem[size];
    }
  };
}
