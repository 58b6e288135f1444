package common.text.format.helpers;

/**
 * Starts the log line Beautytipslist writes when an asset cannot be read.
 */
public class ExceptionTextBuilder {

    /**
     * Returns a StringBuilder that begins the log text for e with the place it was thrown from;
     * callers append the exception itself.
     */
    public static StringBuilder build(Throwable e) {
        StringBuilder text = new StringBuilder("Exception");
        StackTraceElement[] trace = e.getStackTrace();
        if (trace.length > 0) {
            text.append(" at ").append(trace[0]);
        }
        return text.append(": ");
    }
}
