/*
 * Static setters that each write one injected field of a ScormCardFragment: the text formatter,
 * the like/favorite binder or the view-model factory. They do no checks, and each must run before
 * the fragment reads that field, or its getter throws.
 */
package app.scorm.ui;

import app.content.TextFormatter;
import app.ui.LikesFavoritesBinder;
import app.viewmodel.ViewModelFactory;

public final class ScormCardFragmentInjector {
    public static void injectActiveLinks(
            ScormCardFragment scormCardFragment,
            TextFormatter activeLinks) {
        scormCardFragment.activeLinks = activeLinks;
    }
    
    public static void injectLikeFavoriteStateHelper(
            ScormCardFragment scormCardFragment,
            LikesFavoritesBinder likeFavoriteStateHelper) {
        scormCardFragment.likeFavoriteStateHelper = likeFavoriteStateHelper;
    }
    
    public static void injectViewModelFactory(
            ScormCardFragment scormCardFragment,
            ViewModelFactory viewModelFactory) {
        scormCardFragment.viewModelFactory = viewModelFactory;
    }
}
