/*
 * Shows one bill's details by switching a SquareViewAnimator between a loading panel, the receipt
 * content, a message panel and an empty view, with a separate status banner and an action bar
 * beside them. The view injects itself from the detail screen's component in its constructor and
 * looks up its child views once they are inflated. While it is attached to the window it hands
 * itself to one of two presenters, chosen by the ENHANCED_TRANSACTION_SEARCH feature. That
 * presenter then drives it through the package-private show, hide and status methods.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.Features;
import com.squareup.ui.activity.billhistory.BillHistoryView;
import com.squareup.ui.mosaic.core.Root;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.SquareViewAnimator;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class BillHistoryDetailView extends LinearLayout {

  @Inject Features features;
  @Inject TransactionHistoryDetailPresenter presenter;
  @Inject LegacyBillHistoryDetailPresenter legacyPresenter;
  @Inject RootContainerConfiguration containerConfig;
  @Inject BrowserLauncher browserLauncher;

  private MarinGlyphMessage messageView;
  private Root emptyView;
  private ViewGroup statusContainer;
  private TextView statusTitle;
  private MessageView statusMessage;
  private SquareViewAnimator viewAnimator;
  private BillHistoryView billHistoryView;
  private ActionBarView actionBar;

  public BillHistoryDetailView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor, before onFinishInflate and attachment, so features, both
    // presenters and containerConfig are set by the time those callbacks read them; the context
    // must carry the BillHistoryDetailScreen component.
    Components.component(context, BillHistoryDetailScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    actionBar = (ActionBarView) Views.findById(this, R.id.stable_action_bar);

    emptyView = (Root) Views.findById(this,
        com.squareup.billhistoryui.R.id.bill_history_detail_empty_view_container);
    messageView = (MarinGlyphMessage) Views.findById(this,
        com.squareup.billhistoryui.R.id.activity_applet_receipt_message_panel);
    statusContainer =
        (ViewGroup) Views.findById(this, com.squareup.billhistoryui.R.id.status_container);
    statusTitle = (TextView) Views.findById(this, com.squareup.billhistoryui.R.id.status_title);
    statusMessage =
        (MessageView) Views.findById(this, com.squareup.billhistoryui.R.id.status_message);
    viewAnimator = (SquareViewAnimator) Views.findById(this,
        com.squareup.billhistoryui.R.id.receipt_details_view_animator);
    billHistoryView =
        (BillHistoryView) Views.findById(this, com.squareup.billhistoryui.R.id.bill_history_view);

    // The message panel starts with no glyph, and nothing else in this view sets one.
    messageView.clearGlyph();

    // Only when app refresh is enabled is a back handler installed, and it always goes to the
    // enhanced-search presenter whatever the feature flag says; otherwise this view installs none.
    if (containerConfig.isAppRefreshEnabled()) {
      HandlesBack.Helper.setBackHandler(this, presenter::onBackPressed);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    Views.hideSoftKeyboard(this);
    // onDetachedFromWindow makes the same check, so the presenter that takes the view is also the
    // one that drops it as long as the flag keeps its value in between.
    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      presenter.takeView(this);
    } else {
      legacyPresenter.takeView(this);
    }
  }

  @Override protected void onDetachedFromWindow() {
    // dropView runs before super.onDetachedFromWindow, so the presenter lets go of the view while
    // it is still attached.
    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      presenter.dropView(this);
    } else {
      legacyPresenter.dropView(this);
    }
    super.onDetachedFromWindow();
  }

  /**
   * A blank message hides both the message text and the button, which also removes a button set
   * earlier by setSupportCenterButton; a non-blank message leaves the button as it was.
   */
  void showMessage(CharSequence title, CharSequence message) {
    messageView.setTitle(title);

    if (Strings.isBlank(message)) {
      messageView.hideMessage();
      messageView.hideButton();
    } else {
      messageView.setMessage(message);
    }

    viewAnimator.setDisplayedChildById(com.squareup.billhistoryui.R.id.activity_applet_receipt_message_panel);
  }

  /**
   * Fills the empty view with the given string resource before showing it; unlike the no-argument
   * form, it leaves the action bar's visibility alone.
   */
  void showEmptyView(int message) {
    BillHistoryDetailEmptyViewKt.updateEmptyView(emptyView, message);
    viewAnimator.setDisplayedChildById(
        com.squareup.billhistoryui.R.id.bill_history_detail_empty_view_container
    );
  }

  /**
   * Shows the empty view without updating its content and hides the action bar, which only
   * setActionBarConfig makes visible again.
   */
  void showEmptyView() {
    actionBar.setVisibility(GONE);
    viewAnimator.setDisplayedChildById(
        com.squareup.billhistoryui.R.id.bill_history_detail_empty_view_container
    );
  }

  /**
   * Only toggles the empty view's own visibility; it does not change which child the animator
   * displays.
   */
  void setEmptyViewVisibleOrGone(boolean visible) {
    Views.setVisibleOrGone(emptyView, visible);
  }

  /**
   * The click goes to whichever presenter the feature flag selects at the moment this is called,
   * and a later flag change does not rewire it. A later showMessage with a blank message hides
   * this button again.
   */
  void setSupportCenterButton() {
    messageView.setButtonText(com.squareup.checkout.R.string.support_center);
    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      messageView.setButtonOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          presenter.onSupportCenterClicked();
        }
      });
    } else {
      messageView.setButtonOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          legacyPresenter.onSupportCenterClicked();
        }
      });
    }

    messageView.showButton();
  }

  void showLoading() {
    viewAnimator.setDisplayedChildById(com.squareup.billhistoryui.R.id.bill_details_loading_panel);
  }

  void showContent() {
    viewAnimator.setDisplayedChildById(com.squareup.billhistoryui.R.id.activity_applet_receipt_content);
  }

  /**
   * important makes the title red, otherwise dark gray. Every call makes the banner visible and it
   * stays visible until hideStatus, and the message keeps any click link from
   * linkStatusToSupportUrl until clearStatusLink.
   */
  void showStatus(CharSequence title, CharSequence message, boolean important) {
    statusContainer.setVisibility(VISIBLE);
    statusTitle.setTextColor(getResources().getColor(
        important ? com.squareup.marin.R.color.marin_red : com.squareup.marin.R.color.marin_dark_gray));
    statusTitle.setText(title);
    statusMessage.setText(message);
  }

  /**
   * Resolves both string resource ids and delegates; an id that does not exist makes getString
   * throw.
   */
  void showStatus(int title, int message, boolean important) {
    showStatus(getResources().getString(title), getResources().getString(message), important);
  }

  void hideStatus() {
    statusContainer.setVisibility(GONE);
  }

  /**
   * The id is passed unchanged to launchBrowser on every click, and the new listener replaces any
   * earlier one on the status message.
   */
  void linkStatusToSupportUrl(final int urlStringId) {
    statusMessage.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        browserLauncher.launchBrowser(urlStringId);
      }
    });
  }

  void clearStatusLink() {
    statusMessage.setOnClickListener(null);
  }

  BillHistoryView billHistoryView() {
    return billHistoryView;
  }

  /**
   * The bar is made visible before the config is applied, which undoes hideActionBar or the
   * no-argument showEmptyView.
   */
  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.setVisibility(VISIBLE);
    actionBar.getPresenter()
        .setConfig(config);
  }

  void hideActionBar() {
    actionBar.setVisibility(GONE);
  }
}
