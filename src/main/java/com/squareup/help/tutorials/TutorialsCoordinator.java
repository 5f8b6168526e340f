/*
 * Binds the tutorials screen. attach finds the action bar and two row containers, sets the action
 * bar title, and then subscribes to the two content streams from TutorialsSections, rebuilding the
 * matching container on each emission. Each row is inflated from a layout and labelled from its
 * HelpAppletContent. It sends debounced clicks to TutorialsRunner, and its visibility and badge
 * link follow the content's shouldDisplay stream on the main scheduler. Every subscription is
 * disposed when its view or row detaches.
 */
package com.squareup.help.tutorials;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.coordinators.Coordinator;
import com.squareup.debounce.Debouncers;
import com.squareup.help.impl.R;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.noho.NohoRow;
import com.squareup.thread.Main;
import com.squareup.ui.help.HelpAppletContent;
import com.squareup.ui.help.actionbar.HelpAppletActionBarConfigBuilder;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

/**
 * Renders the tutorials component.
 */
public class TutorialsCoordinator extends Coordinator {

    private final TutorialsSections tutorialsSections;
    private final TutorialsRunner tutorialsRunner;
    private final HelpAppletActionBarConfigBuilder actionBarConfigBuilder;

    @Main private final Scheduler mainScheduler;

    /**
     * These three view fields are set by bindViews on each attach and stay null until then.
     */
    private MarinActionBar actionBar;
    private ViewGroup activationView;
    private ViewGroup tutorialsView;

    @Inject
    public TutorialsCoordinator(
            TutorialsSections tutorialsSections,
            TutorialsRunner tutorialsRunner,
            HelpAppletActionBarConfigBuilder actionBarConfigBuilder,
            @Main Scheduler mainScheduler) {

        this.tutorialsSections = tutorialsSections;
        this.tutorialsRunner = tutorialsRunner;
        this.actionBarConfigBuilder = actionBarConfigBuilder;
        this.mainScheduler = mainScheduler;
    }

    @Override
    public void attach(View view) {
        // This must run first, because the action bar and container fields it sets are used by
        // every later step here.
        bindViews(view);
        actionBar.setConfig(getActionBarConfig(view.getResources()));
        Resources resources = view.getResources();

        // tutorialsScreens returns a Single, so the main tutorial rows are built once per attach.
        // The activation rows come from an Observable and are rebuilt each time it emits.
        Rx2Views.disposeOnDetach(view, () -> tutorialsSections.tutorialsScreens()
                .subscribe(helpAppletContents -> updateViews(tutorialsView, resources, helpAppletContents)));

        Rx2Views.disposeOnDetach(view, () -> tutorialsSections.tutorialsActivationScreens()
                .subscribe(helpAppletContents -> updateViews(activationView, resources, helpAppletContents)));

        // A back handler is registered only when the runner reports app refresh enabled; otherwise
        // this coordinator sets none.
        if (tutorialsRunner.appRefreshEnabled()) {
            HandlesBack.Helper.setBackHandler(view, tutorialsRunner::onBackPressed);
        }
    }

    /**
     * The container is cleared first, so each emission replaces rows instead of appending. Every
     * row's visibility subscription is tied to that row's detach. An empty list leaves the
     * container empty.
     */
    private void updateViews(ViewGroup view, Resources res, List<HelpAppletContent> tutorialsContent) {
        view.removeAllViews();
        for (HelpAppletContent content : tutorialsContent) {
            NohoRow row = createRow(view, content, view1 -> tutorialsRunner.tutorialsContentClicked(content));
            view.addView(row);
            // Emissions are moved onto the main scheduler before the row is touched, because
            // Android views are changed on the main thread.
            Rx2Views.disposeOnDetach(row, () -> content.shouldDisplayObservable()
                    .observeOn(mainScheduler)
                    .subscribe(shouldDisplay -> {
                        Views.setVisibleOrGone(row, shouldDisplay);
                        // The action is recomputed on every emission; it is null when the content
                        // has no badge string.
                        row.setAction(getActionForHelpContent(content, res));
                    }));
        }
    }

    private NohoRow createRow(ViewGroup view, HelpAppletContent helpContent, View.OnClickListener listener) {
        NohoRow row = Views.inflate(R.layout.help_applet_content_row, view);
        row.setLabelId(helpContent.titleStringId);
        row.setDescription(helpContent.subtitle);
        row.setOnClickListener(Debouncers.debounce(listener));
        return row;
    }

    private NohoRow.Action getActionForHelpContent(HelpAppletContent content, Resources res) {
        // A non-null badgeStringId becomes an ActionLink that shows that resolved string; without
        // one the method returns null.
        if (content.badgeStringId != null) {
            String string = res.getString(content.badgeStringId);
            return new NohoRow.Action.ActionLink(string,true,null);
        }
        return null;
    }


    private MarinActionBar.Config getActionBarConfig(Resources res) {
        return actionBarConfigBuilder.getActionBarConfigBuilder(res.getString(R.string.tutorials), false).build();
    }

    private void bindViews(View view) {
        // The action bar lives in the container layout, so its id comes from the container
        // constants R class rather than this module's R.
        actionBar = Views.<ActionBarView>findById(view, com.squareup.containerconstants.R.id.stable_action_bar).getPresenter();
        activationView = Views.findById(view, R.id.activation_content);
        tutorialsView = Views.findById(view, R.id.tutorials_content);
    }
}
