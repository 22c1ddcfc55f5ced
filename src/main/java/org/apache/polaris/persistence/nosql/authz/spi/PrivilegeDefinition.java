package org.apache.polaris.persistence.nosql.authz.spi;

import org.apache.polaris.immutables.PolarisImmutable;
import org.apache.polaris.persistence.nosql.authz.api.Privilege;

/** API for defining the privileges of a service. */
@PolarisImmutable
public interface PrivilegeDefinition {
  /** The {@link Privilege} to define. */
  Privilege privilege();

  /**
   * Builder for the generated immutable type; build() throws IllegalStateException unless
   * privilege was set.
   */
  static ImmutablePrivilegeDefinition.Builder builder() {
    return ImmutablePrivilegeDefinition.builder();
  }
}
