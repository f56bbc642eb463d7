/*
 * Static setters that assign three dependencies to fields of a DiagnosticActivity; parameter names
 * differ from the fields they fill, so the target is the field assigned in each body.
 */
package app.di.injectors;

import com.oblezo.delivery.screens.DiagnosticActivity;

import app.engagement.ProfileInteractor;
import app.engagement.WorkspaceManager;

import push.OneSignalInteractor;

public final class DiagnosticInjector {
  public static void injectPresenter(DiagnosticActivity instance, OneSignalInteractor presenter) {
    instance.oneSignalInteractor = presenter;
  }

  public static void injectToolbarHelper(DiagnosticActivity instance,
      ProfileInteractor toolbarHelper) {
    instance.profileInteractor = toolbarHelper;
  }

  public static void injectTimer(DiagnosticActivity instance, WorkspaceManager timer) {
    instance.workspaceManager = timer;
  }
}
