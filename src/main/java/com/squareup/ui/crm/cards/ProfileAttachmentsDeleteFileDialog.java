/*
 * Defines the dialog screen that asks the user to confirm deleting an attachment. It lives inside
 * a ProfileAttachmentsScope, which it writes to and reads back from a Parcel. Its Factory looks up
 * the scope runner from the context's component and builds a message naming the contact. Delete
 * hands the dialog to the runner's deleteAttachment, while Cancel shows a toast and dismisses the
 * dialog. Tapping outside does not close it.
 */
package com.squareup.ui.crm.cards;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.phrase.Phrase;
import com.squareup.profileattachments.impl.R;
import com.squareup.ui.crm.flow.InProfileAttachmentsScope;
import com.squareup.ui.crm.flow.ProfileAttachmentsScope;
import com.squareup.ui.crm.flow.ProfileAttachmentsScopeRunner;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

/** Confirmation dialog that's shown before a file is removed from a customer's profile. */
@DialogScreen(ProfileAttachmentsDeleteFileDialog.Factory.class)
public class ProfileAttachmentsDeleteFileDialog extends InProfileAttachmentsScope {
  public ProfileAttachmentsDeleteFileDialog(ProfileAttachmentsScope profileAttachmentsPath) {
    super(profileAttachmentsPath);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      ProfileAttachmentsScopeRunner runner =
          Components.component(context, ProfileAttachmentsScope.Component.class)
              .profileAttachmentsScopeRunner();

      // getContactName is read twice. A null name is replaced by a localized fallback, so the
      // message placeholder never receives null.
      String contactName = runner.getContactName() != null
          ? runner.getContactName()
          : context.getString(R.string.crm_profile_attachments_delete_file_fallback_name);

      // The key passed to put must match a placeholder in the resource pattern, because Phrase
      // rejects keys that the pattern lacks.
      CharSequence message =
          Phrase.from(context.getResources(), R.string.crm_profile_attachments_delete_file_message)
              .put("customer_name", contactName)
              .format();

      Dialog dialog = new ThemedAlertDialog.Builder(context)
          .setTitle(R.string.crm_profile_attachments_delete_file_title)
          .setMessage(message)
          .setPositiveButton(R.string.crm_profile_attachments_delete,
              (d, which) -> runner.deleteAttachment(d))
          .setNegativeButton(com.squareup.common.strings.R.string.cancel, (d, which) -> {
            Toast.makeText(context, R.string.crm_profile_attachments_delete_cancelled, Toast.LENGTH_SHORT)
                .show();
            d.dismiss();
          })
          .create();

      // Outside touches are ignored, so the user has to answer with one of the buttons rather than
      // tapping past the prompt.
      dialog.setCanceledOnTouchOutside(false);
      return Single.just(dialog);
    }
  }

  /**
   * Rebuilds the screen from the single scope that doWriteToParcel writes after the superclass
   * data; the read order must mirror that write.
   */
  public final static Parcelable.Creator<ProfileAttachmentsDeleteFileDialog> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          inParcel -> {
            ProfileAttachmentsScope scope =
                inParcel.readParcelable(ProfileAttachmentsScope.class.getClassLoader());

            return new ProfileAttachmentsDeleteFileDialog(scope);
          });

  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    // The scope is written last, matching the one readParcelable call in CREATOR.
    outParcel.writeParcelable(profileAttachmentsPath, flags);
  }
}
