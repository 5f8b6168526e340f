/*
 * Shows one messaging conversation and lets the merchant reply, optionally attaching a coupon. A
 * token passed to setConversationToken loads the conversation. When the conversation has a payment
 * token, a bill lookup follows. Results are held in BehaviorRelays, so a view that attaches later
 * gets the latest values at once. onEnterScope wires the loading chains for the whole scope, while
 * onLoad binds view streams that last only while the view is attached, gating editing and sending
 * on the shared busy flag. Sending may create a coupon and then posts the comment; both requests
 * carry the same uniqueKey, which survives saved state and is replaced only after a successful
 * send.
 */
package com.squareup.ui.crm;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.api.items.Discount;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.crm.events.CrmEvent;
import com.squareup.crm.services.DialogueServiceHelper;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.bills.GetBillByTenderServerIdResponse;
import com.squareup.protos.client.dialogue.Comment;
import com.squareup.protos.client.dialogue.Commenter;
import com.squareup.protos.client.dialogue.Conversation;
import com.squareup.protos.client.dialogue.CreateCommentResponse;
import com.squareup.protos.client.dialogue.CreateCouponResponse;
import com.squareup.protos.client.dialogue.Message;
import com.squareup.protos.client.dialogue.Sentiment;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.time.DateTime;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.text.Formatter;
import com.squareup.text.MediumForm;
import com.squareup.text.TimeFormat;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.crm.coupon.AddCouponState;
import com.squareup.ui.crm.rows.ConversationCouponRightRow;
import com.squareup.ui.crm.rows.ConversationMessageLeftRow;
import com.squareup.ui.crm.rows.ConversationMessageRightRow;
import com.squareup.util.Optional;
import com.squareup.util.OptionalExtensionsKt;
import com.squareup.util.ProtoTimes;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * Scope hooks (onEnterScope, onExitScope) run once per scope, while onLoad and onSave may run
 * again each time a view attaches or state is saved, so relays and key handling are split along
 * that line.
 */
class ConversationPresenter extends ViewPresenter<ConversationView> {

  /**
   * Bundle key under which uniqueKey is saved in onSave and read back in onLoad.
   */
  private static final String KEY_UNIQUE_KEY = "uniqueKey";

  /**
   * Assigned in onLoad, so onSave and onSendPressed depend on onLoad having run first; a null here
   * would fail in toString or in the requests.
   */
  private UUID uniqueKey;

  /**
   * Each new token triggers a conversation load in onEnterScope; onSendPressed reads the current
   * one with take(1).
   */
  private final BehaviorRelay<String> conversationToken = BehaviorRelay.create();
  /**
   * Starts false; set true when a load or send chain is subscribed and back to false when its
   * response is handled.
   */
  private final BehaviorRelay<Boolean> busy = BehaviorRelay.createDefault(false);
  /**
   * Receives only present bills, so it stays empty until a conversation with a payment token
   * resolves to a bill; until then onBillHistoryClicked drops clicks.
   */
  private final BehaviorRelay<BillHistory> bill = BehaviorRelay.create();
  /**
   * Fed both by the initial load and by the conversation returned from a successful comment, so
   * the view re-renders after each send.
   */
  private final BehaviorRelay<Conversation> conversation = BehaviorRelay.create();
  /**
   * Holds the in-flight send so a new press or scope exit can cancel it; the empty placeholder
   * avoids a null check before the first send.
   */
  private Disposable sendMessageDisposable = Disposables.empty();

  private final Analytics analytics;
  private final AddCouponState addCouponState;
  private final DialogueServiceHelper dialogue;
  private final ErrorsBarPresenter errorBarPresenter;
  private final Formatter<Money> moneyFormatter;
  private final Formatter<Money> shortMoneyFormatter;
  private final Res res;
  private final DateFormat dateFormatter;
  private final DateFormat timeFormatter;
  private final Locale locale;
  private final VoidCompSettings voidCompSettings;
  private final BillListServiceHelper billListService;
  private final Features features;
  private final DateFormat mediumDateFormatter;
  private final ThreadEnforcer threadEnforcer;
  private final CatalogModelCategoryFactory categoryFactory;

