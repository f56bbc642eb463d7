/*
 * Supplies the converter from a ScormAttemptItem to a RequestUpdateScormAttempt, via
 * MapperModule.scormAttemptRequestMapper. It takes no other dependencies, and get delegates to the
 * static method on every call.
 */
package app.di2;

import com.oblezo.data.api.requests.RequestUpdateScormAttempt;
import com.oblezo.domain.entity.scorm.ScormAttemptItem;

import app.common.DataConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScormAttemptFactory implements Factory<DataConverter<ScormAttemptItem, RequestUpdateScormAttempt>> {
  private final MapperModule component;

  public ScormAttemptFactory(MapperModule component) {
    this.component = component;
  }

  public static DataConverter<ScormAttemptItem, RequestUpdateScormAttempt> provideScormAttemptRepository(
      MapperModule component) {
    // The call fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(component.scormAttemptRequestMapper());
  }

  public static ScormAttemptFactory create(MapperModule component) {
    return new ScormAttemptFactory(component);
  }

  @Override
  public DataConverter<ScormAttemptItem, RequestUpdateScormAttempt> get() {
    return provideScormAttemptRepository(component);
  }
}
