/*
 * Callback given to the HeaderAdapter: invoke forwards to
 * DropSessionsFragment.onRemoveAllRequested, which drops all sessions with no confirmation step.
 */
package app.screens.drop;

import ll.t_2;

import wl.a_2;

import xl.j_2;

final class RemoveAllFunction extends j_2 implements a_2 {
    RemoveAllFunction(DropSessionsFragment receiver) {
        super(0, receiver, DropSessionsFragment.class, "removeAll", "removeAll()V", 0);
    }

    @Override
    public Object invoke() {
        removeAll2();
        return t_2.a;
    }

    public final void removeAll2() {
        DropSessionsFragment.onRemoveAllRequested((DropSessionsFragment) this.b);
    }
}
