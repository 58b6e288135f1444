package app.common.text.util;

/**
 * Starts the StringBuilder that MainActivityT appends its converted text to.
 */
public class ExceptionTextBuilder {

    /**
     * Returns a new StringBuilder holding text.
     */
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
