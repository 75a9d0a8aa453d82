/*
 * Holds one process-wide fixed thread pool, created when the class loads, and hands background
 * tasks to it through the shared instance.
 */
package com.alritec.commonlib.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The app's shared pool for background work. */
public class ZXYThreadPools {

    private static final ZXYThreadPools INSTANCE = new ZXYThreadPools();

    /**
     * At least two threads: 8 cores give 8 threads, 1 core gives 2.
     */
    private final ExecutorService executor =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    public static ZXYThreadPools getInstance() {
        return INSTANCE;
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
