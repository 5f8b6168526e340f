/*
 * Tracks one reader-settings request from another app through to the Activity result.
 * loadReaderSettingsController marks the request in flight, opens the session on the shared
 * ApiRequestController and logs a start event. The request ends through
 * handleReaderSettingsCanceled, handleReaderSettingsError or a stale-request signal, and each of
 * these acts only while the flag is set. finish reports RESULT_OK and finishWithError reports
 * RESULT_CANCELED with an error Intent; both log an event, call requestController.finish() and
 * clear the flag. The Bundler saves and restores the flag.
 */
package com.squareup.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.mortar.BundlerAdapter;
import com.squareup.mortar.MortarScopes;
import com.squareup.util.Clock;
import com.squareup.util.Preconditions;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.Bundler;

public class ApiReaderSettingsController {
    /**
     * Bundle key for the in-flight flag.
     */
    private static final String READER_SETTINGS_KEY = "readerSettingsApiRequestInFlight";

    private final Clock clock;
    private final Analytics analytics;
    private final ApiRequestController requestController;

    /**
     * Makes onLoad restore the saved flag only the first time it runs.
     */
    private boolean loaded = false;
    private boolean readerSettingsRequestInFlight;

    @Inject ApiReaderSettingsController(
        Clock clock,
        Analytics analytics,
        ApiRequestController requestController) {
        this.clock = clock;
        this.analytics = analytics;
        this.requestController = requestController;
    }

    public void loadReaderSettingsController(String clientId, String sequenceUuid, long requestStartTime) {
        readerSettingsRequestInFlight = true;
        requestController.startApiSession(clientId, sequenceUuid, requestStartTime);
        analytics.logEvent(new ReaderSettingsFlowStartedEvent(clock, clientId, requestStartTime));
    }

    /**
     * Returns false and does nothing when no settings request is in flight, so the caller can
     * handle the cancel itself; otherwise it ends the request as a non-stale success with
     * RESULT_OK.
     */
    public boolean handleReaderSettingsCanceled() {
        if (!isApiReaderSettingsRequest()) {
            return false;
        }

        finish(/* stale= */ false);
        return true;
    }

    public void handleReaderSettingsError(ApiErrorResult apiError) {
        // The null check runs before the in-flight test.
        Preconditions.nonNull(apiError, "apiError");
        if (!isApiReaderSettingsRequest()) {
            return;
        }

        finishWithError(apiError);
    }

    public boolean isApiReaderSettingsRequest() {
        return readerSettingsRequestInFlight;
    }

    /**
     * stale is false for a user cancel and true for a stale-request signal; it goes only into the
     * success event, and the caller gets RESULT_OK in both cases.
     */
    private void finish(boolean stale) {
        ReaderSettingsFlowSuccessEvent event = new ReaderSettingsFlowSuccessEvent(
            clock,
            requestController.clientId(),
            requestController.requestStartTime(),
            stale
        );
        analytics.logEvent(event);
        requestController.getActivity().setResult(Activity.RESULT_OK);
        requestController.finish();

        // Cleared last, after the result is set and the session is finished.
        readerSettingsRequestInFlight = false;
    }

    private void finishWithError(ApiErrorResult errorResult) {
        ReaderSettingsFlowFailureEvent event = new ReaderSettingsFlowFailureEvent(clock,
            requestController.sequenceUuid(),
            requestController.clientId(),
            errorResult,
            requestController.requestStartTime()
        );
        analytics.logEvent(event);
        Activity activity = requestController.getActivity();
        // The description is resolved through the Activity from the error's resource id, and the
        // Intent is attached with RESULT_CANCELED.
        activity.setResult(Activity.RESULT_CANCELED, createErrorResultIntent(errorResult,
            activity.getString(errorResult.errorDescriptionResourceId)));
        requestController.finish();

        readerSettingsRequestInFlight = false;
    }

    private Intent createErrorResultIntent(
        ApiErrorResult errorResult,
        String errorDescription
    ) {
        Intent intent = new Intent();
        // Same extras as the add-card failure Intent: the constant's name plus the resolved
        // description.
        intent.putExtra("com.squareup.pos.ERROR_CODE", errorResult.name());
        intent.putExtra("com.squareup.pos.ERROR_DESCRIPTION", errorDescription);
        return intent;
    }

    public Bundler getBundler() {
        return new BundlerAdapter(getClass().getName()) {
            @Override public void onEnterScope(MortarScope scope) {
                MortarScopes.disposeOnExit(scope, requestController.onStaleApiRequest()
                    .subscribe(ignored -> {
                        // A stale signal while a settings request is in flight ends it as a
                        // success marked stale; with nothing in flight the signal is ignored.
                        if (isApiReaderSettingsRequest()) {
                            ApiReaderSettingsController.this.finish(/* stale= */ true);
                        }
                    }));
            }

            @Override public void onLoad(Bundle savedInstanceState) {
                if (loaded) {
                    return;
                }
                loaded = true;
                // With no saved state the flag keeps its current value.
                if (savedInstanceState == null) {
                    return;
                }
                readerSettingsRequestInFlight =
                    savedInstanceState.getBoolean(READER_SETTINGS_KEY);
            }

            @Override public void onSave(Bundle outState) {
                outState.putBoolean(READER_SETTINGS_KEY, readerSettingsRequestInFlight);
            }
        };
    }
}
