package com.squareup.merchantprofile;

/**
 * How buyers reach the business, as the profile shows it. Kept in the profile bundle as JSON, so
 * the fields are plain values.
 */
public final class ContactInfo {
  /** No way to reach the business given. */
  public static final ContactInfo EMPTY = new ContactInfo(null, null, null, null, null, null);

  public final String phone;
  public final String email;
  public final String facebook;
  public final String twitter;
  public final String website;
  public final String instagram;

  public ContactInfo(String phone, String email, String facebook, String twitter, String website,
      String instagram) {
    this.phone = phone;
    this.email = email;
    this.facebook = facebook;
    this.twitter = twitter;
    this.website = website;
    this.instagram = instagram;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ContactInfo)) return false;
    ContactInfo other = (ContactInfo) o;
    return java.util.Objects.equals(phone, other.phone)
        && java.util.Objects.equals(email, other.email)
        && java.util.Objects.equals(facebook, other.facebook)
        && java.util.Objects.equals(twitter, other.twitter)
        && java.util.Objects.equals(website, other.website)
        && java.util.Objects.equals(instagram, other.instagram);
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(phone, email, facebook, twitter, website, instagram);
  }
}
