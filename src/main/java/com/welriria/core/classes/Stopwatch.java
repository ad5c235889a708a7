/*
 * Measures elapsed wall-clock milliseconds, and a startTime of -1 means stopped. Every public
 * method is synchronized on the instance, so reads and updates of startTime do not interleave.
 * Each query returns -1 while stopped instead of a duration.
 */
package com.welriria.core.classes;

import java.util.Date;

public class Stopwatch {

    private long startTime = -1;


    public synchronized boolean isStarted() {
        return startTime >= 0;
    }


    public synchronized void start() {
        // A second start() while running is ignored, so the original start time is kept.
        if (startTime == -1)
            startTime = new Date().getTime();
    }


    public synchronized long stop() {
        long elapsed = -1;
        if (startTime >= 0) {
            elapsed = calcDifference(new Date().getTime());
            startTime = -1;
        }
        return elapsed;
    }


    /**
     * Returns the time up to now and restarts from zero; when the watch is stopped it returns -1
     * and still starts it.
     */
    public synchronized long reset() {
        long elapsed = stop();
        start();
        return elapsed;
    }


    public synchronized long getElapsedTime() {
        long elapsed;
        if (startTime >= 0)
            elapsed = calcDifference(new Date().getTime());
        else
            elapsed = -1;
        return elapsed;
    }


    /**
     * Returns the time since the last start or lap and restarts the count from now, while leaving
     * the watch running.
     */
    public synchronized long lap() {
        long elapsed;
        if (startTime >= 0) {
            elapsed = calcDifference(new Date().getTime());
            startTime = new Date().getTime();
        } else
            elapsed = -1;
        return elapsed;
    }


    private long calcDifference(long stopTime) {
        return stopTime - startTime;
    }

}
