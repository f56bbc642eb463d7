/*
 * Reformats a timestamp string for display with a pattern taken from a string resource. It parses
 * with a fixed pattern in the default locale and time zone. It prints the result in the default
 * zone, and on any failure it returns the input unchanged.
 */
package app.ui.helpers;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatter {
    public static final DateFormatter instance = new DateFormatter();

    private DateFormatter() {
    }

    public final String formatLocalTime(Context context, int formatRes, String time) {
          try {
              // A new formatter per call keeps calls from sharing parser state.
              SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssz", Locale.getDefault());
              sdf.setTimeZone(TimeZone.getDefault());
              Date date = sdf.parse(time);
              // The same formatter is reused with a new pattern, so the output keeps the default
              // time zone.
              sdf.applyPattern(context.getResources().getString(formatRes));
              String format = sdf.format(date);
              return format;
          } catch (Exception e) {
              e.printStackTrace();
              // Falls back to the unformatted input
              return time;
          }
    }
}
