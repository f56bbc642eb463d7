/*
 * Empty final class that declares no constants or members.
 */
package com.oblezo.delivery.screens.exam;

public final class ExamConstants {
}
