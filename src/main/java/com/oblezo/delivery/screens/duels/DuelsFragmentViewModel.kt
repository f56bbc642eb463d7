/*
 * Backs the duels screen: paged duel cards, in-progress game states, per-duel card loading, likes,
 * favorites, sharing and navigation through repository. Init builds duelsDataSourceFactory and
 * shareRequestDispatcher, and the later calls rely on both. refresh restarts paging and starts
 * game and stats syncs whose failures are only printed, whereas loadDuelCard reports failures
 * through errorSubject. The share dispatcher follows the owner's lifecycle between
 * onLifecycleCreate and onLifecycleDestroy.
 */
package com.oblezo.delivery.screens.duels

import androidx.lifecycle.m_2

import com.oblezo.delivery.common.android.BaseNavigationActivity
import com.oblezo.delivery.common.android.SkillcupViewModel
import com.oblezo.domain.entity.DuelGameItem
import com.oblezo.domain.entity.ShareContentRequest
import com.oblezo.domain.entity.basic.IFavoritable
import com.oblezo.domain.entity.basic.ILikable
import com.oblezo.domain.entity.basic.IShareable
import com.oblezo.domain.entity.cards.BasicCard
import com.oblezo.domain.entity.cards.DuelCard
import com.oblezo.domain.interactors.ShareRequestDispatcher

import blocking.BlockReason

import app.content.FeedItemType

import app.duel.data.DuelDataSourceFactory
import app.duel.data.DuelPagingDataSource

import app.engagement.DuelGameRepository
import app.engagement.FavoriteRepository
import app.engagement.ShareGateway

import app.state.ValueStateHolder

import ik.f_2
import ik.n_2

import likes.LikeInteractor

import y0.g_2
import y0.l_2

