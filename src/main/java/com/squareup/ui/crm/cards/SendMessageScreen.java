/*
 * Defines the card for writing a direct message to the current contact, optionally with a coupon,
 * together with its presenter. While the view loads, the presenter sets up the action bar and
 * several streams. A busy relay locks the view and shows progress, and the send button is enabled
 * only when the screen is not busy and the message is not blank. Each send click is paired with
 * the latest discount from the injected AddCouponState. Sending first creates a conversation and,
 * if a discount is chosen, then a coupon on that conversation. Success closes the screen with the
 * new conversation, failure shows an error in the errors bar, and leaving the scope cancels a
 * pending send and clears the discount.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.CountryCode;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.api.items.Discount;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.crm.events.CrmEvent;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.crm.services.DialogueServiceHelper;
import com.squareup.crmscreens.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.dialogue.Conversation;
import com.squareup.protos.client.dialogue.CreateCouponResponse;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.text.Formatter;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.coupon.AddCouponState;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.UUID;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.ViewPresenter;

@WithComponent(SendMessageScreen.Component.class) @CardScreen
public class SendMessageScreen extends InCrmScope implements LayoutScreen, HasSpot {
    /**
     * crmPath is handed to InCrmScope, and it is the only value this class writes to the parcel.
     */
    public SendMessageScreen(RegisterTreeKey crmPath) {
        super(crmPath);
    }

    // Android related (screen and components related)
    @Override
    public RegisterViewName getAnalyticsName() {
        return RegisterViewName.CRM_SEND_MESSAGE;
    }

    @Override
    public int screenLayout() {
        return R.layout.crm_send_message_view;
    }

    @Override
    public Spot getSpot(Context context) {
        return Spots.GROW_OVER;
    }

    @ErrorsBarPresenter.SharedScope
    @Subcomponent public interface Component extends ErrorsBarView.Component {
        void inject(SendMessageView view);
    }

    // Parcel related
    public static final Parcelable.Creator<SendMessageScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
            inputParcel -> {
                // Must mirror doWriteToParcel, where the CRM parent key is the only value written.
                final RegisterTreeKey crmPath = inputParcel.readParcelable(RegisterTreeKey.class
                        .getClassLoader());
                return new SendMessageScreen(crmPath);
            });

    @Override protected void doWriteToParcel(Parcel parcel, int i) {
        super.doWriteToParcel(parcel, i);
        parcel.writeParcelable(crmPath, i);
    }

    /**
     * The presenter calls this for the contact, the prefilled message and navigation. The overload
     * that takes a Conversation is called only after a successful send.
     */
    public interface Runner {
        String getMessageForSendMessageScreen();
        void showAddCouponScreen(String message);

        void closeSendMessageScreen();

        void closeSendMessageScreen(Conversation newConversation);

        Contact getCurrentContact();
    }

    static class Presenter extends ViewPresenter<SendMessageView> {
        private final Analytics analytics;
        private final AddCouponState addCouponState;
        private final CountryCode merchantCountryCode;
        private final DialogueServiceHelper dialogue;
        private final DirectoryPermissionChecker permissionChecker;
        private final ErrorsBarPresenter errorBarPresenter;
        private final Features features;
        private final Formatter<Money> shortMoneyFormatter;
        private final Res res;
        private final Runner runner;
        private final ThreadEnforcer threadEnforcer;

        @Inject Presenter(
                AddCouponState addCouponState,
                Analytics analytics,
                Runner runner,
                DialogueServiceHelper dialogue,
                ErrorsBarPresenter errorBarPresenter,
                Formatter<Money> shortMoneyFormatter,
                Res res,
                Features features,
                @Main ThreadEnforcer threadEnforcer,
                DirectoryPermissionChecker permissionChecker,
                MerchantCountryCodeProvider countryCodeProvider) {
            this.addCouponState = addCouponState;
            this.analytics = analytics;
            this.runner = runner;
            this.errorBarPresenter = errorBarPresenter;
            this.dialogue = dialogue;
            this.shortMoneyFormatter = shortMoneyFormatter;
            this.res = res;
            this.features = features;
            this.threadEnforcer = threadEnforcer;
            this.permissionChecker = permissionChecker;
            // Read once at construction, so the disclaimer shown in onLoad uses this country for
            // the presenter's whole lifetime.
            this.merchantCountryCode = countryCodeProvider.getCountryCode();

            // Limits the errors bar to a single message, so repeated failed sends do not stack up
            // errors.
            errorBarPresenter.setMaxMessages(1);
        }

        // Constants
        private static final String KEY_UNIQUE_KEY = "uniqueKey";

        // Key sent with the create requests, kept across saved state
        private UUID uniqueKey;

        // Internal state
        private final BehaviorRelay<Boolean> busy = BehaviorRelay.createDefault(false);
        /**
         * Connects the action bar's primary button to the Rx chain in onLoad, so each click can be
         * joined with the latest discount.
         */
        private final PublishRelay<Unit> onSendClicked = PublishRelay.create();
        /**
         * Holds the in-flight send. It starts as an empty placeholder, so the disposal checks
         * never need a null check.
         */
        private Disposable sendMessageDisposable = Disposables.empty();

        @Override protected void onExitScope() {
            // Cancels an unfinished send, so its result cannot call into the runner or the view
            // after the scope ends.
            if (!sendMessageDisposable.isDisposed()) {
                sendMessageDisposable.dispose();
            }

            // Clears the discount chosen here, so it does not remain in AddCouponState after this
            // screen is gone.
            addCouponState.setDiscount(AddCouponState.NO_DISCOUNT);
            super.onExitScope();
        }

        @Override protected void onEnterScope(MortarScope scope) {
            analytics.logView(RegisterViewName.CRM_MESSAGING_CREATE_CONVERSATION);
        }

        @Override protected void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            SendMessageView view = getView();
            // The coupon container is shown only when this feature flag is on.
            if (features.isEnabled(Features.Feature.CRM_ALLOWS_COUPONS_IN_DIRECT_MESSAGE)) {
                view.showAddCouponContainer();
            }
            view.showDisclaimer(merchantCountryCode);

            // The title puts the current contact's display name into the phrase. The last argument
            // passed is the negation of the contact-info read permission check.
            view.setActionBarConfig(
                    new MarinActionBar.Config.Builder().setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
                            res.phrase(R.string.crm_send_message_title).put("name",
                                    RolodexContactHelper.getNonEmptyDisplayName(
                                            runner.getCurrentContact(), " ",
                                            !permissionChecker.isExperimentalPermissionGranted(
                                                    Permission.CUSTOMER_CONTACT_INFO_READ))).format()).showUpButton(
                            () -> {
                                // The keyboard is hidden before closing, so it does not stay open
                                // over the screen underneath.
                                Views.hideSoftKeyboard(view);
                                runner.closeSendMessageScreen();
                            }).setPrimaryButtonText(
                            res.getString(R.string.crm_send_message_send)).showPrimaryButton(
                            () -> onSendClicked.accept(Unit.INSTANCE)).build());

            Rx2Views.disposeOnDetach(view,
                    () -> busy.distinctUntilChanged().subscribe(isBusy -> {
                        threadEnforcer.confine();
                        view.setActionBarUpButtonEnabled(!isBusy);
                        view.setEnabled(!isBusy);
                        view.showProgress(isBusy);
                    }));

            Rx2Views.disposeOnDetach(view,
                    () -> Observable.combineLatest(busy, view.messageIsBlank(),
                            (isBusy, messageIsBlank) -> !isBusy && !messageIsBlank)
                            .distinctUntilChanged()
                            .subscribe(shouldEnable -> {
                                threadEnforcer.confine();
                                view.setActionBarPrimaryButtonEnabled(shouldEnable);
                            }));

            // withLatestFrom drops clicks until the discount stream has emitted at least once.
            // After that, each click passes on the discount current at click time instead of the
            // click itself.
            Rx2Views.disposeOnDetach(view, () -> onSendClicked.withLatestFrom(addCouponState.discount(), (Unit unit, Discount discount) -> discount).subscribe(discount -> {
                threadEnforcer.confine();
                analytics.logAction(RegisterActionName.CRM_MESSAGING_CREATE_CONVERSATION_SEND);
                analytics.logEvent(new CrmEvent(RegisterActionName.CRM_MESSAGING_CREATE_CONVERSATION_SEND));
                onSendPressed(view, view.getMessage(), discount);
            }));

            // The comparison is by reference. Any value other than NO_DISCOUNT is shown as a
            // coupon row with its formatted amount, and NO_DISCOUNT brings back the add button.
            Rx2Views.disposeOnDetach(view, () -> addCouponState.discount().subscribe(discount -> {
                threadEnforcer.confine();
                if (discount != AddCouponState.NO_DISCOUNT) {
                    final String amount = res.phrase(
                            R.string.crm_add_coupon_amount).put("amount",
                            shortMoneyFormatter.format(Dineros.toMoneyOrNull(discount.amount))).format().toString();
                    view.showCouponRow(amount);
                } else {
                    view.showAddCouponButton();
                }
            }));

            // A fresh load gets a new key, initial focus and the runner's prefilled message. A
            // restore reuses the saved key and does not reset the message, so a send after
            // recreation carries the same key as before.
            if (savedInstanceState == null) {
                uniqueKey = UUID.randomUUID();
                view.setInitialFocus();
                view.showMessage(runner.getMessageForSendMessageScreen());
            } else {
                uniqueKey = UUID.fromString(savedInstanceState.getString(KEY_UNIQUE_KEY));
            }
        }

        /**
         * Saves only the key. uniqueKey is assigned in onLoad, so this relies on onLoad having run
         * before the first save.
         */
        @Override protected void onSave(Bundle outState) {
            outState.putString(KEY_UNIQUE_KEY, uniqueKey.toString());
        }

        void onSendPressed(final SendMessageView view, final String message,
                final Discount discount) {
            Views.hideSoftKeyboard(view);

            // The contact is read at send time, not when the screen loads.
            final String contactToken = runner.getCurrentContact().contact_token;

            // An unfinished earlier send is cancelled before a new one starts, so only the latest
            // request's result reaches the view.
            if (!sendMessageDisposable.isDisposed()) {
                sendMessageDisposable.dispose();
            }

            sendMessageDisposable = dialogue.createConversation(contactToken, message,
                    uniqueKey)
                    .flatMap(successOrFailure -> {
                        if (successOrFailure instanceof SuccessOrFailure.HandleSuccess) {
                            if (discount == AddCouponState.NO_DISCOUNT) {
                                return Single.just(new SuccessOrFailure.HandleSuccess<>(new CreateCouponResponse.Builder().status(
                                        successOrFailure.getOkayResponse().status).conversation(
                                        successOrFailure.getOkayResponse().conversation).build()));
                            } else {
                                // The coupon is created on the new conversation's token, with the
                                // same uniqueKey that was sent with the conversation request.
                                return dialogue.createCoupon(
                                        successOrFailure.getOkayResponse().conversation.token,
                                        discount, uniqueKey);
                            }

                        } else {
                            // When creating the conversation fails, the error bar is shown and
                            // busy is reset here. Single.never() then emits nothing, so the
                            // subscriber below never sees this case.
                            showErrorBar();
                            return Single.never();
                        }
                    })
                    .toObservable()
                    .doOnSubscribe(disposable -> busy.accept(true))
                    .subscribe(successOrFailure -> {
                        // Success here means the conversation was created, and the coupon as well
                        // when there was one. A failed coupon request falls into the else branch.
                        if (successOrFailure instanceof SuccessOrFailure.HandleSuccess) {
                            Views.hideSoftKeyboard(view);
                            analytics.logAction(RegisterActionName.CRM_MESSAGING_SHOW_CONVERSATION_SEND);
                            analytics.logEvent(new CrmEvent(RegisterActionName.CRM_MESSAGING_SHOW_CONVERSATION_SEND));
                            runner.closeSendMessageScreen(
                                    successOrFailure.getOkayResponse().conversation);
                        } else {
                            showErrorBar();
                        }
                    });
        }

        /**
         * Clearing busy first unlocks the view and, if the message is not blank, re-enables send,
         * so the user can retry.
         */
        private void showErrorBar() {
            busy.accept(false);
            errorBarPresenter.addError("", res.getString(R.string.crm_send_message_error));
        }

        void onAddCouponClicked() {
            // Passes the current draft to the runner together with the request to open the coupon
            // screen.
            runner.showAddCouponScreen(getView().getMessage());
        }

        void onRemoveCouponClicked() {
            // Setting NO_DISCOUNT makes the discount subscription in onLoad switch the view back
            // to the add button.
            addCouponState.setDiscount(AddCouponState.NO_DISCOUNT);
        }
    }
}
