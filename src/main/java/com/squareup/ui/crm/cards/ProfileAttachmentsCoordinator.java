/*
 * Binds the customer attachments list screen to the scope runner when its view attaches. The
 * action bar's up button closes the screen, and its primary Upload button opens the upload sheet.
 * A RecyclerView adapter backed by the same runner shows the rows. Two subscriptions, each
 * disposed when the view detaches, push every new attachment list into the adapter and, while the
 * runner is busy, disable the view and show a progress bar.
 */
package com.squareup.ui.crm.cards;

import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.coordinators.Coordinator;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.profileattachments.impl.R;
import com.squareup.ui.crm.flow.ProfileAttachmentsScopeRunner;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

public class ProfileAttachmentsCoordinator extends Coordinator {
  private final ProfileAttachmentsScopeRunner runner;

  @Inject public ProfileAttachmentsCoordinator(ProfileAttachmentsScopeRunner runner) {
    this.runner = runner;
  }

  @Override public void attach(View view) {
    super.attach(view);

    Resources res = view.getResources();

    final MarinActionBar actionBar = ActionBarView.findIn(view);
    actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, res.getString(R.string.crm_profile_attachments_header));
    actionBar.showUpButton(runner::closeProfileAttachmentsScreen);
    actionBar.setPrimaryButtonEnabled(true);
    actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.upload));
    actionBar.showPrimaryButton(runner::showUploadBottomSheet);

    RecyclerView recyclerView = view.findViewById(R.id.crm_profile_attachments_list);
    ProgressBar progressBar = view.findViewById(R.id.crm_profile_attachments_progress_bar);

    ProfileAttachmentsRecyclerViewAdapter adapter = new ProfileAttachmentsRecyclerViewAdapter(runner);
    recyclerView.setAdapter(adapter);

    // Each emission replaces the adapter's whole list. The adapter does not notify itself, so
    // notifyDataSetChanged is required here to redraw the rows.
    Rx2Views.disposeOnDetach(view, () -> runner.getAttachments()
        .subscribe(attachments -> {
          adapter.setAttachments(attachments);
          adapter.notifyDataSetChanged();
        }));
    Rx2Views.disposeOnDetach(view, () -> runner.isBusy()
        .distinctUntilChanged()
        .subscribe(busy -> {
          view.setEnabled(!busy);
          progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        }));
  }
}
