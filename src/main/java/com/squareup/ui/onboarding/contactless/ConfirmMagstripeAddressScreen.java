/*
 * Singleton onboarding screen where the seller confirms a name, phone number and address so that a
 * magstripe reader can be mailed, or opts out of the reader. The Presenter fills the view from
 * OnboardingModel on load. onMailFreeReader validates the view and copies its values into the
 * model. verifyAndSendShippingAddress then, when the feature is on, verifies the address with
 * ShippingAddressService before creating it through ActivationService. Every outcome is reduced to
 * a Result that drives createAddressProgressPresenter's progress and failure dialogs. A failed
 * Result is kept so that onLoad can show its correction and flags again on a rebuilt view.
 */
package com.squareup.ui.onboarding.contactless;

import com.squareup.queue.Tasks;
import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.address.Address;
import com.squareup.address.AddressLayout;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.caller.ProgressAndFailurePresenter;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.mortar.PopupPresenter;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.protos.client.solidshop.VerifyShippingAddressRequest;
import com.squareup.protos.client.solidshop.VerifyShippingAddressResponse;
import com.squareup.protos.common.location.GlobalAddress;
import com.squareup.protos.common.location.Phone;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.receiving.FailureMessage;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.register.widgets.Confirmation;
import com.squareup.register.widgets.ConfirmationIds;
import com.squareup.request.RequestMessages;
import com.squareup.server.activation.ActivationService;
import com.squareup.server.shipping.ShippingAddressService;
import com.squareup.server.shipping.ShippingBody;
import com.squareup.server.shipping.UpdateAddressResponse;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.ui.onboarding.InLoggedInOnboardingScope;
import com.squareup.ui.onboarding.OnboardingActivityRunner;
import com.squareup.ui.onboarding.OnboardingModel;
import com.squareup.ui.onboarding.PersonalInfoFragment;
import com.squareup.ui.onboarding.ValidationError;
import com.squareup.util.Res;
import com.squareup.widgets.warning.Warning;
import com.squareup.widgets.warning.WarningIds;

import dagger.Subcomponent;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

import mortar.ViewPresenter;

