package org.apache.polaris.persistence.nosql.authz.api;

/** A privilege, identified by its name. */
public record Privilege(String name) {}
