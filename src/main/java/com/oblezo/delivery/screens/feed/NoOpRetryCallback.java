/*
 * A shared zero-argument Kotlin function that does nothing and returns Unit, handed to each
 * Listing that PinnedFeedViewModel builds as its retry action.
 */
package com.oblezo.delivery.screens.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpRetryCallback extends Lambda implements Function0 {
  public static final NoOpRetryCallback INSTANCE = new NoOpRetryCallback();

  public final void invoke3() {}

  @Override
  public Object invoke() {
    this.invoke3();
    return Unit.INSTANCE;
  }

  NoOpRetryCallback() {
    super(0);
  }
}
