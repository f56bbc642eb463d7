/*
 * Supplies ViewModels to ViewModelProvider from an injected map of classes to Providers.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider as a_2

class ViewModelFactory(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards a_2<ViewModel>>
) : ViewModelProvider.Factory {
    /**
     * The exact class must be a key; a missing class throws IllegalArgumentException, and the cast
     * to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (viewModels[modelClass]
            ?: throw IllegalArgumentException("model class $modelClass not found")).get() as T
}
