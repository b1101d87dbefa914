/*
 * Detects a stalled Android main thread and keeps stack text for a later upload. The constructor
 * registers the watchdog as a session callback on SdkConfig, then uploads and empties any reports
 * stored under the "anrReport" key. When the session finishes, the callback unregisters and,
 * unless "disableAnrHandler" is set, starts this thread. run then posts an empty task to the front
 * of the main looper every five seconds. If the task is still pending after the wait, run saves
 * one thread's stack text keyed by time and stops; a later construction sends the saved reports.
 */
package anr;

import logging.Logger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import sdk.CharCase;
import sdk.SdkConfig;

import com.cyratra.android.Taboola;
import com.cyratra.android.global_components.network.handlers.TBLKustoHandler;
import com.cyratra.android.utils.g;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.ads.omid.OmidContextHolder;
import app.ads.omid.OmidSessionCallback;

import json.JsonHelper;

import kusto.AnrReportEvent;

public final class AnrWatchdog extends Thread implements OmidSessionCallback {
    /**
     * Fixed at 0 in the static block and read by KustoResponseListener.
     */
    public static final int NO_ERROR;
    /**
     * Ends the run loop after the first detected stall, whether or not a report was saved, so one
     * thread instance records at most one stall.
     */
    public boolean anrReported;
    public final SdkConfig config;
    public final Handler handler;
    public final PingRunnable pingTask;

    @Override // app.ads.omid.OmidSessionCallback
    public final void onSessionFinished() {
        SdkConfig sdkConfig = this.config;
        sdkConfig.listeners.remove(this);
        // The default is false, so the watchdog starts unless the flag is set to true.
        if (!sdkConfig.getBoolean(null, "disableAnrHandler", false)) {
            start();
        }
    }

    @Override // app.ads.omid.OmidSessionCallback
    public final void onSessionMessage(String message) {
        // This path unregisters and logs but does not start the thread.
        this.config.listeners.remove(this);
        Logger.error("a", message);
    }

    /**
     * Its run does nothing; only whether the posted instance is still queued after the wait
     * matters.
     */
    public static final class PingRunnable implements Runnable {
        @Override // java.lang.Runnable
        public final void run() {
        }
    }

    static {
        NO_ERROR = 0;
    }

    public AnrWatchdog(SdkConfig config) {
        this.anrReported = false;
        this.config = config;
        config.listeners.add(this);
        // Bound to the main looper, so hasMessages in run inspects the main thread's queue.
        this.handler = new Handler(Looper.getMainLooper());
        this.pingTask = new PingRunnable();
        Context context = OmidContextHolder.getInstance().context;
        if (context != null) {
            // Send the reports stored by earlier runs and clear them
            Map map = (Map) new JsonHelper().fromJson(g.b(context, "anrReport", null), HashMap.class);
            // A null parse result is treated as no stored reports.
            if (map == null) {
                map = new HashMap();
            }
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                // The stack text is passed first and the timestamp key second.
                AnrReportEvent report = new AnrReportEvent(value, key);
                TBLKustoHandler kustoHandler = Taboola.getTaboolaImpl().getNetworkManager().getKustoHandler();
                if (kustoHandler != null) {
                    kustoHandler.sendEventToKusto(report, new KustoResponseListener());
                } else {
                    Logger.error("a", "TBLANRHandler | TBLKustoHandler is null when trying to send a report");
                }
                // The entry is removed whether or not a handler was available, so an unsent report
                // is not kept for another attempt.
                it.remove();
            }
            // The map is empty after the loop, so the same reports are not sent twice.
            g.d(context, "anrReport", new JsonHelper().gson.toJson(map));
            return;
        }
        Logger.error("a", "TBLANRHandler | Failed sending report since context is null");
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        while (!isInterrupted() && !this.anrReported) {
            Handler handler = this.handler;
            // Posting at the front means the ping waits only behind the message running now, so a
            // ping still pending after five seconds points to one long-running message.
            handler.postAtFrontOfQueue(this.pingTask);
            try {
                Thread.sleep(5000L);
            } catch (InterruptedException e) {
                // The thrown exception clears the interrupt status, so it is restored and the loop ends.
                Logger.errorWithCause("a", String.format("Unable to call thread sleep to check possible ANR, received message %s", e.getLocalizedMessage()), e);
                Thread.currentThread().interrupt();
                break;
            }
            // The ping is still queued, so the main thread did not run it during the wait
            if (handler.hasMessages(0)) {
                StringBuilder sb = new StringBuilder();
                Logger.error("a", "ANR Occurred");
                Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
                for (Thread thread : allStackTraces.keySet()) {
                    for (StackTraceElement stackTraceElement : thread.getStackTrace()) {
                        sb.append(stackTraceElement.getClassName());
                        sb.append(stackTraceElement.getMethodName());
                        sb.append(stackTraceElement.getLineNumber());
                    }
                    // The first thread whose text passes CharCase.isValid and is not this watchdog
                    // thread is saved, then the loop breaks, so a report holds one thread's stack.
                    if (CharCase.isValid(sb.toString()) && thread.getId() != Thread.currentThread().getId()) {
                        // The key is the current time in milliseconds as text; an existing entry
                        // with the same key is left unchanged.
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        String stackTrace = sb.toString();
                        Context context = OmidContextHolder.getInstance().context;
                        if (context != null) {
                            Map map = (Map) new JsonHelper().fromJson(g.b(context, "anrReport", null), HashMap.class);
                            if (map == null) {
                                map = new HashMap();
                            }
                            if (!map.containsKey(timestamp)) {
                                map.put(String.valueOf(timestamp), stackTrace);
                                g.d(context, "anrReport", new JsonHelper().gson.toJson(map));
                            }
                        } else {
                            Logger.error("a", "TBLANRHandler | Failed saving report since context is null");
                        }
                        break;
                    }
                    // Cleared so the next thread's text does not include this one's frames.
                    sb.setLength(0);
                }
                // Set even when no thread qualified or the context was null.
                this.anrReported = true;
            }
        }
    }
}
