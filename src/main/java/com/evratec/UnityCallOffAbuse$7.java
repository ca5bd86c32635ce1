package com.evratec;

final class UnityCallOffAbuse$7 implements Runnable {
    UnityCallOffAbuse$7() {
    }

    public void run() {
        // The finish and the process exit happen only when access$400 returns non-null.
        if(UnityCallOffAbuse.access$400() != null) {
            UnityCallOffAbuse.access$400().finish();
            System.exit(0);
        }

    }
}
