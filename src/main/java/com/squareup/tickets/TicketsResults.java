/*
 * Wraps an already computed value as a TicketsResult whose get returns it.
 */
package com.squareup.tickets;

public class TicketsResults {
	public static <T> TicketsResult<T> of(final T result) {
		return new TicketsResult<T>() {
			@Override
			public T get() {
				return result;
			}
		};
	}
}
