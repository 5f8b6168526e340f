package com.squareup.merchantimages;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.widget.ImageView;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.mortar.MortarScopes;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.squareup.pollexor.Thumbor;
import com.squareup.pollexor.ThumborUrlBuilder;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.OverlayTransformation;
import com.squareup.util.Optional;
import com.squareup.util.Strings;
import com.squareup.util.Urls;
import com.squareup.util.Views;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Exposes the current merchant image. Allows persistent overriding of the image to any URI, and
 * proxies a {@link SingleImagePicasso} instance used to load it.
 */

public class RealCuratedImage implements CuratedImage, MerchantImagePicasso {

  // Upper bound on the pixel count of the requested image.
  private static final int MAX_IMAGE_PIXELS = 960_000;

  /**
   * Shared by load(WorkflowMerchantImage, ...) and loadDarkened() so both darken images the same
   * way.
   */
  private static final Transformation DARKEN_TRANSFORM = new OverlayTransformation(0x7F000000);

  private final SingleImagePicassoFactory picassoFactory;
  private final AccountStatusSettings settings;
  private final Thumbor thumbor;

  private final Point imageSize;

  /** The most recently published merchant image uri, if any. */
  private final BehaviorRelay<Optional<String>> curatedImageUri = BehaviorRelay.create();

  /**
   * Set only between onEnterScope and onExitScope and null otherwise. cancelRequest checks for
   * null, but load, setLocalUriOverride and the publish path do not, so call them only while in
   * scope.
   */
  private SingleImagePicasso picasso;

  /**
   * Takes the image size as given instead of reading it from the display.
   */
  RealCuratedImage(
      SingleImagePicassoFactory picassoFactory,
      AccountStatusSettings settings,
      Thumbor thumbor,
      Point imageSize) {
    super();
    this.picassoFactory = picassoFactory;
    this.settings = settings;
    this.thumbor = thumbor;
    this.imageSize = imageSize;
  }

  @Inject
  public RealCuratedImage(SingleImagePicassoFactory picassoFactory, AccountStatusSettings settings,
      Thumbor thumbor, Application application) {
    this(picassoFactory, settings, thumbor, calculateImageSize(application));
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    picasso = picassoFactory.create("feature");

    // The subscription is disposed on scope exit, so settings updates stop publishing once picasso
    // is shut down and nulled.
    MortarScopes.disposeOnExit(scope,
        settings.settingsAvailable().subscribe(_void -> publishUriFromSettings()));
  }

  @Override
  public void onExitScope() {
    picasso.shutdown();
    picasso = null;
  }

  @Override public void cancelRequest(ImageView imageView) {
    if (picasso != null) {
      picasso.cancelRequest(imageView);
    }
  }

  @Override public RequestCreator load(WorkflowMerchantImage workflowImage,
      MerchantImageConfiguration imageConfiguration) {
    // A null uri gives a null creator rather than an exception, so callers must check for null.
    String uri = uri(workflowImage);
    if (uri == null) {
      return null;
    }
    RequestCreator creator = picasso.load(uri);
    if (imageConfiguration == MerchantImageConfiguration.Darkened) {
      creator = creator.transform(DARKEN_TRANSFORM);
    }
    return creator;
  }

  @Override public String uri(WorkflowMerchantImage workflowImage) {
    return workflowImage.getUri();
  }

  @Override
  public Observable<Optional<String>> merchantImageUri() {
    // Settings may hold an empty url. It is published as present, so empty values are filtered to
    // absent here.
    return curatedImageUri.map(uri -> uri.filter(u -> !Strings.isEmpty(u)));
  }

  @Override
  public Observable<Optional<RequestCreator>> loadDarkened() {
    return load().map(option -> option.map(creator -> creator.transform(DARKEN_TRANSFORM)));
  }

  @Override
  public Observable<Optional<RequestCreator>> load() {
    // Reads the picasso field each time a uri arrives, so the stream is only usable while in
    // scope.
    return merchantImageUri().map(optionalUri -> optionalUri.map(uri -> picasso.load(uri)));
  }

  @Override
  public void setLocalUriOverride(String localUri) {
    // The override is stored before republishing, so the prefetch below already resolves to the
    // local uri.
    picasso.setOverride(localUri);
    publishUriFromSettings();
  }

  private void publishUriFromSettings() {
    String imageUri = getThumborUri();
    if (imageUri != null) {
      // Prefetches into the caches so later loads, including offline ones, can be served without
      // the network.
      picasso.load(imageUri).fetch();
    }
    // A missing url is published as absent, replacing any earlier value.
    curatedImageUri.accept(Optional.ofNullable(imageUri));
  }

  /**
   * The curated image URL from settings. Remote URLs are rewritten into a Thumbor URL that resizes
   * the image and raises its contrast; empty and local URLs are returned as they are.
   */
  private String getThumborUri() {
    String url = settings.getMerchantLocationSettings().getCuratedImageUrl();

    // Only remote urls go through Thumbor. Empty and local urls are returned unchanged.
    if (Strings.isEmpty(url) || Urls.isLocalUrl(url)) {
      return url;
    }

    ThumborUrlBuilder imageBuilder = thumbor.buildImage(url);

    // Limit the resolution to what the screen can use.
    imageBuilder.resize(imageSize.x, imageSize.y);

    imageBuilder.filter(ThumborUrlBuilder.contrast(20));

    return imageBuilder.toUrl();
  }

  private static Point calculateImageSize(Context context) {
    Point displaySize = Views.getDisplaySize(context);
    // Example: 1920x1080 is 2,073,600 pixels, over the limit. Scale is sqrt(960000 / 2073600) ≈
    // 0.6804, giving 1306x734 = 958,604 pixels. Truncating to int keeps the result at or under the
    // limit.
    int pixelCount = displaySize.x * displaySize.y;

    if (pixelCount <= MAX_IMAGE_PIXELS) {
      return displaySize;
    }

    // Scale both sides down so the pixel count fits the limit, keeping the aspect ratio.
    double scale = Math.sqrt(MAX_IMAGE_PIXELS / (double) pixelCount);
    return new Point((int) (displaySize.x * scale), (int) (displaySize.y * scale));
  }
}
