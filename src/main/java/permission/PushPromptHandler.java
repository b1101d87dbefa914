/*
 * Declares a push permission prompt that notifies subscribers. As Java sees it, prompt is a Kotlin
 * suspend function that resumes the continuation with a Boolean.
 */
package permission;

import com.onesignal.common.events.IEventNotifier;

import kotlin.coroutines.Continuation;

public interface PushPromptHandler extends IEventNotifier {
    boolean getCanRequestPermission();

    @Override
    boolean getHasSubscribers();

    Object prompt(boolean forceAccept, Continuation<? super Boolean> continuation2);

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);

}
