/*
 * Shows non-cancelable alert dialogs for duels that were deleted or have expired, each with a
 * single button.
 */
package com.oblezo.delivery.common.android;

import android.content.Context;

import androidx.appcompat.app.a_2;

import ru.oblezo.bmwstart.R;

public final class DuelAlerts {
    /**
     * Builds the same dialog as showDuelAlreadyDeletedAlert, with the same message string and
     * button text.
     */
    public static final void showDuelDeletedAlert(Context context) {
        new a_2.a_3(context)
                .b(false)
                .e(R.string.alert_duel_already_deleted)
                .setPositiveButton(R.string.alert_duel_game_deleted_btn, null)
                .k();
    }

    public static final void showDuelAlreadyDeletedAlert(Context context) {
        new a_2.a_3(context)
                .b(false)
                .e(R.string.alert_duel_already_deleted)
                .setPositiveButton(R.string.alert_duel_game_deleted_btn, null)
                .k();
    }

    public static final void showDuelExpiredAlert(Context context) {
        new a_2.a_3(context)
                .b(false)
                .i(R.string.alert_duel_game_expired_title)
                .e(R.string.alert_duel_game_expired_msg)
                .setPositiveButton(R.string.alert_duel_game_expired_btn, null)
                .k();
    }
}
