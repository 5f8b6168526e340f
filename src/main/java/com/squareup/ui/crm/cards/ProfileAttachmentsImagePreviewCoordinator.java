/*
 * Binds the image preview screen to the scope runner. The action bar's back arrow and title follow
 * the runner's filename stream. The up button detaches this coordinator and then closes the
 * preview, and the primary Options button opens the overflow sheet. A progress bar follows the
 * runner's busy stream, and the runner is given the image view and progress bar to load the
 * picture. Both subscriptions are disposed on detach.
 */
package com.squareup.ui.crm.cards;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.coordinators.Coordinator;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.profileattachments.impl.R;
import com.squareup.ui.crm.flow.ProfileAttachmentsScopeRunner;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

public class ProfileAttachmentsImagePreviewCoordinator extends Coordinator {
  private final ProfileAttachmentsScopeRunner runner;

  @Inject public ProfileAttachmentsImagePreviewCoordinator(ProfileAttachmentsScopeRunner runner) {
    this.runner = runner;
  }

  @Override public void attach(View view) {
    super.attach(view);

    Resources res = view.getResources();

    final MarinActionBar actionBar = ActionBarView.findIn(view);
    // The back arrow and title are set only inside this subscription, so they stay unset until the
    // first filename is emitted and are updated on each later one.
    Rx2Views.disposeOnDetach(view, () -> runner.getFilename()
        .subscribe(filename -> {
          actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, filename);
        }));
    actionBar.showUpButton(() -> {
      detach(view);
      runner.closePreviewScreen();
    });
    actionBar.setPrimaryButtonEnabled(true);
    actionBar.setPrimaryButtonText(res.getString(R.string.crm_profile_attachments_options));
    actionBar.showPrimaryButton(runner::showOverflowBottomSheet);

    ProgressBar progressBar = view.findViewById(R.id.crm_profile_attachments_image_preview_progress_bar);
    Rx2Views.disposeOnDetach(view, () -> runner.isBusy()
        .subscribe(busy -> progressBar.setVisibility(busy ? View.VISIBLE : View.GONE)));
    ImageView imageView = view.findViewById(R.id.crm_profile_attachments_image_preview_image);
    // Loading starts on every attach. The runner also receives the progress bar, alongside the
    // busy subscription above that toggles its visibility.
    runner.loadImage(imageView, progressBar);
  }
}
