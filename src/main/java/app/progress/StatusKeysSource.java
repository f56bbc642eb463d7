/*
 * Supplies the report status keys used to look up media progress.
 */
package app.progress;

import java.util.List;

public interface StatusKeysSource {
    List<String> getStatusKeys();
}
