/*
 * Assigns each named style a public static int, declared in character-code order of the names,
 * where every uppercase letter sorts before the underscore. Values do not follow that order. Text
 * is 2132017585 and Text_Bill is 2132017586, yet TextBlack17 through TextStyleTitle2 (2132017734
 * to 2132017747) are declared between them. Fields are non-final, so they cannot be switch case
 * labels.
 */
package app.resources2;

public final class StyleRes {
  public static int AppTheme_BottomSheetDialog = 2132017164;

  public static int BodyTextStyle = 2132017452;

  public static int ContentOnboardTextStyle = 2132017456;

  public static int ContinueTextStyle = 2132017457;

  public static int CustomBottomSheet = 2132017458;

  public static int CustomBottomSheetDialog = 2132017459;

  public static int CustomRatingBarStyle = 2132017460;

  public static int CustomShapeAppearanceBottomSheetDialog = 2132017461;

  public static int EditTextPhone = 2132017465;

  public static int PinView = 2132017489;

  /**
   * Text and the 23 Text_ fields form one consecutive run, 2132017585 to 2132017608, even though
   * the TextBlack, TextGray, TextNeutral, TextOtp and TextStyle fields split it in the listing.
   */
  public static int Text = 2132017585;

  public static int TextBlack17 = 2132017734;

  public static int TextBlack18 = 2132017735;

  public static int TextBlack18Bold = 2132017736;

  public static int TextGray12 = 2132017737;

  public static int TextGray14 = 2132017738;

  public static int TextNeutral12 = 2132017739;

  public static int TextNeutral14 = 2132017740;

  public static int TextOtp13 = 2132017741;

  public static int TextStyleBody1 = 2132017742;

  public static int TextStyleBody2 = 2132017743;

  public static int TextStyleLargeTitle = 2132017744;

  public static int TextStyleTermCondition = 2132017745;

  public static int TextStyleTitle1 = 2132017746;

  public static int TextStyleTitle2 = 2132017747;

  /**
   * The value resumes at 2132017586, one above Text. Reading values in declaration order therefore
   * steps down by 161 here, from TextStyleTitle2 (2132017747).
   */
  public static int Text_Bill = 2132017586;

  public static int Text_Bill_Bold = 2132017587;

  public static int Text_Body_Large = 2132017588;

  public static int Text_Body_Large_Bold = 2132017589;

  public static int Text_Body_Medium = 2132017590;

  public static int Text_Body_Medium_Bold = 2132017591;

  public static int Text_Body_Small = 2132017592;

  public static int Text_Body_Small_Bold = 2132017593;

  public static int Text_Bold = 2132017594;

  public static int Text_Caption_Medium = 2132017595;

  public static int Text_Caption_Medium_Bold = 2132017596;

  public static int Text_Caption_Small = 2132017597;

  public static int Text_Caption_Small_Bold = 2132017598;

  public static int Text_Display = 2132017599;

  public static int Text_Display_Bold = 2132017600;

  public static int Text_Sub_Title = 2132017601;

  public static int Text_Sub_Title_Bold = 2132017602;

  public static int Text_Title_Large = 2132017603;

  public static int Text_Title_Large_Bold = 2132017604;

  public static int Text_Title_Medium = 2132017605;

  public static int Text_Title_Medium_Bold = 2132017606;

  public static int Text_Title_Small = 2132017607;

  public static int Text_Title_Small_Bold = 2132017608;

  /**
   * Jumps 360 above Text_Title_Small_Bold (2132017608 to 2132017968); the last three fields climb
   * again from this point.
   */
  public static int TitleBlack22TextStyle = 2132017968;

  public static int ToolTipAltStyle = 2132017969;

  public static int ToolTipOverlayAltStyle = 2132017971;
}
