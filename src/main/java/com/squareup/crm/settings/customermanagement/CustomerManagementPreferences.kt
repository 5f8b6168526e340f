package com.squareup.crm.settings.customermanagement

import javax.inject.Qualifier

/** The device's own choice: collect the customer before checkout. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomerManagementBeforeCheckoutEnabled

/** The device's own choice: collect the customer after checkout. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomerManagementAfterCheckoutEnabled

/** The device's own choice: save cards on customer profiles. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomerManagementSaveCardEnabled

/** The device's own choice: offer to save the card after the sale. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomerManagementSaveCardPostTransactionEnabled
