/*
 * Factories for a single-thread background executor and for a Handler on the main looper.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    public static class AsyncHandlerHelper {
        private AsyncHandlerHelper() {
        }

        public static Handler createAsyncHandler(Looper looper) {
            return Handler.createAsync(looper);
        }
    }

    private ThreadUtils() {
    }

    public static ThreadPoolExecutor createBackgroundExecutor(String str) {
        // Core size 0, maximum size 1 and an unbounded queue mean that at most one thread runs
        // tasks, in submission order. The thread is named str, has priority 10 and exits after 15
        // idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque(), (r) -> {
            Thread thread = new Thread(r, str);
            thread.setPriority(10);
            return thread;
        });
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    public static Handler createMainHandler() {
        // From API 28 the handler is asynchronous, so sync barriers on the main looper do not hold
        // back its messages.
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlerHelper.createAsyncHandler(Looper.getMainLooper());
        }
        return new Handler(Looper.getMainLooper());
    }
}
