/*
 * Supplies an AudioServiceDelegate from AppModule.newAudioService(), which takes no other inputs;
 * get() and the static provideAudioService both pass the result through hk.g_2.d before returning
 * it.
 */
package app.di2;

import com.oblezo.delivery.audioservice.AudioServiceDelegate;

public final class AudioServiceFactory implements hk.d_2<AudioServiceDelegate> {
  private final AppModule module;

  public AudioServiceFactory(AppModule module) {
    this.module = module;
  }

  public static AudioServiceFactory create(AppModule module) {
    return new AudioServiceFactory(module);
  }

  @Override
  public AudioServiceDelegate get() {
    // The module is asked again on every call, so whether callers share one delegate depends on
    // newAudioService.
    return provideAudioService(module);
  }

  public static AudioServiceDelegate provideAudioService(AppModule instance) {
    return hk.g_2.d(instance.newAudioService());
  }
}
