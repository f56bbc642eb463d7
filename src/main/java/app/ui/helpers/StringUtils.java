/*
 * String helpers for display text: capitalizing the first character, trimming zeros after a
 * decimal point, and spelling out null.
 */
package app.ui.helpers;

import kotlin.text.Regex;

public final class StringUtils {
    public static final StringUtils instance = new StringUtils();

    private StringUtils() {
    }

    public static final String capitalizeFirst(String text) {
          // Null and empty input both give "", never null.
          if (text == null || text.length() == 0) {
              return "";
        }
          char cFirst = text.charAt(0);
          // Text that already starts upper case is returned as is. A first character with no
          // upper-case form comes back unchanged in content.
          if (Character.isUpperCase(cFirst)) {
              return text;
          }
          StringBuilder sb = new StringBuilder();
          char upperCase = Character.toUpperCase(cFirst);
          String substring = text.substring(1);
          sb.append(upperCase);
          sb.append(substring);
          return sb.toString();
    }

    public static final String stripTrailingZeros(String number) {
          if (!(number == null || number.length() == 0)) {
              // Only values with a decimal point lose their trailing zeros and a dangling point
              if (number.indexOf(".") >= 0) {
                  // Trailing zeros go first, then a dangling point. "12.500" becomes "12.5", and
                  // "12.000" becomes "12." and then "12". Text without a point, such as "100",
                  // keeps its zeros.
                  number = new Regex("0*$").replace(number, "");
                  return new Regex("\\.$").replace(number, "");
              }
          }
          return number;
    }

    public final String nullToString(String text) {
          return text == null ? "null" : text;
    }
}
