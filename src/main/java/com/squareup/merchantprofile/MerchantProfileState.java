/*
 * Keeps the editable fields of a merchant profile in memory for the profile editor. loadFrom fills
 * them from a server response, and the Mortar Bundler callbacks onSave and onLoad carry them
 * through a saved Bundle. The mobile-business flag and the address are published together as one
 * pair on a BehaviorSubject. A logo preview bitmap is published on a second BehaviorSubject. Local
 * logo and banner files are tracked as MerchantProfileLocalImageWrapper values, and toSnapshot
 * copies the current fields into a MerchantProfileSnapshot. Language codes are turned into display
 * names from string resources, with the Java locale name as a fallback.
 */
package com.squareup.merchantprofile;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.squareup.BundleKey;
import com.squareup.CountryCode;
import com.squareup.address.Address;
import com.squareup.gson.SimpleGson;
import com.squareup.logging.RemoteLog;
import com.squareup.server.account.MerchantProfileResponse;
import com.squareup.settings.server.MerchantProfileSettings;
import com.squareup.thread.FileThread;
import com.squareup.ui.Bitmaps;
import com.squareup.util.Colors;
import com.squareup.util.Files;
import com.squareup.util.Strings;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import kotlin.Pair;

import mortar.MortarScope;
import mortar.bundler.Bundler;

/**
 * Holds the relayed state for the business profile editor flow.
 */
public class MerchantProfileState implements Bundler {
  /**
   * Keys for saveInstanceState and restoreInstanceState, which must read each value under the key
   * it was written with. The bundle sees the string value, not the constant name. For example,
   * PENDING_FEATURED_IMAGE is stored as "FEATURED_IMAGE", and APPEAR_IN_DIRECTORY holds
   * appearInMarket.
   */
  private static final String APPEAR_IN_DIRECTORY = "APPEAR_IN_DIRECTORY";
  private static final String BUSINESS_NAME = "BUSINESS_NAME";
  private static final String NICKNAME = "NICKNAME";
  private static final String PROFILE_IMAGE = "PROFILE_IMAGE";
  private static final String PROFILE_BANNER_IMAGE = "PROFILE_BANNER_IMAGE";
  private static final String LOGO = "LOGO";
  private static final String LOGO_BANNER = "LOGO_BANNER";
  private static final String CARD_COLOR = "CARD_COLOR";
  private static final String ADDRESS = "ADDRESS";
  private static final String CONTACT_INFO = "CONTACT_INFO";
  private static final String DESCRIPTION = "DESCRIPTION";
  private static final String PENDING_FEATURED_IMAGE = "FEATURED_IMAGE";
  private static final String PENDING_FEATURED_IMAGE_WIDTH = "PENDING_FEATURED_IMAGE_WIDTH";
  private static final String PENDING_FEATURED_IMAGE_HEIGHT = "PENDING_FEATURED_IMAGE_HEIGHT";
  private static final String FEATURED_IMAGE_URL = "FEATURED_IMAGE_URL";
  private static final String FEATURED_IMAGE_WIDTH = "FEATURED_IMAGE_WIDTH";
  private static final String FEATURED_IMAGE_HEIGHT = "FEATURED_IMAGE_HEIGHT";
  private static final String PUBLISH_ITEMS = "PUBLISH_ITEMS";
  private static final String PHOTO_ON_RECEIPT = "PHOTO_ON_RECEIPT";
  private static final String MOBILE_BUSINESS = "MOBILE_BUSINESS";
  private static final String TIME_ZONE = "TIME_ZONE";
  private static final String PREFERRED_LANGUAGE = "PREFERRED_LANGUAGE";
  private static final String PREFERRED_LANGUAGE_DISPLAY_NAME = "PREFERRED_LANGUAGE_DISPLAY_NAME";

  /**
   * Both constructors build these from the given Gson. They write and read Address and ContactInfo
   * under the ADDRESS and CONTACT_INFO keys.
   */
  private final BundleKey<Address> addressBundleKey;
  private final BundleKey<ContactInfo> contactInfoBundleKey;

