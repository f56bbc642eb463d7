package app.network;

import com.oblezo.data.api.requests.RequestCardCommentItem;
import com.oblezo.data.api.requests.RequestChangePassword;
import com.oblezo.data.api.requests.RequestGarteVia;
import com.oblezo.data.api.requests.RequestFavoriteItem;
import com.oblezo.data.api.requests.RequestNewDuelGame;
import com.oblezo.data.api.requests.RequestReportItem;
import com.oblezo.data.api.requests.RequestSendFirebaseToken;
import com.oblezo.data.api.requests.RequestTaskResult;
import com.oblezo.data.api.requests.RequestUpdateProfile;
import com.oblezo.data.api.requests.RequestUploadFile;
import com.oblezo.data.api.requests.RequestUrl;
import com.oblezo.data.api.requests.like.RequestLikedItem;
import com.oblezo.data.api.requests.verification.RequestNotificationIds;
import com.oblezo.data.api.responses.ResponseCardComments;
import com.oblezo.data.api.responses.ResponseCards;
import com.oblezo.data.api.responses.ResponseCommentsStatistics;
import com.oblezo.data.api.responses.ResponseDuelGameItem;
import com.oblezo.data.api.responses.ResponseDuelOpponent;
import com.oblezo.data.api.responses.ResponseDuels;
import com.oblezo.data.api.responses.ResponseDuelsStats;
import com.oblezo.data.api.responses.ResponseFavorites;
import com.oblezo.data.api.responses.ResponseGenerateLink;
import com.oblezo.data.api.responses.ResponseHashTags;
import com.oblezo.data.api.responses.ResponseNotifications;
import com.oblezo.data.api.responses.ResponsePageDuelGames;
import com.oblezo.data.api.responses.ResponsePageFeed;
import com.oblezo.data.api.responses.ResponsePostFavorite;
import com.oblezo.data.api.responses.ResponseProfile;
import com.oblezo.data.api.responses.ResponseReports;
import com.oblezo.data.api.responses.ResponseResolveLink;
import com.oblezo.data.api.responses.ResponseSendPushToken;
import com.oblezo.data.api.responses.ResponseTraining;
import com.oblezo.data.api.responses.ResponseTrainingCategories;
import com.oblezo.data.api.responses.ResponseTrainingsIds;
import com.oblezo.data.api.responses.ResponseUploadFile;
import com.oblezo.data.api.responses.ResponseUserExamAttemptsList;
import com.oblezo.data.api.responses.ResponseUserSession;
import com.oblezo.data.api.responses.favorite.ResponseFavoritesCount;
import com.oblezo.data.api.responses.likes.ResponseUpdateLiked;
import com.oblezo.data.api.responses.progress.ResponseTrainingProgress;
import com.oblezo.data.api.responses.task.TaskPageResponse;
import com.oblezo.data.api.responses.task.TaskStatusResponse;

import fn.a_2;
import fn.f_2;
import fn.i_2;
import fn.n_2;
import fn.o_2;
import fn.p_2;
import fn.s_2;
import fn.t_2;

import java.util.List;

public interface ApiService {

    @o_2("/v3/duels/{duel_id}/games")
    ik.t_2<ResponseDuelGameItem> createDuelGame(@s_2("duel_id") String duelId, @a_2 RequestNewDuelGame data);

    @o_2("/v3/share/resolve")
    ik.t_2<ResponseResolveLink> resolveShareLink(@a_2 RequestUrl data);

    @n_2("/v3/tasks/patch/{task_id}")
    ik.b_2 patchTask(@s_2("task_id") String taskId, @a_2 RequestTaskResult data);

    @o_2("/v3/games/{game_id}/answers")
    ik.b_2 postDuelAnswers(@s_2("game_id") String gameId, @a_2 RequestGarteVia data);

    @o_2("/v3/likes/posts")
    ik.t_2<ResponseUpdateLiked> postPostLike(@a_2 RequestLikedItem data);

    @o_2("/v3/likes/duels")
    ik.t_2<ResponseUpdateLiked> postDuelLike(@a_2 RequestLikedItem data);

    @fn.b_2("/v3/likes/posts/{post_id}")
    ik.t_2<ResponseUpdateLiked> deletePostLike(@s_2("post_id") String postId);

    @fn.b_2("/v3/likes/duels/{duel_id}")
    ik.t_2<ResponseUpdateLiked> deleteDuelLike(@s_2("duel_id") String duelId);

