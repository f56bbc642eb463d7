/*
 * A shared zero-argument Kotlin function whose invoke does nothing and returns Unit;
 * PinnedFeedViewModel stores it as the refresh callback once its data stream fails.
 */
package com.oblezo.delivery.screens.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpInvalidateCallback extends Lambda implements Function0 {
  public static final NoOpInvalidateCallback INSTANCE = new NoOpInvalidateCallback();

  public final void invoke2() {}

  @Override
  public Object invoke() {
    this.invoke2();
    return Unit.INSTANCE;
  }

  NoOpInvalidateCallback() {
    super(0);
  }
}
