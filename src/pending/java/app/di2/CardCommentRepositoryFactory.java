package app.di2;

import com.oblezo.domain.entity.comments.CardComment;

import app.comments.CardCommentItem;
import app.common.DataConverter;
import app.inject.Factory;
import app.inject.Preconditions;

public final class CardCommentRepositoryFactory implements Factory<DataConverter<CardComment, CardCommentItem>> {
  private final MapperModule component;

  public CardCommentRepositoryFactory(MapperModule component) {
    this.component = component;
  }

  public static DataConverter<CardComment, CardCommentItem> provideCardCommentRepository(
      MapperModule component) {
    return Preconditions.checkNotNull(component.commentMapper());
  }

  public static CardCommentRepositoryFactory create(MapperModule component) {
    return new CardCommentRepositoryFactory(component);
  }

  @Override
  public DataConverter<CardComment, CardCommentItem> get() {
    return provideCardCommentRepository(component);
  }
}
