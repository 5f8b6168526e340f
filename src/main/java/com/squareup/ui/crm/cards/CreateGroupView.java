/*
 * Root layout of the create-group card. It injects its presenter from the screen's component when
 * constructed and finds its child views after inflation. It hands itself to the presenter while
 * attached to a window. The presenter drives it only through the package-private methods, which
 * forward to the group editor, the action bar's presenter and the progress bar.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.ui.crm.cards.group.GroupEditView;
import com.squareup.util.Views;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CreateGroupView extends LinearLayout implements HasSpot {

  @Inject CreateGroupScreen.Presenter presenter;

  private ActionBarView actionBar;
  private GroupEditView groupEdit;
  private View progressBar;

  private final int shortAnimTimeMs;

  public CreateGroupView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor so the presenter field is set before onAttachedToWindow
    // uses it.
    Components.component(context, CreateGroupScreen.Component.class).inject(this);

    // The platform's short animation duration, read once and used for every progress fade.
    shortAnimTimeMs = getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Child views are found here, after inflation, so the fields are set before attachment hands
    // the view to the presenter.
    bindViews();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detaches, which releases it from the presenter
    // while it is still in its attached state.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public void setEnabled(boolean enabled) {
    // Forwards only to the group editor and does not call super, so the layout's own enabled flag
    // stays unchanged.
    groupEdit.setEnabled(enabled);
  }

  @Override public Spot getSpot(Context context) {
    return Spots.GROW_OVER;
  }

  // Package-private API to support the Presenter

  Observable<Group> group() {
    return groupEdit.group();
  }

  void setInitialFocus() {
    groupEdit.setInitialFocus();
  }

  void showProgress(boolean show) {
    if (show) {
      Views.fadeIn(progressBar, shortAnimTimeMs);
    } else {
      // After the fade the progress bar is set to gone, so it no longer takes up layout space.
      Views.fadeOutToGone(progressBar, shortAnimTimeMs);
    }
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  void setActionBarPrimaryButtonEnabled(boolean enabled) {
    actionBar.getPresenter().setPrimaryButtonEnabled(enabled);
  }

  void setActionBarUpButtonEnabled(boolean enabled) {
    actionBar.getPresenter().setUpButtonEnabled(enabled);
  }

  private void bindViews() {
    actionBar = Views.findById(this, R.id.stable_action_bar);
    groupEdit = Views.findById(this, com.squareup.crmscreens.R.id.crm_group_edit);
    progressBar = Views.findById(this, com.squareup.crmscreens.R.id.crm_progress_bar);
  }
}