  /**
   * Holds the latest logo preview. Only setTempLogoBitmap pushes to it, and it recycles the
   * previous value first.
   */
  private final BehaviorSubject<android.graphics.Bitmap> tempLogoBitmap =
      BehaviorSubject.create();

  /**
   * Handed to Files.deleteSilently whenever a local logo or banner file is dropped.
   */
  private final Executor fileExecutor;
  /**
   * Replays the last (mobileBusiness, address) pair to each new subscriber. setAddress,
   * setMobileBusiness, restoreInstanceState and loadFrom each push a new pair after changing
   * either half.
   */
  private final BehaviorSubject<Pair<Boolean, Address>> businessAddressRelay = BehaviorSubject
      .create();
  /**
   * Maps a Locale to its display name. It is built once per instance from string resources and
   * read by translateLanguageCode.
   */
  private final HashMap<Locale, String> languageMap;

  public boolean appearInMarket;
  public String businessName;
  public String nickname;
  public String profileImageUrl;
  public String profileBannerUrl;
  public String featuredImageUrl;
  public int featuredImageWidth;
  public int featuredImageHeight;
  public int cardColor;
  public ContactInfo contactInfo;
  public String description;
  public Uri pendingFeaturedImage;
  public int pendingFeaturedImageWidth;
  public int pendingFeaturedImageHeight;
  public boolean publishItems;
  public boolean photoOnReceipt;
  /**
   * These are private, so outside callers must change them through setMobileBusiness or
   * setAddress, and those setters also push to businessAddressRelay.
   */
  private boolean mobileBusiness;
  private Address address;
  public String timeZone;
  public String preferredLanguage;
  public String preferredLanguageDisplayName;

  /**
   * Both start as NotPresent, so getLocalLogo and getLocalLogoBanner return null until a file is
   * set or restored.
   */
  private MerchantProfileLocalImageWrapper logo =
      MerchantProfileLocalImageWrapper.NotPresent.INSTANCE;
  private MerchantProfileLocalImageWrapper logoBanner =
      MerchantProfileLocalImageWrapper.NotPresent.INSTANCE;

  /**
   * Returns the first merchant_images url. It falls back to featured_image's original_url only
   * when that array is null or empty, and returns null when neither exists. For example, two
   * merchant images give the first one's url even when featured_image is also set.
   */
  private static String parseFeaturedImage(MerchantProfileResponse.Entity entity) {
    if (entity.merchant_images != null && entity.merchant_images.length > 0) {
      return entity.merchant_images[0].url;
    }

    return entity.featured_image != null ? entity.featured_image.original_url : null;
  }

  /**
   * Leaves every profile field at its Java default until loadFrom or onLoad fills it.
   */
  @Inject public MerchantProfileState(@SimpleGson Gson gson, Resources res,
      @FileThread Executor fileExecutor) {
    addressBundleKey = BundleKey.json(gson, ADDRESS, Address.class);
    contactInfoBundleKey = BundleKey.json(gson, CONTACT_INFO, ContactInfo.class);
    languageMap = getLanguageMap(res);
    this.fileExecutor = fileExecutor;
  }

