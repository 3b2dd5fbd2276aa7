package app.items;

/**
 * ItemList matches items by equals on the object returned here.
 */
public interface Keyed {
    Object getKey();
}
