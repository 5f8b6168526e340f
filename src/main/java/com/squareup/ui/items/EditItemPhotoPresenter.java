/*
 * Drives the photo editing card. onEnterScope records the screen key, and onLoad uses it to set up
 * the action bar, so the scope must be entered before the view loads. While the view measures
 * itself and loads the picture, the up button stays disabled until the load succeeds or fails. On
 * confirm, the view hands over a bitmap, which is written to a temporary file on the file thread.
 * The result is posted back to the main thread, where the file goes into the shared EditItemState
 * and the flow steps back.
 */
package com.squareup.ui.items;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.squareup.logging.RemoteLog;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.thread.FileThread;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Images;
import com.squareup.util.TempPhotoDir;

import flow.Flow;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

final class EditItemPhotoPresenter extends ViewPresenter<EditItemPhotoView> {

  private final Flow flow;
  private final EditItemState state;
  private final EditItemScopeRunner scopeRunner;

  private final File tempPhotoDir;
  private final Executor fileThreadExecutor;
  private final MainThread mainThread;

  /**
   * Null until onEnterScope runs.
   */
  private EditItemPhotoScreen screen;
  /**
   * Set in onLoad. contentMeasured, bitmapLoaded and bitmapFailed all dereference it, so they
   * depend on onLoad having run first.
   */
  private MarinActionBar actionBar;

  @Inject
  EditItemPhotoPresenter(
      EditItemState state, @TempPhotoDir File tempPhotoDir,
      MainThread mainThread, @FileThread Executor fileThreadExecutor,
      EditItemScopeRunner scopeRunner, Flow flow) {

    this.state = state;
    this.tempPhotoDir = tempPhotoDir;
    this.mainThread = mainThread;
    this.fileThreadExecutor = fileThreadExecutor;
    this.scopeRunner = scopeRunner;
    this.flow = flow;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    screen = (EditItemPhotoScreen) RegisterTreeKey.get(scope);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    EditItemPhotoView view = getView();

    actionBar = ActionBarView.findIn(view);

    scopeRunner.updateActionBar(actionBar, screen);
    // The up button runs the view's onBackPressed, which snapshots the image and calls back into
    // this presenter's onBackPressed.
    actionBar.showUpButton(view::onBackPressed);
  }

  void contentMeasured(EditItemPhotoView view) {
    // Stays disabled until bitmapLoaded or bitmapFailed turns it back on.
    actionBar.setUpButtonEnabled(false);
    view.setContent(state.newImageToEdit);
  }

  void bitmapLoaded() {
    actionBar.setUpButtonEnabled(true);
  }

  void bitmapFailed() {
    actionBar.setUpButtonEnabled(true);
  }

  void cancelClicked() {
    flow.goBack();
  }

  boolean onBackPressed(final EditItemPhotoView ui, final Bitmap bitmap) {
    // The item id is read on the calling thread before the hop to the file thread and is then used
    // as the temp file's name prefix.
    final String itemId = state.itemId;

    fileThreadExecutor.execute(() -> {
      File file;
      try {
        // A null suffix makes createTempFile use ".tmp".
        file = File.createTempFile(itemId, null, tempPhotoDir);
        Images.writeToFile(bitmap, file);
      } catch (IOException e) {
        // On failure the view only shows its failure toast. The state is not updated and the flow
        // does not move.
        mainThread.execute(() -> ui.photoSaved(false));
        RemoteLog.w(e, "Failed to create bitmap file for item upload!");
        return;
      }

      // The state update and navigation run only on the main thread, after the file has been fully
      // written.
      mainThread.execute(() -> {
        ui.photoSaved(true);
        state.setBitmapFile(file);
        flow.goBack();
      });
    });

    // Returns true at once, before the write finishes, so the back press counts as handled;
    // leaving the screen happens later in the posted task.
    return true;
  }
}
