package org.apache.polaris.persistence.nosql.authz.spi;

import jakarta.annotation.Nonnull;

/**
 * Persists a {@link PrivilegesMapping} in a CAS fashion via {@link #fetchPrivilegesMapping()} and
 * {@link #updatePrivilegesMapping(PrivilegesMapping, PrivilegesMapping)}.
 */
public interface PrivilegesRepository {

  @Nonnull
  PrivilegesMapping fetchPrivilegesMapping();

  /**
   * Pass the last fetched mapping as expected; the result tells whether updated was stored.
   */
  boolean updatePrivilegesMapping(
      @Nonnull PrivilegesMapping expected, @Nonnull PrivilegesMapping updated);
}
