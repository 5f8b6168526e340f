/*
 * Keeps one OnboardingModel in memory and moves it in and out of an Android Bundle through a
 * BundleKey. The activity calls maybeRestoreFromBundle on create, which either reads a saved model
 * or builds a new one from the launch mode and destination. It calls toBundle on save, and readers
 * use getModel in between.
 */
package com.squareup.ui.onboarding;

import android.os.Bundle;

import com.squareup.BundleKey;
import com.squareup.dagger.SingleIn;
import com.squareup.onboarding.OnboardingScope;
import com.squareup.onboarding.OnboardingStarter;

import javax.inject.Inject;

/**
 * Holds the onboarding scope's one OnboardingModel. getModel() returns null until
 * maybeRestoreFromBundle has run.
 */
@SingleIn(OnboardingScope.class)
public class ModelHolder {

    private final BundleKey<OnboardingModel> onboardingModelBundleKey;
    private OnboardingModel model;

    @Inject
    public ModelHolder(BundleKey<OnboardingModel> onboardingModelBundleKey) {
        this.onboardingModelBundleKey = onboardingModelBundleKey;
    }

    /**
     * Once a model is held, all three arguments are ignored, even when the bundle carries a
     * different saved model.
     */
    public void maybeRestoreFromBundle(Bundle activityLevelBundle, OnboardingStarter.ActivationLaunchMode activationLaunchMode, OnboardingStarter.DestinationAfterOnboarding destinationAfterOnboarding) {
        // Use the same instance if we already have it.
        if (model == null) {
            model = readOrCreate(activityLevelBundle, activationLaunchMode, destinationAfterOnboarding);
        }
    }

    public void toBundle(Bundle outState) {
        onboardingModelBundleKey.put(outState, model);
    }

    public OnboardingModel getModel() {
        return model;
    }

    /**
     * A null bundle, as on a fresh launch, and a bundle without the key both lead to a new model.
     * The launch mode and destination matter only in that case.
     */
    private OnboardingModel readOrCreate(Bundle previousState, OnboardingStarter.ActivationLaunchMode activationLaunchMode, OnboardingStarter.DestinationAfterOnboarding destinationAfterOnboarding) {
        OnboardingModel restoredModel = previousState != null
                ? onboardingModelBundleKey.get(previousState)
                : null;

        if (restoredModel == null) {
            // No model in the bundle, create a default new one.
            return OnboardingModel.create(activationLaunchMode, destinationAfterOnboarding);
        }

        return restoredModel;
    }
}
