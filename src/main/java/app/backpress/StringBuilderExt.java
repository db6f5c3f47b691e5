package app.backpress;

/** The end of a value class's toString: the last field and the closing character. */
public final class StringBuilderExt {

    private StringBuilderExt() {
    }

    public static String appendCharToBuilder(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
