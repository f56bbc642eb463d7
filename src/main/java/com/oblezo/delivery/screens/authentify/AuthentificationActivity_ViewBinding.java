/*
 * Finds the activity's eight bound views inside the given root view by id and assigns them to the
 * matching @BindView fields. findRequiredViewAsType also checks each view's class. Both
 * ButterKnife helpers fail with the given field description when a view is missing, so every field
 * is non-null once the constructor returns.
 */
package com.oblezo.delivery.screens.authentify;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ru.oblezo.bmwstart.R;

public class AuthentificationActivity_ViewBinding implements Unbinder {
    public AuthentificationActivity_ViewBinding(AuthentificationActivity target, View source) {
        target.mailEditText = Utils.findRequiredViewAsType(source, R.id.edit_mail, "field 'mailEditText'", AppCompatEditText.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'passwordEditText'", AppCompatEditText.class);
        target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailTextInput, "field 'emailLayout'", TextInputLayout.class);
        target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordTextInput, "field 'passwordLayout'", TextInputLayout.class);
        target.loginButton = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'loginButton'", Button.class);
        target.forgotText = Utils.findRequiredViewAsType(source, R.id.txt_forgot, "field 'forgotText'", TextView.class);
        // The loader and root are needed only as plain View, so they skip the class check.
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.rootView = Utils.findRequiredView(source, R.id.root_layout, "field 'rootView'");
    }

    @Override
    public void unbind() {
    }
}
