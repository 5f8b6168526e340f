/*
 * Reads a BUTTON_BASE component's label, style type, optional url and validate flag; the button
 * view holder uses them to style the button and route its clicks. An empty url string counts as no
 * url, so hasUrl decides whether a click opens a link or reports a button press.
 */
package com.squareup.jedi.ui.components;

import com.squareup.jedi.ui.JediComponentItem;
import com.squareup.protos.jedi.service.Component;
import com.squareup.protos.jedi.service.ComponentKind;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

public class JediButtonBaseComponentItem extends JediComponentItem {
  public enum ButtonType {
    PRIMARY("primary"), SECONDARY("secondary"), TERTIARY("tertiary");

    public final String value;
    ButtonType(String value) {
      this.value = value;
    }

    /**
     * Package-private, unlike the other fromValue helpers here; it matches exactly by case and
     * returns null when no type matches.
     */
    static ButtonType fromValue(String value) {
      for (ButtonType type : ButtonType.values()) {
        if (type.value.equals(value)) {
          return type;
        }
      }
      return null;
    }
  }

  public JediButtonBaseComponentItem(Component component) {
    super(component);
    Preconditions.checkState(component.kind.equals(ComponentKind.BUTTON_BASE));
  }

  public String label() {
    return getStringParameterOrEmpty("label");
  }

  public ButtonType type() {
    return getParameterOrDefault("type", ButtonType.PRIMARY, ButtonType::fromValue);
  }

  public boolean hasUrl() {
    return !Strings.isEmpty(url());
  }

  public String url() {
    return getStringParameterOrEmpty("url");
  }

  /**
   * Defaults to false; when true, the view holder lets the input handler's stream drive whether
   * the button is enabled.
   */
  public boolean validate() {
    return getBooleanParameterOrDefault("validate", false);
  }
}
