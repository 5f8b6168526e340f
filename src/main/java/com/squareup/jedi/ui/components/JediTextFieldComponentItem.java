/*
 * Reads a TEXT_FIELD component's parameters, with the kind checked at construction. When a
 * parameter is absent it falls back to a default: empty strings for text, label and placeholder,
 * false for the flags, zero for minimum length and TEXT for input type.
 */
package com.squareup.jedi.ui.components;

import com.squareup.jedi.ui.JediComponentItem;
import com.squareup.protos.jedi.service.Component;
import com.squareup.protos.jedi.service.ComponentKind;
import com.squareup.util.Preconditions;

public class JediTextFieldComponentItem extends JediComponentItem {
  public JediTextFieldComponentItem(Component component) {
    super(component);
    Preconditions.checkState(component.kind.equals(ComponentKind.TEXT_FIELD));
  }

  public int minLength() {
    return getParameterOrDefault("min_length", 0, Integer::parseInt);
  }

  /**
   * The view holder reads required and min_length together when it reports required-text input.
   */
  public boolean required() {
    return getBooleanParameterOrDefault("required", false);
  }

  String text() {
    return getStringParameterOrEmpty("text");
  }

  String label() {
    return getStringParameterOrEmpty("label");
  }

  String placeholder() {
    return getStringParameterOrEmpty("placeholder");
  }

  InputType type() {
    return getParameterOrDefault("type", InputType.TEXT, InputType::fromValue);
  }

  boolean multiline() {
    return getBooleanParameterOrDefault("multiline", false);
  }

  boolean hasError() {
    return getBooleanParameterOrDefault("error_state", false);
  }

  public enum InputType {
    DATE("date"),
    NUMBER("number"),
    TEXT("text"),;

    public final String value;

    InputType(String value) {
      this.value = value;
    }

    /**
     * Matches each constant's value by exact, case-sensitive equality. A string such as "Date", or
     * any unlisted type, returns null rather than TEXT.
     */
    static InputType fromValue(String type) {
      for (InputType inputType : values()) {
        if (inputType.value.equals(type)) {
          return inputType;
        }
      }
      return null;
    }
  }
}
