/*
 * Turns customer profile actions into analytics events. Each public method builds a CrmClickEvent
 * from a CrmClickEventName and a property map keyed by the companion constants, then hands it to
 * the inherited log. Some methods also pass a register-side event: either a fixed ActionEvent, or
 * a CrmDynamicEvent that crmDynamicEvent builds from a path type, a create or edit label and an
 * action. Values taken from a contact come from private extensions: the contact token, the loyalty
 * phone token stored in app-specific data, and the list of filled-in field names. The class keeps
 * no state of its own, so the methods can be called in any order.
 */
package com.squareup.crm.analytics

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.crm.analytics.event.CrmClickEvent
import com.squareup.crm.analytics.event.CrmClickEventName
import com.squareup.crm.models.util.AppSpecificDataType
import com.squareup.crm.models.util.RolodexContactHelper
import com.squareup.dagger.LoggedInScope
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.protos.client.rolodex.Contact
import com.squareup.settings.server.Features
import com.squareup.ui.crm.v2.CrmDynamicEvent
import javax.inject.Inject
import logcat.LogPriority
import logcat.LogcatLogger
import logcat.outerClassSimpleNameInternalOnlyDoNotUseKThxBye

/**
 * Logs analytics events for the customer profile.
 */
@ContributesBinding(LoggedInScope::class, CustomerProfileAnalytics::class)
class RealCustomerProfileAnalytics @Inject constructor(
    analytics: Analytics,
    features: Features
) : CrmAnalytics(analytics, features),
    CustomerProfileAnalytics {

    /**
     * Only the length of the search query is sent, never its text. A null query is reported as
     * length 0, while a null contact gives a null token; for example, the query "ann" sends
     * query_length 3.
     */
    override fun logProfileSelected(
        buyerContact: Contact?,
        contactSearchQuery: String?
    ) {
        log(
            appEvent = CrmClickEventName.PROFILE_SELECTED.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token,
                    QUERY_LENGTH_KEY to (contactSearchQuery?.length ?: 0)
                )
            )
        )
    }

    /**
     * Only the click event is sent here, through the named appEvent argument. Unlike the menu
     * actions below, no register ActionEvent is passed as the first argument.
     */
    override fun logNewSaleForCustomer(buyerContact: Contact?) {
        log(
            appEvent = CrmClickEventName.PROFILE_NEW_SALE.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token
                )
            )
        )
    }

    /**
     * A register ActionEvent for the profile menu item is sent alongside the click event. The
     * merge, delete, edit, add card, add note and add file methods repeat this pairing, each with
     * its own action name.
     */
    override fun logSendMessage(buyerContact: Contact?) {
        log(
            ActionEvent(RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_SEND_MESSAGE),
            CrmClickEventName.PROFILE_SEND_MESSAGE.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token
                )
            )
        )
    }

    override fun logMergeCustomer(buyerContact: Contact?) {
        log(
            ActionEvent(RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_MERGE_PROFILE),
            CrmClickEventName.PROFILE_MERGE_CUSTOMER.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token
                )
            )
        )
    }

    override fun logDeleteCustomer(buyerContact: Contact?) {
        log(
            ActionEvent(RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_DELETE_CUSTOMER),
            CrmClickEventName.PROFILE_DELETE_CUSTOMER.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token
                )
            )
        )
    }

    /**
     * entry?.path records which flow opened the editor; a null entry gives a null entry_flow value
     * rather than leaving the key out.
     */
    override fun logEditPersonalInformation(
        buyerContact: Contact?,
        entry: DirectoryEntryFlow?
    ) {
        log(
            ActionEvent(RegisterActionName.CRM_V2_VIEW_PROFILE_EDIT_PERSONAL),
            CrmClickEventName.PROFILE_EDIT_CUSTOMER.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token,
                    ENTRY_FLOW_KEY to entry?.path
                )
            )
        )
    }

    override fun logAddCard(buyerContact: Contact?, entry: DirectoryEntryFlow?) {
        log(
            ActionEvent(RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_ADD_CARD),
            CrmClickEventName.PROFILE_ADD_CARD.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token,
                    ENTRY_FLOW_KEY to entry?.path
                )
            )
        )
    }

    /**
     * Card removal sends only the click event, while adding a card also sends a register
     * ActionEvent.
     */
    override fun logRemoveCard(buyerContact: Contact?) {
        log(
            appEvent = CrmClickEventName.PROFILE_REMOVE_CARD.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token
                )
            )
        )
    }

    override fun logAddNote(buyerContact: Contact?, entry: DirectoryEntryFlow?) {
        log(
            ActionEvent(RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_ADD_NOTE),
            CrmClickEventName.PROFILE_ADD_NOTE.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token,
                    ENTRY_FLOW_KEY to entry?.path
                )
            )
        )
    }

    override fun logAddFile(buyerContact: Contact?, entry: DirectoryEntryFlow?) {
        log(
            ActionEvent(RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_UPLOAD_FILE),
            CrmClickEventName.PROFILE_ADD_FILE.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token,
                    ENTRY_FLOW_KEY to entry?.path
                )
            )
        )
    }

    override fun logEditNote(buyerContact: Contact?) {
        log(
            appEvent = CrmClickEventName.PROFILE_EDIT_NOTE.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token
                )
            )
        )
    }

    override fun logEditEventDetail(buyerContact: Contact?) {
        log(
            appEvent = CrmClickEventName.PROFILE_EDIT_EVENT_DETAILS.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token
                )
            )
        )
    }

    /**
     * The register-side event is chosen by path type. Only the exact string "Customers Applet"
     * gets a fixed ActionEvent, for create or for edit-saved. Any other value gets a dynamic event
     * whose action is "Save". The click event also lists the contact's filled-in fields.
     */
    override fun logSaveContactDetail(
        buyerContact: Contact?,
        isNewContact: Boolean,
        entryFlow: DirectoryEntryFlow?,
        analyticsPathType: String
    ) {
        // The casts give both branches the EventStreamEvent type, so analyticsEvent can hold
        // either an ActionEvent or a CrmDynamicEvent.
        val analyticsEvent = if (analyticsPathType == "Customers Applet") {
            if (isNewContact) {
                ActionEvent(RegisterActionName.CRM_CREATE_CONTACT) as EventStreamEvent
            } else {
                ActionEvent(RegisterActionName.CRM_EDIT_CONTACT_SAVED) as EventStreamEvent
            }
        } else {
            crmDynamicEvent(analyticsPathType, isNewContact, "Save") as EventStreamEvent
        }
        // contact_details holds the names from toFieldsPresent as an array, or null when the
        // contact is null. For example, a contact with only a first name and an email sends
        // ["First Name", "Email"].
        log(
            analyticsEvent,
            CrmClickEventName.PROFILE_SAVE_CONTACT_DETAILS.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token,
                    CREATE_CONTACT_KEY to isNewContact,
                    ENTRY_FLOW_KEY to entryFlow?.path,
                    CONTACT_DETAILS_KEY to buyerContact?.toFieldsPresent()?.toTypedArray()
                )
            )
        )
    }

    /**
     * Unlike saving, closing always uses the dynamic event with action "Close", even when the path
     * type is "Customers Applet".
     */
    override fun logCloseContactDetail(
        buyerContact: Contact?,
        isNewContact: Boolean,
        entry: DirectoryEntryFlow?,
        analyticsPathType: String
    ) {
        log(
            crmDynamicEvent(analyticsPathType, isNewContact, "Close"),
            CrmClickEventName.PROFILE_CLOSE_CONTACT_DETAILS.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token,
                    ENTRY_FLOW_KEY to entry?.path
                )
            )
        )
    }

    /**
     * Only the click event is sent. create_contact records whether the imported details went into
     * a new contact.
     */
    override fun logImportContactFromAddressBook(
        buyerContact: Contact?,
        isNewContact: Boolean
    ) {
        log(
            appEvent = CrmClickEventName.PROFILE_IMPORT_CONTACT_FROM_ADDRESS_BOOK.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token,
                    CREATE_CONTACT_KEY to isNewContact
                )
            )
        )
    }

    /**
     * No property map is passed, so this event carries neither a contact token nor an entry flow.
     */
    override fun logNoteReminderClicked() {
        log(
            appEvent = CrmClickEventName.PROFILE_NOTE_REMINDER_CLICKED.toCrmClickEvent()
        )
    }

    override fun logEditFile(buyerContact: Contact?) {
        log(
            appEvent = CrmClickEventName.PROFILE_EDIT_FILE.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token
                )
            )
        )
    }

    /**
     * The loyalty conflict events add the phone token read from the contact's app-specific data,
     * under the key "phone_id". It is null when the contact is null or has no loyalty phone token
     * entry.
     */
    override fun logMergeConflictingLoyaltyCustomer(buyerContact: Contact?) {
        log(
            appEvent = CrmClickEventName.LOYALTY_MERGE_CUSTOMER_CONFLICT
                .toCrmClickEvent(
                    mapOf(
                        BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token,
                        PHONE_TOKEN_KEY to buyerContact?.getLoyaltyPhoneToken()
                    )
                )
        )
    }

    override fun logCancelLoyaltyConflictOptions(buyerContact: Contact?) {
        log(
            appEvent = CrmClickEventName.LOYALTY_CANCEL_CUSTOMER_CONFLICT_OPTIONS
                .toCrmClickEvent(
                    mapOf(
                        BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token,
                        PHONE_TOKEN_KEY to buyerContact?.getLoyaltyPhoneToken()
                    )
                )
        )
    }

    override fun logViewConflictingLoyaltyCustomer(buyerContact: Contact?) {
        log(
            appEvent = CrmClickEventName.LOYALTY_VIEW_CONFLICTING_CUSTOMER
                .toCrmClickEvent(
                    mapOf(
                        BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token,
                        PHONE_TOKEN_KEY to buyerContact?.getLoyaltyPhoneToken()
                    )
                )
        )
    }

    /**
     * The entry flow here comes from a view name string via toEntryFlow. entry_flow is null when
     * the name is null or the conversion yields null; the selected phone number is sent as given.
     */
    override fun logConfirmLoyaltyAccountSelection(
        selectedPhoneNumber: String?,
        parentRegisterViewName: String?
    ) {
        log(
            appEvent = CrmClickEventName.LOYALTY_CONFIRM_LOYALTY_ACCOUNT_SELECTION
                .toCrmClickEvent(
                    mapOf(
                        SELECTED_PHONE_ID_KEY to selectedPhoneNumber,
                        ENTRY_FLOW_KEY to parentRegisterViewName?.toEntryFlow()?.path
                    )
                )
        )
    }

    /**
     * Counts are sent, not contacts: the sizes of the two lists, or null (not 0) when a list is
     * null. Three proposed and two merged contacts send 3 and 2.
     */
    override fun logMergeDuplicates(
        buyerContact: Contact?,
        proposedContacts: List<Contact>?,
        mergedContacts: List<Contact>?
    ) {
        log(
            appEvent = CrmClickEventName.RESOLVE_DUPLICATES_MERGE_CONTACTS.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token,
                    PROPOSED_CONTACT_KEY to proposedContacts?.size,
                    MERGED_CONTACT_KEY to mergedContacts?.size
                )
            )
        )
    }

    /**
     * event_type is the activity type's analyticsName. The type parameter is non-null, so only the
     * contact token can be missing.
     */
    override fun logActivityClicked(
        buyerContact: Contact?,
        activityEventType: ActivityEventType
    ) {
        log(
            appEvent = CrmClickEventName.PROFILE_ACTIVITY_CLICKED.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token,
                    EVENT_TYPE_KEY to activityEventType.analyticsName
                )
            )
        )
    }

    /**
     * The edited field name is used twice: as the dynamic event's action and as contact_field in
     * the click event.
     */
    override fun logContactAttributeChanged(
        buyerContact: Contact?,
        entry: DirectoryEntryFlow?,
        editedAttributeField: String,
        isNewContact: Boolean,
        analyticsPathType: String
    ) {
        log(
            crmDynamicEvent(analyticsPathType, isNewContact, editedAttributeField),
            CrmClickEventName.PROFILE_ENTER_CONTACT_DETAILS.toCrmClickEvent(
                mapOf(
                    BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token,
                    ENTRY_FLOW_KEY to entry?.path,
                    CONTACT_FIELD_KEY to editedAttributeField
                )
            )
        )
    }

    /**
     * The path type is passed through unchanged, and the label depends only on isNewContact. For
     * example, (p, false, "Close") becomes create(p, "Edit Customer", "Close").
     */
    private fun crmDynamicEvent(
        analyticsPathType: String,
        isNewContact: Boolean,
        action: String
    ): CrmDynamicEvent {
        val pathType = analyticsPathType
        val label = if (isNewContact) {
            "Create Customer"
        } else {
            "Edit Customer"
        }
        return CrmDynamicEvent.create(pathType, label, action)
    }

    // Analytics names of the fields that are filled in on this contact.
    private fun Contact.toFieldsPresent(): List<String> {
        // Entries appear in the order of the checks below. Standard fields come first, then one or
        // more entries per custom attribute, following the order of attributes on the contact.
        val details = mutableListOf<String>()
        if (RolodexContactHelper.getBirthday(this) != null) details.add(BIRTHDAY_FIELD_NAME)
        if (RolodexContactHelper.getFirstName(this) != null) details.add(FIRST_NAME_FIELD_NAME)
        if (RolodexContactHelper.getLastName(this) != null) details.add(LAST_NAME_FIELD_NAME)
        if (RolodexContactHelper.getPhone(this) != null) details.add(PHONE_FIELD_NAME)
        if (RolodexContactHelper.getEmail(this) != null) details.add(EMAIL_FIELD_NAME)
        // "Groups" is added once, whatever the number of groups.
        if (group.isNotEmpty()) details.add(GROUPS_FIELD_NAME)
        // The address lines, city, state and postal code count only when they are non-empty
        // strings. Country code and company name only need to be non-null, so an empty company
        // name still adds "Company".
        if (profile?.address?.address_line_1?.isNotEmpty() == true) {
            details.add(STREET_FIELD_NAME)
        }
        if (profile?.address?.address_line_2?.isNotEmpty() == true) {
            details.add(STREET_TWO_FIELD_NAME)
        }
        if (profile?.address?.locality?.isNotEmpty() == true) {
            details.add(CITY_FIELD_NAME)
        }
        if (profile?.address?.administrative_district_level_1?.isNotEmpty() == true) {
            details.add(STATE_FIELD_NAME)
        }
        if (profile?.address?.postal_code?.isNotEmpty() == true) {
            details.add(POSTAL_CODE_FIELD_NAME)
        }
        if (profile?.address?.country_code != null) {
            details.add(COUNTRY_FIELD_NAME)
        }
        if (profile?.company_name != null) {
            details.add(COMPANY_FIELD_NAME)
        }
        if (RolodexContactHelper.getReferenceId(this) != null) {
            details.add(REFERENCE_ID_FIELD_NAME)
        }
        // Text, number, email, phone and toggle attributes add their prefix, "-" and the attribute
        // name. A TEXT attribute named "Size" gives "Custom Field:Text-Size". The attribute's
        // value is not checked.
        attributes.forEach { attribute ->
            when (attribute.type) {
                AttributeSchema.Type.TEXT -> details.add("$CUSTOM_TEXT_FIELD_NAME-${attribute.name}")
                AttributeSchema.Type.NUMBER -> details.add("$CUSTOM_NUMBER_FIELD_NAME-${attribute.name}")
                AttributeSchema.Type.EMAIL -> details.add("$CUSTOM_EMAIL_FIELD_NAME-${attribute.name}")
                AttributeSchema.Type.PHONE -> details.add("$CUSTOM_PHONE_FIELD_NAME-${attribute.name}")
                AttributeSchema.Type.BOOLEAN -> details.add("$CUSTOM_TOGGLE_FIELD_NAME-${attribute.name}")
                // An address attribute adds one entry per non-null component, without the
                // attribute name. Empty strings still count, and two address attributes with
                // streets add "Custom Field:Address-Street" twice.
                AttributeSchema.Type.ADDRESS -> {
                    if (attribute.data_?.address?.address_line_1 != null) {
                        details.add(CUSTOM_ADDRESS_STREET_FIELD_NAME)
                    }
                    if (attribute.data_?.address?.address_line_2 != null) {
                        details.add(CUSTOM_ADDRESS_STREET_TWO_FIELD_NAME)
                    }
                    if (attribute.data_?.address?.locality != null) {
                        details.add(CUSTOM_ADDRESS_CITY_NAME)
                    }
                    if (attribute.data_?.address?.administrative_district_level_1 != null) {
                        details.add(CUSTOM_ADDRESS_STATE_NAME)
                    }
                    if (attribute.data_?.address?.country_code != null) {
                        details.add(CUSTOM_ADDRESS_COUNTRY_NAME)
                    }
                    if (attribute.data_?.address?.postal_code != null) {
                        details.add(CUSTOM_ADDRESS_POSTAL_CODE_NAME)
                    }
                }
                else -> {
                    // Any other attribute type adds nothing. The message is written only when the
                    // logger accepts ERROR priority, and the loop goes on with the next attribute.
                    val priority = LogPriority.ERROR
                    val logger = LogcatLogger.logger
                    if (logger.isLoggable(priority)) {
                        logger.log(
                            priority,
                            details.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(),
                            "Custom Contact Attribute type (${attribute.name}) does not " +
                                "have analytics field name."
                        )
                    }
                }
            }
        }
        return details
    }

    /**
     * Maps register actions from the exposed profile menu to click event names. Only three actions
     * are mapped, and NEW_SALE maps to PROFILE_ADD_TO_SALE rather than PROFILE_NEW_SALE. Any other
     * action logs an error and yields null, so no click event is built for it.
     */
    private fun RegisterActionName.toExposedProfileCrmClickEvent(
        properties: Map<String, Any?>
    ): CrmClickEvent? {
        val clickEventName = when (this) {
            RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_NEW_SALE ->
                CrmClickEventName.PROFILE_ADD_TO_SALE
            RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_SEND_MESSAGE ->
                CrmClickEventName.PROFILE_SEND_MESSAGE
            RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_ADD_APPOINTMENT ->
                CrmClickEventName.PROFILE_BOOK_NEW_APPOINTMENT

            else -> {
                val priority = LogPriority.ERROR
                val logger = LogcatLogger.logger
                if (logger.isLoggable(priority)) {
                    logger.log(
                        priority,
                        outerClassSimpleNameInternalOnlyDoNotUseKThxBye(),
                        "Exposed Profile Action with RegisterActionName $name, " +
                            "does not have an associated CrmClickEventName"
                    )
                }
                null
            }
        }
        // A null name short-circuits here, so the properties map is ignored.
        return clickEventName?.toCrmClickEvent(properties)
    }

    /**
     * The register ActionEvent is built even when actionName is null. The click event is null when
     * actionName is null or unmapped, and both are passed to log as they are. The entry flow is
     * the fixed string "dropdown_menu", not a DirectoryEntryFlow path.
     */
    override fun logExposedProfileAction(
        buyerContact: Contact?,
        actionName: RegisterActionName?
    ) {
        val registerEvent = ActionEvent(actionName)
        val crmClickEvent = actionName?.toExposedProfileCrmClickEvent(
            mapOf(
                BUYER_CONTACT_TOKEN_KEY to buyerContact?.contact_token,
                ENTRY_FLOW_KEY to "dropdown_menu"
            )
        )
        log(registerEvent, crmClickEvent)
    }

    /**
     * Returns the text_value of the contact's LOYALTY_ACCOUNT_PHONE_TOKEN app-specific entry, or
     * null when the helper finds no such entry.
     */
    private fun Contact.getLoyaltyPhoneToken(): String? {
        val loyaltyPhoneTokenAppSpecificData =
            RolodexContactHelper.getAppSpecificData(
                this,
                AppSpecificDataType.LOYALTY_ACCOUNT_PHONE_TOKEN
            )
        return loyaltyPhoneTokenAppSpecificData?.text_value
    }

    /**
     * The keys name properties in click-event maps, and the field names are the values placed in
     * contact_details. Constant names don't always match their strings; for example,
     * PHONE_TOKEN_KEY is "phone_id". Changing a string changes what the events report.
     */
    companion object {
        const val BUYER_CONTACT_TOKEN_KEY = "buyer_contact_token"
        const val QUERY_LENGTH_KEY = "query_length"
        const val ENTRY_FLOW_KEY = "entry_flow"
        const val CONTACT_FIELD_KEY = "contact_field"
        const val PHONE_TOKEN_KEY = "phone_id"
        const val SELECTED_PHONE_ID_KEY = "selected_phone_id"
        const val PROPOSED_CONTACT_KEY = "proposed_contacts"
        const val MERGED_CONTACT_KEY = "merged_contacts"
        const val CREATE_CONTACT_KEY = "create_contact"
        const val CONTACT_DETAILS_KEY = "contact_details"
        const val EVENT_TYPE_KEY = "event_type"
        // Field string literals
        const val BIRTHDAY_FIELD_NAME = "Birthday"
        const val FIRST_NAME_FIELD_NAME = "First Name"
        const val LAST_NAME_FIELD_NAME = "Last Name"
        const val PHONE_FIELD_NAME = "Phone"
        const val EMAIL_FIELD_NAME = "Email"
        const val GROUPS_FIELD_NAME = "Groups"
        const val STREET_FIELD_NAME = "Street"
        const val STREET_TWO_FIELD_NAME = "Street 2"
        const val CITY_FIELD_NAME = "City"
        const val STATE_FIELD_NAME = "State"
        const val POSTAL_CODE_FIELD_NAME = "Postal Code"
        const val COUNTRY_FIELD_NAME = "Country"
        const val COMPANY_FIELD_NAME = "Company"
        const val REFERENCE_ID_FIELD_NAME = "Reference ID"
        // Custom Contact Field string literals
        const val CUSTOM_TEXT_FIELD_NAME = "Custom Field:Text"
        const val CUSTOM_NUMBER_FIELD_NAME = "Custom Field:Number"
        const val CUSTOM_EMAIL_FIELD_NAME = "Custom Field:Email"
        const val CUSTOM_PHONE_FIELD_NAME = "Custom Field:Phone"
        const val CUSTOM_MULTI_FIELD_NAME = "Custom Field:Multi Select"
        const val CUSTOM_DATE_FIELD_NAME = "Custom Field:Date"
        const val CUSTOM_TOGGLE_FIELD_NAME = "Custom Field:Toggle"
        const val CUSTOM_SINGLE_FIELD_NAME = "Custom Field:Single Select"
        const val CUSTOM_ADDRESS_STREET_FIELD_NAME = "Custom Field:Address-Street"
        const val CUSTOM_ADDRESS_STREET_TWO_FIELD_NAME = "Custom Field:Address-Street 2"
        const val CUSTOM_ADDRESS_CITY_NAME = "Custom Field:Address-City"
        const val CUSTOM_ADDRESS_STATE_NAME = "Custom Field:Address-State"
        const val CUSTOM_ADDRESS_POSTAL_CODE_NAME = "Custom Field:Address-Postal Code"
        const val CUSTOM_ADDRESS_COUNTRY_NAME = "Custom Field:Address-Country"
    }
}
