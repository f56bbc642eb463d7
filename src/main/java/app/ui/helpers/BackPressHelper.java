/*
 * Runs a one-off action on the next back press while a fragment's lifecycle allows it. The shared
 * instance adds an enabled callback to the activity's back-press dispatcher with the fragment as
 * its owner, so the dispatcher only offers presses while that fragment is started and drops the
 * callback when the fragment is destroyed.
 */
package app.ui.helpers;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressHelper {
    public static final BackPressHelper instance = new BackPressHelper();

    private BackPressHelper() {
    }

    public final void registerBackAction(FragmentActivity activity, Fragment fragment, Function0<Unit> action) {
          OnBackPressedDispatcher dispatcher;
          // A null activity registers nothing, and the action is then never run.
          if (activity != null) {
              dispatcher = activity.getOnBackPressedDispatcher();
              final Function0<Unit> backAction = action;
              if (dispatcher != null) {
                  dispatcher.addCallback(fragment, new OnBackPressedCallback(true) {

                      @Override
                      public void handleOnBackPressed() {
                          // Handles a single back press, then unregisters itself
                          remove();
                          // The callback is removed before the action runs, so the action runs at
                          // most once and later presses go to other callbacks or the default
                          // handling.
                          backAction.invoke();
                      }
                  });
              }
          }
    }
}
