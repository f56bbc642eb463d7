/*
 * Reads and writes duel cards for DuelRepository, fetching pages, searches and id lookups from
 * ApiService and keeping a local copy in the database. Each remote duel call sends its sort order
 * and filters as Gson JSON strings and hands the ResponseDuels to one of the private to* methods,
 * which build a DuelCardResponseMapper with either false or true. Local reads go through DuelDao
 * and turn DuelData back into DuelCard with duelDataConverter. updateCards writes duels, media
 * qualities and hashtags inside one database transaction, and saveCards hands it to b_2.u.
 */
package app.duel.data

import app.auth2.TokenProvider
import app.card.SearchableCard
import app.common.DataConverter
import app.common.MediaUrlResolver
import app.duel.DuelData
import app.duel.DuelDao
import app.duel.PlayerProfile
import app.duel.mapping.DuelCardResponseMapper
import app.media.MediaPersistentStore
import app.network.ApiService
import com.oblezo.data.api.requests.RequestHashTagFilters
import com.oblezo.data.api.requests.RequestIdFilter
import com.oblezo.data.api.requests.SortFilter
import com.oblezo.data.api.responses.ResponseDuelOpponent
import com.oblezo.data.api.responses.ResponseDuels
import com.oblezo.data.api.responses.ResponseHashTags
import com.oblezo.data.persistent.SkillcupDatabase
import com.oblezo.domain.entity.DuelOpponent
import com.oblezo.domain.entity.cards.DuelCard
import com.google.gson.Gson
import hashtag.storage.DuelHashtagObject
import ik.b_2
import ik.j_2
import ik.t_2
import ik.x_2
import ml.l_2
import y0.d_2

