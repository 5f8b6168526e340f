/*
 * Shows one customer conversation and wires its action bar. On attach the conversation view gets
 * the token from the shared token holder. The view's conversation stream then feeds two paths: the
 * contact name becomes the title, and each new contact token is looked up through the rolodex
 * helper. Looked-up contacts go into the contact relay, which shows the profile button and,
 * combined with the view's busy stream, enables it. Clicks and back presses go to the Runner or to
 * the bill history flow, and every subscription is wrapped in Rx2Views.disposeOnDetach.
 */
package com.squareup.ui.crm.v2;

import android.view.View;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.coordinators.Coordinator;
import com.squareup.crm.applet.R;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.crm.ConversationView;
import com.squareup.ui.crm.applet.ConversationDetailScope;
import com.squareup.ui.crm.applet.CustomerConversationTokenHolder;
import com.squareup.ui.crm.flow.BillHistoryFlow;
import com.squareup.util.Device;
import com.squareup.util.Optional;
import com.squareup.util.OptionalExtensionsKt;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Coordinator for {@link ConversationDetailScreenV2}.
 */
public class ConversationDetailCoordinatorV2 extends Coordinator {
  private final Runner runner;
  private final CustomerConversationTokenHolder customerConversationTokenHolder;
  private final Device device;
  private final BillHistoryFlow billHistoryFlow;
  private final Res res;
  private final RolodexServiceHelper rolodex;

  private ConversationView conversationView;
  private MarinActionBar actionBar;

  /**
   * A PublishRelay keeps no value, so only contacts looked up after a subscriber joins reach it.
   * The combineLatest below emits nothing until the first lookup succeeds, so until then the
   * profile button keeps the state set elsewhere.
   */
  private final PublishRelay<Contact> contact = PublishRelay.create();

  @Inject
  public ConversationDetailCoordinatorV2(
      Runner runner,
      CustomerConversationTokenHolder customerConversationTokenHolder,
      Device device,
      BillHistoryFlow billHistoryFlow,
      Res res,
      RolodexServiceHelper rolodex) {
    this.runner = runner;
    this.customerConversationTokenHolder = customerConversationTokenHolder;
    this.device = device;
    this.billHistoryFlow = billHistoryFlow;
    this.res = res;
    this.rolodex = rolodex;
  }

  @Override public void attach(View view) {
    super.attach(view);
    bindViews(view);

    // Read once per attach. The title subscription uses this captured value and does not ask the
    // device again.
    boolean phoneOrPortraitLessThan10Inches = device.isPhoneOrPortraitLessThan10Inches();

    // Starts as an empty string, so the subscriber below runs at once and lays out the action bar
    // before any conversation arrives.
    BehaviorRelay<String> title = BehaviorRelay.createDefault("");

    // The token comes from the holder, not from the screen key, so the holder must already hold
    // the right conversation when the view attaches.
    conversationView.setConversationToken(customerConversationTokenHolder.getConversationToken());
    // A conversation with no contact or a blank name is dropped, so the title keeps its last name
    // and is never blanked by a later update.
    Rx2Views.disposeOnDetach(view, () -> conversationView
        .conversation()
        .filter(conversation -> conversation.contact != null
            && !Strings.isBlank(conversation.contact.name))
        .map(conversation -> conversation.contact.name)
        .subscribe(title));

    // Only the label is set here. The button is shown when a contact arrives and enabled by the
    // combineLatest at the end.
    actionBar.setSecondaryButtonTextNoGlyph(
        res.getString(R.string.crm_conversation_view_profile));

    // On phones the contact name sits beside a back arrow; otherwise it is a plain title.
    Rx2Views.disposeOnDetach(view, () -> title
        .subscribe(name -> {
          if (phoneOrPortraitLessThan10Inches) {
            actionBar.setUpButtonTextBackArrow(name);
            actionBar.showUpButton(runner::closeConversationDetailScreen);
          } else {
            actionBar.setTitleNoUpButton(name);
            actionBar.hideUpButton();
          }
        }));

    // Back always closes the screen, even on larger devices where no up button is shown.
    HandlesBack.Helper.setBackHandler(view, runner::closeConversationDetailScreen);

    Rx2Views.disposeOnDetach(view, () -> conversationView
        .onAddCouponClicked()
        .subscribe(unit -> runner.showAddCouponToConversation()));

    // Each bill id from the view opens the bill history flow under ConversationDetailScope.
    Rx2Views.disposeOnDetach(view, () -> conversationView
        .onBillHistoryClicked()
        .subscribe(billId -> billHistoryFlow
            .showFirstScreen(ConversationDetailScope.INSTANCE, true, billId)));

    // Each conversation becomes an Optional contact token, and present, non-blank tokens are
    // looked up. distinctUntilChanged stops a repeat lookup: if tokens arrive as a, a, b, only a
    // and b are fetched. A failed lookup is ignored, so the button keeps its previous contact or
    // stays hidden.
    Rx2Views.disposeOnDetach(view, () -> conversationView
        .conversation()
        .map(conversation -> conversation.contact != null
            ? Optional.ofNullable(conversation.contact.contact_token)
            : Optional.<String>empty())
        .compose(OptionalExtensionsKt.mapIfPresentObservable())
        .filter(contactToken -> !Strings.isBlank(contactToken))
        .distinctUntilChanged()
        .flatMapSingle(rolodex::getContact)
        .subscribe(failure -> failure.handle(
            response -> contact.accept(response.contact),
            error -> {
            })));

    // Every new contact registers the button action again, so a tap opens the contact that arrived
    // most recently.
    Rx2Views.disposeOnDetach(view,
        () -> contact.subscribe(c -> actionBar.showSecondaryButton(
            () -> runner.showContactFromConversation(c))));

    // Example: busy false with a contact gives true, and busy true gives false.
    // distinctUntilChanged skips repeated calls with the same state.
    Rx2Views.disposeOnDetach(view, () -> Observable
        .combineLatest(
            conversationView.busy(),
            contact,
            (busy, c) -> !busy && c != null)
        .distinctUntilChanged()
        .subscribe(enabled -> actionBar.setSecondaryButtonEnabled(enabled)));
  }

  /**
   * Only delegates to the superclass. The subscriptions end through disposeOnDetach, not here.
   */
  @Override public void detach(View view) {
    super.detach(view);
  }

  /**
   * Must run first in attach, because every later step uses these two views.
   */
  private void bindViews(View view) {
    conversationView = Views.findById(view, R.id.crm_conversation);
    actionBar = ActionBarView.findIn(view);
  }

  /**
   * closeConversationDetailScreen serves both the up button and the back handler.
   */
  public interface Runner {
    void closeConversationDetailScreen();

    void showContactFromConversation(Contact contact);

    void showAddCouponToConversation();
  }
}
