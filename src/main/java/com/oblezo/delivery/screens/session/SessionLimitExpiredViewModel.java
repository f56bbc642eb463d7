package com.oblezo.delivery.screens.session;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.auth.AuthorizationToken;

/**
 * State of the "too many devices" flow that outlives its screens: the temporary token the e-mail
 * code verification gives, used to list and drop the other sessions.
 */
public final class SessionLimitExpiredViewModel extends SkillcupViewModel {

    private final MutableLiveData<AuthorizationToken> token = new MutableLiveData<>();

    public SessionLimitExpiredViewModel() {
    }

    public LiveData<AuthorizationToken> getToken() {
        return token;
    }

    public void setToken(AuthorizationToken authorizationToken) {
        token.setValue(authorizationToken);
    }
}
