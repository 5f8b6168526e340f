/*
 * The view for the SKU-not-found card, which injects its presenter at construction and hands
 * itself to it while attached to a window. Child views are bound on attach before takeView, so the
 * presenter's onLoad finds the title, the OK button and the action bar ready. On detach the view
 * is dropped from the presenter before the base detach runs.
 */
package com.squareup.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.noho.NohoButton;
import com.squareup.util.Views;

import javax.inject.Inject;

public class BarcodeNotFoundView extends LinearLayout {

  @Inject BarcodeNotFoundScreen.Presenter presenter;

  private ActionBarView actionBarView;
  private TextView skuNotFoundTitle;
  private NohoButton okButton;

  public BarcodeNotFoundView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The component is looked up from this view's context, so injection depends on the view being
    // inflated in a context that can supply BarcodeNotFoundScreen's component.
    BarcodeNotFoundScreen.Component component =
        Components.component(context, BarcodeNotFoundScreen.Component.class);
    component.inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    bindViews();
    presenter.takeView(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public void setTitleText(CharSequence title) {
    skuNotFoundTitle.setText(title);
  }

  public void setOnClickListenerOnOkButton(View.OnClickListener onClickListener) {
    okButton.setOnClickListener(onClickListener);
  }

  /**
   * Returns the action bar view's presenter, not the view; actionBarView is null until bindViews
   * has run on attach.
   */
  MarinActionBar getActionBar() {
    return actionBarView.getPresenter();
  }

  private void bindViews() {
    actionBarView = Views.findById(this, R.id.stable_action_bar);

    skuNotFoundTitle = Views.findById(this, com.squareup.orderentry.R.id.sku_not_found_title);
    okButton = Views.findById(this, com.squareup.orderentry.R.id.sku_not_found_ok_button);
  }
}
