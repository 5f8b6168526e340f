/*
 * Hosts the onboarding screens in an activity that requires a logged-in user. On create it
 * restores or builds the shared onboarding model and attaches itself to the dev drawer, finisher,
 * camera helper and browser launcher. It then notifies the onboarding delegates, hands its content
 * to the container and refreshes activation resources. Saving writes the model back to the bundle,
 * destroy detaches from the same helpers, and back presses and finish are forwarded to the
 * container.
 */
package com.squareup.ui.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.squareup.camerahelper.CameraHelper;
import com.squareup.container.ContainerActivity;
import com.squareup.dagger.Components;
import com.squareup.development.drawer.DevDrawerDialogHelper;
import com.squareup.development.drawer.DevDrawerSection;
import com.squareup.onboarding.ActivationResourcesService;
import com.squareup.onboarding.ForOnboarding;
import com.squareup.onboarding.OnboardingStarter;
import com.squareup.settings.server.Features;
import com.squareup.ui.ActivityDelegate;
import com.squareup.ui.SquareActivity;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.ToastFactory;

import java.util.Set;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.BundleService;

/**
 * The Activity that hosts the onboarding flow screens.
 */
public class OnboardingActivity extends SquareActivity implements OnboardingFinisher.View, ContainerActivity, CameraHelper.View, DevDrawerDialogHelper.DevDrawerHost {
    static final String MODEL_BUNDLE_KEY = "onboarding";
    /**
     * These are intent extra names read by getLaunchMode and getDestinationAfterOnboarding, so
     * whoever starts this activity must use the same keys.
     */
    static final String ACTIVATION_MODE_KEY = "ACTIVATION_MODE_KEY";
    static final String DESTINATION_AFTER_KEY = "DESTINATION_AFTER_KEY";

    public interface Component {
        void inject(OnboardingActivity activity);
    }

    @Inject OnboardingContainer container;
    @Inject DevDrawerDialogHelper devDrawerDialogHelper;
    @Inject Set<DevDrawerSection> devDrawerSections;
    @Inject ActivationResourcesService activationResourcesService;
    /**
     * These are the delegates bound with the ForOnboarding qualifier; each one receives onCreate
     * and onDestroy calls alongside this activity's own.
     */
    @Inject OnboardingFinisher onboardingFinisher; @ForOnboarding @Inject Set<ActivityDelegate> activityDelegates;
    @Inject ModelHolder modelHolder;
    @Inject BrowserLauncher browserLauncher;
    @Inject CameraHelper cameraHelper;
    @Inject ToastFactory toastFactory;
    @Inject Features featureFlagFeatures;

    public OnboardingActivity() {
        super(SquareActivity.Preconditions.LOGGED_IN);
    }

    @Override
    protected void inject(MortarScope applicationScope) {
        // Fills the @Inject fields from the component found in the application scope; until this
        // runs the fields hold null, which is what the container null checks test.
        Components.component(applicationScope, Component.class).inject(this);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        super.doCreate(savedInstanceState);

        // Runs before the helpers and the container are attached, so getModel() already returns a
        // model for anything they start. The saved bundle is null on a first launch.
        modelHolder.maybeRestoreFromBundle(savedInstanceState, getLaunchMode(), getDestinationAfterOnboarding());

        devDrawerDialogHelper.takeHost(this);
        onboardingFinisher.takeView(this);
        cameraHelper.takeView(this);
        browserLauncher.takeActivity(this);

        for (ActivityDelegate delegate : activityDelegates) {
            delegate.onCreate(this);
        }

        container.setContent(this, savedInstanceState);

        activationResourcesService.refresh();

        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        if (preventScreenshots()) {
              getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
        super.doSaveInstanceState(outState);
        // The model written here is what readOrCreate finds when the activity is next recreated
        // from this bundle.
        modelHolder.toBundle(outState);
    }

    @Override
    protected void onDestroy() {
        // Only clean up when injection has happened.
        if(container != null) {
            devDrawerDialogHelper.dropHost(this);
            browserLauncher.dropActivity(this);
            cameraHelper.dropView(this);
            onboardingFinisher.dropView(this);
            container.onActivityDestroyed(this);
            for (ActivityDelegate delegate : activityDelegates) {
                delegate.onDestroy(this);
            }
        }
        super.onDestroy();
    }

    @Override
    protected void doBackPressed() {
        // Back handling goes entirely to the container; the superclass handling is not called.
        container.onBackPressed();
    }

    @Override
    public void finish() {
        // Guarded like onDestroy, so finish still works if injection never ran.
        if(container != null) {
            container.onActivityFinish();
        }
        super.finish();
    }

    @Override
    public void toast(int message) {
        toastFactory.showText(message, 0);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BundleService getBundleService() {
        return BundleService.getBundleService(this);
    }

    @Override
    public Set<DevDrawerSection> getDevDrawerSections() {
        return devDrawerSections;
    }

    private OnboardingStarter.ActivationLaunchMode getLaunchMode() {
        // getSerializableExtra returns null when the extra is missing, and a value of another type
        // makes the cast throw ClassCastException.
        return (OnboardingStarter.ActivationLaunchMode) getIntent().getSerializableExtra(ACTIVATION_MODE_KEY);
    }

    private OnboardingStarter.DestinationAfterOnboarding getDestinationAfterOnboarding() {
        return (OnboardingStarter.DestinationAfterOnboarding) getIntent().getSerializableExtra(DESTINATION_AFTER_KEY);
    }

    private boolean preventScreenshots(){
      // Screenshots are blocked by default; they are allowed only when the
      // ONBOARDING_ALLOW_SCREENSHOT feature is enabled.
      return !featureFlagFeatures.isEnabled(Features.Feature.ONBOARDING_ALLOW_SCREENSHOT);
    }
}
