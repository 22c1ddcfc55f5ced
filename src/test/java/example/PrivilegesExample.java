/*
 * Runs one registration round. An in-memory provider turns each command-line argument into a
 * privilege definition, and the fetched mapping is extended with new ids. A repository then stores
 * the result only if its current content still equals the expected mapping, much like a
 * compare-and-set. A second update from the old mapping shows a stale write being refused, and the
 * stored mapping is round-tripped through Jackson JSON.
 */
package example;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.Arrays;
import java.util.stream.Stream;
import org.apache.polaris.persistence.nosql.authz.api.Privilege;
import org.apache.polaris.persistence.nosql.authz.spi.ImmutablePrivilegesMapping;
import org.apache.polaris.persistence.nosql.authz.spi.PrivilegeDefinition;
import org.apache.polaris.persistence.nosql.authz.spi.PrivilegesMapping;
import org.apache.polaris.persistence.nosql.authz.spi.PrivilegesProvider;
import org.apache.polaris.persistence.nosql.authz.spi.PrivilegesRepository;

/** Defines the privileges given as arguments, maps them to ids and stores the mapping in memory. */
public class PrivilegesExample {
  public static void main(String[] args) throws Exception {
    PrivilegesProvider provider =
        new PrivilegesProvider() {
          @Override
          public String name() {
            return "example-service";
          }

          @Override
          public Stream<PrivilegeDefinition> privilegeDefinitions() {
            // Builds a fresh stream over args on each call, so the provider can be asked more than
            // once.
            return Arrays.stream(args)
                .map(name -> PrivilegeDefinition.builder().privilege(new Privilege(name)).build());
          }
        };
    PrivilegesRepository repository =
        new PrivilegesRepository() {
          private PrivilegesMapping stored = ImmutablePrivilegesMapping.builder().build();

          @Override
          public PrivilegesMapping fetchPrivilegesMapping() {
            return stored;
          }

          @Override
          public boolean updatePrivilegesMapping(
              PrivilegesMapping expected, PrivilegesMapping updated) {
            // Compares by value, not identity; on a mismatch the stored mapping stays unchanged.
            if (!stored.equals(expected)) {
              return false;
            }
            stored = updated;
            return true;
          }
        };

    PrivilegesMapping current = repository.fetchPrivilegesMapping();
    ImmutablePrivilegesMapping.Builder builder = ImmutablePrivilegesMapping.builder().from(current);
    // Ids continue after the existing entries: with an empty store and the arguments READ WRITE,
    // READ gets 0 and WRITE gets 1.
    int nextId = current.nameToId().size();
    for (PrivilegeDefinition definition : provider.privilegeDefinitions().toList()) {
      // A name that is already in current, or that is given twice, becomes a duplicate key, which
      // the builder rejects at build().
      builder.putNameToId(definition.privilege().name(), nextId++);
    }
    PrivilegesMapping updated = builder.build();
    boolean stored = repository.updatePrivilegesMapping(current, updated);
    System.out.println("Provider " + provider.name() + " stored: " + stored);
    // This is refused because stored now equals updated; only when no arguments are given is
    // updated equal to current, and then this call also succeeds.
    boolean staleStored = repository.updatePrivilegesMapping(current, updated);
    System.out.println("Update from the stale mapping stored: " + staleStored);

    ObjectMapper mapper = new ObjectMapper();
    String json = mapper.writeValueAsString(repository.fetchPrivilegesMapping());
    System.out.println("JSON: " + json);
    System.out.println("Read back: " + mapper.readValue(json, PrivilegesMapping.class));
  }
}
