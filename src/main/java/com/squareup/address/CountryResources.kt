/*
 * Maps a CountryCode to Android resource ids for names, flags, legal text, receipt text and bank
 * field labels, and builds sorted lists of country codes. The name, flag and phone-code lookups
 * and the three list builders all read CountryFlagsAndNames entries. The other methods are
 * stateless lookups, mostly when expressions that fall back to a default id, the shared empty
 * string resource or the -1 sentinel for unlisted countries. The object holds no mutable state, so
 * its methods can be called in any order. Most methods are @JvmStatic so Java callers can reach
 * them without going through INSTANCE.
 */
package com.squareup.address

import android.content.res.Resources
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import com.squareup.CountryCode
import com.squareup.CountryCode.AU
import com.squareup.CountryCode.CA
import com.squareup.CountryCode.FR
import com.squareup.CountryCode.GB
import com.squareup.CountryCode.JP
import com.squareup.country.resources.R

object CountryResources {

    /**
     * Countries that should show the legal disclaimer in the "enter card details" screen
     * during the card-on-file flow.
     */
    val COUNTRIES_WITH_COF_ENTER_CARD_LEGAL_DISCLAIMER: Set<CountryCode> =
            setOf(
                CountryCode.AU,
                CountryCode.CA,
                CountryCode.ES,
                CountryCode.FR,
                CountryCode.GB,
                CountryCode.IE,
                CountryCode.US
            )

    /**
     * Sentinel returned by the two secondary-institution methods for countries without a second
     * bank field. It is not a resource id, so callers must compare against it before resolving
     * text. For example, secondaryInstitutionNumber(GB) returns -1, while CA returns
     * transit_number.
     */
    const val NO_SECONDARY_INSTITUTION_NUMBER = -1

    /**
     * Accepts a nullable country so Java callers can pass null, but throws
     * IllegalArgumentException with the message "null country" before any lookup runs.
     */
    @JvmStatic
    fun countryName(country: CountryCode?): Int {
        // All three lookups read fields from the single CountryFlagsAndNames entry that
        // forCountryCode returns. A null country fails here as that lookup fails it.
        return CountryFlagsAndNames.forCountryCode(
            country ?: throw IllegalArgumentException("null country")
        ).countryName
    }

    /**
     * Reads the flag id from the same entry that countryName reads its name from.
     */
    @JvmStatic
    fun flagId(country: CountryCode): Int {
        return CountryFlagsAndNames.forCountryCode(country).flagId
    }

    fun phoneCode(country: CountryCode): Int {
        return CountryFlagsAndNames.forCountryCode(country).phoneCode
    }

    /**
     * Returns all CountryCodes ordered by name.
     */
    @JvmStatic
    fun countryCodesOrderedByNameWithPaymentFirst(resources: Resources): Array<CountryCode> {
        // Sorts a new copy of every CountryFlagsAndNames entry with the by-name comparator built
        // from resources, then maps each entry to its CountryCode. The sort is stable, so entries
        // the comparator treats as equal keep their enum declaration order.
        return CountryFlagsAndNames.values()
            .sortedArrayWith(CountryFlagsAndNames.CountryByNameComparator(resources))
            .map { countryFlagsAndNames -> countryFlagsAndNames.countryCode }
            .toTypedArray()
    }

    /**
     * Returns all CountryCodes ordered by name with the specified merchantCountryCode first,
     * followed by all CountryCodes which have payments.
     */
    @JvmStatic
    fun countryCodesOrderedByNameWithMerchantCountryFirstThenPayments(
      resources: Resources,
      merchantCountryCode: CountryCode
    ): Array<CountryCode> {
        // Uses the same pipeline as the by-name list, but the comparator also receives
        // merchantCountryCode, so any special placement comes from the comparator alone. Nothing
        // is filtered, so the result has one code per entry.
        return CountryFlagsAndNames.values()
            .sortedArrayWith(CountryFlagsAndNames.MerchantCountryAwareCountryByNameComparator(resources, merchantCountryCode))
            .map { countryFlagsAndNames -> countryFlagsAndNames.countryCode }
            .toTypedArray()
    }

    @JvmStatic
    fun countryCodesWithPayments(resources: Resources?): Array<CountryCode> {
        // Filters before sorting, so only entries whose CountryCode.hasPayments is true reach the
        // comparator. resources may be null and is passed to the comparator unchanged. If no
        // country has payments, the result is an empty array.
        return CountryFlagsAndNames.values()
            .filter { countryFlagsAndNames -> countryFlagsAndNames.countryCode.hasPayments }
            .sortedWith(CountryFlagsAndNames.CountryByNameComparator(resources))
            .map { countryFlagsAndNames -> countryFlagsAndNames.countryCode }
            .toTypedArray()
    }

