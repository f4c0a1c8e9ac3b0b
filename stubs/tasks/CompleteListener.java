package tasks;

/**
 * Stand-in for the task library's completion listener.
 */
public interface CompleteListener<T> {
    void onComplete(Operation<T> task);
}
