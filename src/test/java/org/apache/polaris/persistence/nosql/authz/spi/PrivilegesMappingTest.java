/*
 * Checks the builder, wither and copy behavior of ImmutablePrivilegesMapping, its null and
 * duplicate-key checks, and its Jackson JSON form.
 */
package org.apache.polaris.persistence.nosql.authz.spi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class PrivilegesMappingTest {
  @Test
  void immutableMapping() {
    ImmutablePrivilegesMapping mapping =
        ImmutablePrivilegesMapping.builder()
            .putNameToId("READ", 0)
            .putNameToId(Map.entry("WRITE", 1))
            .putAllNameToId(Map.of("DROP", 2))
            .build();
    assertEquals(Map.of("READ", 0, "WRITE", 1, "DROP", 2), mapping.nameToId());
    // nameToId(Map) replaces entries added before it, so READ is dropped and only LIST remains.
    assertEquals(
        Map.of("LIST", 5),
        ImmutablePrivilegesMapping.builder()
            .putNameToId("READ", 0)
            .nameToId(Map.of("LIST", 5))
            .build()
            .nameToId());
    // clear() empties the builder, so the built mapping holds an empty map.
    assertEquals(Map.of(), mapping.toBuilder().clear().build().nameToId());
    assertEquals(
        Map.of("READ", 0, "WRITE", 1, "DROP", 2, "LIST", 3),
        ImmutablePrivilegesMapping.builder()
            .from(mapping)
            .putNameToId("LIST", 3)
            .build()
            .nameToId());
    assertEquals(Map.of("LIST", 3), mapping.withNameToId(Map.of("LIST", 3)).nameToId());
    // A wither given an equal map returns the same instance.
    assertSame(mapping, mapping.withNameToId(mapping.nameToId()));
    assertSame(mapping, ImmutablePrivilegesMapping.copyOf(mapping));
    assertEquals(
        mapping, ImmutablePrivilegesMapping.copyOf(() -> Map.of("READ", 0, "WRITE", 1, "DROP", 2)));

    // Null keys and null values are both rejected with NullPointerException, whether they are put
    // singly, in bulk or through the wither.
    Map<String, Integer> nullId = new HashMap<>();
    nullId.put("READ", null);
    ImmutablePrivilegesMapping.Builder builder = ImmutablePrivilegesMapping.builder();
    assertThrows(NullPointerException.class, () -> builder.putNameToId(null, 0));
    assertThrows(NullPointerException.class, () -> builder.putAllNameToId(nullId));
    assertThrows(
        NullPointerException.class, () -> mapping.withNameToId(Collections.singletonMap(null, 0)));
    // Putting the same key twice does not overwrite: the two entries for READ make build() throw
    // IllegalArgumentException, even though both puts succeed.
    ImmutablePrivilegesMapping.Builder twice =
        ImmutablePrivilegesMapping.builder().putNameToId("READ", 0).putNameToId("READ", 1);
    assertThrows(IllegalArgumentException.class, twice::build);
  }

  @Test
  void json() throws Exception {
    ObjectMapper mapper = new ObjectMapper();
    PrivilegesMapping mapping = ImmutablePrivilegesMapping.builder().putNameToId("READ", 0).build();
    String json = mapper.writeValueAsString(mapping);
    // The map is written under the nameToId field, with ids as JSON numbers.
    assertEquals("{\"nameToId\":{\"READ\":0}}", json);
    assertEquals(mapping, mapper.readValue(json, PrivilegesMapping.class));
    // A missing nameToId field reads as an empty map rather than failing.
    assertEquals(
        ImmutablePrivilegesMapping.builder().build(),
        mapper.readValue("{}", PrivilegesMapping.class));
  }
}
