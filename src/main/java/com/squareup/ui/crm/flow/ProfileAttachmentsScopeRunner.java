/*
 * Drives the customer profile attachments screens. On scope entry it fills relays from the scope
 * key, and it reloads the contact's attachment list on entry and on each refresh signal from the
 * launcher. Dialogs and screens are pushed onto the Flow history. A download is either written to
 * a Pictures-directory file and handed to an outside viewer through a chooser, or decoded straight
 * into an ImageView for preview. An upload takes the URI picked through CameraHelper's listener
 * and posts it for the current contact, records the result in the shared upload state, and closes
 * the upload screen once a timeout after the request ends. The attachment, file name, contact and
 * busy relays hold the current selection, so later calls read the latest value.
 */
package com.squareup.ui.crm.flow;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.dagger.SingleIn;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.container.Flows;
import com.squareup.crm.DateTimeFormatHelper;
import com.squareup.crm.analytics.CustomerProfileAnalytics;
import com.squareup.crm.profileattachments.ProfileAttachmentsLauncher;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.logging.RemoteLog;
import com.squareup.mortar.MortarScopes;
import com.squareup.phrase.Phrase;
import com.squareup.profileattachments.impl.R;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.time.DateTime;
import com.squareup.text.MediumForm;
import com.squareup.text.TimeFormat;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.FileViewerErrorDialog;
import com.squareup.ui.crm.cards.ProfileAttachmentsDeleteFileDialog;
import com.squareup.ui.crm.cards.ProfileAttachmentsImagePreviewScreen;
import com.squareup.ui.crm.cards.ProfileAttachmentsOverflowBottomDialog;
import com.squareup.ui.crm.cards.ProfileAttachmentsRenameFileDialog;
import com.squareup.ui.crm.cards.ProfileAttachmentsScreen;
import com.squareup.ui.crm.cards.ProfileAttachmentsUploadBottomDialog;
import com.squareup.ui.crm.cards.ProfileAttachmentsUploadScreen;
import com.squareup.ui.crm.cards.ProfileAttachmentsUploadState;
import com.squareup.ui.crm.util.UriRequestBody;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Files;
import com.squareup.util.Res;
import com.squareup.util.RxWatchdog;
import com.squareup.util.Strings;
import com.squareup.util.ToastFactory;

import flow.Direction;
import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Scoped;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

/**
 * One instance per ProfileAttachmentsScope. onEnterScope must run before any method that reads
 * path or contactRelay, because the relays start empty and path starts null.
 */
