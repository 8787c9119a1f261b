/*
 * Groups forty-five named int constants in one final class, read as IdResources.name. They are
 * static final primitives set from literals, so they are compile-time constants. The compiler
 * copies their values into any code that reads them, so that code must be recompiled if a value
 * changes. No two of them share a value, so they can serve as distinct case labels in one switch.
 */
package com.quareto.adslibrary;

/**
 * The order of declaration is not the order of values. For example, chronometer is declared after
 * otherapps yet has the smaller value, so nothing should rely on declaration order.
 */
public final class IdResources {
    public static final int action0 = 2131230759;
    public static final int action_container = 2131230767;
    public static final int action_divider = 2131230769;
    public static final int action_image = 2131230770;
    public static final int action_text = 2131230776;
    public static final int actions = 2131230777;
    public static final int app_icon = 2131230795;
    public static final int app_name = 2131230796;
    public static final int close = 2131230864;
    public static final int gridView = 2131230906;
    public static final int image = 2131230921;
    public static final int ll = 2131230942;
    public static final int otherapps = 2131231013;
  public static final int chronometer = 2131230860;
  public static final int cancel_action = 2131230841;
  public static final int line1 = 2131230936;
  public static final int line3 = 2131230937;
  public static final int media_actions = 2131230949;
  public static final int text = 2131231097;
  public static final int text2 = 2131231099;
  public static final int time = 2131231105;
  public static final int title = 2131231106;

  public static final int none = 2131231003;
  public static final int blocking = 2131230820;
  public static final int status_bar_latest_event_content = 2131231078;
  public static final int icon = 2131230915;
  public static final int right_icon = 2131231039;
  public static final int info = 2131230924;
  public static final int italic = 2131230931;
  public static final int icon_group = 2131230916;
  public static final int left = 2131230934;
  public static final int right = 2131231038;
  public static final int end = 2131230889;
  public static final int top = 2131231111;
  public static final int async = 2131230797;
  public static final int forever = 2131230899;
  public static final int bottom = 2131230823;
  public static final int notification_background = 2131231005;
  public static final int end_padder = 2131230890;
  public static final int normal = 2131231004;
  public static final int notification_main_column = 2131231006;
  public static final int notification_main_column_container = 2131231007;
  public static final int right_side = 2131231040;
  public static final int tag_transition_group = 2131231092;

  public static final int start = 2131231076;

}
