/*
 * Drives the merging of two customers: showFirstScreen stores the first contact and opens a
 * customer search, and the subscription made in onEnterScope takes the chosen second contact and
 * moves on to the review screen. showMergeProposalScreen skips the search, since it already has
 * both contacts and a loyalty phone number. The review and merging screens read and act on the
 * shared fields contactA, contactB, parentKey and chooseResult, and on the loyalty mapping relay,
 * through the runner methods. A successful merge is published through onResult. Only the parent
 * key and the two contacts are written to the bundle in onSave and read back in onLoad.
 */
package com.squareup.ui.crm.flow;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.container.Flows;
import com.squareup.container.Histories;
import com.squareup.crm.models.util.AppSpecificDataType;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crmviewcustomer.R;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;
import com.squareup.protos.client.rolodex.AppField;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.protos.client.rolodex.ContactSetType;
import com.squareup.ui.crm.ChooseCustomerFlow;
import com.squareup.ui.crm.cards.MergingCustomersScreen;
import com.squareup.ui.crm.cards.ReviewCustomerForMergingScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneScreen;
import com.squareup.ui.crm.v2.ViewCustomerCardScreen;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Protos;
import com.squareup.util.ProtosPure;

import flow.Direction;
import flow.Flow;

import io.reactivex.Observable;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Scope;

import mortar.MortarScope;
import mortar.bundler.Bundler;

