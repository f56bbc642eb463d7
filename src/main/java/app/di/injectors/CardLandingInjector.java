/*
 * Static setters that write dependencies straight into fields of a CardLandingActivity; each call
 * only assigns one field, so it must run before the activity reads that field.
 */
package app.di.injectors;

import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.screens.CardLandingActivity;

import app.content.TextFormatter;

import app.ui.LikesFavoritesBinder;

public final class CardLandingInjector {
  /**
   * Stores the TextFormatter in activeLinksDecorator, whatever the parameter is called.
   */
  public static void injectNavigator(CardLandingActivity instance, TextFormatter navigator) {
    instance.activeLinksDecorator = navigator;
  }

  public static void injectSessionStore(CardLandingActivity instance, LikesFavoritesBinder sessionStore) {
    instance.likeFavoriteStateHelper = sessionStore;
  }

  public static void injectViewModelFactory(CardLandingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
