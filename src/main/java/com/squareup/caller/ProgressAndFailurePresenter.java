/*
 * Drives two popups for a request: a progress popup while it runs and a failure alert when it
 * fails. Callers call beginProgress, then onSuccess or one of the error methods, all on the main
 * thread as the thread enforcer checks. Showing either popup dismisses the other. The success
 * response is held in a field until the progress popup is dismissed, and then it goes to the
 * listener. The two child popup presenters take and drop their popups along with this presenter's
 * view.
 */
package com.squareup.caller;

import android.content.Context;
import android.os.Bundle;

import com.squareup.mortar.Popup;
import com.squareup.mortar.PopupPresenter;
import com.squareup.register.widgets.FailureAlertDialogFactory;
import com.squareup.request.RequestMessages;
import com.squareup.server.SimpleResponse;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Strings;

import mortar.Presenter;
import mortar.bundler.BundleService;

@Deprecated
public class ProgressAndFailurePresenter<T> extends Presenter<ProgressAndFailurePresenter.View> {
  public interface ViewListener<T> {
    void onProgressViewDismissed(T response);

    void onFailureViewDismissed(boolean retry);
  }

  public interface View {
    Context getContext();

    Popup<ProgressPopup.Progress, Void> getProgressPopup();

    Popup<FailureAlertDialogFactory, Boolean> getFailurePopup();
  }

  /**
   * Both child presenters share stateKey; the progress one overrides onSave to save nothing.
   */
  private final PopupPresenter<ProgressPopup.Progress, Void> showsProgress;

  private final PopupPresenter<FailureAlertDialogFactory, Boolean> showsFailure;

  private final String stateKey;
  private final RequestMessages messages;
  private final ThreadEnforcer threadEnforcer;

  // Response of the last successful request, handed to the listener when the progress popup
  // is dismissed. Cleared when progress begins again or a failure is shown.
  private T successResponse;

  public ProgressAndFailurePresenter(String stateKey, RequestMessages messages,
      @Main ThreadEnforcer threadEnforcer, final ViewListener<T> viewListener) {
    this.stateKey = stateKey;
    this.messages = messages;
    this.threadEnforcer = threadEnforcer;

    showsProgress = new PopupPresenter<ProgressPopup.Progress, Void>(stateKey) {
      @Override public void onSave(Bundle outState) {
        // Progress state is intentionally not saved.
      }

      @Override protected void onPopupResult(Void result) {
        // successResponse is null here when this runs before onSuccess or after a failure, because
        // beginProgress and showFailure both clear it.
        viewListener.onProgressViewDismissed(successResponse);
      }
    };

    showsFailure = new PopupPresenter<FailureAlertDialogFactory, Boolean>(stateKey) {
      @Override protected void onPopupResult(Boolean retry) {
        viewListener.onFailureViewDismissed(retry);
      }
    };
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // Each load hands both child presenters the popups of the current view.
    showsProgress.takeView(getView().getProgressPopup());
    showsFailure.takeView(getView().getFailurePopup());
  }

  @Override public void dropView(View view) {
    // The children drop their popups while view is still the one they took, before this presenter
    // drops it.
    showsProgress.dropView(view.getProgressPopup());
    showsFailure.dropView(view.getFailurePopup());
    super.dropView(view);
  }

  public void beginProgress() {
    threadEnforcer.confine();
    // Clearing the old response first keeps a previous request's result from reaching the listener
    // for this attempt.
    successResponse = null;
    showsFailure.dismiss();
    // false marks the progress as still running, so the popup shows the progress state rather than
    // the completion state.
    showsProgress.show(new ProgressPopup.Progress(messages.getLoadingMessage(), false));
  }

  public void onSuccess(T response) {
    threadEnforcer.confine();

    // Keep a reference to the success so that onProgressViewDismissed can include it.
    successResponse = response;

    String text = messages.getLoadingCompleteMessage();
    // With no completion message the popup closes at once. Otherwise it switches to the complete
    // state, which the popup dismisses by itself after a timeout or a click.
    if (Strings.isBlank(text)) {
      showsProgress.dismiss();
    } else {
      showsProgress.show(new ProgressPopup.Progress(text, true));
    }
  }

  public void onClientError(T response) {
    threadEnforcer.confine();

    String title = messages.getDefaultFailureTitle();
    String message = messages.getServerErrorMessage();

    // A SimpleResponse can supply its own title and message; each one falls back to the default
    // through Strings.valueOrDefault.
    if (response instanceof SimpleResponse) {
      SimpleResponse simpleResponse = ((SimpleResponse) response);
      title = Strings.valueOrDefault(simpleResponse.getTitle(), title);
      message = Strings.valueOrDefault(simpleResponse.getMessage(), message);
    }

    // Client errors get only a dismiss button, so the user cannot retry from this alert.
    showFailure(FailureAlertDialogFactory.noRetry(title, message, messages.getDismissButton()));
  }

  public void onServerError() {
    threadEnforcer.confine();
    // Server errors offer both dismiss and retry; the retry choice reaches the listener as true.
    showFailure(FailureAlertDialogFactory.retry(messages.getServerErrorTitle(), //
        messages.getServerErrorMessage(), //
        messages.getDismissButton(), messages.getRetryButton()));
  }

  public void onFailure(String title, String message) {
    threadEnforcer.confine();
    // Only the title falls back to a default; message is passed through as given.
    title = Strings.valueOrDefault(title, messages.getDefaultFailureTitle());
    showFailure(FailureAlertDialogFactory.noRetry(title, message, messages.getDismissButton()));
  }

  public void onNetworkError() {
    threadEnforcer.confine();
    showFailure(FailureAlertDialogFactory.retry(messages.getNetworkErrorTitle(), //
        messages.getNetworkErrorMessage(), //
        messages.getDismissButton(), messages.getRetryButton()));
  }

  private void showFailure(FailureAlertDialogFactory dialog) {
    // Clearing the response before dismissing progress means a listener notified by that dismissal
    // gets null instead of a stale response.
    successResponse = null;
    showsProgress.dismiss();
    showsFailure.show(dialog);
  }

  @Override protected BundleService extractBundleService(View view) {
    return BundleService.getBundleService(view.getContext());
  }

  @Override protected String getMortarBundleKey() {
    // Qualify the state key with the class name.
    return getClass().getName() + stateKey;
  }
}
