/*
 * Lays out the choose-customer-to-save-card screen as a LinearLayout whose presenter decides what
 * is shown. The constructor pulls the presenter from the screen's component. onFinishInflate looks
 * up the child views and wires the search box, keyboard and create button. Attaching hands the
 * view to the presenter and detaching takes it back. While attached, the presenter reads typed
 * search terms from searchTermChanged() and drives the package-private show and set methods to
 * switch the spinner, list, message, button rows and action bar.
 */
package com.squareup.ui.crm.v2;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crm.R;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.XableEditText;
import com.squareup.ui.crm.cards.contact.ContactListViewV2;
import com.squareup.ui.crm.rows.ContactListTopRowCreateCustomer;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ChooseCustomerToSaveCardViewV2 extends LinearLayout {

  /**
   * Read once in the constructor from the platform's short animation setting and reused for every
   * spinner fade-in.
   */
  private final int shortAnimTimeMs;
  @Inject ChooseCustomerToSaveScreenV2.Presenter presenter;

  private XableEditText searchBox;
  private ContactListViewV2 contactList;
  private MessageView searchMessage;
  private ProgressBar searchProgressBar;
  private View bottomButtonRow;
  private Button createNew;
  private ActionBarView actionBar;
  /**
   * A PublishRelay delivers only values emitted after a subscriber arrives and never terminates,
   * so the presenter must supply the starting term itself.
   */
  private final PublishRelay<String> searchTermChanged = PublishRelay.create();

  public ChooseCustomerToSaveCardViewV2(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens here so the presenter already exists when the create button is clicked or
    // the view is attached.
    Components.component(context, ChooseCustomerToSaveScreenV2.Component.class).inject(this);

    shortAnimTimeMs = getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Must run before the listeners below, which dereference searchBox and createNew.
    bindViews();

    searchBox.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        // Terms are trimmed, so "  ann " is sent as "ann" and a box holding only spaces sends an
        // empty string; text set by setSearchBox also passes through here.
        searchTermChanged.accept(editable.toString().trim());
      }
    });

    searchBox.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Only the Done action is consumed, closing the keyboard; other actions return false so
        // the box keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          Views.hideSoftKeyboard(searchBox.getEditText());
          return true;
        }
        return false;
      }
    });

    createNew.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.createNewClicked();
      }
    });

    searchBox.setHint(getResources().getString(R.string.crm_search_customers_hint));
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Handing the view to the presenter starts its onLoad, which uses the children found in
    // bindViews, so inflation must be finished before the view is attached.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter lets go of the view before the platform detach runs.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  Observable<String> searchTermChanged() {
    return searchTermChanged;
  }

  ContactListViewV2 contactList() {
    return contactList;
  }

  void setSearchBox(String value) {
    searchBox.setText(value);
  }

  /**
   * Showing fades the spinner in, while hiding sets it to GONE at once, without a fade.
   */
  void showProgress(boolean isVisible) {
    if (isVisible) {
      Views.fadeIn(searchProgressBar, shortAnimTimeMs);
    } else {
      searchProgressBar.setVisibility(GONE);
    }
  }

  void showContactList(boolean isVisible) {
    Views.setVisibleOrGone(contactList, isVisible);
  }

  /**
   * The text is set even when the message is hidden, so the presenter passes null together with
   * false.
   */
  void showMessage(boolean isVisible, String message) {
    searchMessage.setText(message);
    Views.setVisibleOrGone(searchMessage, isVisible);
  }

  void showCreateNewButton(boolean isVisible) {
    Views.setVisibleOrGone(createNew, isVisible);
  }

  /**
   * The list inflates the create-customer row layout and passes the row to the presenter to label
   * and wire; the cast assumes that layout's root is a ContactListTopRowCreateCustomer.
   */
  void showTopButtonRow(boolean isVisible) {
    if (isVisible) {
      contactList.showTopRow(R.layout.crm_v2_contact_list_top_row_create_customer,
          topRow -> presenter.bindTopButtonRow(this, (ContactListTopRowCreateCustomer) topRow));
    } else {
      contactList.hideTopRow();
    }
  }

  void showBottomButtonRow(boolean isVisible) {
    Views.setVisibleOrGone(bottomButtonRow, isVisible);
  }

  /**
   * The config goes to the action bar's own presenter, which applies it.
   */
  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  /**
   * The IDs come from three different R classes, so each lookup must use the module that declares
   * that ID.
   */
  private void bindViews() {
    actionBar = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    searchBox = Views.findById(this, com.squareup.crmviewcustomer.R.id.crm_search_box);
    contactList = Views.findById(this, com.squareup.crmviewcustomer.R.id.crm_contact_list);
    searchMessage = Views.findById(this, com.squareup.crmviewcustomer.R.id.crm_search_message);
    searchProgressBar = Views.findById(this, com.squareup.crmviewcustomer.R.id.crm_search_progress_bar);
    bottomButtonRow = Views.findById(this, com.squareup.crmviewcustomer.R.id.crm_bottom_button_row);
    createNew = Views.findById(this, com.squareup.crmviewcustomer.R.id.crm_savecard_new_customer);
  }
}
