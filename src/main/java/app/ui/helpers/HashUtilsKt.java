/*
 * Combines a required string with up to four optional strings into one int hash. Each non-null
 * optional string adds its hash plus 31, and null ones add nothing. For example, base "a" (97)
 * with otherStr "b" (98) and the rest null gives 97 + 129 = 226. A null base throws, and sums wrap
 * on overflow.
 */
package app.ui.helpers;

public final class HashUtilsKt {
    public static final int combineHashCodes(String base, String otherStr, String anotherStr, String thirdStr, String fourthStr) {
          int result = base.hashCode() + 0;
        int result2 = result;
        if (otherStr != null) {
            result2 = result + (otherStr.hashCode() + 31);
        }
        int result3 = result2;
        if (anotherStr != null) {
            result3 = result2 + (anotherStr.hashCode() + 31);
        }
        int result4 = result3;
        if (thirdStr != null) {
            result4 = result3 + (thirdStr.hashCode() + 31);
        }
        int result5 = result4;
        if (fourthStr != null) {
            return result4 + (fourthStr.hashCode() + 31);
        }
        return result5;
    }
}