@SingleIn(ProfileAttachmentsScope.class)
public class ProfileAttachmentsScopeRunner implements Scoped, ProfileAttachmentsScreen.Runner {
  private final Flow flow;
  private final RolodexServiceHelper rolodex;
  private final ProfileAttachmentsLauncher profileAttachmentsLauncher;
  private final CameraHelper cameraHelper;
  private final ProfileAttachmentsUploadState uploadState;
  private final Res res;
  private final ToastFactory toastFactory;
  private final DateFormat dateFormatter;
  private final DateFormat timeFormatter;
  private final Locale locale;
  /**
   * Watchdog on the main scheduler. uploadFile restarts it after each upload request ends, so the
   * upload screen closes when the timeout elapses.
   */
  private final RxWatchdog<Unit> autoClose;
  private final ThreadEnforcer threadEnforcer;
  private final CustomerProfileAnalytics profileAnalytics;
  /**
   * A single listener instance, so the object registered in onEnterScope is the same one dropped
   * in onExitScope.
   */
  private final CameraListener cameraListener = new CameraListener();
  /**
   * Scope key read in onEnterScope; every screen and dialog this runner opens is built with it.
   */
  private ProfileAttachmentsScope path;
  /**
   * Selected attachment, read synchronously through getValue by the token, name, download and
   * delete calls; those calls see null until one is set.
   */
  private final BehaviorRelay<Attachment> attachment = BehaviorRelay.create();
  private final BehaviorRelay<Contact> contactRelay = BehaviorRelay.create();
  private final BehaviorRelay<Boolean> busy = BehaviorRelay.create();
  /**
   * Name shown for the selected attachment or for the upload in progress. It is updated after a
   * rename succeeds and before an upload request starts, and getUploadStatusText reads it.
   */
  private final BehaviorRelay<String> fileName = BehaviorRelay.create();
  /**
   * A publish relay, so a subscriber receives only the lists fetched after it subscribes; nothing
   * is replayed.
   */
  private final PublishRelay<List<Attachment>> attachmentResults = PublishRelay.create();
  /**
   * Subscription to the last camera launch. It is disposed before a new launch and on scope exit.
   */
  private Disposable cameraDisposable;
  /**
   * Files this runner created for viewing. A later download with the same name reuses the existing
   * file, where createNewFile would otherwise return false.
   */
  private final Set<File> externalFiles = new HashSet<>();
  /**
   * URI from the most recent pick delivered to CameraListener. uploadFile and getOrCreateFilename
   * read it, so a pick must come before an upload.
   */
  private Uri uploadFileUri;
  /**
   * Seconds the upload screen stays open after the upload request ends, whether it succeeded or
   * failed.
   */
  private static final long UPLOAD_SCREEN_TIMEOUT_SECONDS = 5;
  private static final String PDF_MIME_TYPE = "application/pdf";
  /**
   * Image types that map to the image error kinds in getErrorType; any other type that is not PDF
   * falls to the default kinds.
   */
  private static final Set<String> IMAGE_MIME_TYPE_OK_TO_PREVIEW =
      Collections.unmodifiableSet(new HashSet<>(
          Arrays.asList("image/jpeg", "image/png", "image/bmp", "image/gif")));

  @Inject ProfileAttachmentsScopeRunner(
      Flow flow,
      RolodexServiceHelper rolodex,
      ProfileAttachmentsLauncher profileAttachmentsLauncher,
      CameraHelper cameraHelper,
      ProfileAttachmentsUploadState uploadState,
      Res res,
      ToastFactory toastFactory,
      @MediumForm DateFormat dateFormatter,
      @TimeFormat DateFormat timeFormatter,
      Locale locale,
      @Main Scheduler mainScheduler,
      @Main ThreadEnforcer threadEnforcer,
      CustomerProfileAnalytics profileAnalytics
  ) {
    this.flow = flow;
    this.rolodex = rolodex;
    this.profileAttachmentsLauncher = profileAttachmentsLauncher;
    this.cameraHelper = cameraHelper;
    this.uploadState = uploadState;
    this.res = res;
    this.toastFactory = toastFactory;
    this.dateFormatter = dateFormatter;
    this.timeFormatter = timeFormatter;
    this.locale = locale;
    this.autoClose = new RxWatchdog<>(mainScheduler, threadEnforcer);
    this.threadEnforcer = threadEnforcer;
    this.profileAnalytics = profileAnalytics;
  }

  /**
   * The scope key supplies the contact and, when opened for one, a preselected attachment. Both go
   * into relays before the refresh stream subscribes, so withLatestFrom already has a contact for
   * the first emission.
   */
  @Override public void onEnterScope(MortarScope scope) {
    path = (ProfileAttachmentsScope) RegisterTreeKey.get(scope);
    contactRelay.accept(path.contact);

    if (path.attachment != null) {
      attachment.accept(path.attachment);
    }

    if (path.attachment != null && path.attachment.file_name != null) {
      fileName.accept(path.attachment.file_name);
    }

    // startWith triggers one load on entry, and each later refresh signal triggers another. A null
    // or empty contact token is filtered out, and switchMapSingle drops an in-flight fetch when a
    // newer signal arrives. An error emits nothing. The stream is disposed when the scope exits.
    MortarScopes.disposeOnExit(scope, profileAttachmentsLauncher.getOnAttachmentsRefreshed()
        .startWith(Unit.INSTANCE)
        .withLatestFrom(contactRelay, (ignored, contact) -> Strings.nullToEmpty(contact.contact_token))
        .filter(token -> !token.isEmpty())
        .switchMapSingle(token -> rolodex.getContact(token, true))
        .subscribe(resp -> resp.handle(
            response -> attachmentResults.accept(response.contact.attachments),
            error -> { })));

    // The listener is registered last, after path has been set, because onImagePicked builds its
    // screen from path.
    cameraHelper.setListener(cameraListener);
  }

