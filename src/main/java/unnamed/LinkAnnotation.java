/*
 * Abstract type with one member, which returns the TextLinkStyles for a link; subclasses supply
 * them.
 */
package unnamed;

import androidx.compose.ui.text.TextLinkStyles;

/**
 * Base of UrlLinkAnnotation: compose-ui-text's LinkAnnotation is sealed, so nothing outside it can
 * extend it. Only the styles getter the piece overrides.
 */
public abstract class LinkAnnotation {
    public abstract TextLinkStyles getStyles();
}
