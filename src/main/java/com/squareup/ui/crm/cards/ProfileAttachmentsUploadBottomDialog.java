/*
 * Builds a bottom sheet with two choices, take a photo or upload one from the gallery, and each
 * forwards to the scope runner. The screen key stores only its parent scope in a Parcel. The
 * Factory gets the runner from the context's scope component, inflates the sheet layout, and
 * attaches debounced click listeners. It makes the sheet open fully expanded when shown and
 * returns the dialog in a Single.
 */
package com.squareup.ui.crm.cards;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.profileattachments.impl.R;
import com.squareup.ui.crm.flow.InProfileAttachmentsScope;
import com.squareup.ui.crm.flow.ProfileAttachmentsScope;
import com.squareup.ui.crm.flow.ProfileAttachmentsScopeRunner;
import com.squareup.util.Views;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

@DialogScreen(ProfileAttachmentsUploadBottomDialog.Factory.class)
public class ProfileAttachmentsUploadBottomDialog extends InProfileAttachmentsScope {

  public ProfileAttachmentsUploadBottomDialog(ProfileAttachmentsScope profileAttachmentsPath) {
    super(profileAttachmentsPath);
  }

  /**
   * Reads back the single parent scope written in doWriteToParcel. The position of this field
   * after the constructor has no effect.
   */
  public static final Parcelable.Creator<ProfileAttachmentsUploadBottomDialog> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          parcel -> {
            final ProfileAttachmentsScope profileAttachmentsPath = parcel.readParcelable(
                ProfileAttachmentsScope.class.getClassLoader());
            return new ProfileAttachmentsUploadBottomDialog(profileAttachmentsPath);
          });

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    parcel.writeParcelable(profileAttachmentsPath, flags);
  }

  public static class Factory implements DialogFactory {
    @SuppressWarnings("Convert2Lambda")
    @Override public Single<Dialog> create(Context context) {
      final ProfileAttachmentsScopeRunner runner =
          Components.component(context, ProfileAttachmentsScope.Component.class)
              .profileAttachmentsScopeRunner();

      BottomSheetDialog dialog = new BottomSheetDialog(context);
      View view = View.inflate(context, R.layout.crm_profile_attachments_upload_bottom_sheet, null);

      // Clicks go through DebouncedOnClickListener's doClick and not onClick. Neither handler
      // dismisses the sheet; what happens next is left to the runner.
      Views.findById(view, R.id.take_photo).setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          runner.openCamera();
        }
      });

      Views.findById(view, R.id.upload_photo).setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          runner.openGallery();
        }
      });

      // Show the bottom sheet fully expanded.
      dialog.setOnShowListener(dialogInterface -> {
        // The cast holds because this listener is set only on the BottomSheetDialog created above.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        // design_bottom_sheet is the Material library's id for the sheet container. It is looked
        // up on show, once the content view is in place.
        FrameLayout bottomSheet =
            bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // Without this the sheet can open collapsed at its peek height and hide part of the
        // layout.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
      });

      // The content is set before the dialog is returned; the show listener runs later, when the
      // dialog is shown.
      dialog.setContentView(view);

      return Single.just(dialog);
    }
  }
}
