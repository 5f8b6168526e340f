/*
 * A filter editing view with no inputs of its own, which hands every call to an injected
 * presenter. It is injected from EditFilterScreen's component when built, and is attached to the
 * presenter only while it is in a window. setFilter, filter and isValid go straight to the
 * presenter.
 */
package com.squareup.ui.crm.cards.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.ui.crm.cards.EditFilterScreen;
import io.reactivex.Observable;
import javax.inject.Inject;

/**
 * Content of a filter that has nothing to fill in or choose: it passes back the filter it was
 * given, always valid.
 */
public class EmptyFilterContentView extends LinearLayout implements EditFilterScreen.ContentView {
  @Inject EmptyFilterContentPresenter presenter;

  public EmptyFilterContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor, so presenter is set before onAttachedToWindow uses it.
    Components.component(context, EditFilterScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detaches, the reverse of the attach order.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public void setFilter(Filter filter) {
    presenter.setFilter(filter);
  }

  @Override public Observable<Filter> filter() {
    return presenter.filter();
  }

  @Override public Observable<Boolean> isValid() {
    return presenter.isValid();
  }
}
