/*
 * A single-method interface: registerCallbacks takes no arguments and returns nothing.
 */
package app.wiring.callback;

public interface LifecycleCallback {
  void registerCallbacks();
}
