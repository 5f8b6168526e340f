/*
 * Hosts the search box, contact list, message and progress bar for the card-on-file customer
 * screen, and hands itself to the Presenter while attached to a window. Injection happens in the
 * constructor, child views are bound in onFinishInflate, and takeView runs on attach, so the
 * Presenter's onLoad finds bound children. Trimmed search text goes out through a relay that the
 * Presenter subscribes to. The show methods let the Presenter switch each part on or off.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crm.R;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.XableEditText;
import com.squareup.ui.crm.cards.contact.ContactListViewV2;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ChooseCardOnFileCustomerViewV2 extends LinearLayout {
  @Inject ChooseCardOnFileCustomerScreenV2.Presenter presenter;

  private ActionBarView actionBar;
  private XableEditText searchBox;
  private ContactListViewV2 contactList;
  private MessageView searchMessage;
  private ProgressBar searchProgressBar;
  /**
   * A PublishRelay keeps no past values and never terminates, so text typed while nobody
   * subscribes is dropped and a reattach simply subscribes again.
   */
  private final PublishRelay<String> onSearchTermChanged = PublishRelay.create();

  /**
   * Read once from the platform's short animation duration and used for the progress fade-in.
   */
  private final int shortAnimTimeMs;

  public ChooseCardOnFileCustomerViewV2(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The presenter must be injected here, before attach, because onAttachedToWindow calls
    // takeView on it.
    Components.component(context, ChooseCardOnFileCustomerScreenV2.Component.class).inject(this);
    shortAnimTimeMs = getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();

    searchBox.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        // Trimmed, so typing " ann " sends "ann".
        onSearchTermChanged.accept(s.toString().trim());
      }
    });

    searchBox.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override
      public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done only hides the keyboard and consumes the action; other actions return false and get
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          Views.hideSoftKeyboard(searchBox.getEditText());
          return true;
        }
        return false;
      }
    });

    searchBox.setHint(getResources().getString(R.string.crm_search_customers_hint));
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  Observable<String> onSearchTermChanged() {
    return onSearchTermChanged;
  }

  void showProgress(boolean show) {
    if (show) {
      // Showing fades in, but hiding sets GONE at once with no animation.
      Views.fadeIn(searchProgressBar, shortAnimTimeMs);
    } else {
      searchProgressBar.setVisibility(GONE);
    }
  }

  ContactListViewV2 contactList() {
    return contactList;
  }

  void showContactList(boolean show) {
    Views.setVisibleOrGone(contactList, show);
  }

  void showMessage(boolean show, CharSequence msg) {
    // Text is set even when hiding; the Presenter passes null in that case.
    searchMessage.setText(msg);
    Views.setVisibleOrGone(searchMessage, show);
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  private void bindViews() {
    actionBar = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    searchBox = Views.findById(this,
        com.squareup.ui.tender.legacy.R.id.choose_cof_customer_search_box);
    contactList = Views.findById(this,
        com.squareup.ui.tender.legacy.R.id.choose_cof_customer_contact_list);
    searchMessage = Views.findById(this,
        com.squareup.ui.tender.legacy.R.id.choose_cof_customer_search_message);
    searchProgressBar = Views.findById(this,
        com.squareup.ui.tender.legacy.R.id.choose_cof_customer_search_progress_bar);
  }
}
