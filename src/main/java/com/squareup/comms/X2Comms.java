/*
 * Bridges Message objects and Java interfaces by reflection, in both directions. createRemote
 * returns a dynamic proxy of an interface that posts each call's Message argument through a
 * MessagePoster. Before building it, the method checks that every method declared on the interface
 * takes exactly one Message subtype and that no two methods share one. doDispatch does the
 * reverse: it finds the single public method whose one parameter type equals the message's class
 * exactly and invokes it on the receiver. The Bran and Hodor helpers apply the two directions to
 * those interfaces.
 */
package com.squareup.comms;

import com.squareup.util.Throwables;
import com.squareup.wire.Message;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

public final class X2Comms {
  private X2Comms() {}

  public static Bran createRemoteBran(final MessagePoster poster) {
    return createRemote(Bran.class, poster);
  }

  public static Hodor createRemoteHodor(final MessagePoster poster) {
    return createRemote(Hodor.class, poster);
  }

  /**
   * Returns true when the receiver handled the message and false when its handler threw
   * UnsupportedMessageException.
   */
  public static boolean dispatchMessage(Bran receiver, Message message) {
    return doDispatch(Bran.class, receiver, message);
  }

  public static boolean dispatchMessage(Hodor receiver, Message message) {
    return doDispatch(Hodor.class, receiver, message);
  }

  @SuppressWarnings("unchecked") // Cast is made safe by the isAssignableFrom check.
  static <T> T createRemote(final Class<T> clazz, final MessagePoster poster) {
    Set<Class<? extends Message>> paramTypes = new HashSet<>();

    // getDeclaredMethods covers only methods declared on clazz itself, so inherited interface
    // methods are not validated.
    for (Method method : clazz.getDeclaredMethods()) {
      Class<?>[] parameterTypes = method.getParameterTypes();
      if (parameterTypes.length == 0) {
        throw new IllegalArgumentException("Method has no params: " + method);
      }
      if (parameterTypes.length > 1) {
        throw new IllegalArgumentException("Method has too many params: " + method);
      }
      if (!Message.class.isAssignableFrom(parameterTypes[0])) {
        throw new IllegalArgumentException("Method param is not a Message: " + method);
      }
      // Rejecting repeated types keeps each message class tied to at most one declared method.
      if (paramTypes.contains(parameterTypes[0])) {
        throw new IllegalArgumentException(
            "Method param type is not unique in interface: " + parameterTypes[0]);
      }
      paramTypes.add((Class<? extends Message>) parameterTypes[0]);
    }

    return clazz.cast(Proxy.newProxyInstance(clazz.getClassLoader(), new Class[] {clazz},
        new InvocationHandler() {
          @Override
          public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Only methods declared on clazz are forwarded, and their return value is always null.
            // A call with a null argument fails the instanceof check and ends at the
            // IllegalStateException below.
            if (method.getDeclaringClass() == clazz
                && args != null && args.length == 1 && args[0] instanceof Message) {
              poster.post((Message) args[0]);
              return null;
            }
            if (method.getDeclaringClass() == Object.class) {
              if ("equals".equals(method.getName())) {
                // Equality is proxy identity, which matches the identity-based hashCode below.
                return proxy == args[0];
              }
              if ("hashCode".equals(method.getName())) {
                return System.identityHashCode(proxy);
              }
              if ("toString".equals(method.getName())) {
                return "ProxyOf(" + clazz.getName() + ")@" + Integer.toHexString(
                    System.identityHashCode(proxy));
              }
            }
            throw new IllegalStateException("Unexpected method: " + method);
          }
        }));
  }

  static <T> boolean doDispatch(Class<T> clazz, T receiver, Message message) {
    // Search all the methods to detect ambiguity.
    Method found = null;
    // getMethods includes public methods inherited from superinterfaces. The loop runs to the end
    // instead of stopping at the first match, so two matching methods are reported.
    for (Method method : clazz.getMethods()) {
      Class<?>[] parameterTypes = method.getParameterTypes();
      if (parameterTypes.length != 1) {
        continue;
      }
      // Matching requires exact class equality. For example, a message of class B that extends A
      // does not match a method that takes A.
      if (!parameterTypes[0].equals(message.getClass())) {
        continue;
      }
      if (found != null) {
        throw new IllegalArgumentException(
            String.format("%s has two methods matching message: %s", clazz, message));
      }
      found = method;
    }
    // A message with no handler method throws instead of returning false.
    if (found == null) {
      throw new IllegalArgumentException("Method not found for message: " + message);
    }
    try {
      found.invoke(receiver, message);
      return true;
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Failed to invoke handler for message: " + message, e);
    } catch (InvocationTargetException e) {
      if (e.getTargetException() instanceof UnsupportedMessageException) {
        return false;
      }
      // Any other exception from the handler is unwrapped from InvocationTargetException and
      // rethrown through Throwables.propagate.
      throw Throwables.propagate(e.getTargetException());
    }
  }
}
