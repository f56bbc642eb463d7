package ym;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for greenrobot's org.greenrobot.eventbus.EventBus under its shipped obfuscated name; an EventBus
 * (register, isRegistered, post... are the real ones), made by the nested stand-in of EventBusBuilder.
 */
public class c_2 extends EventBus {

    public c_2() {
        super();
    }

    /** builder */
    public static b_3 b() {
        return new b_3();
    }

    /** post */
    public void l(Object event) {
        post(event);
    }

    /** EventBusBuilder (the default configuration) */
    public static final class b_3 {

        /** build */
        public c_2 a() {
            return new c_2();
        }
    }
}
