/*
 * Edit-mode navigation bar. It gives NavigationBarView its injected edit presenter and the
 * edit-specific narrow tab layouts. Because isEditor returns true, updateTabs skips pages that are
 * not visible in edit mode.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;

import javax.inject.Inject;

public class NavigationBarEditView extends NavigationBarView {
  @Inject NavigationBarEditPresenter presenter;

  public NavigationBarEditView(Context context, AttributeSet attributes) {
    super(context, attributes);
    // Injection has to run in the constructor so the presenter is set before onFinishInflate calls
    // getPresenter().takeView(this). The context must provide OrderEntryScreen.TabletComponent.
    Components.component(context, OrderEntryScreen.TabletComponent.class).inject(this);
  }

  @Override protected NavigationBarEditPresenter getPresenter() {
    return presenter;
  }

  /**
   * The edit and sale views use the same wide layout; only the narrow layouts differ.
   */
  @Override protected int getWideTabLayout() {
    return R.layout.order_entry_actionbar_tab_text_wide;
  }

  @Override protected int getNarrowTabGlyphLayout() {
    return R.layout.order_entry_actionbar_edit_tab_glyph;
  }

  @Override protected int getNarrowTabTextLayout() {
    return R.layout.order_entry_actionbar_edit_tab_text;
  }

  @Override protected boolean isEditor() {
    return true;
  }
}
