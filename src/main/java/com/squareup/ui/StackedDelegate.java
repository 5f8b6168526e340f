package com.squareup.ui;

import com.squareup.util.Preconditions;

import java.util.LinkedList;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * A manager for a delegate that can be stacked.  By default it will delegate to the delegate at
 * the end of the delegate stack.  Custom control can come from scoped classes by registering their
 * delegates.  This allows for detailed control over which delegate is currently the one being
 * acted upon.
 */
public class StackedDelegate<T> {
  private final LinkedList<T> delegateStack = new LinkedList<>();

  /**
   * Initial delegates stay at the bottom of the stack and are never removed by scoped
   * registration.
   */
  @SafeVarargs public StackedDelegate(T... delegates) {
    for (T delegate : delegates) {
      delegateStack.add(delegate);
    }
  }

  /**
   * Returns the most recently added delegate. LinkedList.getLast throws NoSuchElementException
   * when the stack is empty.
   */
  public T get() {
    return delegateStack.getLast();
  }

  /** Will be automatically unregistered when {@code scope} is destroyed. */
  public void registerDelegate(MortarScope scope, final T delegate) {
    Preconditions.nonNull(delegate, "delegate must not be null.");

    // Pushes on entering the scope and pops on exit, so nested scopes unwind in order.
    scope.register(new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
        registerDelegate(delegate);
      }

      @Override public void onExitScope() {
        unregisterDelegate(delegate);
      }
    });
  }

  public void registerDelegate(T delegate) {
    Preconditions.nonNull(delegate, "delegate must not be null.");
    delegateStack.add(delegate);
  }

  public void unregisterDelegate(T delegate) {
    Preconditions.nonNull(delegate, "delegate must not be null.");
    // Removes only the last equal entry. A delegate added twice must be unregistered twice.
    delegateStack.removeLastOccurrence(delegate);
  }
}
