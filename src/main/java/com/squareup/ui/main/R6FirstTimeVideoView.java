/*
 * Lays out the video screen and forwards playback events to the screen's presenter. Injection
 * happens in the constructor, child views are bound when inflation finishes, and only then does
 * the view register with the presenter. The presenter then calls back into the package-private
 * methods to load the video, position the overlay, start or stop playback, or swap in the fallback
 * image.
 */
package com.squareup.ui.main;

import android.content.Context;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.readertutorial.R;
import com.squareup.util.Views;

import javax.inject.Inject;

public class R6FirstTimeVideoView extends FrameLayout {
  private VideoView videoView;
  private SquareGlyphView cancelButton;
  private LinearLayout textLayer;
  private LinearLayout textContainer;
  private ImageView fallbackImage;

  @Inject R6FirstTimeVideoScreen.Presenter presenter;

  public R6FirstTimeVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The presenter field must be set here, before onFinishInflate uses it.
    Components.<R6FirstTimeVideoScreen.Component>component(context,
        R6FirstTimeVideoScreen.Component.class)
        .inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
    // Bind first, because takeView triggers the presenter's onLoad, which calls prepareMovie on
    // these children.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Playback stops before the presenter is released, so no media callbacks reach a presenter
    // that has no view.
    stopPlayback();
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void prepareMovie(Uri uri) {
    videoView.setVideoURI(uri);

    // Returning true tells VideoView the error was handled, so it shows no error dialog of its
    // own.
    videoView.setOnErrorListener((player, what, extra) -> {
      presenter.onPlaybackError(what, extra);
      return true;
    });

    videoView.setOnPreparedListener(player -> presenter.onPrepared(player));

    // The debounced listener guards against repeated taps calling goBack more than once.
    cancelButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.finishMovie();
      }
    });
  }

  void showTextAndCancelButton(Point marginPadding) {
    // Splits the spare width evenly between the two sides. For example, a margin of (480, 0) gives
    // 240 on each side and a top margin of 0 for the cancel button.
    int xPadding = marginPadding.x / 2;

    LinearLayout.LayoutParams cancelLayoutParams =
        (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
    cancelLayoutParams.setMargins(xPadding, marginPadding.y / 2, 0, 0);
    cancelButton.setLayoutParams(cancelLayoutParams);

    LinearLayout.LayoutParams textLayoutParams =
        (LinearLayout.LayoutParams) textContainer.getLayoutParams();
    // Only the side margins change, and the layout's own top and bottom margins are kept.
    textLayoutParams.setMargins(xPadding, textLayoutParams.topMargin, xPadding,
        textLayoutParams.bottomMargin);
    textContainer.setLayoutParams(textLayoutParams);

    textLayer.setVisibility(VISIBLE);
  }

  void startPlayback() {
    videoView.start();
  }

  void stopPlayback() {
    videoView.stopPlayback();
  }

  void displayFallbackImage() {
    videoView.setVisibility(GONE);

    ViewGroup.LayoutParams videoParams = videoView.getLayoutParams();
    ViewGroup.LayoutParams imageParams = fallbackImage.getLayoutParams();
    // Width and height are copied only when both are explicit sizes, because MATCH_PARENT and
    // WRAP_CONTENT are negative and would not describe the video's size.
    if (videoParams.height > 0 && videoParams.width > 0) {
      imageParams.width = videoParams.width;
      imageParams.height = videoParams.height;
      fallbackImage.setLayoutParams(imageParams);
    }

    fallbackImage.setVisibility(VISIBLE);
    textLayer.setVisibility(VISIBLE);
  }

  private void bindViews() {
    textContainer = Views.findById(this, R.id.r6_first_time_video_text_container);
    videoView = Views.findById(this, R.id.r6_first_time_video_surface_view);
    cancelButton = Views.findById(this, R.id.r6_first_time_video_done);
    textLayer = Views.findById(this, R.id.r6_first_time_video_text_layer);
    fallbackImage = Views.findById(this, R.id.r6_first_time_video_fallback_background);
  }
}
