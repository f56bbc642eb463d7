package com.oblezo.delivery.screens.favorites;

import app.engagement.FavoriteRepository;

import com.oblezo.delivery.common.android.SkillcupViewModel;

import ik.t_2;

/** The user's favorites as the profile shows them: their number. */
public class FavoriteViewModel extends SkillcupViewModel {

    private final FavoriteRepository favoriteRepository;

    public FavoriteViewModel(FavoriteRepository favoriteRepository) {
        this.favoriteRepository = favoriteRepository;
    }

    /** The number of items the user marked as favorite (GET /v3/favorites/counts). */
    public t_2<Integer> getFavoriteCount() {
        return t_2.of(favoriteRepository.getFavoritesCount());
    }
}
