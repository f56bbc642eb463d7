/*
 * Holds one immutable media quality record: identifiers tying it to an owner (id, childId,
 * subChildId, ownerType), plus its type, name, extension, width, height, size and URL. All eleven
 * values are set once by the constructor and only read through getters. equals compares every
 * field, so two instances built from the same eleven values are equal.
 */
package app.mediaquality;

public final class MediaQuality2 {
  /**
   * Идентификатор качества.
   */
  private final String id;

  private final String childId;

  private final String subChildId;

  private final String ownerType;

  private final String type;

  private final String name;

  private final String ext;

  /**
   * width and height are plain ints with no range check, so zero or negative values pass through
   * unchanged.
   */
  private final int width;

  private final int height;

  /**
   * equals reads size through getSize into an Object, so it compares boxed Doubles. Double.equals
   * treats NaN as equal to NaN and 0.0 as different from -0.0, unlike a primitive == comparison.
   */
  private final double size;

  private final String url;

  public MediaQuality2(final String id, final String childId, final String subChildId,
      final String ownerType, final String type, final String name,
      final String ext, final int width, final int height, final double size,
      final String url) {
    this.id = id;
    this.childId = childId;
    this.subChildId = subChildId;
    this.ownerType = ownerType;
    this.type = type;
    this.name = name;
    this.ext = ext;
    this.width = width;
    this.height = height;
    this.size = size;
    this.url = url;
  }

  public String getId() {
    return this.id;
  }

  public String getChildId() {
    return this.childId;
  }

  public String getSubChildId() {
    return this.subChildId;
  }

  public String getOwnerType() {
    return this.ownerType;
  }

  public String getType() {
    return this.type;
  }

  public String getName() {
    return this.name;
  }

  public String getExt() {
    return this.ext;
  }

  public int getWidth() {
    return this.width;
  }

  public int getHeight() {
    return this.height;
  }

  public double getSize() {
    return this.size;
  }

  public String getUrl() {
    return this.url;
  }

  @Override
  public boolean equals(final Object o) {
    // The same reference returns true at once. Null or any non-MediaQuality2 fails the instanceof
    // check and is unequal.
    if (o == this) return true;
    if (!(o instanceof MediaQuality2)) return false;
    final MediaQuality2 other = (MediaQuality2) o;
    final Object this$id = this.getId();
    final Object other$id = other.getId();
    // Each object field is compared null-safely: two nulls match, a null against a value does not,
    // and two values go through their own equals.
    if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
    final Object this$childId = this.getChildId();
    final Object other$childId = other.getChildId();
    if (this$childId == null ? other$childId != null : !this$childId.equals(other$childId)) return false;
    final Object this$subChildId = this.getSubChildId();
    final Object other$subChildId = other.getSubChildId();
    if (this$subChildId == null ? other$subChildId != null : !this$subChildId.equals(other$subChildId)) return false;
    final Object this$ownerType = this.getOwnerType();
    final Object other$ownerType = other.getOwnerType();
    if (this$ownerType == null ? other$ownerType != null : !this$ownerType.equals(other$ownerType)) return false;
    final Object this$type = this.getType();
    final Object other$type = other.getType();
    if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
    final Object this$name = this.getName();
    final Object other$name = other.getName();
    if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
    final Object this$ext = this.getExt();
    final Object other$ext = other.getExt();
    if (this$ext == null ? other$ext != null : !this$ext.equals(other$ext)) return false;
    // Primitive ints are compared directly with !=.
    if (this.getWidth() != other.getWidth()) return false;
    if (this.getHeight() != other.getHeight()) return false;
    final Object this$size = this.getSize();
    final Object other$size = other.getSize();
    if (this$size == null ? other$size != null : !this$size.equals(other$size)) return false;
    final Object this$url = this.getUrl();
    final Object other$url = other.getUrl();
    if (this$url == null ? other$url != null : !this$url.equals(other$url)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order as result * 31 plus the next field's hash. childId
    // and subChildId count as 0 when null, while the other string fields call hashCode directly
    // and must be non-null here. Example: id "a" (hash 97) with a null childId gives 97, then 97 *
    // 31 + 0 = 3007.
    int result = this.id.hashCode();
    result = result * 31 + (this.childId == null ? 0 : this.childId.hashCode());
    result = result * 31 + (this.subChildId == null ? 0 : this.subChildId.hashCode());
    result = result * 31 + this.ownerType.hashCode();
    result = result * 31 + this.type.hashCode();
    result = result * 31 + this.name.hashCode();
    result = result * 31 + this.ext.hashCode();
    result = result * 31 + this.width;
    result = result * 31 + this.height;
    // Double.hashCode folds the two 32-bit halves of the double's bit pattern into an int,
    // matching the boxed Double.equals used in equals.
    result = result * 31 + Double.hashCode(this.size);
    result = result * 31 + this.url.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // The printed prefix is MediaQualityObject, not the class name, so logs show that text.
    return "MediaQualityObject(id=" + this.getId() + ", childId=" + this.getChildId() + ", subChildId="
        + this.getSubChildId() + ", ownerType=" + this.getOwnerType() + ", type=" + this.getType() + ", name="
        + this.getName() + ", ext=" + this.getExt() + ", width=" + this.getWidth() + ", height=" + this.getHeight()
        + ", size=" + this.getSize() + ", url=" + this.getUrl() + ")";
  }
}
