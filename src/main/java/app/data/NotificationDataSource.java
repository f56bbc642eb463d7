/*
 * Loads notifications from NotificationInteractor in offset-based pages. c requests the first page
 * at offset 0 with config.e items, and a requests the next page at nextOffset with config.a items.
 * Both return early while the loading flag is set, and both report progress through loadState.
 * nextOffset only moves on success, so a failed page is requested again at the same offset on the
 * next call. reload calls clearDisposables, clears the loading flag and calls c again.
 */
package app.data;

import app.engagement.NotificationInteractor;
import app.state.ValueStateHolder;

import com.oblezo.domain.entity.Notification;

import hl.a_2;

import mk.b_2;

import xl.k_2;

import y0.g_2;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class NotificationDataSource extends g_2.c_2<Notification> {

    private final NotificationInteractor interactor;
    private final g_2.f_2 config;
    private final b_2 disposables;
    /**
     * Offset of the next page to request. It is set to config.e after c succeeds, then grows by
     * config.a after each successful a. For example, with config.e = 30 and config.a = 10, the
     * second page starts at 30 and the third at 40.
     */
    private final AtomicInteger nextOffset;
    private final AtomicBoolean loading;
    private final ValueStateHolder<Object> loadState;

    public NotificationDataSource(NotificationInteractor interactor, g_2.f_2 config) {
        k_2.g(interactor, "interactor");
        k_2.g(config, "config");
        this.interactor = interactor;
        this.config = config;
        this.disposables = new b_2();
        this.nextOffset = new AtomicInteger(0);
        this.loading = new AtomicBoolean(false);
        this.loadState = new ValueStateHolder<>();
    }

    @Override
    public void c() {
        // A call while a page is loading returns without a request.
        if (loading.get()) return;

        loading.getAndSet(true);
        loadState.setLoading(true);

        final int initialSize = config.e;
        disposables.b(
                interactor
                        .loadNotificationsPage(0, initialSize, Locale.getDefault().getLanguage(), true)
                        .D(a_2.c())
                        .v(a_2.c())
                        .B(() -> {
                            loading.getAndSet(false);
                            loadState.setLoading(false);
                            // Set rather than added, so a repeated first load always resets the
                            // offset to the first page size.
                            nextOffset.set(initialSize);
                        }, throwable -> {
                            loading.getAndSet(false);
                            loadState.setLoading(false);
                        })
        );
    }

    @Override
    public void a(Notification notification) {
        k_2.g(notification, "itemAtEnd");

        if (loading.get()) return;

        loading.set(true);
        loadState.setLoading(true);

        disposables.b(
                interactor
                        .loadNotificationsPage(nextOffset.get(), config.a, Locale.getDefault().getLanguage(), false)
                        .D(a_2.c())
                        .v(a_2.c())
                        .B(() -> {
                            loading.getAndSet(false);
                            loadState.setLoading(false);
                            // Advances by the requested page size, not by how many notifications
                            // actually arrived.
                            nextOffset.getAndAdd(config.a);
                        }, throwable -> {
                            loading.getAndSet(false);
                            loadState.setLoading(false);
                        })
        );
    }

    public final ValueStateHolder<Object> getLoadState() {
        return loadState;
    }

    /**
     * The loading flag is cleared after clearing disposables so that c's guard does not skip the
     * restart when a request was still marked as loading.
     */
    public final void reload() {
        clearDisposables();
        loading.getAndSet(false);
        c();
    }

    public final void clearDisposables() {
        disposables.d();
    }
}
