/*
 * Turns a contact into the rows of the profile's personal information section. toViewData streams
 * the merchant's attribute key order from the loader and, for each order it gets, rebuilds the
 * full row list through lines. lines adds the fixed fields first, takes phone, email and address
 * from the permission helpers as raw or masked values and routes them through addRawOrMasked. It
 * then appends the named groups and the custom attributes, sorted by rank and turned into text by
 * attributeValue and formatDate. Blank values are dropped rather than shown as empty rows.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.crm.RolodexMerchantLoader;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.crm.permissions.DirectoryPermissionUtilsKt;
import com.squareup.crm.permissions.RawOrMaskedField;
import com.squareup.crmviewcustomer.R;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.rolodex.AttributeSchema;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.protos.client.rolodex.Merchant;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.settings.server.Features;
import com.squareup.text.MediumForm;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;
import flow.Flow;
import io.reactivex.Observable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The personal information section of a customer's profile: name, phone, email, address, company,
 * birthday, reference id, groups, then the merchant's own fields in the merchant's order. Phone,
 * email and address are masked when the employee may not read contact details.
 */
public class PersonalInformationViewDataRenderer {
  private final BirthdayFormatter birthdayFormatter;
  private final DateFormat dateFormatCustomAttr;
  private final PhoneNumberHelper phoneHelper;
  private final Res res;
  /**
   * Whether an app for that action exists: the phone and email flags become the dialog flag of raw
   * rows, and the map flag picks the MAP row type.
   */
  private final boolean emailAppAvailable;
  private final boolean phoneAppAvailable;
  private final boolean geoAppAvailable;
  private final RolodexMerchantLoader rolodexMerchantLoader;
  private final MerchantCountryCodeProvider merchantCountryCodeProvider;
  private final DirectoryPermissionChecker permissionChecker;
  private final Features features;
  private final Flow flow;

  @Inject public PersonalInformationViewDataRenderer(BirthdayFormatter birthdayFormatter,
      @MediumForm DateFormat dateFormatCustomAttr, PhoneNumberHelper phoneHelper, Res res,
      @PersonalInformationSectionModuleV2.EmailAppAvailable boolean emailAppAvailable,
      @PersonalInformationSectionModuleV2.PhoneAppAvailable boolean phoneAppAvailable,
      @PersonalInformationSectionModuleV2.MapAppAvailable boolean geoAppAvailable,
      RolodexMerchantLoader rolodexMerchantLoader,
      MerchantCountryCodeProvider merchantCountryCodeProvider,
      DirectoryPermissionChecker permissionChecker, Features features, Flow flow) {
    this.birthdayFormatter = birthdayFormatter;
    this.dateFormatCustomAttr = dateFormatCustomAttr;
    this.phoneHelper = phoneHelper;
    this.res = res;
    this.emailAppAvailable = emailAppAvailable;
    this.phoneAppAvailable = phoneAppAvailable;
    this.geoAppAvailable = geoAppAvailable;
    this.rolodexMerchantLoader = rolodexMerchantLoader;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.permissionChecker = permissionChecker;
    this.features = features;
    this.flow = flow;
  }

  /**
   * The section for {@code contact}, again each time the merchant's fields are loaded; its edit
   * button shows only when {@code editable}.
   */
  public Observable<SimpleSectionView.ViewData> toViewData(Contact contact, boolean editable) {
    // startWith emits the section at once with an empty key order, so rows appear before the
    // merchant loads; a later success reorders the custom fields, and a failure maps back to the
    // empty order.
    return rolodexMerchantLoader.merchant()
        .map(result -> result instanceof SuccessOrFailure.HandleSuccess
            ? keyOrder(((SuccessOrFailure.HandleSuccess<Merchant>) result).getResponse())
            : Collections.<String>emptyList())
        .startWith(Collections.<String>emptyList())
        .map(keys -> new SimpleSectionView.ViewData(
            res.getString(com.squareup.crmscreens.R.string.crm_personal_information_header_uppercase),
            res.getString(R.string.crm_edit_personal_information_label),
            editable ? ProfileSectionHeader.ActionButtonState.ENABLED
                : ProfileSectionHeader.ActionButtonState.GONE,
            lines(contact, keys),
            null));
  }

  /**
   * Without an attribute schema nothing is ordered and every field ranks last.
   */
  private static List<String> keyOrder(Merchant merchant) {
    return merchant.attribute_schema == null ? Collections.<String>emptyList()
        : merchant.attribute_schema.attribute_keys_in_order;
  }

