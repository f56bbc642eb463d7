/*
 * Fills the seven @BindView fields of ProfileSettingsPasswordFragment from the given root view:
 * the three password inputs, their three TextInputLayouts and the Save text view. Every one is
 * assigned through a_2.d with its id, a label naming the field and the expected class, and the
 * fragment reads them directly in initViews.
 */
package com.oblezo.delivery.screens.profile;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import ru.oblezo.bmwstart.R;

import z1.a_2;

public class ProfileSettingsPasswordFragment_ViewBinding implements Unbinder {
    public ProfileSettingsPasswordFragment_ViewBinding(ProfileSettingsPasswordFragment fragment, View view) {
        fragment.editPasswordCurrent = a_2.d(view, R.id.edit_password_current, "field 'editPasswordCurrent'", AppCompatEditText.class);
        fragment.editPasswordNew = a_2.d(view, R.id.edit_password_new, "field 'editPasswordNew'", AppCompatEditText.class);
        fragment.editPasswordRepeat = a_2.d(view, R.id.edit_password_repeat, "field 'editPasswordRepeat'", AppCompatEditText.class);
        fragment.layoutPasswordCurrent = a_2.d(view, R.id.layout_password_current, "field 'layoutPasswordCurrent'", TextInputLayout.class);
        fragment.layoutPasswordNew = a_2.d(view, R.id.layout_password_new, "field 'layoutPasswordNew'", TextInputLayout.class);
        fragment.layoutPasswordRepeat = a_2.d(view, R.id.layout_password_repeat, "field 'layoutPasswordRepeat'", TextInputLayout.class);
        fragment.textViewSave = a_2.d(view, R.id.text_view_save, "field 'textViewSave'", TextView.class);
    }

    @Override
    public void unbind() {
        // Bound views are not released here.
    }
}
