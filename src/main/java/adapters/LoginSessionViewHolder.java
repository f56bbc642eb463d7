/*
 * Binds one LoginSession into the body layout. The name and creation date go in as they are. OS,
 * type and app version are joined into one line, and city, country and IP into another. The delete
 * button shows only when a listener is given and the session is not the current one.
 */
package adapters;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LoginSessionBodyBinding;

import com.oblezo.domain.entity.session.LoginSession;

import java.util.ArrayList;
import java.util.List;

/** One login session of a session list (layout item_login_session_body), with an optional delete button. */
final class LoginSessionViewHolder extends RecyclerView.ViewHolder {

    interface OnDeleteListener {
        void onDelete(LoginSession session);
    }

    private final LoginSessionBodyBinding binding;

    LoginSessionViewHolder(LoginSessionBodyBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    void bind(final LoginSession session, final OnDeleteListener onDelete) {
        // A null session blanks every field, so a recycled row keeps nothing from the session it
        // showed before.
        if (session == null) {
            binding.deviceName.setText(null);
            binding.clientInfo.setText(null);
            binding.sessionInfo.setText(null);
            binding.dateInfo.setText(null);
            binding.deleteButton.setVisibility(View.GONE);
            return;
        }
        binding.deviceName.setText(session.getName());
        binding.clientInfo.setText(join(session.getOs(), session.getType(), session.getAppVersion()));
        binding.sessionInfo.setText(join(session.getCity(), session.getCountry(), session.getIp()));
        binding.dateInfo.setText(session.getCreatedAt());
        if (onDelete != null && !session.isCurrentSession()) {
            binding.deleteButton.setVisibility(View.VISIBLE);
            binding.deleteButton.setOnClickListener(v -> onDelete.onDelete(session));
        } else {
            binding.deleteButton.setVisibility(View.GONE);
            // Holders are reused, so the old listener must be cleared; otherwise a rebound row
            // could still delete the session it showed before.
            binding.deleteButton.setOnClickListener(null);
        }
    }

    private static String join(String... parts) {
        List<String> present = new ArrayList<>();
        for (String part : parts) {
            // Null or empty parts are dropped, so join("Android", "", "3.1") gives "Android, 3.1"
            // and all-empty input gives an empty string.
            if (!TextUtils.isEmpty(part)) {
                present.add(part);
            }
        }
        return TextUtils.join(", ", present);
    }
}
