/*
 * Holds one label string in a public field that is not final.
 */
package app.ads;

public final class Item {
    public String label;

    public Item(String label) {
        this.label = label;
    }
}
