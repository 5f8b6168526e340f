/*
 * Tracks whether the activity is between a start and a stop and relays that to listeners, each
 * registered together with a Mortar scope so that it is dropped when that scope exits. The
 * activity calls activityStart and activityStop. A stop caused by a configuration change sends no
 * callback, and the start after it sends none either, so listeners see one unbroken visible period
 * while the activity is recreated. A listener registered while started is told at once that the
 * activity is visible.
 */
package com.squareup.visibilitypresenter;

import java.util.LinkedHashSet;
import java.util.Set;

import mortar.MortarScope;
import mortar.Presenter;
import mortar.Scoped;
import mortar.bundler.BundleService;

public class ActivityVisibilityPresenter extends Presenter<VisibleActivity> {
    /**
     * Insertion order is kept, so callbacks go out in registration order. Entries are equal by
     * listener, so registering the same listener twice keeps one entry and calls it back once.
     */
    private final Set<Registration> registrations = new LinkedHashSet<>();
    private boolean started;
    private boolean expectingConfigurationChange;

    public void register(MortarScope scope, Listener registrant) {
        Registration registration = new Registration(registrant);
        scope.register(registration);
        if (registrations.add(registration) && started) {
            registrant.activityVisible();
        }
    }

    public boolean isActivityVisible() {
        return started;
    }

    @Override
    protected void onExitScope() {
        registrations.clear();
    }

    @Override
    protected BundleService extractBundleService(VisibleActivity view) {
        return view.getBundleService();
    }

    public interface Listener {
        void activityVisible();
        void activityNoLongerVisible();
    }

    public void activityStart() {
        started = true;
        if (!expectingConfigurationChange) {
            for (Registration registration : registrations) {
                registration.registrant.activityVisible();
            }
        }
        // Cleared only after the check above, so one configuration change skips exactly one
        // start's callbacks.
        expectingConfigurationChange = false;
    }

    public void activityStop() {
        started = false;
        expectingConfigurationChange = getView().isChangingConfigurations();
        if (!expectingConfigurationChange) {
            for (Registration registration : registrations) {
                registration.registrant.activityNoLongerVisible();
            }
        }
    }

    private class Registration implements Scoped {
        final Listener registrant;

        private Registration(Listener registrant) {
            this.registrant = registrant;
        }

        @Override public void onEnterScope(MortarScope scope) {
            // No op
        }

        @Override public void onExitScope() {
            registrations.remove(this);
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Registration that = (Registration) o;

            return registrant.equals(that.registrant);
        }

        @Override public int hashCode() {
            return registrant.hashCode();
        }
    }
}