  /**
   * profileBannerUrl, logoBanner and preferredLanguageDisplayName are not parameters, so they keep
   * null or NotPresent. appearInDirectory is unboxed, so passing null throws NullPointerException.
   * No address pair is pushed here.
   */
  public MerchantProfileState(Boolean appearInDirectory, String businessName, String nickName,
      String profilePicture, String featuredImageUrl, int featuredImageWidth,
      int featuredImageHeight, MerchantProfileLocalImageWrapper logoFile, boolean isMobileBusiness,
      int selectedCardColor, Address address, ContactInfo contactInfo, String description,
      boolean publishItems, boolean photoOnReceipt, Uri pendingFeaturedImages,
      int pendingFeaturedImageWidth, int pendingFeaturedImageHeight, String timeZone,
      String languageCode, Resources res, Gson gson, Executor fileExecutor) {
    this.appearInMarket = appearInDirectory;
    this.businessName = businessName;
    this.nickname = nickName;
    this.profileImageUrl = profilePicture;
    this.featuredImageUrl = featuredImageUrl;
    this.featuredImageWidth = featuredImageWidth;
    this.featuredImageHeight = featuredImageHeight;
    this.logo = logoFile;
    this.mobileBusiness = isMobileBusiness;
    this.cardColor = selectedCardColor;
    this.address = address;
    this.contactInfo = contactInfo;
    this.description = description;
    this.publishItems = publishItems;
    this.photoOnReceipt = photoOnReceipt;
    this.pendingFeaturedImage = pendingFeaturedImages;
    this.pendingFeaturedImageWidth = pendingFeaturedImageWidth;
    this.pendingFeaturedImageHeight = pendingFeaturedImageHeight;
    this.timeZone = timeZone;
    this.preferredLanguage = languageCode;
    languageMap = getLanguageMap(res);
    addressBundleKey = BundleKey.json(gson, ADDRESS, Address.class);
    contactInfoBundleKey = BundleKey.json(gson, CONTACT_INFO, ContactInfo.class);
    this.fileExecutor = fileExecutor;
  }

  /** A recycled bitmap is a cleared preview, so it is not replayed. */
  public Observable<android.graphics.Bitmap> tempLogoBitmap() {
    // distinctUntilChanged drops an emission equal to the one just before it, so re-pushing the
    // same preview reaches subscribers once.
    return tempLogoBitmap.filter(bitmap -> !bitmap.isRecycled()).distinctUntilChanged();
  }

  public Observable<Pair<Boolean, Address>> businessAddress() {
    // A pair equal to the previous one under Pair.equals is dropped, for example after
    // setMobileBusiness is called with the value already held.
    return businessAddressRelay.distinctUntilChanged();
  }

  public void setAddress(Address address) {
    this.address = address;
    // Pairs the new address with the flag held now, so subscribers always receive both halves
    // together.
    businessAddressRelay.onNext(new Pair<>(mobileBusiness, address));
  }

  public Address getAddress() {
    return address;
  }

  public void setMobileBusiness(Boolean isMobileBusiness) {
    // The argument is unboxed, so a null Boolean throws NullPointerException before the field or
    // the relay changes.
    mobileBusiness = isMobileBusiness;
    businessAddressRelay.onNext(new Pair<>(mobileBusiness, address));
  }

  public Boolean isMobileBusiness() {
    return mobileBusiness;
  }

  public File getLocalLogo() {
    // Only the Present case yields a file. NotPresent and RemoveImage both give null.
    return logo instanceof MerchantProfileLocalImageWrapper.NotPresent
        || logo instanceof MerchantProfileLocalImageWrapper.RemoveImage ? null
        : ((MerchantProfileLocalImageWrapper.Present) logo).getFile();
  }

  public File getLocalLogoBanner() {
    return logoBanner instanceof MerchantProfileLocalImageWrapper.NotPresent
        || logoBanner instanceof MerchantProfileLocalImageWrapper.RemoveImage ? null
        : ((MerchantProfileLocalImageWrapper.Present) logoBanner).getFile();
  }

  public boolean hasLogo() {
    // True when a local logo file is set or the server gave a non-blank profile image url. A
    // RemoveImage logo therefore still counts when a url is held.
    return (logo instanceof MerchantProfileLocalImageWrapper.Present)
        || !Strings.isBlank(profileImageUrl);
  }

  public void clearLocalLogo() {
    // The file must be read before logo is reset below, or there would be nothing left to delete.
    File localLogo = getLocalLogo();
    if (localLogo != null) {
      Files.deleteSilently(localLogo, fileExecutor);
    }
    logo = MerchantProfileLocalImageWrapper.NotPresent.INSTANCE;
    // Passing null recycles the preview without publishing a new one.
    setTempLogoBitmap(null);
  }

  public void clearLocalLogoBanner() {
    // Reads the file before logoBanner is reset, for the same reason as in clearLocalLogo. No
    // preview bitmap is involved.
    File localLogoBanner = getLocalLogoBanner();
    if (localLogoBanner != null) {
      Files.deleteSilently(localLogoBanner, fileExecutor);
    }
    logoBanner = MerchantProfileLocalImageWrapper.NotPresent.INSTANCE;
  }

