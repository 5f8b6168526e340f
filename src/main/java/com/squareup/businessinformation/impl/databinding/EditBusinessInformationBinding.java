/*
 * Binds the edit_business_information form layout to typed fields. The inflate overloads create
 * the view tree, and bind resolves each of thirty child views by id in a fixed order. It then
 * hands them, with the NohoLinearLayout root, to the private constructor. The fields cover the
 * form's text and address rows, contact and social rows, labels, toggles, the logo button and the
 * two images. Callers read these fields after binding instead of searching the tree again, and
 * getRoot supplies the view to display.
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
import com.squareup.noho.NohoButton;
import com.squareup.noho.NohoCheckableRow;
import com.squareup.noho.NohoEditRow;
import com.squareup.noho.NohoLabel;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.noho.NohoRow;
import com.squareup.register.widgets.AspectRatioImageView;

public final class EditBusinessInformationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final NohoLinearLayout rootView;

  /**
   * Every field below is final and set once by the constructor. bind constructs only when every
   * lookup found a view, so no field is null on a returned binding.
   */
  @NonNull
  public final NohoEditRow addressCity;

  @NonNull
  public final NohoEditRow addressLine1;

  @NonNull
  public final NohoEditRow addressLine2;

  @NonNull
  public final NohoEditRow addressState;

  @NonNull
  public final NohoEditRow addressZipCode;

  @NonNull
  public final NohoLabel businessAddress;

  @NonNull
  public final NohoEditRow businessBio;

  @NonNull
  public final NohoLabel businessBioLabel;

  @NonNull
  public final NohoEditRow businessName;

  @NonNull
  public final NohoLabel businessNameLabel;

  @NonNull
  public final NohoButton changeLogoButton;

  @NonNull
  public final NohoLabel contactInformation;

  @NonNull
  public final NohoEditRow email;

  @NonNull
  public final NohoEditRow facebook;

  /**
   * This field is an AspectRatioImageView rather than a plain ImageView, so the view with the
   * featured_image id must be of that class or the assignment in bind fails its cast.
   */
  @NonNull
  public final AspectRatioImageView featuredImage;

  @NonNull
  public final NohoLabel featuredImageHeader;

  @NonNull
  public final NohoCheckableRow featuredImageToggle;

  @NonNull
  public final NohoEditRow instagram;

  @NonNull
  public final NohoLabel logoHint;

  /**
   * This and featuredImageToggle are checkable rows, while preferredLanguage is a plain NohoRow
   * rather than an edit row.
   */
  @NonNull
  public final NohoCheckableRow mobileBusiness;

  @NonNull
  public final NohoLabel mobileBusinessHint;

  @NonNull
  public final NohoEditRow nickname;

  @NonNull
  public final NohoLabel nicknameLabel;

  @NonNull
  public final NohoEditRow phone;

  @NonNull
  public final NohoRow preferredLanguage;

  @NonNull
  public final NohoLabel preferredLanguageHeader;

  @NonNull
  public final NohoLabel preferredLanguageHint;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final NohoEditRow twitter;

  @NonNull
  public final NohoEditRow website;

  /**
   * Private, so bind is the only way to build a binding. It stores each argument without checks
   * and relies on bind having rejected missing views.
   */
  private EditBusinessInformationBinding(@NonNull NohoLinearLayout rootView,
      @NonNull NohoEditRow addressCity, @NonNull NohoEditRow addressLine1,
      @NonNull NohoEditRow addressLine2, @NonNull NohoEditRow addressState,
      @NonNull NohoEditRow addressZipCode, @NonNull NohoLabel businessAddress,
      @NonNull NohoEditRow businessBio, @NonNull NohoLabel businessBioLabel,
      @NonNull NohoEditRow businessName, @NonNull NohoLabel businessNameLabel,
      @NonNull NohoButton changeLogoButton, @NonNull NohoLabel contactInformation,
      @NonNull NohoEditRow email, @NonNull NohoEditRow facebook,
      @NonNull AspectRatioImageView featuredImage, @NonNull NohoLabel featuredImageHeader,
      @NonNull NohoCheckableRow featuredImageToggle, @NonNull NohoEditRow instagram,
      @NonNull NohoLabel logoHint, @NonNull NohoCheckableRow mobileBusiness,
      @NonNull NohoLabel mobileBusinessHint, @NonNull NohoEditRow nickname,
      @NonNull NohoLabel nicknameLabel, @NonNull NohoEditRow phone,
      @NonNull NohoRow preferredLanguage, @NonNull NohoLabel preferredLanguageHeader,
      @NonNull NohoLabel preferredLanguageHint, @NonNull ImageView profileImage,
      @NonNull NohoEditRow twitter, @NonNull NohoEditRow website) {
    this.rootView = rootView;
    this.addressCity = addressCity;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.addressState = addressState;
    this.addressZipCode = addressZipCode;
    this.businessAddress = businessAddress;
    this.businessBio = businessBio;
    this.businessBioLabel = businessBioLabel;
    this.businessName = businessName;
    this.businessNameLabel = businessNameLabel;
    this.changeLogoButton = changeLogoButton;
    this.contactInformation = contactInformation;
    this.email = email;
    this.facebook = facebook;
    this.featuredImage = featuredImage;
    this.featuredImageHeader = featuredImageHeader;
    this.featuredImageToggle = featuredImageToggle;
    this.instagram = instagram;
    this.logoHint = logoHint;
    this.mobileBusiness = mobileBusiness;
    this.mobileBusinessHint = mobileBusinessHint;
    this.nickname = nickname;
    this.nicknameLabel = nicknameLabel;
    this.phone = phone;
    this.preferredLanguage = preferredLanguage;
    this.preferredLanguageHeader = preferredLanguageHeader;
    this.preferredLanguageHint = preferredLanguageHint;
    this.profileImage = profileImage;
    this.twitter = twitter;
    this.website = website;
  }

  /**
   * Returns the layout root typed as NohoLinearLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public NohoLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static EditBusinessInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBusinessInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from that parent while leaving the root detached. Attachment is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.edit_business_information, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so the lookups search the inflated root in both cases.
    return bind(root);
  }

  @NonNull
  public static EditBusinessInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first and breaks out on null, so the first missing view in lookup
    // order ends the search. For example, if address_city is found but address_line_1 is not, id
    // holds R.id.address_line_1 when control reaches the exception.
    missingId: {
      id = R.id.address_city;
      // findViewById infers its return type from the assignment. A view with this id but another
      // class therefore throws ClassCastException here instead of breaking out.
      NohoEditRow addressCity = rootView.findViewById(id);
      if (addressCity == null) {
        break missingId;
      }

      id = R.id.address_line_1;
      NohoEditRow addressLine1 = rootView.findViewById(id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.address_line_2;
      NohoEditRow addressLine2 = rootView.findViewById(id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.address_state;
      NohoEditRow addressState = rootView.findViewById(id);
      if (addressState == null) {
        break missingId;
      }

      id = R.id.address_zip_code;
      NohoEditRow addressZipCode = rootView.findViewById(id);
      if (addressZipCode == null) {
        break missingId;
      }

      // findViewById searches the whole subtree below rootView, not only its direct children, so
      // these labels may sit inside nested containers.
      id = R.id.business_address;
      NohoLabel businessAddress = rootView.findViewById(id);
      if (businessAddress == null) {
        break missingId;
      }

      id = R.id.business_bio;
      NohoEditRow businessBio = rootView.findViewById(id);
      if (businessBio == null) {
        break missingId;
      }

      id = R.id.business_bio_label;
      NohoLabel businessBioLabel = rootView.findViewById(id);
      if (businessBioLabel == null) {
        break missingId;
      }

      id = R.id.business_name;
      NohoEditRow businessName = rootView.findViewById(id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.business_name_label;
      NohoLabel businessNameLabel = rootView.findViewById(id);
      if (businessNameLabel == null) {
        break missingId;
      }

      id = R.id.change_logo_button;
      NohoButton changeLogoButton = rootView.findViewById(id);
      if (changeLogoButton == null) {
        break missingId;
      }

      id = R.id.contact_information;
      NohoLabel contactInformation = rootView.findViewById(id);
      if (contactInformation == null) {
        break missingId;
      }

      id = R.id.email;
      NohoEditRow email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebook;
      NohoEditRow facebook = rootView.findViewById(id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.featured_image;
      AspectRatioImageView featuredImage = rootView.findViewById(id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.featured_image_header;
      NohoLabel featuredImageHeader = rootView.findViewById(id);
      if (featuredImageHeader == null) {
        break missingId;
      }

      id = R.id.featured_image_toggle;
      NohoCheckableRow featuredImageToggle = rootView.findViewById(id);
      if (featuredImageToggle == null) {
        break missingId;
      }

      id = R.id.instagram;
      NohoEditRow instagram = rootView.findViewById(id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.logo_hint;
      NohoLabel logoHint = rootView.findViewById(id);
      if (logoHint == null) {
        break missingId;
      }

      id = R.id.mobile_business;
      NohoCheckableRow mobileBusiness = rootView.findViewById(id);
      if (mobileBusiness == null) {
        break missingId;
      }

      id = R.id.mobile_business_hint;
      NohoLabel mobileBusinessHint = rootView.findViewById(id);
      if (mobileBusinessHint == null) {
        break missingId;
      }

      id = R.id.nickname;
      NohoEditRow nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nickname_label;
      NohoLabel nicknameLabel = rootView.findViewById(id);
      if (nicknameLabel == null) {
        break missingId;
      }

      id = R.id.phone;
      NohoEditRow phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.preferred_language;
      NohoRow preferredLanguage = rootView.findViewById(id);
      if (preferredLanguage == null) {
        break missingId;
      }

      id = R.id.preferred_language_header;
      NohoLabel preferredLanguageHeader = rootView.findViewById(id);
      if (preferredLanguageHeader == null) {
        break missingId;
      }

      id = R.id.preferred_language_hint;
      NohoLabel preferredLanguageHint = rootView.findViewById(id);
      if (preferredLanguageHint == null) {
        break missingId;
      }

      // Looked up as a plain ImageView, so any ImageView subclass with this id in the layout is
      // accepted.
      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.twitter;
      NohoEditRow twitter = rootView.findViewById(id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.website;
      NohoEditRow website = rootView.findViewById(id);
      if (website == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The root is cast to NohoLinearLayout, so a
      // layout whose root is another type throws ClassCastException.
      return new EditBusinessInformationBinding((NohoLinearLayout) rootView, addressCity,
          addressLine1, addressLine2, addressState, addressZipCode, businessAddress, businessBio,
          businessBioLabel, businessName, businessNameLabel, changeLogoButton, contactInformation,
          email, facebook, featuredImage, featuredImageHeader, featuredImageToggle, instagram,
          logoHint, mobileBusiness, mobileBusinessHint, nickname, nicknameLabel, phone,
          preferredLanguage, preferredLanguageHeader, preferredLanguageHint, profileImage, twitter,
          website);
    }
    // Resolves the id kept from the failed lookup into its full resource name, so the message
    // names the missing view.
    String missingResourceName = rootView.getResources().getResourceName(id);
    // Failing at bind time surfaces a layout mismatch when the screen is built, not later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
