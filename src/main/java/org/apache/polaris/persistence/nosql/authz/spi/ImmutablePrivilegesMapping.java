package org.apache.polaris.persistence.nosql.authz.spi;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;
import java.util.Objects;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link PrivilegesMapping}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutablePrivilegesMapping.builder()}.
 */
@Generated(from = "PrivilegesMapping", generator = "Immutables")
public final class ImmutablePrivilegesMapping implements PrivilegesMapping {
  private final ImmutableMap<String, Integer> nameToId;

  @SuppressWarnings("Immutable")
  private transient int hashCode;

  private ImmutablePrivilegesMapping(ImmutableMap<String, Integer> nameToId) {
    this.nameToId = nameToId;
  }

  /**
   * @return The value of the {@code nameToId} attribute
   */
  @Override
  @JsonProperty
  public ImmutableMap<String, Integer> nameToId() {
    return nameToId;
  }

  /**
   * Copy the current immutable object by replacing the {@link PrivilegesMapping#nameToId() nameToId} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the nameToId map
   * @return A modified copy of {@code this} object
   */
  public final ImmutablePrivilegesMapping withNameToId(Map<String, ? extends Integer> entries) {
    if (this.nameToId == entries) return this;
    ImmutableMap<String, Integer> newValue = ImmutableMap.copyOf(entries);
    return new ImmutablePrivilegesMapping(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutablePrivilegesMapping} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePrivilegesMapping
        && equalsByValue((ImmutablePrivilegesMapping) another);
  }

  private boolean equalsByValue(ImmutablePrivilegesMapping another) {
    if (hashCode != 0 && another.hashCode != 0 && hashCode != another.hashCode) return false;
    return nameToId.equals(another.nameToId);
  }

  /**
   * Returns a lazily computed and cached hash code from attributes: {@code nameToId}.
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
    h += (h << 5) + nameToId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code PrivilegesMapping} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("PrivilegesMapping")
        .omitNullValues()
        .add("nameToId", nameToId)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "PrivilegesMapping", generator = "Immutables")
  static final class Json implements PrivilegesMapping {
    @JsonIgnore
    Map<String, Integer> _nameToId = ImmutableMap.of();

    @JsonProperty
    public void setNameToId(Map<String, Integer> nameToId) {
      this._nameToId = nameToId;
    }

    @Override
    public Map<String, Integer> nameToId() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutablePrivilegesMapping fromJson(Json json) {
    ImmutablePrivilegesMapping.Builder builder = ImmutablePrivilegesMapping.builder();
    if (json._nameToId != null) {
      builder.putAllNameToId(json._nameToId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link PrivilegesMapping} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable PrivilegesMapping instance
   */
  public static ImmutablePrivilegesMapping copyOf(PrivilegesMapping instance) {
    if (instance instanceof ImmutablePrivilegesMapping) {
      return (ImmutablePrivilegesMapping) instance;
    }
    return ImmutablePrivilegesMapping.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder initialized with the attribute values of this instance.
   * @return A new ImmutablePrivilegesMapping builder
   */
  public Builder toBuilder() {
    return ImmutablePrivilegesMapping.builder().from(this);
  }

  /**
   * Creates a builder for {@link ImmutablePrivilegesMapping ImmutablePrivilegesMapping}.
   * @return A new ImmutablePrivilegesMapping builder
   */
  public static ImmutablePrivilegesMapping.Builder builder() {
    return new ImmutablePrivilegesMapping.Builder();
  }

  /**
   * Builds instances of type {@link ImmutablePrivilegesMapping ImmutablePrivilegesMapping}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "PrivilegesMapping", generator = "Immutables")
  public static final class Builder {
    private ImmutableMap.Builder<String, Integer> nameToId = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code PrivilegesMapping} instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(PrivilegesMapping instance) {
      Objects.requireNonNull(instance, "instance");
      putAllNameToId(instance.nameToId());
      return this;
    }

    /**
     * Put one entry to the {@link PrivilegesMapping#nameToId() nameToId} map.
     * @param key The key in the nameToId map
     * @param value The associated value in the nameToId map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putNameToId(String key, int value) {
      this.nameToId.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link PrivilegesMapping#nameToId() nameToId} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putNameToId(Map.Entry<String, ? extends Integer> entry) {
      this.nameToId.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link PrivilegesMapping#nameToId() nameToId} map. Nulls are not permitted
     * @param entries The entries that will be added to the nameToId map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty
    @CanIgnoreReturnValue 
    public final Builder nameToId(Map<String, ? extends Integer> entries) {
      this.nameToId = ImmutableMap.builder();
      return putAllNameToId(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link PrivilegesMapping#nameToId() nameToId} map. Nulls are not permitted
     * @param entries The entries that will be added to the nameToId map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllNameToId(Map<String, ? extends Integer> entries) {
      this.nameToId.putAll(entries);
      return this;
    }

    /**
     * Clears the value of all attributes of the builder, returning it to a blank state.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public Builder clear() {
      nameToId = ImmutableMap.builder();
      return this;
    }

    /**
     * Builds a new {@link ImmutablePrivilegesMapping ImmutablePrivilegesMapping}.
     * @return An immutable instance of PrivilegesMapping
     */
    public ImmutablePrivilegesMapping build() {
      return new ImmutablePrivilegesMapping(nameToId.build());
    }
  }
}
