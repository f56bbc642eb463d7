package app.session;

import com.oblezo.domain.entity.session.LoginSession;

/**
 * Single-method callback that receives one LoginSession and returns nothing.
 */
public interface SessionSelectionListener {
  void onSessionSelected(LoginSession session);
}
