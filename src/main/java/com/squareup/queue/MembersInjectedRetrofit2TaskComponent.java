package com.squareup.queue;

/**
 * A component that injects the fields of the Retrofit 2 tasks it lists (the task's own services
 * and {@link Retrofit2Task}'s main scheduler), as Dagger's members injectors do.
 */
public interface MembersInjectedRetrofit2TaskComponent {
}