    @JvmStatic
    fun billingPostalDisclaimer(country: CountryCode): Int {
        // Only AU has its own help text. Every other country, including the other card-on-file
        // countries, shares the generic text.
        return when (country) {
            CountryCode.AU -> R.string.crm_cardonfile_verifypostal_help_text_au
            else -> R.string.crm_cardonfile_verifypostal_help_text
        }
    }

    @JvmStatic
    fun billingMessage(country: CountryCode): Int {
        // Uses four tiers: AU gets its own postcode text, CA, ES, FR, GB and IE share the postcode
        // text, US gets the zip text, and any other country gets the generic postal text.
        // billingMessageNoCardName uses exactly this grouping, so a country added here should be
        // added there too.
        return when (country) {
            CountryCode.AU -> R.string.crm_cardonfile_verifypostcode_message_au
            CountryCode.CA,
            CountryCode.ES,
            CountryCode.FR,
            CountryCode.GB,
            CountryCode.IE -> R.string.crm_cardonfile_verifypostcode_message
            CountryCode.US -> R.string.crm_cardonfile_verifyzip_message
            else -> R.string.crm_cardonfile_verifypostal_message
        }
    }

    @JvmStatic
    fun billingMessageNoCardName(country: CountryCode): Int {
        // Uses the same country grouping as billingMessage but returns the variants that leave out
        // the card name.
        return when (country) {
            CountryCode.AU -> R.string.crm_cardonfile_verifypostcode_message_au_no_card_name
            CountryCode.CA,
            CountryCode.ES,
            CountryCode.FR,
            CountryCode.GB,
            CountryCode.IE -> R.string.crm_cardonfile_verifypostcode_message_no_card_name
            CountryCode.US -> R.string.crm_cardonfile_verifyzip_message_no_card_name
            else -> R.string.crm_cardonfile_verifypostal_message_no_card_name
        }
    }

    @JvmStatic
    fun agreeToSaveCardButtonText(country: CountryCode): Int {
        return when (country) {
            CountryCode.AU -> R.string.crm_cardonfile_verifypostal_button_au
            else -> R.string.crm_cardonfile_verifypostal_button
        }
    }

    @StringRes
    fun legalDocuments(country: CountryCode) = when (country) {
        CountryCode.CA -> R.string.activation_legal_documents_ca
        CountryCode.US -> R.string.activation_legal_documents_us
        CountryCode.JP -> R.string.activation_legal_documents_jp
        else -> R.string.activation_legal_documents_other
    }

    fun legalDocumentsForHelperAndPrompt(country: CountryCode) = when (country) {
        CountryCode.CA -> R.string.activation_legal_documents_helper_prompt_ca
        CountryCode.US -> R.string.activation_legal_documents_helper_prompt_us
        CountryCode.JP -> R.string.activation_legal_documents_helper_prompt_jp
        else -> R.string.activation_legal_documents_helper_prompt_other
    }

    @JvmStatic
    @ArrayRes
    fun legalUrlsId(country: CountryCode): Int {
        // There is no JP case here, so JP resolves to the other URLs array, while legalUrlNamesId
        // returns a JP-specific names array.
        return when (country) {
            CountryCode.CA -> R.array.activation_legal_urls_ca
            CountryCode.US -> R.array.activation_legal_urls_us
            else -> R.array.activation_legal_urls_other
        }
    }

    @JvmStatic
    @ArrayRes
    fun legalUrlNamesId(country: CountryCode): Int {
        return when (country) {
            CountryCode.CA -> R.array.activation_legal_url_names_ca
            CountryCode.US -> R.array.activation_legal_url_names_us
            CountryCode.JP -> R.array.activation_legal_url_names_jp
            else -> R.array.activation_legal_url_names_other
        }
    }

    @JvmStatic
    @StringRes
    fun smsReceiptDisclaimerId(country: CountryCode): Int {
        // AU and JP share one SMS disclaimer, and FR, GB and IE share another. ES is not listed,
        // so it takes the default.
        return when (country) {
            CountryCode.AU,
            CountryCode.JP -> R.string.checkout_flow_sms_receipt_disclaimer_au_japan
            CountryCode.CA -> R.string.checkout_flow_sms_receipt_disclaimer_canada
            CountryCode.FR,
            CountryCode.GB,
            CountryCode.IE -> R.string.checkout_flow_sms_receipt_disclaimer_gb_ie_fr
            CountryCode.US -> R.string.checkout_flow_sms_receipt_disclaimer_us
            else -> R.string.checkout_flow_sms_receipt_disclaimer_default
        }
    }

