/*
 * Shows a dialog saying that the content a notification points to is no longer published. The
 * dialog is built from a custom layout and style. Its logo and title are then filled in according
 * to the notification type, and its close button dismisses it.
 */
package com.oblezo.delivery.common.android;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.a_2;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.oblezo.domain.entity.Notification;

import ru.oblezo.bmwstart.R;

import xl.k_2;

public final class NotificationAlerts {

    public static final void showUnpublishedAlert(Context context, Notification.Type type) {
        //AlertDialog
        a_2.a_3 mBuilder = new a_2.a_3(context, R.style.AlertDialogCustom);
        mBuilder.j(R.layout.al_fragment_alert_deep_open);
        // The views are looked up on the dialog that k returns, because they come from the layout
        // set just above.
        androidx.appcompat.app.AlertDialog mAlertDialog = mBuilder.k();

        AppCompatImageView logo = mAlertDialog.findViewById(R.id.alert_logo);
        AppCompatTextView title = mAlertDialog.findViewById(R.id.alert_title);

        AppCompatButton button = mAlertDialog.findViewById(R.id.btn_close);
        // k_2.d is applied to each view before that view is used.
        k_2.d(button);
        button.setOnClickListener(view1 -> {
            dismissDialog(mAlertDialog, view1);
        });

        // Types are grouped into cards, tasks, trainings and duels, each with its own image and
        // title. Any type not listed keeps the layout's own logo and title.
        switch (type) {
            case TYPE_NEW_FEED_CARD:
            case TYPE_CHANGE_FEED_CARD:
                k_2.d(logo);
                logo.setImageResource(R.drawable.card_unpublished);
                k_2.d(title);
                title.setText(R.string.card_unbulished);
                break;
            case TYPE_NEW_TRAINING_TASK:
            case TYPE_NEW_CARD_TASK:
            case TYPE_EXPIRED_TASK:
            case TYPE_CHANGE_TIME_FROM_INDEFINITELY_TO_TIME_TASK:
            case TYPE_CHANGE_TIME_FROM_INDEFINITELY_TO_TIME_TRAINING:
            case TYPE_USER_OFFLINE_TYPE_1:
            case TYPE_CHANGE_FIRST_TIME_TASK:
            case TYPE_NEW_DUEL_TASK:
            case NEW_TASK_ASSIGNMENT_CHANGE_TIME:
            case TYPE_ALREADY_EXPIRED_ENTITY:
            case TYPE_CHANGE_TIME_TASK:
                k_2.d(logo);
                logo.setImageResource(R.drawable.task_unpublished);
                k_2.d(title);
                title.setText(R.string.task_unbulished);
                break;
            case TYPE_CHANGE_FEED_TRAINING:
            case TYPE_NEW_TRAINING_AVAILABLE:
            case TYPE_NEW_FEED_TRAINING:
            case TYPE_CHANGE_FIRST_TIME_TRAINING:
            case TYPE_EXPIRED_TRAINING:
            case TYPE_CHANGE_TIME_TRAINING:
                k_2.d(logo);
                logo.setImageResource(R.drawable.training_unpublished);
                k_2.d(title);
                title.setText(R.string.training_unbulished);
                break;
            case TYPE_CHANGE_FEED_DUEL:
            case TYPE_NEW_DUEL_AVAILABLE:
            case TYPE_NEW_DUEL_GAME:
            case TYPE_DUEL_GAME_RESULT:
            case TYPE_DUEL_GAME_RESULT_DRAW:
            case TYPE_DUEL_GAME_RESULT_WINNER:
            case TYPE_DUEL_GAME_RESULT_LOSER:
            case TYPE_NEW_FEED_DUEL:
                k_2.d(logo);
                logo.setImageResource(R.drawable.duel_unpublish);
                k_2.d(title);
                title.setText(R.string.duel_unbulished);
                break;
            default:
                break;
        }
    }

    /**
     * The clicked view is ignored; closing just dismisses the dialog passed in.
     */
    private static final void dismissDialog(androidx.appcompat.app.AlertDialog dialog, View view) {
        dialog.dismiss();
    }

}
