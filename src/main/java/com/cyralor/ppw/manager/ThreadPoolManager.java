/*
 * Hands out process-wide task pools: three fixed-size pools (main, IO, network) and single-thread
 * pools keyed by name. Each getter creates its pool on first call and then returns that same
 * instance. A ThreadPool builds its ThreadPoolExecutor only when the first task arrives, and
 * builds a new one if the old one was shut down, so callers can shut a pool down and keep using
 * it.
 */
package com.cyralor.ppw.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理
 */
public class ThreadPoolManager {

    /**
     * Created on the first getMainPool call and reused afterwards.
     */
    private static ThreadPool mainPool = null;
    private static final Object mainLock = new Object();

    private static ThreadPool ioPool = null;
    private static final Object ioLock = new Object();

    private static final String DEFAULT_POOL_NAME = "DEFAULT_SINGLE_POOL_NAME";
    /**
     * Maps a pool name to its single-thread pool; reads and writes happen only inside
     * singlePoolsLock.
     */
    private static final Map<String, ThreadPool> singlePools = new HashMap<>();
    private static final Object singlePoolsLock = new Object();

    private static ThreadPool netPool = null;
    private static final Object netLock = new Object();

    /**
     * Double-checked creation: the unlocked null test skips the lock once the pool exists. The
     * pool has 3 core threads, at most 3 threads and a 5 ms keep-alive.
     */
    public static ThreadPool getNetPool() {
        if (netPool == null) {
            synchronized (netLock) {
                if (netPool == null) {
                    netPool = new ThreadPool(3, 3, 5);
                }
            }
        }
        return netPool;
    }

    public static ThreadPool getMainPool() {
        if (mainPool == null) {
            synchronized (mainLock) {
                if (mainPool == null) {
                    mainPool = new ThreadPool(5, 5, 5);
                }
            }
        }
        return mainPool;
    }


    public static ThreadPool getIoPool() {
        if (ioPool == null) {
            synchronized (ioLock) {
                if (ioPool == null) {
                    ioPool = new ThreadPool(2, 2, 2);
                }
            }
        }
        return ioPool;
    }

    /**
     * 取得默认的单线程池,默认保留5ms
     */
    public static ThreadPool getDefaultSinglePool() {
        // All callers that ask for the default pool share one thread, so their tasks run one at a
        // time in submission order.
        return getSinglePool(DEFAULT_POOL_NAME);
    }

    /**
     * 取得一个新的单线程池, 默认保留5ms
     *
     * @param poolName 线程池名称
     */
    public static ThreadPool getSinglePool(String poolName) {
        // Lookup and insert share one lock, so two threads asking for a new name at once still get
        // the same pool.
        synchronized (singlePoolsLock) {
            ThreadPool pool = singlePools.get(poolName);
            if (pool == null) {
                pool = new ThreadPool(1, 1, 5);
                singlePools.put(poolName, pool);
            }
            return pool;
        }
    }

    public static class ThreadPool {

        private ThreadPoolExecutor executor;

        private final int corePoolSize;
        private final int maxPoolSize;
        private final long keepAliveTime;

        private ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * A null task is ignored. Otherwise the executor is built on first use, or rebuilt if it
         * was shut down.
         */
        public synchronized void execute(Runnable runnable) {
            if (null != runnable) {
                if (null == executor || executor.isShutdown()) {
                    executor = createExecutor();
                }
                executor.execute(runnable);
            }
        }


        /**
         * Only touches tasks still waiting in the queue; a task that is already running is not
         * affected.
         */
        public synchronized void remove(Runnable runnable) {
            // Goes ahead while the executor is live, or while it is shut down but queued tasks are
            // still draining.
            if (executor != null && (!executor.isShutdown() || executor.isTerminating())) {
                executor.getQueue().remove(runnable);
            }
        }

        public synchronized boolean contains(Runnable runnable) {
            return executor != null && (!executor.isShutdown() || executor.isTerminating()) && executor.getQueue().contains(runnable);
        }

        public synchronized void shutdown() {
            if (executor != null && (!executor.isShutdown() || executor.isTerminating())) {
                executor.shutdown();
            }
        }

        /**
         * Interrupts running tasks; the queued tasks returned by the executor are dropped.
         */
        public synchronized void shutdownNow() {
            if (executor != null && (!executor.isShutdown() || executor.isTerminating())) {
                executor.shutdownNow();
            }
        }


        private ThreadPoolExecutor createExecutor() {
            // Keep-alive is in milliseconds. The queue is unbounded, so once the core threads are
            // busy, new tasks wait in it. A rejected task throws RejectedExecutionException back
            // to execute's caller.
            return new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
        }
    }
}
