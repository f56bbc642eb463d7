/*
 * Has no fields or methods, so an instance carries no data at all.
 */
package com.oblezo.data.api.responses;

public class ResponseUpdateTrainingItem {
}
