/*
 * Connects the help screen's view to a HelpScreen.Runner. On attach it finds the action bar and
 * three header/container pairs, asks the runner for the action bar config, and subscribes to the
 * runner's HelpScreenData stream. Each emission rebuilds all three sections from scratch, hiding a
 * header and its container together when that list is empty. Every row click goes back to the
 * runner through a debounced listener. bindViews must run before any view field is used, and the
 * fields are reassigned on every attach.
 */
package com.squareup.ui.help.help;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.applet.help.R;
import com.squareup.coordinators.Coordinator;
import com.squareup.debounce.Debouncers;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.help.HelpAppletContent;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

/** Displays help options. */
public class HelpCoordinator extends Coordinator {
  /**
   * Provides the screen data, the action bar config and row click handling, and handles back
   * presses when app refresh is enabled.
   */
  private final HelpScreen.Runner helpScreenRunner;

  private MarinActionBar actionBar;
  private ViewGroup frequentlyAskedQuestionsContentView;
  private ViewGroup learnMoreView;
  private View learnMoreHeader;
  private View frequentlyAskedQuestionsHeader;
  private ViewGroup troubleshootingView;
  private View troubleshootingHeader;

  @Inject HelpCoordinator(HelpScreen.Runner helpScreenRunner) {
    this.helpScreenRunner = helpScreenRunner;
  }

  @Override public void attach(View view) {
    bindViews(view);
    final Context context = view.getContext();

    actionBar.setConfig(getActionBarConfig(view.getResources()));
    // The subscription is tied to the view, so it is disposed on detach; the context captured
    // above is the one passed to every row click.
    Rx2Views.disposeOnDetach(
        view,
        () -> helpScreenRunner.helpScreenData()
            .subscribe(data -> updateContent(context, data))
    );

    // A back handler is installed only when the runner reports app refresh enabled; otherwise this
    // coordinator sets none.
    if (helpScreenRunner.appRefreshEnabled()) {
      HandlesBack.Helper.setBackHandler(view, helpScreenRunner::onBackPressed);
    }
  }

  /**
   * Runs once per emission. Calling removeAllViews before adding rows makes each emission replace
   * the rows, so two emissions of two learn-more items leave two rows, not four.
   */
  private void updateContent(Context context, HelpScreenData screenData) {
    Views.setVisibleOrGone(learnMoreHeader, !screenData.learnMoreContent.isEmpty());
    Views.setVisibleOrGone(learnMoreView, !screenData.learnMoreContent.isEmpty());
    learnMoreView.removeAllViews();
    for (HelpAppletContent content : screenData.learnMoreContent) {
      learnMoreView.addView(
          createRow(
              learnMoreView,
              context.getResources(),
              content,
              v -> helpScreenRunner.helpContentClicked(context, content)
          )
      );
    }

    Views.setVisibleOrGone(
        frequentlyAskedQuestionsHeader,
        !screenData.frequentlyAskedQuestionsContent.isEmpty()
    );
    Views.setVisibleOrGone(
        frequentlyAskedQuestionsContentView,
        !screenData.frequentlyAskedQuestionsContent.isEmpty()
    );
    frequentlyAskedQuestionsContentView.removeAllViews();
    for (HelpAppletContent content : screenData.frequentlyAskedQuestionsContent) {
      frequentlyAskedQuestionsContentView.addView(
          createRow(
              frequentlyAskedQuestionsContentView,
              context.getResources(),
              content,
              v -> helpScreenRunner.helpContentClicked(context, content)
          )
      );
    }

    Views.setVisibleOrGone(troubleshootingHeader, !screenData.troubleshootingContent.isEmpty());
    Views.setVisibleOrGone(troubleshootingView, !screenData.troubleshootingContent.isEmpty());
    troubleshootingView.removeAllViews();
    for (HelpAppletContent content : screenData.troubleshootingContent) {
      troubleshootingView.addView(
          createRow(
              troubleshootingView,
              context.getResources(),
              content,
              v -> helpScreenRunner.helpContentClicked(context, content)
          )
      );
    }
  }

  private SmartLineRow createRow(ViewGroup view, Resources res, HelpAppletContent helpContent,
      View.OnClickListener listener) {
    // The title is resolved from a string resource id. The subtitle is already a string and is set
    // and made visible only when it is non-null.
    SmartLineRow row = (SmartLineRow) Views.inflate(R.layout.help_content_row, view);
    row.setTitleText(res.getString(helpContent.titleStringId));
    if (helpContent.subtitle != null) {
      row.setSubtitleText(helpContent.subtitle);
      row.setSubtitleVisible(true);
    }
    // Debouncing keeps a quick double tap from calling helpContentClicked twice.
    row.setOnClickListener(Debouncers.debounce(listener));
    return row;
  }

  private MarinActionBar.Config getActionBarConfig(Resources resources) {
    // Only the title is chosen here, from the localized help string; the runner builds the rest of
    // the config.
    return helpScreenRunner.getActionBarConfig(resources.getString(R.string.help));
  }

  private void bindViews(View view) {
    // The action bar is found by a shared container id rather than this applet's resources, and
    // its presenter is the object that gets configured.
    actionBar = ((ActionBarView) Views.findById(view,
        com.squareup.containerconstants.R.id.stable_action_bar)).getPresenter();
    learnMoreHeader = Views.findById(view, R.id.learn_more_header);
    learnMoreView = (ViewGroup) Views.findById(view, R.id.learn_more_content);
    frequentlyAskedQuestionsHeader =
        Views.findById(view, R.id.frequently_asked_questions_header);
    frequentlyAskedQuestionsContentView =
        (ViewGroup) Views.findById(view, R.id.frequently_asked_questions_content);
    troubleshootingHeader = Views.findById(view, R.id.troubleshooting_header);
    troubleshootingView = (ViewGroup) Views.findById(view, R.id.troubleshooting_content);
  }
}
