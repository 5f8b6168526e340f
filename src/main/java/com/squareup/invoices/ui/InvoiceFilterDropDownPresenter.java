package com.squareup.invoices.ui;

import android.os.Bundle;

import com.squareup.container.DropDownContainer;
import com.squareup.dagger.SingleIn;

import javax.inject.Inject;

import mortar.ViewPresenter;

@SingleIn(InvoiceHistoryScreen.class)
public class InvoiceFilterDropDownPresenter extends ViewPresenter<InvoiceFilterDropDownView> {

  private DropDownContainer.DropDownListener dropDownListener;

  @Inject public InvoiceFilterDropDownPresenter() {
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    if (dropDownListener != null) {
      setDropDownListener(dropDownListener);
    }
  }

  /**
   * The listener is stored and applied in onLoad to each view that is taken. With a view, it also
   * goes straight to that view.
   */
  public void setDropDownListener(DropDownContainer.DropDownListener dropDownListener) {
    this.dropDownListener = dropDownListener;
    if (hasView()) {
      getView().setDropDownListener(dropDownListener);
    }
  }

  public void toggle() {
    // Without an attached view, toggle and close do nothing.
    if (!hasView()) {
      return;
    }

    getView().toggleDropDown();
  }

  public void close() {
    if (!hasView()) {
      return;
    }

    if (getView().isDropDownVisible()) {
      getView().closeDropDown();
    }
  }
}
