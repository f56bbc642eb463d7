/*
 * Holds favorite counts per kind, read by Gson from "posts", "duels" and "trainings".
 */
package com.oblezo.data.api.responses.favorite

import com.google.gson.annotations.SerializedName as c_2

data class FavoriteCount(@c_2("posts") val postCount: Int,
                         @c_2("duels") val duelsCount: Int,
                         @c_2("trainings") val trainingCount: Int) {

      /**
       * Adds the three counts, so 2 posts, 1 duel and 4 trainings give 7.
       */
      fun getTotalCount(): Int {
            return postCount + duelsCount + trainingCount
      }
}
