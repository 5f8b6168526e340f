/*
 * Shows the confirmation card before the selected customers are merged. Entering the presenter's
 * scope starts one request for a manual merge proposal on the Controller's contact set and pushes
 * the result into a BehaviorRelay. The relay keeps only the latest result and replays it to each
 * view that loads, so a reloaded view renders without a new request. On success the view lists
 * each duplicate contact, says how many will be merged into which contact and enables Merge; on
 * failure it shows an error. Both outcomes are logged to analytics, and Merge hands off to the
 * Controller.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.crm.analytics.MultiSelectCustomerAnalytics;
import com.squareup.crm.applet.R;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.protos.client.rolodex.ListManualMergeProposalResponse;
import com.squareup.protos.client.rolodex.MergeProposal;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.rows.ChooseCustomerRow;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@CardScreen
@WithComponent(MergeCustomersConfirmationScreen.Component.class)
public class MergeCustomersConfirmationScreen extends RegisterTreeKey implements LayoutScreen {
  /**
   * Restores the screen from only its parent key, read with RegisterTreeKey's class loader;
   * doWriteToParcel writes that key, so the two must change together.
   */
  public static final Parcelable.Creator<MergeCustomersConfirmationScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      in -> {
        final RegisterTreeKey parentKey = in.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new MergeCustomersConfirmationScreen(parentKey);
      });

  private final RegisterTreeKey parentKey;

  public MergeCustomersConfirmationScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public Object getParentKey() {
    return parentKey;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_MERGE_CUSTOMERS_CONFIRMATION;
  }

  @Override public int screenLayout() {
    return R.layout.crm_merge_customers_confirmation_view;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(parentKey, flags);
  }

  /**
   * Supplies the contacts to merge and the navigation out of this card; getParentRegisterViewName
   * names the screen that opened it, for view analytics.
   */
  public interface Controller {
    ContactSet getContactSet();
    void cancelMergeCustomersConfirmationScreen();
    void showMergingCustomersScreen();
    String getParentRegisterViewName();
  }

  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ErrorsBarView.Component {
    void inject(MergeCustomersConfirmationView view);
  }

  static class Presenter extends ViewPresenter<MergeCustomersConfirmationView> {
    private final Controller controller;
    /**
     * Created empty, so a view that loads before the request finishes waits here until a result
     * arrives.
     */
    private final BehaviorRelay<SuccessOrFailure<ListManualMergeProposalResponse>> response =
        BehaviorRelay.create();
    private final Res res;
    private final RolodexServiceHelper rolodex;
    private final ErrorsBarPresenter errorsBarPresenter;
    private final MultiSelectCustomerAnalytics multiSelectCustomerAnalytics;
    private final DirectoryViewAnalytics viewAnalytics;

    @Inject Presenter(Controller controller, Res res, RolodexServiceHelper rolodex,
                      ErrorsBarPresenter errorsBarPresenter,
                      MultiSelectCustomerAnalytics multiSelectCustomerAnalytics,
                      DirectoryViewAnalytics viewAnalytics) {
      this.controller = controller;
      this.res = res;
      this.rolodex = rolodex;
      this.errorsBarPresenter = errorsBarPresenter;
      this.multiSelectCustomerAnalytics = multiSelectCustomerAnalytics;
      this.viewAnalytics = viewAnalytics;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // The request is subscribed once per scope, not once per view load, and is disposed when the
      // scope exits, so leaving the card stops a pending result from being delivered.
      MortarScopes.disposeOnExit(scope,
          rolodex.getManualMergeProposal(controller.getContactSet()).subscribe(response));
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      final MergeCustomersConfirmationView view = getView();
      MarinActionBar bar = view.actionBar();
      bar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW,
          res.getString(R.string.crm_merge_customers_confirmation_title));
      bar.showUpButton(controller::cancelMergeCustomersConfirmationScreen);
      bar.setPrimaryButtonText(res.getString(com.squareup.crmviewcustomer.R.string.crm_merge_label));
      bar.showPrimaryButton(controller::showMergingCustomersScreen);
      // Merge stays disabled until a successful proposal arrives, so it cannot be pressed while
      // loading or after a failure.
      bar.setPrimaryButtonEnabled(false);
      Rx2Views.disposeOnDetach(view, () -> response.subscribe(r -> r.handle(proposal -> {
        view.hideProgress();
        bar.setPrimaryButtonEnabled(true);
        errorsBarPresenter.removeError("");
        view.showMessage(formatMessage(proposal.merge_proposal));
        // One row per duplicate contact; the count in the message comes from the same
        // duplicate_contacts list, so the two always agree.
        for (Contact contact : proposal.merge_proposal.duplicate_contacts) {
          ChooseCustomerRow row = view.addCustomerRow();
          row.showDisplayName(getDisplayNameOrDefault(contact));
          row.showStatusLine(RolodexContactHelper.getEmail(contact));
        }
        logMergeCustomersConfirmation(proposal, true);
      }, failure -> {
        view.hideProgress();
        errorsBarPresenter.addError("",
            res.getString(com.squareup.crm.R.string.crm_failed_to_load_customers));
        logMergeCustomersConfirmation(null, false);
      })));
      // Logged on every load, whether or not the proposal has arrived.
      viewAnalytics.logViewMergeCustomersConfirmation(controller.getParentRegisterViewName());
    }

    /**
     * When success is true the proposal must be non-null, since its duplicate and new contact
     * tokens are read; the failure path passes null and logs no tokens.
     */
    private void logMergeCustomersConfirmation(ListManualMergeProposalResponse proposal,
                                               boolean success) {
      if (success) {
        List<String> duplicateTokens = new ArrayList<>();
        for (Contact contact : proposal.merge_proposal.duplicate_contacts) {
          duplicateTokens.add(contact.contact_token);
        }
        multiSelectCustomerAnalytics.logConfirmAction("Merge Customers", true, duplicateTokens,
            proposal.merge_proposal.new_contact.contact_token, null);
      } else {
        multiSelectCustomerAnalytics.logConfirmAction("Merge Customers", false, null, null, null);
      }
    }

    /**
     * Fills the format string's number and name slots; for example, three duplicates merging into
     * a contact with a blank display name give the count 3 and the default contact name.
     */
    private String formatMessage(MergeProposal mergeProposal) {
      return res.phrase(com.squareup.crm.applet.R.string.crm_customers_will_be_merged_into_format)
          .put("number", mergeProposal.duplicate_contacts.size())
          .put("name", getDisplayNameOrDefault(mergeProposal.new_contact))
          .format().toString();
    }

    /**
     * @param contact A contact with a display name, or without a display name to substitute
     *                with a default.
     * @return The contact's display name, or a default value if the display name is blank.
     */
    private String getDisplayNameOrDefault(Contact contact) {
      return Strings.isBlank(contact.display_name)
          ? res.getString(com.squareup.crm.models.R.string.crm_contact_default_display_name) :
          contact.display_name;
    }
  }
}
