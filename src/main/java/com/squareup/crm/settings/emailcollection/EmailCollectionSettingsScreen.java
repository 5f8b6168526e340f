/*
 * EmailCollectionSettingsScreen is the singleton screen key for the email-collection settings
 * page, and it supplies the page's section, analytics name and layout. Its nested Presenter links
 * an EmailCollectionSettingsView to a Controller. When the view loads, the presenter subscribes to
 * the Controller's enabled-state stream and pushes each value into the view's toggle. It also
 * forwards toggle clicks to the Controller and back presses to the base up action. The view
 * attaches before onLoad runs, so the subscription always has a live view to write to.
 */
package com.squareup.crm.settings.emailcollection;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import io.reactivex.Observable;

import javax.inject.Inject;

@WithComponent(EmailCollectionSettingsScreen.Component.class)
public final class EmailCollectionSettingsScreen extends InSettingsAppletScope
        implements LayoutScreen, InSection {
    /**
     * INSTANCE is the one shared key, and CREATOR is built from it so that restoring from a
     * Parcelable gives back this same instance.
     */
    public static final EmailCollectionSettingsScreen INSTANCE = new EmailCollectionSettingsScreen();
    public static final Parcelable.Creator<EmailCollectionSettingsScreen> CREATOR =
            ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    /**
     * The constructor is private, so INSTANCE is the only instance that can exist.
     */
    private EmailCollectionSettingsScreen() {
    }

    @Override public Class<?> getSection() {
        return EmailCollectionSection.class;
    }

    @Override public RegisterViewName getAnalyticsName() {
        return RegisterViewName.SETTINGS_EMAIL_COLLECTION;
    }

    @Override public int screenLayout() {
        return R.layout.crm_email_collection_settings_view;
    }

    /**
     * emailCollectionEnabled supplies the state the toggle shows.
     * enableEmailCollectionToggleClicked carries no value, so the implementation must work out the
     * new state itself.
     */
    public interface Controller {
        Observable<Boolean> emailCollectionEnabled();

        void enableEmailCollectionToggleClicked();
    }

    /**
     * The view's constructor looks this up from its Context to fill in its presenter field.
     */
    @Subcomponent public interface Component {
        void inject(EmailCollectionSettingsView view);
    }

    static class Presenter extends SettingsSectionPresenter<EmailCollectionSettingsView> {
        private final Controller controller;

        @Inject Presenter(CoreParameters params, EmailCollectionSettingsScreen.Controller controller) {
            super(params);
            this.controller = controller;
        }

        /**
         * The view is read once and captured by the lambda. The subscription is handed to
         * Rx2Views.disposeOnDetach, which ties it to this view's attachment. Each emitted Boolean
         * goes straight to setEnableToggleState.
         */
        @Override public void onLoad(final Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            EmailCollectionSettingsView attachedView = getView();
            Rx2Views.disposeOnDetach(attachedView,
                    () -> controller.emailCollectionEnabled().subscribe(attachedView::setEnableToggleState));
        }

        @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
            return EmailCollectionSettingsScreen.class;
        }

        /**
         * The action bar title is resolved from the section's TITLE_ID string resource.
         */
        @Override public TextModel<? extends CharSequence> getActionbarText() {
            return new ResourceString(EmailCollectionSection.TITLE_ID);
        }

        @Override protected void saveSettings() {

        }

        /**
         * Back is routed through the base class's up action, so back and up behave the same on
         * this screen.
         */
        void onBackPressed() {
            onUpPressedAction();
        }

        /**
         * Only the fact that a click happened is passed on; the toggle's checked value is not
         * forwarded.
         */
        void onToggleClicked() {
            controller.enableEmailCollectionToggleClicked();
        }
    }
}
