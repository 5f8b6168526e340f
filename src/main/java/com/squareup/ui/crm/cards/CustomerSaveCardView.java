/*
 * Hosts the customer save-card form: a card entry row, first and last name fields, a title, a
 * footer and a legal disclaimer, all driven by the injected CustomerSaveCardScreen.Presenter. The
 * constructor gets the presenter through Dagger injection. onFinishInflate binds the child views,
 * wires the name fields to relays and then hands the view to the presenter, which is dropped again
 * on detach. The presenter pushes state in through the package-private setters and reads input
 * back through Observables: card validity and entry-done events come from the card row, and name
 * text comes from the two relays.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.text.Editable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.Card;
import com.squareup.CountryCode;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.crm.cardonfile.CardEntryLegalDisclaimerDisplayer;
import com.squareup.dagger.Components;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.XableEditText;
import com.squareup.ui.crm.rows.CustomerCardView;
import com.squareup.util.Optional;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class CustomerSaveCardView extends LinearLayout implements HasSpot, HandlesBack,
        CardEntryLegalDisclaimerDisplayer {

    /**
     * Set by the screen component's inject call in the constructor, so it is non-null before
     * onFinishInflate runs.
     */
    @Inject CustomerSaveCardScreen.Presenter presenter;

    private ActionBarView actionBar;
    private TextView title;
    private CustomerCardView customerCardRowView;
    private XableEditText firstNameField;
    private XableEditText lastNameField;
    private TextView footer;
    private TextView legalDisclaimer;

    /**
     * Each relay holds the latest text of its name field. As a BehaviorRelay it replays that value
     * to any new subscriber, so the presenter sees the current name even if it subscribes after
     * typing has started. Neither relay has a value until its field first changes.
     */
    private final BehaviorRelay<String> firstName = BehaviorRelay.create();
    private final BehaviorRelay<String> lastName = BehaviorRelay.create();

    public CustomerSaveCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Components.component(context, CustomerSaveCardScreen.Component.class).inject(this);
    }

    @Override public Spot getSpot(Context context) {
        return Spots.GROW_OVER;
    }

    /**
     * Back handling is delegated wholly to the presenter, and its result is returned unchanged.
     */
    @Override public boolean onBackPressed() {
        return presenter.onBackPressed();
    }

    /**
     * Setting either form of disclaimer also makes the disclaimer visible, so callers need no
     * separate showLegalDisclaimer call.
     */
    @Override public void setLegalDisclaimer(int legalDisclaimerTextId) {
        legalDisclaimer.setText(legalDisclaimerTextId);
        showLegalDisclaimer();
    }

    @Override
    public void setLegalDisclaimerWithLink(int disclaimerTextId, int linkTextId, int linkUrlId,
            String linkKey) {
        // Combines the disclaimer pattern, the clickable link text and the link URL into one
        // CharSequence, keyed by linkKey.
        CharSequence disclaimer = new LinkSpan.Builder(getContext())
                .pattern(disclaimerTextId, linkKey)
                .url(linkUrlId)
                .clickableText(linkTextId)
                .asCharSequence();

        legalDisclaimer.setText(disclaimer);
        // Without LinkMovementMethod the clickable span would render but would not respond to
        // taps.
        legalDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        showLegalDisclaimer();
    }

    /**
     * Order matters here. Views are bound before anything touches them. The watchers are attached
     * before takeView, so names the presenter sets through setFirstName or setLastName also flow
     * into the relays. takeView comes last because the presenter may call back into the setters
     * right away.
     */
    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();

        firstNameField.addTextChangedListener(new EmptyTextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                firstName.accept(s.toString());
            }
        });

        lastNameField.addTextChangedListener(new EmptyTextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                lastName.accept(s.toString());
            }
        });

        presenter.takeView(this);
    }

    /**
     * The keyboard is hidden and the presenter released before the superclass detaches the view.
     */
    @Override protected void onDetachedFromWindow() {
        hideSoftKeyboard();
        presenter.dropView(this);
        super.onDetachedFromWindow();
    }

    void setActionBarConfig(MarinActionBar.Config config) {
        actionBar.getPresenter().setConfig(config);
    }

    void setActionBarPrimaryButtonEnabled(boolean enabled) {
        actionBar.getPresenter().setPrimaryButtonEnabled(enabled);
    }

    void initCardEditor(CountryCode countryCode) {
        customerCardRowView.initCardEditor(countryCode);
    }

    Observable<Optional<Card>> onCardValid() {
        return customerCardRowView.onCardValid();
    }

    Observable<Optional<Card.PanWarning>> onCardInvalid() {
        return customerCardRowView.onCardInvalid();
    }

    Observable<Unit> onCardEntryDone() {
        return customerCardRowView.onCardEntryDone();
    }

    Observable<String> firstName() {
        return firstName;
    }

    Observable<String> lastName() {
        return lastName;
    }

    /**
     * Hides the keyboard before the card row shows the saved card's brand glyph and last four
     * digits.
     */
    void showCardToSave(GlyphTypeface.Glyph cardBrand, CharSequence lastFour) {
        hideSoftKeyboard();
        customerCardRowView.setCardData(cardBrand, lastFour);
    }

    void showCardEntryField() {
        customerCardRowView.showCardEntry();
    }

    void setCardEditorHint(int hintId) {
        customerCardRowView.setHint(hintId);
    }

    void setTitle(int titleId) {
        title.setText(titleId);
    }

    void setFooter(int footerId) {
        footer.setText(footerId);
    }

    /**
     * hideLegalDisclaimer uses setGone, so the disclaimer leaves the layout entirely instead of
     * only turning invisible.
     */
    void showLegalDisclaimer() {
        Views.setVisible(legalDisclaimer);
    }

    void hideLegalDisclaimer() {
        Views.setGone(legalDisclaimer);
    }

    void hideSoftKeyboard() {
        Views.hideSoftKeyboard(this);
    }

    /**
     * Setting text here fires the text watcher, so the value also reaches the firstName relay;
     * setLastName behaves the same way.
     */
    void setFirstName(CharSequence firstName) {
        firstNameField.setText(firstName);
    }

    void setLastName(CharSequence lastName) {
        lastNameField.setText(lastName);
    }

    /**
     * Looks up each child by id: the action bar id comes from the container constants resources
     * and the rest from the CRM UI resources. It must run before any setter or observable accessor
     * is used.
     */
    private void bindViews() {
        actionBar = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
        title = Views.findById(this, com.squareup.ui.crm.R.id.crm_title);
        customerCardRowView = Views.findById(this, com.squareup.ui.crm.R.id.crm_customer_card_row_view);
        firstNameField = Views.findById(this, com.squareup.ui.crm.R.id.crm_first_name_field);
        lastNameField = Views.findById(this, com.squareup.ui.crm.R.id.crm_last_name_field);
        footer = Views.findById(this, com.squareup.ui.crm.R.id.crm_footer);
        legalDisclaimer = Views.findById(this, com.squareup.ui.crm.R.id.crm_card_entry_legal_disclaimer);
    }
}
