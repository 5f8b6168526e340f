/*
 * Wraps a server component of kind BANNER and reads its label and state parameters for display.
 * The constructor fails on any other kind, and a state string is matched to a BannerState, with
 * INFO passed as the default.
 */
package com.squareup.jedi.ui.components;

import com.squareup.jedi.ui.JediComponentItem;
import com.squareup.protos.jedi.service.Component;
import com.squareup.protos.jedi.service.ComponentKind;
import com.squareup.util.Preconditions;

public class JediBannerComponentItem extends JediComponentItem {
  public enum BannerState {
    ERROR("error"), WARNING("warning"), INFO("info");
    public final String value;

    BannerState(String value) {
      this.value = value;
    }

    /**
     * Compares with equals, so a differently cased string such as "Error", or a null value,
     * matches nothing and yields null.
     */
    private static BannerState fromValue(String value) {
      for (BannerState state : BannerState.values()) {
        if (state.value.equals(value)) {
          return state;
        }
      }
      return null;
    }
  }

  public JediBannerComponentItem(Component component) {
    super(component);
    Preconditions.checkState(component.kind.equals(ComponentKind.BANNER));
  }

  public String label() {
    return getStringParameterOrEmpty("label");
  }

  public BannerState state() {
    return getParameterOrDefault("state", BannerState.INFO,
        BannerState::fromValue);
  }
}
