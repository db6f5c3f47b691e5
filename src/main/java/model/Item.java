package model;

/** An entry looked up by index (WelteNexLambda's merged second kind); EMPTY stands for no entry. */
public class Item {
    public static final Item EMPTY = new Item();
}
