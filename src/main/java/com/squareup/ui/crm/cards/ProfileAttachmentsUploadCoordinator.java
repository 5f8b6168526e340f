/*
 * Runs the upload card. On attach it sets up the back button, finds the status views, subscribes
 * to the runner's upload state, and then starts the upload. Each state change switches view
 * visibility: success and failure each show only their own message, and any other state shows the
 * progress bar. The subscription is disposed when the view detaches.
 */
package com.squareup.ui.crm.cards;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.coordinators.Coordinator;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.profileattachments.impl.R;
import com.squareup.ui.crm.flow.ProfileAttachmentsScopeRunner;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

public class ProfileAttachmentsUploadCoordinator extends Coordinator {

  /**
   * Typed as the Runner interface, even though it is injected as ProfileAttachmentsScopeRunner.
   */
  private final ProfileAttachmentsScreen.Runner runner;
  /**
   * These view fields are filled in attach and refer to the views of the most recent attach.
   */
  private MarinGlyphMessage successView;
  private MarinGlyphMessage failView;
  private ProgressBar inProgressView;
  private TextView uploadText;

  @Inject public ProfileAttachmentsUploadCoordinator(ProfileAttachmentsScopeRunner runner) {
    this.runner = runner;
  }

  @Override public void attach(View view) {
    super.attach(view);
    MarinActionBar actionBar = ActionBarView.findIn(view);
    actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, null);
    actionBar.showUpButton(runner::closeUploadScreen);

    successView = view.findViewById(R.id.success_glyph_message);
    failView = view.findViewById(R.id.failed_glyph_message);
    inProgressView = view.findViewById(R.id.crm_profile_attachments_upload_progress_bar);
    uploadText = view.findViewById(R.id.crm_profile_attachments_upload_title);
    // The title starts with in-progress text. Success and failure hide it, and setInProgress never
    // shows it again.
    uploadText.setText(R.string.crm_profile_attachments_upload_in_progress);

    // The subscription is made before uploadFile, so states emitted once the upload starts reach
    // this view.
    Rx2Views.disposeOnDetach(
        view,
        () -> runner.getUploadState().subscribe(state -> {
          switch (state) {
            case SUCCESS:
              setSuccess();
              break;
            case FAILURE:
              setFailure();
              break;
            // Any state other than SUCCESS or FAILURE, including values added to the enum later,
            // shows the progress view.
            default:
              setInProgress();
              break;
          }
        }));

    // The upload starts on every attach, so reattaching the view starts another upload.
    runner.uploadFile(view.getContext());
  }

  private void setSuccess() {
    successView.setTitle(runner.getUploadStatusText(successView,
        ProfileAttachmentsUploadState.UploadState.SUCCESS));
    successView.setVisibility(View.VISIBLE);
    failView.setVisibility(View.GONE);
    inProgressView.setVisibility(View.GONE);
    uploadText.setVisibility(View.GONE);
  }

  private void setFailure() {
    failView.setTitle(runner.getUploadStatusText(failView,
        ProfileAttachmentsUploadState.UploadState.FAILURE));
    failView.setVisibility(View.VISIBLE);
    successView.setVisibility(View.GONE);
    inProgressView.setVisibility(View.GONE);
    uploadText.setVisibility(View.GONE);
  }

  /**
   * uploadText is left as it is, so after a result has hidden the title it stays hidden.
   */
  private void setInProgress() {
    inProgressView.setVisibility(View.VISIBLE);
    failView.setVisibility(View.GONE);
    successView.setVisibility(View.GONE);
  }
}
