/*
 * Shows and edits a merchant's public profile: the logo, the featured image, the business name and
 * nickname, six contact fields, the description, the business address and two toggles. The
 * constructor injects dependencies and reads pixel sizes. onFinishInflate then finds the views,
 * attaches listeners that forward each edit to the presenter, and calls presenter.takeView last.
 * setContent, restoreContent and setErrorContent fill the view and switch the animator between its
 * progress, content and error children. Images load through Picasso into two Target fields, with
 * server URLs sized by Thumbor; onDetachedFromWindow drops the view and cancels both loads.
 */
package com.squareup.ui.settings.merchantprofile;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.squareup.address.Address;
import com.squareup.address.AddressFormatter;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.merchantprofile.ContactInfo;
import com.squareup.merchantprofile.MerchantProfileState;
import com.squareup.noho.NohoActionBar;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.pollexor.Thumbor;
import com.squareup.register.widgets.AspectRatioImageView;
import com.squareup.server.ContentProviderImageResolver;
import com.squareup.settingsapplet.R;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.FacebookScrubber;
import com.squareup.text.HandleScrubber;
import com.squareup.text.PhoneNumberScrubber;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.thread.FileThread;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.Bitmaps;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.ui.XableEditText;
import com.squareup.util.Images;
import com.squareup.util.Views;
import com.squareup.widgets.EmailSuggestionHandler;
import com.squareup.widgets.PersistentViewAnimator;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import static com.squareup.util.Strings.isBlank;
import static com.squareup.util.Views.findById;

/**
 * Back presses go to the presenter, and the action bar is found by searching this view's own
 * hierarchy.
 */
public class MerchantProfileView extends LinearLayout implements HandlesBack, HasNohoActionBar {
  @Inject MainThread mainThread;
  @Inject MerchantProfilePresenter presenter;
  @Inject PhoneNumberScrubber phoneNumberScrubber;
  @Inject Picasso picasso;
  @Inject Thumbor thumbor;
  /**
   * decodeImageDimensions reads image bounds on this executor, and mainThread posts each result
   * back to the UI thread.
   */
  @FileThread @Inject Executor fileThreadExecutor;

  /**
   * The logo size sizes the placeholder border and every Picasso or Thumbor resize of the logo.
   */
  private int merchantLogoWidth;
  private int merchantLogoHeight;
  /**
   * The featured-image minimum height is the floor for getMaxHeight, which subtracts the offset
   * once above and once below.
   */
  private int minFeaturedImageHeight;
  private int minFeaturedImageOffset;

  private PersistentViewAnimator animator;
  private ViewGroup content;
  private Button retry;
  private View merchantLogoContainer;
  private View merchantLogoMessage;
  private ToggleButtonRow photoOnReceipt;
  private ToggleButtonRow mobileBusiness;
  private ImageView logo;
  private TextView logoText;
  private TextView address;
  private XableEditText email;
  private XableEditText twitter;
  private XableEditText website;
  private XableEditText facebook;
  private XableEditText instagram;
  private XableEditText businessName;
  private XableEditText nickname;
  private XableEditText phone;
  private EditText description;
  private AspectRatioImageView featured;
  private View editAddressButton;
  private View businessAddressSection;
  private View mobileBusinessHelpText;

  /**
   * Created once in the constructor and handed out unchanged by getMerchantEditPhotoPopup.
   */
  private final MerchantProfileEditPhotoPopup merchantEditPhotoPopup;
  /**
   * Kept as fields so the same instances that receive loads can be passed to cancelRequest when
   * the view detaches.
   */
  private MerchantLogoTarget merchantLogoTarget;
  private FeaturedImageTarget featuredImageTarget;
  /**
   * One watcher is shared by all six contact fields, so an edit in any of them rebuilds and
   * reports the whole ContactInfo.
   */
  private ContactInfoTextWatcher watcher;

  public MerchantProfileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection must finish before onFinishInflate, because the listeners attached there use
    // presenter and phoneNumberScrubber.
    Components.component(context, MerchantProfileScreen.Component.class).inject(this);

