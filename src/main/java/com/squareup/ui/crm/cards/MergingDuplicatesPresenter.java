/*
 * Runs the merge-all-duplicates job and shows its outcome in MergingDuplicatesDialog. The job
 * starts when the presenter enters its scope and writes true or false into mergeSuccess. onLoad
 * subscribes the dialog to that relay, shows a check with the merged count or a warning, refreshes
 * the merge proposals, and starts an auto-close countdown that closes the screen. The relay
 * replays the result when the dialog loads after the job has finished.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.crm.MergeProposalLoader;
import com.squareup.crm.applet.R;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.mortar.MortarScopes;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;
import com.squareup.util.RxWatchdog;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Presenter;
import mortar.bundler.BundleService;

class MergingDuplicatesPresenter extends Presenter<MergingDuplicatesDialog> {

  static final long AUTO_CLOSE_SECONDS = 3L;

  private final Res res;
  private final RolodexServiceHelper rolodex;
  private final MergingDuplicatesScreen.Controller controller;
  private final MergeProposalLoader mergeProposalLoader;

  private final RxWatchdog<Unit> autoClose;
  /**
   * Empty until the job's response is handled, so the spinner stays up until then; after that it
   * holds true for success and false for failure.
   */
  private final BehaviorRelay<Boolean> mergeSuccess = BehaviorRelay.create();

  @Inject MergingDuplicatesPresenter(
      MergingDuplicatesScreen.Controller controller,
      Res res,
      RolodexServiceHelper rolodex,
      @Main Scheduler mainScheduler,
      @Main ThreadEnforcer enforcer,
      MergeProposalLoader mergeProposalLoader) {
    this.controller = controller;
    this.res = res;
    this.rolodex = rolodex;
    this.mergeProposalLoader = mergeProposalLoader;
    this.autoClose = new RxWatchdog<>(mainScheduler, enforcer);
  }

  @Override protected BundleService extractBundleService(MergingDuplicatesDialog dialog) {
    return BundleService.getBundleService(dialog.getContext());
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // The job belongs to the scope, not the view, so it runs once per scope entry and keeps going
    // while the dialog is detached.
    MortarScopes.disposeOnExit(scope, rolodex.runMergeAllJob()
        .doOnSuccess(jobResponse -> jobResponse.handle(
            response -> mergeSuccess.accept(true),
            failure -> mergeSuccess.accept(false)))
        .subscribe());
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    MergingDuplicatesDialog view = getView();

    view.showText(res.getString(R.string.crm_merging_duplicates));

    Rx2Views.disposeOnDetach(view.getView(), () -> mergeSuccess.subscribe(b -> {
      view.hideProgress();
      if (b) {
        view.showGlyph(GlyphTypeface.Glyph.CIRCLE_CHECK);
        // The count comes from the controller's expected duplicate count, not from the job
        // response; 5 expected shows number 5 in crm_duplicates_merged_format.
        view.showText(res.phrase(R.string.crm_duplicates_merged_format)
            .put("number", controller.getExpectedDuplicateCount().toString())
            .format().toString());
        controller.success();
      } else {
        view.showGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
        view.showText(res.getString(R.string.crm_duplicates_merged_error));
      }

      // Proposals are refreshed after success and after failure alike.
      mergeProposalLoader.refresh();
      // The screen closes AUTO_CLOSE_SECONDS (3 s) after the result is shown, through the timeout
      // subscription below.
      autoClose.restart(Unit.INSTANCE, AUTO_CLOSE_SECONDS, TimeUnit.SECONDS);
    }));

    Rx2Views.disposeOnDetach(view.getView(), () -> autoClose.timeout()
        .subscribe(ignored -> controller.closeMergingDuplicatesScreen()));
  }
}
