/*
 * Holds one shared ReentrantLock; the empty bootstrap() only forces the class, and so the lock, to
 * initialize.
 */
package com.weltelio.zoompack_overrides_forge.architectury;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ArchitecturyContext {

    public static final Lock C2S_RECEIVER_LOCK = new ReentrantLock();

    public static void bootstrap() {
    }
}
