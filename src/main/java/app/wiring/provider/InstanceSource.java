/*
 * A single-method interface: provide takes no arguments and returns a plain Object.
 */
package app.wiring.provider;

public interface InstanceSource {
  Object provide();
}
