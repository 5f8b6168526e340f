/*
 * Wraps a HEADLINE component, giving its text and its level as a HeadlineType. The constructor
 * fails on any other kind. The type string is matched exactly to one of three values, with HEADING
 * as the default.
 */
package com.squareup.jedi.ui.components;

import com.squareup.jedi.ui.JediComponentItem;
import com.squareup.protos.jedi.service.Component;
import com.squareup.protos.jedi.service.ComponentKind;
import com.squareup.util.Preconditions;

public class JediHeadlineComponentItem extends JediComponentItem {
  public enum HeadlineType {
    HEADING("heading"), SUBHEAD("subhead"), SUPERHEAD("superhead");

    public final String value;

    HeadlineType(String value) {
      this.value = value;
    }

    /**
     * Returns null when the string matches no value, for example "Heading" with a capital letter.
     */
    private static HeadlineType fromValue(String value) {
      for (HeadlineType type : HeadlineType.values()) {
        if (type.value.equals(value)) {
          return type;
        }
      }
      return null;
    }
  }

  public JediHeadlineComponentItem(Component component) {
    super(component);
    Preconditions.checkState(component.kind.equals(ComponentKind.HEADLINE));
  }

  public String text() {
    return getStringParameterOrEmpty("text");
  }

  public HeadlineType type() {
    return getParameterOrDefault("type", HeadlineType.HEADING,
        HeadlineType::fromValue);
  }
}
