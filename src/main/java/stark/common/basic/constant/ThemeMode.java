package stark.common.basic.constant;

/**
 * Colour theme a screen is opened with.
 */
public enum ThemeMode {
    LIGHT,
    NIGHT
}
