/*
 * Base for the entries in a test, identified by an id and a TestItemType. The question and
 * feedback subclasses extend its equality with their own fields.
 */
package com.oblezo.domain.entity.cards.common;

import java.io.Serializable;
import java.util.Objects;

public class TestItem implements Serializable {
    /**
     * Package-private and not final, so classes in this package can write them directly.
     */
    String id;
    TestItemType type;

    public TestItem(String id, TestItemType type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TestItem)) return false;
        TestItem testItem = (TestItem) o;
        return Objects.equals(id, testItem.id) && type == testItem.type;
    }

    public String getId() {
        return id;
    }

    public TestItemType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type);
    }
}
