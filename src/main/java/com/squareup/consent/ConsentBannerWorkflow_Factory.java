/*
 * Supplies ConsentBannerWorkflow instances for Dagger from four providers: the settings workflow,
 * the consent recorder, the banner history and the third-party UI state. create() only stores the
 * providers. get() resolves all four on each call and passes them to newInstance, which calls the
 * constructor in that same order.
 */
package com.squareup.consent;

import com.squareup.consent.settings.ConsentSettingsWorkflow;
import com.squareup.consent.thirdparty.ThirdPartyUiState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentBannerWorkflow_Factory implements Factory<ConsentBannerWorkflow> {
    private final Provider<ConsentSettingsWorkflow> consentSettingsWorkflowProvider;

    private final Provider<ConsentRecorder> consentRecorderProvider;

    private final Provider<ConsentBannerHistory> consentBannerHistoryProvider;

    private final Provider<ThirdPartyUiState> thirdPartyUiStateProvider;

    public ConsentBannerWorkflow_Factory(Provider<ConsentSettingsWorkflow> consentSettingsWorkflowProvider,
                                         Provider<ConsentRecorder> consentRecorderProvider,
                                         Provider<ConsentBannerHistory> consentBannerHistoryProvider,
                                         Provider<ThirdPartyUiState> thirdPartyUiStateProvider) {
        this.consentSettingsWorkflowProvider = consentSettingsWorkflowProvider;
        this.consentRecorderProvider = consentRecorderProvider;
        this.consentBannerHistoryProvider = consentBannerHistoryProvider;
        this.thirdPartyUiStateProvider = thirdPartyUiStateProvider;
    }

    /**
     * Providers are asked left to right, settings workflow first, and a fresh workflow is built
     * every time; whether the dependencies themselves are shared depends on how their providers
     * are bound.
     */
    @Override public ConsentBannerWorkflow get() {
        return newInstance(consentSettingsWorkflowProvider.get(), consentRecorderProvider.get(),
                consentBannerHistoryProvider.get(), thirdPartyUiStateProvider.get());
    }

    public static ConsentBannerWorkflow_Factory create(
            Provider<ConsentSettingsWorkflow> consentSettingsWorkflowProvider,
            Provider<ConsentRecorder> consentRecorderProvider,
            Provider<ConsentBannerHistory> consentBannerHistoryProvider,
            Provider<ThirdPartyUiState> thirdPartyUiStateProvider) {
        return new ConsentBannerWorkflow_Factory(consentSettingsWorkflowProvider,
                consentRecorderProvider, consentBannerHistoryProvider, thirdPartyUiStateProvider);
    }

    /**
     * Keeps the constructor's argument order, so callers building the workflow by hand without
     * Dagger must pass the four dependencies exactly as listed.
     */
    public static ConsentBannerWorkflow newInstance(
            ConsentSettingsWorkflow consentSettingsWorkflow, ConsentRecorder consentRecorder,
            ConsentBannerHistory consentBannerHistory, ThirdPartyUiState thirdPartyUiState) {
        return new ConsentBannerWorkflow(consentSettingsWorkflow, consentRecorder,
                consentBannerHistory, thirdPartyUiState);
    }
}
