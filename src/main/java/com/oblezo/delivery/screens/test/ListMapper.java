/*
 * Contract for turning a list of items into a list of the same element type.
 */
package com.oblezo.delivery.screens.test;

import java.util.List;

public interface ListMapper<E> {
    List<E> map(List<? extends E> items);
}
