/*
 * EventBus delivery choices: posting thread, Android main thread, new thread.
 */
package unnamed;

public enum ThreadMode
{
    CURRENT_THREAD,
    MAIN,
    NEW_THREAD
}
