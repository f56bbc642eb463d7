/*
 * Hands a ViewModelProvider.Factory to a DeepLinkResolverActivity by writing straight into its
 * viewModelFactory field.
 */
package app.deeplink;

import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;

public final class DeepLinkActivityInjector {
    public static void injectViewModelFactory(DeepLinkResolverActivity activity, ViewModelProvider.Factory factory) {
        activity.viewModelFactory = factory;
    }
}
