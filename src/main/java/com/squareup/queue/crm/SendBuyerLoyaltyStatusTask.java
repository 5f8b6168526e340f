/*
 * Queues a request asking the loyalty service to send a buyer their loyalty status, identified by
 * a phone token and optionally naming an employee as creator. The Builder collects both tokens and
 * the private constructor adds a random request token. Once injectTask has let the component set
 * the LoyaltyService, receivedResponse builds the SendBuyerLoyaltyStatusRequest and sends it,
 * passing the response through noRetryOnFailure.
 */
package com.squareup.queue.crm;

import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.loyalty.SendBuyerLoyaltyStatusRequest;
import com.squareup.queue.QueueModule;
import com.squareup.queue.Retrofit2Task;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.loyalty.LoyaltyService;
import com.squareup.util.Strings;

import io.reactivex.Single;

import java.util.UUID;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * This task is used to send a buyer their loyalty status.
 */
public class SendBuyerLoyaltyStatusTask extends Retrofit2Task<SimpleResponse, QueueModule.Component>
    implements QueueModule.LoggedInQueueModuleTask {

  /**
   * Neither setter checks its token, so null or blank values reach the task unchanged.
   */
  public static class Builder {
    private String phoneToken;
    private String employeeToken;

    public Builder phoneToken(String token) {
      this.phoneToken = token;
      return this;
    }

    public Builder employeeToken(String token) {
      this.employeeToken = token;
      return this;
    }

    public SendBuyerLoyaltyStatusTask build() {
      return new SendBuyerLoyaltyStatusTask(this);
    }
  }

  private final String phoneToken;
  private final String employeeToken;
  /**
   * Chosen once, when the task is built, so every send of the same task instance carries the same
   * request token.
   */
  private final String requestToken;

  @Override public void injectTask(QueueModule.Component daggerComponent, MortarScope mortarScope) {
    daggerComponent.inject(this);
  }

  @Override
  public Object secureCopyWithoutPIIForLogs() {
    return null;
  }

  @Override
  public String toString() {
    return String.format("SendBuyerLoyaltyStatusTask{phoneToken='%s', employeeToken='%s', "
        + "requestToken='%s'}", phoneToken, employeeToken, requestToken);
  }

  private SendBuyerLoyaltyStatusTask(Builder builder) {
    this.phoneToken = builder.phoneToken;
    this.employeeToken = builder.employeeToken;

    this.requestToken = UUID.randomUUID().toString();
  }

  /**
   * Transient, so it is left out of the task's serialized form and must be set by injectTask
   * before receivedResponse runs.
   */
  @Inject transient LoyaltyService loyalty;

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    return loyalty.sendLoyaltyStatus(buildRequest())
        .receivedResponse()
        .compose(noRetryOnFailure());
  }

  private SendBuyerLoyaltyStatusRequest buildRequest() {
    return new SendBuyerLoyaltyStatusRequest.Builder()
        .creator_details(Strings.isBlank(employeeToken) ? null : new CreatorDetails.Builder().employee(
            new Employee.Builder().employee_token(employeeToken)
                .build()).build())
        .phone_token(phoneToken)
        .request_token(requestToken)
        .build();
  }

  public String getPhoneToken() {
    return phoneToken;
  }

  public String getEmployeeToken() {
    return employeeToken;
  }

  public String getRequestToken() {
    return requestToken;
  }
}
