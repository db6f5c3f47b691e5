/*
 * Builds one shared s_2 from three x4.b entries on class initialization: regular and semi-bold
 * with arguments 0 and 12, and regular again with 1 and 8.
 */
package app.style;

import app.ui.node.b2_2;

import com.google.android.gms.internal.measurement.x4;

import n3.b0_2;
import n3.n_2;
import n3.s_2;

import app.res2.FontIds;

public final class Fonts {
	public static final s_2 fontFamily;

	static {
		int regularFontId = FontIds.noto_sans_regular;
		b0_2 regularWeight = b0_2.s;
		n_2[] fonts = {x4.b(regularFontId, regularWeight, 0, 12), x4.b(FontIds.noto_sans_semi_bold, b0_2.t, 0, 12),
				x4.b(FontIds.noto_sans_regular, regularWeight, 1, 8)};
		fontFamily = new s_2(b2_2.e(fonts));
	}
}
