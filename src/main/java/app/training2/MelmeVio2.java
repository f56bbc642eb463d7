/*
 * Immutable value for one melmeVio row: a required guid, an optional label, a position and a
 * shareable flag. equals and hashCode both cover all four fields.
 */
package app.training2;

import kotlin.jvm.internal.Intrinsics;

public final class MelmeVio2 {
  private final String guid;
  private final String label;
  private final int position;
  private final boolean isShareable;

  public final String getGuid() {
    return this.guid;
  }

  public final String getLabel() {
    return this.label;
  }

  public final int getPosition() {
    return this.position;
  }

  public final boolean isShareable() {
    return this.isShareable;
  }

  public MelmeVio2(String guid, String label, int position,
      boolean isShareable) {
    super();
    // guid is checked at construction, so hashCode can call guid.hashCode() without a null guard.
    Intrinsics.checkNotNullParameter(guid, "guid");
    this.guid = guid;
    this.label = label;
    this.position = position;
    this.isShareable = isShareable;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MelmeVio2)) {
      return false;
    }
    MelmeVio2 other = (MelmeVio2) o;
    // Intrinsics.areEqual is null-safe, so two null labels compare equal.
    if (!Intrinsics.areEqual(guid, other.guid)) {
      return false;
    }
    if (!Intrinsics.areEqual(label, other.label)) {
      return false;
    }
    if (position != other.position) {
      return false;
    }
    return isShareable == other.isShareable;
  }

  @Override
  public int hashCode() {
    // Folds the fields with multiplier 31; a null label adds 0 and the flag adds 1 or 0, which
    // keeps it consistent with equals.
    int result = ((guid.hashCode() * 31 + (label == null ? 0 : label.hashCode())) * 31 + position) * 31;
    return result + (isShareable ? 1 : 0);
  }

  @Override
  public String toString() {
    return "MelmeVioObject(guid=" + guid + ", label=" + label + ", position=" + position + ", isShareable=" + isShareable + ")";
  }
}