  public void setLogo(File logo, android.graphics.Bitmap bitmap) {
    // Rejecting nulls here means a Present logo always comes with a preview bitmap.
    if (logo == null || bitmap == null) {
      throw new IllegalArgumentException("Both logo and bitmap must be non-null.");
    }

    this.logo = new MerchantProfileLocalImageWrapper.Present(logo);
    setTempLogoBitmap(bitmap);
  }

  public void setLogoBanner(File logoBanner) {
    // Unlike setLogo, this takes no preview bitmap and does no null check.
    this.logoBanner = new MerchantProfileLocalImageWrapper.Present(logoBanner);
  }

  public boolean hasLogoBanner() {
    // Only the server url is checked, not a local banner file set with setLogoBanner.
    return !Strings.isBlank(profileBannerUrl);
  }

  @Override
  public String getMortarBundleKey() {
    // The class name is the key Mortar stores this bundler's Bundle under.
    return getClass().getName();
  }

  @Override
  public void onEnterScope(MortarScope scope) {
  }

  @Override
  public void onLoad(Bundle savedInstanceState) {
    // A null bundle means nothing was saved, so fields keep what the constructor or loadFrom set.
    if (savedInstanceState == null) return;
    restoreInstanceState(savedInstanceState);
  }

  @Override
  public void onSave(Bundle outState) {
    saveInstanceState(outState);
  }

  @Override
  public void onExitScope() {
  }

  /**
   * Writes every field except the preview bitmap and languageMap. Local image paths are written
   * only for a Present file. The pending featured image and its size are written only when its Uri
   * is set, so restoreInstanceState can detect absence with containsKey.
   */
  void saveInstanceState(Bundle bundle) {
    bundle.putBoolean(APPEAR_IN_DIRECTORY, appearInMarket);
    bundle.putString(BUSINESS_NAME, businessName);
    bundle.putString(NICKNAME, nickname);
    bundle.putString(PROFILE_IMAGE, profileImageUrl);
    bundle.putString(PROFILE_BANNER_IMAGE, profileBannerUrl);

    if (getLocalLogo() != null) {
      bundle.putString(LOGO, getLocalLogo().getPath());
    }
    if (getLocalLogoBanner() != null) {
      bundle.putString(LOGO_BANNER, getLocalLogoBanner().getPath());
    }
    bundle.putBoolean(MOBILE_BUSINESS, mobileBusiness);
    bundle.putInt(CARD_COLOR, cardColor);
    addressBundleKey.put(bundle, address);
    contactInfoBundleKey.put(bundle, contactInfo);
    bundle.putString(DESCRIPTION, description);
    if (pendingFeaturedImage != null) {
      bundle.putParcelable(PENDING_FEATURED_IMAGE, pendingFeaturedImage);
      bundle.putInt(PENDING_FEATURED_IMAGE_WIDTH, pendingFeaturedImageWidth);
      bundle.putInt(PENDING_FEATURED_IMAGE_HEIGHT, pendingFeaturedImageHeight);
    }
    bundle.putString(FEATURED_IMAGE_URL, featuredImageUrl);
    bundle.putInt(FEATURED_IMAGE_WIDTH, featuredImageWidth);
    bundle.putInt(FEATURED_IMAGE_HEIGHT, featuredImageHeight);
    bundle.putBoolean(PUBLISH_ITEMS, publishItems);
    bundle.putBoolean(PHOTO_ON_RECEIPT, photoOnReceipt);
    bundle.putString(TIME_ZONE, timeZone);
    bundle.putString(PREFERRED_LANGUAGE, preferredLanguage);
    bundle.putString(PREFERRED_LANGUAGE_DISPLAY_NAME, preferredLanguageDisplayName);
  }