  private List<ProfileLineRow.ViewData> lines(Contact contact, List<String> keyOrder) {
    List<ProfileLineRow.ViewData> lines = new ArrayList<>();
    // addText drops null or blank values, so a contact with no display name gets no name row.
    addText(lines, res.getString(R.string.crm_display_name_label), contact.display_name);

    // The phone row's tap dialog is enabled only when a phone app is available.
    addRawOrMasked(lines, res.getString(
        com.squareup.crmeditcustomer.internal.R.string.crm_edit_customer_phone),
        DirectoryPermissionUtilsKt.getRawOrMaskedPhone(contact, permissionChecker, res,
            phoneHelper, merchantCountryCodeProvider.getCountryCode()),
        ProfileLineRow.ViewData.Type.PHONE, phoneAppAvailable);
    addRawOrMasked(lines, res.getString(
        com.squareup.crmeditcustomer.internal.R.string.crm_edit_customer_email_address),
        DirectoryPermissionUtilsKt.getRawOrMaskedEmail(contact, permissionChecker, res),
        ProfileLineRow.ViewData.Type.EMAIL, emailAppAvailable);
    // The address row never gets a dialog; with a map app it is typed MAP, otherwise plain TEXT.
    addRawOrMasked(lines, res.getString(
        com.squareup.crmeditcustomer.internal.R.string.crm_edit_customer_address),
        DirectoryPermissionUtilsKt.getRawOrMaskedAddress(contact, permissionChecker, res,
            merchantCountryCodeProvider.getCountryCode()),
        geoAppAvailable ? ProfileLineRow.ViewData.Type.MAP : ProfileLineRow.ViewData.Type.TEXT,
        false);

    // Company and birthday live on the profile, so a contact without one skips both rows.
    if (contact.profile != null) {
      addText(lines, res.getString(
          com.squareup.crmeditcustomer.internal.R.string.crm_edit_customer_company),
          contact.profile.company_name);
      addText(lines, res.getString(
          com.squareup.crmeditcustomer.internal.R.string.crm_edit_customer_birthday),
          birthdayFormatter.format(contact.profile.birthday));
    }
    addText(lines, res.getString(
        com.squareup.crmeditcustomer.internal.R.string.crm_edit_customer_reference_id),
        RolodexContactHelper.getReferenceId(contact));

    List<String> groupNames = new ArrayList<>();
    // Groups without a name are left out; if none remain there is no groups row, otherwise the
    // names join as "VIP, Regulars".
    for (Group group : contact.group) {
      if (group.display_name != null && !group.display_name.isEmpty()) {
        groupNames.add(group.display_name);
      }
    }
    if (!groupNames.isEmpty()) {
      addText(lines, res.getString(
          com.squareup.crmeditcustomer.internal.R.string.crm_edit_customer_groups),
          String.join(", ", groupNames));
    }

    // Custom fields come after every fixed field, each titled by its own name; those without a
    // value are skipped by addText.
    for (Contact.Attribute attribute : sortedAttributes(contact.attributes, keyOrder)) {
      addText(lines, attribute.name, attributeValue(attribute));
    }
    return lines;
  }

  /** The contact's fields in the merchant's order; fields the merchant does not order come last. */
  private static List<Contact.Attribute> sortedAttributes(List<Contact.Attribute> attributes,
      List<String> keyOrder) {
    // Sorts a copy, so the contact's own list keeps its order.
    List<Contact.Attribute> sorted = new ArrayList<>(attributes);
    // Integer.compare rather than subtraction, since unordered keys rank Integer.MAX_VALUE and a
    // difference could overflow. With order [b, a] and fields a, c, b the ranks are 1, MAX, 0,
    // giving b, a, c; List.sort is stable, so unordered fields keep their relative order.
    sorted.sort((a, b) -> Integer.compare(rank(keyOrder, a.key), rank(keyOrder, b.key)));
    return sorted;
  }

  private static int rank(List<String> keyOrder, String key) {
    int index = keyOrder.indexOf(key);
    return index < 0 ? Integer.MAX_VALUE : index;
  }

  private String attributeValue(Contact.Attribute attribute) {
    Contact.Attribute.Data data = attribute.data_;
    // Missing data or type yields null, which addText turns into no row.
    if (data == null || attribute.type == null) return null;
    switch (attribute.type) {
      case BOOLEAN:
        // A boolean shows as "true" or "false".
        return data.boolean_ == null ? null : String.valueOf(data.boolean_);
      case ENUM:
        // Several enum values join as "Small, Large"; none gives no row.
        return data.enum_values.isEmpty() ? null : String.join(", ", data.enum_values);
      case NUMBER:
        return data.number;
      case DATE:
        return formatDate(data.text);
      default:
        // Text, and any type not listed above, shows the raw text.
        return data.text;
    }
  }

  /** A date field kept as "yyyy-MM-dd", written the way the merchant's dates are. */
  private String formatDate(String isoDate) {
    if (isoDate == null) return null;
    try {
      // Parses with a fixed US-locale pattern so the stored form reads the same on any device,
      // then writes the date with the injected medium date format.
      java.util.Date date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
          .parse(isoDate);
      return date == null ? isoDate : dateFormatCustomAttr.format(date);
    } catch (java.text.ParseException e) {
      // An unparseable value is shown as stored rather than dropped.
      return isoDate;
    }
  }

  private static void addText(List<ProfileLineRow.ViewData> lines, String title, String info) {
    if (info != null && !info.trim().isEmpty()) {
      lines.add(new ProfileLineRow.ViewData(title, info, ProfileLineRow.ViewData.Type.TEXT));
    }
  }

  private void addRawOrMasked(List<ProfileLineRow.ViewData> lines, String title,
      RawOrMaskedField field, ProfileLineRow.ViewData.Type rawType, boolean dialogEnabled) {
    // Blank raw or masked values add no row; getValue must not return null.
    if (field.getValue().trim().isEmpty()) return;
    if (field instanceof RawOrMaskedField.RawValueField) {
      lines.add(new ProfileLineRow.ViewData(title, field.getValue(), rawType, dialogEnabled));
    } else {
      // A masked value is typed MASKED_GENERIC when the experimental read permission is granted
      // and MASKED_NO_READ_PERMISSION otherwise; masked rows get no dialog flag.
      ProfileLineRow.ViewData.Type maskedType =
          permissionChecker.isExperimentalPermissionGranted(Permission.CUSTOMER_CONTACT_INFO_READ)
              ? ProfileLineRow.ViewData.Type.MASKED_GENERIC
              : ProfileLineRow.ViewData.Type.MASKED_NO_READ_PERMISSION;
      lines.add(new ProfileLineRow.ViewData(title, field.getValue(), maskedType));
    }
  }
}
