/*
 * Supplies the converter from BasicCard to a list of CardHashTagObject by calling
 * MapperModule.basicCardListMapper. It needs no other bindings, so get only delegates to the
 * static method, which also works on its own with any MapperModule.
 */
package app.di2;

import com.oblezo.domain.entity.cards.BasicCard;

import app.common.DataConverter;
import app.hashtag.CardHashTagObject;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BasicCardListFactory implements Factory<DataConverter<BasicCard, List<CardHashTagObject>>> {
  private final MapperModule component;

  public BasicCardListFactory(MapperModule component) {
    this.component = component;
  }

  public static DataConverter<BasicCard, List<CardHashTagObject>> provideBasicCardList(
      MapperModule component) {
    // If the module returns a null mapper, checkNotNull throws NullPointerException here.
    return Preconditions.checkNotNull(component.basicCardListMapper());
  }

  public static BasicCardListFactory create(MapperModule component) {
    return new BasicCardListFactory(component);
  }

  @Override
  public DataConverter<BasicCard, List<CardHashTagObject>> get() {
    return provideBasicCardList(component);
  }
}
