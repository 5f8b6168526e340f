/*
 * Turns profile edits into multipart form parts and sends them with one PUT, on the RPC scheduler,
 * with results delivered on the main scheduler. updateProfile builds every part from a snapshot on
 * the file executor, since it reads image files and content URIs, while updateBusinessAddress
 * builds only the address parts inline. Both paths go through save, which reacts to the outcome
 * before callers see it. Address saves also copy their values into MerchantProfileState, but only
 * after a success.
 */
package com.squareup.merchantprofile;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.net.Uri;
import com.squareup.account.PersistentAccountService;
import com.squareup.address.Address;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.notification.Channels;
import com.squareup.notification.NotificationWrapper;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.account.MerchantProfileResponse;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;
import com.squareup.thread.Rpc;
import com.squareup.ui.main.PosIntentParser;
import com.squareup.util.AppNameFormatter;
import com.squareup.util.Colors;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import javax.inject.Inject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mortar.MortarScope;
import mortar.Scoped;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Reads the business profile and saves changes to it through {@link MerchantProfileService}. A
 * saved profile refreshes the account status; a failed save posts the profile error notification.
 * Saves started with {@link #updateBusinessAddressAndSubscribe} end with the logged-in scope.
 */
@SingleIn(LoggedInScope.class)
public class RealMerchantProfileUpdater implements MerchantProfileUpdater, Scoped {
  /**
   * Every image part, whether from a picked file or a content URI, is labeled with this type
   * whatever the bytes are.
   */
  private static final MediaType IMAGE_JPEG = MediaType.get("image/jpeg");

  private final Application context;
  private final PersistentAccountService accountService;
  private final MerchantProfileService service;
  private final NotificationManager notificationManager;
  private final Executor fileExecutor;
  private final Scheduler rpcScheduler;
  private final Scheduler mainScheduler;
  private final NotificationWrapper notificationWrapper;
  private final AppNameFormatter appNameFormatter;
  private final MerchantProfileState merchantProfileState;
  /**
   * Holds only the subscriptions made by updateBusinessAddressAndSubscribe; clearing it disposes
   * them and leaves it usable.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  @Inject public RealMerchantProfileUpdater(Application context,
      PersistentAccountService accountService, MerchantProfileService service,
      NotificationManager notificationManager, @FileThread Executor fileExecutor,
      @Rpc Scheduler rpcScheduler, @Main Scheduler mainScheduler,
      NotificationWrapper notificationWrapper, AppNameFormatter appNameFormatter,
      MerchantProfileState merchantProfileState) {
    this.context = context;
    this.accountService = accountService;
    this.service = service;
    this.notificationManager = notificationManager;
    this.fileExecutor = fileExecutor;
    this.rpcScheduler = rpcScheduler;
    this.mainScheduler = mainScheduler;
    this.notificationWrapper = notificationWrapper;
    this.appNameFormatter = appNameFormatter;
    this.merchantProfileState = merchantProfileState;
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onExitScope() {
    disposables.clear();
  }

  /**
   * Unlike save, a read neither refreshes the account nor posts the error notification.
   */
  @Override public Single<SuccessOrFailure<MerchantProfileResponse>> getMerchantProfile() {
    return service.getMerchantProfile()
        .successOrFailure()
        .subscribeOn(rpcScheduler)
        .observeOn(mainScheduler);
  }

  /** The images' parts are read on the file thread, then the whole profile is sent. */
  @Override public Single<SuccessOrFailure<MerchantProfileResponse>> updateProfile(
      MerchantProfileSnapshot snapshot) {
    // fromCallable defers the work, so the parts are built and images read only on subscribe, and
    // again on each subscribe. An IOException from readAll ends the Single with an error before
    // any request is made, so save's success and failure handling never runs.
    return Single.fromCallable(() -> profileParts(snapshot))
        .subscribeOn(Schedulers.from(fileExecutor))
        .flatMap(parts -> save(parts));
  }

  @Override public Single<SuccessOrFailure<MerchantProfileResponse>> updateBusinessAddress(
      boolean mobileBusiness, Address address) {
    // Only mobile_business and the address fields go out, so the server leaves every other profile
    // field as it is.
    List<MultipartBody.Part> parts = new ArrayList<>();
    addField(parts, "mobile_business", String.valueOf(mobileBusiness));
    addAddress(parts, address);
    // This runs after save's own doOnSuccess, so on success the account refresh starts first and
    // the local state is updated next, both on the main scheduler.
    return save(parts).doOnSuccess(result -> {
      if (result instanceof SuccessOrFailure.HandleSuccess) {
        merchantProfileState.setMobileBusiness(mobileBusiness);
        merchantProfileState.setAddress(address);
      }
    });
  }

  @Override public void updateBusinessAddressAndSubscribe(boolean mobileBusiness, Address address,
      Function1<? super SuccessOrFailure<? extends MerchantProfileResponse>, Unit> onResult) {
    // The subscription lives until onExitScope clears the set, so a save still running then is
    // dropped and onResult is not called.
    disposables.add(updateBusinessAddress(mobileBusiness, address).subscribe(onResult::invoke));
  }

  private Single<SuccessOrFailure<MerchantProfileResponse>> save(List<MultipartBody.Part> parts) {
    // Every result other than HandleSuccess counts as a failure here. Because observeOn comes
    // first, the refresh and the notification both run on the main scheduler.
    return service.updateMerchantProfile(parts)
        .successOrFailure()
        .subscribeOn(rpcScheduler)
        .observeOn(mainScheduler)
        .doOnSuccess(result -> {
          if (result instanceof SuccessOrFailure.HandleSuccess) {
            accountService.refreshAfterProfileUpdate();
          } else {
            sendErrorNotification();
          }
        });
  }

  private List<MultipartBody.Part> profileParts(MerchantProfileSnapshot snapshot)
      throws IOException {
    List<MultipartBody.Part> parts = new ArrayList<>();
    // Booleans go out as the strings true or false, for example appearInMarket false gives
    // published=false.
    addField(parts, "published", String.valueOf(snapshot.getAppearInMarket()));
    addField(parts, "name", snapshot.getBusinessName());
    addField(parts, "nickname", snapshot.getNickname());
    addField(parts, "bio", snapshot.getDescription());
    addField(parts, "card_color", Colors.toHex(snapshot.getCardColor()));
    addField(parts, "use_generated_menu", String.valueOf(snapshot.getPublishItems()));
    addField(parts, "mobile_business", String.valueOf(snapshot.getMobileBusiness()));
    addField(parts, "iana_time_zone", snapshot.getTimeZone());
    addField(parts, "preferred_language", snapshot.getPreferredLanguage());
    // With no address, none of the address fields are sent.
    if (snapshot.getAddress() != null) addAddress(parts, snapshot.getAddress());
    ContactInfo contactInfo = snapshot.getContactInfo();
    // A null contactInfo sends no contact fields at all; a non-null one still skips each of its
    // null fields.
    if (contactInfo != null) {
      addField(parts, "phone", contactInfo.phone);
      addField(parts, "email", contactInfo.email);
      addField(parts, "facebook", contactInfo.facebook);
      addField(parts, "twitter", contactInfo.twitter);
      addField(parts, "website", contactInfo.website);
      addField(parts, "instagram", contactInfo.instagram);
    }
    // NotPresent adds no part for that image, so only a new file or a removal changes it.
    addImage(parts, "profile_image", snapshot.getLogo());
    addImage(parts, "profile_banner_image", snapshot.getLogoBanner());
    Uri featuredImage = snapshot.getPendingFeaturedImage();
    // The width and height are sent only together with a pending featured image, under a fixed
    // file name.
    if (featuredImage != null) {
      parts.add(MultipartBody.Part.createFormData("featured_image", "featured_image.jpg",
          RequestBody.create(IMAGE_JPEG, readAll(featuredImage))));
      addField(parts, "featured_image_width",
          String.valueOf(snapshot.getPendingFeaturedImageWidth()));
      addField(parts, "featured_image_height",
          String.valueOf(snapshot.getPendingFeaturedImageHeight()));
    }
    return parts;
  }

  private static void addAddress(List<MultipartBody.Part> parts, Address address) {
    addField(parts, "street1", address.getStreet());
    addField(parts, "street2", address.getApartment());
    addField(parts, "city", address.getCity());
    addField(parts, "state", address.getState());
    addField(parts, "postal_code", address.getPostalCode());
    // country_code is the enum constant's name; with no country the part is left out, like the
    // other null fields.
    if (address.getCountry() != null) addField(parts, "country_code", address.getCountry().name());
  }

  /** A null value is left out, so the server keeps what it has. */
  private static void addField(List<MultipartBody.Part> parts, String name, String value) {
    if (value != null) parts.add(MultipartBody.Part.createFormData(name, value));
  }

  /** A new image is sent as a file; an image to remove is sent as remove_NAME. */
  private static void addImage(List<MultipartBody.Part> parts, String name,
      MerchantProfileLocalImageWrapper image) {
    if (image instanceof MerchantProfileLocalImageWrapper.Present) {
      java.io.File file = ((MerchantProfileLocalImageWrapper.Present) image).getFile();
      // The part's file name is the local file's name, and the file's bytes are read when the
      // request body is written, not here.
      parts.add(MultipartBody.Part.createFormData(name, file.getName(),
          RequestBody.create(IMAGE_JPEG, file)));
    } else if (image instanceof MerchantProfileLocalImageWrapper.RemoveImage) {
      // For example, removing the logo sends remove_profile_image=true and no image part.
      addField(parts, "remove_" + name, "true");
    }
  }

  private byte[] readAll(Uri uri) throws IOException {
    // A ContentResolver may return null for a URI it can't open; this is turned into an
    // IOException so it fails the same way as a read error.
    InputStream in = context.getContentResolver().openInputStream(uri);
    if (in == null) throw new IOException("Cannot open " + uri);
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      // Copies in 8192-byte chunks until read returns -1, so the whole image is held in memory
      // before the request is built.
      for (int n; (n = in.read(buffer)) != -1; ) {
        out.write(buffer, 0, n);
      }
      return out.toByteArray();
    } finally {
      // Closing in finally releases the stream even when a read throws.
      in.close();
    }
  }

  private void sendErrorNotification() {
    // The title carries the app's name, and tapping the notification opens the settings screen.
    CharSequence title =
        appNameFormatter.getStringWithAppName(R.string.merchant_profile_saving_profile_failed_title);
    Notification notification =
        notificationWrapper.getNotificationBuilder(context, Channels.MERCHANT_PROFILE)
            .setContentTitle(title)
            .setContentText(context.getString(R.string.merchant_profile_saving_profile_failed_text))
            .setContentIntent(PosIntentParser.createPendingIntent(context, "SETTINGS"))
            .build();
    // A fixed id: repeated failures replace one notification.
    notificationManager.notify(R.id.notification_profile_error, notification);
  }
}
