package com.squareup.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.phrase.Phrase;
import com.squareup.profileattachments.impl.R;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import flow.path.Path;

import io.reactivex.Single;

/**
 * Tells that a file could not be shown: either it could not be loaded, or no installed app can
 * open it. {@link FileErrorType} picks the title and the message for the kind of file.
 */
@DialogScreen(FileViewerErrorDialog.Factory.class)
public final class FileViewerErrorDialog extends InMainActivityScope {

  /** What went wrong, for which kind of file. */
  public enum FileErrorType {
    NO_PDF_VIEWER(true, R.string.file_type_pdf, R.string.no_file_viewer_description_pdf),
    NO_IMAGE_VIEWER(true, R.string.file_type_image, R.string.no_file_viewer_description_image),
    DEFAULT_NO_VIEWER(true, 0, R.string.no_file_viewer_description_default),
    LOAD_PDF_ERROR(false, R.string.file_type_pdf, R.string.download_file_error_description),
    LOAD_IMAGE_ERROR(false, R.string.file_type_image, R.string.download_file_error_description),
    LOAD_DEFAULT_ERROR(false, 0, R.string.download_file_error_description);

    /** True when no app can open the file, false when the file could not be loaded. */
    final boolean noViewer;
    /** The name of the kind of file, put in the title; 0 for a file of another kind. */
    final int fileTypeId;
    final int messageId;

    FileErrorType(boolean noViewer, int fileTypeId, int messageId) {
      this.noViewer = noViewer;
      this.fileTypeId = fileTypeId;
      this.messageId = messageId;
    }

    CharSequence title(Resources resources) {
      if (fileTypeId == 0) {
        return resources.getString(
            noViewer ? R.string.no_file_viewer_title_default : R.string.download_file_error_title_default);
      }
      return Phrase.from(resources,
          noViewer ? R.string.no_file_viewer_title : R.string.download_file_error_title)
          .put("file_type", resources.getString(fileTypeId))
          .format();
    }
  }

  private final FileErrorType fileErrorType;

  public FileViewerErrorDialog(FileErrorType fileErrorType) {
    this.fileErrorType = fileErrorType;
  }

  public FileErrorType getFileErrorType() {
    return fileErrorType;
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      FileViewerErrorDialog screen = Path.get(context);
      FileErrorType type = screen.fileErrorType;
      Resources resources = context.getResources();
      return Single.just(new ThemedAlertDialog.Builder(context)
          .setTitle(type.title(resources))
          .setMessage(type.messageId)
          .setPositiveButton(com.squareup.common.strings.R.string.ok, (dialog, which) -> dialog.dismiss())
          .create());
    }
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeString(fileErrorType.name());
  }

  public static final Parcelable.Creator<FileViewerErrorDialog> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          source -> new FileViewerErrorDialog(FileErrorType.valueOf(source.readString())));
}