class DuelsFragmentViewModel(
    private val likeInteractor: LikeInteractor,
    private val favoriteInteractor: FavoriteRepository,
    private val duelsInteractor: DuelGameRepository,
    private val shareInteractor: ShareGateway,
) : SkillcupViewModel(), m_2 {

    /**
     * Built once in init from duelsInteractor and PAGING_CONFIG; it serves pagedList,
     * getNetworkState and refresh, and is cleared in p.
     */
    private val duelsDataSourceFactory: DuelPagingDataSource
    private val shareRequestDispatcher: ShareRequestDispatcher
    private val loadingSubject = ValueStateHolder<Any>()
    private val errorSubject = ValueStateHolder<Any>()
    /**
     * Null until the first pagedList call; after that every caller gets this same instance.
     */
    private var duelsPagedList: f_2<g_2<DuelCard>>? = null

    init {
        val factory = duelsInteractor.cardPagingSource()
        val dataSourceFactory = DuelDataSourceFactory(factory)
        duelsDataSourceFactory =
            DuelPagingDataSource(duelsInteractor, PAGING_CONFIG)

        // Receives the view model's disposables; it is registered with a lifecycle only once
        // onLifecycleCreate runs.
        shareRequestDispatcher = ShareRequestDispatcher(
            shareInteractor,
            disposables,
            500L,
            hl.a_2.c()
        )
    }

    fun addToFavorites(favoritable: IFavoritable) {
        favoriteInteractor.toggleFavorite(favoritable)
    }

    /**
     * Each emitted list of in-progress games becomes a list of DuelGameItemWrapper in the same
     * order, and an empty list stays empty.
     */
    fun observeItemStates(): n_2<List<DuelGameItemWrapper>> =
        duelsInteractor.inProgressGames()
            .W()
            .p0 { it.toItemStates() }

    fun observeShareResults(): n_2<BlockReason> = shareRequestDispatcher.getDeepLinkError()
    fun observeShareMessage(): n_2<String> = shareRequestDispatcher.getDeepLinkUrl()

    fun pagedList(): f_2<g_2<DuelCard>> {

        // Built on the first call only, so a refresh goes through duelsDataSourceFactory instead
        // of creating a new list.
        if (duelsPagedList == null) {
            duelsPagedList = l_2<Int, DuelCard>(
                duelsInteractor.cardPagingSource(),
                PAGING_CONFIG
            )
                .c(duelsDataSourceFactory)
                .a(ik.a_2.LATEST)
        }
        return duelsPagedList!!
    }


    fun getErrorSubject(): ValueStateHolder<Any> = errorSubject
    /**
     * Exposes loadState of the same data source that backs pagedList.
     */
    fun getNetworkState() = duelsDataSourceFactory.loadState

    private fun List<DuelGameItem>.toItemStates(): List<DuelGameItemWrapper> =
        map { DuelGameItemWrapper(it) }

    /**
     * Fetches the card for duelGameItem.duelId with showLoading and hideLoading wired into the
     * chain; a result is cast to DuelCard and attached to the item, and an error goes to
     * errorSubject.
     */
    fun loadDuelCard(duelGameItem: DuelGameItem) {
        addDisposable(
            duelsInteractor.fetchCardForDuel(duelGameItem.duelId)
                .j { showLoading() }
                .G(hl.a_2.c())
                .x(hl.a_2.c())
                .g { hideLoading() }
                .E({ attachDuelCard(duelGameItem, it as DuelCard) }, { onDuelCardError(it) })
        )
    }

    fun likeItem(likable: ILikable) {
        likeInteractor.like(likable)
    }


    fun openBasicCard(basicCard: BasicCard) {

        repository?.openCard(
            null, null, null, basicCard,
                BaseNavigationActivity.NavigationSection.DUEL
            )
    }

    fun openDuelCard(
        card: DuelCard,
        sourceType: BaseNavigationActivity.NavigationSection
    ) {
        repository.openDuelCard(card,sourceType)
    }

    fun openTagSearch(tag: String) {
        repository?.sendLabeledSource(FeedItemType.DUEL, tag)
    }

    /**
     * Restarts paging first, then starts the game sync and the stats sync, each as its own
     * subscription registered with addDisposable.
     */
    fun refresh() {
        duelsDataSourceFactory.refresh()
        loadDuelStatus()
        loadDuelSummary()
    }

    /**
     * Success is ignored and failures are only printed, so a failed sync leaves the screen
     * unchanged and never reaches errorSubject.
     */
    fun loadDuelStatus() {
        addDisposable(
            duelsInteractor.syncGames()
                .D(hl.a_2.c())
                .v(lk.a_2.a())
                .B({ doNothing() }, { logError(it) })
        )
    }

    fun loadDuelSummary() {
        addDisposable(
            duelsInteractor.syncStats()
                .D(hl.a_2.c())
                .v(lk.a_2.a())
                .B({ doNothing() }, { logError(it) })
        )
    }

    fun shareContent(id: String, type: IShareable.Type, name: String) {
        shareRequestDispatcher.dispatchShareRequest(
            ShareContentRequest(id, type, name)
        )

    }

    /**
     * Clears the paging source's disposables before handing on to the base implementation.
     */
    override fun p() {
        duelsDataSourceFactory.clearDisposables()
        super.p()
    }

    private fun doNothing() {

    }

    private fun logError(it: Throwable) {
        it.printStackTrace()
    }

    private fun showLoading() {
        loadingSubject.setLoading(true)
    }

    private fun hideLoading() {
        loadingSubject.setLoading(false)
    }

    override fun onLifecycleCreate(lifecycleOwner: androidx.lifecycle.LifecycleOwner) {
        super.onLifecycleCreate(lifecycleOwner)
        // Registers the dispatcher with this owner; onLifecycleDestroy removes it from the same
        // owner.
        lifecycleOwner.lifecycle.addObserver(shareRequestDispatcher)
    }

    override fun onLifecycleDestroy(lifecycleOwner: androidx.lifecycle.LifecycleOwner) {
        super.onLifecycleDestroy(lifecycleOwner)
        lifecycleOwner.lifecycle.removeObserver(shareRequestDispatcher)
    }


    private fun attachDuelCard(duelGameItem: DuelGameItem, it: DuelCard) {
        // Mutates the passed item in place, so any holder of this DuelGameItem sees the card
        // before it is sent on.
        duelGameItem.duelCard = it
        repository.sendDuelGameItem(duelGameItem)
    }

    private fun onDuelCardError(it: Throwable) {
        errorSubject.postError(it)
    }

    companion object {
        /**
         * Shared by duelsDataSourceFactory and pagedList, so both page with the same settings.
         */
        private val PAGING_CONFIG =
            g_2.f_2.a_2()
                .b(false)
                .f(2)
                .e(5)
                .a()
    }

    fun observeEnabled(): n_2<Boolean> {
        return repository.observeEnabled()
    }

}
