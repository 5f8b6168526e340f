/*
 * Draws the charge button and an optional tickets button, and forwards their clicks to an injected
 * presenter, which sends back each button's state, text and animation commands. The presenter is
 * bound only while the view is attached to a window. A state change can cross-fade: a bitmap
 * snapshot of the button is shown in an overlay, the button is restyled underneath, and the
 * overlay fades out. The "ticket saved" sequence slides an alert in while a snapshot of the old
 * buttons slides down by one charge height, then after a pause slides the alert up and the buttons
 * back in. On phones a layout transition animates the tickets button appearing beside the charge
 * button or leaving it.
 */
package com.squareup.orderentry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.container.GlassConfirmController;
import com.squareup.container.GlassConfirmView;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.orderentry.ChargeAndTicketButtonsPresenter.ButtonState;
import com.squareup.orderentry.ChargeAndTicketButtonsPresenter.ChargeState;
import com.squareup.orderentry.ChargeAndTicketButtonsPresenter.TicketState;
import com.squareup.ui.EmptyAnimationListener;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;
import com.squareup.util.Views;

import javax.inject.Inject;

public class ChargeAndTicketsButtons extends FrameLayout {
  /**
   * Milliseconds, half of TRANSITION_DURATION; the layout transition uses it as every start delay
   * and as the appear and disappear durations.
   */
  private static final long HALF_TRANSITION_DURATION = 75L;
  private static final long TRANSITION_DURATION = 150L;
  /**
   * Milliseconds each half of the ticket-saved slide takes.
   */
  private static final int ALERT_PHRASE_DURATION_MS = 350;
  /**
   * Milliseconds the in half waits before it starts, so the alert stays readable.
   */
  private static final int ALERT_PAUSE_MS = 500;

  /**
   * Package-private so the members injector can assign it; it is set in the constructor before any
   * click listener can use it.
   */
  @Inject
  ChargeAndTicketButtonsPresenter presenter;

  private final ViewGroup buttonsContainer;
  /**
   * Shows a snapshot of the whole buttons area during the confirm fade and the ticket-saved slide;
   * kept invisible otherwise.
   */
  private final ImageView confirmOverlay;

  /**
   * Per-button overlays that animateButtonOverlay fills with a snapshot of their button and fades
   * out.
   */
  private final ImageView ticketsOverlayView;
  private final ImageView chargeOverlayView;

  private final ViewGroup ticketsContainer;
  private final TextView ticketsTitleView;
  private final TextView ticketsSubtitleView;

  private final ViewGroup chargeContainer;
  private final MarketTextView chargeTitleView;
  private final TextView chargeSubtitleView;

  private final TextView ticketSavedAlert;
  /**
   * Pixel distance the ticket-saved animations slide the alert, the snapshot and the buttons.
   */
  private final int chargeHeight;

  /**
   * Both states start null, so the first update with a non-null state always restyles its button.
   */
  private ChargeState currentChargeState;
  private TicketState currentTicketState;

  public ChargeAndTicketsButtons(final Context context, AttributeSet attrs) {
    super(context, attrs);

    // Injection comes first because the click listeners set below call the presenter.
    Components.component(context, OrderEntryScreen.BaseComponent.class).inject(this);

    // Adds the layout's views as children of this view; every findById below depends on it.
    inflate(context, R.layout.charge_and_tickets_button_content, this);

    final Resources resources = getResources();
    chargeHeight = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_charge_height);

    buttonsContainer = Views.findById(this, R.id.charge_and_tickets_buttons_container);
    confirmOverlay = Views.findById(this, R.id.charge_and_tickets_buttons_confirm_overlay);
    ticketsOverlayView = Views.findById(this, R.id.tickets_button_confirm_overlay);
    chargeOverlayView = Views.findById(this, R.id.charge_button_confirm_overlay);
    ticketsContainer = Views.findById(this, R.id.tickets_button_container);
    ticketsTitleView = Views.findById(this, R.id.tickets_button_title);
    ticketsSubtitleView = Views.findById(this, R.id.tickets_button_subtitle);
    ticketsContainer.setOnClickListener(new DebouncedOnClickListener() {
      @Override
      public void doClick(View v) {
        presenter.onTicketsClicked();
      }
    });

