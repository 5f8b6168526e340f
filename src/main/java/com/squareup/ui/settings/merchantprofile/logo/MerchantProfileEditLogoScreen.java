/*
 * Shows a card in the settings applet where the merchant previews a chosen photo and saves it as
 * the profile logo. The screen key carries the photo's Uri through parceling, and the presenter
 * copies it out of the scope's key on entering the scope. When the view attaches, the presenter
 * sets up the action bar and asks the view to load the photo. The view then reports success or
 * failure, which enables or disables Save. Saving snapshots the bitmap on the main thread, writes
 * it to a temp JPEG on the file executor, and hands both back to the profile state on the main
 * thread.
 */
package com.squareup.ui.settings.merchantprofile.logo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.caller.ProgressPopup;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.layer.InSection;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.logging.RemoteLog;
import com.squareup.merchantprofile.MerchantProfileState;
import com.squareup.settingsapplet.R;
import com.squareup.thread.FileThread;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsCardPresenter;
import com.squareup.ui.settings.merchantprofile.PublicProfileSection;
import com.squareup.util.Device;
import com.squareup.util.Images;
import com.squareup.util.Res;
import com.squareup.util.TempPhotoDir;

import dagger.Subcomponent;

import flow.Flow;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import mortar.MortarScope;

@WithComponent(MerchantProfileEditLogoScreen.Component.class)
@CardScreen
public final class MerchantProfileEditLogoScreen
    extends InSettingsAppletScope
    implements LayoutScreen, InSection {
  /**
   * Rebuilds the screen from a parcel; it reads exactly the one Uri that doWriteToParcel writes,
   * so the two must change together.
   */
  public static final Parcelable.Creator<MerchantProfileEditLogoScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
    Uri uri = in.readParcelable(MerchantProfileEditLogoScreen.class.getClassLoader());
    return new MerchantProfileEditLogoScreen(uri);
  });

  /**
   * Image to edit; also the only state that survives parceling.
   */
  private final Uri uri;

  public MerchantProfileEditLogoScreen(Uri uri) {
    this.uri = uri;
  }

  @Override public Class<?> getSection() {
    return PublicProfileSection.class;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeParcelable(uri, 0);
  }

  @Override public int screenLayout() {
    return R.layout.merchant_profile_edit_logo_view;
  }

  @Subcomponent
  public interface Component {
    void inject(MerchantProfileEditLogoView editLogoView);
  }

  static class Presenter extends SettingsCardPresenter<MerchantProfileEditLogoView> {
    private final MainThread mainThread;
    private final MerchantProfileState merchantProfileState;
    private final Res res;
    private final NoResultPopupPresenter<ProgressPopup.Progress> showsImageSaveProgress =
        new NoResultPopupPresenter<>();
    private final File tempPhotoDir;
    private final Executor fileThreadExecutor;

    /**
     * Starts as LOADING, so Save does nothing until the view calls bitmapLoaded or
     * bitmapLoadFailed.
     */
    private ImageStatus imageStatus = ImageStatus.LOADING;
    /**
     * Copied from the screen key in onEnterScope; onLoad reads it when asking the view to load the
     * photo.
     */
    private Uri uri;

    @Inject Presenter(Device device,
        Flow flow,
        MainThread mainThread,
        MerchantProfileState merchantProfileState,
        Res res,
        @TempPhotoDir File tempPhotoDir,
        @FileThread Executor fileThreadExecutor) {
      super(device, flow);
      this.mainThread = mainThread;
      this.merchantProfileState = merchantProfileState;
      this.res = res;
      this.tempPhotoDir = tempPhotoDir;
      this.fileThreadExecutor = fileThreadExecutor;
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      // Save starts disabled and is turned on only by bitmapLoaded. Pressing it starts the save
      // and closes the card at once, without waiting for the file write.
      getView().getActionBar().setConfig(buildActionbarConfig()
          .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save))
          .showPrimaryButton(() -> {
                onSaveClicked();
                closeCard();
              })
          .setPrimaryButtonEnabled(false).build());
      getView().loadPhoto(uri);
      // Attaches the progress popup to this view; dropView detaches it again so the popup
      // presenter never holds a detached view.
      showsImageSaveProgress.takeView(getView().getProgressPopup());
    }

    @Override public void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // Runs before the view is taken, so uri is set by the time onLoad calls loadPhoto.
      uri = ((MerchantProfileEditLogoScreen) RegisterTreeKey.get(scope)).uri;
    }

    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return MerchantProfileEditLogoScreen.class;
    }

    @Override public String getActionbarText() {
      return res.getString(R.string.merchant_profile_add_photo);
    }

    @Override public void dropView(MerchantProfileEditLogoView view) {
      showsImageSaveProgress.dropView(view.getProgressPopup());
      super.dropView(view);
    }

    /**
     * Returns whether a save was started. With the button disabled until LOADED, the false
     * branches guard against calls made before the load finishes or after it fails.
     */
    boolean onSaveClicked() {
      switch (imageStatus) {
        case LOADING:
        case FAILED:
          return false;
        case LOADED:
          saveImage();
          return true;
      }
      // Java needs a statement after a switch on an enum; this is reached only for a constant with
      // no case above.
      throw new IllegalArgumentException("Unrecognized image status: " + imageStatus);
    }

    void bitmapLoaded() {
      getView().getActionBar().setPrimaryButtonEnabled(true);
      imageStatus = ImageStatus.LOADED;
    }

    void bitmapLoadFailed() {
      getView().getActionBar().setPrimaryButtonEnabled(false);
      imageStatus = ImageStatus.FAILED;
    }

    private void saveImage() {
      showsImageSaveProgress.show(
          new ProgressPopup.Progress(res.getString(R.string.merchant_profile_saving_image)));

      // Built on the calling thread, because it reads the view, before the work moves to the file
      // executor.
      Bitmap bitmap = getView().createBitmap();

      fileThreadExecutor.execute(() -> {
        try {
          // createTempFile gives each save a new unique name in the temp photo directory, so an
          // earlier logo file is not overwritten.
          File logoFile = File.createTempFile("merchant-logo", ".jpg", tempPhotoDir);
          Images.writeToFile(bitmap, logoFile);
          // The profile state is updated back on the main thread, with both the written file and
          // the in-memory bitmap.
          mainThread.execute(() -> merchantProfileState.setLogo(logoFile, bitmap));
        } catch (IOException e) {
          // On a write failure the error is only logged; the profile state keeps its old logo.
          RemoteLog.w(e, "Failed to store merchant logo file.");
        }
      });
    }

    @Override public void closeCard() {
      showsImageSaveProgress.dismiss();
      super.closeCard();
    }

    private enum ImageStatus {
      LOADING, LOADED, FAILED
    }
  }
}
