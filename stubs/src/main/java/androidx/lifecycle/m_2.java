package androidx.lifecycle;

/** Stand-in for AndroidX Lifecycle's LifecycleObserver (a marker interface) under its shipped obfuscated name. */
public interface m_2 extends LifecycleObserver {
}
