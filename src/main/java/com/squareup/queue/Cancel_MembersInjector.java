/*
 * Dagger members injector for Cancel. It first fills the inherited main scheduler through
 * Retrofit2Task_MembersInjector, then the task's own PaymentService field, and it resolves both
 * providers on each injectMembers call.
 */
package com.squareup.queue;

import com.squareup.server.payment.PaymentService;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class Cancel_MembersInjector implements MembersInjector<Cancel> {
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<PaymentService> paymentServiceProvider;

    public Cancel_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.paymentServiceProvider = paymentServiceProvider;
    }

    public static MembersInjector<Cancel> create(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
        return new Cancel_MembersInjector(mainSchedulerProvider, paymentServiceProvider);
    }

    @Override
    public void injectMembers(Cancel instance) {
        Retrofit2Task_MembersInjector.injectMainScheduler(instance, this.mainSchedulerProvider.get());
        injectPaymentService(instance, this.paymentServiceProvider.get());
    }

    /**
     * Assigns the package-private field directly, which works only because this class shares
     * Cancel's package. It is static and takes an already resolved instance, so it needs no
     * injector object.
     */
    public static void injectPaymentService(Cancel instance, PaymentService paymentService) {
        instance.paymentService = paymentService;
    }
}
