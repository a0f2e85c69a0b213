/*
 * Stand-in for the hotel emulator's task threads: runs tasks after a delay, and lets the host wait
 * for every task handed to it before it stops.
 */
package com.eu.habbo.core;

import com.eu.habbo.Emulator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Threading {

    private final ScheduledExecutorService service = Executors.newScheduledThreadPool(2);
    private final List<Future<?>> tasks = new CopyOnWriteArrayList<>();

    public void run(Runnable task, long millis) {
        this.tasks.add(this.service.schedule(task, millis, TimeUnit.MILLISECONDS));
    }

    public void finish() throws InterruptedException {
        for (Future<?> task : this.tasks) {
            try {
                task.get();
            } catch (ExecutionException e) {
                Emulator.getLogging().logErrorLine(e.getCause());
            }
            this.tasks.remove(task);
        }
    }
}
