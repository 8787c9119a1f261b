/*
 * Holds three named int compile-time constants, each with a distinct value.
 */
package com.quareto.adslibrary;

public final class StringResources {
  public static final int loadingads = 2131492964;
  public static final int otherapps = 2131492994;
  public static final int status_bar_notification_info_overflow = 2131493020;
}
