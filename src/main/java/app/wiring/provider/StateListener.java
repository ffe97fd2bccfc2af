/*
 * A single-method interface whose onStateChanged takes no arguments; ListenerSet holds these
 * listeners.
 */
package app.wiring.provider;

public interface StateListener {
  void onStateChanged();
}
