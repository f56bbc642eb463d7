package app.di2;

public final class LessonStoreFactory implements hk.d_2<lesson.LessonStore> {
  private final AppModule module;

  public LessonStoreFactory(AppModule module) {
    this.module = module;
  }

  public static LessonStoreFactory create(AppModule module) {
    return new LessonStoreFactory(module);
  }

  public static lesson.LessonStore provideLessonStore(AppModule instance) {
    return hk.g_2.d(instance.newLessonStore());
  }

  @Override
  public lesson.LessonStore get() {
    return provideLessonStore(module);
  }
}
