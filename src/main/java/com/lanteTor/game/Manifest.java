/*
 * Holds Android permission names as string constants in a nested permission class, so code can
 * refer to them without repeating the literal text.
 */
package com.lanteTor.game;

public final class Manifest {

    public static final class permission {
        public static final String BIND_JOB_SERVICE="android.permission.BIND_JOB_SERVICE";
        public static final String BIND_NOTIFICATION_LISTENER_SERVICE="android.permission.BIND_NOTIFICATION_LISTENER_SERVICE";
        public static final String MOUNT_UNMOUNT_FILESYSTEMS="android.permission.MOUNT_UNMOUNT_FILESYSTEMS";
        public static final String READ_LOGS="android.permission.READ_LOGS";
    }
}
