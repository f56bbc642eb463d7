/*
 * Writes a view-model factory straight into a ScormCardActivity's field, with no checks, for the
 * dependency-injection graph to call.
 */
package app.scorm.ui;

import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.screens.scorm.ScormCardActivity;

public final class ScormCardActivityInjector {
    public static void injectViewModelFactory(
            ScormCardActivity scormCardActivity,
            ViewModelProvider.Factory viewModelFactory) {
        scormCardActivity.viewModelFactory = viewModelFactory;
    }
}
