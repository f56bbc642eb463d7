/*
 * Declares the storage operations for Report records, most addressed by five string key parts:
 * saving a batch, reading or observing one record by key, observing several records by varying
 * only the first key part, querying ids, counting records since a long value, observing all
 * records, deleting by id, and reading the latest or counting matches by training and task.
 */
package app.course.repository;

import ik.f_2;
import ik.j_2;
import ik.n_2;

import java.util.List;

public interface CourseRepository {
    void saveAll(List<Report> reports);

    j_2<Report> observeByKey(String first, String second, String third, String fourth, String fifth);

    j_2<Report> observeByKeys(List<String> firstValues, String second, String third, String fourth, String fifth);

    f_2<List<String>> queryIds(e1.j_2 query);

    f_2<Report> getByKey(String first, String second, String third, String fourth, String fifth);

    n_2<Long> countSince(long since);

    j_2<List<Report>> observeAll();

    void deleteByIds(List<Long> guids);

    f_2<Report> getLatest(String trainingGuid, String taskGuid, String postGuid);

    f_2<Integer> countMatching(List<String> guids, String trainingGuid, String taskGuid);
}
