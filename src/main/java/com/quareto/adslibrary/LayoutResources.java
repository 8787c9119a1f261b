/*
 * Holds eighteen named int compile-time constants in one final class, read as
 * LayoutResources.name. The compiler inlines them into any code that uses them. All values are
 * distinct.
 */
package com.quareto.adslibrary;

public final class LayoutResources {
  /**
   * From notification_action down to notification_template_part_time, each value is one more than
   * the one above it. The first three values lie outside that run.
   */
  public static final int activity_interstitial = 2131427358;
  public static final int moreapp_ad_item = 2131427369;
  public static final int moreapp_ad_layout = 2131427370;
  public static final int notification_action = 2131427385;
  public static final int notification_action_tombstone = 2131427386;
  public static final int notification_media_action = 2131427387;
  public static final int notification_media_cancel_action = 2131427388;
  public static final int notification_template_big_media = 2131427389;
  public static final int notification_template_big_media_custom = 2131427390;
  public static final int notification_template_big_media_narrow = 2131427391;
  public static final int notification_template_big_media_narrow_custom = 2131427392;
  public static final int notification_template_custom_big = 2131427393;
  public static final int notification_template_icon_group = 2131427394;
  public static final int notification_template_lines_media = 2131427395;
  public static final int notification_template_media = 2131427396;
  public static final int notification_template_media_custom = 2131427397;
  public static final int notification_template_part_chronometer = 2131427398;
  public static final int notification_template_part_time = 2131427399;
}