    chargeContainer = Views.findById(this, R.id.charge_button_container);
    chargeTitleView = Views.findById(this, R.id.charge_button_title);
    chargeSubtitleView = Views.findById(this, R.id.charge_button_subtitle);
    chargeContainer.setOnClickListener(new DebouncedOnClickListener() {
      @Override
      public void doClick(View v) {
        presenter.onChargeClicked();
      }
    });

    ticketSavedAlert = Views.findById(this, R.id.charge_and_ticket_saved_alert);

    // Tablets get no layout transition, so their visibility changes are immediate. The transition
    // goes on the tickets container's parent, so the GONE and VISIBLE changes made by
    // hideTicketsButton and showTicketsButton animate there.
    if (!resources.getBoolean(com.squareup.utilities.ui.R.bool.sq_is_tablet)) {
      // Animate switching between just the charge button on one row and
      // ticket button and charge button side by side on the same row.
      new Runnable() {
        @Override public void run() {
          ((ViewGroup) ticketsContainer.getParent()).setLayoutTransition(buildTransition());
        }
      }.run();
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // takeView runs after super and dropView before super, so the presenter holds the view only
    // while it is attached.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Pixel sizes come from getDimensionPixelSize, so the text size is set in COMPLEX_UNIT_PX to
   * apply them without another density scaling.
   */
  void useLargerChargeTextAppearance() {
    Resources resources = getResources();
    final int chargeTextSize = resources.getDimensionPixelSize(
        com.squareup.marin.R.dimen.marin_charge_no_tickets_phone_text_size);
    final int gapBelow =
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_charge_below);

    chargeTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, chargeTextSize);
    chargeTitleView.setWeight(MarketFont.Weight.REGULAR);
    chargeSubtitleView.setPadding(0, gapBelow, 0, 0);
  }

  void showTicketsButton() {
    ticketsContainer.setVisibility(View.VISIBLE);
    // The overlay is left INVISIBLE rather than GONE so it keeps its place and can show a snapshot
    // later.
    ticketsOverlayView.setVisibility(INVISIBLE);
  }

  void hideTicketsButton() {
    ticketsContainer.setVisibility(View.GONE);
    ticketsOverlayView.setVisibility(View.GONE);
  }

  /**
   * The button is enabled for every state except DISABLED. Style and fade happen only when the
   * state changes; text is set on every call. A null title fails the precondition. The snapshot is
   * taken before setButtonAppearance, so the overlay shows the old look fading over the new one.
   */
  void updateChargeButton(ChargeState newChargeState, boolean fade, String chargeTitle,
      String chargeSubtitle) {
    Preconditions.nonNull(chargeTitle, "charge button title");
    chargeContainer.setEnabled(newChargeState != ChargeState.DISABLED);

    if (newChargeState != currentChargeState) {
      if (fade) {
        animateButtonOverlay(chargeContainer, chargeOverlayView);
      }
      setButtonAppearance(chargeTitleView, chargeSubtitleView, chargeContainer, newChargeState);
    }

    currentChargeState = newChargeState;
    setButtonText(chargeTitle, chargeSubtitle, chargeTitleView, chargeSubtitleView);
  }

  /**
   * Works like updateChargeButton for the tickets button, but without the null check on the title.
   */
  void updateTicketsButton(TicketState newTicketState, boolean fade,
      String ticketsTitle, String ticketsSubtitle) {
    ticketsContainer.setEnabled(newTicketState != TicketState.DISABLED);

    if (newTicketState != currentTicketState) {
      if (fade) {
        animateButtonOverlay(ticketsContainer, ticketsOverlayView);
      }
      setButtonAppearance(ticketsTitleView, ticketsSubtitleView, ticketsContainer, newTicketState);
    }

    currentTicketState = newTicketState;
    setButtonText(ticketsTitle, ticketsSubtitle, ticketsTitleView, ticketsSubtitleView);
  }

  /**
   * Hands the charge container and the whole buttons container to the glass controller and routes
   * its cancel to the presenter.
   */
  void installGlassCancel(GlassConfirmController glassConfirm) {
    glassConfirm.installGlass(chargeContainer, buttonsContainer, new GlassConfirmView.OnCancelListener() {
      @Override public void onCancel() {
        presenter.onCancelConfirmClicked();
      }
    });
  }

  /**
   * Fades a snapshot of both buttons out while the tickets button is hidden underneath it, so the
   * switch to the confirm look does not jump.
   */
  void animateConfirmChargeBeforeSettingText() {
    ticketsOverlayView.setVisibility(INVISIBLE);
    chargeOverlayView.setVisibility(INVISIBLE);
    final View view = this.buttonsContainer;

    // A container with no size has not been laid out and cannot be snapshotted, so the tickets
    // button is hidden at once with no fade.
    if (view.getWidth() == 0 || view.getHeight() == 0) {
      ticketsContainer.setVisibility(View.GONE);
      return;
    }

    Bitmap copy = Views.tryCopyToBitmap(view);
    if (copy != null) {
      confirmOverlay.clearAnimation();
      confirmOverlay.setImageBitmap(copy);
      confirmOverlay.setVisibility(VISIBLE);

      AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
      alphaAnimation.setInterpolator(new DecelerateInterpolator());
      alphaAnimation.setAnimationListener(new EmptyAnimationListener() {
        // The tickets views are hidden when the fade starts, under a snapshot that still shows
        // them, so the removal is masked.
        @Override public void onAnimationStart(Animation animation) {
          ticketsContainer.setVisibility(View.GONE);
          ticketsOverlayView.setVisibility(View.GONE);
        }

        @Override public void onAnimationEnd(Animation animation) {
          confirmOverlay.setVisibility(INVISIBLE);
        }
      });
      alphaAnimation.setDuration(TRANSITION_DURATION);
      confirmOverlay.startAnimation(alphaAnimation);
    } else {
      // With no snapshot the tickets button is simply hidden, without animation.
      ticketsContainer.setVisibility(View.GONE);
      ticketsOverlayView.setVisibility(View.GONE);
    }
  }

  /**
   * Runs only the in half: after the 500 ms pause the alert slides up out of view, the buttons
   * slide up from chargeHeight to 0, and the view is enabled again at the end.
   */
  void initializeToTicketSavedAnimation() {
    buildTicketSavedButtonsInAnimator().start();
  }

  void animateToTicketSavedAndBack() {
    // Snapshot of this whole view, taken before anything moves, so the overlay can slide the old
    // buttons away.
    Bitmap buttonsOld = Views.tryCopyToBitmap(this);

    // set the confirm overlay to be an image of the old buttons
    confirmOverlay.clearAnimation();
    confirmOverlay.setImageBitmap(buttonsOld);

    AnimatorSet outAnimatorSet = buildTicketSavedButtonsOutAnimator();
    AnimatorSet inAnimatorSet = buildTicketSavedButtonsInAnimator();

    AnimatorSet inAndOutAnimatorSet = new AnimatorSet();
    // The in half starts after the out half ends and then waits its own start delay, so the
    // sequence takes about 350 + 500 + 350 = 1200 ms.
    inAndOutAnimatorSet.play(inAnimatorSet).after(outAnimatorSet);
    inAndOutAnimatorSet.start();
  }

  private AnimatorSet buildTicketSavedButtonsOutAnimator() {
    AnimatorSet outAnimatorSet = new AnimatorSet();

    // With a chargeHeight of 96 px, the alert moves from -96 to 0 while the snapshot moves from 0
    // to 96, so the alert takes the snapshot's place.
    ObjectAnimator alertButtonsInY =
        ObjectAnimator.ofFloat(ticketSavedAlert, TRANSLATION_Y, -chargeHeight, 0);
    ObjectAnimator confirmOverlayOutY =
        ObjectAnimator.ofFloat(confirmOverlay, TRANSLATION_Y, 0, chargeHeight);

    outAnimatorSet.setDuration(ALERT_PHRASE_DURATION_MS);
    outAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
    outAnimatorSet.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationStart(Animator animation) {
        ticketSavedAlert.setVisibility(VISIBLE);
        confirmOverlay.setVisibility(VISIBLE);
        // This view stays disabled until the in animator's end enables it again.
        ChargeAndTicketsButtons.this.setEnabled(false);
      }

      @Override public void onAnimationEnd(Animator animator) {
        // reset overlay
        confirmOverlay.setVisibility(INVISIBLE);
        // Clears the bitmap so the overlay keeps no reference to the snapshot.
        confirmOverlay.setImageDrawable(null);
      }
    });

    outAnimatorSet.playTogether(alertButtonsInY, confirmOverlayOutY);

    return outAnimatorSet;
  }

  private AnimatorSet buildTicketSavedButtonsInAnimator() {
    AnimatorSet inAnimatorSet = new AnimatorSet();

    // The reverse motion: the alert goes from 0 back up to -chargeHeight, and the buttons
    // container rises from chargeHeight to 0.
    ObjectAnimator alertButtonsOutY =
        ObjectAnimator.ofFloat(ticketSavedAlert, TRANSLATION_Y, 0, -chargeHeight);
    ObjectAnimator buttonsInY = ObjectAnimator.ofFloat(buttonsContainer, TRANSLATION_Y, chargeHeight,
        0);

    inAnimatorSet.setStartDelay(ALERT_PAUSE_MS);
    inAnimatorSet.setDuration(ALERT_PHRASE_DURATION_MS);
    inAnimatorSet.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationStart(Animator animator) {
        ticketSavedAlert.setVisibility(VISIBLE);
        // Makes the buttons container visible in case it was hidden, so the slide-in is seen.
        buttonsContainer.setVisibility(VISIBLE);
        ChargeAndTicketsButtons.this.setEnabled(false);
      }

      @Override public void onAnimationEnd(Animator animator) {
        // At the end the alert is hidden and the view takes input again.
        ticketSavedAlert.setVisibility(INVISIBLE);
        ChargeAndTicketsButtons.this.setEnabled(true);
      }
    });
    inAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

    inAnimatorSet.playTogether(alertButtonsOutY, buttonsInY);
    return inAnimatorSet;
  }

  private static void setButtonText(String title, String subtitle, TextView titleView,
      TextView subtitleView) {
    titleView.setText(title);
    // A blank subtitle makes its view GONE, so the title alone takes the space; the text is set
    // either way.
    Views.setVisibleOrGone(subtitleView, !Strings.isBlank(subtitle));
    subtitleView.setText(subtitle);
  }

  /**
   * Reads the tablet flag on each call and lets the state choose the text color and background
   * resources for that form factor.
   */
  private void setButtonAppearance(TextView title, TextView subtitle, View view, ButtonState state) {
    Resources res = getResources();
    boolean isTablet = res.getBoolean(com.squareup.utilities.ui.R.bool.sq_is_tablet);
    ColorStateList textColor = res.getColorStateList(state.getTextColorId(isTablet));
    title.setTextColor(textColor);
    subtitle.setTextColor(textColor);
    view.setBackgroundResource(state.getBackgroundId(isTablet));
  }

  private static void animateButtonOverlay(ViewGroup viewGroup, final ImageView overlay) {
    Bitmap b = Views.tryCopyToBitmap(viewGroup);
    // If no snapshot can be made there is no fade, and the restyle shows at once.
    if (b != null) {
      overlay.clearAnimation();
      overlay.setImageBitmap(b);
      overlay.setVisibility(VISIBLE);

      AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
      alphaAnimation.setInterpolator(new DecelerateInterpolator());
      alphaAnimation.setAnimationListener(new EmptyAnimationListener() {
        @Override public void onAnimationEnd(Animation animation) {
          overlay.setVisibility(INVISIBLE);
        }
      });
      alphaAnimation.setDuration(TRANSITION_DURATION);
      overlay.startAnimation(alphaAnimation);
    }
  }

  /**
   * Every animation kind waits 75 ms before it starts, so appearing and disappearing finish at 150
   * ms and the decelerating change animations finish at 225 ms.
   */
  private static LayoutTransition buildTransition() {
    LayoutTransition transition = new LayoutTransition();

    // Appearing and disappearing run at half duration; the change animations at full duration.
    transition.setStartDelay(LayoutTransition.DISAPPEARING, HALF_TRANSITION_DURATION);
    transition.setStartDelay(LayoutTransition.APPEARING, HALF_TRANSITION_DURATION);
    transition.setStartDelay(LayoutTransition.CHANGE_APPEARING, HALF_TRANSITION_DURATION);
    transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, HALF_TRANSITION_DURATION);
    transition.setDuration(LayoutTransition.DISAPPEARING, HALF_TRANSITION_DURATION);
    transition.setDuration(LayoutTransition.APPEARING, HALF_TRANSITION_DURATION);
    transition.setDuration(LayoutTransition.CHANGE_APPEARING, TRANSITION_DURATION);
    transition.setDuration(LayoutTransition.CHANGE_DISAPPEARING, TRANSITION_DURATION);

    transition.setInterpolator(LayoutTransition.CHANGE_APPEARING, new DecelerateInterpolator());
    transition.setInterpolator(LayoutTransition.CHANGE_DISAPPEARING, new DecelerateInterpolator());

    return transition;
  }
}
