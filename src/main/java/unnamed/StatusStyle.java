/*
 * Constants run from mildest to most severe, and values() and ordinal() follow this declaration
 * order.
 */
package unnamed;

/**
 * Tone of a UiComponents.statusCard: picks the icon and tint of the card's title row (NORMAL the
 * primary colour, WARNING UiComponents.warningColor, ERROR UiComponents.secondaryColor).
 */
public enum StatusStyle {
    NORMAL,
    WARNING,
    ERROR
}