  @Override public void onExitScope() {
    // Drops the listener registered on entry and disposes any pending camera launch subscription.
    cameraHelper.dropListener(cameraListener);

    if (cameraDisposable != null) {
      cameraDisposable.dispose();
    }
  }

  /**
   * Pops back past the attachments screen and its scope, then signals a refresh through the
   * launcher.
   */
  @Override public void closeProfileAttachmentsScreen() {
    Flows.goBackPast(flow, ProfileAttachmentsScreen.class, ProfileAttachmentsScope.class);
    profileAttachmentsLauncher.refreshAttachments();
  }

  /**
   * Sets the attachment and its name before pushing the preview screen, so the screen's first
   * reads see them.
   */
  @Override public void showPreviewScreen(Attachment attachment) {
    this.attachment.accept(attachment);
    this.fileName.accept(attachment.file_name);
    flow.set(new ProfileAttachmentsImagePreviewScreen(path));
  }

  /**
   * Same pop-then-refresh pattern as closeProfileAttachmentsScreen, but it pops only the preview
   * screen.
   */
  @Override public void closePreviewScreen() {
    Flows.goBackPast(flow, ProfileAttachmentsImagePreviewScreen.class);
    profileAttachmentsLauncher.refreshAttachments();
  }

  @Override public void closeUploadScreen() {
    Flows.goBackPast(flow, ProfileAttachmentsUploadScreen.class);
    profileAttachmentsLauncher.refreshAttachments();
  }

  /**
   * Returns null before onEnterScope has pushed a contact.
   */
  @Override public String getContactName() {
    return contactRelay.getValue() != null ? contactRelay.getValue().display_name : null;
  }

  @Override public void showUploadBottomSheet() {
    flow.set(new ProfileAttachmentsUploadBottomDialog(path));
  }

  @Override public void showOverflowBottomSheet() {
    flow.set(new ProfileAttachmentsOverflowBottomDialog(path));
  }

  @Override public void showDeleteFileConfirmation() {
    flow.set(new ProfileAttachmentsDeleteFileDialog(path));
  }

  @Override public void showRenameFileDialog() {
    // The edit is logged when the dialog opens, whether or not the rename later succeeds.
    profileAnalytics.logEditFile(contactRelay.getValue());
    flow.set(new ProfileAttachmentsRenameFileDialog(path));
  }

  /**
   * Only one launch subscription is kept. The picked image arrives through CameraListener, not
   * through this subscription.
   */
  @Override public void openCamera() {

    // if there's an old disposable kill it
    if (cameraDisposable != null) {
      cameraDisposable.dispose();
      cameraDisposable = null;
    }

    // try launching the camera and capture disposable for later
    cameraDisposable = cameraHelper.tryStartCamera().subscribe();
  }

  @Override public void openGallery() {
    cameraHelper.startGallery();
  }

  /**
   * Returns the relay itself, so callers get only the lists loaded after they subscribe.
   */
  @Override public Observable<List<Attachment>> getAttachments() {
    return attachmentResults;
  }

  @Override public String getAttachmentToken() {
    return attachment.getValue() != null ? attachment.getValue().attachment_token : null;
  }

  @Override public Observable<String> getFilename() {
    return fileName;
  }

  /**
   * Changes only the selection; fileName keeps its value, unlike in showPreviewScreen.
   */
  @Override public void setAttachment(Attachment attachment) {
    this.attachment.accept(attachment);
  }

