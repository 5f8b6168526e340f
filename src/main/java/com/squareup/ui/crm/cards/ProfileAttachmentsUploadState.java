package com.squareup.ui.crm.cards;

import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.Observable;
import javax.inject.Inject;

/** Where the upload of a file to a customer's profile stands: in progress until it ends. */
public class ProfileAttachmentsUploadState {
  public enum UploadState {
    IN_PROGRESS,
    SUCCESS,
    FAILURE
  }

  private final BehaviorRelay<UploadState> state =
      BehaviorRelay.createDefault(UploadState.IN_PROGRESS);

  @Inject public ProfileAttachmentsUploadState() {
  }

  public void successfulUpload() {
    state.accept(UploadState.SUCCESS);
  }

  public void failedUpload() {
    state.accept(UploadState.FAILURE);
  }

  /** The state, the latest first on subscription. */
  public Observable<UploadState> uploadState() {
    return state;
  }
}