    @JvmStatic
    @StringRes
    fun emailReceiptDisclaimerId(country: CountryCode): Int {
        // Unlike the SMS version, AU and JP each have their own email disclaimer. FR, GB and IE
        // still share one, and ES takes the default.
        return when (country) {
            CountryCode.AU -> R.string.checkout_flow_email_receipt_disclaimer_au
            CountryCode.CA -> R.string.checkout_flow_email_receipt_disclaimer_canada
            CountryCode.FR,
            CountryCode.GB,
            CountryCode.IE -> R.string.checkout_flow_email_receipt_disclaimer_gb_ie_fr
            CountryCode.US -> R.string.checkout_flow_email_receipt_disclaimer_us
            CountryCode.JP -> R.string.checkout_flow_email_receipt_disclaimer_jp
            else -> R.string.checkout_flow_email_receipt_disclaimer_default
        }
    }

    @JvmStatic
    @StringRes
    fun digitalReceiptPrivacyNotice(country: CountryCode): Int {
        // Only FR, GB and IE get a privacy notice. Other countries get the common-strings empty
        // resource, so the result is always a resolvable id rather than a sentinel.
        return when (country) {
            CountryCode.FR,
            CountryCode.GB,
            CountryCode.IE -> R.string.checkout_flow_receipt_privacy_notice_gb_ie_fr
            else -> com.squareup.common.strings.R.string.empty
        }
    }

    /**
     * General disclaimer that appears on the receipt.
     */
    @JvmStatic
    @StringRes
    fun generalReceiptDisclaimerId(country: CountryCode): Int {
        // ES joins FR, GB and IE on the shared receipt disclaimer here. In the digital privacy
        // notice, ES instead falls to the empty resource.
        return when (country) {
            CountryCode.AU -> R.string.checkout_flow_receipt_disclaimer_au
            CountryCode.CA -> R.string.checkout_flow_receipt_disclaimer_ca
            CountryCode.ES,
            CountryCode.FR,
            CountryCode.GB,
            CountryCode.IE -> R.string.checkout_flow_receipt_disclaimer_gb_ie_fr
            else -> com.squareup.common.strings.R.string.empty
        }
    }

    /**
     * Returns whether the card-on-file flow should show the legal disclaimer in the "enter card details" screen.
     */
    @JvmStatic
    fun cardOnFileEnterCardScreenHasLegalDisclaimer(country: CountryCode): Boolean {
        // Returns true for exactly the seven countries in the set. These are the same seven for
        // which cardOnFileEnterCardNonBranLegalDisclaimer returns a disclaimer instead of the
        // empty resource.
        return COUNTRIES_WITH_COF_ENTER_CARD_LEGAL_DISCLAIMER.contains(country)
    }

    @JvmStatic
    fun cardOnFileEnterCardNonBranLegalDisclaimer(countryCode: CountryCode): Int {
        // Lists the same seven countries as COUNTRIES_WITH_COF_ENTER_CARD_LEGAL_DISCLAIMER, but
        // separately, so the two must be edited together to stay consistent.
        return when (countryCode) {
            CountryCode.AU,
            CountryCode.CA,
            CountryCode.ES,
            CountryCode.FR,
            CountryCode.GB,
            CountryCode.IE,
            CountryCode.US -> R.string.crm_cardonfile_card_entry_customer_facing_disclaimer
            else -> com.squareup.common.strings.R.string.empty
        }
    }

    /**
     * The link text of the buyer-facing auth-form.
     */
    @JvmStatic
    fun cardOnFileEnterCardBuyerAuthFormLinkText(countryCode: CountryCode): Int {
        // Adds JP to the seven disclaimer countries, so JP gets the auth-form link text even
        // though cardOnFileEnterCardScreenHasLegalDisclaimer returns false for it.
        return when (countryCode) {
            CountryCode.AU,
            CountryCode.CA,
            CountryCode.ES,
            CountryCode.FR,
            CountryCode.GB,
            CountryCode.IE,
            CountryCode.US,
            CountryCode.JP -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_text
            else -> com.squareup.common.strings.R.string.empty
        }
    }

    /**
     * Return the buyer-facing auth-form link url.
     */
    @JvmStatic
    fun cardOnFileEnterCardBuyerAuthFormUrl(countryCode: CountryCode): Int {
        // Covers the same eight countries as the link text, each with its own URL string. Any
        // other country gets the empty resource, matching its empty link text.
        return when (countryCode) {
            CountryCode.AU -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_url_au
            CountryCode.CA -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_url_ca
            CountryCode.ES -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_url_es
            CountryCode.FR -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_url_fr
            CountryCode.GB -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_url_gb
            CountryCode.IE -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_url_ie
            CountryCode.US -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_url_us
            CountryCode.JP -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_url_jp
            else -> com.squareup.common.strings.R.string.empty
        }
    }

