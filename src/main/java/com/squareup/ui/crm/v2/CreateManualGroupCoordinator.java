/*
 * Drives the screen for naming and saving a new manual group. The busy relay links the parts: a
 * save tap sets it and hands the name to the Runner, and an error from the Runner clears it and
 * shows the message in the errors bar. The save button is enabled only when not busy and the name
 * is not empty. The text watcher and the busy subscription both recompute this, so either change
 * updates the button.
 */
package com.squareup.ui.crm.v2;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.view.View;
import android.widget.ProgressBar;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.coordinators.Coordinator;
import com.squareup.crm.analytics.CustomerGroupAnalytics;
import com.squareup.crm.applet.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.XableEditText;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CreateManualGroupCoordinator extends Coordinator implements HasSpot {

  public interface Runner {
    void saveManualGroup(String text);
    boolean isFirstGroup();
    Observable<String> onCreateGroupError();
    void cancelCreateManualGroup();
  }

  // While busy, the save button is disabled and the progress bar is shown.
  private final BehaviorRelay<Boolean> busy = BehaviorRelay.createDefault(false);

  /**
   * busy lives on the coordinator, not the view, so a coordinator that attaches again keeps any
   * busy state it had.
   */
  private final Runner runner;
  private final ErrorsBarPresenter errorsBarPresenter;
  private final ThreadEnforcer threadEnforcer;

  @Inject
  public CreateManualGroupCoordinator(Runner runner,
      ErrorsBarPresenter errorsBarPresenter,
      @Main ThreadEnforcer threadEnforcer,
      CustomerGroupAnalytics groupAnalytics) {
    this.runner = runner;
    this.errorsBarPresenter = errorsBarPresenter;
    this.threadEnforcer = threadEnforcer;
  }

  @Override public void attach(View view) {
    super.attach(view);

    final Resources resources = view.getResources();
    final XableEditText groupName = Views.findById(view, R.id.crm_group_name_field);
    final MarinActionBar actionBar = ((ActionBarView) Views.findById(view,
        com.squareup.containerconstants.R.id.stable_action_bar)).getPresenter();

    // The title depends on isFirstGroup, which is read once at attach.
    actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
        resources.getText(runner.isFirstGroup() ? R.string.crm_create_manual_group_first :
            R.string.crm_create_manual_group));
    actionBar.showUpButton(runner::cancelCreateManualGroup);

    actionBar.setPrimaryButtonText(resources.getText(R.string.crm_save));
    // Starts disabled because the field may be empty. The text watcher and the busy subscription
    // enable it later.
    actionBar.setPrimaryButtonEnabled(false);
    actionBar.showPrimaryButton(() -> {
      // A second tap before the button turns disabled would otherwise start a second save.
      if (busy.getValue()) return;
      busy.accept(true);
      // The text is sent as typed. A name of two spaces has length 2 and so enables saving.
      runner.saveManualGroup(groupName.getText().toString());
    });

    groupName.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        // Checks busy as well, so typing during a save does not enable the button again.
        actionBar.setPrimaryButtonEnabled(!busy.getValue() && s.length() > 0);
      }
    });

    final ProgressBar progressBar = Views.findById(view, R.id.crm_progress_bar);

    // The relay emits false at once, so on attach the progress bar is hidden and the button state
    // is set from the current text.
    Rx2Views.disposeOnDetach(view, () -> busy
        .distinctUntilChanged()
        .subscribe(working -> {
          // Runs the @Main enforcer's check before any view is touched.
          threadEnforcer.confine();
          actionBar.setPrimaryButtonEnabled(!working && groupName.getText().length() > 0);
          Views.setVisibleOrGone(progressBar, working);
        }));

    // Clearing busy here enables the button again through the subscription above, if the field
    // still has text.
    Rx2Views.disposeOnDetach(view, () -> runner
        .onCreateGroupError()
        .subscribe(error -> {
          busy.accept(false);
          errorsBarPresenter.addError("", error);
        }));
  }

  /**
   * Shows this screen with the GROW_OVER spot.
   */
  @Override public Spot getSpot(Context context) {
    return Spots.GROW_OVER;
  }
}
