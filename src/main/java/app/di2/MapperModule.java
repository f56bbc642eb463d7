/*
 * Builds the converters that move data between API responses and requests, domain entities and
 * stored objects. Every method returns a converter newly made with new, so no two callers share an
 * instance unless one caches it. Some converters are built from others passed in as parameters:
 * the BasicCard-to-CardEntity converter feeds the card, training-card and feed converters, the
 * MediaQuality converter feeds the card and training-card converters, and the task, task-page,
 * category-page and response-card converters each wrap a lower-level one. Package-private methods
 * can be reached only from app.di2, as the exam attempt factories do.
 */
package app.di2;

import com.oblezo.data.api.requests.RequestGarteVia;
import com.oblezo.data.api.requests.RequestFavoriteItem;
import com.oblezo.data.api.requests.RequestReportItem;
import com.oblezo.data.api.requests.RequestUpdateScormAttempt;
import com.oblezo.data.api.responses.ResponseCardItem;
import com.oblezo.data.api.responses.ResponseFavoriteItem;
import com.oblezo.data.api.responses.ResponseFeedItem;
import com.oblezo.data.api.responses.ResponseNotificationItem;
import com.oblezo.data.api.responses.ResponseReportItem;
import com.oblezo.data.api.responses.ResponseTaskItem;
import com.oblezo.data.api.responses.ResponseTrainingCategories;
import com.oblezo.data.api.responses.ResponseMelmeVioItem;
import com.oblezo.data.api.responses.ResponseTrainingItem;
import com.oblezo.data.api.responses.ResponseUpdatedEntityItem;
import com.oblezo.data.api.responses.ResponseUserExamAttemptItem;
import com.oblezo.data.api.responses.photobank.ResponseMediaQuality;
import com.oblezo.data.api.responses.progress.ResponseTrainingProgressItem;
import com.oblezo.data.api.responses.scorm.ResponseScormAttemptItem;
import com.oblezo.data.api.responses.task.TaskPageResponse;
import com.oblezo.domain.entity.DuelGameItem;
import com.oblezo.domain.entity.GarteVia;
import com.oblezo.domain.entity.DuelsStats;
import com.oblezo.domain.entity.FavoriteItem;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.FeedItem;
import com.oblezo.domain.entity.Notification;
import com.oblezo.domain.entity.TaskItem;
import com.oblezo.domain.entity.UpdateCard;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.comments.CardComment;
import com.oblezo.domain.entity.exam.UserExamAttemptItem;
import com.oblezo.domain.entity.like.LikedItem;
import com.oblezo.domain.entity.progress.TrainingProgress;
import com.oblezo.domain.entity.quality.MediaQuality;
import com.oblezo.domain.entity.reports.BasicReport;
import com.oblezo.domain.entity.reports.factory.ReportFactory;
import com.oblezo.domain.entity.scorm.ScormAttemptItem;
import com.oblezo.domain.entity.session.LoginSession;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.task.TaskPageHolder;
import com.oblezo.domain.entity.training.TrainingCardItem;
import com.oblezo.domain.entity.training.TrainingCategoriesPageHolder;
import com.oblezo.domain.entity.training.MelmeVio;
import com.oblezo.domain.entity.training.TrainingItem;
import com.google.gson.Gson;

import java.util.List;

