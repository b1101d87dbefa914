package sharing;

import kotlin.coroutines.Continuation;

/** Contains the methods relating to the share permission */
public interface SharePermission {
    /**
     * Check if sharing is enabled or not
     * @return true or false
     */
    boolean isShared();

    /**
     * Set the sharing preference
     * @param shared the sharing preference
     */
    void setShared(boolean shared);

    /**
     * Requests the share permission
     * @return the permission result
     */
    Object requestPermission(Continuation<? super Boolean> continuation);
}
