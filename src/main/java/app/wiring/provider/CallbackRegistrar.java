package app.wiring.provider;

import app.wiring.callback.LifecycleCallback;

public final class CallbackRegistrar implements LifecycleCallback {
  public final ListenerSet bus;

  public CallbackRegistrar(ListenerSet bus) {
    // The bus is stored without a null check, so a null bus fails only when registerCallbacks
    // runs.
    this.bus = bus;
  }

  // Passes the call on to every listener in the set.
  @Override public void registerCallbacks() {
    bus.forEachListener(StateListener::onStateChanged);
  }
}
