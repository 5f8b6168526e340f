/*
 * A linear layout showing an action bar, a message, a create-group button and a list of
 * single-select group rows. It injects its presenter from the screen component when constructed,
 * registers with it on attach and unregisters on detach. It gives the presenter access to the
 * action bar, the message text, create-group clicks, and the adding or clearing of rows.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketButton;
import com.squareup.ui.crm.rows.CheckableRow;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.MessageView;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class AddCustomersToGroupView extends LinearLayout {

  @Inject AddCustomersToGroupScreen.Presenter presenter;

  private ActionBarView actionBar;
  private MessageView message;
  private MarketButton createGroup;
  private LinearLayout groupList;

  public AddCustomersToGroupView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, AddCustomersToGroupScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    actionBar = Views.findById(this, R.id.stable_action_bar);
    message = Views.findById(this, com.squareup.crm.applet.R.id.crm_message);
    createGroup = Views.findById(this, com.squareup.crm.applet.R.id.crm_create_group);
    groupList = Views.findById(this, com.squareup.crm.applet.R.id.crm_group_list);
    // Give this action bar a different id than the stable action bar.
    actionBar.setId(com.squareup.crmviewcustomer.R.id.non_stable_action_bar);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  MarinActionBar actionBar() {
    return actionBar.getPresenter();
  }

  void showMessage(String messageText) {
    message.setText(messageText);
  }

  Observable<Unit> onCreateGroupClicked() {
    return Rx2Views.debouncedOnClicked(createGroup);
  }

  void clearGroupRows() {
    // Removing the rows also detaches them, which ends the click subscriptions tied to their
    // detach.
    groupList.removeAllViews();
  }

  /**
   * Returns the new row so the presenter can set its title, check state and click handling.
   */
  CheckableRow addGroupRow() {
    CheckableRow row = Views.inflate(com.squareup.crm.R.layout.crm_single_select_row, groupList);
    groupList.addView(row);
    return row;
  }
}
