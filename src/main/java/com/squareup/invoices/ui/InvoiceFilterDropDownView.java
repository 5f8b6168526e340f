/*
 * Ties the drop-down filter container over the invoice history list to its presenter. The
 * container calls inject() itself, and the injector comes from the history screen's component. The
 * presenter takes the view once inflation is done and drops it on detach.
 */
package com.squareup.invoices.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.container.DropDownContainer;
import com.squareup.dagger.Components;

import javax.inject.Inject;

/**
 * The drop-down container that holds the invoice filters above the invoice history list.
 */
public class InvoiceFilterDropDownView extends DropDownContainer {
  @Inject InvoiceFilterDropDownPresenter presenter;

  public InvoiceFilterDropDownView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void inject() {
    Components.component(getContext(), InvoiceHistoryScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // This runs after inflation, so the container's children already exist when the presenter
    // first gets the view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }
}
