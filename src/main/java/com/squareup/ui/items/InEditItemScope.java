/*
 * Base key for screens inside one item's edit flow. The parent EditItemScope passed to the
 * constructor is returned as the parent key, which subclasses cannot override. The other methods
 * give defaults that subclasses may replace: the edit-item analytics name, a back-arrow up button,
 * an X secondary button, no up-button text, no tooltip, and a primary button that is always
 * enabled.
 */
package com.squareup.ui.items;

import com.squareup.analytics.RegisterViewName;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;

public abstract class InEditItemScope extends RegisterTreeKey {

  public final EditItemScope editItemPath;

  protected InEditItemScope(EditItemScope parent) {
    editItemPath = parent;
  }

  @Override public final Object getParentKey() {
    return editItemPath;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ITEMS_APPLET_EDIT_ITEM;
  }

  GlyphTypeface.Glyph getUpButton() {
    return GlyphTypeface.Glyph.BACK_ARROW;
  }

  GlyphTypeface.Glyph getSecondaryButton() {
    return GlyphTypeface.Glyph.X;
  }

  CharSequence getUpButtonText(Res res) {
    return null;
  }

  public CharSequence getToolTipText(Res res) {
    return null;
  }

  boolean isPrimaryButtonEnabled(EditItemState state) {
    return true;
  }
}
