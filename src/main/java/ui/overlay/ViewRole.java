/*
 * Enumerates three roles a view can take: parent, obstruction or underlying.
 */
package ui.overlay;

public enum ViewRole {
    PARENT_VIEW,
    OBSTRUCTION_VIEW,
    UNDERLYING_VIEW;

    private ViewRole() {
    }
}
