/*
 * Lets outside code assign the view-model factory to a TestFragment's package-private field.
 */
package com.oblezo.delivery.screens.test;

import androidx.lifecycle.ViewModelProvider;

public final class TestFragmentInjector {
    public static void setFactory(TestFragment testFragment, ViewModelProvider.Factory factory) {
        testFragment.factory = factory;
    }
}
