/*
 * Wraps an INPUT_CONFIRMATION component, exposing its label and text strings. The constructor
 * fails on any other kind.
 */
package com.squareup.jedi.ui.components;

import com.squareup.jedi.ui.JediComponentItem;
import com.squareup.protos.jedi.service.Component;
import com.squareup.protos.jedi.service.ComponentKind;
import com.squareup.util.Preconditions;

public class JediInputConfirmationComponentItem extends JediComponentItem {

  public JediInputConfirmationComponentItem(Component component) {
    super(component);
    Preconditions.checkState(component.kind.equals(ComponentKind.INPUT_CONFIRMATION));
  }

  public String text() {
    return getStringParameterOrEmpty("text");
  }

  public String label() {
    return getStringParameterOrEmpty("label");
  }
}