  /**
   * A skipped LOGO, LOGO_BANNER or PENDING_FEATURED_IMAGE key leaves the current value untouched
   * instead of clearing it. A missing boolean or int reads as false or 0, and a missing string
   * reads as null.
   */
  void restoreInstanceState(Bundle bundle) {
    appearInMarket = bundle.getBoolean(APPEAR_IN_DIRECTORY);
    businessName = bundle.getString(BUSINESS_NAME);
    nickname = bundle.getString(NICKNAME);
    profileImageUrl = bundle.getString(PROFILE_IMAGE);
    profileBannerUrl = bundle.getString(PROFILE_BANNER_IMAGE);
    if (bundle.containsKey(LOGO)) {
      logo =
          new MerchantProfileLocalImageWrapper.Present(new File(bundle.getString(LOGO)));
    }
    if (bundle.containsKey(LOGO_BANNER)) {
      logoBanner =
          new MerchantProfileLocalImageWrapper.Present(new File(bundle.getString(LOGO_BANNER)));
    }
    cardColor = bundle.getInt(CARD_COLOR);
    contactInfo = contactInfoBundleKey.get(bundle);
    description = bundle.getString(DESCRIPTION);
    if (bundle.containsKey(PENDING_FEATURED_IMAGE)) {
      pendingFeaturedImage = bundle.getParcelable(PENDING_FEATURED_IMAGE);
      pendingFeaturedImageWidth = bundle.getInt(PENDING_FEATURED_IMAGE_WIDTH);
      pendingFeaturedImageHeight = bundle.getInt(PENDING_FEATURED_IMAGE_HEIGHT);
    }
    featuredImageUrl = bundle.getString(FEATURED_IMAGE_URL);
    featuredImageWidth = bundle.getInt(FEATURED_IMAGE_WIDTH);
    featuredImageHeight = bundle.getInt(FEATURED_IMAGE_HEIGHT);
    publishItems = bundle.getBoolean(PUBLISH_ITEMS);
    photoOnReceipt = bundle.getBoolean(PHOTO_ON_RECEIPT);
    // Both halves are restored before the pair is pushed, so subscribers never get a restored
    // address with a stale flag.
    mobileBusiness = bundle.getBoolean(MOBILE_BUSINESS);
    address = addressBundleKey.get(bundle);
    businessAddressRelay.onNext(new Pair<>(mobileBusiness, address));
    timeZone = bundle.getString(TIME_ZONE);
    preferredLanguage = bundle.getString(PREFERRED_LANGUAGE);
    preferredLanguageDisplayName = bundle.getString(PREFERRED_LANGUAGE_DISPLAY_NAME);
  }

  /**
   * Overwrites the server-backed fields and pushes the new address pair. Local logo, banner,
   * pending featured image and preview stay as they were.
   */
  public void loadFrom(MerchantProfileResponse response, MerchantProfileSettings settings) {
    MerchantProfileResponse.Entity entity = response.entity;
    appearInMarket = entity.published;
    businessName = entity.name;
    nickname = entity.nickname;
    profileImageUrl = entity.profile_image != null ? entity.profile_image.original_url : null;
    profileBannerUrl =
        entity.profile_banner_image != null ? entity.profile_banner_image.original_url : null;

    featuredImageUrl = parseFeaturedImage(entity);
    // Dimensions are read only when a url was found. When the url came from featured_image,
    // parseFeaturedImageDimensions sets nothing, so the earlier width and height remain.
    if (!Strings.isBlank(featuredImageUrl)) {
      parseFeaturedImageDimensions(entity);
    }

    // Falls back to gray when the card color can't be parsed.
    cardColor = Colors.parseHex(entity.card_color, -7829368);
    // A blank or null country code becomes US. Any other value goes to parseCountryCode.
    CountryCode countryCode = Strings.isBlank(entity.country_code)
            ? CountryCode.US
            : CountryCode.parseCountryCode(entity.country_code);
    contactInfo =
        new ContactInfo(entity.phone, entity.email, entity.facebook, entity.twitter,
            entity.website, entity.instagram);
    description = entity.bio;
    publishItems = entity.use_generated_menu;
    photoOnReceipt = settings.shouldUseCuratedImageForReceipt();
    mobileBusiness = entity.mobile_business;
    address =
        new Address(entity.street1, entity.street2, entity.city, entity.state, entity.postal_code,
            countryCode);
    businessAddressRelay.onNext(new Pair<>(mobileBusiness, address));
    timeZone = entity.iana_time_zone;
    preferredLanguage = entity.preferred_language;
    // The raw code is kept for saving, and the display name is looked up separately. A null or
    // empty code gives "".
    preferredLanguageDisplayName = translateLanguageCode(entity.preferred_language);
  }