    Resources resources = getResources();
    merchantLogoWidth =
        resources.getDimensionPixelOffset(com.squareup.widgets.pos.R.dimen.merchant_logo_width);
    merchantLogoHeight =
        resources.getDimensionPixelOffset(com.squareup.widgets.pos.R.dimen.merchant_logo_height);
    minFeaturedImageHeight = resources.getDimensionPixelSize(R.dimen.merchant_featured_image_min_height);
    minFeaturedImageOffset =
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_small);

    // Created here so they are non-null before any load or cancel can reference them.
    merchantLogoTarget = new MerchantLogoTarget();
    featuredImageTarget = new FeaturedImageTarget();
    watcher = new ContactInfoTextWatcher();
    merchantEditPhotoPopup = new MerchantProfileEditPhotoPopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    final Context context = getContext();
    animator = findById(this, R.id.merchant_profile_animator);
    content = findById(this, R.id.merchant_profile_content);

    retry = findById(this, R.id.merchant_profile_retry);
    retry.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        // Retry switches to the progress child before asking the presenter to reload; the content
        // child returns only when setContent runs.
        animator.setDisplayedChildById(R.id.merchant_profile_content_progress);
        presenter.retryClicked();
      }
    });

    merchantLogoContainer = findById(content, R.id.public_profile_logo_container);
    merchantLogoContainer.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.merchantPhotoClicked();
      }
    });

    merchantLogoMessage = findById(content, R.id.public_profile_logo_message);

    mobileBusiness = findById(content, R.id.public_profile_mobile_business);
    mobileBusiness.setOnCheckedChangeListener((button, checked) -> {
      presenter.mobileBusinessChanged(checked);
    });

    photoOnReceipt = findById(content, R.id.public_profile_photo_on_receipt);
    // Forced visible here, whatever visibility the layout gives it.
    photoOnReceipt.setVisibility(View.VISIBLE);
    photoOnReceipt.setOnCheckedChangeListener((button, checked) -> {
      presenter.photoOnReceiptChanged(checked);
    });

    businessAddressSection = findById(content, R.id.business_address_section);
    address = findById(content, R.id.public_profile_address);
    editAddressButton = findById(content, R.id.public_profile_address_edit_button);
    editAddressButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.editBusinessAddressClicked();
      }
    });

    logo = findById(content, R.id.public_profile_logo_image);
    logoText = findById(content, R.id.public_profile_logo_text);
    businessName = findById(content, R.id.public_profile_business_name);
    // Text is trimmed, and blank text is not forwarded; for example "  Cafe " sends "Cafe", while
    // clearing the field sends nothing and the presenter keeps the last name it got.
    businessName.addTextChangedListener(new EmptyTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        String trimmed = s.toString().trim();
        if (!isBlank(trimmed)) {
          presenter.businessNameChanged(trimmed);
        }
      }
    });

    nickname = findById(content, R.id.public_profile_nickname);
    // Follows the same trim and blank rule as the business name.
    nickname.addTextChangedListener(new EmptyTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        String trimmed = s.toString().trim();
        if (!isBlank(trimmed)) {
          presenter.nicknameChanged(trimmed);
        }
      }
    });

    phone = findById(content, R.id.public_profile_phone);
    // The scrubber is added before the shared watcher, so on each phone edit the scrubber runs
    // first and the reported contact info sees the scrubbed text.
    phone.addTextChangedListener(new ScrubbingTextWatcher(phoneNumberScrubber, phone));
    phone.addTextChangedListener(watcher);
    // Each contact field swaps between a focused hint and an unfocused hint.
    phone.setOnFocusChangeListener((view, hasFocus) -> {
      TextView tv = (TextView) view;
      if (hasFocus) {
        tv.setHint(context.getString(R.string.merchant_profile_contact_phone_selected));
      } else {
        tv.setHint(context.getString(R.string.merchant_profile_contact_phone));
      }
    });

    email = findById(content, R.id.public_profile_email);
    email.addTextChangedListener(watcher);
    email.setOnFocusChangeListener((view, hasFocus) -> {
      TextView tv = (TextView) view;
      if (hasFocus) {
        tv.setHint(context.getString(R.string.merchant_profile_contact_email_selected));
      } else {
        tv.setHint(context.getString(R.string.merchant_profile_contact_email));
      }
    });
    TextView emailSuggestionBox =
        findById(content, R.id.public_profile_email_suggestion_box);
    // Suggestions for the typed email are shown in the separate suggestion box.
    EmailSuggestionHandler.wireEmailSuggestions(email, emailSuggestionBox, this);

    facebook = findById(content, R.id.public_profile_facebook);
    facebook.addTextChangedListener(watcher);
    facebook.setOnFocusChangeListener((view, hasFocus) -> {
      TextView tv = (TextView) view;
      if (hasFocus) {
        tv.setHint(context.getString(R.string.merchant_profile_contact_facebook_selected));
        // Prefill the Facebook URL prompt when the field is empty; it is cleared again on focus
        // loss if left untouched.
        if (isBlank(facebook.getText())) {
          facebook.append(context.getString(R.string.facebook_url));
        }
      } else {
        // Clearing an untouched prompt happens before the hint is reset, so an unused field shows
        // the hint rather than the bare URL.
        resolveFacebookAutofill();
        tv.setHint(context.getString(R.string.merchant_profile_contact_facebook));
      }
    });
    // Scrub Facebook input.
    facebook.addTextChangedListener(new ScrubbingTextWatcher(new FacebookScrubber(), facebook));

    twitter = findById(content, R.id.public_profile_twitter);
    twitter.addTextChangedListener(watcher);
    twitter.setOnFocusChangeListener((view, hasFocus) -> {
      TextView tv = (TextView) view;
      if (hasFocus) {
        tv.setHint(context.getString(R.string.merchant_profile_contact_twitter_selected));
      } else {
        tv.setHint(context.getString(R.string.merchant_profile_contact_twitter));
      }
    });
    // Twitter and Instagram use handle scrubbers, which are also registered after the shared
    // watcher.
    twitter.addTextChangedListener(new ScrubbingTextWatcher(HandleScrubber.TWITTER, twitter));

    instagram = findById(content, R.id.public_profile_instagram);
    instagram.addTextChangedListener(watcher);
    instagram.setOnFocusChangeListener((view, hasFocus) -> {
      TextView tv = (TextView) view;
      if (hasFocus) {
        tv.setHint(context.getString(R.string.merchant_profile_contact_instagram_selected));
      } else {
        tv.setHint(context.getString(R.string.merchant_profile_contact_instagram));
      }
    });
    instagram.addTextChangedListener(new ScrubbingTextWatcher(HandleScrubber.INSTAGRAM, instagram));

    website = findById(content, R.id.public_profile_website);
    website.addTextChangedListener(watcher);
    website.setOnFocusChangeListener((view, hasFocus) -> {
      TextView tv = (TextView) view;
      if (hasFocus) {
        tv.setHint(context.getString(R.string.merchant_profile_contact_website_selected));
      } else {
        tv.setHint(context.getString(R.string.merchant_profile_contact_website));
      }
    });

    mobileBusinessHelpText = findById(content, R.id.mobile_business_help_text);

    // Set up keyboard next chain for contact fields.
    phone.setNextFocusView(email);
    // The keyboard next chain runs phone, email, website, facebook, twitter, instagram; no next
    // view is set for instagram.
    email.setNextFocusView(website);
    website.setNextFocusView(facebook);
    facebook.setNextFocusView(twitter);
    twitter.setNextFocusView(instagram);

    description = findById(content, R.id.public_profile_description);
    description.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        // The description is forwarded untrimmed, and even when empty, unlike the name fields.
        presenter.descriptionChanged(s.toString());
      }
    });

    // The second chain runs from business name to nickname to description.
    businessName.setNextFocusView(nickname);
    nickname.setNextFocusView(description);

    featured = findById(content, R.id.public_profile_featured);

    // Called last, so any presenter call back into the view finds every field assigned and every
    // listener attached.
    presenter.takeView(this);
  }

  /**
   * The featured image is not made clickable in onFinishInflate; it responds to clicks only after
   * this is called.
   */
  public void setFeaturedClickListener() {
    featured.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.featuredImageClicked();
      }
    });
  }

  /**
   * The logo container and its message are always shown or hidden together.
   */
  public void showChangeLogoContainer() {
    Views.setVisibleOrGone(merchantLogoContainer, true);
    Views.setVisibleOrGone(merchantLogoMessage, true);
  }

  public void hideChangeLogoContainer() {
    Views.setVisibleOrGone(merchantLogoContainer, false);
    Views.setVisibleOrGone(merchantLogoMessage, false);
  }

  /**
   * Both pending image loads are cancelled so that no late bitmap is written into a view that has
   * left the window.
   */
  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    picasso.cancelRequest(merchantLogoTarget);
    picasso.cancelRequest(featuredImageTarget);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  /**
   * Setting the text fires the watchers attached in onFinishInflate, so the presenter receives
   * these values back. The logo is loaded from the file or the server URL, with no ready bitmap.
   * Once everything is filled, the content child is shown and a fresh LayoutTransition replaces
   * any earlier one.
   */
  void setContent(boolean businessMobile, boolean onReceipt, Address businessAddress,
      File image, final String serverImageUrl, String featuredImageUrl, int featuredImageWidth,
      int featuredImageHeight, Uri pendingFeaturedImage, int pendingFeaturedImageWidth,
      int pendingFeaturedImageHeight, String name, String shortName, ContactInfo contactInfo,
      String descriptionText) {
    mobileBusiness.setChecked(businessMobile, false);
    photoOnReceipt.setChecked(onReceipt, false);
    address.setText(AddressFormatter.toTwoLineDisplayString(businessAddress));
    businessName.setText(name);
    nickname.setText(shortName);
    phone.setText(contactInfo.phone);
    email.setText(contactInfo.email);
    facebook.setText(contactInfo.facebook);
    twitter.setText(contactInfo.twitter);
    website.setText(contactInfo.website);
    instagram.setText(contactInfo.instagram);
    description.setText(descriptionText);

    setMerchantLogoBitmap(image, null, serverImageUrl);

    setFeaturedImage(featuredImageUrl, featuredImageWidth, featuredImageHeight,
        pendingFeaturedImage, pendingFeaturedImageWidth, pendingFeaturedImageHeight);

    setMobileBusinessContent(businessMobile);
    animator.setDisplayedChildById(content.getId());
    updateLayoutTransitions();
  }

  void restoreContent(MerchantProfileState state) {
    // A full fill happens only when the content child is not showing yet, for example after
    // progress or an error. A null contactInfo becomes ContactInfo.EMPTY because setContent reads
    // its fields directly.
    if (animator.getDisplayedChildId() != content.getId()) {
      setContent(state.isMobileBusiness(), state.photoOnReceipt, state.getAddress(),
          state.getLocalLogo(), state.profileImageUrl, state.featuredImageUrl,
          state.featuredImageWidth, state.featuredImageHeight, state.pendingFeaturedImage,
          state.pendingFeaturedImageWidth, state.pendingFeaturedImageHeight, state.businessName,
          state.nickname, state.contactInfo == null ? ContactInfo.EMPTY : state.contactInfo,
          state.description);

    } else {
      // Don't worry about syncing the contact field text. A redisplayed view is full of in-memory
      // data.  No need to get complicated.
      address.setText(AddressFormatter.toTwoLineDisplayString(state.getAddress()));
      // The images are reloaded from state even when the content is already showing.
      setMerchantLogoBitmap(state.getLocalLogo(), null, state.profileImageUrl);

      setFeaturedImage(state.featuredImageUrl, state.featuredImageWidth, state.featuredImageHeight,
          state.pendingFeaturedImage, state.pendingFeaturedImageWidth,
          state.pendingFeaturedImageHeight);

      setMobileBusinessContent(state.isMobileBusiness());
      updateLayoutTransitions();
    }
  }

  /**
   * Replaces whichever child is showing; the retry listener later switches to the progress child.
   */
  void setErrorContent() {
    animator.setDisplayedChildById(R.id.merchant_profile_error);
  }

  /**
   * A pending local image takes precedence over the server URL and resets the view's size
   * parameters first. If its size is unknown (either side 0 or less), the size is decoded off the
   * UI thread before loading. The server path does not clear the current image. With neither a
   * pending image nor a URL, nothing changes.
   */
  void setFeaturedImage(String featuredImageUrl, int featureImageWidth, int featureImageHeight,
      final Uri pendingFeaturedImage, int pendingFeaturedImageWidth,
      int pendingFeaturedImageHeight) {

    if (pendingFeaturedImage != null) {
      clearFeaturedImage(true);

      if (pendingFeaturedImageWidth > 0 && pendingFeaturedImageHeight > 0) {
        loadFeaturedImage(pendingFeaturedImage.toString(), //
            pendingFeaturedImageWidth, pendingFeaturedImageHeight, false);
      } else {
        // For unsupported types the callback gets 0 by 0, and loadFeaturedImage then falls back to
        // the view's own bounds; the mime type is not used here.
        decodeImageDimensions(pendingFeaturedImage, (width, height, mimeType) -> {
          loadFeaturedImage(pendingFeaturedImage.toString(), width, height, false);
        });
      }
    } else if (!isBlank(featuredImageUrl)) {
      loadFeaturedImage(featuredImageUrl, featureImageWidth, featureImageHeight, true);
    }
  }

  void showFeaturedImageTooSmallError() {
    presenter.showFeaturedImageTooSmallError();
  }

  void showFeaturedImageWrongMimeTypeError() {
    presenter.showFeaturedImageWrongMimeTypeError();
  }

  /**
   * The beginDelayedTransition call is made before the visibility changes, so those changes fade
   * over 300 ms, and only the help text is animated. A mobile business shows the help text and
   * hides the address section; otherwise the reverse.
   */
  void setMobileBusinessContent(boolean businessMobile) {
    // Fade the help box if focusable views are about to appear or disappear.
    Transition transition = new Fade();
    transition.setDuration(300);
    transition.addTarget(mobileBusinessHelpText);
    TransitionManager.beginDelayedTransition(content, transition);

    mobileBusiness.setChecked(businessMobile);
    mobileBusinessHelpText.setVisibility(businessMobile ? View.VISIBLE : View.GONE);
    businessAddressSection.setVisibility(businessMobile ? View.GONE : View.VISIBLE);
  }

  MerchantProfileEditPhotoPopup getMerchantEditPhotoPopup() {
    return merchantEditPhotoPopup;
  }

  void resolveFacebookAutofill() {
    Context context = getContext();
    // The check ignores case, so prompt text that differs only in letter case still counts as
    // untouched.
    if (facebook.getText().toString().equalsIgnoreCase(context.getString(R.string.facebook_url))) {
      // The field still contains the base prompt text, so clear it as the user has nothing.
      facebook.setText("");
    }
  }

  void clearMerchantLogo() {
    // mutate gives this drawable its own state, so setSize does not resize other users of the same
    // resource.
    GradientDrawable logoImage = (GradientDrawable) //
        getResources().getDrawable(com.squareup.marin.R.drawable.marin_image_border_light_gray_1px)
            .mutate();
    logoImage.setSize(merchantLogoWidth, merchantLogoHeight);
    logoText.setText(R.string.merchant_profile_add_logo);
    logo.setImageDrawable(logoImage);
    // The background is cleared because the border is the image itself while no logo is shown.
    logo.setBackgroundDrawable(null);
  }

  /**
   * With resetParam false, only the image and the bordered background are reset. With resetParam
   * true, the layout is also returned to full width (-1 is MATCH_PARENT) and wrapped height (-2 is
   * WRAP_CONTENT) with a 0.75 ratio enabled. That undoes any sizing applied by adjustAspectRatio
   * or fitFeaturedImage.
   */
  void clearFeaturedImage(boolean resetParam) {
    featured.setImageDrawable(null);
    featured.setBackgroundResource(
        com.squareup.marin.R.drawable.marin_selector_image_border_light_gray);

    if (resetParam) {
      // Reset image params to default for new load
      LayoutParams layoutParams = (LayoutParams) featured.getLayoutParams();
      layoutParams.width = -1;
      layoutParams.height = -2;
      featured.setAspectRatio(0.75f);
      featured.setAspectRatioEnabled(true);
      featured.setDominantMeasurement(0);
    }
  }

  boolean isFacebookFocused() {
    return facebook.isFocused();
  }

  /**
   * The callback is always invoked, on the main thread. Bounds are decoded only for supported mime
   * types; otherwise a zeroed int[2] gives 0 by 0.
   */
  void decodeImageDimensions(final Uri uri, final DecodeDimensionCallback callback) {
    fileThreadExecutor.execute(() -> {
      ContentProviderImageResolver resolver = new ContentProviderImageResolver(getContext(), uri);
      final String mimeType = resolver.mimeType();
      final int[] dimensions = MerchantProfilePresenter.isSupportedImageType(mimeType)
          ? Bitmaps.decodeBitmapBounds(getContext(), uri) : new int[2];

      mainThread.execute(() -> callback.onDimensionsDecoded(dimensions[0], dimensions[1], mimeType));
    });
  }

  /**
   * All six fields are read on every edit, so the presenter always receives a complete ContactInfo
   * rather than a single changed value.
   */
  private void contactInfoChanged() {
    String phone = this.phone.getText().toString();
    String email = this.email.getText().toString();
    String facebook = this.facebook.getText().toString();
    String twitter = this.twitter.getText().toString();
    String website = this.website.getText().toString();
    String instagram = this.instagram.getText().toString();
    presenter.contactInfoChanged(
        new ContactInfo(phone, email, facebook, twitter, website, instagram));
  }

  private void setFeaturedBitmap(Bitmap bitmap) {
    Drawable border = getResources().getDrawable(
        com.squareup.marin.R.drawable.marin_selector_image_border_light_gray);
    // The border is layered over the bitmap, and the background is cleared so the border is not
    // drawn twice.
    Drawable[] layers = { new BitmapDrawable(getResources(), bitmap), border };

    featured.setBackgroundDrawable(null);
    featured.setImageDrawable(new LayerDrawable(layers));
  }

  /**
   * For example, with the view 1000 px tall, an offset of 8 and a minimum of 200, the result is
   * 984; with the view 300 px tall it is 200.
   */
  private int getMaxHeight() {
    return Math.max(getHeight() - 2 * minFeaturedImageOffset, minFeaturedImageHeight);
  }

  private void loadFeaturedImage(final String uriStr, final int imageWidth, final int imageHeight,
      final boolean isServerUrl) {
    // Sizing waits until the featured view has been measured, since the fitted size depends on its
    // measured width and height.
    Views.waitForMeasure(featured, (view, adjustedWidth, adjustedHeight) -> {
      int adjustedImageWidth = imageWidth;
      int adjustedImageHeight = imageHeight;
      String adjustedUrl = uriStr;

      // If the measured height exceeds the maximum, the size is recomputed at a ratio of 1.5; for
      // example, 600 by 900 with a maximum of 500 becomes 750 by 500.
      int[] adjusted =
          adjustAspectRatio(featured, adjustedWidth, adjustedHeight, getMaxHeight(), 1.5f);

      int[] featureSize = fitFeaturedImage(adjusted[0], adjusted[1], imageWidth, imageHeight);
      final int width;
      final int height;

      // When either source side is 0, the fitted size is used as the image size, so for local
      // images the sample factor comes from equal sizes.
      if (adjustedImageWidth == 0 || imageHeight == 0) {
        adjustedImageWidth = featureSize[0];
        adjustedImageHeight = featureSize[1];
      }

      // For local (shared) URIs we use a special thumbor-less image URL
      if (isServerUrl) {
        width = featureSize[0];
        height = featureSize[1];
        // Thumbor resizes the server image to fit inside the fitted size, and Picasso then resizes
        // to the same numbers.
        adjustedUrl = thumbor.buildImage(adjustedUrl).resize(width, height).fitIn().toUrl();
      } else {
        // Local images are scaled down by a power-of-two sample factor; for example, a factor of 2
        // on a 4000 by 3000 image requests 2000 by 1500.
        int scalingFactor = Bitmaps.calculateInSampleSize(adjustedImageWidth, adjustedImageHeight,
            featureSize[0], featureSize[1]);
        scalingFactor = Bitmaps.previousPowerOfTwo(scalingFactor);
        width = adjustedImageWidth / scalingFactor;
        height = adjustedImageHeight / scalingFactor;
      }

      // NO_CACHE and NO_STORE skip both reading and writing Picasso's memory cache, so each
      // featured load decodes fresh.
      picasso.load(adjustedUrl)
          .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
          .resize(width, height)
          .into(featuredImageTarget);
    });
  }

  /**
   * When the height is within the maximum, the measured size is returned unchanged and the layout
   * is not touched; otherwise the layout params and ratio are also rewritten.
   */
  private static int[] adjustAspectRatio(AspectRatioImageView featured, int width, int height,
      int maxHeight, float aspectRatio) {
    int[] size = new int[2];

    if (height > maxHeight) {
      width = (int) (maxHeight * aspectRatio);
      height = maxHeight;
      LayoutParams layoutParams = (LayoutParams) featured.getLayoutParams();
      layoutParams.width = width;
      layoutParams.height = height;

      featured.setAspectRatio(aspectRatio);
      featured.setDominantMeasurement(1);
    }

    size[0] = width;
    size[1] = height;
    return size;
  }

  private int[] fitFeaturedImage(int width, int height, int imageWidth, int imageHeight) {
    final AspectRatioImageView view = featured;

    // The padding is removed first, so the image is fitted to the content area, and the padding is
    // added back when the layout is resized.
    width = width - view.getPaddingLeft() - view.getPaddingRight();
    height = height - view.getPaddingTop() - view.getPaddingBottom();

    // With an unknown image size, the image is treated as exactly filling the content area.
    if (imageWidth == 0 || imageHeight == 0) {
      imageWidth = width;
      imageHeight = height;
    }

    int[] tempSize = new int[2];
    Images.scaleImageToBounds(imageWidth, imageHeight, width, height, tempSize);

    // The layout shrinks to the fitted size only when fitting changed it, and the fixed aspect
    // ratio is then turned off so it does not override the new size.
    if (tempSize[0] != width || tempSize[1] != height) {
      width = tempSize[0];
      height = tempSize[1];

      final LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();

      layoutParams.width = width + view.getPaddingLeft() + view.getPaddingRight();
      layoutParams.height = height + view.getPaddingBottom() + view.getPaddingTop();
      view.setAspectRatioEnabled(false);
    }

    return new int[] { width, height };
  }

  /**
   * The logo is cleared to the placeholder first. A ready bitmap is used before a file, and a file
   * before a server URL. With none of them, the placeholder and its add-logo text stay. A file is
   * center-cropped to the logo size.
   */
  void setMerchantLogoBitmap(File image, Bitmap scaledLogo, String serverImageUrl) {
    clearMerchantLogo();
    final boolean bitmapStreamPresent = image != null || scaledLogo != null;

    if (!bitmapStreamPresent) {
      if (!isBlank(serverImageUrl)) {
        logoText.setText(R.string.merchant_profile_change_logo);
        String url = thumbor.buildImage(serverImageUrl) //
            .resize(merchantLogoWidth, merchantLogoHeight)
            .toUrl();
        picasso.load(url).into(merchantLogoTarget);
      }
      return;
    }

    logoText.setText(R.string.merchant_profile_change_logo);
    if (scaledLogo != null) {
      setMerchantLogoBitmap(scaledLogo);
    } else {
      picasso.load(image)
          .resize(merchantLogoWidth, merchantLogoHeight)
          .centerCrop()
          .into(merchantLogoTarget);
    }
  }

  /**
   * Failures are ignored, so the placeholder from clearMerchantLogo stays when a load fails.
   */
  private class MerchantLogoTarget implements Target {
    @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
      setMerchantLogoBitmap(bitmap);
    }

    @Override public void onBitmapFailed(Drawable placeHolder) {
      // no-op
    }

    @Override public void onPrepareLoad(Drawable placeHolder) {
      // no-op
    }
  }

  /**
   * Failures are ignored, so whatever the featured view showed before the load stays.
   */
  private class FeaturedImageTarget implements Target {

    @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
      setFeaturedBitmap(bitmap);
    }

    @Override public void onBitmapFailed(Drawable placeHolder) {
      // no-op
    }

    @Override public void onPrepareLoad(Drawable placeHolder) {
      // no-op
    }
  }

  private void setMerchantLogoBitmap(Bitmap bitmap) {
    // The border goes underneath as the background, reversing clearMerchantLogo, which clears the
    // background.
    logo.setBackgroundResource(com.squareup.marin.R.drawable.marin_image_border_light_gray_1px);
    logo.setImageBitmap(bitmap);
  }

  /**
   * Updates only the address text, leaving the other fields untouched.
   */
  protected void setBusinessAddress(Address address) {
    this.address.setText(AddressFormatter.toTwoLineDisplayString(address));
  }

  private void updateLayoutTransitions() {
    // A new transition is installed on each call, replacing the previous one on the content group.
    LayoutTransition layoutTransition = new LayoutTransition();
    content.setLayoutTransition(layoutTransition);
  }

  /**
   * Receives 0 by 0 for unsupported types, always on the main thread.
   */
  interface DecodeDimensionCallback {
    void onDimensionsDecoded(int width, int height, String mimeType);
  }

  private class ContactInfoTextWatcher extends EmptyTextWatcher {
    @Override public void afterTextChanged(Editable s) {
      contactInfoChanged();
    }
  }

  @Override public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }
}