import app.common.DataConverter;
import app.common.MediaFactory;
import app.media.MediaQualityConverter;
import app.media.MediaQualityMapper;
import app.errors.ErrorCallback;
import app.course.repository.Report;
import app.scorm.mapper.ResponseScormAttemptItemMapper;
import app.scorm.mapper.ScormAttemptItemRequestMapper;
import app.progress.mapper.TrainingProgressObjectMapper;
import app.progress.mapper.TrainingProgressResponseMapper;
import app.progress.store.TrainingProgressObject;
import app.training.convert.TrainingCardConverter;
import app.training.convert.TrainingCategoriesPageConverter;
import app.training.convert.MelmeVioConverter;
import app.training.convert.MelmeVioItemConverter;
import app.training.convert.TrainingItemDtoConverter;
import app.training.convert.TrainingItemPayloadConverter;
import app.training.convert.TrainingItemResponseConverter;
import app.training.convert.TrainingItemWithProgressConverter;
import app.training2.MelmeVioWithTrainingIds;
import app.training2.TrainingDataObject;
import app.training2.TrainingEntity;
import app.training2.TrainingJoinCardObject;
import app.training2.TrainingObjectWithPosition;
import app.card.data.CardDataObject;
import app.card.data.CardEntity;
import app.card.data.TrainingCard;
import app.card.mapping.BasicCardMapper;
import app.card.mapping.CardMapper;
import app.card.mapping.CardResponseMapper;
import app.card.mapping.TrainingItemMapper;
import app.mediaquality.MediaQuality2;
import app.task2.Task;
import app.task2.TaskDataObject;
import app.exam.db.UserExamAttempt;
import app.comment.mapper.CardCommentEntityMapper;
import app.duel.DuelData;
import app.duel.DuelGame;
import app.duel.GarteViaEntity;
import app.duel.DuelsStatsEntity;
import app.duel.PlayerProfile;
import app.duel.mapping.DuelCardDbMapper;
import app.duel.mapping.DuelCardEntityMapper;
import app.duel.mapping.DuelGameItemEntityMapper;
import app.duel.mapping.GarteViaEntityMapper;
import app.duel.mapping.GarteViaRequestMapper;
import app.duel.mapping.DuelsStatsEntityMapper;
import app.favorite2.FavoriteObject;
import app.feed3.FeedItem2;
import app.feed3.FeedWithRelations;
import app.hashtag.CardHashTagObject;
import app.hashtag.TrainingHashTagObject;
import app.session.cache.UserSessionObject;
import app.session.mapper.LoginSessionMapper;
import app.notification.cache.NotificationObject;
import app.notification.mapper.NotificationToObjectMapper;
import app.notification.mapper.ResponseItemToNotificationMapper;
import report.convert.ReportItemMapper;
import report.convert.ReportObjectConverter;
import report.convert.RequestReportConverter;
import hashtag.mapper.BasicCardHashtagMapper;
import hashtag.mapper.DuelCardHashtagMapper;
import hashtag.mapper.TrainingItemHashtagMapper;
import hashtag.storage.DuelHashtagObject;
import app.cards.update.UpdateCardMapper;
import task.mapping.ResponseTaskItemConverter;
import task.mapping.TaskDataItemConverter;
import task.mapping.TaskObjectConverter;
import task.mapping.TaskPageConverter;
import app.comments2.Comment;
import exammapper.ResponseUserExamAttemptMapper;
import exammapper.UserExamAttemptMapper;
import favorites.FavoriteItemMapper;
import favoritemapper.FavoriteRequestMapper;
import favoritemapper.ResponseFavoriteMapper;
import feedmapper.FeedDataMapper;
import feedmapper.FeedItemMapper;
import feedmapper.ResponseFeedMapper;
import likes.LikedItemMapper;
import likes.Like;

public class MapperModule {

    /**
     * Unlike the others, this returns a MediaFactory, not a DataConverter: one
     * ResponseMediaQuality becomes a List of MediaQuality. responseCardMapper takes this exact
     * type.
     */
    public MediaFactory<ResponseMediaQuality, List<MediaQuality>> mediaQualityMapper() {
        return new MediaQualityConverter();
    }

    public DataConverter<ResponseUpdatedEntityItem, UpdateCard> updateCardMapper() {
        return new UpdateCardMapper();
    }

    /**
     * Package-private; its result is the converter that trainingCategoriesPageMapper takes as its
     * second parameter.
     */
    DataConverter<ResponseMelmeVioItem, MelmeVio> melmeVioItemMapper() {
        return new MelmeVioItemConverter();
    }

    public DataConverter<ResponseTrainingProgressItem, TrainingProgress> trainingProgressMapper() {
        return new TrainingProgressResponseMapper();
    }

    public DataConverter<ResponseTrainingItem, TrainingItem> trainingItemMapper() {
        return new TrainingItemResponseConverter();
    }

    /**
     * Second step of the report chain: responseReportMapper turns a ResponseReportItem into a
     * BasicReport, and this one turns a BasicReport into a Report. Both need the same Gson,
     * ReportFactory and ErrorCallback.
     */
    public DataConverter<BasicReport, Report> basicReportResultMapper(Gson gson, ReportFactory reportFactory, ErrorCallback errorCallback) {
        return new ReportObjectConverter(gson, reportFactory, errorCallback);
    }

    public DataConverter<ResponseReportItem, BasicReport> responseReportMapper(Gson gson, ReportFactory reportFactory, ErrorCallback errorCallback) {
        return new ReportItemMapper(gson, reportFactory, errorCallback);
    }

    /**
     * The two SCORM converters run in opposite directions: this one builds an update request from
     * a ScormAttemptItem, and scormAttemptResponseMapper reads a response into one.
     */
    DataConverter<ScormAttemptItem, RequestUpdateScormAttempt> scormAttemptRequestMapper() {
        return new ScormAttemptItemRequestMapper();
    }

    DataConverter<ResponseScormAttemptItem, ScormAttemptItem> scormAttemptResponseMapper() {
        return new ResponseScormAttemptItemMapper();
    }

