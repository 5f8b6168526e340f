/*
 * Holds the form data sent when applying for activation: personal name and phone, street address,
 * last four of SSN, business details and tracking digests of the installation and device ids.
 * Instances are built only through the nested Builder, since the constructor is private. The
 * snake_case public fields keep the names the body is sent with, while the Builder uses camelCase
 * names. Any value never set on the Builder stays null in the built body.
 */
package com.squareup.server.activation;

import com.squareup.util.Strings;

/** Body that gets sent to apply for activation. */
public class ApplyBody {
  public final String first_name;
  public final String last_name;
  public final String phone_number;

  public final String street1;
  public final String street2;
  public final String city;
  public final String state;
  public final String postal_code;
  public final String circa;

  public final String ssn_4;

  public final String business_type;
  public final String tracking_os_id_sha1;
  public final String tracking_os_id_md5;
  public final String tracking_device_id_sha1;
  public final String tracking_device_id_md5;
  public final String business_name;
  public final String estimated_revenue;
  public final String ein;

  /**
   * The arguments follow the field order. build() passes them positionally, so the two lists must
   * be changed together.
   */
  private ApplyBody(String first_name, String last_name, String phone_number, String street1,
      String street2, String city, String state, String postal_code, String circa, String ssn_4,
      String business_type, String tracking_os_id_sha1, String tracking_os_id_md5,
      String tracking_device_id_sha1, String tracking_device_id_md5, String business_name,
      String estimated_revenue, String ein) {
    this.first_name = first_name;
    this.last_name = last_name;
    this.phone_number = phone_number;
    this.street1 = street1;
    this.street2 = street2;
    this.city = city;
    this.state = state;
    this.postal_code = postal_code;
    this.circa = circa;
    this.ssn_4 = ssn_4;
    this.business_type = business_type;
    this.tracking_os_id_sha1 = tracking_os_id_sha1;
    this.tracking_os_id_md5 = tracking_os_id_md5;
    this.tracking_device_id_sha1 = tracking_device_id_sha1;
    this.tracking_device_id_md5 = tracking_device_id_md5;
    this.business_name = business_name;
    this.estimated_revenue = estimated_revenue;
    this.ein = ein;
  }

  /**
   * Every setter returns this, so calls can be chained in any order before build(). Calling a
   * setter again overwrites the earlier value.
   */
  public static class Builder {
    private String firstName;
    private String lastName;
    private String phoneNumber;
    private String street1;
    private String street2;
    private String city;
    private String state;
    private String postalCode;
    private String circa;
    private String ssnLastFour;
    private String businessType;
    private String installationIdSha1;
    private String installationIdMd5;
    private String deviceIdSha1;
    private String deviceIdMd5;
    private String business_name;
    private String estimated_revenue;
    private String ein;

    public Builder setFirstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    public Builder setLastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    public Builder setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }

    public Builder setStreet1(String street1) {
      this.street1 = street1;
      return this;
    }

    public Builder setStreet2(String street2) {
      this.street2 = street2;
      return this;
    }

    public Builder setCity(String city) {
      this.city = city;
      return this;
    }

    public Builder setState(String state) {
      this.state = state;
      return this;
    }

    public Builder setPostalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }

    public Builder setCirca(String circa) {
      this.circa = circa;
      return this;
    }

    public Builder setSsnLastFour(String ssnLastFour) {
      this.ssnLastFour = ssnLastFour;
      return this;
    }

    public Builder setBusinessType(String businessType) {
      this.businessType = businessType;
      return this;
    }

    /**
     * Keeps only the two Strings helper results, never the raw id. They end up in
     * tracking_os_id_sha1 and tracking_os_id_md5, even though the setter speaks of an
     * installation.
     */
    public Builder setInstallation(String installationId) {
      this.installationIdSha1 = Strings.badCreateSHA1Hash(installationId);
      this.installationIdMd5 = Strings.badCreateMD5Hash(installationId);
      return this;
    }

    /**
     * Like setInstallation, this stores only the two helper results for the id. They become
     * tracking_device_id_sha1 and tracking_device_id_md5.
     */
    public Builder setDevice(String deviceId) {
      this.deviceIdSha1 = Strings.badCreateSHA1Hash(deviceId);
      this.deviceIdMd5 = Strings.badCreateMD5Hash(deviceId);
      return this;
    }

    public Builder setBusinessName(String business_name) {
      this.business_name = business_name;
      return this;
    }

    /** @param revenueKey must be one of {@link ActivationResources.RevenueEntry#key}. */
    public Builder setEstimatedRevenue(String revenueKey) {
      this.estimated_revenue = revenueKey;
      return this;
    }

    public Builder setEin(String ein) {
      this.ein = ein;
      return this;
    }

    /**
     * The Builder keeps its state after build(), so it can be called again to get another body
     * with the same values.
     */
    public ApplyBody build() {
      return new ApplyBody(firstName, lastName, phoneNumber, street1, street2, city, state,
          postalCode, circa, ssnLastFour, businessType, installationIdSha1, installationIdMd5,
          deviceIdSha1, deviceIdMd5, business_name, estimated_revenue, ein);
    }
  }

  @Override public String toString() {
    // Prints every field, nulls included, as name='value' pairs.
    return "ApplyBody{" +
        "first_name='" + first_name + '\'' +
        ", last_name='" + last_name + '\'' +
        ", phone_number='" + phone_number + '\'' +
        ", street1='" + street1 + '\'' +
        ", street2='" + street2 + '\'' +
        ", city='" + city + '\'' +
        ", state='" + state + '\'' +
        ", postal_code='" + postal_code + '\'' +
        ", circa='" + circa + '\'' +
        ", ssn_4='" + ssn_4 + '\'' +
        ", business_type='" + business_type + '\'' +
        ", tracking_os_id_sha1='" + tracking_os_id_sha1 + '\'' +
        ", tracking_os_id_md5='" + tracking_os_id_md5 + '\'' +
        ", tracking_device_id_sha1='" + tracking_device_id_sha1 + '\'' +
        ", tracking_device_id_md5='" + tracking_device_id_md5 + '\'' +
        ", business_name='" + business_name + '\'' +
        ", estimated_revenue='" + estimated_revenue + '\'' +
        ", ein='" + ein + '\'' +
        '}';
  }
}
