package m1;

import androidx.work.Constraints;
import androidx.work.NetworkType;

/** Stand-in for WorkManager's androidx.work.Constraints (a final class) under its shipped obfuscated name. */
public final class a_2 {

    private a_2() {
    }

    /** Constraints.Builder: builds a real Constraints */
    public static final class a_3 {

        private final Constraints.Builder builder = new Constraints.Builder();

        /** setRequiredNetworkType */
        public a_3 b(NetworkType networkType) {
            builder.setRequiredNetworkType(networkType);
            return this;
        }

        /** build */
        public Constraints a() {
            return builder.build();
        }
    }
}
