/*
 * Android view for the edit-split-ticket card. It injects its presenter from the screen's
 * component in its constructor and attaches or detaches that presenter with the window. It
 * forwards back presses, name edits and custom-ticket conversion to the presenter.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.container.ContainerKt;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.HasActionBar;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class EditSplitTicketView extends EditTicketView
    implements HandlesBack, HasSpot, HasActionBar {
  @Inject EditSplitTicketScreen.EditSplitTicketPresenter presenter;

  public EditSplitTicketView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, EditSplitTicketScreen.Component.class).inject(this);
  }

  @Override public boolean onBackPressed() {
    presenter.onCancelSelected();
    // Returning true marks back as handled, so the presenter's cancel path is the only action a
    // back press takes.
    return true;
  }

  @Override public MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }

  @Override public Spot getSpot(Context context) {
    // Chooses the card's spot by device type: GROW_OVER on tablets, BELOW otherwise.
    return ContainerKt.getDevice(context).isTablet() ? Spots.GROW_OVER : Spots.BELOW;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before super.onDetachedFromWindow runs, mirroring takeView, which runs
    // after super on attach.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override protected void onTicketNameChanged() {
    presenter.onTicketNameChanged();
  }

  @Override protected void onConvertToCustomTicketClicked() {
    presenter.onConvertToCustomTicketClicked();
  }
}
