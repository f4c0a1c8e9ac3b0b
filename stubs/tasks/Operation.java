package tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the task library's Task: already complete when made; each listener added runs on
 * the main looper.
 */
public class Operation<T> {
    private final boolean successful;
    private final T result;

    public Operation(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /** Only for a successful task, as in the real library. */
    public T getResult() {
        if (!successful) throw new IllegalStateException("Task failed");
        return result;
    }

    public Operation<T> addOnCompleteListener(CompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
