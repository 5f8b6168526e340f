package com.squareup.ui.main;

import com.squareup.ui.crm.flow.CrmScope;

/**
 * The main activity's component as the parent of the customer scope that saves a card on file
 * for a request from another app (the API).
 */
public interface CrmScopeApiCardOnFileParentComponent {
  CrmScope.ApiCardOnFileBootstrapComponent apiCrmScope(CrmScope.ApiCardOnFileBootstrapModule module);
}