  @Inject ConversationPresenter(
      Analytics analytics,
      AddCouponState addCouponState,
      @MediumForm DateFormat dateFormatter,
      @TimeFormat DateFormat timeFormatter,
      DialogueServiceHelper dialogue,
      ErrorsBarPresenter errorBarPresenter,
      Locale locale,
      Formatter<Money> moneyFormatter,
      Formatter<Money> shortMoneyFormatter,
      Res res,
      VoidCompSettings voidCompSettings,
      BillListServiceHelper billListService,
      Features features,
      @MediumForm DateFormat mediumDateFormatter,
      @Main ThreadEnforcer threadEnforcer,
      CatalogModelCategoryFactory categoryFactory
  ) {
    this.analytics = analytics;
    this.addCouponState = addCouponState;
    this.dialogue = dialogue;
    this.errorBarPresenter = errorBarPresenter;
    this.moneyFormatter = moneyFormatter;
    this.shortMoneyFormatter = shortMoneyFormatter;
    this.res = res;
    this.dateFormatter = dateFormatter;
    this.timeFormatter = timeFormatter;
    this.locale = locale;
    this.voidCompSettings = voidCompSettings;
    this.billListService = billListService;
    this.features = features;
    this.mediumDateFormatter = mediumDateFormatter;
    this.threadEnforcer = threadEnforcer;
    this.categoryFactory = categoryFactory;

    // Limits the error bar to a single message.
    errorBarPresenter.setMaxMessages(1);
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);

    analytics.logView(RegisterViewName.CRM_MESSAGING_SHOW_CONVERSATION);

    // flatMap starts a load for every token and does not cancel earlier loads; busy is raised
    // once, when this chain is subscribed, not per token.
    MortarScopes.disposeOnExit(scope,
        conversationToken.flatMap(
            conversationToken -> dialogue.getConversation(conversationToken)
                .toObservable())
            .doOnSubscribe(disposable -> busy.accept(true))
            .subscribe(response -> {
              // Only a HandleSuccess publishes the conversation; any other result shows the load
              // error, and busy is cleared in both cases.
              if (response instanceof SuccessOrFailure.HandleSuccess) {
                conversation.accept(response.getOkayResponse().conversation);
              } else {
                showLoadConversationError();
              }
              busy.accept(false);
            })
    );

    // switchMapMaybe drops a pending bill lookup when a newer conversation arrives. A blank
    // payment token yields an empty Optional, and failed responses are filtered out so the Maybe
    // completes without a value. In both cases nothing reaches the bill relay, and it keeps its
    // previous bill.
    MortarScopes.disposeOnExit(scope,
        conversation.switchMapMaybe(conversation -> {
          if (Strings.isBlank(conversation.payment_token)) {
            return Maybe.just(Optional.<BillHistory>empty());
          }

          return billListService.getBill(conversation.payment_token)
              .filter(response -> response instanceof SuccessOrFailure.HandleSuccess)
              .map(response ->
                  response instanceof SuccessOrFailure.HandleSuccess
                      ? convertServerResponse(
                          (SuccessOrFailure.HandleSuccess<GetBillByTenderServerIdResponse>) response)
                      : Optional.<BillHistory>empty());
        }).compose(OptionalExtensionsKt.mapIfPresentObservable()).subscribe(bill));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    ConversationView view = getView();

    // Every conversation emission clears and rebuilds all rows; the no-response error is added
    // again each time the conversation disallows replies.
    Rx2Views.disposeOnDetach(view, () -> conversation.subscribe(conversation -> {
      threadEnforcer.confine();
      showConversation(view, conversation);
      if (!conversation.allow_merchant_response) {
        showNoResponsesError();
      }
    }));

    // distinctUntilChanged keeps repeated false or true values from toggling the progress view
    // again.
    Rx2Views.disposeOnDetach(view, () -> busy.distinctUntilChanged().subscribe(busy -> {
      threadEnforcer.confine();
      view.showProgress(busy);
    }));

    // combineLatest emits nothing until the first conversation arrives, so editing stays in
    // whatever state the view starts with until the load finishes.
    Rx2Views.disposeOnDetach(view, () -> Observable.combineLatest(
        busy,
        conversation.map(conversation -> conversation.allow_merchant_response),
        (busy, allowMerchantResponse) -> !busy && allowMerchantResponse)
        .distinctUntilChanged()
        .subscribe(enabled -> {
          threadEnforcer.confine();
          view.enableMessageEdit(enabled);
        }));

    // Sending is enabled only while idle and with non-blank text, e.g. busy false and text "Hi"
    // gives true.
    Rx2Views.disposeOnDetach(view, () -> Observable.combineLatest(
        busy,
        view.messageIsBlank(),
        (busy, messageIsBlank) -> !busy && !messageIsBlank)
        .distinctUntilChanged()
        .subscribe(enabled -> {
          threadEnforcer.confine();
          view.enableSendMessageButton(enabled);
        }));

    // startWith(Optional.empty()) gives withLatestFrom a value at once, so a click before any
    // discount emission still proceeds with no coupon instead of being dropped; the message text
    // is read at click time.
    Rx2Views.disposeOnDetach(view, () -> view.onSendMessageClicked()
        .withLatestFrom(
            addCouponState.discount().map(Optional::of).startWith(Optional.empty()),
            (empty, discount) -> discount
        )
        .subscribe(discount -> {
          threadEnforcer.confine();
          onSendPressed(view, view.getMessage(), discount);
        }));

    // Resetting the shared state to NO_DISCOUNT also reaches the discount subscription below,
    // which hides the row again.
    Rx2Views.disposeOnDetach(view, () -> view.onRemoveCouponClicked().subscribe(empty -> {
      threadEnforcer.confine();
      addCouponState.setDiscount(AddCouponState.NO_DISCOUNT);
      view.hideCouponRow();
    }));

    // The sentinel is compared by reference here; any other discount shows its amount through the
    // short money formatter.
    Rx2Views.disposeOnDetach(view, () -> addCouponState.discount().subscribe(discount -> {
      threadEnforcer.confine();
      if (discount != AddCouponState.NO_DISCOUNT) {
        view.showCouponRow(res.phrase(com.squareup.crmscreens.R.string.crm_add_coupon_amount)
            .put("amount", shortMoneyFormatter.format(Dineros.toMoneyOrNull(discount.amount)))
            .format()
            .toString());
      } else {
        view.hideCouponRow();
      }
    }));

    Rx2Views.disposeOnDetach(view, () -> {
      // False while the relay replays its current bill during subscribe, true for later bills.
      AtomicBoolean hasBill = new AtomicBoolean(false);

      // The second argument is false for the bill replayed during subscribe and true for bills
      // that arrive afterwards.
      Disposable disposable = bill.subscribe(billHistory -> view.showBillHistoryButton(
          Bills.formatTitleOf(billHistory, res, moneyFormatter, dateFormatter, timeFormatter).toString(),
          hasBill.get()));

      // Set only after subscribe returns, so the synchronous replay above still sees false.
      hasBill.set(true);

      return disposable;
    });

