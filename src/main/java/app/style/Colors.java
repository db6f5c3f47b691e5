/*
 * Builds six public color constants once, when the class is first initialized, each from a call on
 * c4.a_2 with a literal; TextStyles reads primary from here.
 */
package app.style;

public final class Colors {
	public static final long background;
	public static final long surface;
	public static final long primary;
	public static final long white;
	public static final long accent;
	public static final long shadow;

	static {
		// Each static final field must be assigned exactly once in this block, or the class will
		// not compile.
		background = c4.a_2.e(4280860095L);
		surface = c4.a_2.e(4292145906L);
		white = c4.a_2.e(4294967295L);
		// Palette entries without a field are still built but not exposed.
		c4.a_2.e(4278190080L);
		// Calls with int literals go to d and those with long literals go to e; shadow is the only
		// exposed field built through d.
		c4.a_2.d(1291845632);
		c4.a_2.d(855638016);
		shadow = c4.a_2.d(436207616);
		c4.a_2.e(2785017856L);
		c4.a_2.e(4294935040L);
		c4.a_2.e(4294965222L);
		c4.a_2.e(4294609942L);
		c4.a_2.e(4292111112L);
		primary = c4.a_2.e(4279900698L);
		c4.a_2.e(4294769917L);
		accent = c4.a_2.e(4293322470L);
		c4.a_2.e(4294112504L);
		c4.a_2.e(4292731366L);
		c4.a_2.e(4283257688L);
		c4.a_2.e(4281612863L);
		c4.a_2.e(4279375385L);
		c4.a_2.e(4290889677L);
		c4.a_2.e(4294112504L);
		c4.a_2.e(4293323244L);
		c4.a_2.e(4292731366L);
		c4.a_2.e(4288850352L);
		c4.a_2.e(4285100151L);
		c4.a_2.e(4283257688L);
		c4.a_2.e(4281612863L);
		c4.a_2.e(4280362794L);
		c4.a_2.e(4294112504L);
		c4.a_2.e(4286218633L);
		c4.a_2.e(4294111986L);
		c4.a_2.e(4293257192L);
		c4.a_2.e(4289968060L);
		c4.a_2.e(4290439167L);
		c4.a_2.e(4278808025L);
		c4.a_2.e(4278210739L);
		c4.a_2.e(4283629312L);
		c4.a_2.e(4281901417L);
		c4.a_2.e(4293984244L);
		c4.a_2.e(4293323244L);
		c4.a_2.e(4293653740L);
		c4.a_2.e(4281304410L);
		c4.a_2.e(4294954183L);
		c4.a_2.e(4294255149L);
		c4.a_2.e(4291760930L);
		c4.a_2.e(4289201946L);
		c4.a_2.e(4294963696L);
	}
}