@WithComponent(ConfirmMagstripeAddressScreen.Component.class)
public class ConfirmMagstripeAddressScreen extends InLoggedInOnboardingScope
    implements LayoutScreen {

  public static final ConfirmMagstripeAddressScreen INSTANCE = new ConfirmMagstripeAddressScreen();
  /**
   * Unparcelling always returns INSTANCE, and the private constructor keeps it the only instance.
   */
  public static final Parcelable.Creator<ConfirmMagstripeAddressScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private ConfirmMagstripeAddressScreen() {
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ACTIVATION_SEND_READER;
  }

  @Subcomponent
  public interface Component extends AddressLayout.Component {
    void inject(ConfirmMagstripeAddressView view);
  }

  /**
   * Outcome of verifying or creating an address. success has every field null. corrected carries
   * an address and an error title. uncorrectable and serviceError both set uncorrectable to true
   * with a title. error carries only title and message.
   */
  static class Result {
    final GlobalAddress correction;
    boolean uncorrectable;
    private final String errorTitle;
    private final String errorMessage;

    private Result(GlobalAddress correction, boolean uncorrectable,
        String errorTitle, String errorMessage) {
      this.correction = correction;
      this.uncorrectable = uncorrectable;
      this.errorTitle = errorTitle;
      this.errorMessage = errorMessage;
    }

    /**
     * Only correction and errorTitle are checked. uncorrectable and errorMessage do not affect
     * whether a Result counts as successful.
     */
    boolean isSuccessful() {
      return correction == null && errorTitle == null;
    }

    static Result success() {
      return new Result(null, false, null, null);
    }

    /**
     * Used when the server changed a field. It carries the changed address so the view can show it
     * for the seller to approve before sending again.
     */
    static Result corrected(GlobalAddress correctedAddress, Res res) {
      String errorTitle =
          res.getString(com.squareup.common.strings.R.string.order_validation_modified_title);
      String errorMessage =
          res.getString(com.squareup.common.strings.R.string.order_validation_modified_text);
      return new Result(correctedAddress, false, errorTitle, errorMessage);
    }

    static Result uncorrectable(Res res) {
      String errorTitle =
          res.getString(com.squareup.common.strings.R.string.order_validation_uncorrected_title);
      String errorMessage =
          res.getString(com.squareup.common.strings.R.string.order_validation_uncorrected_text);
      return new Result(null, true, errorTitle, errorMessage);
    }

    /**
     * Also sets uncorrectable, so a service failure marks the address in the view the same way a
     * FAILED verification does.
     */
    static Result serviceError(Res res) {
      String errorTitle =
          res.getString(
              com.squareup.common.strings.R.string.order_reader_magstripe_validation_system_error_title);
      String errorMessage =
          res.getString(
              com.squareup.common.strings.R.string.order_reader_magstripe_validation_system_error_text);
      return new Result(null, true, errorTitle, errorMessage);
    }

    /**
     * Built from a failure while creating the address. Title and message come from
     * FailureMessageFactory, and no correction or uncorrectable mark is set.
     */
    public static Result error(String errorTitle, String errorMessage) {
      return new Result(null, false, errorTitle, errorMessage);
    }
  }

  /**
   * Texts for createAddressProgressPresenter: the progress and failure titles, plus the completion
   * message shown when the address is created.
   */
  private static class RequestReaderResources extends RequestMessages {
    RequestReaderResources(Res res) {
      super(res,
          R.string.onboarding_apply_progress_title,
          R.string.onboarding_apply_failure_title);
    }

    @Override public String getLoadingCompleteMessage() {
      return res.getString(R.string.onboarding_reader_on_the_way);
    }
  }

  @Override
  public int screenLayout() {
    return R.layout.confirm_magstripe_address_view;
  }

  public static class Presenter extends ViewPresenter<ConfirmMagstripeAddressView> {
    /**
     * A true result (continue) queues a ReaderOptOutTask and moves onboarding on as if the reader
     * had shipped. A false result (cancel) leaves the screen as it is.
     */
    final PopupPresenter<Confirmation, Boolean> confirmHaveReaderPopupPresenter =
        new PopupPresenter<Confirmation, Boolean>() {
          @Override protected void onPopupResult(Boolean isSkipping) {
            if (isSkipping) {
              taskQueue.add(new PersonalInfoFragment.ReaderOptOutTask());
              runner.onShippedOrSkippedMagstripeReader();
            }
          }
        };

    /**
     * Shows the validation warning raised by onMailFreeReader.
     */
    final NoResultPopupPresenter<Warning> warningPopupPresenter = new NoResultPopupPresenter<>();

    final ProgressAndFailurePresenter<UpdateAddressResponse> createAddressProgressPresenter;

    private final OnboardingActivityRunner runner;
    private final ActivationService activationService;
    private final Scheduler mainScheduler;
    private final OnboardingModel model;
    private final RetrofitQueue taskQueue;
    private final AccountStatusSettings settings;
    private final Res res;
    private final Analytics analytics;
    private final ShippingAddressService shippingAddressService;
    private final Features features;
    private final FailureMessageFactory messageFactory;
    /**
     * Starts out already disposed, so the first dispose() in verifyAndSendShippingAddress or
     * onExitScope is a harmless no-op and needs no null check.
     */
    private Disposable createAddressDisposable = Disposables.disposed();
    /**
     * Set on each unsuccessful Result and read by onLoad to restore the correction and
     * uncorrectable marks.
     */
    private Result lastFailedResult;

    @Inject public Presenter(
        OnboardingActivityRunner runner, ActivationService activationService,
        @Main Scheduler mainScheduler, OnboardingModel model, @Tasks RetrofitQueue taskQueue,
        AccountStatusSettings settings, Res res, Analytics analytics,
        ShippingAddressService shippingAddressService, Features features,
        FailureMessageFactory messageFactory, @Main ThreadEnforcer threadEnforcer) {
      this.runner = runner;
      this.activationService = activationService;
      this.mainScheduler = mainScheduler;
      this.model = model;
      this.taskQueue = taskQueue;
      this.settings = settings;
      this.res = res;
      this.analytics = analytics;
      this.shippingAddressService = shippingAddressService;
      this.features = features;
      this.messageFactory = messageFactory;

      RequestReaderResources requestReaderResources = new RequestReaderResources(res);
      // The listener ties dismissal of a dialog back to this flow. Dismissing success with a
      // response advances the runner. Dismissing a failure with retry reruns
      // verifyAndSendShippingAddress from the start, verification included.
      this.createAddressProgressPresenter = new ProgressAndFailurePresenter<>("createShippingCall",
          requestReaderResources, threadEnforcer,
          new ProgressAndFailurePresenter.ViewListener<UpdateAddressResponse>() {
            @Override public void onProgressViewDismissed(UpdateAddressResponse successResponse) {
              if (successResponse != null) {
                runner.onShippedOrSkippedMagstripeReader();
              }
            }

            @Override public void onFailureViewDismissed(boolean retry) {
              if (retry) {
                verifyAndSendShippingAddress();
              }
            }
          });
    }

    /**
     * Reads the model, so the view's values must be copied in before this is called. The address
     * is converted to a GlobalAddress using the merchant's country code.
     */
    private VerifyShippingAddressRequest getVerifyRequest() {
      VerifyShippingAddressRequest.Builder request = new VerifyShippingAddressRequest.Builder()
          .first_name(model.getPersonalFirstName())
          .last_name(model.getPersonalLastName())
          .shipping_address(
              model.getShippingAddress()
                  .toGlobalAddress(settings.getMerchantLocationSettings().getCountryCode()))
          .phone(new Phone.Builder().number(model.getPhoneNumber()).build());
      return request.build();
    }

    /**
     * Verifies the shipping address when the feature is enabled, converts the response into a
     * {@link Result} the UI can use, and then creates the shipping address.
     */
    void verifyAndSendShippingAddress() {
      // The feature flag is checked on every call. Both branches are cold Singles, so no request
      // is sent until the subscribe below.
      Single<Result> results = features.isEnabled(Features.Feature.VERIFY_ADDRESS)
          ? shippingAddressService.verify(getVerifyRequest())
          .successOrFailure()
          .flatMap(httpResult -> {
            // A null okay response is treated as a service error.
            VerifyShippingAddressResponse response = httpResult.getOkayResponse();
            if (response == null) {
              return Single.just(Result.serviceError(res));
            }

            // A corrected field wins over the status: even a VALIDATED response with a changed
            // postal code comes back as corrected, so nothing is sent until the seller retries
            // with the shown address.
            if (!response.corrected_field.isEmpty()) {
              return Single.just(Result.corrected(response.corrected_address, res));
            }

            switch (response.verification_status) {
              case VALIDATED:
                // Sends the server's returned address, not the model's, paired with the model's
                // shipping name.
                return sendShippingAddress(
                    ShippingBody.from(model.getShippingName(), response.corrected_address));
              case UNKNOWN_STATUS:
              case VALIDATION_SERVICE_ERROR:
                return Single.just(Result.serviceError(res));
              case FAILED:
                return Single.just(Result.uncorrectable(res));
              default:
                // Throwing inside flatMap turns into a stream error, which the error handler below
                // shows as a service error.
                throw new IllegalArgumentException(
                    "unknown status: " + response.verification_status);
            }
          })
          : sendShippingAddress(
          model.getShippingAddress().toShippingBody(model.getShippingName()));

      // A retry from ProgressAndFailurePresenter reruns this whole method, not just
      // the network call, so drop any earlier subscription first.
      createAddressDisposable.dispose();
      // observeOn keeps the view and progress presenter calls on the main thread. doOnSubscribe
      // starts the progress dialog as soon as the request is subscribed.
      createAddressDisposable = results
          .observeOn(mainScheduler)
          .doOnSubscribe(disposable -> createAddressProgressPresenter.beginProgress())
          .subscribe(result -> {
            if (result.isSuccessful()) {
              createAddressProgressPresenter.onSuccess(UpdateAddressResponse.success());
            } else {
              // Kept so that onLoad can show this failure's marks again if the view is rebuilt.
              lastFailedResult = result;
              createAddressProgressPresenter.onFailure(result.errorTitle, result.errorMessage);
              ConfirmMagstripeAddressView view = getView();
              if (result.correction != null) {
                // Putting the corrected address in the view means the next Mail tap validates and
                // sends that address.
                view.setAddress(Address.fromGlobalAddress(result.correction));
                view.indicateCorrection();
              }
              if (result.uncorrectable) {
                view.indicateUncorrectable();
              }
            }
          }, error -> {
            // Any stream error, such as a network failure or an unknown status, is shown as a
            // service error. It does not set lastFailedResult or any view marks.
            Result failed = Result.serviceError(res);
            createAddressProgressPresenter.onFailure(failed.errorTitle, failed.errorMessage);
          });

    }

    /**
     * Maps the create call to a Result. Success becomes Result.success(). Any other outcome is
     * cast to ShowFailure and turned into a title and body, using the system error title as the
     * default title.
     */
    private Single<Result> sendShippingAddress(ShippingBody shippingBody) {
      return activationService.createShippingAddress(shippingBody)
          .successOrFailure()
          .map(result -> {
            if (result instanceof SuccessOrFailure.HandleSuccess) {
              return Result.success();
            } else {
              FailureMessage errorMessage = this.messageFactory.get(
                  (SuccessOrFailure.ShowFailure<com.squareup.server.SimpleResponse>) result,
                  com.squareup.common.strings.R.string.order_reader_magstripe_validation_system_error_title,
                  parts -> new FailureMessage.Parts()
                      .withTitle(parts.getTitle())
                      .withBody(parts.getMessage()));
              return Result.error(errorMessage.getTitle(), errorMessage.getBody());
            }
          });
    }

    /**
     * Each load refills the view from the model, then applies the last failure's correction and
     * uncorrectable mark again, because a rebuilt view has lost them.
     */
    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      ConfirmMagstripeAddressView view = getView();

      view.setName(model.getShippingName());
      view.setPhone(model.getPhoneNumber());
      view.setAddress(model.getShippingAddress());

      if (lastFailedResult != null) {
        if (lastFailedResult.correction != null) {
          view.setAddress(Address.fromGlobalAddress(lastFailedResult.correction));
          view.indicateCorrection();
        }
        if (lastFailedResult.uncorrectable) {
          view.indicateUncorrectable();
        }
      }
    }

    @Override protected void onExitScope() {
      // Drops a pending request so its callbacks do not touch dialogs or a view after the scope
      // has ended.
      createAddressDisposable.dispose();
    }

    /**
     * Validation runs first. On failure the offending parent view gets focus, a warning is shown,
     * and the model is left unchanged.
     */
    void onMailFreeReader() {
      ConfirmMagstripeAddressView view = getView();

      ValidationError error = view.validateAddress();
      if (error != null) {
        view.focusView(error.getParentViewId());
        final WarningIds warning = new WarningIds(error.getTitleId(), error.getMessageId());
        warningPopupPresenter.show(warning);
        return;
      }

      // The model must be updated before verifying, since getVerifyRequest and the unverified send
      // both read from it.
      model.setShippingName(view.getShippingName());
      model.setPhoneNumber(view.getPhone());
      model.setShippingAddress(view.getAddress());

      view.hideKeyboard();
      analytics.logTap(RegisterTapName.ONBOARDING_CONTACTLESS_R4_MAIL_READER);
      verifyAndSendShippingAddress();
    }

    /**
     * Only logs the tap and asks for confirmation. The actual opt-out happens in
     * confirmHaveReaderPopupPresenter's result.
     */
    void onHasReader() {
      analytics.logTap(RegisterTapName.ONBOARDING_CONTACTLESS_R4_SKIP_READER);
      ConfirmationIds ids = new ConfirmationIds(R.string.onboarding_shipping_confirm_have_reader_title,
          R.string.onboarding_shipping_confirm_have_reader_message,
          com.squareup.common.strings.R.string.continue_label,
          com.squareup.common.strings.R.string.cancel);
      confirmHaveReaderPopupPresenter.show(ids);
    }
  }
}