/** Manages the flow of merging two customers together. */
public class MergeCustomersFlow implements //
        Bundler, ReviewCustomerForMergingScreen.Runner, MergingCustomersScreen.Runner {

    // A benign, empty LoyaltyAccountMapping object.  When the operator is searching for a
    // merge target, there is no target, and thus no mapping.
    public static final LoyaltyAccountMapping EMPTY_LOYALTY_ACCOUNT_MAPPING =
            new LoyaltyAccountMapping.Builder().build();

    private final Flow flow;
    private final ChooseCustomerFlow chooseCustomerFlow;
    /**
     * A publish relay keeps no latest value, so only subscribers present when a merge succeeds
     * receive the merged contact.
     */
    private final PublishRelay<Contact> onResult = PublishRelay.create();

    /**
     * Both show methods set this, and onLoad restores it; the merging screen pushed in
     * mergeContact is built with it.
     */
    private RegisterTreeKey parentKey;
    /**
     * The contact the merge starts from; getContactSet reads its token first.
     */
    private Contact contactA;
    /**
     * Null while the operator is still searching; set either by a search result or by
     * showMergeProposalScreen.
     */
    private Contact contactB;

    // The last contact chosen as the second merge candidate; its backout history function is
    // applied when moving on to the merging screen.
    private ChooseCustomerFlow.Result.ContactChosen chooseResult;

    // The loyalty account mapping of the merge target.
    private final BehaviorRelay<LoyaltyAccountMapping> loyaltyAccountMapping = BehaviorRelay.create();

    @Inject
    MergeCustomersFlow(Flow flow, ChooseCustomerFlow chooseCustomerFlow) {
        this.flow = flow;
        this.chooseCustomerFlow = chooseCustomerFlow;
    }

    @Override public String getMortarBundleKey() {
        return this.getClass().getName();
    }

    @Override public void onEnterScope(MortarScope scope) {
        // Acts only on results tagged with this flow's result key that carry a chosen contact, so
        // other ChooseCustomerFlow users and other result kinds are ignored; the subscription is
        // disposed when the scope exits.
        MortarScopes.disposeOnExit(scope, chooseCustomerFlow.getResults()
                .filter(resultForBackStack -> resultForBackStack.getChooseCustomerResultKey()
                        == ChooseCustomerFlow.ChooseCustomerResultKey.CUSTOMERS_APPLET_MERGE_TWO)
                .filter(resultForBackStack ->
                        resultForBackStack instanceof ChooseCustomerFlow.Result.ContactChosen)
                .map(result -> (ChooseCustomerFlow.Result.ContactChosen) result)
                .subscribe(chooseResult -> {
                    contactB = chooseResult.getContact();
                    this.chooseResult = chooseResult;
                    // On to ReviewCustomerForMergingScreen
                    flow.set(new ReviewCustomerForMergingScreen(chooseResult.getParentKeyForChild()));
                }));
    }

    @Override public void onExitScope() {
        // no-op
    }

    @Override public void onLoad(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so the fields keep whatever the show methods set.
        if (savedInstanceState == null) return;
        parentKey = savedInstanceState.getParcelable("parentKey");
        contactA = Protos.loadProto(Contact.ADAPTER, savedInstanceState, "contactA");
        contactB = Protos.loadProto(Contact.ADAPTER, savedInstanceState, "contactB");
    }

    @Override public void onSave(Bundle outState) {
        // These keys must match the ones onLoad reads.
        outState.putParcelable("parentKey", parentKey);
        outState.putByteArray("contactA", ProtosPure.encodeOrNull(contactA));
        outState.putByteArray("contactB", ProtosPure.encodeOrNull(contactB));
    }

    // ----- runner for ReviewCustomerForMergingScreen -----

    @Override public Contact getContactForReviewCustomerForMergingScreen() {
        return contactB;
    }

    @Override public void cancelReviewCustomerForMergingScreen() {
        Flows.goBackFrom(flow, ReviewCustomerForMergingScreen.class);
    }

    // end: runner for ReviewCustomerForMergingScreen

    // ----- runner for MergingCustomersScreen -----

    @Override public void mergeContact(Contact contact) {
        // Edits the history in one replace step: pops the review screen, applies the chosen
        // result's backout function (identity when the proposal path cleared chooseResult), then
        // pushes the merging screen, so the review screen is not left beneath it.
        Flows.editHistory(flow, Direction.REPLACE,
                historyBuilder -> {
                    Histories.popLastScreen(historyBuilder, ReviewCustomerForMergingScreen.class);
                    return historyBuilder;
                },
                chooseResult != null ? chooseResult.getHistoryFuncForBackout() : historyBuilder -> historyBuilder,
                historyBuilder -> { historyBuilder.push(new MergingCustomersScreen(parentKey)); return historyBuilder; });
    }

    /**
     * Both contacts must be set before this is called, because each one's contact_token is read;
     * the set always names exactly two tokens, contactA then contactB.
     */
    @Override public ContactSet getContactSet() {
        return new ContactSet.Builder()
                .type(ContactSetType.INCLUDED_CONTACTS)
                .contact_tokens_included(Arrays.asList(contactA.contact_token, contactB.contact_token))
                .contact_count(2)
                .build();
    }

    @Override public void successMergedContact(Contact contact) {
        // A null result is dropped, so onResult subscribers only ever receive a non-null contact.
        if (contact != null) {
            onResult.accept(contact);
        }
    }

    @Override public void closeMergingCustomersScreen() {
        // Names each screen class that can lie on the way back out, so closing does not stop on
        // any of them.
        Flows.goBackPast(flow,
                UpdateLoyaltyPhoneScreen.class,
                ViewCustomerCardScreen.class,
                MergingCustomersScreen.class);
    }

    @Override public Observable<LoyaltyAccountMapping> getTargetLoyaltyAccountMapping() {
        // Equal consecutive mappings are suppressed; since the relay is a BehaviorRelay, a new
        // subscriber first gets the latest mapping once one has been accepted.
        return loyaltyAccountMapping.distinctUntilChanged();
    }

    // end: runner for MergingCustomersScreen

    public void showFirstScreen(
            RegisterTreeKey treeKey,
            Contact contactA) {
        // Resets all merge state, so a search starts with no second contact, an empty mapping and
        // no stale chosen result.
        parentKey = treeKey;
        this.contactA = contactA;
        contactB = null;
        loyaltyAccountMapping.accept(EMPTY_LOYALTY_ACCOUNT_MAPPING);
        chooseResult = null;
        // Tagged with CUSTOMERS_APPLET_MERGE_TWO so the subscription made in onEnterScope picks up
        // the result of this search.
        flow.set(ChooseCustomerFlow.start(
                treeKey,
                ChooseCustomerFlow.ChooseCustomerResultKey.CUSTOMERS_APPLET_MERGE_TWO,
                R.string.crm_merge_customers_label,
                null,
                null,
                true,
                false,
                false
        ));
    }

    public void showMergeProposalScreen(
            RegisterTreeKey treeKey,
            Contact contactA,
            Contact contactB,
            String loyaltyPhoneNumber) {
        parentKey = treeKey;
        this.contactA = contactA;
        this.contactB = contactB;
        // Cleared so mergeContact uses the identity history step rather than a backout function
        // left from an earlier search.
        chooseResult = null;
        AppField loyaltyPhoneToken =
                RolodexContactHelper.getAppSpecificData(contactB,
                        AppSpecificDataType.LOYALTY_ACCOUNT_PHONE_TOKEN);
        // If contactB has no loyalty phone token, the mapping id is the empty string while raw_id
        // still holds the passed phone number.
        String loyaltyPhoneTokenText =
                (loyaltyPhoneToken != null) ? loyaltyPhoneToken.text_value : "";
        LoyaltyAccountMapping mapping = new LoyaltyAccountMapping.Builder()
                .type(LoyaltyAccountMapping.Type.TYPE_PHONE)
                .id(loyaltyPhoneTokenText)
                .raw_id(loyaltyPhoneNumber)
                .build();
        loyaltyAccountMapping.accept(mapping);

        // Goes straight to review, without any search.
        flow.set(new ReviewCustomerForMergingScreen(treeKey));
    }

    public Observable<Contact> onResult() {
        // Returned as an Observable, so callers are given only the subscribing side.
        return onResult;
    }

    @Scope
    public @interface SharedScope {}
}
