/*
 * Shows a full-sheet step of the save-card flow that asks for the customer's email, with title,
 * message and disclaimer text chosen by the merchant's country. The Presenter fills
 * SaveCardCustomerEmailView on load and copies typed emails into the SaveCardSharedState that the
 * Runner supplies. It enables Next only for valid addresses, and on Next it hides the keyboard and
 * asks the Runner to move on. Closing and the screen-loaded report also go through the Runner, so
 * the presenter makes no navigation decisions itself.
 */
package com.squareup.ui.crm.cards;

import com.squareup.ui.ErrorsBarPresenter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.CountryCode;
import com.squareup.address.CountryResources;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.FullSheet;
import com.squareup.crm.models.card.SaveCardSharedState;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Emails;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.R;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.ViewPresenter;

@FullSheet
@WithComponent(SaveCardCustomerEmailScreen.Component.class)
public class SaveCardCustomerEmailScreen extends InCrmScope implements LayoutScreen {
  public interface Runner {
    void showVerifyZipCodeOrSaveCardSpinnerScreen();

    void closeCustomerEmailScreen();

    /**
     * Returns shared state for save card screens.
     */
    SaveCardSharedState getStateForSaveCardScreens();

    void onSaveEmailScreenLoaded(CardTender.Card.EntryMethod entryMethod,
        String instrumentToken);
  }

  public SaveCardCustomerEmailScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override
  public int screenLayout() {
    return R.layout.crm_customer_email_view;
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_CUSTOMER_CUSTOMER_EMAIL;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // CREATOR reads only this crmPath back after the superclass data, so writes and reads must
    // stay paired.
    dest.writeParcelable(crmPath, flags);
  }

  @SuppressWarnings("unused") //Used reflectively
  public static final Parcelable.Creator<SaveCardCustomerEmailScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          inBuyer -> {
            RegisterTreeKey crmPath = inBuyer.readParcelable(
                RegisterTreeKey.class.getClassLoader());
            return new SaveCardCustomerEmailScreen(crmPath);
          });

  /**
   * The component extends ErrorsBarView.Component under the errors bar shared scope, so the errors
   * bar bindings are available wherever this screen's component injects views.
   */
  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ErrorsBarView.Component {
    void inject(SaveCardCustomerEmailView view);
  }

  @SuppressWarnings("unused") //Used by Dagger
  public static class Presenter extends ViewPresenter<SaveCardCustomerEmailView> {
    private final Runner runner;
    private final AccountStatusSettings accountStatusSettings;
    private final Res res;
    private final ThreadEnforcer threadEnforcer;
    private final SaveCardSharedState state;

    @Inject
    Presenter(Runner runner,
        AccountStatusSettings accountStatusSettings,
        Res res,
        @Main ThreadEnforcer threadEnforcer) {
      this.runner = runner;
      this.accountStatusSettings = accountStatusSettings;
      this.res = res;
      this.threadEnforcer = threadEnforcer;
      // The shared state is fetched once at construction and kept; email edits are written into
      // this same object, so they outlive any single view attach.
      this.state = runner.getStateForSaveCardScreens();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      SaveCardCustomerEmailView view = getView();

      view.setUpButton(GlyphTypeface.Glyph.X, new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          runner.closeCustomerEmailScreen();
        }
      });

      // One country code drives all three resource lookups below, so title, message and disclaimer
      // always match the merchant's location.
      CountryCode countryCode =
          accountStatusSettings.getMerchantLocationSettings().getCountryCode();

      int titleId = CountryResources.cardOnFileNonBranCustomerFacingEmailCollectionTitle(
          countryCode);
      view.setTitleText(res.getString(titleId));

      int messageId = CountryResources.cardOnFileNonBranCustomerFacingEmailCollectionMessage(
          countryCode);
      view.setMessageText(res.getString(messageId));

      // Puts the previously entered email back into the field; setEmail suspends the scrubbing
      // watcher while doing so.
      view.setEmail(state.email);

      int disclaimerId = CountryResources.cardOnFileLinkEmailDisclaimer(countryCode);
      view.setDisclaimerText(res.phrase(disclaimerId)
          .putOptional("merchant_name",
              accountStatusSettings.getMerchantLocationSettings().getBusinessName())
          .format());

      // skip(1) ignores the stream's first value, so only later emissions overwrite state.email;
      // the subscription is disposed when the view detaches.
      Rx2Views.disposeOnDetach(view,
          () -> view.email().skip(1)
              .subscribe(s -> state.email = s));

      // This stream keeps its first value, so Next starts enabled or disabled to match the
      // restored email; distinctUntilChanged stops repeated identical setEnabled calls.
      Rx2Views.disposeOnDetach(view, () -> view.email()
          .map(Emails::isValid)
          .distinctUntilChanged()
          .subscribe(view::setNextEnabled));

      // threadEnforcer.confine checks that the click is handled on the main thread before the
      // keyboard is hidden and the runner navigates.
      Rx2Views.disposeOnDetach(view, () -> view.onNextClicked()
          .subscribe(unit -> {
            threadEnforcer.confine();
            view.hideSoftKeyboard();
            runner.showVerifyZipCodeOrSaveCardSpinnerScreen();
          }));

      // Tell the runner that the customer email screen was loaded.
      runner.onSaveEmailScreenLoaded(state.getEntryMethod(),
          state.serverCardInfo != null ? state.serverCardInfo.instrument_token : null);
    }
  }
}
