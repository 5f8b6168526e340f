/*
 * Lists the business entity kinds a user can pick, each carrying a TextModel label built from a
 * string resource.
 */
package com.squareup.balance.onboarding.auth.kyb.entity

import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel

enum class EntityType(val label: TextModel<CharSequence>) {
    LLC(label = ResourceString(R.string.kyb_entity_LLC)),
    PARTNERSHIP(label = ResourceString(R.string.kyb_entity_partnership)),
    S_CORP(label = ResourceString(R.string.kyb_entity_S_corporation)),
    C_CORP(label = ResourceString(R.string.kyb_entity_C_corporation)),
    PUBLICLY_TRADED_COMPANY(label = ResourceString(R.string.kyb_entity_publicly_traded)),
    /**
     * isValidToContinue checks only for non-null, so a selectedEntity of SELECT passes that check
     * like any other constant.
     */
    SELECT(label = ResourceString(R.string.kyb_business_entity_select))
}