class DuelRepository2(
        private val duelDao: DuelDao,
        private val mediaQualityStore: MediaPersistentStore,
        private val skillcupDatabase: SkillcupDatabase,
        private val api: ApiService,
        private val hashTagsConverter: DataConverter<DuelCard, List<DuelHashtagObject>>,
        private val duelEntityToObject: DataConverter<DuelCard, PlayerProfile>,
        private val duelDataConverter: DataConverter<DuelCard, DuelData>,
        private val tokenProvider: TokenProvider,
        private val gson: Gson
) : DuelRepository {

  /**
   * Page fetch with no search term and no filter, sorted by SortFilter.publishedAtDesc serialized
   * to JSON.
   */
  override fun getCardsPage(offset: Int, limit: Int): t_2<List<DuelCard>> {
    return this.api.getDuels(offset, limit,
                             null,
                             gson.toJson(SortFilter.publishedAtDesc()),
                             null)
            .u(this::toDuelList)
  }

  /**
   * Tag search: the tag list goes inside RequestHashTagFilters as the filter JSON, with the same
   * publishedAtDesc sort.
   */
  override fun getResults(tags: List<String>,
                          offset: Int, limit: Int): j_2<List<SearchableCard>> {
    return this.api.getDuels(limit, offset,
                             null,
                             gson.toJson(SortFilter.publishedAtDesc()),
                             gson.toJson(RequestHashTagFilters(tags)))
            .u(this::toSearchableDuels)
            .H()
  }

  /**
   * Paged source backed by the DAO; each DuelData row is converted back into a DuelCard as it is
   * read.
   */
  override fun getCardDataSource(): d_2.b_2<Int, DuelCard> {
    return duelDao.duelDatasource()
            .b(this::convertDuelOutputForDatasource)
  }

  /**
   * No paging and no sort; the ids are sent as RequestIdFilter JSON and the response goes to
   * toDuelListFiltered.
   */
  override fun getCardsByIds(listId: List<String>): t_2<List<DuelCard>> {
    return api.getDuels(null, null,
                        null,
                        null,
                        gson.toJson(RequestIdFilter(listId)))
            .u(this::toDuelListFiltered)
  }

  /**
   * Same id filter as getCardsByIds but for one id, and mapped by toDuelListAllowEmpty, whose
   * mapper is built with true instead of false.
   */
  override fun getCardsByDuel(duelId: String): t_2<List<DuelCard>> {
    return api.getDuels(null, null,
                        null,
                        null,
                        gson.toJson(RequestIdFilter(listOf(duelId))))
            .u(this::toDuelListAllowEmpty)
  }

  override fun saveCards(duels: List<DuelCard>, clear: Boolean): b_2 {
    // updateCards is called from the lambda given to b_2.u, with the same duels and clear flag.
    return b_2.u { updateCards(duels, clear) }
  }

  override fun getDuelCard(duelId: String): j_2<DuelCard> {
    return duelDao.getDuelDataObjectMaybe(duelId)
            .s(this::convertDuelOutput)
  }

  /**
   * Looks up which of listId are already stored, passes an empty ArrayList to d, and then
   * subtracts the stored ids from listId in filterUnlistedIds.
   */
  override fun validateCardIds(listId: List<String>): t_2<List<String>> {
    return duelDao.getExistedDuelsId(listId)
            .d(ArrayList<String>())
            .n { this.filterUnlistedIds(listId, it) }
  }

  /**
   * Tag search that returns only the tag strings carried in ResponseHashTags; the second search
   * argument is sent as null.
   */
  override fun getCardIds(searchTerm: String, offset: Int, limit: Int): j_2<List<String>> {
    return this.api.searchDuelTags(searchTerm, null, offset, limit)
            .u(this::toHashTagList)
            .H()
  }

  /**
   * When clear is set, the duel and media-quality tables are emptied before inserting; the hashtag
   * table is not emptied here. Duels are encoded with duelEntityToObject, and their imageContent
   * values go to mediaQualityStore rather than to mediaDao.
   */
  override fun updateCards(duels: List<DuelCard>, clear: Boolean) {
    val mediaDao = skillcupDatabase.mediaQualityDao()
    val hashTagDao = skillcupDatabase.hashtagDao()

    // Every delete and insert below runs in one runInTransaction block, so they are committed
    // together.
    skillcupDatabase.runInTransaction {
      if (clear) {
        duelDao.deleteAll()
        mediaDao.deleteAll()
      }

      duelDao.insertAll(duelEntityToObject.encodeAll(duels))
      mediaQualityStore.storeMediaQualities(l_2.m(duels.map { it.imageContent }))

      // Hashtags are converted and inserted one duel at a time, one DAO call per duel.
      for (duel in duels) {
        val hashTags = hashTagsConverter.convert(duel)
        hashTagDao.insertDuelHashtags(hashTags)
      }
    }
  }

  /**
   * Free-text search: searchTerm is the third getDuels argument, and no sort or filter JSON is
   * sent.
   */
  override fun getDuelResults(searchTerm: String, offset: Int, limit: Int): j_2<List<SearchableCard>> {
    return api.getDuels(limit, offset,
                        searchTerm,
                        null,
                        null)
            .u(this::toSearchableDuelsByTag)
            .H()
  }

  override fun getOpponent(duelId: String): t_2<DuelOpponent> {
    return api.getDuelOpponent(duelId)
            .u(this::toDuelOpponent)
  }

  private fun convertDuelOutputForDatasource(output: DuelData): DuelCard {
    return duelDataConverter.convertBack(output)
  }

  private fun convertDuelOutput(duel: DuelData): DuelCard {
    return duelDataConverter.convertBack(duel)
  }

  /**
   * The argument order flips here: subtractIds takes the stored ids first and the requested ids
   * second.
   */
  private fun filterUnlistedIds(allIds: List<String>, existingIds: List<String>): x_2<List<String>> {
    return t_2.t(subtractIds(existingIds, allIds))
  }

  /**
   * Keeps each required id that is absent from existing, in order and with duplicates kept; e.g.
   * required [a, b, c] with existing [b] gives [a, c]. When existing is empty, the required list
   * itself is returned rather than a copy. Each contains call is a linear scan, so the cost grows
   * with the size of both lists.
   */
  private fun subtractIds(existing: List<String>, required: List<String>): List<String> {
    val mapped = ArrayList<String>()

    if (existing.isEmpty()) {
      return required
    }

    for (id in required) {
      if (!existing.contains(id)) {
        mapped.add(id)
      }
    }

    return mapped
  }

  private fun toSearchableDuelsByTag(responseDuels: ResponseDuels): List<SearchableCard> {
    // map { it } copies the DuelCard list into a new list typed as SearchableCard.
    return DuelCardResponseMapper(false).convertList(responseDuels.data).map { it }
  }

  private fun toHashTagList(response: ResponseHashTags): List<String> {
    return response.data
  }

  private fun toDuelOpponent(response: ResponseDuelOpponent): DuelOpponent {
    val opponent = response.opponent
    // The image is passed through MediaUrlResolver.resolveKnownExtensionUrl before building the
    // opponent.
    val image = MediaUrlResolver.resolveKnownExtensionUrl(opponent.image)

    // A null id, firstName or lastName throws NullPointerException.
    return DuelOpponent(opponent.id!!, opponent.firstName!!, opponent.lastName!!, image)
  }

  private fun toDuelListFiltered(responseDuels: ResponseDuels): List<DuelCard> {
    return DuelCardResponseMapper(false).convertList(responseDuels.data)
  }

  private fun toDuelListAllowEmpty(responseDuels: ResponseDuels): List<DuelCard> {
    return DuelCardResponseMapper(true).convertList(responseDuels.data)
  }

  /**
   * Same mapping as toSearchableDuelsByTag; used by getResults.
   */
  private fun toSearchableDuels(responseDuels: ResponseDuels): List<SearchableCard> {
    return DuelCardResponseMapper(false).convertList(responseDuels.data).map { it }
  }

  /**
   * Used by getCardsPage; it maps in the same way as toDuelListFiltered.
   */
  private fun toDuelList(responseDuels: ResponseDuels): List<DuelCard> {
    return DuelCardResponseMapper(false).convertList(responseDuels.data)
  }
}
