package qa;

import android.content.Context;

/**
 * Stand-in for Fresco's ImagePipelineConfig (imagepipeline.core) under its shipped obfuscated name
 * (Fresco's image pipeline needs SoLoader, which isn't served): the pipeline settings the app makes; the stand-in has no pipeline.
 */
public final class i_2 {

    private final boolean nativeCodeDisabled;

    private i_2(boolean nativeCodeDisabled) {
        this.nativeCodeDisabled = nativeCodeDisabled;
    }

    /** newBuilder(Context) */
    public static b_2 K(Context context) {
        return new b_2(context);
    }

    public boolean isNativeCodeDisabled() {
        return nativeCodeDisabled;
    }

    /** ImagePipelineConfig.Builder */
    public static final class b_2 {
        private final Context context;
        private final Experiments experiments = new Experiments(this);

        b_2(Context context) {
            this.context = context;
        }

        /** experiment */
        public Experiments L() {
            return experiments;
        }

        /** build */
        public i_2 K() {
            return new i_2(experiments.nativeCodeDisabled);
        }
    }

    /** ImagePipelineExperiments.Builder (its shipped name isn't named in the code) */
    public static final class Experiments {
        private final b_2 configBuilder;
        private boolean nativeCodeDisabled;

        Experiments(b_2 configBuilder) {
            this.configBuilder = configBuilder;
        }

        /** setNativeCodeDisabled */
        public b_2 t(boolean disabled) {
            nativeCodeDisabled = disabled;
            return configBuilder;
        }
    }
}
