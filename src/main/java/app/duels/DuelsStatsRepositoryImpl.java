package app.duels;

import com.oblezo.data.api.responses.ResponseDuelsStats;
import com.oblezo.data.api.responses.ResponseDuelsStatsItem;
import com.oblezo.domain.entity.DuelsStats;

import app.network.ApiService;

import io.reactivex.Completable;
import ik.f_2;
import ik.t_2;

import app.auth2.TokenProvider;

import app.common.DataConverter;

import app.duel.DuelsStatsDao;
import app.duel.DuelsStatsEntity;

import app.duel.mapping.DuelsStatsMapper;

import xl.Intrinsics;

/**
 * Data repository to perform operations on [DuelsStats] utilizing [ApiService] API and storage provided
 * by [DuelsStatsDao] and converting API responses with [DuelsStatsMapper]
 */
public final class DuelsStatsRepositoryImpl implements DuelsStatsRepository {

    private final DuelsStatsDao dao;

    private final DataConverter<DuelsStats, DuelsStatsEntity> converter;

    private final ApiService api;

    private final TokenProvider tokenProvider;

    public DuelsStatsRepositoryImpl(
            DuelsStatsDao dao,
            DataConverter<DuelsStats, DuelsStatsEntity> converter,
            ApiService api,
            TokenProvider tokenProvider) {
        Intrinsics.g(dao, "dao");
        Intrinsics.g(converter, "converter");
        Intrinsics.g(api, "api");
        Intrinsics.g(tokenProvider, "tokenProvider");
        this.dao = dao;
        this.converter = converter;
        this.api = api;
        this.tokenProvider = tokenProvider;
    }

    /**
     * Converts only the response's data item, with a new DuelsStatsMapper on each call; no other
     * response field is used.
     */
    private static final DuelsStats toDomain(ResponseDuelsStats response) {
        Intrinsics.g(response, "response");
        DuelsStatsMapper mapper = new DuelsStatsMapper();
        ResponseDuelsStatsItem data = response.getData();
        Intrinsics.f(data, "response.data");
        return mapper.convert(data);
    }

    @Override
    public f_2<DuelsStats> observeStats() {
        f_2<DuelsStats> result = dao.subscribeForDuelsStats();
        Intrinsics.f(result, "dao.subscribeForDuelsStats()");
        return result;
    }

    @Override
    public t_2<DuelsStats> fetchStats() {
        t_2<DuelsStats> map = api.getDuelsStats().u(stats -> toDomain(stats));
        Intrinsics.f(map, "api.getDuelsStats()\n    \u2026.convert(response.data) }");
        return map;
    }

    @Override
    public void clearStats() {
        dao.clearStats();
    }

    @Override
    public Completable saveStats(DuelsStats duelsStats) {
        Intrinsics.g(duelsStats, "duelsStats");
        // The DAO inserts the converter's DuelsStatsEntity, not the domain object, and the
        // Completable it returns is passed straight back.
        Completable completable = dao.insert(converter.convert(duelsStats));
        Intrinsics.f(completable, "dao.insert(converter.convert(duelsStats))");
        return completable;
    }
}