    /**
     * Composite converter. Its two parameters have the same type arguments as the results of
     * basicCardMapper and trainingDetailMapper, so those methods can supply them.
     */
    public DataConverter<TaskDataItem, TaskDataObject> taskDataMapper(
            DataConverter<BasicCard, CardDataObject> basicCardMapper,
            DataConverter<TrainingItem, TrainingDataObject> trainingDetailMapper) {
        return new TaskDataItemConverter(basicCardMapper, trainingDetailMapper);
    }

    /**
     * The page response is converted with the per-item converter from responseTaskMapper, which in
     * turn needs an ErrorCallback.
     */
    DataConverter<TaskPageResponse, TaskPageHolder> taskPageMapper(DataConverter<ResponseTaskItem, TaskItem> responseTaskMapper) {
        return new TaskPageConverter(responseTaskMapper);
    }

    public DataConverter<TaskItem, Task> taskMapper() {
        return new TaskObjectConverter();
    }

    DataConverter<ResponseTaskItem, TaskItem> responseTaskMapper(ErrorCallback errorCallback) {
        return new ResponseTaskItemConverter(errorCallback);
    }

    /**
     * The constructor takes the card-detail converter first and the media-quality converter
     * second, the reverse of this method's parameter order; keep that mapping if either signature
     * changes.
     */
    public DataConverter<TrainingCard, TrainingCardItem> trainingCardMapper(
            DataConverter<MediaQuality, MediaQuality2> mediaQualityEntityMapper,
            DataConverter<BasicCard, CardEntity> basicCardDetailMapper) {
        return new TrainingCardConverter(basicCardDetailMapper, mediaQualityEntityMapper);
    }

    /**
     * Combines failure reporting with the per-item converter from melmeVioItemMapper; both are
     * passed to the constructor in parameter order.
     */
    DataConverter<ResponseTrainingCategories, TrainingCategoriesPageHolder> trainingCategoriesPageMapper(ErrorCallback errorCallback,
                                                                                                         DataConverter<ResponseMelmeVioItem, MelmeVio> melmeVioItemMapper) {
        return new TrainingCategoriesPageConverter(errorCallback, melmeVioItemMapper);
    }

    public DataConverter<MelmeVio, MelmeVioWithTrainingIds> melmeVioDetailMapper() {
        return new MelmeVioConverter();
    }

    /**
     * Several converters start from the same TrainingItem. This one and the next four yield a
     * TrainingDataObject, a TrainingEntity, a list of TrainingHashTagObject, a list of
     * TrainingJoinCardObject and a TrainingObjectWithPosition, so one item can be stored in
     * several forms.
     */
    public DataConverter<TrainingItem, TrainingDataObject> trainingDetailMapper() {
        return new TrainingItemPayloadConverter();
    }

    public DataConverter<TrainingItem, TrainingEntity> trainingItemDtoMapper() {
        return new TrainingItemDtoConverter();
    }

    public DataConverter<TrainingItem, List<TrainingHashTagObject>> trainingItemListMapper() {
        return new TrainingItemHashtagMapper();
    }

    public DataConverter<TrainingItem, List<TrainingJoinCardObject>> trainingItemFeatureListMapper() {
        return new TrainingItemMapper();
    }

    public DataConverter<TrainingItem, TrainingObjectWithPosition> trainingItemSummaryMapper() {
        return new TrainingItemWithProgressConverter();
    }

    public DataConverter<TrainingProgress, TrainingProgressObject> trainingProgressDetailMapper() {
        return new TrainingProgressObjectMapper();
    }

    /**
     * Exam attempts pass through two package-private steps: responseUserExamAttemptMapper reads
     * the API item into a UserExamAttemptItem, and this converter turns that into a
     * UserExamAttempt.
     */
    DataConverter<UserExamAttemptItem, UserExamAttempt> userExamAttemptMapper() {
        return new UserExamAttemptMapper();
    }

    DataConverter<ResponseUserExamAttemptItem, UserExamAttemptItem> responseUserExamAttemptMapper() {
        return new ResponseUserExamAttemptMapper();
    }

    public DataConverter<CardComment, Comment> commentMapper() {
        return new CardCommentEntityMapper();
    }

    /**
     * Same reordering as trainingCardMapper: the parameters put the media-quality converter first,
     * but the constructor gets the card-detail converter first, then the media one, then the
     * ErrorCallback.
     */
    public DataConverter<BasicCard, CardDataObject> basicCardMapper(DataConverter<MediaQuality, MediaQuality2> mediaQualityEntityMapper,
                                                             DataConverter<BasicCard, CardEntity> basicCardDetailMapper,
                                                             ErrorCallback errorCallback) {
        return new BasicCardMapper(basicCardDetailMapper, mediaQualityEntityMapper, errorCallback);
    }

    /**
     * BasicCard has three outgoing converters: this hashtag list, CardDataObject from
     * basicCardMapper and CardEntity from basicCardDetailMapper.
     */
    public DataConverter<BasicCard, List<CardHashTagObject>> basicCardListMapper() {
        return new BasicCardHashtagMapper();
    }

