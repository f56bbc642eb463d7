/*
 * Mutable holder for two flags and a payload; TestFragment fills isClick with the answers-enabled
 * flag and isToggle with the multi-select flag.
 */
package com.oblezo.delivery.screens.test;

class SelectionEvent {

    boolean isClick;
    boolean isToggle;
    Object payload;

    SelectionEvent(boolean isClick, boolean isToggle, Object payload) {
        this.isClick = isClick;
        this.isToggle = isToggle;
        this.payload = payload;
    }
}