  @Override public String getCurrentFilename() {
    return attachment.getValue() != null ? attachment.getValue().file_name : null;
  }

  @Override
  public void deleteAttachment(DialogInterface dialog) {
    // On success, the dialog closes, a refresh is signalled and the preview screen is popped, and
    // closePreviewScreen signals a second refresh. On failure, only a toast is shown and the
    // dialog dismissed. Both branches call confine before touching the UI.
    rolodex.deleteAttachment(getAttachmentToken())
        .subscribe(resp -> resp.handle(
            deleteAttachmentsResponse -> {
              threadEnforcer.confine();
              toastFactory.showText(R.string.crm_profile_attachments_delete_success, 0);
              dialog.dismiss();
              profileAttachmentsLauncher.refreshAttachments();
              closePreviewScreen();
            },
            error -> {
              threadEnforcer.confine();
              toastFactory.showText(R.string.crm_profile_attachments_general_failure, 0);
              dialog.dismiss();
            }));
  }

  @Override
  public void renameFile(DialogInterface dialog, String filename) {
    // contactRelay must hold a contact, or reading contact_token throws NullPointerException.
    // fileName changes only after the server accepts the rename, so on failure the old name stays
    // shown.
    rolodex.updateAttachment(getAttachmentToken(), filename, contactRelay.getValue().contact_token)
        .subscribe(resp -> resp.handle(
            updateAttachmentResponse -> {
              threadEnforcer.confine();
              dialog.dismiss();
              profileAttachmentsLauncher.refreshAttachments();
              fileName.accept(filename);
            },
            error -> {
              toastFactory.showText(R.string.crm_profile_attachments_general_failure, 0);
              dialog.dismiss();
            }));
  }

  @Override
  public Observable<Boolean> isBusy() {
    return busy;
  }

  @Override
  public void setBusy(Boolean isBusy) {
    busy.accept(isBusy);
  }

  @Override
  public void downloadFile(Context context) {
    // With no selected attachment this does nothing. busy goes true on subscribe and false when
    // the request terminates either way, so a view bound to isBusy spans the whole request.
    if (attachment.getValue() == null) return;
    rolodex.downloadAttachment(attachment.getValue().attachment_token, false)
        .doOnSubscribe(disposable -> setBusy(true))
        .doOnTerminate(() -> setBusy(false))
        .subscribe(resp -> resp.handle(
            responseBody -> displayFileInViewer(context, responseBody,
                attachment.getValue().content_type),
            error -> toastFactory.showText(R.string.crm_profile_attachments_general_failure, 0)));
  }

  @Override
  public void loadImage(ImageView imageContainer, ProgressBar progressBar) {
    if (attachment.getValue() == null) return;
    // Passes true where downloadFile passes false. The finally closes the body even if decoding
    // throws. The progress bar is hidden only on the success path.
    rolodex.downloadAttachment(attachment.getValue().attachment_token, true)
        .doOnSubscribe(disposable -> setBusy(true))
        .doOnTerminate(() -> setBusy(false))
        .subscribe(resp -> resp.handle(
            responseBody -> {
              threadEnforcer.confine();
              progressBar.setVisibility(View.GONE);
              try {
                imageContainer.setImageBitmap(
                    BitmapFactory.decodeStream(responseBody.byteStream()));
              } finally {
                responseBody.close();
              }
            },
            error -> {
              threadEnforcer.confine();
              toastFactory.showText(R.string.crm_profile_attachments_general_failure, 0);
            }));
  }

  /**
   * Receives the results of launches started through cameraHelper.
   */
  private class CameraListener implements CameraHelper.Listener {
    @Override public void onImagePicked(Uri imageUri) {
      ProfileAttachmentsScopeRunner.this.uploadFileUri = imageUri;
      // Stores the URI for uploadFile, then pops past the upload bottom dialog and adds the upload
      // screen with Direction.REPLACE, so the dialog is no longer in the history below the screen.
      Flows.goBackPastAndAdd(flow, Direction.REPLACE, new ProfileAttachmentsUploadScreen(path),
          ProfileAttachmentsUploadBottomDialog.class);
    }

