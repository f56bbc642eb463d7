/*
 * Returns the ym.c_2 value made by AppModule.createFromBuilder, passed through hk.g_2.d; get()
 * forwards the stored module to provideSyncManager and takes no other input.
 */
package app.di2;

public final class SyncManagerFactory implements hk.d_2<ym.c_2> {
  private final AppModule module;

  public SyncManagerFactory(AppModule module) {
    this.module = module;
  }

  public static SyncManagerFactory create(AppModule module) {
    return new SyncManagerFactory(module);
  }

  public static ym.c_2 provideSyncManager(AppModule instance) {
    return hk.g_2.d(instance.createFromBuilder());
  }

  @Override
  public ym.c_2 get() {
    return provideSyncManager(module);
  }
}
