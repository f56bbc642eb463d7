/*
 * Fills a task's progress block with a status label, a date and a status icon, checking completed
 * first, then overdue, then the in-progress case. Dates are formatted in the first locale of the
 * holder's configuration and the device's default time zone. The single shared INSTANCE keeps no
 * state between calls.
 */
package app.tasks;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.oblezo.domain.entity.task.TaskDataItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.oblezo.bmwstart.R;

import kotlin.jvm.internal.Intrinsics;

public final class TaskProgressBinder {

  public static final TaskProgressBinder INSTANCE = new TaskProgressBinder();

  private TaskProgressBinder() {
  }

  /**
   * Makes a new SimpleDateFormat on each call; with three y letters SimpleDateFormat still prints
   * the full year, and MMM gives the month's short name in the given locale.
   */
  private String formatTimestamp(long timeInMilis, Locale appLocale) {
    Date date = new Date(timeInMilis);
    SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyy HH:mm", appLocale);
    TimeZone tz = TimeZone.getDefault();
    sdf.setTimeZone(tz);
    String formattedDate = sdf.format(date);
    Intrinsics.checkNotNullExpressionValue(formattedDate, "fmt.format(date)");
    return formattedDate;
  }

  public void bindTaskProgress(ConstraintLayout taskProgressHolder, TaskDataItem obj) {
    Intrinsics.checkNotNullParameter(taskProgressHolder, "taskProgressHolder");
    Intrinsics.checkNotNullParameter(obj, "obj");
    taskProgressHolder.setVisibility(View.VISIBLE);
    TextView taskDueDateTxt = taskProgressHolder.findViewById(R.id.task_due_date);
    AppCompatImageView taskIcon = taskProgressHolder.findViewById(R.id.ic_task_status);
    TextView isCompleted = taskProgressHolder.findViewById(R.id.is_completed_tv);
    LocaleListCompat appLocalesList = ConfigurationCompat.getLocales(taskProgressHolder.getResources().getConfiguration());
    Intrinsics
        .checkNotNullExpressionValue(appLocalesList, "getLocales(taskProgressH….resources.configuration)");
    // Only the first configured locale is used; checkNotNull throws if none comes back.
    Locale appLocale = appLocalesList.get(0);
    Intrinsics.checkNotNull(appLocale);
    // Completed wins over overdue, so a task that is both shows the completed state.
    if (obj.isCompleted()) {
      isCompleted.setText(taskProgressHolder.getResources().getString(R.string.completed_at));
      // With no completion time the date is set to empty text, which clears any text left from an
      // earlier bind.
      taskDueDateTxt.setText(obj.getCompletedAt() != null ? formatTimestamp(obj.getCompletedAt(), appLocale) : "");
      taskIcon.setImageResource(R.drawable.ic_done);
    } else if (obj.isOverdue()) {
      isCompleted.setText(taskProgressHolder.getResources().getString(R.string.task_due_date_raw));
      // When an overdue task has no overdue time, this returns before setting the date and icon,
      // so both keep whatever they showed before.
      if (obj.getOverdueAt() == null) {
        return;
      }
      taskDueDateTxt.setText(formatTimestamp(obj.getOverdueAt(), appLocale));
      taskIcon.setImageResource(R.drawable.ic_cancel);
    } else {
      // In-progress case: not completed and not overdue.
      taskIcon.setImageResource(R.drawable.ic_progress);
      isCompleted.setText(taskProgressHolder.getResources().getString(R.string.task_due_date_raw));
      // Without a due time the date shows the fixed string for an indefinite due date.
      if (obj.getOverdueAt() == null) {
        taskDueDateTxt.setText(R.string.task_due_date_indefinitely);
      } else {
        taskDueDateTxt.setText(formatTimestamp(obj.getOverdueAt(), appLocale));
      }
    }
  }


}
