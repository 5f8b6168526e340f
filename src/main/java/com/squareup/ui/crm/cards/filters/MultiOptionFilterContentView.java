/*
 * A linear layout that lists multi-select options and passes the filter contract through to its
 * presenter. The constructor injects the presenter from the screen component in the context.
 * onFinishInflate finds the option list. Attach and detach hand the view to and from the
 * presenter, which then drives clearRows and addRow.
 */
package com.squareup.ui.crm.cards.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.crm.applet.R;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.ui.crm.cards.EditFilterScreen;
import com.squareup.ui.crm.rows.CheckableRow;
import com.squareup.util.Views;

import io.reactivex.Observable;

import javax.inject.Inject;

public class MultiOptionFilterContentView extends LinearLayout implements EditFilterScreen.ContentView {

  @Inject MultiOptionFilterContentPresenter presenter;
  private LinearLayout optionList;

  public MultiOptionFilterContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, EditFilterScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // This must run before the presenter binds, because clearRows and addRow both use optionList.
    optionList = (LinearLayout) Views.findById(this, R.id.crm_option_list);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override
  public void setFilter(Filter filter) {
    presenter.setFilter(filter);
  }

  @Override
  public Observable<Filter> filter() {
    return presenter.filter();
  }

  @Override
  public Observable<Boolean> isValid() {
    return presenter.isValid();
  }

  void clearRows() {
    optionList.removeAllViews();
  }

  CheckableRow addRow() {
    final CheckableRow row =
        Views.inflate(com.squareup.crm.R.layout.crm_multi_select_row, optionList);
    // Each row is appended at the end, so rows appear in the order the helper lists options.
    optionList.addView(row);
    return row;
  }
}