    @o_2("/v3/favorites/{endpoint}")
    ik.t_2<ResponsePostFavorite> postFavorite(@s_2("endpoint") String endpoint, @a_2 RequestFavoriteItem data);

    @fn.b_2("/v3/favorites/{endpoint}/{item_id}")
    ik.t_2<ResponsePostFavorite> deleteFavorite(@s_2("endpoint") String endpoint, @s_2("item_id") String itemId);

    @o_2("/v3/comments/card/{card_id}")
    ik.b_2 postCardComment(@s_2("card_id") String cardId, @a_2 RequestCardCommentItem data);

    @o_2("/v3/stats/raw/events")
    ik.b_2 postRawEvents(@a_2 List<RequestReportItem> data);

    @n_2("/v3/notifications/seen")
    ik.t_2<ResponseNotifications> markNotificationsSeen(@a_2 RequestNotificationIds data);

    @n_2("/v3/notifications/allseen")
    ik.b_2 markAllNotificationsSeen();

    @n_2("/v3/user/profile")
    ik.b_2 updateProfile(@a_2 RequestUpdateProfile data);

    @n_2("/v3/sessions/devices/clear")
    ik.b_2 clearDeviceSessions(@i_2("Authorization") String termToken);

    @n_2("/v3/sessions/clear/{device_id}")
    ik.b_2 clearDeviceSession(@i_2("Authorization") String termToken, @s_2("device_id") String deviceId);

    @o_2("/v3/devices/push-token")
    cn.b_2<ResponseSendPushToken> sendPushToken(@i_2("Accept-Language") String acceptLanguage, @a_2 RequestSendFirebaseToken data);

    @fn.b_2("/v3/devices/push-token/{device_id}")
    cn.b_2<Void> deletePushToken(@s_2("device_id") String deviceId);

    @fn.b_2("/v3/sessions/device/{device_id}")
    ik.b_2 deleteDeviceSession(@s_2("device_id") String deviceId);

    @p_2("/v3/user/password")
    ik.b_2 changePassword(@a_2 RequestChangePassword data);

    @o_2("/v3/resources/upload")
    ik.t_2<ResponseUploadFile> uploadFile(@a_2 RequestUploadFile data);

    @f_2("/v3/tasks")
    ik.t_2<TaskPageResponse> getTasks(@t_2("offset") Integer offset, @t_2("per_page") Integer pageSize, @t_2("filters") String filters, @t_2("sort") String sort, @t_2("search") String search);

    @f_2("/v3/duels/{duel_id}/games/opponent")
    ik.t_2<ResponseDuelOpponent> getDuelOpponent(@s_2("duel_id") String duelId);

    @f_2("/v3/share/categories/{category_id}")
    ik.t_2<ResponseGenerateLink> generateCategoryLink(@s_2("category_id") String categoryId);

    @f_2("/v3/share/trainings/{training_id}")
    ik.t_2<ResponseGenerateLink> generateTrainingLink(@s_2("training_id") String trainingId);

    @f_2("/v3/share/cards/{card_id}")
    ik.t_2<ResponseGenerateLink> generateCardLink(@s_2("card_id") String cardId);

    @f_2("/v3/share/duels/{duel_id}")
    ik.t_2<ResponseGenerateLink> generateDuelLink(@s_2("duel_id") String duelId);

    @f_2("/v3/cards")
    ik.t_2<ResponseCards> getCards(@t_2("filters") String filters);

    @f_2("/v3/trainings")
    ik.t_2<ResponseTraining> getTrainings(@t_2("filters") String filters);

    @f_2("/v3/tasks/cardless")
    ik.t_2<TaskStatusResponse> getCardlessTasks();

    @f_2("/v3/duels")
    ik.t_2<ResponseDuels> getDuels(@t_2("per_page") Integer pageSize, @t_2("offset") Integer offset, @t_2("search") String search, @t_2("sort") String sort, @t_2("filters") String filters);

    @f_2("/v3/games")
    ik.t_2<ResponsePageDuelGames> getGames(@t_2("offset") Integer offset, @t_2("per_page") Integer pageSize, @t_2("filters") String filters);

    @f_2("/v3/trainings/feed")
    ik.t_2<ResponseTrainingsIds> getTrainingsFeed(@t_2("offset") Integer offset, @t_2("per_page") Integer pageSize, @t_2("search") String search, @t_2("filters") String filters);

    @f_2("/v3/tags/task")
    ik.t_2<ResponseHashTags> searchTaskTags(@t_2("search") String search, @t_2("sort") String sort, @t_2("offset") int offset, @t_2("per_page") int perPage);