    /**
     * Return the legal disclaimer for hodor with bran attached
     */
    @JvmStatic
    fun cardOnFileHodorWithBranAttachedLegalDisclaimer(country: CountryCode): Int {
        // Only AU has this disclaimer; all other countries get the empty resource.
        return when (country) {
            CountryCode.AU -> R.string.crm_cardonfile_hodor_with_bran_attached_disclaimer_au
            else -> com.squareup.common.strings.R.string.empty
        }
    }

    @JvmStatic
    @StringRes
    fun primaryInstitutionNumber(country: CountryCode): Int {
        // Uses the bare AU, CA, FR, GB and JP imports. Every country gets a primary field label,
        // with routing number as the fallback; for example, FR maps to bic.
        return when (country) {
            AU -> R.string.bsb_number
            CA -> R.string.institution_number
            FR -> R.string.bic
            GB -> R.string.sort_code
            JP -> R.string.bank_code
            else -> R.string.routing_number
        }
    }

    @JvmStatic
    @StringRes
    fun secondaryInstitutionNumber(country: CountryCode): Int {
        // Only CA and JP have a second bank field. Every other country returns
        // NO_SECONDARY_INSTITUTION_NUMBER, which must be checked for before the value is used as a
        // string id.
        return when (country) {
            CA -> R.string.transit_number
            JP -> R.string.branch_code
            else -> NO_SECONDARY_INSTITUTION_NUMBER
        }
    }

    @JvmStatic
    @StringRes
    fun invalidPrimaryInstitutionNumberMessage(country: CountryCode): Int {
        // FR has its own label in primaryInstitutionNumber but no case here, so it gets the
        // routing message.
        return when (country) {
            AU -> R.string.invalid_bsb_number_message
            CA -> R.string.invalid_institution_number_message
            GB -> R.string.invalid_sort_code_message
            JP -> R.string.invalid_bank_message
            else -> R.string.invalid_routing_message
        }
    }

    @JvmStatic
    @StringRes
    fun invalidSecondaryInstitutionNumberMessage(country: CountryCode): Int {
        // Mirrors secondaryInstitutionNumber: CA and JP get messages and every other country gets
        // the sentinel, so both methods return a real id for the same two countries.
        return when (country) {
            CA -> R.string.invalid_transit_number_message
            JP -> R.string.invalid_branch_message
            else -> NO_SECONDARY_INSTITUTION_NUMBER
        }
    }

    /**
     * The card-on-file email disclaimer.
     */
    @JvmStatic
    fun cardOnFileLinkEmailDisclaimer(country: CountryCode): Int {
        // AU and US have their own email disclaimers; all other countries share the generic one.
        return when (country) {
            CountryCode.AU -> R.string.crm_cardonfile_customer_email_disclaimer_au
            CountryCode.US -> R.string.crm_cardonfile_customer_email_disclaimer_us
            else -> R.string.crm_cardonfile_customer_email_disclaimer
        }
    }

    @JvmStatic
    fun cardOnFileNonBranCustomerFacingEmailCollectionTitle(country: CountryCode): Int {
        // Only AU gets its own title, and the matching message method below also special-cases
        // only AU.
        return when (country) {
            CountryCode.AU -> R.string.crm_cardonfile_customer_facing_email_title_au
            else -> R.string.crm_cardonfile_customer_email
        }
    }

    @JvmStatic
    fun cardOnFileNonBranCustomerFacingEmailCollectionMessage(country: CountryCode): Int {
        return when (country) {
            CountryCode.AU -> R.string.crm_cardonfile_customer_facing_email_body_au
            else -> R.string.crm_cardonfile_customer_email_body
        }
    }

    @JvmStatic
    fun taxIdFieldname(country: CountryCode): Int {
        // ES and FR have their own tax id field names; all other countries use the default.
        return when (country) {
            CountryCode.ES -> R.string.tax_id_field_name_es
            CountryCode.FR -> R.string.tax_id_field_name_fr
            else -> R.string.tax_id_field_name_default
        }
    }

    @JvmStatic fun debitAccountTypeName(countryCode: CountryCode): Int {
        return when (countryCode) {
            AU -> R.string.emv_account_selection_debit_au
            CA -> R.string.emv_account_selection_debit_ca
            else -> R.string.emv_account_selection_debit
        }
    }
}
