/*
 * Callback passed to SessionsAdapter: invoke casts its argument to LoginSession and routes it to
 * DropSessionsFragment.handleRemoveClick, which opens the drop confirmation.
 */
package app.screens.drop;

import com.oblezo.domain.entity.session.LoginSession;

import ll.t_2;

import wl.l_2;

import xl.j_2;

final class OnRemoveClickFunction extends j_2 implements l_2 {
    OnRemoveClickFunction(DropSessionsFragment receiver) {
        super(1, receiver, DropSessionsFragment.class, "onRemoveClick",
                "onRemoveClick(Lcom/oblezo/domain/entity/session/LoginSession;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a LoginSession throws ClassCastException here.
        onRemoveClick2((LoginSession) obj);
        return t_2.a;
    }

    public final void onRemoveClick2(LoginSession p0) {
        DropSessionsFragment.handleRemoveClick((DropSessionsFragment) this.b, p0);
    }
}
