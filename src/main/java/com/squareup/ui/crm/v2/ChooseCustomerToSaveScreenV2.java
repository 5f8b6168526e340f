/*
 * Defines the card screen for picking a customer to save a card to: its layout, analytics name,
 * parent key and the component that injects its view. The Runner owns the state and the
 * navigation. It holds the search term and scroll position, says whether a customer may be
 * created, and opens or closes screens. The Presenter reads that state in onLoad, connects the
 * view's search, click and scroll streams back to the runner, and turns each loader VisualState
 * into a set of visibility calls on the view. Because the state stays with the runner, a recreated
 * view resumes the same search and scroll position.
 */
package com.squareup.ui.crm.v2;

import android.os.Bundle;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexContactLoaderHelper;
import com.squareup.crmviewcustomer.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.crm.cards.contact.ContactListViewV2;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;
import com.squareup.ui.crm.rows.ContactListTopRowCreateCustomer;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.ViewPresenter;

/**
 * Screen for choosing a customer to save a card to. It shows a search box and a contact list.
 * The actual retrieval of search results is delegated to a RolodexContactLoader supplied by the
 * runner, and the chosen customer is handed back to the runner.
 */
@CardScreen
@WithComponent(ChooseCustomerToSaveScreenV2.Component.class)
public class ChooseCustomerToSaveScreenV2 extends RegisterTreeKey implements LayoutScreen, MaybePersistent, PaymentExempt {

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_CHOOSE_CUSTOMER;
  }

  /**
   * Returned by getParentKey, placing this screen under the key that opened it.
   */
  private final RegisterTreeKey parentPath;

  public ChooseCustomerToSaveScreenV2(RegisterTreeKey parentPath) {
    this.parentPath = parentPath;
  }

  @Override public int screenLayout() {
    return R.layout.crm_v2_choose_customer_to_save_card_view;
  }

  @Override public Object getParentKey() {
    return parentPath;
  }

  /**
   * Extending the lookup and contact-list components lets this one subcomponent also serve those
   * child views; inject(view) is what the view's constructor calls.
   */
  @Subcomponent
  public interface Component extends CustomerLookupView.Component, ContactListViewV2.Component {
    void inject(ChooseCustomerToSaveCardViewV2 view);
  }

  /**
   * The presenter reads these getters in onLoad and calls the setters on every change, so the
   * runner's values are what a later load restores.
   */
  public interface Runner {
    String getSearchTerm();
    void setSearchTerm(String searchTerm);
    int getContactListScrollPosition();
    void setContactListScrollPosition(int position);
    boolean canShowCreateCustomerScreen();
    void showCreateCustomerScreen();
    void closeChooseCustomerScreen();
    void closeChooseCustomerScreen(Contact chosenCustomer);
    RolodexContactLoader getContactLoaderForSearch();
    String getChooseCustomerScreenTitle();
  }

  /**
   * Returning false marks this screen as not to be persisted.
   */
  @Override public boolean isPersistent() {
    return false;
  }

  static class Presenter extends ViewPresenter<ChooseCustomerToSaveCardViewV2> {
    private final RolodexContactLoader contactLoader;
    private final Runner runner;
    private final Res res;
    private final ThreadEnforcer threadEnforcer;

    /**
     * Passed to the contact loader once, in the constructor.
     */
    static final long SEARCH_DELAY_MS = 200L;

    @Inject
    Presenter(Runner runner, Res res, @Main ThreadEnforcer threadEnforcer) {
      // The loader is fetched from the runner once; the contact list, search subscription and
      // visual-state stream all share this same instance.
      this.contactLoader = runner.getContactLoaderForSearch();
      this.runner = runner;
      this.res = res;
      this.threadEnforcer = threadEnforcer;

      contactLoader.setSearchDelayMs(SEARCH_DELAY_MS);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      ChooseCustomerToSaveCardViewV2 view = getView();
      ContactListViewV2 v = view.contactList();

      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, runner.getChooseCustomerScreenTitle())
          .showUpButton(() -> {
            Views.hideSoftKeyboard(view);
            runner.closeChooseCustomerScreen();
          })
          .build());

      // The list reopens at the scroll position the runner last saved at the subscription below.
      v.init(contactLoader, runner.getContactListScrollPosition());
      view.setSearchBox(runner.getSearchTerm());
      view.showCreateNewButton(runner.canShowCreateCustomerScreen());

      Rx2Views.disposeOnDetach(view, () -> view.searchTermChanged()
          .startWith(runner.getSearchTerm())
          .subscribe(s -> {
            // Each term is saved to the runner first and then handed to the loader.
            runner.setSearchTerm(s);
            contactLoader.setSearchTerm(new RolodexContactLoader.SearchTerm(s, true));
          })
      );

      Rx2Views.disposeOnDetach(view, () -> RolodexContactLoaderHelper.visualStateOf(contactLoader, null)
          .subscribe(state -> {
            // Updates must arrive on the main thread.
            threadEnforcer.confine();
            update(view, state);
          })
      );

      Rx2Views.disposeOnDetach(view, () -> v.onContactClicked()
          .subscribe(contact -> {
            Views.hideSoftKeyboard(view);
            // Choosing a row hides the keyboard and returns that contact to the runner.
            runner.closeChooseCustomerScreen(contact);
          })
      );

      // Every scroll position is saved to the runner and read back at the list's init call on the
      // next load.
      Rx2Views.disposeOnDetach(view, () -> v.scrollPosition()
          .subscribe(runner::setContactListScrollPosition)
      );
    }

    /**
     * The list calls this for each top row it shows; the click subscription is tied to the row's
     * own detach rather than the screen view's.
     */
    void bindTopButtonRow(final ChooseCustomerToSaveCardViewV2 view, final ContactListTopRowCreateCustomer row) {
      row.setCreateNewButtonLabel(res.getString(R.string.crm_cardonfile_savecard_new_customer));

      Rx2Views.disposeOnDetach(row, () -> row.onCreateNewButtonClicked()
          .subscribe(unit -> {
            Views.hideSoftKeyboard(view);
            runner.showCreateCustomerScreen();
          })
      );
    }

    /**
     * Every state except the spinner sets all five regions. For example,
     * SHOWING_NO_CUSTOMERS_FOUND hides the list and top row and shows the empty message and bottom
     * row. The create-customer top row appears only for SHOWING_CUSTOMERS_ALL and
     * SHOWING_NO_CUSTOMERS_AT_ALL, and there only when the runner allows it.
     */
    private void update(ChooseCustomerToSaveCardViewV2 view, RolodexContactLoaderHelper.VisualState state) {
      switch (state) {
        case SHOWING_PROGRESS_SPINNER:
          // Only the spinner changes, so the list, message and button rows keep whatever the
          // previous state showed.
          view.showProgress(true);
          break;
        case SHOWING_FAILED_TO_LOAD:
          view.showProgress(false);
          view.showContactList(false);
          view.showTopButtonRow(false);
          view.showMessage(true, res.getString(com.squareup.crm.R.string.crm_failed_to_load_customers));
          view.showBottomButtonRow(false);
          break;
        case SHOWING_CUSTOMERS_ALL:
          view.showProgress(false);
          view.showContactList(true);
          view.showTopButtonRow(runner.canShowCreateCustomerScreen());
          view.showMessage(false, null);
          view.showBottomButtonRow(false);
          break;
        case SHOWING_CUSTOMERS_FOUND:
          view.showProgress(false);
          view.showContactList(true);
          view.showTopButtonRow(false);
          view.showMessage(false, null);
          view.showBottomButtonRow(true);
          break;
        case SHOWING_NO_CUSTOMERS_AT_ALL:
          view.showProgress(false);
          view.showContactList(true);
          view.showTopButtonRow(runner.canShowCreateCustomerScreen());
          view.showMessage(true, res.getString(com.squareup.crm.R.string.crm_contact_search_empty));
          view.showBottomButtonRow(false);
          break;
        case SHOWING_NO_CUSTOMERS_FOUND:
          view.showProgress(false);
          view.showContactList(false);
          view.showTopButtonRow(false);
          view.showMessage(true, res.getString(com.squareup.crm.R.string.crm_contact_search_empty));
          view.showBottomButtonRow(true);
          break;
        default:
          // Any VisualState not listed above ends here and throws.
          throw new IllegalStateException("Unexpected visual state " + state.name());
      }
    }

    /**
     * Called from the view's create button and does the same thing as the top row's create button.
     */
    public void createNewClicked() {
      runner.showCreateCustomerScreen();
    }
  }
}
