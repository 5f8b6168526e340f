/*
 * Main activity variant that injects three API controllers and routes activity results to them.
 * inject fills these fields through Component, and onActivityResult depends on them being set.
 */
package com.squareup.ui.main;

import android.content.Intent;

import com.squareup.api.ApiAddCardOnFileController;
import com.squareup.api.ApiErrorResult;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiTransactionController;
import com.squareup.dagger.Components;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Specialized {@link MainActivity} that handles activity results for API requests.
 */
public class ApiMainActivity extends MainActivity {

  @Inject ApiAddCardOnFileController apiAddCardOnFileController;
  @Inject ApiReaderSettingsController apiReaderSettingsController;
  @Inject ApiTransactionController apiTransactionController;

  @Override protected void inject(MortarScope mortarScope) {
    Components.component(mortarScope, Component.class).inject(this);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
    // Only request code 3 is accepted, and any other code throws IllegalStateException with the
    // code and result data. For code 3, results other than RESULT_CANCELED are ignored.
    switch (requestCode) {
      case 3:
        if (resultCode == RESULT_CANCELED) {
          // A canceled result goes to the first controller whose request is active, checked in
          // this order: add card on file, then reader settings. Otherwise it goes to the
          // transaction controller with GET_LOCATION_DENIED and a null first argument.
          if (apiAddCardOnFileController.isApiAddCustomerCardRequest()) {
            apiAddCardOnFileController.handleAddCardOnFileError(ApiErrorResult.GET_LOCATION_DENIED);
          } else if (apiReaderSettingsController.isApiReaderSettingsRequest()) {
            apiReaderSettingsController.handleReaderSettingsCanceled();
          } else {
            apiTransactionController.handleApiTransactionCanceled(null,
                ApiErrorResult.GET_LOCATION_DENIED);
          }
        }
        break;

      default:
        throw new IllegalStateException(String.format(
            "unexpected activity result (requestCode=%d, response data=%s",
            requestCode,
            resultData));
    }
  }

  public interface Component {
    void inject(ApiMainActivity activity);
  }
}
