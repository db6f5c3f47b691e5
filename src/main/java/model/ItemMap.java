package model;

import java.util.HashMap;
import java.util.Map;

/** Entries by index that take priority over the array in WelteNexLambda's second kind. */
public class ItemMap {
    public final Map<Integer, Item> map = new HashMap<>();
}
