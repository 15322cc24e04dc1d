/*
 * Holds the custom messaging permission name as a string constant.
 */
package com.midalio;

public final class Manifest { 
  public static final class permission { 
    public static final String C2D_MESSAGE = "com.flash.line.permission.C2D_MESSAGE";
  }
}
