/*
 * Hosts the transaction-history screen: it binds its child views, wires a search bar,
 * pull-to-refresh, message panels and an upsell banner, and forwards user actions to one of two
 * presenters. The ENHANCED_TRANSACTION_SEARCH feature flag picks which presenter and which
 * search-bar class is used, and it is checked again in each method that must talk to a presenter.
 * Those checks have to agree for the view to attach to and detach from the same presenter.
 * Injection happens in the constructor, bindViews runs from onFinishInflate, and attaching to the
 * window then calls takeView on the chosen presenter, which drives the view through the
 * package-private show and set methods.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.activity.SelectedLoader;
import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.applet.AppletSelection;
import com.squareup.applet.BadgePresenter;
import com.squareup.billhistoryui.R;
import com.squareup.common.teammanagementupsell.UpsellApplet;
import com.squareup.common.teammanagementupsell.UpsellLegacyBinderKt;
import com.squareup.common.teammanagementupsell.UpsellManager;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.marketfont.MarketFont;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.Features;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.KeyEvents;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.SquareViewAnimator;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

import kotlin.Unit;

public class TransactionsHistoryView extends LinearLayout {

  /**
   * Key under which the parent class's saved state is nested inside the Bundle returned by
   * onSaveInstanceState.
   */
  private static final String BUNDLE_SUPER_KEY = "com.squareup.ui.activity.bundle.super.key";
  /**
   * Key for the search bar's focus flag. It is written and read only when the bar is a
   * TransactionsHistorySearchBar.
   */
  private static final String BUNDLE_SEARCH_BAR_FOCUS_KEY = "com.squareup.ui.activity.search.bar.focus";

  @Inject BadgePresenter badgePresenter;
  @Inject TransactionHistoryPresenter presenter;
  @Inject LegacyTransactionsHistoryPresenter legacyPresenter;
  @Inject ActionBarNavigationHelper actionBarNavigationHelper;
  @Inject AppletSelection appletSelection;
  @Inject Features features;
  @Inject RootContainerConfiguration containerConfig;
  @Inject UpsellManager upsellManager;

  /**
   * Created in bindViews as either a TransactionsHistorySearchBar or a DeprecatedSearchBar,
   * depending on the feature flag.
   */
  private SearchBar searchBar;
  /**
   * Guards against adding a second text watcher when the view is attached again. searchBar
   * outlives detach, and addTextChangedListener adds a watcher rather than replacing one.
   */
  private boolean legacyTextWatcherAdded;
  /**
   * Same guard as legacyTextWatcherAdded, for the enhanced-search path.
   */
  private boolean textWatcherAdded;

  private ActionBarView actionBar;
  private SquareViewAnimator animator;
  private SwipeRefreshLayout swipeRefresh;
  private ActivityAppletSearchMessageView deprecatedTopMessagePanel;
  private LinearLayout topMessagePanel;
  private MessageView tapStateMessageView;
  private MarinGlyphMessage centerMessagePanel;
  private View upsellView;
  private View closeTeamManagementUpsellButton;
  private Button teamManagementCtaButton;

  public TransactionsHistoryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Fields must be injected here, before inflation finishes, because onFinishInflate and
    // bindViews already read features and containerConfig.
    Components.component(getContext(), TransactionsHistoryScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Must run first: the calls below use views that bindViews looks up.
    bindViews();

    centerMessagePanel.clearGlyph();
    if (!features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      // The clickable prompt on the deprecated top panel exists only on the legacy path, so only
      // the legacy presenter listens to it.
      deprecatedTopMessagePanel.setOnTextViewClickedListener(() -> {
        legacyPresenter.onEnableTapClicked();
      });
    }

    if (containerConfig.isAppRefreshEnabled()) {
      // Back presses are routed to the enhanced presenter only when app refresh is enabled. This
      // does not depend on the search feature flag.
      HandlesBack.Helper.setBackHandler(this, presenter::onBackPressed);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    badgePresenter.takeView(actionBar);

    // Each applet selection emitted rebuilds the action bar for that applet. The subscription is
    // disposed when the view detaches and is recreated on the next attach.
    Rx2Views.disposeOnDetach(this, () -> appletSelection.selectedApplet()
        .subscribe(applet -> actionBarNavigationHelper.makeActionBarForAppletActivationScreen(
            actionBar.getPresenter(),
            getResources().getString(R.string.transactions_history_activity),
            applet)));
    // Every upsell UI state emitted is pushed into the upsell banner, its close button and its
    // call-to-action button.
    Rx2Views.disposeOnDetach(this,
        () -> upsellManager.uiState().subscribe(
            uiState -> UpsellLegacyBinderKt.legacyViewBinding(uiState, upsellManager, upsellView,
                closeTeamManagementUpsellButton,
                teamManagementCtaButton,
                UpsellApplet.Transactions)));

    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      setUpForEnhancedTransactionSearch();
    } else {
      setUpForLegacyTransactionSearch();
    }
  }

  private void setUpForEnhancedTransactionSearch() {
    // takeView comes before the listeners are set, so the presenter is bound before any search
    // event can reach it.
    presenter.takeView(this);
    searchBar.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override
      public boolean doOnEditorAction(TextView v,
          int actionId,
          KeyEvent event) {
        // A search runs either on the keyboard's search action or on a hardware Enter press.
        // Returning true consumes the event, and any other action falls through to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || KeyEvents.isKeyboardEnterPress(event)) {
          presenter.onSearchAction(v.getText().toString());
          return true;
        } else {
          return false;
        }
      }
    });
    // Gaining focus counts as tapping the bar, and losing focus is reported separately.
    searchBar.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        presenter.onSearchBarTapped();
      } else {
        presenter.onSearchBarLostFocus();
      }
    });

    // A click on a bar that already has focus fires no focus change, so only clicks on an
    // unfocused bar are reported as taps here.
    searchBar.setOnClickListener(v -> {
      if (!searchBar.isFocused()) {
        presenter.onSearchBarTapped();
      }
    });
    if (!textWatcherAdded) {
      textWatcherAdded = true;
      searchBar.addTextChangedListener(new EmptyTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          if (Strings.isEmpty(s) && searchBar instanceof DeprecatedSearchBar) {
            // Clearing the text box on the deprecated search bar resets the search.
            presenter.onSearchAction("");
          }
        }
      });
    }

    // The spinner is dismissed right away. The presenter's own calls decide what the screen shows
    // next.
    swipeRefresh.setOnRefreshListener(() -> {
      presenter.onPullToRefresh();
      swipeRefresh.setRefreshing(false);
    });
  }

  private void setUpForLegacyTransactionSearch() {
    legacyPresenter.takeView(this);
    searchBar.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override
      public boolean doOnEditorAction(TextView v,
          int actionId,
          KeyEvent event) {
        // Same rule as the enhanced path: the search action or an Enter key press submits the
        // current text to the legacy presenter.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || KeyEvents.isKeyboardEnterPress(event)) {
          legacyPresenter.onSearchAction(v.getText().toString());
          return true;
        } else {
          return false;
        }
      }
    });
    searchBar.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        legacyPresenter.onSearchBarTapped();
      } else {
        legacyPresenter.onSearchBarLostFocus();
      }
    });

    searchBar.setOnClickListener(v -> {
      if (!searchBar.isFocused()) {
        legacyPresenter.onSearchBarTapped();
      }
    });
    if (!legacyTextWatcherAdded) {
      legacyTextWatcherAdded = true;
      searchBar.addTextChangedListener(new EmptyTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          if (Strings.isEmpty(s) && searchBar instanceof DeprecatedSearchBar) {
            // Clearing the text box on the deprecated search bar resets the search.
            legacyPresenter.onSearchAction("");
          }
        }
      });
    }
    // Only the legacy path sets the hint here, from the legacy presenter's resource id.
    setSearchBarHint(legacyPresenter.getHintTextResId());

    // The legacy presenter's refresh handler is onSwipeRefresh. The spinner is cleared at once, as
    // on the enhanced path.
    swipeRefresh.setOnRefreshListener(() -> {
      legacyPresenter.onSwipeRefresh();
      swipeRefresh.setRefreshing(false);
    });
  }

  @Override protected void onDetachedFromWindow() {
    // Removes the editor listener so a late key event cannot reach a dropped presenter. The other
    // listeners stay in place and are replaced on the next attach.
    searchBar.setOnEditorActionListener(null);
    badgePresenter.dropView(actionBar);
    // Must pick the same presenter that onAttachedToWindow passed to takeView.
    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      presenter.dropView(this);
    } else {
      legacyPresenter.dropView(this);
    }
    super.onDetachedFromWindow();
  }

  @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
    // The hardware search key focuses the bar and shows the keyboard. Every other key goes to the
    // default handling.
    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
      searchBar.focusAndShowKeyboard();
      return true;
    } else {
      return super.onKeyUp(keyCode, event);
    }
  }

  @Override protected Parcelable onSaveInstanceState() {
    // The parent's state is nested in a Bundle so that extra keys can be stored beside it.
    // onRestoreInstanceState relies on this exact shape.
    Bundle bundle = new Bundle();
    bundle.putParcelable(BUNDLE_SUPER_KEY, super.onSaveInstanceState());

    if (searchBar instanceof TransactionsHistorySearchBar) {
      bundle.putBoolean(BUNDLE_SEARCH_BAR_FOCUS_KEY, searchBar.isFocused());
    }

    return bundle;
  }

  @Override protected void onRestoreInstanceState(Parcelable savedState) {
    // Casts without checking, so the state passed in must be the Bundle built by
    // onSaveInstanceState.
    Bundle bundle = (Bundle) savedState;

    super.onRestoreInstanceState(bundle.getParcelable(BUNDLE_SUPER_KEY));

    // Focus is restored only for the enhanced bar, and only when it was saved as focused. A
    // missing key reads as false.
    if (searchBar instanceof TransactionsHistorySearchBar
        && bundle.getBoolean(BUNDLE_SEARCH_BAR_FOCUS_KEY)) {
      searchBar.requestFocus();
    }
  }

  MarinActionBar getActionBar() {
    return actionBar.getPresenter();
  }

  void setTitle(String title) {
    MarinActionBar actionBar = getActionBar();
    // Rebuilds the action bar config with only the title changed, keeping the rest of the current
    // config.
    actionBar.setConfig(actionBar.getConfig().buildUpon().setTitle(title).build());
  }

  void setSearchBarVisible(boolean visible) {
    searchBar.setVisibleOrGone(visible);
  }

  void setSearchBarEnabled(boolean enabled) {
    searchBar.isEnabled(enabled);
  }

  void setSearchBarHint(int searchBarHint) {
    searchBar.setHint(getResources().getString(searchBarHint));
  }

  void setSearchBarText(CharSequence text) {
    // Calls setText only when the bar's current string differs from text. This avoids re-running
    // the text watchers added in the setup methods for an unchanged value.
    if (!searchBar.getText().toString().equals(text)) {
      searchBar.setText(text);
    }
  }

  void handleSearchByCard() {
    // Drops focus and hides the keyboard. On the enhanced path, losing focus also reports
    // onSearchBarLostFocus.
    searchBar.clearFocus();
    Views.hideSoftKeyboard(this);
  }

  void showTransactionsHistory() {
    animator.setDisplayedChildById(R.id.swipe_refresh);
  }

  /**
   * The deprecated panel shows a caption and an optional clickable prompt. A blank promptText
   * hides the prompt entirely.
   */
  void showDeprecatedTopMessage(String caption, String promptText) {
    deprecatedTopMessagePanel.setMessage(caption);
    if (Strings.isBlank(promptText)) {
      deprecatedTopMessagePanel.hideClickableTextView();
    } else {
      deprecatedTopMessagePanel.setClickableText(promptText);
    }
    animator.setDisplayedChildById(R.id.activity_applet_list_top_message_panel_deprecated);
  }

  void showTopMessagePanel(String caption) {
    // Delegates with an empty title, which setUpTopMessage treats as blank and hides.
    showTopMessagePanel("", caption);
  }

  void showTopMessagePanel(String title, String caption) {
    setUpTopMessage(title, caption);
    animator.setDisplayedChildById(R.id.activity_applet_list_top_message_panel);
  }

  /**
   * The tap-state setup must come after setUpTopMessage, because that call hides the tap-state
   * message that setUpTapStateMessage shows again.
   */
  void showTopMessagePanel(String caption, boolean tapEnabled) {
    setUpTopMessage(caption);
    setUpTapStateMessage(tapEnabled);
    animator.setDisplayedChildById(R.id.activity_applet_list_top_message_panel);
  }

  private void setUpTopMessage(String caption) {
    setUpTopMessage("", caption);
  }

  /**
   * A blank title hides the title view instead of leaving an empty line. The caption is always
   * set, and the tap-state message is hidden until setUpTapStateMessage shows it.
   */
  private void setUpTopMessage(String title, String caption) {
    MessageView titleText = (MessageView) Views.findById(topMessagePanel,
        R.id.activity_applet_list_top_message_panel_title);
    if (!Strings.isBlank(title)) {
      titleText.setVisibility(VISIBLE);
      titleText.setText(title);
    } else {
      titleText.setVisibility(GONE);
    }

    MessageView captionText = (MessageView) Views.findById(topMessagePanel,
        R.id.activity_applet_list_top_message_panel_message);
    captionText.setText(caption);
    tapStateMessageView.setVisibility(GONE);
  }

  private void setUpTapStateMessage(boolean tapEnabled) {
    // Both the text and the style switch on tapEnabled, for example a disabled state gets the
    // disabled string and the disabled text appearance.
    tapStateMessageView.setText(tapEnabled
        ? R.string.activity_applet_tap_enabled
        : R.string.activity_applet_tap_disabled);
    tapStateMessageView.setTextAppearance(getContext(),
        tapEnabled
            ? R.style.TextAppearance_TransactionsHistory_TopMessagePanel_TapEnabledMessage
            : R.style.TextAppearance_TransactionsHistory_TopMessagePanel_TapDisabledMessage);
    // Applied after setTextAppearance so the style does not override the weight.
    tapStateMessageView.setWeight(MarketFont.Weight.MEDIUM);

    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      // The message is clickable only while tapping is disabled, as a prompt to enable it. When
      // tapping is enabled the listener is set to null.
      tapStateMessageView.setOnClickListener(!tapEnabled ? new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          presenter.onEnableTapClicked();
        }
      } : null);
    } else {
      tapStateMessageView.setOnClickListener(!tapEnabled ? new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          legacyPresenter.onEnableTapClicked();
        }
      } : null);
    }

    tapStateMessageView.setVisibility(VISIBLE);
  }

  void showDeprecatedSupportCenterButton() {
    // The button text is set before the listener and showButton, so the button never appears
    // without its label.
    centerMessagePanel.setButtonText(com.squareup.checkout.R.string.support_center);
    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      centerMessagePanel.setButtonOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          presenter.onSupportCenterClicked();
        }
      });
    } else {
      centerMessagePanel.setButtonOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          legacyPresenter.onSupportCenterClicked();
        }
      });
    }

    centerMessagePanel.showButton();
  }

  void setPromptEnabled(boolean enabled) {
    deprecatedTopMessagePanel.setTextViewClickable(enabled);
  }

  /**
   * A blank message hides the message line and leaves only the title.
   */
  void showMessageCenter(String title, String message) {
    centerMessagePanel.setTitle(title);
    if (Strings.isBlank(message)) {
      centerMessagePanel.hideMessage();
    } else {
      centerMessagePanel.setMessage(message);
    }

    animator.setDisplayedChildById(R.id.activity_applet_list_center_message_panel);
  }

  void showLoading() {
    animator.setDisplayedChildById(R.id.loading_panel);
  }

  void hideSoftKeyboard() {
    Views.hideSoftKeyboard(this);
  }

  private void bindViews() {
    actionBar = (ActionBarView) Views.findById(this,
        com.squareup.containerconstants.R.id.stable_action_bar);
    animator = (SquareViewAnimator) Views.findById(this, R.id.transactions_history_animator);
    swipeRefresh = (SwipeRefreshLayout) Views.findById(this, R.id.swipe_refresh);
    upsellView = Views.findById(this, R.id.upsell_transaction);
    closeTeamManagementUpsellButton = Views.findById(this,
        com.squareup.common.teammanagementupsell.R.id.upsell_close_button);
    teamManagementCtaButton = (Button) Views.findById(this,
        com.squareup.common.teammanagementupsell.R.id.upsell_button);

    // The flag picks the search bar class. The enhanced bar takes a callback that resets the
    // search: it focuses the bar, runs an empty search, clears focus and selects the all-history
    // loader. It returns Unit because the callback is a Kotlin function type.
    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      searchBar = new TransactionsHistorySearchBar(this,
          viewState -> {
            searchBar.requestFocus();
            presenter.onSearchAction("");
            searchBar.clearFocus();
            presenter.selectLoader(SelectedLoader.ALL_HISTORY);
            return Unit.INSTANCE;
          }
      );
    } else {
      searchBar = new DeprecatedSearchBar(this);
    }

    deprecatedTopMessagePanel = (ActivityAppletSearchMessageView) Views.findById(this,
        R.id.activity_applet_list_top_message_panel_deprecated);
    topMessagePanel = (LinearLayout) Views.findById(this,
        R.id.activity_applet_list_top_message_panel);
    // Looked up inside topMessagePanel rather than the whole view, because this id belongs to that
    // panel's layout.
    tapStateMessageView = (MessageView) Views.findById(topMessagePanel,
        R.id.activity_applet_list_top_message_panel_tap_state_message);
    centerMessagePanel = (MarinGlyphMessage) Views.findById(this,
        R.id.activity_applet_list_center_message_panel);
  }
}
