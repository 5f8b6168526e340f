/*
 * Android view for the connection-error retry screen, with a warning glyph, a title and message, a
 * retry button, and an offline button with a hint beneath it. It injects its presenter and
 * resources in the constructor and binds child views and labels in onFinishInflate. Only then does
 * it call takeView, so the presenter's onLoad can set the totals and offline state on views that
 * already exist. After that the presenter drives the offline button through the show, hide and
 * listener-setting methods, and the view drops itself from the presenter when detached.
 */
package com.squareup.ui.buyer.retry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.api.ApiTransactionState;
import com.squareup.checkout.BuyerUiResourceIdsKt;
import com.squareup.container.ContainerBackgroundsProvider;
import com.squareup.container.ViewNearestEnvironment;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.ui.buyer.BuyerSpots;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

import kotlin.Unit;

/** Shows information about a connection error--e.g., "could not connect." */
public class RetryTenderView extends ScrollView implements HasSpot, HandlesBack {
  /**
   * Filled by the inject call in the constructor, which must run before onFinishInflate uses
   * presenter and res.
   */
  @Inject RetryTenderPresenter presenter;
  @Inject Res res;
  @Inject ApiTransactionState apiTransactionState;

  private BuyerNohoActionBar buyerActionBar;
  private TextView glyphTitle;
  private MessageView glyphMessage;
  private TextView retryButton;
  private TextView offlineButton;
  private MessageView offlineButtonMessage;
  private SquareGlyphView glyph;

  public RetryTenderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, ParentComponent.class).inject(this);

    // Inflated with no parent so it can be kept in a field and added to glyph_container in
    // bindViews once the layout's children exist.
    glyph = (SquareGlyphView) inflate(context, com.squareup.checkout.R.layout.checkout_glyph_view,
        null);
    glyph.setGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
  }

  public interface ParentComponent {
    void inject(RetryTenderView view);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();

    // The up glyph and the hardware back button both go to presenter.onBackPressed; the lambda
    // returns Unit to satisfy the Kotlin callback type.
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X, () -> {
      presenter.onBackPressed();
      return Unit.INSTANCE;
    });

    glyphTitle.setText(res.getString(com.squareup.ui.buyer.R.string.connection_error_title));
    glyphMessage.setText(res.getString(com.squareup.ui.buyer.R.string.connection_error_message));
    glyphMessage.setVisibility(VISIBLE);

    retryButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.retryPayment();
      }
    });

    retryButton.setText(res.getString(com.squareup.common.strings.R.string.retry));
    retryButton.setVisibility(VISIBLE);

    // Only the label is set here. The offline button has no click listener until the presenter
    // calls one of the setOfflineButtonTo methods, and its visibility stays as the layout gives
    // it.
    offlineButton.setText(res.getString(com.squareup.ui.buyer.R.string.enter_offline_mode));

    // Must come last: takeView leads to onLoad, which writes to the action bar and the offline
    // views bound above.
    presenter.takeView(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Only API-initiated transactions get the card-screen background from the nearest container
    // environment; other transactions keep the layout's background.
    if (apiTransactionState.isApiTransactionRequest()) {
      ContainerBackgroundsProvider provider = ViewNearestEnvironment.nearestEnvironment(this)
          .get(ContainerBackgroundsProvider.Companion);
      setBackground(provider.getCardScreenBackground(getContext()));
    }
  }

  private void bindViews() {
    buyerActionBar = Views.findById(this, com.squareup.marin.R.id.buyer_action_bar);
    glyphTitle = Views.findById(this, com.squareup.checkout.R.id.glyph_title);
    glyphMessage = Views.findById(this, com.squareup.checkout.R.id.glyph_message);
    retryButton = Views.findById(this, BuyerUiResourceIdsKt.PAYMENT_PROCESSING_PRIMARY_BUTTON_ID);
    offlineButton =
        Views.findById(this, BuyerUiResourceIdsKt.PAYMENT_PROCESSING_SECONDARY_BUTTON_ID);
    offlineButtonMessage =
        Views.findById(this, BuyerUiResourceIdsKt.PAYMENT_PROCESSING_ACTION_HINT_ID);
    ViewGroup glyphContainer = Views.findById(this, com.squareup.checkout.R.id.glyph_container);
    glyphContainer.addView(glyph);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropped before super so the presenter releases this view while it is still attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public Spot getSpot(Context context) {
    return BuyerSpots.BUYER_TWEEN_Y;
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  public void setTotal(TextModel<CharSequence> total) {
    buyerActionBar.setTitle(total);
  }

  public void setSubtitle(TextModel<CharSequence> subtitle) {
    buyerActionBar.setSubtitle(subtitle);
  }

  void showOfflineButton(int offlineButtonText, boolean showBadge) {
    offlineButton.setText(offlineButtonText);
    offlineButton.setVisibility(View.VISIBLE);
    // The flag named showBadge sets only the enabled state, so false leaves the button visible but
    // not tappable rather than hiding it.
    offlineButton.setEnabled(showBadge);
  }

  void showOfflineMessage(int offlineButtonMessageResId) {
    offlineButtonMessage.setText(offlineButtonMessageResId);
    offlineButtonMessage.setVisibility(View.VISIBLE);
  }

  void hideOfflineMessage() {
    offlineButtonMessage.setVisibility(View.GONE);
  }

  void hideOfflineButton() {
    offlineButton.setVisibility(View.GONE);
  }

  public void setOfflineButtonToEnterOnClick() {
    // Replaces any earlier listener, so whichever of the two setOfflineButtonTo methods was called
    // last decides what a tap does.
    offlineButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onEnterOfflineClicked();
      }
    });
  }

  public void setOfflineButtonToShowQuickEnableCardOnClick() {
    offlineButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onShowOfflineEnableCardClicked();
      }
    });
  }
}
