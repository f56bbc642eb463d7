/*
 * Two single-instance states, Refreshed and NeedRefresh, that TrainingUnfinishedViewModel passes
 * through its subject to say whether the unfinished list should be reloaded; test them with
 * instanceof or by identity.
 */
package com.oblezo.delivery.screens.training;

import xl.g_2;

public abstract class RefreshState {
    private RefreshState() {
    }

    public RefreshState(g_2 defaultConstructorMarker) {
        this();
    }

    public static final class Refreshed extends RefreshState {
        public static final Refreshed INSTANCE = new Refreshed();

        private Refreshed() {
            super(null);
        }
    }

    public static final class NeedRefresh extends RefreshState {
        public static final NeedRefresh INSTANCE = new NeedRefresh();

        private NeedRefresh() {
            super(null);
        }
    }
}
