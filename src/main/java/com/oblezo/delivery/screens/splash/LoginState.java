/*
 * Names the three outcomes the splash screen routes on at app start.
 */
package com.oblezo.delivery.screens.splash;

public enum LoginState {
    LOGGED,
    NO_LOGIN,
    DEEP_LINK_SWAP_USER
}
