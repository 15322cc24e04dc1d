/*
 * Model class with no fields or methods.
 */
package com.midalio.model;

public class AppVersion {
}
