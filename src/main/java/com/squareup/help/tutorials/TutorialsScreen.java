/*
 * Acts as the single screen key for the tutorials page inside the help applet scope. It names the
 * layout to inflate, the analytics view name and the section it belongs to, and gets its
 * TutorialsCoordinator from the component reached through the view. Parceling and unparceling
 * resolve to the one INSTANCE.
 */
package com.squareup.help.tutorials;

import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.help.impl.R;
import com.squareup.ui.help.InHelpAppletScope;

public class TutorialsScreen extends InHelpAppletScope implements LayoutScreen, CoordinatorProvider, InSection {

    public static final TutorialsScreen INSTANCE = new TutorialsScreen();

    @Override
    public Class<?> getSection() {
        return TutorialsSection.class;
    }

    /**
     * Unparceling returns INSTANCE; together with the private constructor, this keeps a single
     * screen object.
     */
    public static final Parcelable.Creator<TutorialsScreen> CREATOR =
            ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private TutorialsScreen() {
    }

    @Override
    public int screenLayout() {
        return R.layout.tutorials;
    }

    @Override
    public RegisterViewName getAnalyticsName() {
        return RegisterViewName.SUPPORT_TUTORIALS;
    }

    @Override
    public Coordinator provideCoordinator(View view) {
        // The component found for this view must implement the nested Component interface to
        // supply the coordinator.
        return Components.component(view, Component.class).tutorialsCoordinator();
    }

    public interface Component {
        TutorialsCoordinator tutorialsCoordinator();
    }
}
