/*
 * Defines the bottom sheet dialog of actions for the attachment currently set on the runner:
 * download, rename and delete. Its Factory fetches the scope runner from the context's component
 * and inflates the sheet layout. Each row gets a debounced click handler that first dismisses the
 * sheet and then calls the runner; download also marks the runner busy before starting. When
 * shown, the sheet is forced fully expanded. Its only state is the scope, written to and read from
 * a Parcel.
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
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Views;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

/** Presents a modal that opens when the user clicks on the ellipsis to perform an action on an attachment. */
@DialogScreen(ProfileAttachmentsOverflowBottomDialog.Factory.class)
public class ProfileAttachmentsOverflowBottomDialog extends InProfileAttachmentsScope {
  public ProfileAttachmentsOverflowBottomDialog(ProfileAttachmentsScope profileAttachmentsPath) {
    super(profileAttachmentsPath);
  }

  public final static Parcelable.Creator<ProfileAttachmentsOverflowBottomDialog> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          inParcel -> {
            ProfileAttachmentsScope scope =
                inParcel.readParcelable(RegisterTreeKey.class.getClassLoader());

            return new ProfileAttachmentsOverflowBottomDialog(scope);
          });

  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    outParcel.writeParcelable(profileAttachmentsPath, flags);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      ProfileAttachmentsScopeRunner runner =
          Components.component(context, ProfileAttachmentsScope.Component.class)
              .profileAttachmentsScopeRunner();

      BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
      // Inflated with no parent; the sheet's own container supplies the layout parameters when
      // setContentView is called below.
      View view = View.inflate(context, R.layout.crm_profile_attachments_overflow_bottom_sheet_dialog, null);
      Views.findById(
          view, R.id.download_item).setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          bottomSheetDialog.dismiss();
          // Busy is set before the download starts, so the screens subscribed to isBusy show their
          // progress bars right away.
          runner.setBusy(true);
          runner.downloadFile(context);
        }
      });
      Views.findById(
          view, R.id.rename_item).setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          bottomSheetDialog.dismiss();
          // Dismissing the sheet first means it is already gone when the rename dialog is
          // requested.
          runner.showRenameFileDialog();
        }
      });
      Views.findById(view, R.id.delete_item)
          .setOnClickListener(new DebouncedOnClickListener() {
            @Override public void doClick(View v) {
              bottomSheetDialog.dismiss();
              runner.showDeleteFileConfirmation();
            }
          });

      // Forcing STATE_EXPANDED keeps the sheet from opening partly collapsed at its peek height,
      // where lower rows such as delete could be hidden.
      bottomSheetDialog.setOnShowListener(dialog -> {
        BottomSheetDialog bottomSheet = (BottomSheetDialog) dialog;
        // design_bottom_sheet is the Material library's id for the sheet container, the view that
        // BottomSheetBehavior.from needs.
        FrameLayout bsl = bottomSheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bsl);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      });

      // The content is set after all listeners are wired; the show listener runs later, once the
      // dialog is actually displayed.
      bottomSheetDialog.setContentView(view);
      return Single.just(bottomSheetDialog);
    }
  }
}
