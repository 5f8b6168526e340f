/*
 * Builds a card with one selectable row for each phone mapping across the loyalty accounts the
 * runner streams, and lets the user mark one row before moving on to the merge-customers step.
 * attach sets up the action bar, progress bar and message texts, then subscribes to three runner
 * streams. The busy stream toggles the progress bar, each accounts response rebuilds the row list,
 * and each target-mapping emission enables the primary button. Clicking a row updates every row's
 * checked state through selectRow and reports that row's token and displayed phone text back to
 * the runner. Its target stream then enables the primary button, and every subscription ends when
 * the view detaches.
 */
package com.squareup.ui.crm.cards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.coordinators.Coordinator;
import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.crmviewcustomer.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.loyalty.LoyaltyAccount;
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.rows.SelectableLoyaltyPhoneRow;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.MessageView;

import javax.inject.Inject;

public class SelectLoyaltyPhoneCoordinator extends Coordinator {
    /**
     * Source of the loyalty data and busy state, and receiver of the user's choice and of the
     * navigation requests.
     */
    private final SelectLoyaltyPhoneScreen.Runner runner;
    private final Res res;
    private final PhoneNumberHelper phoneHelper;
    private final PointsTermsFormatter pointsTermsFormatter;
    private final DirectoryViewAnalytics viewAnalytics;

    @Inject
    public SelectLoyaltyPhoneCoordinator(SelectLoyaltyPhoneScreen.Runner runner, Res res,
            PhoneNumberHelper phoneHelper, PointsTermsFormatter pointsTermsFormatter,
            DirectoryViewAnalytics viewAnalytics) {
        this.runner = runner;
        this.res = res;
        this.phoneHelper = phoneHelper;
        this.pointsTermsFormatter = pointsTermsFormatter;
        this.viewAnalytics = viewAnalytics;
    }

    @Override
    public void attach(View view) {
        super.attach(view);

        ActionBarView actionBarView = Views.findById(view, R.id.non_stable_action_bar);
        MarinActionBar actionBar = actionBarView.getPresenter();
        actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
                res.getString(com.squareup.crm.applet.R.string.crm_select_loyalty_phone));
        actionBar.showUpButton(runner::closeSelectLoyaltyPhoneScreen);
        actionBar.setPrimaryButtonText(
                res.getString(com.squareup.crm.applet.R.string.crm_select_loyalty_phone_primary_button_label));
        // Starts disabled. Only an emission from getTargetLoyaltyAccountMapping below enables it,
        // and no line in this class disables it again.
        actionBar.setPrimaryButtonEnabled(false);
        actionBar.showPrimaryButton(() -> {
            runner.showMergeCustomersScreen();
        });

        ProgressBar progressBar = Views.findById(view, com.squareup.crm.applet.R.id.crm_progress_bar);
        // Tied to the view's lifetime, so the subscription ends on detach. The bar is shown while
        // busy is true and set to gone, not merely invisible, otherwise.
        Rx2Views.disposeOnDetach(view, () -> runner.selectLoyaltyPhoneScreenBusy()
                .subscribe(busy -> Views.setVisibleOrGone(progressBar, busy)));

        MessageView messageView = Views.findById(view, com.squareup.crm.applet.R.id.crm_message);
        messageView.setText(com.squareup.crm.applet.R.string.crm_select_loyalty_phone_primary_message);

        TextView secondaryMessage = Views.findById(view, com.squareup.crm.applet.R.id.crm_select_loyalty_hint);
        // The hint text goes through the points-terms formatter's plural form instead of being set
        // straight from the resource.
        secondaryMessage.setText(pointsTermsFormatter
            .plural(com.squareup.crm.applet.R.string.crm_select_loyalty_phone_secondary_message));

        LinearLayout contactList = Views.findById(view, com.squareup.crm.applet.R.id.crm_contact_list);

        Rx2Views.disposeOnDetach(view, () -> runner.getLoyaltyAccounts()
                .subscribe(response -> {
                    // Each response replaces the whole list, so repeated emissions rebuild the
                    // rows instead of appending duplicates.
                    contactList.removeAllViews();
                    // The counter runs across all accounts, not per account. For example, two
                    // accounts with two mappings each give rows numbered 1 to 4 for the scrubbed
                    // content description.
                    int contactId = 1;
                    // One row is added for each mapping, in the map's value order. An account with
                    // no mappings adds no row, and an account with three mappings adds three.
                    for (LoyaltyAccount account : response.loyaltyAccounts.values()) {
                        for (LoyaltyAccountMapping mapping : account.mappings) {
                            SelectableLoyaltyPhoneRow row = addLoyaltyPhoneRow(contactList);

                            // A null contact gives the row an empty name instead of failing on
                            // display_name.
                            row.setContactName(account.contact != null
                                    ? account.contact.display_name
                                    : "");
                            row.setPhoneNumber(phoneHelper.format(mapping.raw_id));
                            row.setPiiNameScrubberContentDescription(contactId++);
                            row.setLoyaltyAccountMappingToken(mapping.loyalty_account_mapping_token);

                            // The index is looked up at click time from the row's current position
                            // in the list. The token and phone sent to the runner are read back
                            // from the row, so the phone is the formatted text, not the raw id.
                            row.setOnClickListener(v -> {
                                selectRow(contactList, contactList.indexOfChild(v));
                                runner.setTargetLoyaltyAccountMapping(
                                        row.getLoyaltyAccountMappingToken(),
                                        row.getPhoneNumber().getText().toString());
                            });
                        }
                    }
                }));
        Rx2Views.disposeOnDetach(view, () -> runner.getTargetLoyaltyAccountMapping()
                .subscribe(loyaltyAccountMapping -> {
                    actionBar.setPrimaryButtonEnabled(true);
                }));

        // Logged once per attach, with the view name the runner reports for the parent screen.
        viewAnalytics.logViewMergeLoyaltyAccount(runner.getParentRegisterViewName());
    }

    /**
     * Returns the row after adding it as the last child, so child indexes follow the order in
     * which rows are created.
     */
    SelectableLoyaltyPhoneRow addLoyaltyPhoneRow(ViewGroup contactList) {
        SelectableLoyaltyPhoneRow row = Views
                .inflate(com.squareup.crm.R.layout.crm_selectable_loyalty_phone_row, contactList);
        contactList.addView(row);
        return row;
    }


    /**
     * Keeps at most one row checked. The clicked row toggles its own state and every other row is
     * unchecked, so clicking the checked row again leaves none checked. The cast assumes every
     * child of contactList is a SelectableLoyaltyPhoneRow, and any other child would throw
     * ClassCastException.
     */
    void selectRow(ViewGroup contactList, int indexToSelect) {
        for (int rowIdx = 0; rowIdx < contactList.getChildCount(); rowIdx++) {
            SelectableLoyaltyPhoneRow row = (SelectableLoyaltyPhoneRow) contactList.getChildAt(rowIdx);
            if (rowIdx == indexToSelect) {
                row.setChecked(!row.getChecked());
            } else {
                row.setChecked(false);
            }
        }
    }
}
