/*
 * A ticket-editing view that injects its presenter, Res and Device from the TicketDetailScreen
 * component found in its Context. It registers with the presenter only while attached to a window,
 * and it forwards each edit action and back press to the presenter.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.HasActionBar;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class TicketDetailView extends EditTicketView implements HandlesBack, HasActionBar {

  @Inject TicketDetailPresenter presenter;
  @Inject Res res;
  @Inject Device device;

  public TicketDetailView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor, so presenter is set before onAttachedToWindow hands this
    // view to it.
    TicketDetailScreen.Component component =
        Components.component(context, TicketDetailScreen.Component.class);
    component.inject(this);
  }

  /**
   * Always reports the back press as handled; what cancelling does is up to the presenter.
   */
  @Override public boolean onBackPressed() {
    presenter.onCancelSelected();
    return true;
  }

  @Override public MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registered only after the superclass attach completes.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropped before the superclass detach runs, the reverse of the attach order.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override protected void onConvertToCustomTicketClicked() {
    presenter.onConvertToCustomTicketClicked();
  }

  @Override protected void onTicketNameChanged() {
    presenter.onTicketNameChanged();
  }

  @Override protected void onCompClicked() {
    presenter.onCompClicked();
  }

  @Override protected void onUncompClicked() {
    presenter.onUncompClicked();
  }

  @Override protected void onVoidClicked() {
    presenter.onVoidClicked();
  }

  @Override protected void onDeleteClicked() {
    presenter.onDeleteClicked();
  }
}
