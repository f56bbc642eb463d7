package app.di2;

import com.oblezo.delivery.audioservice.AudioServiceDelegate;

public final class AudioServiceFactory implements hk.d_2<AudioServiceDelegate> {
  public static AudioServiceDelegate provideAudioService(AppModule instance) {
    return hk.g_2.d(instance.newAudioService());
  }
}
