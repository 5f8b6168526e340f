/*
 * Lays out the customer chooser and carries out the Presenter's show and set calls. The
 * constructor injects the view from ChooseCustomer2ScreenV2.Component. onFinishInflate binds the
 * children, and attaching to or detaching from the window hands the view to or takes it from the
 * Presenter. Each fade uses the platform's short animation time. Contact rows are CustomerUnitRows
 * tagged with their Contact, and one of two shared click listeners sends a click back to the
 * Presenter as a recent pick or a search pick.
 */
package com.squareup.ui.crm.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.squareup.containerconstants.R;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;
import com.squareup.ui.crm.rows.CustomerUnitRow;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

public class ChooseCustomer2ViewV2 extends LinearLayout {

  @Inject Device device;
  @Inject DirectoryPermissionChecker permissionChecker;
  @Inject MerchantCountryCodeProvider merchantCountryCodeProvider;
  @Inject PhoneNumberHelper phoneNumberHelper;
  @Inject ChooseCustomer2ScreenV2.Presenter presenter;
  @Inject Res res;
  @Inject Locale locale;

  private ActionBarView actionBar;
  private CustomerLookupView lookup;
  private LinearLayout recentContacts;
  private LinearLayout searchContacts;
  private ProgressBar searchProgressBar;
  private ProgressBar recentProgressBar;
  private MessageView searchMessage;
  private Button createNewButton;
  private View recentTitle;

  private final int shortAnimTimeMs;