    // A fresh key on first load; after recreation from saved state the same key is restored, so a
    // resend carries the key of the unfinished send.
    if (savedInstanceState == null) {
      uniqueKey = UUID.randomUUID();
    } else {
      uniqueKey = UUID.fromString(savedInstanceState.getString(KEY_UNIQUE_KEY));
    }
  }

  /**
   * Saves uniqueKey under the key that onLoad reads back on recreation.
   */
  @Override protected void onSave(Bundle outState) {
    outState.putString(KEY_UNIQUE_KEY, uniqueKey.toString());
  }

  /**
   * Cancels any in-flight send and resets the shared coupon state, so a chosen discount does not
   * carry over once this scope ends.
   */
  @Override protected void onExitScope() {
    if (!sendMessageDisposable.isDisposed()) {
      sendMessageDisposable.dispose();
    }

    addCouponState.setDiscount(AddCouponState.NO_DISCOUNT);
    super.onExitScope();
  }

  /**
   * Clicks are mapped to the latest bill; clicks made before any bill has arrived are dropped by
   * withLatestFrom.
   */
  Observable<BillHistory> onBillHistoryClicked(ConversationView view) {
    return view.onBillHistoryButtonClicked()
        .withLatestFrom(bill, (unit, history) -> history);
  }

  /**
   * Chains up to two requests: coupon creation, when a real discount was chosen, and then the
   * comment, which uses the conversation token from the coupon step's response.
   */
  private void onSendPressed(
      final ConversationView view, final String message, final Optional<Discount> discount) {
    Views.hideSoftKeyboard(view);

    // Disposing the previous send means only the latest press's responses update busy, the view
    // and the key.
    if (!sendMessageDisposable.isDisposed()) {
      sendMessageDisposable.dispose();
    }

    // take(1) sends with the current token; if no token has been set yet, it waits for the first
    // one.
    sendMessageDisposable = conversationToken
        .take(1)
        .switchMapSingle(conversationToken -> {
          // The sentinel is compared with equals here, so an empty Optional and NO_DISCOUNT both
          // skip the coupon request.
          if (discount.isPresent() && !discount.getValue().equals(AddCouponState.NO_DISCOUNT)) {
            return dialogue.createCoupon(
                conversationToken,
                discount.getValue(),
                uniqueKey);
          } else {
            // A synthetic success carrying the token lets the next step treat both branches alike.
            return Single.just(emptyCreateCouponResponseWithConversationToken(conversationToken));
          }
        })
        .switchMap(response -> {
          if (response instanceof SuccessOrFailure.HandleSuccess) {
            return dialogue
                .createComment(response.getOkayResponse().conversation.token, message, uniqueKey)
                .toObservable();
          } else {
            // On coupon failure busy is cleared and the error shown; never() emits nothing, so the
            // success handler below does not run and the comment is not sent.
            busy.accept(false);
            showSendMessageError();
            return Observable.never();
          }
        })
        .doOnSubscribe(disposable -> busy.accept(true))
        .subscribe(response -> {
          // On success the input is cleared, the discount reset, and the returned conversation
          // published, which re-renders rows. The error under key "" is removed, and a new key
          // separates the next message from this one.
          busy.accept(false);
          if (response instanceof SuccessOrFailure.HandleSuccess) {
            Views.hideSoftKeyboard(view);
            view.clearMessage();
            analytics.logAction(RegisterActionName.CRM_MESSAGING_SHOW_CONVERSATION_SEND);
            analytics.logEvent(new CrmEvent(RegisterActionName.CRM_MESSAGING_SHOW_CONVERSATION_SEND));
            addCouponState.setDiscount(AddCouponState.NO_DISCOUNT);
            conversation.accept(
                ((SuccessOrFailure.HandleSuccess<CreateCommentResponse>) response).getResponse().conversation
            );
            errorBarPresenter.removeError("");
            uniqueKey = UUID.randomUUID();
          } else {
            showSendMessageError();
          }
        });
  }

  // Successful coupon response carrying only the conversation token, used when no coupon is sent.
  private static SuccessOrFailure.HandleSuccess<CreateCouponResponse> emptyCreateCouponResponseWithConversationToken(
      String token) {
    return new SuccessOrFailure.HandleSuccess<>(new CreateCouponResponse.Builder()
        .conversation(
            new Conversation.Builder()
                .token(token)
                .build())
        .build());
  }

  /**
   * All three error helpers add under the same key "", which is the key a successful send removes.
   */
  private void showSendMessageError() {
    errorBarPresenter.addError("",
        res.getString(com.squareup.crmscreens.R.string.crm_send_message_error));
  }

  private void showLoadConversationError() {
    errorBarPresenter.addError("",
        res.getString(com.squareup.crmscreens.R.string.crm_conversation_loading_error));
  }

  private void showNoResponsesError() {
    errorBarPresenter.addError("",
        res.getString(com.squareup.crmscreens.R.string.crm_conversation_no_response_error));
  }

  /**
   * Buyer comments use the comment's own created_at for the timestamp.
   */
  private void bindLeftRow(ConversationMessageLeftRow row, Comment comment) {
    row.showMessage(comment.content);
    row.showCreatorTimestamp(formatCreatorTimestamp(comment.created_at));
  }

  private void bindRightRow(ConversationMessageRightRow row, String message, DateTime createdAt) {
    row.showMessage(message);
    row.showCreatorTimestamp(formatCreatorTimestamp(createdAt));
  }

  /**
   * Coupon rows are stamped with the message's created_at, not a coupon field.
   */
  private void bindCouponRow(ConversationCouponRightRow row, String couponName, DateTime createdAt) {
    row.showMessage(couponName);
    row.showCreatorTimestamp(formatCreatorTimestamp(createdAt));
  }

  /**
   * Unlike plain rows, the timestamp line carries sentiment wording from
   * formatCreatorTimestampWithSentiment.
   */
  private void bindSentimentRow(
      ConversationMessageLeftRow row, Sentiment sentiment, String comment, DateTime createdAt) {
    row.showMessage(comment);
    row.showCreatorTimestamp(formatCreatorTimestampWithSentiment(sentiment, createdAt));
  }

  /**
   * The add-coupon button is shown when the feature flag is on, and also on the sentiment paths
   * below whenever replies are allowed.
   */
  private void showConversation(ConversationView view, Conversation conversation) {
    view.clearRows();

    if (features.isEnabled(Features.Feature.CRM_ALLOWS_COUPONS_IN_DIRECT_MESSAGE)) {
      view.showAddCouponButton();
    }

    Sentiment sentiment = conversation.sentiment;

    // With no messages, only a placeholder feedback row is added, and it gets text only for
    // POSITIVE or NEGATIVE sentiment.
    if (conversation.messages.isEmpty()) {
      bindFeedbackRowWithNoComment(
          view.addLeftRow(),
          sentiment,
          conversation.created_at);
      if (conversation.allow_merchant_response) {
        view.showAddCouponButton();
      }
    } else {
      List<Message> messages = conversation.messages;

      // Example: POSITIVE with messages [buyer "Great", merchant "Thanks"] turns "Great" into the
      // sentiment row, and subList leaves ["Thanks"] for the loop. If the first message is not a
      // buyer comment, a placeholder row is added and every message stays in the loop.
      if (sentiment == Sentiment.POSITIVE || sentiment == Sentiment.NEGATIVE) {
        Message firstMessage = messages.get(0);
        if (firstMessage.type == Message.Type.COMMENT
            && firstMessage.data_.comment.commenter.equals(Commenter.BUYER)) {
          bindSentimentRow(
              view.addLeftRow(),
              sentiment,
              firstMessage.data_.comment.content,
              firstMessage.created_at);
          messages = messages.subList(1, messages.size());
        } else {
          bindFeedbackRowWithNoComment(
              view.addLeftRow(),
              sentiment,
              conversation.created_at);
        }
        if (conversation.allow_merchant_response) {
          view.showAddCouponButton();
        }
      }

      // Buyer comments go left, merchant comments right and coupons to coupon rows; messages
      // matching none of these are skipped.
      for (Message message : messages) {
        if (message.type == Message.Type.COMMENT
            && message.data_.comment.commenter.equals(Commenter.BUYER)) {
          bindLeftRow(view.addLeftRow(), message.data_.comment);
        } else if (message.type == Message.Type.COMMENT
            && message.data_.comment.commenter.equals(Commenter.MERCHANT)) {
          bindRightRow(
              view.addRightRow(),
              message.data_.comment.content,
              message.data_.comment.created_at);
        } else if (message.type == Message.Type.COUPON) {
          bindCouponRow(
              view.addCouponRow(),
              message.data_.coupon.discount.name,
              message.created_at);
        }
      }
    }
  }

  /**
   * Only POSITIVE and NEGATIVE bind text; for any other sentiment the row is left as added.
   */
  private void bindFeedbackRowWithNoComment(
      ConversationMessageLeftRow row,
      Sentiment sentiment,
      DateTime createdAt) {
    if (sentiment == Sentiment.POSITIVE) {
      bindSentimentRow(
          row,
          sentiment,
          res.getString(com.squareup.crmscreens.R.string.crm_no_comment_positive_feedback),
          createdAt);
    } else if (sentiment == Sentiment.NEGATIVE) {
      bindSentimentRow(
          row,
          sentiment,
          res.getString(com.squareup.crmscreens.R.string.crm_no_comment_negative_feedback),
          createdAt);
    }
  }

  /**
   * Any sentiment other than POSITIVE selects the negative phrase; the shown callers pass only
   * POSITIVE or NEGATIVE.
   */
  private String formatCreatorTimestampWithSentiment(Sentiment sentiment, DateTime createdAt) {
    Date dateTime = ProtoTimes.asDate(createdAt, locale);

    return res.phrase(
        sentiment == Sentiment.POSITIVE
            ? com.squareup.crmscreens.R.string.crm_comment_positive_feedback
            : com.squareup.crmscreens.R.string.crm_comment_negative_feedback)
        .put("date", mediumDateFormatter.format(dateTime))
        .put("time", timeFormatter.format(dateTime))
        .format()
        .toString();
  }

  /**
   * Date and time come from one converted Date, filled into the common date_format phrase.
   */
  private String formatCreatorTimestamp(DateTime createdAt) {
    Date dateTime = ProtoTimes.asDate(createdAt, locale);

    return res.phrase(com.squareup.common.strings.R.string.date_format)
        .put("date", mediumDateFormatter.format(dateTime))
        .put("time", timeFormatter.format(dateTime))
        .format()
        .toString();
  }

  /**
   * Must be called on the main thread; each call starts a new conversation load through the chain
   * in onEnterScope.
   */
  void setConversationToken(String conversationToken) {
    threadEnforcer.confine();
    this.conversationToken.accept(conversationToken);
  }

  /**
   * ofNullable turns a null result from Bills.toBill into an empty Optional, which is then dropped
   * before the bill relay.
   */
  private Optional<BillHistory> convertServerResponse(
      SuccessOrFailure.HandleSuccess<GetBillByTenderServerIdResponse> response) {
    return Optional.ofNullable(Bills.toBill(
        response.getResponse().bill,
        res,
        voidCompSettings.isVoidCompAllowed(),
        categoryFactory));
  }

  /**
   * Subscribers get the latest conversation replayed, then each later one.
   */
  Observable<Conversation> conversation() {
    return conversation;
  }

  /**
   * Unlike the internal relay, repeated equal busy values are suppressed.
   */
  Observable<Boolean> busy() {
    return busy.distinctUntilChanged();
  }
}
