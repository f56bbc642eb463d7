package action;

import database.SqlDatabase;

public abstract class Command {
    public final int first;
    public final int second;

    public Command(final int first, final int second) {
        this.first = first;
        this.second = second;
    }
    public abstract void execute(final SqlDatabase db);
}