  public ChooseCustomer2ViewV2(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection must happen before res is read on the next line.
    Components.component(context, ChooseCustomer2ScreenV2.Component.class).inject(this);

    // The platform's short animation duration, used by every fade in this view.
    shortAnimTimeMs = res.getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Children must be bound before the click listener is set on createNewButton.
    bindViews();

    createNewButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onCreateNewPressed();
      }
    });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Handing the view to the ViewPresenter leads to Presenter.onLoad, which sets up all the
    // subscriptions.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detach work.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  Observable<String> searchTerm() {
    return lookup.searchTerm();
  }

  void setSearchTerm(String term) {
    lookup.setSearchTerm(term);
  }

  Observable<Unit> onSearchClicked() {
    return lookup.onSearchClicked();
  }

  void showSearchProgress(boolean inProgress) {
    if (inProgress) {
      Views.fadeIn(searchProgressBar, shortAnimTimeMs);
    } else {
      Views.fadeOutToGone(searchProgressBar, shortAnimTimeMs);
    }
  }

  void showRecentProgress(boolean inProgress) {
    if (inProgress) {
      Views.fadeIn(recentProgressBar, shortAnimTimeMs);
    } else {
      Views.fadeOutToGone(recentProgressBar, shortAnimTimeMs);
    }
  }

  /**
   * Showing fades the title and list in, while hiding sets both to GONE at once with no animation.
   */
  void showRecentList(boolean show) {
    if (show) {
      Views.fadeIn(recentTitle, shortAnimTimeMs);
      Views.fadeIn(recentContacts, shortAnimTimeMs);
    } else {
      recentTitle.setVisibility(View.GONE);
      recentContacts.setVisibility(View.GONE);
    }
  }

  /**
   * Rebuilds all recent rows, numbering them from 0, and checks the contact-info permission once
   * per rebuild. With firstContactJustSaved the first row is made invisible and then faded in,
   * with shortAnimTimeMs passed for both timing arguments.
   */
  void setRecentContacts(List<Contact> contacts, boolean firstContactJustSaved) {
    recentContacts.removeAllViews();
    boolean checked = permissionChecker.isExperimentalPermissionGranted(Permission.CUSTOMER_CONTACT_INFO_READ);

    int i = 0;
    for (Contact contact : contacts) {
      recentContacts.addView(newCustomerRow(contact, i++, true, checked));
    }

    if (firstContactJustSaved) {
      final View newestRow = recentContacts.getChildAt(0);
      newestRow.setVisibility(View.INVISIBLE);
      Views.fadeIn(newestRow, shortAnimTimeMs, shortAnimTimeMs);
    }
  }

  void showSearchContacts(boolean show) {
    if (show) {
      searchContacts.setVisibility(View.VISIBLE);
    } else {
      searchContacts.setVisibility(View.GONE);
    }
  }

  /**
   * Flattens the groups into one list, with the index running on across groups: groups of 2 and 3
   * give indices 0 to 4.
   */
  void setSearchContacts(List<List<Contact>> search) {
    searchContacts.removeAllViews();
    boolean checked = permissionChecker.isExperimentalPermissionGranted(Permission.CUSTOMER_CONTACT_INFO_READ);

    int i = 0;
    for (List<Contact> contacts : search) {
      for (Contact contact : contacts) {
        searchContacts.addView(newCustomerRow(contact, i++, false, checked));
      }
    }
  }

  void setSearchMessage(String message) {
    searchMessage.setText(message);
  }

  void showSearchMessage(boolean show) {
    Views.setVisibleOrGone(searchMessage, show);
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  /**
   * Only the label changes; the click handler is set once in onFinishInflate.
   */
  void showCreateNewButton(CharSequence createNewButtonText) {
    createNewButton.setText(createNewButtonText);
  }

  private void bindViews() {
    actionBar = Views.findById(this, R.id.stable_action_bar);
    // On phones the action bar's id is changed after the lookup, so the findById on the line above
    // must run first, while the view still has the stable id.
    if (device.isPhone()) {
      actionBar.setId(com.squareup.crmviewcustomer.R.id.non_stable_action_bar);
    }
    lookup = Views.findById(this, com.squareup.crmviewcustomer.R.id.crm_customer_lookup);
    createNewButton = Views.findById(this, com.squareup.crmviewcustomer.R.id.crm_search_create_new_button);
    searchContacts = Views.findById(this, com.squareup.crmviewcustomer.R.id.crm_search_contacts);
    searchProgressBar = Views.findById(this, com.squareup.crmviewcustomer.R.id.crm_search_progress_bar);
    searchMessage = Views.findById(this, com.squareup.crmviewcustomer.R.id.crm_search_message);
    recentTitle = Views.findById(this, com.squareup.crmviewcustomer.R.id.crm_recent_title);
    recentContacts = Views.findById(this, com.squareup.crmviewcustomer.R.id.crm_recent_contacts);
    recentProgressBar = Views.findById(this, com.squareup.crmviewcustomer.R.id.crm_recent_progress_bar);
  }

  /**
   * The two false arguments are fixed for every row here. The Contact is stored as the tag so that
   * the two shared listeners can recover it, and isRecent picks which listener, and so which
   * Presenter callback and analytics detail, the row uses.
   */
  private CustomerUnitRow newCustomerRow(Contact customer, int index, boolean isRecent,
      boolean userHasPiiReadPermission) {
    CustomerUnitRow row = new CustomerUnitRow(getContext());
    CustomerUnitRow.ViewData viewData =
        CustomerUnitRow.getViewDataFromContact(
            customer,
            index,
            res,
            phoneNumberHelper,
            locale,
            merchantCountryCodeProvider.getCountryCode(),
            false,
            false,
            userHasPiiReadPermission);
    row.setViewData(viewData);
    row.setTag(customer);  // Attach the contact to the row for future use.

    row.setOnClickListener(
        isRecent ? onRecentCustomerClickListener : onSearchCustomerClickListener);

    return row;
  }

  /**
   * One debounced listener is shared by all search rows; it reads the Contact back from the tag
   * that newCustomerRow set.
   */
  private final OnClickListener onSearchCustomerClickListener = new DebouncedOnClickListener() {
    @Override public void doClick(View view) {
      Contact customer = (Contact) view.getTag();
      presenter.onSearchCustomerPressed(ChooseCustomer2ViewV2.this, customer);
    }
  };

  /**
   * One debounced listener is shared by all recent rows and sends the tagged Contact to
   * onRecentCustomerPressed.
   */
  private final OnClickListener onRecentCustomerClickListener = new DebouncedOnClickListener() {
    @Override public void doClick(View view) {
      Contact customer = (Contact) view.getTag();
      presenter.onRecentCustomerPressed(ChooseCustomer2ViewV2.this, customer);
    }
  };
}