  /**
   * Only merchant_images supplies a width and height, so nothing changes when that array is null
   * or empty.
   */
  private void parseFeaturedImageDimensions(MerchantProfileResponse.Entity entity) {
    if (entity.merchant_images != null && entity.merchant_images.length > 0) {
      featuredImageWidth = entity.merchant_images[0].width;
      featuredImageHeight = entity.merchant_images[0].height;
    }
  }

  public MerchantProfileSnapshot toSnapshot() {
    // profileBannerUrl and preferredLanguageDisplayName are not among the values copied.
    return new MerchantProfileSnapshot(appearInMarket, businessName, nickname,
        profileImageUrl, featuredImageUrl, featuredImageWidth, featuredImageHeight, logo,
        logoBanner, mobileBusiness, cardColor, address, contactInfo, description, publishItems,
        photoOnReceipt, pendingFeaturedImage, pendingFeaturedImageWidth,
        pendingFeaturedImageHeight, timeZone, preferredLanguage);
  }

  /**
   * Recycles the bitmap held now, if any, before publishing the new one. The relay rejects null,
   * so a null bitmap only recycles the held preview, which tempLogoBitmap() then skips.
   * Subscribers to tempLogoBitmap() must stop drawing a bitmap once a newer one arrives.
   */
  private void setTempLogoBitmap(final android.graphics.Bitmap newBitmap) {
    Bitmaps.safeRecycle(tempLogoBitmap.getValue());
    if (newBitmap != null) {
      tempLogoBitmap.onNext(newBitmap);
    }
  }

  /**
   * Keys are parsed Locale objects, so a lookup must match the whole tag. For example, "en" and
   * "en-US" are separate entries, and "fr" alone has none.
   */
  private HashMap<Locale, String> getLanguageMap(Resources res) {
    HashMap<Locale, String> languageMap = new HashMap<>();

    languageMap.put(Locale.forLanguageTag("en"), res.getString(R.string.english));
    languageMap.put(Locale.forLanguageTag("en-US"), res.getString(R.string.us_english));
    languageMap.put(Locale.forLanguageTag("es-US"), res.getString(R.string.espanol_estadounidense));
    languageMap.put(Locale.forLanguageTag("en-CA"), res.getString(R.string.canadian_english));
    languageMap.put(Locale.forLanguageTag("fr-CA"), res.getString(R.string.francais_canadien));
    languageMap.put(Locale.forLanguageTag("en-AU"), res.getString(R.string.australian_english));
    languageMap.put(Locale.forLanguageTag("en-GB"), res.getString(R.string.british_english));

    return languageMap;
  }

  /**
   * Returns the resource string when the parsed locale is in languageMap. Otherwise it logs the
   * code remotely and returns Locale.getDisplayLanguage, which names the language in the device's
   * default locale. For example, "fr-FR" is not in the map, so it is logged and gets a
   * language-only name that drops the region.
   */
  public String translateLanguageCode(String languageCode) {
    if (languageCode == null || languageCode.isEmpty()) {
      return "";
    }

    Locale temp = Locale.forLanguageTag(languageCode);

    if (!languageMap.containsKey(temp)) {
      String message = "[MerchantProfileState] " + languageCode;
      // The exception only carries the message to RemoteLog and is never thrown.
      RemoteLog.w(new TypeNotPresentException(message, null));

      temp = Locale.forLanguageTag(languageCode);
      return temp.getDisplayLanguage();
    } else {
      return languageMap.get(temp);
    }
  }
}
