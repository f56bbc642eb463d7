/*
 * Supplies a navigation.Navigator obtained from AppModule.newRemoteClient and passed through
 * hk.g_2.d; get() and the static provideLessonStore differ only in where the module comes from.
 */
package app.di2;

public final class LessonStoreFactory implements hk.d_2<navigation.Navigator> {
  private final AppModule module;

  public LessonStoreFactory(AppModule module) {
    this.module = module;
  }

  public static LessonStoreFactory create(AppModule module) {
    return new LessonStoreFactory(module);
  }

  public static navigation.Navigator provideLessonStore(AppModule instance) {
    return hk.g_2.d(instance.newRemoteClient());
  }

  @Override
  public navigation.Navigator get() {
    return provideLessonStore(module);
  }
}
