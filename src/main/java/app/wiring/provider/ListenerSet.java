package app.wiring.provider;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

/** The listeners that CallbackRegistrar passes its calls on to, in the order they were added. */
public final class ListenerSet {
  public final Set<StateListener> listeners = new LinkedHashSet<>();

  public void forEachListener(Consumer<StateListener> action) {
    listeners.forEach(action);
  }
}
