/*
 * Card view where the current cash drawer is ended. The constructor injects its presenter from the
 * screen's component. After inflation it finds its child views and makes the confirm button hide
 * the keyboard and call presenter.endDrawer. It then binds the details view to the presenter's
 * details presenter and hands itself to the presenter. On detach it releases both, in that same
 * order. Back presses go to the presenter, and the card takes the BELOW spot. The details panel
 * can be swapped for the end-drawer message with a pulse and cross-fade, or at once with no
 * animation.
 */
package com.squareup.reports.applet.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketFont;
import com.squareup.register.widgets.Animations;
import com.squareup.reports.applet.R;
import com.squareup.ui.ConfirmButton;
import com.squareup.util.Views;
import com.squareup.widgets.PairLayout;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class EndCurrentDrawerCardView extends PairLayout
    implements HandlesBack, HasSpot {
  @Inject EndCurrentDrawerScreen.Presenter presenter;

  private CashDrawerDetailsView detailsView;
  private MarinActionBar actionBar;
  private ConfirmButton endDrawerButton;
  private ViewGroup contentFrame;
  private ViewGroup drawerDetailsContainer;
  private ViewGroup endDrawerMessageContainer;

  public EndCurrentDrawerCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, EndCurrentDrawerScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    actionBar = ActionBarView.findIn(this);
    contentFrame = Views.findById(this, R.id.content_frame);
    drawerDetailsContainer = Views.findById(this, R.id.drawer_details_container);
    endDrawerMessageContainer = Views.findById(this, R.id.end_drawer_message_container);
    detailsView = Views.findById(this, R.id.end_drawer_details);
    endDrawerButton = Views.findById(this, R.id.end_drawer_card_end_button);
    endDrawerButton.setButtonWeight(MarketFont.Weight.MEDIUM);

    // Hides the keyboard before ending the drawer, so it is closed by the time the presenter
    // changes the view.
    endDrawerButton.setOnConfirmListener(() -> {
      hideKeyboard();
      presenter.endDrawer();
    });

    // The details view is bound before this view is given to the presenter, and released before it
    // is dropped on detach.
    detailsView.setAndConfigurePresenter(presenter.detailsPresenter);
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    detailsView.dropPresenter();
    presenter.dropView(this);

    super.onDetachedFromWindow();
  }

  /**
   * The presenter's answer decides whether the back press is treated as handled here.
   */
  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  MarinActionBar getActionBar() {
    return actionBar;
  }

  private void hideKeyboard() {
    Views.hideSoftKeyboard(this);
  }

  /**
   * Pulses the whole content frame while the details panel fades out and the message fades in.
   */
  public void animateToEndDrawerMessage() {

    Animation pulse = Animations.buildPulseAnimation();
    contentFrame.startAnimation(pulse);

    // The cross-fade itself makes the details container gone when its fade-out ends.
    crossFadeDetailsToMessage();
  }

  private void crossFadeDetailsToMessage() {
    // Runs the fade over 333 milliseconds.
    Views.crossFade(drawerDetailsContainer, endDrawerMessageContainer, 333L);
  }


  public void showEndDrawerMessage() {
    // Display the End Drawer message with no animations. Just immediate
    // visibility.
    drawerDetailsContainer.setVisibility(View.GONE);
    endDrawerMessageContainer.setVisibility(View.VISIBLE);
  }
}