    @f_2("/v3/tags/duel")
    ik.t_2<ResponseHashTags> searchDuelTags(@t_2("search") String search, @t_2("sort") String sort, @t_2("offset") int offset, @t_2("per_page") int perPage);

    @f_2("/v3/tags/training")
    ik.t_2<ResponseHashTags> searchTrainingTags(@t_2("search") String search, @t_2("sort") String sort, @t_2("offset") int offset, @t_2("per_page") int perPage);

    @f_2("/v3/tags/feed")
    ik.t_2<ResponseHashTags> searchFeedTags(@t_2("search") String search, @t_2("sort") String sort, @t_2("offset") int offset, @t_2("per_page") int perPage);

    @f_2("/v3/trainings/unfinished")
    ik.t_2<ResponseTrainingsIds> getUnfinishedTrainings(@t_2("offset") Integer offset, @t_2("per_page") Integer pageSize);

    @f_2("/v3/stats/events/raw")
    ik.t_2<ResponseReports> getRawEvents(@t_2("filters") String filters, @t_2("sort") String sort);

    @f_2("/v3/stats/events/raw/last")
    ik.t_2<ResponseReports> getLastRawEvents(@t_2("filters") String filters);

    @f_2("/v3/stats/duels")
    ik.t_2<ResponseDuelsStats> getDuelsStats();

    @f_2("/v3/favorites/trainings")
    ik.t_2<ResponseFavorites> getFavoriteTrainings(@t_2("sort") String sort);

    @f_2("/v3/favorites/duels")
    ik.t_2<ResponseFavorites> getFavoriteDuels(@t_2("sort") String sort);

    @f_2("/v3/favorites/posts")
    ik.t_2<ResponseFavorites> getFavoritePosts(@t_2("sort") String sort);

    @f_2("/v3/favorites/counts")
    ik.t_2<ResponseFavoritesCount> getFavoritesCount();

    @f_2("/v3/comments/card/{card_id}")
    ik.t_2<ResponseCardComments> getCardComments(@s_2("card_id") String cardId, @t_2("per_page") int pageSize, @t_2("offset") int offset);

    @f_2("/v3/comments/card/{card_id}/task/{task_id}")
    ik.t_2<ResponseCardComments> getTaskComments(@s_2("task_id") String taskId, @s_2("card_id") String cardId, @t_2("per_page") int pageSize, @t_2("offset") int offset);

    @f_2("/v3/comments/card/{card_id}/training/{training_id}/task/{task_id}")
    ik.t_2<ResponseCardComments> getTaskCardComments(@s_2("task_id") String taskId, @s_2("training_id") String trainingId, @s_2("card_id") String cardId, @t_2("per_page") int pageSize, @t_2("offset") int offset);

    @f_2("/v3/comments/card/{card_id}/training/{training_id}")
    ik.t_2<ResponseCardComments> getTrainingComments(@s_2("training_id") String trainingId, @s_2("card_id") String cardId, @t_2("per_page") int pageSize, @t_2("offset") int offset);

    @f_2("/v3/user/profile")
    ik.t_2<ResponseProfile> getProfile();

    @f_2("/v3/trainings/categories")
    ik.t_2<ResponseTrainingCategories> getTrainingCategories(@t_2("offset") String offset, @t_2("per_page") String pageSize, @t_2("filters") String filters);

    @f_2("/v3/feed")
    ik.t_2<ResponsePageFeed> getFeed(@t_2("offset") String offset, @t_2("per_page") String pageSize, @t_2("search") String search, @t_2("filters") String filters);

    @f_2("/v3/notifications")
    ik.t_2<ResponseNotifications> getNotifications(@t_2("per_page") int pageSize, @t_2("offset") int offset, @t_2("language") String language, @t_2("sort") String sort);

    @f_2("/v3/stats/training/events/raw")
    ik.t_2<ResponseTrainingProgress> getTrainingEvents(@t_2("filters") String filters);

    @f_2("/v3/stats/exam/attempts")
    ik.t_2<ResponseUserExamAttemptsList> getExamAttempts(@t_2("filters") String filters);

    @f_2("/v3/sessions/list")
    ik.t_2<ResponseUserSession> getUserSessions(@i_2("Authorization") String termToken,
                                                @t_2("per_page") Integer pageSize,
                                                @t_2("offset") Integer offset,
                                                @t_2("sort") String sort,
                                                @t_2("filters") String filters);

    @f_2("/v3/comments/stats/card")
    ik.t_2<ResponseCommentsStatistics> getCommentsStatistics(@t_2("filters") String filters);

}
