package com.oblezo.domain.entity.basic;

/**
 * Data entity identified by a guid.
 */
public interface Entity {
    /**
     * BasicCard has a matching getGuid but does not declare this interface.
     */
    String getGuid();
}
