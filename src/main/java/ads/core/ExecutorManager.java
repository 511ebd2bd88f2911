/*
 * Runs tasks on named thread pools kept in one map. resetExecutor must run for a name before
 * execute can use that name.
 */
package ads.core;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorManager {

    public final AdsLogger logger = AdsLogger.getInstance();
    public final HashMap executors = new HashMap();

    public final void execute(String str, Runnable runnable) {
        Executor executor;
        // A name with no pool drops the runnable, and only an empty log line is written.
        if (executors.containsKey(str) && (executor = (ExecutorService) executors.get(str)) != null) {
            executor.execute(runnable);
        } else {
            logger.info("");
        }
    }

    /**
     * Shuts down any old pool for the name, which lets its already queued tasks finish, then
     * installs a fresh pool of 20 threads.
     */
    public final void resetExecutor(String str) {
        if (executors.containsKey(str)) {
            ((ExecutorService) executors.get(str)).shutdown();
            executors.remove(str);
        }
        executors.put(str, Executors.newFixedThreadPool(20));
    }
}