    /**
     * Needs Gson and an ErrorCallback. Three other methods here take a converter of exactly this
     * type, so a change to it reaches cards, training cards and feed data.
     */
    public DataConverter<BasicCard, CardEntity> basicCardDetailMapper(Gson gson, ErrorCallback errorCallback) {
        return new CardMapper(gson, errorCallback);
    }

    /**
     * Of the three DuelCard converters, this one and duelCardDetailMapper need Gson; the hashtag
     * list converter does not.
     */
    public DataConverter<DuelCard, DuelData> duelCardMapper(Gson gson) {
        return new DuelCardDbMapper(gson);
    }

    public DataConverter<DuelCard, List<DuelHashtagObject>> duelCardListMapper() {
        return new DuelCardHashtagMapper();
    }

    public DataConverter<DuelCard, PlayerProfile> duelCardDetailMapper(Gson gson) {
        return new DuelCardEntityMapper(gson);
    }

    public DataConverter<DuelGameItem, DuelGame> duelGameMapper() {
        return new DuelGameItemEntityMapper();
    }

    /**
     * GarteVia has a stored form built with Gson and, in garteViaRequestMapper, a request form
     * built without it.
     */
    public DataConverter<GarteVia, GarteViaEntity> garteViaMapper(Gson gson) {
        return new GarteViaEntityMapper(gson);
    }

    DataConverter<GarteVia, RequestGarteVia> garteViaRequestMapper() {
        return new GarteViaRequestMapper();
    }

    public DataConverter<DuelsStats, DuelsStatsEntity> duelsStatsMapper() {
        return new DuelsStatsEntityMapper();
    }

    /**
     * Favorites move in three directions: responseFavoriteMapper reads API items,
     * favoriteRequestMapper builds requests, and this converter makes the stored FavoriteObject.
     */
    public DataConverter<FavoriteItem, FavoriteObject> favoriteItemMapper() {
        return new FavoriteItemMapper();
    }

    /**
     * Runs from a stored FeedWithRelations to a FeedDataItem, the opposite direction from
     * feedItemMapper, and reuses the BasicCard-to-CardEntity converter.
     */
    public DataConverter<FeedWithRelations, FeedDataItem> feedDataMapper(DataConverter<BasicCard, CardEntity> basicCardDetailMapper, ErrorCallback errorCallback) {
        return new FeedDataMapper(basicCardDetailMapper, errorCallback);
    }

    public DataConverter<FeedItem, FeedItem2> feedItemMapper() {
        return new FeedItemMapper();
    }

    public DataConverter<LikedItem, Like> likedItemMapper() {
        return new LikedItemMapper();
    }

    /**
     * Package-private, so only code in app.di2 can get the session converter from this module.
     */
    DataConverter<LoginSession, UserSessionObject> loginSessionMapper() {
        return new LoginSessionMapper();
    }

    public DataConverter<MediaQuality, MediaQuality2> mediaQualityEntityMapper() {
        return new MediaQualityMapper();
    }

    /**
     * Notifications go from the API item to Notification through responseNotificationMapper, then
     * from Notification to NotificationObject here.
     */
    public DataConverter<Notification, NotificationObject> notificationMapper() {
        return new NotificationToObjectMapper();
    }

    public DataConverter<ResponseNotificationItem, Notification> responseNotificationMapper(ErrorCallback errorCallback) {
        return new ResponseItemToNotificationMapper(errorCallback);
    }

    /**
     * The MediaFactory parameter must keep the same type arguments as the return type of
     * mediaQualityMapper, which is where it comes from.
     */
    public DataConverter<ResponseCardItem, BasicCard> responseCardMapper(MediaFactory<ResponseMediaQuality, List<MediaQuality>> mediaFactory, ErrorCallback errorCallback) {
        return new CardResponseMapper(mediaFactory, errorCallback);
    }

    public DataConverter<FavoriteItem, RequestFavoriteItem> favoriteRequestMapper() {
        return new FavoriteRequestMapper();
    }

    public DataConverter<ResponseFavoriteItem, FavoriteItem> responseFavoriteMapper() {
        return new ResponseFavoriteMapper();
    }

    /**
     * Like the task, notification and category readers, this reader of API items takes an
     * ErrorCallback.
     */
    public DataConverter<ResponseFeedItem, FeedItem> responseFeedMapper(ErrorCallback errorCallback) {
        return new ResponseFeedMapper(errorCallback);
    }

    /**
     * BasicReport has a second outgoing converter besides basicReportResultMapper; this one builds
     * a RequestReportItem and needs only Gson.
     */
    public DataConverter<BasicReport, RequestReportItem> reportRequestMapper(Gson gson) {
        return new RequestReportConverter(gson);
    }
}
