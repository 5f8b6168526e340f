/*
 * Builds the alert dialog that asks for a new name for the current profile attachment and hands
 * the typed name to the scope runner. The screen key stores only its parent attachments scope,
 * which it writes to a Parcel and reads back. The Factory gets the runner from the context's scope
 * component and puts the current filename into the message. It sends the rename button to
 * runner.renameFile and makes the cancel button show a toast. The rename button starts disabled
 * and is enabled again only while the text field is not empty.
 */
package com.squareup.ui.crm.cards;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedTextWatcher;
import com.squareup.phrase.Phrase;
import com.squareup.profileattachments.impl.R;
import com.squareup.ui.crm.flow.InProfileAttachmentsScope;
import com.squareup.ui.crm.flow.ProfileAttachmentsScope;
import com.squareup.ui.crm.flow.ProfileAttachmentsScopeRunner;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

@DialogScreen(ProfileAttachmentsRenameFileDialog.Factory.class)
public class ProfileAttachmentsRenameFileDialog extends InProfileAttachmentsScope {

  /**
   * Rebuilds the key from the one scope that doWriteToParcel writes, so the read here must stay in
   * step with that write.
   */
  public static final Parcelable.Creator<ProfileAttachmentsRenameFileDialog> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          parcel -> {
            final ProfileAttachmentsScope profileAttachmentsPath = parcel.readParcelable(
                ProfileAttachmentsScope.class.getClassLoader());
            return new ProfileAttachmentsRenameFileDialog(profileAttachmentsPath);
          });

  public ProfileAttachmentsRenameFileDialog(ProfileAttachmentsScope profileAttachmentsPath) {
    super(profileAttachmentsPath);
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    // The parent scope is the only state this key adds, so CREATOR reads back exactly one
    // Parcelable.
    parcel.writeParcelable(profileAttachmentsPath, flags);
  }

  public static class Factory implements DialogFactory {

    @SuppressWarnings("Convert2Lambda")
    @Override public Single<Dialog> create(Context context) {
      final ProfileAttachmentsScopeRunner runner =
          Components.component(context, ProfileAttachmentsScope.Component.class)
              .profileAttachmentsScopeRunner();

      // The runner's current filename fills the "filename" key of the message template, so the
      // prompt names the file being renamed.
      CharSequence message = Phrase
          .from(context.getResources(), R.string.crm_profile_attachments_rename_file_message)
          .put("filename", runner.getCurrentFilename())
          .format();

      View view = View.inflate(context, R.layout.crm_profile_attachments_rename_file, null);
      EditText editText = view.findViewById(R.id.rename_edit_text);
      ThemedAlertDialog.Builder builder = new ThemedAlertDialog.Builder(context)
          .setTitle(R.string.crm_profile_attachments_rename_file_title)
          .setMessage(message)
          .setView(view)
          .setPositiveButton(R.string.crm_profile_attachments_rename,
              (dialog, which) -> {
                  // The text is read when the button is pressed, so the latest edit is used. The
                  // runner gets the dialog together with the name.
                  runner.renameFile(dialog, editText.getText().toString());
              })
          .setNegativeButton(com.squareup.common.strings.R.string.cancel,
              (dialog, which) -> {
                // Cancelling shows a short toast before closing, so the user can see that nothing
                // was renamed.
                Toast.makeText(context, R.string.crm_profile_attachments_rename_file_cancelled,
                    Toast.LENGTH_SHORT).show();
                dialog.dismiss();
              });
      AlertDialog dialog = builder.create();
      // Tapping outside does not close the dialog, so leaving without renaming goes through the
      // cancel button or the back key.
      dialog.setCanceledOnTouchOutside(false);

      // The rename button stays disabled until a name has been entered.
      dialog.setOnShowListener(new DialogInterface.OnShowListener() {
        @Override public void onShow(DialogInterface dialogInterface) {
          // AlertDialog creates its buttons only when it is shown, so the positive button has to
          // be disabled here and not right after create().
          dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
        }
      });
      editText.addTextChangedListener(new DebouncedTextWatcher() {
        @Override public void doAfterTextChanged(Editable editable) {
          super.doAfterTextChanged(editable);
          Button editButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
          // The rule is only length > 0. Typing "a" enables Rename, and deleting back to ""
          // disables it again. A name made only of spaces still counts as entered.
          editButton.setEnabled(editable.length() > 0);
        }
      });

      // The dialog is fully built by this point, so the Single emits it at once.
      return Single.just(dialog);
    }
  }
}
