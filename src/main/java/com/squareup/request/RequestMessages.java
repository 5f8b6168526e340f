package com.squareup.request;

import com.squareup.common.strings.R;
import com.squareup.util.Res;

/**
 * Customizes the messages shown for a request's various states.
 */
@Deprecated
public class RequestMessages {

  protected final Res res;
  /**
   * Each message field holds a string resource id, not text.
   */
  private final int loadingMessage;
  private final int defaultFailureTitle;
  private final int networkErrorTitle;
  private final int networkErrorMessage;
  private final int serverErrorTitle;
  private final int serverErrorMessage;
  private final int retryButton;
  private final int dismissButton;

  /**
   * Every message is given as a string resource id.
   */
  public RequestMessages(Res res, int loadingMessage, int defaultFailureTitle, int networkErrorTitle,
      int networkErrorMessage, int serverErrorTitle, int serverErrorMessage, int retryButton,
      int dismissButton) {
    this.res = res;
    this.loadingMessage = loadingMessage;
    this.defaultFailureTitle = defaultFailureTitle;
    this.networkErrorTitle = networkErrorTitle;
    this.networkErrorMessage = networkErrorMessage;
    this.serverErrorTitle = serverErrorTitle;
    this.serverErrorMessage = serverErrorMessage;
    this.retryButton = retryButton;
    this.dismissButton = dismissButton;
  }

  /**
   * Use an app providing its own loading message and default failure title, and using the common
   * strings for all other messages.
   */
  public RequestMessages(Res res, int loadingMessageId, int defaultFailureTitleId) {
    // Network, server, retry and dismiss texts come from the common strings, so every app using
    // this constructor shows the same wording for them.
    this(res, loadingMessageId, defaultFailureTitleId, R.string.network_error_title,
        R.string.network_error_message, R.string.server_error_title, R.string.server_error_message,
        R.string.retry, R.string.dismiss);
  }

  /**
   * Use an app providing its own default failure title, no loading message (-1), and the common
   * strings for all other messages.
   */
  public RequestMessages(Res res, int defaultFailureTitle) {
    // -1 stands for no loading message.
    this(res, -1, defaultFailureTitle);
  }

  public String getLoadingMessage() {
    // Looked up on every call rather than resolved once at construction.
    return res.getString(loadingMessage);
  }

  public String getDefaultFailureTitle() {
    return res.getString(defaultFailureTitle);
  }

  public String getNetworkErrorTitle() {
    return res.getString(networkErrorTitle);
  }

  public String getNetworkErrorMessage() {
    return res.getString(networkErrorMessage);
  }

  public String getServerErrorTitle() {
    return res.getString(serverErrorTitle);
  }

  public String getServerErrorMessage() {
    return res.getString(serverErrorMessage);
  }

  public String getRetryButton() {
    return res.getString(retryButton);
  }

  public String getDismissButton() {
    return res.getString(dismissButton);
  }

  /**
   * Always null in this class. The class is not final, so a subclass can override this.
   */
  public String getLoadingCompleteMessage() {
    return null;
  }
}
