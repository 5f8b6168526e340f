/*
 * Plays a bundled looping video in a full-sheet screen and lets the user close it. The view is
 * bound to the presenter, and onLoad hands it the video's resource URI. Once the media player
 * reports it is prepared, the presenter measures the spare room around the scaled video, positions
 * the text and cancel button in it, and starts playback. A playback error shows a fallback image
 * instead, the cancel button pops the screen off the Flow history, and leaving the scope stops
 * playback.
 */
package com.squareup.ui.main;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.FullSheet;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.readertutorial.R;
import com.squareup.ui.WithComponent;

import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

import mortar.ViewPresenter;

/**
 * A single shared instance stands for this screen, and CREATOR restores that same instance from a
 * parcel, so every occurrence of the key compares equal.
 */
@WithComponent(R6FirstTimeVideoScreen.Component.class)
@FullSheet
public final class R6FirstTimeVideoScreen extends InMainActivityScope implements LayoutScreen, HasSpot {
  public static final R6FirstTimeVideoScreen INSTANCE = new R6FirstTimeVideoScreen();
  public static final Parcelable.Creator<R6FirstTimeVideoScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Override public int screenLayout() {
    return R.layout.r6_first_time_video_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  private R6FirstTimeVideoScreen() {
  }

  @Subcomponent
  public interface Component {
    void inject(R6FirstTimeVideoView view);
  }

  /**
   * Survives view recreation within the screen's scope, so it must reach the view through
   * getView() and never keep it in a field.
   */
  public static class Presenter extends ViewPresenter<R6FirstTimeVideoView> {
    static final int VIDEO_ID = R.raw.r6_first_time_video;

    private final Flow flow;

    @Inject Presenter(Flow flow) {
      this.flow = flow;
    }

    /**
     * Runs after the view calls takeView, so the view's children are already bound when
     * prepareMovie is called.
     */
    @Override public void onLoad(Bundle savedInstanceState) {
      R6FirstTimeVideoView view = getView();
      view.prepareMovie(getVideoUri(view));
    }

    /**
     * The view may already have been dropped when the scope ends, so playback is stopped only if a
     * view is still attached.
     */
    @Override public void onExitScope() {
      if (hasView()) {
        getView().stopPlayback();
      }
    }

    /**
     * Builds an android.resource URI from the package that owns the raw resource and its numeric
     * id, which VideoView can open directly.
     */
    Uri getVideoUri(R6FirstTimeVideoView view) {
      final Resources res = view.getResources();
      return Uri.parse(
          ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
              + res.getResourcePackageName(VIDEO_ID)
              + '/'
              + VIDEO_ID);
    }

    /**
     * Called from the view's prepared listener, after the video dimensions are known and before
     * playback starts.
     */
    void onPrepared(MediaPlayer player) {
      player.setLooping(true);

      // The reported video height and width are deliberately swapped here.
      Point dimensions = new Point(player.getVideoHeight(), player.getVideoWidth());

      R6FirstTimeVideoView view = getView();
      view.showTextAndCancelButton(getMovieMarginsWithinView(dimensions));
      view.startPlayback();
    }

    /**
     * For a 1080x1200 view and a player reporting width 1000 and height 2000, dimensions are
     * (2000, 1000), so the factor is 1080/1000 = 1.08. That gives an output of 1080x2160, which is
     * too tall, so overrun = 1200/2160 and the result is (480, 0).
     */
    private Point getMovieMarginsWithinView(Point actualVideoDimensions) {
      float actualVideoWidth = actualVideoDimensions.x;
      float actualVideoHeight = actualVideoDimensions.y;

      R6FirstTimeVideoView view = getView();
      float viewWidth = view.getWidth();
      float viewHeight = view.getHeight();

      // Scale factor that makes the output fill the width of the view.
      float fillWidthScaleFactor = viewWidth / actualVideoHeight;

      // Because the factor was derived from actualVideoHeight, this product equals viewWidth.
      float croppedOutputWidth = fillWidthScaleFactor * actualVideoHeight;
      float croppedOutputHeight = fillWidthScaleFactor * actualVideoWidth;

      // If the output is still too tall, shrink it to fit the height of the view.
      float overrun = croppedOutputHeight > viewHeight ? viewHeight / croppedOutputHeight : 1;

      // The fractional part is dropped when the value is cast to int below.
      float remainingWidth = (viewWidth - croppedOutputWidth * overrun);
      float remainingHeight = (viewHeight - croppedOutputHeight * overrun);

      return new Point((int) remainingWidth, (int) remainingHeight);
    }

    void onPlaybackError(int what, int extra) {
      getView().displayFallbackImage();
    }

    void finishMovie() {
      flow.goBack();
    }
  }

  public interface ParentComponent {
    Component r6FirstTimeVideoScreenComponent();
  }
}
