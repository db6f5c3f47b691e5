/*
 * Defines three text styles that share Colors.primary, Fonts.fontFamily and the same trailing
 * constant; initializing this class also initializes Colors and Fonts if they are not yet
 * initialized.
 */
package app.style;

import j3.a0_2;

import n3.b0_2;
import n3.s_2;
import n3.w_2;

public final class TextStyles {
	public static final a0_2 bodyStyle;
	public static final a0_2 captionStyle;
	public static final a0_2 titleStyle;

	static {
		s_2 family = Fonts.fontFamily;
		b0_2 bodyWeight = b0_2.q;
		b0_2 titleWeight = b0_2.t;
		titleStyle = new a0_2(Colors.primary, BearingLiveDataHolder.titleTextSize, titleWeight, new w_2(0), family, 3, a4.s_2.p(22), 16613328);
		bodyStyle = new a0_2(Colors.primary, BearingLiveDataHolder.bodyTextSize, bodyWeight, new w_2(0), family, 5, a4.s_2.p(20), 16613328);
		// Caption matches body except for its weight, b0_2.t, which is the one the title uses.
		captionStyle = new a0_2(Colors.primary, BearingLiveDataHolder.bodyTextSize, titleWeight, new w_2(0), family, 5, a4.s_2.p(20), 16613328);
	}
}
