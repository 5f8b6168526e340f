/*
 * Defines the card screen that lists a profile's attachments and the Runner contract it depends
 * on. The screen key stores only its parent scope in a Parcel, gives its layout, asks the scope
 * component for its coordinator, and uses the GROW_OVER spot. Runner gathers the whole attachments
 * flow: navigation (open and close screens, camera, gallery, bottom sheets, dialogs), observable
 * state (filename, attachment list, busy flag, upload state) and file actions (upload, download,
 * rename, delete). The upload coordinator stores a ProfileAttachmentsScopeRunner in a field of
 * this Runner type.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.profileattachments.impl.R;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.common.time.DateTime;
import com.squareup.ui.crm.flow.InProfileAttachmentsScope;
import com.squareup.ui.crm.flow.ProfileAttachmentsScope;

import io.reactivex.Observable;

import java.util.List;

@CardScreen
public class ProfileAttachmentsScreen extends InProfileAttachmentsScope implements
    CoordinatorProvider, LayoutScreen, HasSpot {

  /**
   * Reads back the single parent scope written in doWriteToParcel; both sides must keep the same
   * order and count.
   */
  public static final Parcelable.Creator<ProfileAttachmentsScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          parcel -> {
            final ProfileAttachmentsScope profileAttachmentsPath = parcel.readParcelable(
                ProfileAttachmentsScope.class.getClassLoader());
            return new ProfileAttachmentsScreen(profileAttachmentsPath);
          });

  public ProfileAttachmentsScreen(ProfileAttachmentsScope profileAttachmentsPath) {
    super(profileAttachmentsPath);
  }

  @Override public Coordinator provideCoordinator(View view) {
    // The coordinator comes from the scope's component and is not built here, so it receives that
    // scope's dependencies.
    return Components.component(view, ProfileAttachmentsScope.Component.class)
        .profileAttachmentsCoordinator();
  }

  @Override public int screenLayout() {
    return R.layout.crm_profile_attachments_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.GROW_OVER;
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    // Writes the parent scope after the superclass data, matching the one value CREATOR reads.
    parcel.writeParcelable(profileAttachmentsPath, flags);
  }

  /**
   * Contract for the attachments flow; ProfileAttachmentsScopeRunner can be assigned to it, so it
   * is one implementation.
   */
  public interface Runner {

    void closeProfileAttachmentsScreen();

    void closePreviewScreen();

    void closeUploadScreen();

    void openCamera();

    void openGallery();

    Observable<String> getFilename();

    Observable<List<Attachment>> getAttachments();

    Observable<Boolean> isBusy();

    /**
     * The upload coordinator maps SUCCESS and FAILURE to result views and shows progress for any
     * other value.
     */
    Observable<ProfileAttachmentsUploadState.UploadState> getUploadState();

    void setBusy(Boolean isBusy);

    /**
     * The upload coordinator calls this on every attach, after it subscribes to getUploadState.
     */
    void uploadFile(Context context);

    void setSuccess();

    void setFailure();

    void loadImage(ImageView imageView, ProgressBar progressBar);

    /**
     * The upload coordinator passes the glyph message view whose title it will set, together with
     * the state whose text it wants.
     */
    CharSequence getUploadStatusText(View view, ProfileAttachmentsUploadState.UploadState uploadState);

    String getAttachmentToken();

    void setAttachment(Attachment attachment);

    void showDeleteFileConfirmation();

    void showOverflowBottomSheet();

    void deleteAttachment(DialogInterface dialog);

    void downloadFile(Context context);

    void showRenameFileDialog();

    String getContactName();

    String getFormattedDateTime(DateTime dateTime);

    void showPreviewScreen(Attachment attachment);

    String getCurrentFilename();

    /**
     * The name arrives exactly as typed; the rename dialog only makes sure it is not empty.
     */
    void renameFile(DialogInterface dialog, String filename);

    void showUploadBottomSheet();
  }
}
