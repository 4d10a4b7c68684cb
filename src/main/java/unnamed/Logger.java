/*
 * Routes debug messages from the static log call to every registered LogTree. Logger.log hands the
 * call to forest, which loops over the trees array and calls each tree's log. That runs
 * prepareAndLog at DEBUG priority: it pops a per-thread tag used once, filters by priority,
 * formats the text and passes it to the subclass's logMessage. Subclasses supply logMessage and
 * may override isLoggableTag or formatMessage.
 */
package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class Logger {

    public abstract static class LogTree {

        /**
         * Per-thread, so a tag set on one thread never labels another thread's message; popTag
         * clears it after a single use.
         */
        final ThreadLocal<String> tag = new ThreadLocal<>();

        String popTag() {
            String _tag = tag.get();
            if (_tag != null) {
                tag.remove();
            }
            return _tag;
        }

        public void log(String message, Object... args) {
            prepareAndLog(Log.DEBUG, null, message, args);
        }

        protected boolean isLoggableTag(String tag, int priority) {
            return isLoggable(priority);
        }

        private void prepareAndLog(int priority, Throwable t, String message, Object... args) {
            // Consume tag even when message is not loggable so that next message is correctly
            // tagged.
            String tag = popTag();
            if (!isLoggableTag(tag, priority)) {
                return;
            }

            // An empty message is treated like null, so log("") with no throwable produces
            // nothing.
            if (message != null && message.length() == 0) message = null;
            if (message == null) {
                if (t == null) {
                    return; // Swallow message if it's null and there's no throwable.
                }
                message = stackTraceToString(t);
            } else {
                // Formatting runs only when arguments are given, so a message with a literal % and
                // no args passes through unchanged; "id=%d" with args {5} becomes "id=5".
                if (args != null && args.length > 0) {
                    message = formatMessage(message, args);
                }
                if (t != null) {
                    message += "\n" + stackTraceToString(t);
                }
            }

            logMessage(priority, tag, message, t);
        }

        protected String formatMessage(String message, Object[] args) {
            return String.format(message, args);
        }

        private String stackTraceToString(Throwable t) {
            // 256 is only the starting capacity; the buffer grows as the trace is written.
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }

        protected abstract void logMessage(int priority, String tag, String message, Throwable t);

        /**
         * The default accepts every priority; isLoggableTag calls it unless a subclass overrides
         * that method.
         */
        @Deprecated
        protected boolean isLoggable(int priority) {
            return true;
        }

    }

    private static final LogTree[] EMPTY_TREES = new LogTree[0];
    private static final List<LogTree> TREE_LIST = new ArrayList<>();

    /**
     * forest's enhanced for reads this field once, so it loops over one array even if the field is
     * reassigned meanwhile. With the initial empty array, log does nothing.
     */
    static volatile LogTree[] trees = EMPTY_TREES;

    /**
     * Overrides log so calls fan out to each tree without going through prepareAndLog, which means
     * forest never pops a tag of its own.
     */
    private static final LogTree forest = new LogTree() {
        @Override public void log(String message, Object... args) {
            for (LogTree tree : trees) {
                tree.log(message, args);
            }
        }

        // Not reached through forest.log, which never calls prepareAndLog; any other path that
        // does reach it fails with an AssertionError.
        @Override protected void logMessage(int priority, String tag, String message, Throwable t) {
            throw new AssertionError("Missing override for log method.");
        }
    };

    public static void log(String message, Object... args) {
        forest.log(message, args);
    }
}
