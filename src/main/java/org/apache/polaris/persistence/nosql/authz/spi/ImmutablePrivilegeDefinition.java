package org.apache.polaris.persistence.nosql.authz.spi;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.polaris.persistence.nosql.authz.api.Privilege;
import org.immutables.value.Generated;

@Generated(from = "PrivilegeDefinition", generator = "Immutables")
public final class ImmutablePrivilegeDefinition implements PrivilegeDefinition {
  private final Privilege privilege;

  @SuppressWarnings("Immutable")
  private transient int hashCode;

  private ImmutablePrivilegeDefinition(Privilege privilege) {
    this.privilege = privilege;
  }

  /**
   * @return The value of the {@code privilege} attribute
   */
  @Override
  public Privilege privilege() {
    return privilege;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PrivilegeDefinition#privilege() privilege} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for privilege
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePrivilegeDefinition withPrivilege(Privilege value) {
    if (this.privilege == value) return this;
    Privilege newValue = Objects.requireNonNull(value, "privilege");
    return new ImmutablePrivilegeDefinition(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutablePrivilegeDefinition} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePrivilegeDefinition
        && equalsByValue((ImmutablePrivilegeDefinition) another);
  }

  private boolean equalsByValue(ImmutablePrivilegeDefinition another) {
    if (hashCode != 0 && another.hashCode != 0 && hashCode != another.hashCode) return false;
    return privilege.equals(another.privilege);
  }

  /**
   * Returns a lazily computed and cached hash code from attributes: {@code privilege}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = hashCode;
    if (h == 0) {
      h = computeHashCode();
      hashCode = h;
    }
    return h;
  }

  private int computeHashCode() {
    int h = 5381;
    h += (h << 5) + privilege.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code PrivilegeDefinition} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("PrivilegeDefinition")
        .omitNullValues()
        .add("privilege", privilege)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link PrivilegeDefinition} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable PrivilegeDefinition instance
   */
  public static ImmutablePrivilegeDefinition copyOf(PrivilegeDefinition instance) {
    if (instance instanceof ImmutablePrivilegeDefinition) {
      return (ImmutablePrivilegeDefinition) instance;
    }
    return ImmutablePrivilegeDefinition.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder initialized with the attribute values of this instance.
   * @return A new ImmutablePrivilegeDefinition builder
   */
  public Builder toBuilder() {
    return ImmutablePrivilegeDefinition.builder().from(this);
  }

  /**
   * Creates a builder for {@link ImmutablePrivilegeDefinition ImmutablePrivilegeDefinition}.
   * <pre>
   * ImmutablePrivilegeDefinition.builder()
   *    .privilege(org.apache.polaris.persistence.nosql.authz.api.Privilege) // required {@link PrivilegeDefinition#privilege() privilege}
   *    .build();
   * </pre>
   * @return A new ImmutablePrivilegeDefinition builder
   */
  public static ImmutablePrivilegeDefinition.Builder builder() {
    return new ImmutablePrivilegeDefinition.Builder();
  }

  /**
   * Builds instances of type {@link ImmutablePrivilegeDefinition ImmutablePrivilegeDefinition}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "PrivilegeDefinition", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_PRIVILEGE = 0x1L;
    private long initBits = 0x1L;

    private Privilege privilege;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code PrivilegeDefinition} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(PrivilegeDefinition instance) {
      Objects.requireNonNull(instance, "instance");
      privilege(instance.privilege());
      return this;
    }

    /**
     * Initializes the value for the {@link PrivilegeDefinition#privilege() privilege} attribute.
     * @param privilege The value for privilege 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder privilege(Privilege privilege) {
      this.privilege = Objects.requireNonNull(privilege, "privilege");
      initBits &= ~INIT_BIT_PRIVILEGE;
      return this;
    }

    /**
     * Clears the value of all attributes of the builder, returning it to a blank state.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public Builder clear() {
      initBits = 0x1L;
      privilege = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutablePrivilegeDefinition ImmutablePrivilegeDefinition}.
     * @return An immutable instance of PrivilegeDefinition
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutablePrivilegeDefinition build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePrivilegeDefinition(privilege);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PRIVILEGE) != 0) attributes.add("privilege");
      return "Cannot build PrivilegeDefinition, some of required attributes are not set " + attributes;
    }
  }
}
