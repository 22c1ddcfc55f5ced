package org.apache.polaris.persistence.nosql.authz.spi;

import java.util.stream.Stream;

/** Provides the privilege definitions of a service. */
public interface PrivilegesProvider {
  /** Name of this provider. */
  String name();

  /** Returns the {@link PrivilegeDefinition}s of this provider. */
  Stream<PrivilegeDefinition> privilegeDefinitions();
}
