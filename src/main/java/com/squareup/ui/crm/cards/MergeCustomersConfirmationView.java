/*
 * Inflated layout for the merge-customers confirmation. The constructor injects the presenter from
 * the screen component found in the Context, and onFinishInflate binds the action bar, message,
 * contact list and progress bar. Attaching to a window hands the view to the presenter and
 * detaching takes it back. The presenter drives the UI through the package-private methods, which
 * touch only views bound in onFinishInflate, so they must not be called before inflation finishes.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.crm.rows.ChooseCustomerRow;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import javax.inject.Inject;

public class MergeCustomersConfirmationView extends LinearLayout {

  @Inject MergeCustomersConfirmationScreen.Presenter presenter;

  private MessageView message;
  private ProgressBar progressBar;
  private LinearLayout contactList;
  private ActionBarView actionBar;

  /**
   * Injection happens before inflation, so presenter is already set when onAttachedToWindow runs.
   * Components.component needs a Context that carries the screen's component.
   */
  public MergeCustomersConfirmationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    MergeCustomersConfirmationScreen.Component component = Components.component(context, MergeCustomersConfirmationScreen.Component.class);
    component.inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    actionBar = Views.findById(this, R.id.stable_action_bar);

    message = Views.findById(this, com.squareup.crm.applet.R.id.crm_message);
    contactList = Views.findById(this, com.squareup.crm.applet.R.id.crm_contact_list);
    progressBar = Views.findById(this, com.squareup.crm.applet.R.id.crm_progress_bar);

    // Give this action bar an id other than the stable action bar id.
    actionBar.setId(com.squareup.crmviewcustomer.R.id.non_stable_action_bar);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  /**
   * The presenter drops the view before the superclass detach runs, so presenter updates stop
   * before the view leaves the window.
   */
  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  MarinActionBar actionBar() {
    return actionBar.getPresenter();
  }

  void showMessage(String message) {
    this.message.setText(message);
  }

  void hideProgress() {
    progressBar.setVisibility(GONE);
  }

  /**
   * The cast assumes the inflated root is a ChooseCustomerRow; any other root throws
   * ClassCastException. Each call appends one more row, so calling it once per customer builds the
   * list in call order.
   */
  ChooseCustomerRow addCustomerRow() {
    ChooseCustomerRow row = (ChooseCustomerRow) Views.inflate(com.squareup.crm.R.layout.crm_recent_customer_row, contactList);
    contactList.addView(row);
    return row;
  }
}
