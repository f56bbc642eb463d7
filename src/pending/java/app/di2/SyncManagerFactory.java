package app.di2;

public final class SyncManagerFactory implements hk.d_2<sync.SyncManager> {
  private final AppModule module;

  public SyncManagerFactory(AppModule module) {
    this.module = module;
  }

  public static SyncManagerFactory create(AppModule module) {
    return new SyncManagerFactory(module);
  }

  public static sync.SyncManager provideSyncManager(AppModule instance) {
    return hk.g_2.d(instance.newSyncManager());
  }

  @Override
  public sync.SyncManager get() {
    return provideSyncManager(module);
  }
}
