/*
 * Wraps a ROW component and answers the questions a row view needs: the labels to show, whether
 * the row is tappable, whether it shows a chevron, whether it can place a call, and whether it
 * leads to messaging. Most answers combine the url, actionable, value_type and next_panel_view
 * parameters with the canCall flag given by the creator.
 */
package com.squareup.jedi.ui.components;

import com.squareup.jedi.ui.JediComponentItem;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.protos.jedi.service.Component;
import com.squareup.protos.jedi.service.ComponentKind;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

public class JediRowComponentItem extends JediComponentItem {
  public enum ValueType {
    NONE("none"), PHONE("phone"), HOURS("hours"), TOKEN("token");

    public final String value;

    ValueType(String value) {
      this.value = value;
    }

    private static ValueType fromValue(String value) {
      for (ValueType type : ValueType.values()) {
        if (type.value.equals(value)) {
          return type;
        }
      }
      return null;
    }
  }

  public enum NextPanelViewType {
    NONE("none"), MESSAGING("messaging");

    public final String value;

    NextPanelViewType(String value) {
      this.value = value;
    }

    private static NextPanelViewType fromValue(String value) {
      for (NextPanelViewType type : NextPanelViewType.values()) {
        if (type.value.equals(value)) {
          return type;
        }
      }
      return null;
    }
  }

  /**
   * Set by whoever creates the item. canCallPhone requires it in addition to the row's own
   * parameters.
   */
  private final boolean canCall;

  public JediRowComponentItem(Component component, boolean canCall) {
    super(component);
    this.canCall = canCall;
    Preconditions.checkState(component.kind.equals(ComponentKind.ROW));
  }

  public String label() {
    return getStringParameterOrEmpty("label");
  }

  /**
   * Uses isBlank, while the url checks use isEmpty.
   */
  public boolean hasSublabel() {
    return !Strings.isBlank(sublabel());
  }

  public String sublabel() {
    return getStringParameterOrEmpty("sub_label");
  }

  public boolean hasValuelabel() {
    return !Strings.isBlank(valuelabel());
  }

  public String valuelabel() {
    return getStringParameterOrEmpty("value_label");
  }

  public ValueType valueType() {
    return getParameterOrDefault("value_type", ValueType.NONE,
        ValueType::fromValue);
  }

  /**
   * Traced: not actionable gives GONE; actionable with a url gives GONE; actionable with no url
   * gives VISIBLE. So only actionable rows without a url show the chevron.
   */
  public ChevronVisibility chevronVisibility() {
    if (!actionable()) {
      return ChevronVisibility.GONE;
    }
    return (actionable() && hasUrl()) ? ChevronVisibility.GONE : ChevronVisibility.VISIBLE;
  }

  /**
   * Needs all three: value_type "phone", a non-empty url, and canCall true. For example, a phone
   * row with a url but canCall false returns false.
   */
  public boolean canCallPhone() {
    return this.valueType() == ValueType.PHONE && hasUrl() && canCall;
  }

  public boolean actionable() {
    // Rows are actionable unless the component sets "actionable" to false.
    return getBooleanParameterOrDefault("actionable", Boolean.TRUE);
  }

  public boolean hasUrl() {
    return !Strings.isEmpty(url());
  }

  public String url() {
    return getStringParameterOrEmpty("url");
  }

  /**
   * A row counts as a search result only when it has a non-blank link_panel_token.
   */
  public boolean isSearchResult() {
    return !Strings.isBlank(linkPanelToken());
  }

  public String linkPanelToken() {
    return getStringParameterOrEmpty("link_panel_token");
  }

  /**
   * True only when next_panel_view is exactly "messaging"; any other value or a missing one
   * compares unequal.
   */
  public boolean canMessageUs() {
    return nextPanelViewType() == NextPanelViewType.MESSAGING;
  }

  private NextPanelViewType nextPanelViewType() {
    return getParameterOrDefault("next_panel_view", NextPanelViewType.NONE,
        NextPanelViewType::fromValue);
  }
}
