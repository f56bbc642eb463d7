/*
 * Fills each of ProfileFragment's fifteen @BindView fields from the inflated root view passed to
 * the constructor. a_2.c is called for the fields typed as plain View, and a_2.d, given the
 * expected class, for the typed widgets. The fields are package-private so that this class in the
 * same package can assign them directly.
 */
package com.oblezo.delivery.screens.profile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.oblezo.delivery.common.widgets.ProfileItemView;
import com.oblezo.delivery.common.widgets.TaskCounterView;
import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

import z1.a_2;

public class ProfileFragment_ViewBinding implements Unbinder {
    public ProfileFragment_ViewBinding(ProfileFragment fragment, View view) {
        fragment.userInfoView = a_2.c(view, R.id.user_info_layout, "field 'userInfoView'");
        fragment.menuButton = a_2.d(view, R.id.menu_button, "field 'menuButton'", AppCompatImageButton.class);
        fragment.swipeRefreshLayout = a_2.d(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        fragment.textViewName = a_2.d(view, R.id.text_view_user_name, "field 'textViewName'", TextView.class);
        fragment.userPosition = a_2.d(view, R.id.user_position, "field 'userPosition'", ProfileItemView.class);
        fragment.userDepartment = a_2.d(view, R.id.user_department, "field 'userDepartment'", ProfileItemView.class);
        fragment.userLocation = a_2.d(view, R.id.user_location, "field 'userLocation'", ProfileItemView.class);
        fragment.simpleDraweeAvatar = a_2.d(view, R.id.image_view_avatar, "field 'simpleDraweeAvatar'", SimpleDraweeView.class);
        fragment.completedTaskView = a_2.d(view, R.id.completed_task_view, "field 'completedTaskView'", TaskCounterView.class);
        fragment.expiredTaskView = a_2.d(view, R.id.expired_task_view, "field 'expiredTaskView'", TaskCounterView.class);
        fragment.inProgressTaskView = a_2.d(view, R.id.in_progress_task_view, "field 'inProgressTaskView'", TaskCounterView.class);
        fragment.favoritesCount = a_2.d(view, R.id.text_view_favorites_count, "field 'favoritesCount'", TextView.class);
        fragment.favoritesView = a_2.c(view, R.id.favoriteClickableView, "field 'favoritesView'");
        fragment.textViewContactSupport = a_2.c(view, R.id.contact_support, "field 'textViewContactSupport'");
        fragment.preloadProgressBar = a_2.d(view, R.id.preload_progress, "field 'preloadProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Bound views are not released here.
    }
}
