/*
 * Lets a dependency injector fill BaseNavigationActivity's router, audio delegate and navigation
 * source by writing the fields directly, which works because both classes share a package.
 */
package com.oblezo.delivery.common.android;

import com.oblezo.delivery.audioservice.AudioServiceDelegate;

import app.engagement.ForwardingStudyStore;

import navigation.Router;

public final class BaseNavigationActivityInjector {
  public static void injectRouter(BaseNavigationActivity object, Router router) {
    object.router = router;
  }

  public static void injectAudioServiceDelegate(BaseNavigationActivity object,
      AudioServiceDelegate audioServiceDelegate) {
    object.audioServiceDelegate = audioServiceDelegate;
  }

  /**
   * Must run before the activity's first onResume, which subscribes through this source.
   */
  public static void injectNavigationSource(BaseNavigationActivity object,
      ForwardingStudyStore navigationSource) {
    object.navigationSource = navigationSource;
  }
}
