/*
 * A drop-down container for the tablet cart. Its presenter comes from the tablet order entry
 * component and is bound to this view from inflation until the view leaves the window.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.container.DropDownContainer;
import com.squareup.dagger.Components;

import javax.inject.Inject;

/** The cart of the tablet's order entry, dropping down over the library. */
public class CartDropDownView extends DropDownContainer {
  @Inject CartDropDownPresenter presenter;

  public CartDropDownView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void inject() {
    Components.component(getContext(), OrderEntryScreen.TabletComponent.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // The view is handed over only after inflation, so the presenter sees the child views.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter lets go of the view before the container itself detaches.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }
}
