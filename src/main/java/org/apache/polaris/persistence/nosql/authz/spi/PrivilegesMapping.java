/*
 * Immutable value holding the map from privilege names to integer ids, which Jackson writes and
 * reads through the generated ImmutablePrivilegesMapping implementation.
 */
package org.apache.polaris.persistence.nosql.authz.spi;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import org.apache.polaris.immutables.PolarisImmutable;

/** Privilege names mapped to their ids. */
@PolarisImmutable
@JsonSerialize(as = ImmutablePrivilegesMapping.class)
@JsonDeserialize(as = ImmutablePrivilegesMapping.class)
public interface PrivilegesMapping {
  /**
   * Serialized as the nameToId JSON field.
   */
  Map<String, Integer> nameToId();
}
