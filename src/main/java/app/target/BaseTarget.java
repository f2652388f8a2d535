/*
 * Gives every target an empty onDestroy, so subclasses need only handle start and stop.
 */
package app.target;

public abstract class BaseTarget implements Target {
    @Override
    public final void onDestroy() {
    }
}
