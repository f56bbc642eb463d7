/*
 * Exposes the emoji icon resource id as a compile-time int constant.
 */
package app.res;

public final class ResourceIds {
  public static final int emojiIconRes = 2131230815;
}
