/*
 * Declares the Retrofit endpoints of the main versioned API. Each method maps to one HTTP verb and
 * path: @Path values fill the URL template, @Query values are appended as query parameters,
 * @Header values become request headers, and @Body objects are serialized by the configured
 * converter. Most methods return ik.t_2 or ik.b_2. sendPushToken and deletePushToken return
 * retrofit2.Call, which sends nothing until the caller executes or enqueues it. Every path starts
 * with a slash, so Retrofit resolves it from the host of the base URL and drops any path the base
 * URL has.
 */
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public interface ApiService {

    /**
     * Retrofit URL-encodes the duel_id value into {duel_id}, so an id containing a slash becomes
     * %2F rather than an extra path segment.
     */
    @POST("/v3/duels/{duel_id}/games")
    ik.t_2<ResponseDuelGameItem> createDuelGame(@Path("duel_id") String duelId, @Body RequestNewDuelGame data);

    @POST("/v3/share/resolve")
    ik.t_2<ResponseResolveLink> resolveShareLink(@Body RequestUrl data);

    @PATCH("/v3/tasks/patch/{task_id}")
    ik.b_2 patchTask(@Path("task_id") String taskId, @Body RequestTaskResult data);

    /**
     * Answers are keyed by game id, not duel id; createDuelGame is the call that takes a duel id.
     */
    @POST("/v3/games/{game_id}/answers")
    ik.b_2 postDuelAnswers(@Path("game_id") String gameId, @Body RequestGarteVia data);

    @POST("/v3/likes/posts")
    ik.t_2<ResponseUpdateLiked> postPostLike(@Body RequestLikedItem data);

    @POST("/v3/likes/duels")
    ik.t_2<ResponseUpdateLiked> postDuelLike(@Body RequestLikedItem data);

    /**
     * Unlike postPostLike, the post is named only in the path and no body is sent. Both calls
     * return the same ResponseUpdateLiked type.
     */
    @retrofit2.http.DELETE("/v3/likes/posts/{post_id}")
    ik.t_2<ResponseUpdateLiked> deletePostLike(@Path("post_id") String postId);

    @retrofit2.http.DELETE("/v3/likes/duels/{duel_id}")
    ik.t_2<ResponseUpdateLiked> deleteDuelLike(@Path("duel_id") String duelId);

    /**
     * The caller picks the favorites collection through the endpoint segment; the GET methods
     * below use trainings, duels and posts. For example, postFavorite("duels", item) posts to
     * /v3/favorites/duels. The value is URL-encoded, so it must be a single segment.
     */
    @POST("/v3/favorites/{endpoint}")
    ik.t_2<ResponsePostFavorite> postFavorite(@Path("endpoint") String endpoint, @Body RequestFavoriteItem data);

    /**
     * Uses the same caller-chosen segment as postFavorite, followed by the item id. For example,
     * deleteFavorite("posts", "42") sends DELETE /v3/favorites/posts/42.
     */
    @retrofit2.http.DELETE("/v3/favorites/{endpoint}/{item_id}")
    ik.t_2<ResponsePostFavorite> deleteFavorite(@Path("endpoint") String endpoint, @Path("item_id") String itemId);

    @POST("/v3/comments/card/{card_id}")
    ik.b_2 postCardComment(@Path("card_id") String cardId, @Body RequestCardCommentItem data);

    /**
     * The whole list is serialized as one body, so a batch of events goes out in a single request;
     * an empty list still sends a request.
     */
    @POST("/v3/stats/raw/events")
    ik.b_2 postRawEvents(@Body List<RequestReportItem> data);

    /**
     * Sends the given notification ids in the body and expects a ResponseNotifications back;
     * markAllNotificationsSeen below takes no arguments and sends no body.
     */
    @PATCH("/v3/notifications/seen")
    ik.t_2<ResponseNotifications> markNotificationsSeen(@Body RequestNotificationIds data);

    @PATCH("/v3/notifications/allseen")
    ik.b_2 markAllNotificationsSeen();

    @PATCH("/v3/user/profile")
    ik.b_2 updateProfile(@Body RequestUpdateProfile data);

    /**
     * The Authorization header carries termToken exactly as passed, so any scheme prefix must
     * already be in the string. Retrofit leaves the header out when the value is null.
     */
    @PATCH("/v3/sessions/devices/clear")
    ik.b_2 clearDeviceSessions(@Header("Authorization") String termToken);

    /**
     * Follows the same header rule as clearDeviceSessions and puts the device id in the path.
     */
    @PATCH("/v3/sessions/clear/{device_id}")
    ik.b_2 clearDeviceSession(@Header("Authorization") String termToken, @Path("device_id") String deviceId);

    /**
     * Returns a plain retrofit2.Call, so nothing is sent until execute() or enqueue() runs, and
     * each Call runs only once; use clone() to retry. Accept-Language is set per call from
     * acceptLanguage.
     */
    @POST("/v3/devices/push-token")
    retrofit2.Call<ResponseSendPushToken> sendPushToken(@Header("Accept-Language") String acceptLanguage, @Body RequestSendFirebaseToken data);

    /**
     * With Call<Void> the response body is discarded, so success must be read from the Response
     * status.
     */
    @retrofit2.http.DELETE("/v3/devices/push-token/{device_id}")
    retrofit2.Call<Void> deletePushToken(@Path("device_id") String deviceId);

    /**
     * Unlike clearDeviceSession, this call passes no Authorization header.
     */
    @retrofit2.http.DELETE("/v3/sessions/device/{device_id}")
    ik.b_2 deleteDeviceSession(@Path("device_id") String deviceId);

    @PUT("/v3/user/password")
    ik.b_2 changePassword(@Body RequestChangePassword data);

    @POST("/v3/resources/upload")
    ik.t_2<ResponseUploadFile> uploadFile(@Body RequestUploadFile data);

    @GET("/v3/tasks")
    ik.t_2<TaskPageResponse> getTasks(@Query("offset") Integer offset, @Query("per_page") Integer pageSize, @Query("filters") String filters, @Query("sort") String sort, @Query("search") String search);

    @GET("/v3/duels/{duel_id}/games/opponent")
    ik.t_2<ResponseDuelOpponent> getDuelOpponent(@Path("duel_id") String duelId);

    @GET("/v3/share/categories/{category_id}")
    ik.t_2<ResponseGenerateLink> generateCategoryLink(@Path("category_id") String categoryId);

    @GET("/v3/share/trainings/{training_id}")
    ik.t_2<ResponseGenerateLink> generateTrainingLink(@Path("training_id") String trainingId);

    @GET("/v3/share/cards/{card_id}")
    ik.t_2<ResponseGenerateLink> generateCardLink(@Path("card_id") String cardId);

    @GET("/v3/share/duels/{duel_id}")
    ik.t_2<ResponseGenerateLink> generateDuelLink(@Path("duel_id") String duelId);

    @GET("/v3/cards")
    ik.t_2<ResponseCards> getCards(@Query("filters") String filters);

    @GET("/v3/trainings")
    ik.t_2<ResponseTraining> getTrainings(@Query("filters") String filters);

    @GET("/v3/tasks/cardless")
    ik.t_2<TaskStatusResponse> getCardlessTasks();

    /**
     * Here pageSize comes before offset, the reverse of getTasks, so swapping the two changes the
     * page requested without any error.
     */
    @GET("/v3/duels")
    ik.t_2<ResponseDuels> getDuels(@Query("per_page") Integer pageSize, @Query("offset") Integer offset, @Query("search") String search, @Query("sort") String sort, @Query("filters") String filters);

    @GET("/v3/games")
    ik.t_2<ResponsePageDuelGames> getGames(@Query("offset") Integer offset, @Query("per_page") Integer pageSize, @Query("filters") String filters);

    @GET("/v3/trainings/feed")
    ik.t_2<ResponseTrainingsIds> getTrainingsFeed(@Query("offset") Integer offset, @Query("per_page") Integer pageSize, @Query("search") String search, @Query("filters") String filters);

    /**
     * offset and perPage are primitive ints, so they are always sent, even when 0; only search and
     * sort can be dropped with null. The next three methods take the same parameters and differ
     * only in the tag path.
     */
    @GET("/v3/tags/task")
    ik.t_2<ResponseHashTags> searchTaskTags(@Query("search") String search, @Query("sort") String sort, @Query("offset") int offset, @Query("per_page") int perPage);

    @GET("/v3/tags/duel")
    ik.t_2<ResponseHashTags> searchDuelTags(@Query("search") String search, @Query("sort") String sort, @Query("offset") int offset, @Query("per_page") int perPage);

    @GET("/v3/tags/training")
    ik.t_2<ResponseHashTags> searchTrainingTags(@Query("search") String search, @Query("sort") String sort, @Query("offset") int offset, @Query("per_page") int perPage);

    @GET("/v3/tags/feed")
    ik.t_2<ResponseHashTags> searchFeedTags(@Query("search") String search, @Query("sort") String sort, @Query("offset") int offset, @Query("per_page") int perPage);

    @GET("/v3/trainings/unfinished")
    ik.t_2<ResponseTrainingsIds> getUnfinishedTrainings(@Query("offset") Integer offset, @Query("per_page") Integer pageSize);

    @GET("/v3/stats/events/raw")
    ik.t_2<ResponseReports> getRawEvents(@Query("filters") String filters, @Query("sort") String sort);

    @GET("/v3/stats/events/raw/last")
    ik.t_2<ResponseReports> getLastRawEvents(@Query("filters") String filters);

    @GET("/v3/stats/duels")
    ik.t_2<ResponseDuelsStats> getDuelsStats();

    @GET("/v3/favorites/trainings")
    ik.t_2<ResponseFavorites> getFavoriteTrainings(@Query("sort") String sort);

    @GET("/v3/favorites/duels")
    ik.t_2<ResponseFavorites> getFavoriteDuels(@Query("sort") String sort);

    @GET("/v3/favorites/posts")
    ik.t_2<ResponseFavorites> getFavoritePosts(@Query("sort") String sort);

    @GET("/v3/favorites/counts")
    ik.t_2<ResponseFavoritesCount> getFavoritesCount();

    /**
     * per_page comes before offset here, and both are primitive ints, so both are always sent.
     */
    @GET("/v3/comments/card/{card_id}")
    ik.t_2<ResponseCardComments> getCardComments(@Path("card_id") String cardId, @Query("per_page") int pageSize, @Query("offset") int offset);

    /**
     * Path values bind by name, not by position, so taskId fills {task_id} even though {card_id}
     * comes first in the URL. For example, getTaskComments("t1", "c9", 10, 0) requests
     * /v3/comments/card/c9/task/t1?per_page=10&offset=0.
     */
    @GET("/v3/comments/card/{card_id}/task/{task_id}")
    ik.t_2<ResponseCardComments> getTaskComments(@Path("task_id") String taskId, @Path("card_id") String cardId, @Query("per_page") int pageSize, @Query("offset") int offset);

    /**
     * The arguments run task, training, card while the URL runs card, training, task. Binding by
     * name keeps each id in its segment, but callers must pass the strings in argument order.
     */
    @GET("/v3/comments/card/{card_id}/training/{training_id}/task/{task_id}")
    ik.t_2<ResponseCardComments> getTaskCardComments(@Path("task_id") String taskId, @Path("training_id") String trainingId, @Path("card_id") String cardId, @Query("per_page") int pageSize, @Query("offset") int offset);

    @GET("/v3/comments/card/{card_id}/training/{training_id}")
    ik.t_2<ResponseCardComments> getTrainingComments(@Path("training_id") String trainingId, @Path("card_id") String cardId, @Query("per_page") int pageSize, @Query("offset") int offset);

    @GET("/v3/user/profile")
    ik.t_2<ResponseProfile> getProfile();

    /**
     * offset and per_page are Strings here, so the caller formats the numbers; a null value drops
     * that parameter.
     */
    @GET("/v3/trainings/categories")
    ik.t_2<ResponseTrainingCategories> getTrainingCategories(@Query("offset") String offset, @Query("per_page") String pageSize, @Query("filters") String filters);

    @GET("/v3/feed")
    ik.t_2<ResponsePageFeed> getFeed(@Query("offset") String offset, @Query("per_page") String pageSize, @Query("search") String search, @Query("filters") String filters);

    /**
     * language goes out as a query parameter, not as the Accept-Language header that sendPushToken
     * uses.
     */
    @GET("/v3/notifications")
    ik.t_2<ResponseNotifications> getNotifications(@Query("per_page") int pageSize, @Query("offset") int offset, @Query("language") String language, @Query("sort") String sort);

    @GET("/v3/stats/training/events/raw")
    ik.t_2<ResponseTrainingProgress> getTrainingEvents(@Query("filters") String filters);

    @GET("/v3/stats/exam/attempts")
    ik.t_2<ResponseUserExamAttemptsList> getExamAttempts(@Query("filters") String filters);

    /**
     * Like the session-clearing calls, this one takes termToken as an explicit Authorization
     * header. The paging, sort and filter values are dropped when null.
     */
    @GET("/v3/sessions/list")
    ik.t_2<ResponseUserSession> getUserSessions(@Header("Authorization") String termToken,
                                                @Query("per_page") Integer pageSize,
                                                @Query("offset") Integer offset,
                                                @Query("sort") String sort,
                                                @Query("filters") String filters);

    @GET("/v3/comments/stats/card")
    ik.t_2<ResponseCommentsStatistics> getCommentsStatistics(@Query("filters") String filters);

}
