package app.scorm.ui;

import app.viewmodel.MultiViewModelFactory;
import com.oblezo.delivery.screens.scorm.ScormPlayerActivity;

public final class ScormPlayerActivityInjector {
    public static void injectViewModelFactory(
            ScormPlayerActivity scormPlayerActivity,
            MultiViewModelFactory viewModelFactory) {
        scormPlayerActivity.viewModelFactory = viewModelFactory;
    }
}
