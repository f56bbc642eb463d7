/*
 * Supplies the converter from CardComment to Comment by calling MapperModule.commentMapper with no
 * further inputs. get delegates to the static method on each call.
 */
package app.di2;

import com.oblezo.domain.entity.comments.CardComment;

import app.comments2.Comment;
import app.common.DataConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardCommentRepositoryFactory implements Factory<DataConverter<CardComment, Comment>> {
  private final MapperModule component;

  public CardCommentRepositoryFactory(MapperModule component) {
    this.component = component;
  }

  public static DataConverter<CardComment, Comment> provideCardCommentRepository(
      MapperModule component) {
    // checkNotNull turns a null mapper into a NullPointerException when the binding is requested,
    // rather than at its first use.
    return Preconditions.checkNotNull(component.commentMapper());
  }

  public static CardCommentRepositoryFactory create(MapperModule component) {
    return new CardCommentRepositoryFactory(component);
  }

  @Override
  public DataConverter<CardComment, Comment> get() {
    return provideCardCommentRepository(component);
  }
}