    @Override public void onImageCanceled() {
      // On cancel, only the bottom dialog is popped.
      Flows.goBackFrom(flow, ProfileAttachmentsUploadBottomDialog.class);
    }
  }

  @Override
  public void uploadFile(Context context) {
    // Needs a prior pick in uploadFileUri and a contact in contactRelay. The name is resolved and
    // published before the request, so the status texts can show it.
    UriRequestBody requestBody =
        new UriRequestBody(uploadFileUri, context.getContentResolver());
    String filename = getOrCreateFilename(context);
    fileName.accept(filename);

    rolodex.uploadAttachment(contactRelay.getValue().contact_token, filename, requestBody)
        .doOnTerminate(() -> {
          autoClose.restart(Unit.INSTANCE, UPLOAD_SCREEN_TIMEOUT_SECONDS, TimeUnit.SECONDS);
          autoClose.timeout().subscribe(it -> closeUploadScreen());
        })
        .subscribe(resp -> resp.handle(
            postAttachmentResponse -> setSuccess(),
            error -> setFailure()));
  }

  @Override
  public void setSuccess() {
    // Records success in the shared upload state, then signals a refresh so the attachment list is
    // fetched again.
    uploadState.successfulUpload();
    profileAttachmentsLauncher.refreshAttachments();
  }

  @Override
  public void setFailure() {
    uploadState.failedUpload();
  }

  @Override
  public Observable<ProfileAttachmentsUploadState.UploadState> getUploadState() {
    return uploadState.uploadState();
  }

  @Override
  public CharSequence getUploadStatusText(View view, ProfileAttachmentsUploadState.UploadState state) {
    // Both result texts put the current fileName value into the filename placeholder. Any other
    // state uses the in-progress text, which has no placeholder.
    switch (state) {
      case SUCCESS:
        return Phrase.from(view, R.string.crm_profile_attachments_upload_succeeded)
            .put("filename", fileName.getValue())
            .format();
      case FAILURE:
        return Phrase.from(view, R.string.crm_profile_attachments_upload_failed)
            .put("filename", fileName.getValue())
            .format();
      default:
        return Phrase.from(view, R.string.crm_profile_attachments_upload_in_progress).format();
    }
  }

  @Override public String getFormattedDateTime(DateTime date) {
    return DateTimeFormatHelper.formatDateTimeForProfileAttachments(res,
        dateFormatter, timeFormatter, locale, date);
  }

  /**
   * With no file to write into, the load error dialog is shown and the viewer is never started. A
   * write failure in saveResponseBodyToFile removes the partial file and shows the same dialog.
   */
  private void displayFileInViewer(Context context, ResponseBody responseBody, String mimeType) {
    // The body is closed after the attempt, whether or not a file was obtained, so neither the
    // viewer branch nor the error branch keeps the response open.
    File fileToDisplay = getOrCreateExternalFile(context);
    if (fileToDisplay != null) {
      saveResponseBodyToFile(responseBody, fileToDisplay);
    }
    responseBody.close();
    if (fileToDisplay == null || !fileToDisplay.exists()) {
      flow.set(new FileViewerErrorDialog(getErrorType(mimeType, false)));
    } else {
      goToViewer(context, fileToDisplay, mimeType);
    }
  }

