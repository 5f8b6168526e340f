/*
 * Wraps an ICON component and reads which icon it should show. The constructor fails on any other
 * kind. Only one icon type exists, and it is also passed as the default.
 */
package com.squareup.jedi.ui.components;

import com.squareup.jedi.ui.JediComponentItem;
import com.squareup.protos.jedi.service.Component;
import com.squareup.protos.jedi.service.ComponentKind;
import com.squareup.util.Preconditions;

public class JediIconComponentItem extends JediComponentItem {
  public enum IconType {
    SUCCESSFUL_SUBMISSION("successful-submission");

    public final String value;

    IconType(String value) {
      this.value = value;
    }

    /**
     * Returns null for any string other than "successful-submission".
     */
    private static IconType fromValue(String value) {
      for (IconType type : IconType.values()) {
        if (type.value.equals(value)) {
          return type;
        }
      }
      return null;
    }
  }

  public JediIconComponentItem(Component component) {
    super(component);
    Preconditions.checkState(component.kind.equals(ComponentKind.ICON));
  }

  public IconType type() {
    return getParameterOrDefault("type", IconType.SUCCESSFUL_SUBMISSION,
        IconType::fromValue);
  }
}
