/*
 * Gives typed access to every view in the business-information layout, so callers never look them
 * up by ID themselves. Both inflate overloads build the layout and pass its root to bind. bind
 * finds each of the 22 child views by ID in a fixed order and hands them all to the private
 * constructor. The result exposes those views as public final fields and the root through getRoot.
 * If any ID cannot be found, bind throws a NullPointerException naming the first missing one, so a
 * layout that drops or renames a view fails when it is bound rather than when the view is first
 * used.
 */
package com.squareup.businessinformation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.businessinformation.impl.R;
import com.squareup.noho.NohoLabel;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.noho.NohoRow;
import com.squareup.register.widgets.AspectRatioImageView;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views of
 * the single layout instance it was bound to.
 */
public final class ViewBusinessInformationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts its argument to NohoLinearLayout, so
   * a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final NohoLinearLayout rootView;

  @NonNull
  public final NohoLabel businessAddress;

  @NonNull
  public final NohoLabel businessAddressHeader;

  @NonNull
  public final NohoLabel businessAddressHint;

  @NonNull
  public final NohoLabel businessBio;

  @NonNull
  public final NohoRow businessName;

  @NonNull
  public final NohoLabel contactInformation;

  @NonNull
  public final NohoRow email;

  @NonNull
  public final NohoRow facebook;

  /**
   * Declared as AspectRatioImageView rather than a plain ImageView, so the view with this ID in
   * the layout must be of that class or a subclass.
   */
  @NonNull
  public final AspectRatioImageView featuredImage;

  @NonNull
  public final NohoLabel featuredImageHint;

  @NonNull
  public final NohoRow instagram;

  @NonNull
  public final NohoRow internalNickname;

  @NonNull
  public final NohoRow language;

  @NonNull
  public final NohoRow mobileBusiness;

  @NonNull
  public final NohoRow phone;

  @NonNull
  public final NohoLabel preferredLanguage;

  @NonNull
  public final NohoLabel preferredLanguageHint;

  /**
   * Typed as a plain ImageView, unlike featuredImage, so any ImageView subclass with this ID
   * satisfies bind.
   */
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final NohoLabel profileImageHeader;

  @NonNull
  public final NohoRow showPhoto;

  @NonNull
  public final NohoRow twitter;

  @NonNull
  public final NohoRow website;

  /**
   * Private, so instances come only from bind. Many parameters share a type (NohoLabel, NohoRow),
   * which means a swapped argument in bind would still compile but would wire the wrong view to a
   * field.
   */
  private ViewBusinessInformationBinding(@NonNull NohoLinearLayout rootView,
      @NonNull NohoLabel businessAddress, @NonNull NohoLabel businessAddressHeader,
      @NonNull NohoLabel businessAddressHint, @NonNull NohoLabel businessBio,
      @NonNull NohoRow businessName, @NonNull NohoLabel contactInformation, @NonNull NohoRow email,
      @NonNull NohoRow facebook, @NonNull AspectRatioImageView featuredImage,
      @NonNull NohoLabel featuredImageHint, @NonNull NohoRow instagram,
      @NonNull NohoRow internalNickname, @NonNull NohoRow language,
      @NonNull NohoRow mobileBusiness, @NonNull NohoRow phone, @NonNull NohoLabel preferredLanguage,
      @NonNull NohoLabel preferredLanguageHint, @NonNull ImageView profileImage,
      @NonNull NohoLabel profileImageHeader, @NonNull NohoRow showPhoto, @NonNull NohoRow twitter,
      @NonNull NohoRow website) {
    this.rootView = rootView;
    this.businessAddress = businessAddress;
    this.businessAddressHeader = businessAddressHeader;
    this.businessAddressHint = businessAddressHint;
    this.businessBio = businessBio;
    this.businessName = businessName;
    this.contactInformation = contactInformation;
    this.email = email;
    this.facebook = facebook;
    this.featuredImage = featuredImage;
    this.featuredImageHint = featuredImageHint;
    this.instagram = instagram;
    this.internalNickname = internalNickname;
    this.language = language;
    this.mobileBusiness = mobileBusiness;
    this.phone = phone;
    this.preferredLanguage = preferredLanguage;
    this.preferredLanguageHint = preferredLanguageHint;
    this.profileImage = profileImage;
    this.profileImageHeader = profileImageHeader;
    this.showPhoto = showPhoto;
    this.twitter = twitter;
    this.website = website;
  }

  @Override
  @NonNull
  public NohoLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the caller must add getRoot() to a hierarchy itself,
   * and the layout's root layout parameters are not resolved against any parent.
   */
  @NonNull
  public static ViewBusinessInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBusinessInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attachToParent is true, and adds the view afterwards;
    // passing parent still lets the inflater build layout parameters suited to it. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_business_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a NohoLinearLayout, and its subtree must contain a view of the
   * declared type for every ID below. findViewById searches rootView itself and all of its
   * descendants.
   */
  @NonNull
  public static ViewBusinessInformationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID still held in `id`.
    int id;
    // The labeled block can be left in only two ways: the return at its end when every view is
    // found, or a break that falls through to the exception below.
    missingId: {
      // Example trace: if only business_bio is missing, the first three lookups succeed, id is
      // then set to R.id.business_bio, the lookup returns null, and the break carries that id to
      // the error message.
      id = R.id.business_address;
      // findViewById is generic, so a view that has this ID but the wrong class throws
      // ClassCastException at this assignment instead of taking the null path.
      NohoLabel businessAddress = rootView.findViewById(id);
      if (businessAddress == null) {
        break missingId;
      }

      id = R.id.business_address_header;
      NohoLabel businessAddressHeader = rootView.findViewById(id);
      if (businessAddressHeader == null) {
        break missingId;
      }

      id = R.id.business_address_hint;
      NohoLabel businessAddressHint = rootView.findViewById(id);
      if (businessAddressHint == null) {
        break missingId;
      }

      id = R.id.business_bio;
      NohoLabel businessBio = rootView.findViewById(id);
      if (businessBio == null) {
        break missingId;
      }

      id = R.id.business_name;
      NohoRow businessName = rootView.findViewById(id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.contact_information;
      NohoLabel contactInformation = rootView.findViewById(id);
      if (contactInformation == null) {
        break missingId;
      }

      id = R.id.email;
      NohoRow email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebook;
      NohoRow facebook = rootView.findViewById(id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.featured_image;
      AspectRatioImageView featuredImage = rootView.findViewById(id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.featured_image_hint;
      NohoLabel featuredImageHint = rootView.findViewById(id);
      if (featuredImageHint == null) {
        break missingId;
      }

      id = R.id.instagram;
      NohoRow instagram = rootView.findViewById(id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.internal_nickname;
      NohoRow internalNickname = rootView.findViewById(id);
      if (internalNickname == null) {
        break missingId;
      }

      id = R.id.language;
      NohoRow language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.mobile_business;
      NohoRow mobileBusiness = rootView.findViewById(id);
      if (mobileBusiness == null) {
        break missingId;
      }

      id = R.id.phone;
      NohoRow phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.preferred_language;
      NohoLabel preferredLanguage = rootView.findViewById(id);
      if (preferredLanguage == null) {
        break missingId;
      }

      id = R.id.preferred_language_hint;
      NohoLabel preferredLanguageHint = rootView.findViewById(id);
      if (preferredLanguageHint == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_image_header;
      NohoLabel profileImageHeader = rootView.findViewById(id);
      if (profileImageHeader == null) {
        break missingId;
      }

      id = R.id.show_photo;
      NohoRow showPhoto = rootView.findViewById(id);
      if (showPhoto == null) {
        break missingId;
      }

      id = R.id.twitter;
      NohoRow twitter = rootView.findViewById(id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.website;
      NohoRow website = rootView.findViewById(id);
      if (website == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null views, so every argument here is
      // non-null, as the field annotations state.
      return new ViewBusinessInformationBinding((NohoLinearLayout) rootView, businessAddress,
          businessAddressHeader, businessAddressHint, businessBio, businessName, contactInformation,
          email, facebook, featuredImage, featuredImageHint, instagram, internalNickname, language,
          mobileBusiness, phone, preferredLanguage, preferredLanguageHint, profileImage,
          profileImageHeader, showPhoto, twitter, website);
    }
    // getResourceName gives the full resource name, such as package:id/business_bio, which is
    // easier to trace than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers can rely on the @NonNull result of bind and
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
