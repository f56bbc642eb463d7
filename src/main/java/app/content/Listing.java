/*
 * Bundles what a screen needs to show a paged list: a stream of pages, two streams of load state,
 * and two actions. The refresh state covers reloading the whole list, and the load state covers
 * appending pages. A second constructor takes plain RxJava Flowables and wraps each one with
 * f_2.of before handing off to the main constructor. equals, hashCode and toString follow the
 * Kotlin data-class pattern over all five fields.
 */
package app.content;

import androidx.paging.PagedList;

import ik.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class that is necessary for a UI to show a listing.
 *
 * @param <T> Type of items in the paged list.
 */
public final class Listing<T> {

    /**
     * Stream of the paged list.
     */
    private final f_2<PagedList<T>> pagedList;

    /**
     * State of refresh source
     */
    private final f_2<ViewState> refreshState;

    /**
     * Returns the append-side state stream, not the refresh state.
     */
    public final f_2<ViewState> getLoadState() {
        return loadState;
    }

    public final f_2<PagedList<T>> getPagedList() {
        return pagedList;
    }

    public final Function0<Unit> getRefresh() {
        return refresh;
    }

    public final f_2<ViewState> getRefreshState() {
        return refreshState;
    }

    /**
     * State of append source
     */
    private final f_2<ViewState> loadState;

    /**
     * Refreshes the whole listing.
     */
    private final Function0<Unit> refresh;

    /**
     * Retries loading.
     */
    private final Function0<Unit> retry;

    /** The same from plain RxJava flowables. */
    public Listing(io.reactivex.Flowable<PagedList<T>> pagedList, io.reactivex.Flowable<ViewState> refreshState,
                   io.reactivex.Flowable<ViewState> loadState, Function0<Unit> refresh, Function0<Unit> retry) {
        // Wraps each Flowable in the same order the main constructor expects, so refreshState and
        // loadState must not be swapped here.
        this(f_2.of(pagedList), f_2.of(refreshState), f_2.of(loadState), refresh, retry);
    }

    /**
     * All five arguments are required; a null makes the Kotlin check throw before any field is
     * set.
     */
    public Listing(f_2<PagedList<T>> pagedList, f_2<ViewState> refreshState, f_2<ViewState> loadState, Function0<Unit> refresh, Function0<Unit> retry) {
        Intrinsics.checkNotNullParameter(pagedList, "pagedList");
        Intrinsics.checkNotNullParameter(refreshState, "refreshState");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(refresh, "refresh");
        Intrinsics.checkNotNullParameter(retry, "retry");
        this.pagedList = pagedList;
        this.refreshState = refreshState;
        this.loadState = loadState;
        this.refresh = refresh;
        this.retry = retry;
    }

    /**
     * Two listings are equal when all five fields are equal pairwise, including the refresh and
     * retry functions.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Listing)) {
            return false;
        }
        Listing listing = (Listing) obj;

        if (!Intrinsics.areEqual(this.pagedList, listing.pagedList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshState, listing.refreshState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadState, listing.loadState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refresh, listing.refresh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retry, listing.retry)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the five field hashes with the usual multiplier of 31. With hashes 1, 2, 3, 4 and 5
     * this gives 1*31+2=33, then 33*31+3=1026, then 1026*31+4=31810, and finally
     * 31810*31+5=986115.
     */
    public int hashCode() {
        int hashCode = ((this.pagedList.hashCode() * 31) + this.refreshState.hashCode()) * 31;

        return ((((hashCode + this.loadState.hashCode()) * 31) + this.refresh.hashCode()) * 31) + this.retry.hashCode();
    }

    public String toString() {
        return "Listing(pagedList=" + this.pagedList + ", refreshState=" + this.refreshState + ", loadState=" + this.loadState + ", refresh=" + this.refresh + ", retry=" + this.retry + ')';
    }
}
