package com.oblezo.delivery.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.oblezo.delivery.screens.authentify.AuthentificationActivity;
import com.oblezo.delivery.screens.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.StandInSession;

/** The start: SkillcupApp boots, the launcher screen routes a user without a token to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Walks the tree depth first. A visible TextView gives its text, or its hint in brackets when
     * the text is empty. Group visibility is not checked, so children of a hidden group still
     * print.
     */
    private static void printTexts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) out.append(text).append('\n');
            else if (hint != null && hint.length() > 0) out.append('[').append(hint).append("]\n");
        }
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            out.append('[').append(((TextInputLayout) view).getHint()).append("]\n"); // a field's floating label
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void withoutATokenTheLauncherOpensTheLoginScreen() throws Exception {
        // Confirms Robolectric started SkillcupApp, so the app's own start-up runs before the
        // launcher.
        assertEquals(SkillcupApp.class, RuntimeEnvironment.getApplication().getClass());
        // try-with-resources closes the session even when an assertion fails.
        try (StandInSession backend = StandInSession.teamChosen()) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(AuthentificationActivity.class.getName(), next.getComponent().getClassName());

            Activity login = Robolectric.buildActivity(AuthentificationActivity.class, next).setup().get();
            StringBuilder screen = new StringBuilder();
            printTexts(login.getWindow().getDecorView(), screen);
            // Only printed for inspection; nothing asserts on the screen's texts.
            System.out.println("Screen " + login.getClass().getSimpleName() + ":\n" + screen);
        }
    }
}
