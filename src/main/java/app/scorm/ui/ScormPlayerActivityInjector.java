/*
 * Writes a view-model factory straight into a ScormPlayerActivity's field, with no checks, for the
 * dependency-injection graph to call.
 */
package app.scorm.ui;

import app.viewmodel.ViewModelFactory;
import com.oblezo.delivery.screens.scorm.ScormPlayerActivity;

public final class ScormPlayerActivityInjector {
    public static void injectViewModelFactory(
            ScormPlayerActivity scormPlayerActivity,
            ViewModelFactory viewModelFactory) {
        scormPlayerActivity.viewModelFactory = viewModelFactory;
    }
}
