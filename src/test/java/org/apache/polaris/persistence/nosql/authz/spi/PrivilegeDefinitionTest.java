/*
 * Checks the value semantics of the generated ImmutablePrivilegeDefinition: equality and hash code
 * by privilege value, withers and builders that produce copies, reuse of the same instance when
 * nothing changes, and failure when the required privilege is missing.
 */
package org.apache.polaris.persistence.nosql.authz.spi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.apache.polaris.persistence.nosql.authz.api.Privilege;
import org.junit.jupiter.api.Test;

class PrivilegeDefinitionTest {
  @Test
  void definePrivilege() {
    Privilege read = new Privilege("READ");
    ImmutablePrivilegeDefinition def = PrivilegeDefinition.builder().privilege(read).build();
    assertEquals(read, def.privilege());
    assertEquals(def, PrivilegeDefinition.builder().privilege(new Privilege("READ")).build());
    assertEquals(def.hashCode(), PrivilegeDefinition.builder().privilege(read).build().hashCode());

    ImmutablePrivilegeDefinition write = def.withPrivilege(new Privilege("WRITE"));
    assertEquals(new Privilege("WRITE"), write.privilege());
    assertNotEquals(def, write);
    // Passing an equal privilege returns the same instance rather than a copy, and copyOf does the
    // same when given an immutable value.
    assertSame(def, def.withPrivilege(read));
    assertSame(def, ImmutablePrivilegeDefinition.copyOf(def));
    // copyOf also accepts any PrivilegeDefinition, here a lambda, so the interface has a single
    // abstract method that returns the privilege.
    assertEquals(def, ImmutablePrivilegeDefinition.copyOf(() -> read));
    assertEquals(write, def.toBuilder().privilege(new Privilege("WRITE")).build());

    // Calling build() without a privilege throws, and the message ends with the missing
    // attribute's name in brackets.
    IllegalStateException missing =
        assertThrows(IllegalStateException.class, () -> PrivilegeDefinition.builder().build());
    assertTrue(missing.getMessage().endsWith("[privilege]"), missing.getMessage());
  }
}
