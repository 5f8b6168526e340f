/*
 * Sale-mode navigation bar. It gives NavigationBarView its injected sale presenter and the sale
 * narrow tab layouts. Because isEditor returns false, updateTabs shows every page, including pages
 * hidden in edit mode.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;

import javax.inject.Inject;

public class NavigationBarSaleView extends NavigationBarView {
  @Inject NavigationBarSalePresenter presenter;

  public NavigationBarSaleView(Context context, AttributeSet attributes) {
    super(context, attributes);
    // Injection runs in the constructor so the presenter exists before onFinishInflate passes this
    // view to it with takeView. The context must provide OrderEntryScreen.TabletComponent.
    Components.component(context, OrderEntryScreen.TabletComponent.class).inject(this);
  }

  @Override protected NavigationBarSalePresenter getPresenter() {
    return presenter;
  }

  @Override protected int getWideTabLayout() {
    return R.layout.order_entry_actionbar_tab_text_wide;
  }

  @Override protected int getNarrowTabGlyphLayout() {
    return R.layout.order_entry_actionbar_sale_tab_glyph;
  }

  @Override protected int getNarrowTabTextLayout() {
    return R.layout.order_entry_actionbar_sale_tab_text;
  }

  @Override protected boolean isEditor() {
    return false;
  }
}
