/*
 * Hands out the service held in SharedInstances, refusing to return null.
 */
package app.wiring.provider;

import java.util.Objects;

public final class DefaultValueProvider implements InstanceSource {
  @Override public Object provide() {
    SharedService value = SharedInstances.service;
    // Throws NullPointerException with this message while the field is still unset.
    Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
