/*
 * Creates RealMessagesDataStore instances for Dagger from eight providers covering the summary
 * cache, messages service, data mapper, two token strings, GraphQL service layer, clock and
 * idempotency key generator. The constructor, or create() which just calls it, stores the
 * providers; get() then asks each one for a value and hands all eight to newInstance(), which
 * calls the store's constructor. A new store is built on every get(); whether its collaborators
 * are shared depends on what each provider returns.
 */
package com.squareup.messages;

import com.squareup.messages.graphql.GraphQLServiceLayer;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMessagesDataStore_Factory implements Factory<RealMessagesDataStore> {
  private final Provider<ConversationSummaryCache> conversationSummaryCacheProvider;

  private final Provider<MessagesService> messagesServiceProvider;

  private final Provider<MessagesDataMapper> messagesDataMapperProvider;

  /**
   * Merchant token and unit token are both Provider<String>, so only argument position tells them
   * apart; swapping them anywhere in this class still compiles but passes each token where the
   * other is expected.
   */
  private final Provider<String> merchantTokenProvider;

  private final Provider<String> unitTokenProvider;

  private final Provider<GraphQLServiceLayer> graphQLServiceLayerProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<IdempotencyKeyGenerator> idempotencyKeyGeneratorProvider;

  public RealMessagesDataStore_Factory(
      Provider<ConversationSummaryCache> conversationSummaryCacheProvider,
      Provider<MessagesService> messagesServiceProvider,
      Provider<MessagesDataMapper> messagesDataMapperProvider,
      Provider<String> merchantTokenProvider, Provider<String> unitTokenProvider,
      Provider<GraphQLServiceLayer> graphQLServiceLayerProvider, Provider<Clock> clockProvider,
      Provider<IdempotencyKeyGenerator> idempotencyKeyGeneratorProvider) {
    this.conversationSummaryCacheProvider = conversationSummaryCacheProvider;
    this.messagesServiceProvider = messagesServiceProvider;
    this.messagesDataMapperProvider = messagesDataMapperProvider;
    this.merchantTokenProvider = merchantTokenProvider;
    this.unitTokenProvider = unitTokenProvider;
    this.graphQLServiceLayerProvider = graphQLServiceLayerProvider;
    this.clockProvider = clockProvider;
    this.idempotencyKeyGeneratorProvider = idempotencyKeyGeneratorProvider;
  }

  @Override
  public RealMessagesDataStore get() {
    // Argument order must match newInstance() exactly, with merchantTokenProvider read before
    // unitTokenProvider.
    return newInstance(conversationSummaryCacheProvider.get(), messagesServiceProvider.get(), messagesDataMapperProvider.get(), merchantTokenProvider.get(), unitTokenProvider.get(), graphQLServiceLayerProvider.get(), clockProvider.get(), idempotencyKeyGeneratorProvider.get());
  }

  public static RealMessagesDataStore_Factory create(
      Provider<ConversationSummaryCache> conversationSummaryCacheProvider,
      Provider<MessagesService> messagesServiceProvider,
      Provider<MessagesDataMapper> messagesDataMapperProvider,
      Provider<String> merchantTokenProvider, Provider<String> unitTokenProvider,
      Provider<GraphQLServiceLayer> graphQLServiceLayerProvider, Provider<Clock> clockProvider,
      Provider<IdempotencyKeyGenerator> idempotencyKeyGeneratorProvider) {
    return new RealMessagesDataStore_Factory(conversationSummaryCacheProvider, messagesServiceProvider, messagesDataMapperProvider, merchantTokenProvider, unitTokenProvider, graphQLServiceLayerProvider, clockProvider, idempotencyKeyGeneratorProvider);
  }

  public static RealMessagesDataStore newInstance(
      ConversationSummaryCache conversationSummaryCache, MessagesService messagesService,
      MessagesDataMapper messagesDataMapper, String merchantToken, String unitToken,
      GraphQLServiceLayer graphQLServiceLayer, Clock clock,
      IdempotencyKeyGenerator idempotencyKeyGenerator) {
    // Passes the arguments in the same order to the store's constructor; this is the one place
    // that ties the factory's parameter list to that constructor.
    return new RealMessagesDataStore(conversationSummaryCache, messagesService, messagesDataMapper, merchantToken, unitToken, graphQLServiceLayer, clock, idempotencyKeyGenerator);
  }
}