  private File getOrCreateExternalFile(Context context) {
    // Below API 29 the shared public Pictures directory is used; from 29 on, the app's own
    // external Pictures directory is used. The file takes the selected attachment's name, so an
    // attachment must be selected. Null comes back when the name resolves outside the directory,
    // when a file of that name exists that this runner did not create, or on IOException.
    File publicDirectory = (Build.VERSION.SDK_INT < 29) ?
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) :
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    File file = new File(publicDirectory, attachment.getValue().file_name);
    // A file this runner created for the same name is reused while it still exists.
    if (externalFiles.contains(file) && file.exists()) {
      return file;
    }
    try {
      if (!isInsideDirectory(publicDirectory, file)) {
        return null;
      }
      if (file.createNewFile()) {
        externalFiles.add(file);
        return file;
      } else {
        return null;
      }
    } catch (IOException e) {
      return null;
    }
  }

  private static boolean isInsideDirectory(File directory, File file) throws IOException {
    // Compares canonical paths, which resolve ".." and symlinks, with a trailing separator added
    // so that /a/bc does not count as inside /a/b. Example: directory /a/b with name ../c gives
    // the prefix /a/b/ and the path /a/c, so the test fails. A null directory falls back to the
    // working directory, which is also where new File(null, name) resolves.
    String base = (directory != null ? directory : new File("")).getCanonicalPath();
    String prefix = base.endsWith(File.separator) ? base : base + File.separator;
    return file.getCanonicalPath().startsWith(prefix);
  }

  private FileViewerErrorDialog.FileErrorType getErrorType(String mimeType, boolean noViewer) {
    // Chooses one of six kinds: PDF, previewable image or other, each split by noViewer (no app
    // could open it) versus a load failure. mimeType must not be null, because equals is called on
    // it.
    if (mimeType.equals(PDF_MIME_TYPE)) {
      return noViewer ? FileViewerErrorDialog.FileErrorType.NO_PDF_VIEWER :
          FileViewerErrorDialog.FileErrorType.LOAD_PDF_ERROR;
    } else if (canPreviewImageMimeType(mimeType)) {
      return noViewer ? FileViewerErrorDialog.FileErrorType.NO_IMAGE_VIEWER :
          FileViewerErrorDialog.FileErrorType.LOAD_IMAGE_ERROR;
    } else {
      return noViewer ? FileViewerErrorDialog.FileErrorType.DEFAULT_NO_VIEWER :
          FileViewerErrorDialog.FileErrorType.LOAD_DEFAULT_ERROR;
    }
  }

  private boolean canPreviewImageMimeType(String mimeType) {
    return IMAGE_MIME_TYPE_OK_TO_PREVIEW.contains(mimeType);
  }

  private void saveResponseBodyToFile(ResponseBody responseBody, File file) {
    // try-with-resources closes the sink before the catch deletes the partial file, so the exists
    // check in displayFileInViewer sends the user to the error dialog.
    try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
      sink.writeAll(responseBody.source());
    } catch (IOException e) {
      RemoteLog.w(e, "Failed to download response to file.");
      file.delete();
    }
  }

  private void goToViewer(Context context, File fileToDisplay, String mimeType) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // The file is passed as a URI from Files.getUriForFile. From Android N on, the intent also
    // grants the chosen app read and write permission on that URI.
    intent.setDataAndType(Files.getUriForFile(fileToDisplay, context), mimeType);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
    // NO_HISTORY keeps the viewer activity off the back stack once the user leaves it.
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

    Intent chooserIntent = Intent.createChooser(intent,
        context.getResources().getString(com.squareup.common.strings.R.string.open_file));

    try {
      // If no activity can handle the chooser, the no-viewer form of the error dialog is pushed
      // instead.
      context.startActivity(chooserIntent);
    } catch (ActivityNotFoundException e) {
      flow.set(new FileViewerErrorDialog(getErrorType(mimeType, true)));
    }
  }

  private String getOrCreateFilename(Context context) {
    // Queries the picked URI. When the cursor has more than two columns, the first row's display
    // name is used; otherwise a name is built from the current date and time in the injected
    // locale. The cursor is closed in finally on both paths.
    Cursor cursor = context.getContentResolver()
        .query(uploadFileUri, null, null, null, null);
    try {
      if (cursor != null && cursor.getColumnCount() > 2) {
        int displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        cursor.moveToFirst();
        return cursor.getString(displayNameIndex);
      } else {
        return DateTimeFormatHelper
            .formatDateTimeForProfileAttachmentsFilename(res, new Date(), locale);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }
}
