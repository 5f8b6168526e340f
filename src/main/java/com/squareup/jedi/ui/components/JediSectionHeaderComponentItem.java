/*
 * Wraps a SECTION_HEADER component, and checkState rejects any other kind at construction. It
 * exposes the label parameter and a padding flag that the caller supplies rather than reading it
 * from the component.
 */
package com.squareup.jedi.ui.components;

import com.squareup.jedi.ui.JediComponentItem;
import com.squareup.protos.jedi.service.Component;
import com.squareup.protos.jedi.service.ComponentKind;
import com.squareup.util.Preconditions;

public class JediSectionHeaderComponentItem extends JediComponentItem {

  private Boolean padding;

  public JediSectionHeaderComponentItem(Component component, Boolean padding) {
    super(component);
    Preconditions.checkState(component.kind.equals(ComponentKind.SECTION_HEADER));
    this.padding = padding;
  }

  public String label() {
    return getStringParameterOrEmpty("label");
  }

  public Boolean applyPadding() {
    return this.padding;
  }
}
